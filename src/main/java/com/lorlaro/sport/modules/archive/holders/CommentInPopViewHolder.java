/*
 * Renders one popup comment as a single styled string. It shows the commenter's name, then for
 * replies a fixed connector and the target's name, then " : " and the content. Names are colored
 * through setClickableSpan, and a state of "3" greys the whole line.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;
import com.lorlaro.sport.utils.StringUtils;

public class CommentInPopViewHolder extends BaseViewHolder<CommentsBean> {
    TextView tv_content = $(R.id.tv_content);

    public CommentInPopViewHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(final CommentsBean data) {
        super.setData(data);


        // A state of "3" uses grey text and every other state uses dark text; setting both keeps
        // recycled rows consistent.
        if (data.getState() != null && data.getState().equals("3")) {
            tv_content.setTextColor(Color.parseColor("#808080"));
        } else {
            tv_content.setTextColor(Color.parseColor("#333333"));
        }
        // Only a type of "3" produces the reply form with two names; "2", null or any other value
        // shows just the commenter.
        boolean isReply = false;
        String type = data.getType();
        if (type != null && type.equals("2")) {
            isReply = false;
        } else if (type != null && type.equals("3")) {
            isReply = true;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (isReply) {
            stringBuilder.append(setClickableSpan(data.getUser_name()));
            stringBuilder.append(" 回复 ");
            stringBuilder.append(setClickableSpan(data.getTo_user_name()));
        } else {
            stringBuilder.append(setClickableSpan(data.getUser_name()));
        }
        stringBuilder.append(" : ");
        // The content is appended without a span, so it keeps the text view's color.
        stringBuilder.append(data.getContext());
        tv_content.setText(stringBuilder);
    }


    /**
     * Adds only a foreground color span (#5882C1) over the whole name, with no click handling. An
     * empty or null name is replaced by the literal text "null". The exclusive flags keep text
     * appended afterwards from taking on the color.
     */
    public SpannableString setClickableSpan(String name) {
        if (StringUtils.isEmpty(name)) {
            name = "null";
        }
        SpannableString spannableString = new SpannableString(name);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor("#5882C1"));
        spannableString.setSpan(foregroundSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;


    }

}
