/*
 * Binds one examination project row. It shows the project name and then either a plain result text
 * or HealthResultProgressView charts, with a unit and a normal range line. setData hides both
 * chart containers, then picks a path. The chest X-ray project shows the first entry's raw result
 * as text. Other projects go to setChartView when the needed min/max data exist, and to
 * setNoChartView otherwise. setChartView draws one chart for a single entry and a left/right pair
 * for two or more, with each chart filled by its own setter from one ProjectData. The unit always
 * comes from the first entry, and the range from the bean itself.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.HealthResultProgressView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.HealthExaminationResultBean;
import com.lorlaro.sport.modules.health.bean.ProjectData;
import com.lorlaro.sport.utils.StringUtils;

public class HealthExaminationResultHolder extends BaseViewHolder<HealthExaminationResultBean> {

    TextView project_name = $(R.id.project_name);
    TextView health_result = $(R.id.health_result);
    LinearLayout ll_progress = $(R.id.ll_progress);
    LinearLayout ll_progress_left = $(R.id.ll_progress_left);
    LinearLayout ll_progress_right = $(R.id.ll_progress_right);

    LinearLayout ll_range = $(R.id.ll_range);
    TextView tv_range = $(R.id.tv_range);
    LinearLayout ll_unit = $(R.id.ll_unit);
    TextView tv_unit = $(R.id.tv_unit);
    LinearLayout ll_progress_single = $(R.id.ll_progress_single);

    HealthResultProgressView health_progress = $(R.id.health_progress);
    HealthResultProgressView health_progress_left = $(R.id.health_progress_left);
    HealthResultProgressView health_progress_right = $(R.id.health_progress_right);

    public HealthExaminationResultHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(final HealthExaminationResultBean data) {
        super.setData(data);
        project_name.setText(data.project_name == null ? "" : data.project_name);
        // Both chart containers start hidden on every bind so a recycled row shows no chart from a
        // previous item.
        ll_progress_single.setVisibility(View.GONE);
        ll_progress.setVisibility(View.GONE);
        // With a null or empty list the result text, unit and range are hidden.
        if (data.project_list != null && data.project_list.size() > 0) {
            // The comparison is made on the literal, so a null project_name falls through to the
            // chart path instead of throwing.
            if ("胸部X检查".equals(data.project_name)) {
                health_result.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.GONE);
                // Only the first entry of project_list is read for this project, whatever the list
                // size.
                if (StringUtils.isEmpty(data.project_list.get(0).init_result)) {
                    health_result.setText("暂无");
                } else {
                    health_result.setText(data.project_list.get(0).init_result);
                }
            } else {
                // The first item's normalMinMax is checked here, and the second item's too when
                // there are several, since setChartView reads both.
                if (data.project_list.get(0).normalMinMax != null
                        && (data.project_list.size() == 1 || data.project_list.get(1).normalMinMax != null)) {
                    setChartView(data);
                } else {
                    setNoChartView(data);
                }
            }
            // The unit shown is the first entry's, even when two charts are drawn from two
            // entries.
            if (StringUtils.isEmpty(data.project_list.get(0).unit)) {
                ll_unit.setVisibility(View.GONE);
            } else {
                ll_unit.setVisibility(View.VISIBLE);
                tv_unit.setText(data.project_list.get(0).unit);
            }
            // normal_ranger is read from the bean, not from any ProjectData entry.
            if (StringUtils.isEmpty(data.normal_ranger)) {
                ll_range.setVisibility(View.GONE);
            } else {
                ll_range.setVisibility(View.VISIBLE);
                tv_range.setText(data.normal_ranger);
            }
        } else {
            health_result.setVisibility(View.GONE);
            ll_unit.setVisibility(View.GONE);
            ll_range.setVisibility(View.GONE);
        }
    }

    private void setChartView(HealthExaminationResultBean data) {
        health_result.setVisibility(View.GONE);
        // A list of three or more entries takes the two-chart branch, and only the first two
        // entries are drawn.
        if (data.project_list.size() == 1) {
            ll_progress.setVisibility(View.GONE);
            ll_progress_single.setVisibility(View.VISIBLE);
            // Only the single chart is null-checked; the left and right charts are used without a
            // check.
            if (health_progress != null) {
                setHealthProgress(data.project_list.get(0));
            }
        } else {
            ll_progress.setVisibility(View.VISIBLE);
            ll_progress_single.setVisibility(View.GONE);
            setHealthProgressLeft(data.project_list.get(0));
            setHealthProgressRight(data.project_list.get(1));
        }

    }


    /**
     * 设置单个图表
     * @param data
     */
    private void setHealthProgress(ProjectData data){

        // The value is parsed from the same init_result string that is shown raw as the top text.
        // The status comes from the numeric analysis_result string.
        health_progress.setValue(StringUtils.parseFloat(data.init_result));
        health_progress.setStatus(StringUtils.parseInt(data.analysis_result));
        health_progress.setTopText(data.init_result == null ? "" : data.init_result);
        health_progress.setBottomText(data.analysis_desc == null ? "" :data.analysis_desc);

        // normalMinMax is dereferenced without a check; setData only calls this path after
        // confirming it is non-null for this entry.
        health_progress.setMin(StringUtils.parseFloat(data.normalMinMax.min));
        health_progress.setMax(StringUtils.parseFloat(data.normalMinMax.max));
        // refresh is called last, after value, status, texts and bounds are all set.
        health_progress.refresh();
    }

    /**
     * 设置双条图表(左边)
     * @param data
     */
    private void setHealthProgressLeft(ProjectData data){
        // Same filling as the single chart, applied to the left chart with the first list entry.
        health_progress_left.setValue(StringUtils.parseFloat(data.init_result));
        health_progress_left.setStatus(StringUtils.parseInt(data.analysis_result));
        health_progress_left.setTopText(data.init_result == null ? "" : data.init_result);
        health_progress_left.setBottomText(data.analysis_desc == null ? "" :data.analysis_desc);
        health_progress_left.setMin(StringUtils.parseFloat(data.normalMinMax.min));
        health_progress_left.setMax(StringUtils.parseFloat(data.normalMinMax.max));
        health_progress_left.refresh();
    }

    /**
     * 设置双条图表(右边)
     * @param data
     */
    private void setHealthProgressRight(ProjectData data){
        // Same filling as the single chart, applied to the right chart with the second list entry.
        health_progress_right.setValue(StringUtils.parseFloat(data.init_result));
        health_progress_right.setStatus(StringUtils.parseInt(data.analysis_result));
        health_progress_right.setTopText(data.init_result == null ? "" : data.init_result);
        health_progress_right.setBottomText(data.analysis_desc == null ? "" :data.analysis_desc);
        health_progress_right.setMin(StringUtils.parseFloat(data.normalMinMax.min));
        health_progress_right.setMax(StringUtils.parseFloat(data.normalMinMax.max));
        health_progress_right.refresh();

    }

    private void setNoChartView(HealthExaminationResultBean data) {
        health_result.setVisibility(View.VISIBLE);
        ll_progress.setVisibility(View.GONE);
        // The text here comes from the bean's result_no_normal, not from any project_list entry.
        // An empty value shows the placeholder text.
        if (StringUtils.isEmpty(data.result_no_normal)) {
            health_result.setText("暂无");
        } else {
            health_result.setText(data.result_no_normal);
        }
    }
}
