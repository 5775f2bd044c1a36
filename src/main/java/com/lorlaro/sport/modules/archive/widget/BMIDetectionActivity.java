/*
 * Shows one student health metric chosen by cur_type: type 1 is BMI with height and weight, and
 * types 2, 3 and 4 are graded measurements. initData reads the type and a target string from the
 * launching intent, initView sets up the legend bar and history chart for that type and sends the
 * record request, and getStudentHealthPlanCallback fills the text views and both charts from the
 * response. The legend list bmiBarBeanList is shared state: the callback colours history points by
 * the index of the matching conf band. A RefreshHealthPlanEvent only sets a flag; the next
 * onResume re-sends the request after a short delay.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.BMIHBarBean;
import com.lorlaro.sport.common.views.BMIHBarChart;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.modules.archive.baseview.GetStudentHealthPlanView;
import com.lorlaro.sport.modules.archive.event.RefreshHealthPlanEvent;
import com.lorlaro.sport.modules.archive.presenter.GetBMIPresenter;
import com.lorlaro.sport.modules.archive.vo.GetHPRecordRequest;
import com.lorlaro.sport.modules.archive.vo.GetStudentHealthPlanResponse;
import com.lorlaro.sport.modules.health.weight.BMIBarBean;
import com.lorlaro.sport.modules.health.weight.BMIBarChart;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class BMIDetectionActivity extends StuBaseActivity implements GetStudentHealthPlanView {
    @BindView(R.id.tv_change_data)
    RoundTextView tv_change_data;
    @BindView(R.id.bmi_bar)
    BMIBarChart bmi_bar;
    /**
     * Legend entries in band order; the callback reads their colours by the same index as the
     * response's conf lists, so both must list bands in the same order.
     */
    List<BMIBarBean> bmiBarBeanList;
    @BindView(R.id.bmi_h_bar)
    BMIHBarChart bmi_h_bar;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.tv_target)
    TextView tv_target;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_unit_1)
    TextView tv_unit_1;
    /**
     * Metric selector from the intent: 1 is BMI, and 2, 3 and 4 pick the graded layouts; any other
     * value gets the graded legend but no tag text or chart settings.
     */
    int cur_type;
    GetBMIPresenter getBMIPresenter;
    GetHPRecordRequest recordRequest;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Target text from the intent, shown only for types other than 1, because type 1 takes its
     * target from the response.
     */
    String target;
    /**
     * height, weight and cur_value keep the latest record's raw strings for the edit screen; they
     * stay null until the first successful callback.
     */
    String height;
    String weight;
    String cur_value;

    @Override
    protected void initEvent() {
        tv_change_data.show_click_state=true;
        tv_change_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 sends height and weight; every other type sends the single value, which
                // is unformatted even for type 3.
                Bundle bundle = new Bundle();
                bundle.putInt("cur_type",cur_type);
                if(cur_type==1){
                    bundle.putString("height",height);
                    bundle.putString("weight",weight);
                }else{
                    bundle.putString("value",cur_value);
                }
                toActivity(ResetCustomPlanDataActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Both values come from a Bundle stored under the "bundle" extra, not from top-level
        // extras; a missing cur_type reads as 0.
        cur_type = getIntent().getBundleExtra("bundle").getInt("cur_type");
        target = getIntent().getBundleExtra("bundle").getString("target");
    }



    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bmi_detection);
    }

    @Override
    public void initPresenter() {
        getBMIPresenter=new GetBMIPresenter(this);
        // initView writes type again just before sending, so the request carries whatever cur_type
        // holds at that point.
        recordRequest=new GetHPRecordRequest(cur_type);
    }

    @Override
    protected void initView() {
        super.initView();
        // The spinner is hidden again at the start of getStudentHealthPlanCallback.
        showGifProgress();
        recordRequest.type=cur_type;
        // The callback indexes bmiBarBeanList, which is only filled below, so the response must
        // not be delivered synchronously inside this call.
        getBMIPresenter.getStudentHealthPlanTZRecord(recordRequest);
        bmiBarBeanList = new ArrayList<>();
        if(cur_type==1){
            tv_tag.setText("数据监测-BMI");
            toolbar_title.setText("健康监测");
            // Each type sets its own single_val and start_val for the history chart; only type 4
            // uses a negative start, -45, with single_val 15.
            bmi_h_bar.single_val = 5;
            bmi_h_bar.start_val = 0;
            bmi_h_bar.show_plus=false;
            bmi_h_bar.show_min=false;
            // Five BMI bands, lowest first; each colour is given both as a parsed int and as the
            // hex string that the callback reuses for history points.
            bmiBarBeanList.add(new BMIBarBean(Color.parseColor("#FF73A0FA"), "#FF73A0FA", "中重度消瘦"));
            bmiBarBeanList.add(new BMIBarBean(Color.parseColor("#FF4AD2FF"), "#FF4AD2FF", "轻度消瘦"));
            bmiBarBeanList.add(new BMIBarBean(Color.parseColor("#FF74DEB3"), "#FF74DEB3", "正常"));
            bmiBarBeanList.add(new BMIBarBean(Color.parseColor("#FFFF9D57"), "#FFFF9D57", "超重"));
            bmiBarBeanList.add(new BMIBarBean(Color.parseColor("#FFFF5F4D"), "#FFFF5F4D", "肥胖"));
        }else{
            toolbar_title.setText("体质监测");
            // Four grade bands for every type other than 1; they pair by index with the response's
            // conf list.
            bmiBarBeanList.add(new BMIBarBean(Color.parseColor("#FF74DEB3"), "#FF74DEB3", "优秀"));
            bmiBarBeanList.add(new BMIBarBean(Color.parseColor("#FF73A0FA"), "#FF73A0FA", "良好"));
            bmiBarBeanList.add(new BMIBarBean(Color.parseColor("#FFFF9D57"), "#FFFF9D57", "及格"));
            bmiBarBeanList.add(new BMIBarBean(Color.parseColor("#FFFF5F4D"), "#FFFF5F4D", "不及格"));
        }
        if(cur_type == 2){
            tv_tag.setText("数据监测-肺活量");
            bmi_h_bar.single_val = 1500;
            bmi_h_bar.start_val = 0;
            bmi_h_bar.show_plus=false;
            bmi_h_bar.show_min=false;
        }else if(cur_type == 3){
            tv_tag.setText("数据监测-50米跑");
            bmi_h_bar.single_val = 5;
            bmi_h_bar.start_val = 0;
            bmi_h_bar.show_plus=false;
            bmi_h_bar.show_min=true;
        }else if(cur_type == 4){
            tv_tag.setText("数据监测-坐位体前屈");
            bmi_h_bar.single_val = 15;
            bmi_h_bar.start_val = -45;
            bmi_h_bar.show_plus=true;
            bmi_h_bar.show_min=false;
        }
        // The legend is drawn for every type, even if the request later fails.
        bmi_bar.setData(bmiBarBeanList);
    }

    /**
     * Any message re-sends the stored request; onResume posts what=1 and onDestroy removes it.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getBMIPresenter.getStudentHealthPlanTZRecord(recordRequest);
        }
    };

    @Override
    public void getStudentHealthPlanCallback(GetStudentHealthPlanResponse getStudentHealthPlanResponse) {
        // Hidden before the null check, so the spinner goes away even when the response is null,
        // which otherwise leaves the screen unchanged.
        hideGifProgress();
        if(getStudentHealthPlanResponse != null){
            if(getStudentHealthPlanResponse.code==0&&getStudentHealthPlanResponse.getData()!=null){
                tv_time.setText("*数据更新"+getStudentHealthPlanResponse.getData().getLast_record().getCreate_time());
                if(cur_type==1){
                    tv_target.setText(getStudentHealthPlanResponse.getData().getTarget());
                    height=getStudentHealthPlanResponse.getData().getLast_record().getHeight();
                    weight=getStudentHealthPlanResponse.getData().getLast_record().getWeight();
                    tv_weight.setText(getStudentHealthPlanResponse.getData().getLast_record().getWeight());
                    // Example: a record BMI of "22.5" inside a band with min 18.5 and max 23.9
                    // moves the legend marker to that band's index.
                    double cur_bmi = StringUtils.parseDouble(getStudentHealthPlanResponse.getData().getLast_record().getBmi());
                    if(getStudentHealthPlanResponse.getData().getBmi_conf()!=null){
                        // If no band matches, setPosition is not called.
                        int conf_count=getStudentHealthPlanResponse.getData().getBmi_conf().size();
                        for(int i=0;i<conf_count;i++){
                            GetStudentHealthPlanResponse.DataBean.BmiConfBean confBean = getStudentHealthPlanResponse.getData().getBmi_conf().get(i);
                            // Both bounds are inclusive, so a BMI equal to a band's min or max
                            // matches the first such band.
                            if(cur_bmi>=StringUtils.parseDouble(confBean.getMin())&&cur_bmi<=StringUtils.parseDouble(confBean.getMax())){
                                bmi_bar.setPosition(i);
                                break;
                            }
                        }
                    }
                    if(getStudentHealthPlanResponse.getData().getList()!=null){
                        List<BMIHBarBean> bmiHBarBeans=new ArrayList<>();
                        for(GetStudentHealthPlanResponse.DataBean.ListBean listBean:getStudentHealthPlanResponse.getData().getList()){
                            double bmi_value = StringUtils.parseDouble(listBean.getBmi());
                            // Default colour for a point whose BMI fits no band; it is the same as
                            // the second legend colour.
                            String colors = "#FF4AD2FF";
                            if(getStudentHealthPlanResponse.getData().getBmi_conf()!=null){
                                int conf_count=getStudentHealthPlanResponse.getData().getBmi_conf().size();
                                for(int i=0;i<conf_count;i++){
                                    GetStudentHealthPlanResponse.DataBean.BmiConfBean confBean = getStudentHealthPlanResponse.getData().getBmi_conf().get(i);
                                    if(bmi_value>=StringUtils.parseDouble(confBean.getMin())&&bmi_value<=StringUtils.parseDouble(confBean.getMax())){
                                        // bmi_conf entries pair with the five legend entries by
                                        // index, so band i takes legend colour i.
                                        colors = bmiBarBeanList.get(i).colors;
                                        break;
                                    }
                                }
                            }

                            // create_time is in seconds and is scaled to milliseconds before
                            // formatting, e.g. "1600000000" becomes 1600000000000; the L suffix
                            // keeps the product in long arithmetic.
                            bmiHBarBeans.add(new BMIHBarBean(CommonUtils.parseMonthDay(StringUtils.parseLong(listBean.getCreate_time())*1000L),listBean.getBmi(),colors));
                        }
                        bmi_h_bar.setData(bmiHBarBeans);
                    }
                }else{

                    if(cur_type == 2){
                        tv_weight.setText(getStudentHealthPlanResponse.getData().getLast_record().getVal());
                        tv_unit.setText("ml");
                        tv_unit_1.setText("ml");
                    }else if(cur_type == 3){
                        // Type 3 shows the decimal point as two single quotes, so "7.8" is shown
                        // as 7''8, and both unit labels are cleared.
                        tv_weight.setText(getStudentHealthPlanResponse.getData().getLast_record().getVal().replace(".","''"));
                        tv_unit.setText("");
                        tv_unit_1.setText("");
                    }else if(cur_type == 4){
                        tv_weight.setText(getStudentHealthPlanResponse.getData().getLast_record().getVal());
                        tv_unit.setText("cm");
                        tv_unit_1.setText("cm");
                    }
                    // Stored raw, before that replacement, for the edit screen.
                    cur_value = getStudentHealthPlanResponse.getData().getLast_record().getVal();
                    // An empty target leaves tv_target unchanged.
                    if(!StringUtils.isEmpty(target)){
                        if(cur_type == 3){
                            tv_target.setText(target.replace(".","''"));
                        }else{
                            tv_target.setText(target);
                        }
                    }
                    // Graded types match on level number, not on a value range: the first conf
                    // entry whose level equals the record's level sets the marker.
                    int cur_level = StringUtils.parseInt(getStudentHealthPlanResponse.getData().getLast_record().getLevel());
                    // conf_count stays 0 when conf is null; the history loop below runs only
                    // inside the same null check.
                    int conf_count=0;
                    if(getStudentHealthPlanResponse.getData().getConf()!=null){
                        conf_count=getStudentHealthPlanResponse.getData().getConf().size();
                        for(int i=0;i<conf_count;i++){
                            GetStudentHealthPlanResponse.DataBean.BmiConfBean confBean = getStudentHealthPlanResponse.getData().getConf().get(i);
                            if(StringUtils.parseInt(confBean.getLevel())==cur_level){
                                bmi_bar.setPosition(i,1);
                                break;
                            }
                        }
                        // History is drawn only when conf is present, while the BMI branch draws
                        // history even without bmi_conf.
                        if(getStudentHealthPlanResponse.getData().getList()!=null){
                            List<BMIHBarBean> bmiHBarBeans=new ArrayList<>();
                            for(GetStudentHealthPlanResponse.DataBean.ListBean listBean:getStudentHealthPlanResponse.getData().getList()){
                                int level = StringUtils.parseInt(listBean.getLevel());
                                String colors = "#FF4AD2FF";
                                if(getStudentHealthPlanResponse.getData().getConf()!=null){
                                    for(int i=0;i<conf_count;i++){
                                        GetStudentHealthPlanResponse.DataBean.BmiConfBean confBean = getStudentHealthPlanResponse.getData().getConf().get(i);
                                        if(StringUtils.parseInt(confBean.getLevel())==level){
                                            colors = bmiBarBeanList.get(i).colors;
                                            break;
                                        }
                                    }
                                }

                                bmiHBarBeans.add(new BMIHBarBean(CommonUtils.parseMonthDay(StringUtils.parseLong(listBean.getCreate_time())*1000L),listBean.getVal(),colors));
                            }
                            bmi_h_bar.setData(bmiHBarBeans);
                        }
                    }
                }
                // Content and the edit button are made visible only for a response with code 0 and
                // data.
                scroll_view.setVisibility(View.VISIBLE);
                tv_change_data.setVisibility(View.VISIBLE);
            }else{
                // A non-zero code or missing data shows the server's msg.
                showToast(getStudentHealthPlanResponse.msg);
            }
        }
    }
    /**
     * Set by the event and cleared by onResume, so each event causes at most one reload.
     */
    boolean need_refresh=false;
    @Override
    protected void onResume() {
        super.onResume();
        if(need_refresh){
            need_refresh=false;
            showGifProgress();
            // The request goes out 500 ms after the screen resumes.
            handler.sendEmptyMessageDelayed(1,500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending reload so it cannot run after destroy.
        handler.removeMessages(1);
        handler=null;
    }

    @Subscribe
    public void subRefreshHealthPlanEvent(RefreshHealthPlanEvent event){
        // Only sets the flag; the fetch waits for the next onResume.
        need_refresh=true;
    }
}
