/*
 * Formats one Q&A comment in a popup as a single coloured line. The line holds the answerer's
 * name, optionally 回复 and the replied-to name, then a colon and the answer text. Names are tinted
 * blue through setClickableSpan, and the whole line turns grey when the comment state is 3.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.HealthQACommentBean;
import com.lorlaro.sport.utils.StringUtils;

public class HealthCommentInPopViewHolder extends BaseViewHolder<HealthQACommentBean> {
    TextView tv_content;

    public HealthCommentInPopViewHolder(ViewGroup view, int layoutId) {
        super(view, layoutId);
        tv_content = (TextView) $(R.id.tv_content);
    }

    @Override
    public void setData(HealthQACommentBean data) {
        super.setData(data);
        // state "3" is shown greyed out

        if (data.getState() != null && data.getState().equals("3")) {
            tv_content.setTextColor(Color.parseColor("#808080"));
        }else{
            tv_content.setTextColor(Color.parseColor("#333333"));
        }

        // s is 3 when there is a replied-to name and 2 when that name is empty; its only use is to
        // set isReply below.
        String s;
        //没有二级回复
        if (StringUtils.isEmpty(data.getTo_answerer_name())) {
            s = "2";
        } else {//二级回复
            s = "3";
        }
        boolean isReply = false;
        if (s.equals("2")) {//无二级
            isReply = false;
        } else if (s.equals("3")) {
            isReply = true;
        }
        // For example, answerer A, replied-to B and answer text ok give A 回复 B : ok, with A and B
        // in blue. Without B the line is A : ok.
        SpannableStringBuilder str = new SpannableStringBuilder();
        if (isReply) {
            str.append(setClickableSpan(data.getAnswerer_name()));
            str.append(" 回复 ");
            str.append(setClickableSpan(data.getTo_answerer_name()));
        } else {
            str.append(setClickableSpan(data.getAnswerer_name()));
        }
        str.append(" : ");
        str.append(data.getA_desc());
        tv_content.setText(str);

    }

    /**
     * Applies only a foreground colour span over the full text, and an empty or null name is shown
     * as the literal text null. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after the name
     * from picking up the colour.
     */
    public SpannableString setClickableSpan(String content) {
        content = StringUtils.isEmpty(content) ? "null" : content;
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5882C1"));
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
