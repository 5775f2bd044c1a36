/*
 * Shows one assessment result in a draggable popup: title, detail text, score, level, a chart of
 * level ranges with a pointer, a legend grid and a list of factors. newInstance stores the result
 * bean in the arguments, and initData reads it back. For each zh_method entry, initData builds a
 * HeartAssessmentChartBean and takes the colour of the entry whose name equals the level; it turns
 * each factor into a HealthYinziBean. initView then writes these into the bound views, so it needs
 * response, cur_color and both adapters from initData. The root view is inflated once and reused
 * when the view is created again.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.SmartScrollView;
import com.lorlaro.sport.modules.health.adapter.HealthHeartGridAdapter;
import com.lorlaro.sport.modules.health.adapter.HeartHealthYinziAdapter;
import com.lorlaro.sport.modules.health.bean.HealthYinziBean;
import com.lorlaro.sport.modules.health.response.GetXinliChildInfoResultResponse;
import com.lorlaro.sport.modules.health.weight.HeartAssessmentChartBean;
import com.lorlaro.sport.modules.health.weight.HeartAssessmentChartView;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HHPopFragment extends BaseDragScrollViewPopFragment {

    List<HealthYinziBean> yinziBeanList;

    @BindView(R.id.scroll_view)
    SmartScrollView scroll_view;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_result_detail)
    TextView tv_result_detail;

    @BindView(R.id.tv_score)
    RoundTextView tv_score;

    @BindView(R.id.tv_result)
    RoundTextView tv_result;

    @BindView(R.id.step_view)
    HeartAssessmentChartView step_view;

    @BindView(R.id.iv_zhizhen)
    ImageView iv_zhizhen;

    @BindView(R.id.grid_view)
    MyGridView grid_view;

    @BindView(R.id.yinzi_list)
    MyListView yinzi_list;

    HealthHeartGridAdapter gridAdapter;

    HeartHealthYinziAdapter yinziAdapter;

    List<HeartAssessmentChartBean> chartBeanList;

    /**
     * Result bean read from the arguments in initData and used by initView.
     */
    GetXinliChildInfoResultResponse.DataBean.ListBean response;

    /**
     * Fallback colour for the score and level badges when no method entry's name equals the level.
     */
    String cur_color = "#43DB9D";

    int record_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent on first creation; later calls reuse it, so it is detached
        // from any old parent before being returned, and the views are bound again each time.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        // Detach the cached root view from any previous parent before reuse
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public static HHPopFragment newInstance(GetXinliChildInfoResultResponse.DataBean.ListBean responseData) {
        Bundle args = new Bundle();
        // The result bean travels through the arguments as a Serializable under "data", which
        // initData reads back.
        args.putSerializable("data", responseData);
        HHPopFragment fragment = new HHPopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData() {
        // Requires arguments from newInstance. getFactor_list() must be non-null for the loop
        // below.
        response = (GetXinliChildInfoResultResponse.DataBean.ListBean) getArguments().getSerializable("data");
        chartBeanList = new ArrayList<>();
        if (response.getZh_method() != null) {
            int size = response.getZh_method().size();
            for (int i = 0; i < size; i++) {
                GetXinliChildInfoResultResponse.DataBean.ListBean.ZhMethodBean methodBean = response.getZh_method().get(i);
                HeartAssessmentChartBean chartBean = new HeartAssessmentChartBean();
                // Each entry's colour comes from its getColor with the 1-based position and must
                // be a string that Color.parseColor accepts.
                chartBean.color = Color.parseColor(methodBean.getColor(i + 1));
                // When several entries share the level's name, the last one's colour wins.
                if (response.getLevel() != null && response.getLevel().equals(methodBean.getName())) {
                    cur_color = methodBean.getColor(i + 1);
                }
                chartBean.content = methodBean.getName();
                String value = methodBean.getValue();
                if (!StringUtils.isEmpty(value)) {
                    // Example: "10~20" gives 10 to 20; a plain "30" in the first entry gives 0 to
                    // 30; a plain "80" in the last entry gives 80 to 160; a plain "50" in any
                    // other entry gives 50 to 50. With a single entry only the first-entry case
                    // applies. An empty value leaves start and end at their defaults but still
                    // adds the bean.
                    if (value.contains("~")) {
                        // Range given as "start~end"
                        String[] bounds = value.split("~");
                        // split drops trailing empty strings, so a value such as "10~" yields one
                        // part and keeps the defaults.
                        if (bounds != null && bounds.length >= 2) {
                            chartBean.start = StringUtils.parseFloat(bounds[0]);
                            chartBean.end = StringUtils.parseFloat(bounds[1]);
                        }
                    } else if (i == 0) {
                        chartBean.start = StringUtils.parseFloat("0");
                        chartBean.end = StringUtils.parseFloat(value);
                    } else if (i == size - 1) {
                        chartBean.start = StringUtils.parseFloat(value);
                        chartBean.end = chartBean.start * 2.0f;
                    } else {
                        chartBean.start = StringUtils.parseFloat(value);
                        chartBean.end = StringUtils.parseFloat(value);
                    }
                }
                chartBeanList.add(chartBean);
            }
        }
        gridAdapter = new HealthHeartGridAdapter(chartBeanList, getContext());
        // The list is created only when absent, so factors are appended to whatever it already
        // holds.
        if (yinziBeanList == null) {
            yinziBeanList = new ArrayList<>();
        }
        for (GetXinliChildInfoResultResponse.DataBean.ListBean.FactorListBean factor : response.getFactor_list()) {
            HealthYinziBean yinziBean = new HealthYinziBean();
            yinziBean.setFactor_name(factor.getName());
            yinziBean.setFactor_score(factor.getScore());
            yinziBean.setFactor_level(factor.getInfo());
            yinziBeanList.add(yinziBean);
        }
        yinziAdapter = new HeartHealthYinziAdapter(yinziBeanList, getContext());
    }

    @Override
    public void initView() {
        setDragRecycleView(scroll_view);
        tv_name.setText(response.getTitle());
        tv_result_detail.setText(response.getInfo());
        // The score is shown followed by a fixed one-character suffix.
        tv_score.setText(response.getScore() + "\u5206");
        tv_result.setText(response.getLevel() != null ? response.getLevel().trim() : "");
        // Throws IllegalArgumentException if cur_color is not a valid colour string.
        int color = Color.parseColor(cur_color);
        tv_result.setTextColor(color);
        // Both badges get a 2 dp border in the result colour, converted to pixels for the current
        // display.
        tv_result.setBoradColor(color, DisplayUtil.dp2px(getContext(), 2.0f));
        tv_score.setBoradColor(color, DisplayUtil.dp2px(getContext(), 2.0f));
        tv_score.setBackgroungColor(color);
        // The chart receives the range beans, the score parsed with StringUtils.parseFloat, and
        // the pointer image view.
        step_view.setChartBeanList(chartBeanList, StringUtils.parseFloat(response.getScore()), iv_zhizhen);
        grid_view.setAdapter(gridAdapter);
        yinzi_list.setAdapter(yinziAdapter);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_hh_pop;
    }
}
