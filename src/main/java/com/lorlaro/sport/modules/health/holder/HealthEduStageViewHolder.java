/*
 * Binds one collapsible stage of a health-education list. The header shows the name, a record
 * count, a current-stage tag and an arrow. When expanded, the body holds inflated year headings,
 * each followed by its records. Expansion state lives in the bean: a header tap asks the owning
 * HealthEduStageAdapter to toggle this position, and a record tap is passed to the adapter's
 * dispatchRecordClick. The body is rebuilt from scratch on every bind.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.adapter.HealthEduStageAdapter;
import com.lorlaro.sport.modules.health.bean.HealthEduStageBean;
import com.lorlaro.sport.modules.health.response.GetHealthListResponse;
import com.lorlaro.sport.utils.StringUtils;

public class HealthEduStageViewHolder extends BaseViewHolder<HealthEduStageBean> {

    /**
     * The owning adapter, given at construction; it receives both header toggles and record
     * clicks.
     */
    private final HealthEduStageAdapter adapter;
    private final LinearLayout layoutHeader;
    private final TextView tvStageName;
    private final TextView tvStageDesc;
    private final TextView tvCurrent;
    private final ImageView ivArrow;
    private final LinearLayout layoutContent;

    public HealthEduStageViewHolder(ViewGroup parent, int layoutResId, HealthEduStageAdapter adapter) {
        super(parent, layoutResId);
        this.adapter = adapter;
        layoutHeader = $(R.id.layout_header);
        tvStageName = $(R.id.tv_stage_name);
        tvStageDesc = $(R.id.tv_stage_desc);
        tvCurrent = $(R.id.tv_current);
        ivArrow = $(R.id.iv_arrow);
        layoutContent = $(R.id.layout_content);
    }

    @Override
    public void setData(HealthEduStageBean data) {
        super.setData(data);
        tvStageName.setText(data.getStageName());
        // A count of zero or less shows "暂无记录" and no arrow; otherwise 3 records show "共3条记录".
        if (data.getRecordCount() <= 0) {
            tvStageDesc.setText("暂无记录");
            ivArrow.setVisibility(View.GONE);
        } else {
            tvStageDesc.setText("共" + data.getRecordCount() + "条记录");
            ivArrow.setVisibility(View.VISIBLE);
            // The arrow is at 0 degrees when expanded and at 180 when collapsed.
            ivArrow.setRotation(data.isExpanded() ? 0f : 180f);
        }
        tvCurrent.setVisibility(data.isCurrent() ? View.VISIBLE : View.GONE);
        boolean hasRecords = data.getRecordCount() > 0;
        // Stages without records get a null listener and are not clickable, so they can never be
        // expanded. The position is read at click time rather than bind time, so the toggle
        // targets where the row is now.
        layoutHeader.setOnClickListener(hasRecords ? v -> {
            int position = getAdapterPosition();
            // -1 means the holder has no adapter position
            if (position != -1) {
                adapter.toggle(position);
            }
        } : null);
        layoutHeader.setClickable(hasRecords);

        // Clearing is needed because repeated binds, or a recycled holder, would otherwise stack
        // old rows on top of the new ones.
        layoutContent.removeAllViews();
        // Both conditions are required: a bean marked expanded but with zero records stays
        // collapsed.
        if (data.isExpanded() && data.getRecordCount() > 0) {
            layoutContent.setVisibility(View.VISIBLE);
            bindYears(data);
        } else {
            layoutContent.setVisibility(View.GONE);
        }
    }

    private void bindYears(HealthEduStageBean data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Year and record views are flat siblings in layoutContent, in the order of getYears and
        // then each year's getRecords. Inflating with attachToRoot false gives them
        // layoutContent's layout params, and addView then places them.
        for (HealthEduStageBean.YearBean year : data.getYears()) {
            View yearView = inflater.inflate(R.layout.item_health_edu_year, layoutContent, false);
            TextView tvYear = (TextView) yearView.findViewById(R.id.tv_year);
            tvYear.setText(year.getName());
            layoutContent.addView(yearView);

            for (GetHealthListResponse.DataBean record : year.getRecords()) {
                View recordView = inflater.inflate(R.layout.item_health_edu_record, layoutContent, false);
                TextView tvRecordName = (TextView) recordView.findViewById(R.id.tv_record_name);
                TextView tvRecordDate = (TextView) recordView.findViewById(R.id.tv_record_date);
                tvRecordName.setText(record.getName() == null ? "" : record.getName());
                tvRecordDate.setText(formatDateRange(record.getStart_time(), record.getEnd_time()));
                // Each listener captures its own record, so a tap reports exactly the row that was
                // tapped.
                recordView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapter.dispatchRecordClick(record);
                    }
                });
                layoutContent.addView(recordView);
            }
        }
    }

    /**
     * Values that StringUtils.isEmpty reports empty are turned into "". The result is "A - B" when
     * both are set, "A" when only the start is set, "B" when only the end is set, and "" when
     * neither is set.
     */
    private String formatDateRange(String start, String end) {
        if (StringUtils.isEmpty(start)) {
            start = "";
        }
        if (StringUtils.isEmpty(end)) {
            end = "";
        }
        if (StringUtils.isEmpty(start) && StringUtils.isEmpty(end)) {
            return "";
        }
        if (StringUtils.isEmpty(start)) {
            return end;
        }
        if (StringUtils.isEmpty(end)) {
            return start;
        }
        return start + " - " + end;
    }
}
