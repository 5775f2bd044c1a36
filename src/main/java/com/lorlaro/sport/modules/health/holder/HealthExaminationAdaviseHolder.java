/*
 * Binds one row of examination advice. For status 0 it shows the abnormal-result block: a result
 * line with a bold black label, optional category and project headers, a divider, a follow-up
 * button and advice text. For status 1 it shows only the advice block and divider. setData first
 * hides every optional view so a reused holder carries nothing over from an earlier item, then
 * turns on what the item's flags ask for. The follow-up button opens ShopDetailActivity with the
 * shop id and type in a Bundle.
 */
package com.lorlaro.sport.modules.health.holder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.activity.ShopDetailActivity;
import com.lorlaro.sport.modules.health.bean.HealthExaminationAdviseBean;
import com.lorlaro.sport.utils.StringUtils;

public class HealthExaminationAdaviseHolder extends BaseViewHolder<HealthExaminationAdviseBean> {

    LinearLayout ll_advise = $(R.id.ll_advise);
    public LinearLayout ll_health_error = $(R.id.ll_health_error);
    TextView tv_examition_result = $(R.id.tv_examition_result);
    TextView tv_advise = $(R.id.tv_advise);
    TextView tv_fucha = $(R.id.tv_fucha);
    TextView tv_cate_name = $(R.id.tv_cate_name);
    LinearLayout ll_cate_name = $(R.id.ll_cate_name);
    public TextView project_name = $(R.id.project_name);
    TextView tv_advice = $(R.id.tv_advice);
    View line = $(R.id.line);

    public HealthExaminationAdaviseHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(final HealthExaminationAdviseBean data) {
        super.setData(data);
        // Holders are recycled, so every view this method may show is hidden here first; a status
        // other than 0 or 1 leaves the row with all of them hidden.
        line.setVisibility(View.GONE);
        ll_advise.setVisibility(View.GONE);
        ll_health_error.setVisibility(View.GONE);
        ll_cate_name.setVisibility(View.GONE);
        tv_fucha.setVisibility(View.GONE);
        ll_health_error.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // New span objects are made on every bind because a span instance is attached to one
        // SpannableString.
        ForegroundColorSpan black = new ForegroundColorSpan(Color.parseColor("#000000"));
        StyleSpan b = new StyleSpan(Typeface.BOLD);
        if (data.status == 0) {
            ll_advise.setVisibility(View.GONE);
            ll_health_error.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder("检查结果：");
            // Null unit and init_result become empty strings so the appends below never write the
            // text "null".
            String unit = data.unit == null ? "" : data.unit;
            String init_result = data.init_result == null ? "" : data.init_result;
            // The result line is built as follows. With result and init_result both set, e.g.
            // init_result "5.6", unit "mmol/L", result "high", it becomes label +
            // "5.6mmol/L(high)". With only result set it is label + result. With only init_result
            // set it is label + init_result, and the unit is left off. With neither set the
            // placeholder follows the label.
            if (!StringUtils.isEmpty(data.result)) {
                if (StringUtils.isEmpty(init_result)) {
                    sb.append(data.result);
                } else {
                    sb.append(init_result).append(unit).append("(").append(data.result).append(")");
                }
            } else {
                if (StringUtils.isEmpty(init_result)) {
                    sb.append("暂无");
                } else {
                    sb.append(init_result);
                }
            }
            SpannableString ss = new SpannableString(sb.toString());
            // Indices 0 to 4 cover the first four characters of the fixed five-character label, so
            // the range is always inside the string and the colon and values keep the default
            // style.
            ss.setSpan(b, 0, 4, Spanned.SPAN_MARK_MARK);
            ss.setSpan(black, 0, 4, Spanned.SPAN_MARK_MARK);
            // line_status is applied before item_status, so item_status 1, 2 or 3 overrides the
            // divider choice made here. Any other line_status leaves the divider hidden from the
            // reset.
            if (data.line_status == 1) {
                line.setVisibility(View.VISIBLE);
            } else if (data.line_status == 0) {
                line.setVisibility(View.GONE);
            }
            // item_status 1 shows the category header, project name and divider. 2 shows only the
            // project name. 3 hides all four. Any other value leaves the views as the earlier
            // steps set them.
            if (data.item_status == 1) {
                ll_cate_name.setVisibility(View.VISIBLE);
                tv_fucha.setVisibility(View.VISIBLE);
                // The follow-up button is left visible only when the item carries a positive
                // shop_id, because the click sends that id on.
                if (data.shop_id > 0) {
                    tv_fucha.setVisibility(View.VISIBLE);
                } else {
                    tv_fucha.setVisibility(View.GONE);
                }
                line.setVisibility(View.VISIBLE);
                project_name.setVisibility(View.VISIBLE);
            } else if (data.item_status == 2) {
                ll_cate_name.setVisibility(View.GONE);
                tv_fucha.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                project_name.setVisibility(View.VISIBLE);
            } else if (data.item_status == 3) {
                ll_cate_name.setVisibility(View.GONE);
                tv_fucha.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                project_name.setVisibility(View.GONE);
            }
            tv_examition_result.setText(ss);
            tv_cate_name.setText(data.cate_name == null ? "" : data.cate_name);
            project_name.setText(data.project_name == null ? "" : data.project_name);
            // advice2 takes priority over advice. When both are empty, a fixed no-advice text is
            // shown.
            if (data.advice2 != null && !data.advice2.isEmpty()) {
                tv_advice.setText(data.advice2);
            } else {
                if (StringUtils.isEmpty(data.advice)) {
                    tv_advice.setText("暂无建议");
                } else {
                    tv_advice.setText(data.advice);
                }
            }
        } else if (data.status == 1) {
            ll_health_error.setVisibility(View.GONE);
            ll_advise.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        // The listener is set on every bind whatever the button's visibility. It reads shop_id and
        // shop_type from the bound item when clicked.
        tv_fucha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("shop_id", data.shop_id);
                bundle.putInt("shop_type", data.shop_type);
                Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                // The extras are nested: the target activity receives them inside a Bundle stored
                // under the key "bundle", not as top-level intent extras.
                intent.putExtra("bundle", bundle);
                getContext().startActivity(intent);
            }
        });
    }
}
