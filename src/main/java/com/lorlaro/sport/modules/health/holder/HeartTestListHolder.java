/*
 * Binds a heart-test card with styled count labels, the category, the title and the cover. The
 * question count is wrapped as 共N题 with N in an accent colour, and the student count as N人已测 with
 * N in bold. Both span ranges are computed from the length of the count string. The cover is
 * requested through ImageLoaderUtils and then through Glide with a placeholder drawable, both into
 * the same view.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.HeartTestBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GlidePlaceholderDrawable;
import com.lorlaro.sport.utils.ImageLoaderUtils;

public class HeartTestListHolder extends BaseViewHolder<HeartTestBean> {
    RelativeLayout rl_bg = $(R.id.rl_bg);
    TextView tv_num = $(R.id.tv_num);
    TextView tv_test_num = $(R.id.tv_test_num);
    TextView tv_cate_name = $(R.id.tv_cate_name);
    TextView tv_test_name = $(R.id.tv_test_name);
    ImageView iv_live_bg = $(R.id.iv_live_bg);

    public HeartTestListHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(final HeartTestBean data) {
        super.setData(data);
        ShadowDrawable.setShadowDrawable(rl_bg, Color.parseColor("#ffffff"),
                DisplayUtil.dp2px(getContext(), 8), Color.parseColor("#5097B4CE"), DisplayUtil.dp2px(getContext(), 5), 0, 5);
        SpannableString spannableString = new SpannableString("共" + data.getTotal_question() + "题");
        // The span starts at 1 to skip the leading 共 and ends at length + 1, so it covers exactly
        // the digits. For "12" the text is "共12题" and the span runs from 1 to 3.
        // getTotal_question() must be non-null, because its length is read directly.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFA44A")), 1, data.getTotal_question().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_num.setText(spannableString);
        SpannableString spannableString1 = new SpannableString(data.getTotal_student() + "人已测");
        // Here the count leads the text, so the bold span runs from 0 to the count's length. For
        // "35" the text is "35人已测" and characters 0 to 2 are bold.
        spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 0, data.getTotal_student().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_test_num.setText(spannableString1);
        tv_cate_name.setText(data.getCate_name());
        tv_test_name.setText(data.getTitle());
        ImageLoaderUtils.loadImage(getContext(), data.getCover(), iv_live_bg);
        Glide.with(getContext()).load(data.getCover()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(new GlidePlaceholderDrawable(getContext().getResources(), R.mipmap.image_live_defult)).into(iv_live_bg);
    }
}
