/*
 * Shows the result of a heart health questionnaire. initData reads the result and record id from
 * the intent, turns the method and yinzi entries into chart beans, picks the highlight color, and
 * builds the adapters and the factor bar chart; initView then fills texts, colors, grids, list and
 * score chart from that state. Tapping the plan button asks the presenter for songs, and a
 * successful reply opens the music pager. initPresenter must run before initData, which writes
 * into getMusicWenRequest, and initData before initView, which reads data, cur_color and the
 * adapters.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.modules.health.adapter.HealthHeartGrid2Adapter;
import com.lorlaro.sport.modules.health.adapter.HealthHeartGridAdapter;
import com.lorlaro.sport.modules.health.adapter.HeartHealthYinziAdapter;
import com.lorlaro.sport.modules.health.bean.HealthYinziBean;
import com.lorlaro.sport.modules.health.bean.HeartYinziBean;
import com.lorlaro.sport.modules.health.iview.GetMusicWenView;
import com.lorlaro.sport.modules.health.presenter.GetMusicWenPresenter;
import com.lorlaro.sport.modules.health.request.GetMusicWenRequest;
import com.lorlaro.sport.modules.health.response.GetMusicWenResponse;
import com.lorlaro.sport.modules.health.weight.HeartAssessmentChartBean;
import com.lorlaro.sport.modules.health.weight.HeartAssessmentChartView;
import com.lorlaro.sport.modules.health.weight.HeartYinZiBarChart;
import com.lorlaro.sport.modules.main.vo.response.GetWenjuanResultResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HeartHealthAssessmentResultActivity extends StuBaseActivity implements GetMusicWenView{
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.yinzi_chart)
    HeartYinZiBarChart yinzi_chart;
    @BindView(R.id.tv_heart_plan)
    RelativeLayout tv_heart_plan;

    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_result_detail)
    TextView tv_result_detail;

    @BindView(R.id.tv_score)
    RoundTextView tv_score;
    @BindView(R.id.tv_result)
    RoundTextView tv_result;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;

    @BindView(R.id.step_view)
    HeartAssessmentChartView step_view;
    @BindView(R.id.iv_zhizhen)
    ImageView iv_zhizhen;

    @BindView(R.id.grid_view)
    MyGridView grid_view;
    @BindView(R.id.grid_view2)
    MyGridView grid_view2;
    @BindView(R.id.yinzi_list)
    MyListView yinzi_list;

    /**
     * The questionnaire result passed in; initData sets it and every later step reads it without a
     * null check.
     */
    GetWenjuanResultResponse data;
    HealthHeartGridAdapter gridAdapter;
    HealthHeartGrid2Adapter grid2Adapter;
    List<HealthYinziBean> yinziBeanList;
    HeartHealthYinziAdapter yinziAdapter;
    /**
     * One bean per yinzi entry, shown by grid_view2; only content and color are filled.
     */
    List<HeartAssessmentChartBean> yinziStatusList;
    /**
     * One bean per method band, in response order, shared by gridAdapter and the step_view chart.
     */
    List<HeartAssessmentChartBean> chartBeanList;
    int max_yinzi_value;

    /**
     * Default highlight color, kept unless the result level matches a method band's name; it
     * colors both the result and the score badges.
     */
    String cur_color = "#43DB9D";

    GetMusicWenPresenter getMusicWenPresenter;
    GetMusicWenRequest getMusicWenRequest;

    /**
     * Taken from the intent, then sent as a string in the song request and passed as an int to the
     * music screen.
     */
    int record_id;
    int smart_id;

    @Override
    protected void initData() {
        super.initData();
        // Expects a "bundle" extra holding "data" and "record_id"; without that bundle this line
        // fails with an exception.
        Bundle b=getIntent().getBundleExtra("bundle");
        data = (GetWenjuanResultResponse) b.getSerializable("data");
        record_id = b.getInt("record_id");
        // getMusicWenRequest is created in initPresenter, so that method must already have run.
        getMusicWenRequest.record_id = record_id+"";
        getMusicWenRequest.student_record_id = data.getData().getStudent_record_id();
        chartBeanList = new ArrayList<>();
        if(data.getData().getMethod() != null){
            int l = data.getData().getMethod().size();
            for (int i = 0; i < l; i++) {
                GetWenjuanResultResponse.DataBean.MethodBean methodBean = data.getData().getMethod().get(i);
                HeartAssessmentChartBean bean = new HeartAssessmentChartBean();
                // Colors are asked for by 1-based band position; the band whose name equals the
                // level, by exact match on the untrimmed string, supplies cur_color.
                bean.color = Color.parseColor(methodBean.getColor(i + 1));
                if (data.getData().getLevel() != null) {
                    if (data.getData().getLevel().equals(methodBean.getName())) {
                        cur_color = methodBean.getColor(i + 1);
                    }
                }
                bean.content = methodBean.getName();
                // An empty value leaves start and end unset here.
                if(!StringUtils.isEmpty(methodBean.getValue())){
                    // A value such as "60~80" gives the range 60 to 80; "60~" splits into one part
                    // and is skipped.
                    if(methodBean.getValue().contains("~")){
                        String[] params = methodBean.getValue().split("~");
                        if(params != null && params.length >= 2){
                            bean.start = StringUtils.parseFloat(params[0]);
                            bean.end = StringUtils.parseFloat(params[1]);
                        }
                    }else{
                        // Without "~", position decides: a first band "60" becomes 0 to 60, a last
                        // band "90" becomes 90 to 180, and a middle band "75" becomes the single
                        // point 75 to 75.
                        if(i == 0){
                            bean.start = StringUtils.parseFloat("0");
                            bean.end = StringUtils.parseFloat(methodBean.getValue());
                        }else if(i == l - 1){
                            bean.start = StringUtils.parseFloat(methodBean.getValue());
                            bean.end = bean.start * 2f;
                        }else{
                            bean.start = StringUtils.parseFloat(methodBean.getValue());
                            bean.end = StringUtils.parseFloat(methodBean.getValue());
                        }
                    }
                }
                chartBeanList.add(bean);
            }
        }
        yinziStatusList = new ArrayList<>();
        int count = 0;
        if(data.getData().getYinzi() != null){
            for (GetWenjuanResultResponse.DataBean.MethodBean methodBean : data.getData().getYinzi()) {
                HeartAssessmentChartBean bean = new HeartAssessmentChartBean();
                bean.content = methodBean.getName();
                // Yinzi entries always ask for color index 0, unlike the 1-based method bands.
                bean.color = Color.parseColor(methodBean.getColor(0));
                // Only the last yinzi entry sets max_yinzi_value: "20~40" gives 40 from its final
                // part, a plain "40" gives 40, both truncated to int.
                if(count == data.getData().getYinzi().size() - 1){
                    if(methodBean.getValue().contains("~")){
                        String[] params = methodBean.getValue().split("~");
                        max_yinzi_value = (int) StringUtils.parseFloat(params[params.length - 1]);
                    }else{
                        max_yinzi_value = (int) StringUtils.parseFloat(methodBean.getValue());
                    }

                }
                count ++;
                yinziStatusList.add(bean);
            }
        }
        gridAdapter = new HealthHeartGridAdapter(chartBeanList, this);
        grid2Adapter = new HealthHeartGrid2Adapter(yinziStatusList, this);

        // The adapter gets the response's own factor list, or a new empty list when that is null,
        // so the list view never receives null.
        yinziBeanList = data.getData().getStudent_factor();
        if(yinziBeanList == null){
            yinziBeanList = new ArrayList<>();
        }
        yinziAdapter = new HeartHealthYinziAdapter(yinziBeanList, this);

        // The bar chart gets its own beans built from each factor's name, score and color.
        List<HeartYinziBean> chartYinziList = new ArrayList<>();
        if(data.getData().getStudent_factor() != null){
            for (HealthYinziBean healthYinziBean : data.getData().getStudent_factor()) {
                chartYinziList.add(new HeartYinziBean(healthYinziBean.getFactor_name(), healthYinziBean.getFactor_score(), healthYinziBean.getFactor_color()));
            }
        }
        // The bar chart's upper bound is taken from getMax_num, replacing the value the yinzi loop
        // stored.
        max_yinzi_value = StringUtils.parseInt(data.getData().getMax_num());
        yinzi_chart.setData(chartYinziList, max_yinzi_value);
    }

    @Override
    protected void initEvent() {
        // The request carries the record ids initData stored; the progress shown here is hidden by
        // either presenter callback.
        tv_heart_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                getMusicWenPresenter.getStudentWenResultSongs(getMusicWenRequest);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_heart_assessment_result);
    }

    @Override
    public void initPresenter() {
        getMusicWenPresenter = new GetMusicWenPresenter(this);
        getMusicWenRequest = new GetMusicWenRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        // The plan button shows only when getIs_qr_plan is exactly 1; any other value hides it.
        if(data.getData().getIs_qr_plan() == 1){
            tv_heart_plan.setVisibility(View.VISIBLE);
        }else{
            tv_heart_plan.setVisibility(View.GONE);
        }
        grid_view2.setAdapter(grid2Adapter);
        tv_name.setText(data.getData().getTitle());
        tv_tag.setText(data.getData().getCate_name());
        tv_result_detail.setText(data.getData().getResult());
        tv_score.setText(data.getData().getScore() + "分");
        tv_result.setText(data.getData().getLevel() != null ? data.getData().getLevel().trim() : "");
        tv_result.setTextColor(Color.parseColor(cur_color));
        // Both badges get a 2dp border converted to pixels; tv_score also takes cur_color as
        // background, while tv_result uses it only for text and border.
        tv_result.setBoradColor(Color.parseColor(cur_color), DisplayUtil.dp2px(this, 2.0F));
        tv_score.setBoradColor(Color.parseColor(cur_color), DisplayUtil.dp2px(this, 2.0F));
        tv_score.setBackgroungColor(Color.parseColor(cur_color));
        // step_view receives the bands, the parsed score and the pointer image, so the band ranges
        // must be built before this runs.
        step_view.setChartBeanList(chartBeanList, StringUtils.parseFloat(data.getData().getScore()), iv_zhizhen);

        grid_view.setAdapter(gridAdapter);
        yinzi_list.setAdapter(yinziAdapter);
    }

    @Override
    public void getMusicWenSuccsee(GetMusicWenResponse response) {
        hideProgress();
        // Only code 0 counts as success; otherwise the server message is toasted and no screen
        // opens.
        if(response.code == 0){
            Bundle b=new Bundle();
            b.putSerializable("data", response);
            b.putInt("record_id", record_id);
            // student_record_id is read back from the request, where initData stored it.
            b.putString("student_record_id", getMusicWenRequest.student_record_id);
            toActivity(AssessmentHeartMusicViewPagerActivity.class,b);
        }else{
            showToast(response.msg);
        }
    }

    @Override
    public void getMusicWenError() {
        // A failed request only ends the progress; no message is shown.
        hideProgress();
    }
}
