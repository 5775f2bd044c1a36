/*
 * Renders each report project as a row with a name, an optional content line and an icon, and
 * colours parts of the content according to the project code. convert() hides the content when the
 * display text is empty; otherwise it passes the text to buildContentText. That method gives code
 * KQ the alert colour across the whole text, sends TC to the height-and-weight colouring and SL to
 * the per-eye colouring, and returns plain text for any other code. The TC and SL paths find a
 * description inside the already-built display string by searching for fixed surrounding text,
 * then colour just that span by whether the item or eye state counts as abnormal.
 */
package com.lorlaro.sport.modules.hospital.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.glide.GlideApp;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportProjectBean;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

/**
 * @description: 报告详情
 */
public class HospitalReportDetailAdapter extends BaseQuickAdapter<HospitalReportProjectBean, BaseViewHolder> {
    /**
     * Base content colour, also laid under the whole string on the TC and SL paths before the
     * description span is added.
     */
    private static final int COLOR_CONTENT_NORMAL = Color.parseColor("#606266");
    /**
     * Alert colour, used for the whole KQ text and for any abnormal description span.
     */
    private static final int COLOR_CONTENT_KQ = Color.parseColor("#FF6B5A");
    /**
     * Colour for a description span whose state is not abnormal.
     */
    private static final int COLOR_DESC_NORMAL = Color.parseColor("#26C885");

    public HospitalReportDetailAdapter(List<HospitalReportProjectBean> data, Activity context) {
        super(R.layout.item_hospital_report_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalReportProjectBean bean) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvProject = helper.getView(R.id.tv_project_name);
        TextView tvAbnormal = helper.getView(R.id.tv_abnormal);
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);

        tvProject.setText(StringUtils.nullToNone(bean.getName()));

        // Both visibility states are set because row views are reused across items.
        String contentText = bean.getDisplayContentText();
        if (StringUtils.isEmpty(contentText)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(buildContentText(bean, contentText));
            // For KQ, TC and SL the colour comes from spans, so the view's own text colour is left
            // unchanged; every other code sets it to the base colour.
            if (!"KQ".equals(bean.getCode())
                    && !"TC".equals(bean.getCode())
                    && !"SL".equals(bean.getCode())) {
                tvContent.setTextColor(COLOR_CONTENT_NORMAL);
            }
        }

        // The icon is loaded for every row, including rows whose content line is hidden.
        GlideApp.loadImage(bean.getProject_img(), ivIcon);
    }

    private CharSequence buildContentText(HospitalReportProjectBean bean, String contentText) {
        // Codes are compared by calling equals on the constant, so a null code falls through to
        // the plain text.
        if ("KQ".equals(bean.getCode())) {
            SpannableString spannable = new SpannableString(contentText);
            spannable.setSpan(new ForegroundColorSpan(COLOR_CONTENT_KQ), 0, contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
        if ("TC".equals(bean.getCode())) {
            return buildHeightWeightContentText(bean, contentText);
        }
        if ("SL".equals(bean.getCode())) {
            return buildVisionContentText(bean, contentText);
        }
        return contentText;
    }

    private CharSequence buildVisionContentText(HospitalReportProjectBean bean, String contentText) {
        SpannableString spannable = new SpannableString(contentText);
        spannable.setSpan(new ForegroundColorSpan(COLOR_CONTENT_NORMAL), 0, contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        applyEyeDescColor(spannable, contentText, bean.getRight_eye(), bean.getRight_desc(), bean.getRight_state(), false);
        applyEyeDescColor(spannable, contentText, bean.getLeft_eye(), bean.getLeft_desc(), bean.getLeft_state(), true);
        return spannable;
    }

    private void applyEyeDescColor(SpannableString spannable,
                                   String contentText,
                                   String eyeValue,
                                   String eyeDesc,
                                   String eyeState,
                                   boolean isLeftEye) {
        if (StringUtils.isEmpty(eyeValue) || StringUtils.isEmpty(eyeDesc)) {
            return;
        }
        String prefix;
        // The prefix must be the eye label, the value, a space and an opening parenthesis; the
        // left-eye flag picks which label is accepted, and if the text lacks that exact prefix
        // nothing is coloured.
        if (contentText.contains("右眼：" + eyeValue + " (") && !isLeftEye) {
            prefix = "右眼：" + eyeValue + " (";
        } else if (contentText.contains("左眼：" + eyeValue + " (") && isLeftEye) {
            prefix = "左眼：" + eyeValue + " (";
        } else {
            return;
        }
        // Example: text "右眼：5.0 (abc) …" with eyeValue "5.0" and eyeDesc "abc" finds the
        // 8-character prefix at index 0, so start = 8 and end = 11, covering exactly abc. Only the
        // first occurrence is used, and the span length comes from eyeDesc alone.
        int start = contentText.indexOf(prefix) + prefix.length();
        int end = start + eyeDesc.length();
        int color = isEyeStateAbnormal(eyeState) ? COLOR_CONTENT_KQ : COLOR_DESC_NORMAL;
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private boolean isEyeStateAbnormal(String eyeState) {
        // String.valueOf turns a null state into "null", so only the exact string "2" counts as
        // abnormal and a missing state gets the normal colour.
        return "2".equals(String.valueOf(eyeState));
    }

    private CharSequence buildHeightWeightContentText(HospitalReportProjectBean bean, String contentText) {
        SpannableString spannable = new SpannableString(contentText);
        spannable.setSpan(new ForegroundColorSpan(COLOR_CONTENT_NORMAL), 0, contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String desc = bean.getDesc();
        // The bmi value is only checked for presence; the span itself is located by desc.
        if (StringUtils.isEmpty(desc) || StringUtils.isEmpty(bean.getBmi())) {
            return spannable;
        }
        // lastIndexOf returns -1 when " (desc)" is absent, giving bmiStart = 1, which the next
        // check rejects. When the pattern is found at index k, adding 2 skips the space and the
        // parenthesis: with the pattern at 10 and desc "abc", the span runs from 12 to 15.
        int bmiStart = contentText.lastIndexOf(" (" + desc + ")") + 2;
        if (bmiStart < 2) {
            return spannable;
        }
        int bmiEnd = bmiStart + desc.length();
        int color = bean.isAbnormal() ? COLOR_CONTENT_KQ : COLOR_DESC_NORMAL;
        spannable.setSpan(new ForegroundColorSpan(color), bmiStart, bmiEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
