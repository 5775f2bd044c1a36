/*
 * Binds one collapsible stage row. The header shows the name, record count, a current marker and
 * an arrow, and an expanded stage also gets a content area that is rebuilt from its years and
 * their records on every bind. Header taps hand the row position to the adapter's toggle, and
 * record or report taps hand the record to the adapter's dispatchRecordClick. The holder keeps no
 * expand state of its own and reads it from the bean each time it binds. Record rows are filled by
 * small helpers that hide any text view whose formatted value comes out empty.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.adapter.HeartEduStageAdapter;
import com.lorlaro.sport.modules.health.bean.HeartEduStageBean;
import com.lorlaro.sport.modules.health.response.HeartFilesListResponse;
import com.lorlaro.sport.modules.health.util.TimeUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class HeartEduStageViewHolder extends BaseViewHolder<HeartEduStageBean> {

    /**
     * Owning adapter; header toggles and record clicks are passed back to it rather than handled
     * here.
     */
    private final HeartEduStageAdapter adapter;
    private final LinearLayout layoutHeader;
    private final TextView tvStageName;
    private final TextView tvStageDesc;
    private final TextView tvCurrent;
    private final ImageView ivArrow;
    private final LinearLayout layoutContent;

    public HeartEduStageViewHolder(ViewGroup parent, int layout, HeartEduStageAdapter adapter) {
        super(parent, layout);
        this.adapter = adapter;
        layoutHeader = (LinearLayout) $(R.id.layout_header);
        tvStageName = (TextView) $(R.id.tv_stage_name);
        tvStageDesc = (TextView) $(R.id.tv_stage_desc);
        tvCurrent = (TextView) $(R.id.tv_current);
        ivArrow = (ImageView) $(R.id.iv_arrow);
        layoutContent = (LinearLayout) $(R.id.layout_content);
    }

    @Override
    public void setData(HeartEduStageBean data) {
        super.setData(data);

        tvStageName.setText(data.getStageName());
        // A zero or negative count shows 暂无记录 and hides the arrow, since such a stage cannot be
        // expanded.
        if (data.getRecordCount() <= 0) {
            tvStageDesc.setText("暂无记录");
            ivArrow.setVisibility(View.GONE);
        } else {
            tvStageDesc.setText("共" + data.getRecordCount() + "条记录");
            ivArrow.setVisibility(View.VISIBLE);
            // Rotation 0 when expanded and 180 when collapsed, so one arrow image points both
            // ways.
            ivArrow.setRotation(data.isExpanded() ? 0 : 180);
        }

        tvCurrent.setVisibility(data.isCurrent() ? View.VISIBLE : View.GONE);
        // Only stages with records react to taps; passing null and clearing clickable also drops a
        // listener left by an earlier binding of this recycled holder.
        boolean clickable = data.getRecordCount() > 0;
        layoutHeader.setOnClickListener(clickable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after items above it are added or removed.
                int position = getAdapterPosition();
                // -1 means the holder is no longer bound to a position
                if (position != -1) {
                    adapter.toggle(position);
                }
            }
        } : null);
        layoutHeader.setClickable(clickable);
        // Cleared on every bind because the holder is reused; without this, rows from the previous
        // stage would stay and the new ones would be appended after them.
        layoutContent.removeAllViews();
        // Collapsed or empty stages stop here with the content hidden and no child views built.
        if (!data.isExpanded() || data.getRecordCount() <= 0) {
            layoutContent.setVisibility(View.GONE);
            return;
        }

        layoutContent.setVisibility(View.VISIBLE);
        bindYears(data);
    }

    /**
     * Flattens years and records into one vertical list. For years Y1 with 2 records and Y2 with
     * 1, the content gets the Y1 header, two record rows, the Y2 header and one record row, in
     * that order.
     */
    private void bindYears(HeartEduStageBean data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (HeartEduStageBean.YearBean yearBean : data.getYears()) {
            // Inflated against the parent without attaching, so the layout params come from
            // layoutContent and addView below does the attaching.
            View yearView = inflater.inflate(R.layout.item_health_edu_year, layoutContent, false);
            TextView tvYear = (TextView) yearView.findViewById(R.id.tv_year);
            tvYear.setText(yearBean.getName());
            layoutContent.addView(yearView);

            for (HeartFilesListResponse.DataBean.ListBean record : yearBean.getRecords()) {
                View recordView = inflater.inflate(R.layout.item_heart_edu_record, layoutContent, false);
                bindRecord(recordView, record);
                layoutContent.addView(recordView);
            }
        }
    }

    private void bindRecord(View itemView, final HeartFilesListResponse.DataBean.ListBean record) {
        TextView tvRecordName = (TextView) itemView.findViewById(R.id.tv_record_name);
        TextView tvRecordDate = (TextView) itemView.findViewById(R.id.tv_record_date);
        TextView tvRecordInfo = (TextView) itemView.findViewById(R.id.tv_record_info);
        TextView tvCheckTime = (TextView) itemView.findViewById(R.id.tv_check_time);
        TextView tvUseTime = (TextView) itemView.findViewById(R.id.tv_use_time);
        LinearLayout layoutCates = (LinearLayout) itemView.findViewById(R.id.layout_cates);
        ShapeTextView tvLevel = (ShapeTextView) itemView.findViewById(R.id.tv_level);
        ShapeTextView tvStatus = (ShapeTextView) itemView.findViewById(R.id.tv_status);
        ShapeTextView tvReport = (ShapeTextView) itemView.findViewById(R.id.tv_report);

        tvRecordName.setText(record.getName() == null ? "" : record.getName());
        bindText(tvRecordDate, formatDateRange(record.getStart_time(), record.getEnd_time()));
        bindText(tvRecordInfo, record.getInfo());
        bindText(tvCheckTime, formatCheckTime(record.getCreate_time()));
        bindText(tvUseTime, formatUseTime(record.getUse_time()));

        bindLevel(tvLevel, record);
        bindStatus(tvStatus, record);
        bindCates(layoutCates, record.getCate_arr());

        // The report button shows only when state is 2 and is_see is 0, the same state that
        // bindStatus labels 已结束.
        boolean showReport = record.getState() == 2 && record.getIs_see() == 0;
        tvReport.setVisibility(showReport ? View.VISIBLE : View.GONE);

        // One shared listener, so a tap on the row or on the report button sends this record to
        // the adapter.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.dispatchRecordClick(record);
            }
        };
        itemView.setOnClickListener(clickListener);
        tvReport.setOnClickListener(clickListener);
    }

    private void bindLevel(ShapeTextView tvLevel, HeartFilesListResponse.DataBean.ListBean record) {
        // A positive school_id picks the 校级 label and its color; zero or negative falls through to
        // 市级.
        if (record.getSchool_id() > 0) {
            tvLevel.setText("校级");
            tvLevel.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#73A0FA"))
                    .intoBackground();
        } else {
            tvLevel.setText("市级");
            tvLevel.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#0BCAB5"))
                    .intoBackground();
        }
    }

    private void bindStatus(ShapeTextView tvStatus, HeartFilesListResponse.DataBean.ListBean record) {
        // Only state 2 gets 已结束; every other value shows 未开始.
        if (record.getState() == 2) {
            tvStatus.setText("已结束");
            tvStatus.setTextColor(Color.parseColor("#8B90A0"));
            tvStatus.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#F2F4F7"))
                    .intoBackground();
        } else {
            tvStatus.setText("未开始");
            tvStatus.setTextColor(Color.parseColor("#F7A0A6"));
            tvStatus.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#FFEFF0"))
                    .intoBackground();
        }
    }

    private void bindCates(LinearLayout layoutCates, List<String> cates) {
        // Starts from an empty row; a null or empty list hides the row and adds nothing.
        layoutCates.removeAllViews();
        if (cates == null || cates.isEmpty()) {
            layoutCates.setVisibility(View.GONE);
            return;
        }
        layoutCates.setVisibility(View.VISIBLE);
        // Each chip gets a 6dp right margin, the last one included, converted to px for the
        // current density.
        int spacing = DisplayUtil.dp2px(getContext(), 6);
        for (String cate : cates) {
            // Blank entries are skipped, so the chip count can be lower than the list size.
            if (StringUtils.isEmpty(cate)) {
                continue;
            }
            TextView tvCate = new TextView(getContext());
            tvCate.setText(cate);
            tvCate.setTextSize(11);
            tvCate.setTextColor(Color.parseColor("#3B7CFF"));
            tvCate.setBackgroundResource(R.drawable.shape_heart_edu_cate);
            int paddingHorizontal = DisplayUtil.dp2px(getContext(), 8);
            int paddingVertical = DisplayUtil.dp2px(getContext(), 3);
            tvCate.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.rightMargin = spacing;
            layoutCates.addView(tvCate, params);
        }

        // If every entry was skipped, the row shown above has no chips, so it is hidden again.
        if (layoutCates.getChildCount() == 0) {
            layoutCates.setVisibility(View.GONE);
        }
    }

    /**
     * Empty text hides the view instead of leaving a blank line in the card.
     */
    private void bindText(TextView textView, String text) {
        if (StringUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * Either end may be missing. Both present give "A 至 B", one alone gives just that one, and
     * neither gives an empty string, which bindText turns into a hidden view.
     */
    private String formatDateRange(String startTime, String endTime) {
        String start = StringUtils.isEmpty(startTime) ? "" : startTime;
        String end = StringUtils.isEmpty(endTime) ? "" : endTime;
        if (StringUtils.isEmpty(start) && StringUtils.isEmpty(end)) {
            return "";
        }
        if (StringUtils.isEmpty(start)) {
            return end;
        }
        if (StringUtils.isEmpty(end)) {
            return start;
        }
        return start + " 至 " + end;
    }

    private String formatCheckTime(String createTime) {
        if (StringUtils.isEmpty(createTime)) {
            return "";
        }
        // A non-empty value gets the 测评时间 prefix and is otherwise shown as received.
        return "测评时间：" + createTime;
    }

    private String formatUseTime(String useTime) {
        // "0" counts as no time used, so a record with zero seconds shows no use-time line.
        if (StringUtils.isEmpty(useTime) || "0".equals(useTime)) {
            return "";
        }
        try {
            // The value is taken as whole seconds; text that is not an integer, such as "1.5",
            // lands in the catch and hides the line instead of failing the bind.
            int seconds = Integer.parseInt(useTime);
            return "所用时间：" + TimeUtils.formatUseTime(seconds);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
