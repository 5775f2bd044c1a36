/*
 * Renders comments as a vertical stack of TextViews, one per CommentsBean, rebuilt from scratch
 * each time notifyDataSetChanged runs after setList. Each line is made of clickable spans: the
 * author name, plus the target name for replies, in blue, then the text in black. Every span sends
 * taps to the onItemClickListener. Text longer than two lines is cut short and followed by "..."
 * and a "全文" span that hands the full text to onAllTextClick. Long-pressing a line shows one
 * shared popup above it, whose delete button reports that comment through onItemDelClick.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

public class CommentsView extends LinearLayout {
    private Context mContext;
    private List<CommentsBean> mDatas;
    /**
     * Pixel width of two full lines of comment text, computed as (screen width − 55dp) × 2. For
     * example, on a 1080px screen where 55dp is 165px it is (1080 − 165) × 2 = 1830.
     */
    float two_row_width;
    private PopupWindow popupWindow;
    private LinearLayout popView;
    private final int ARROW_WIDTH = 15;
    private final int ARROW_HEIGHT = 7;
    private onItemClickListener listener;
    private LinearLayout ll_forward;
    private LinearLayout ll_copy;
    private LinearLayout ll_collect_expression;
    private LinearLayout ll_delete;

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
        mContext = context;
        two_row_width = (DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 55)) * 2;

    }

    public void setList(List<CommentsBean> list) {
        this.mDatas = list;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds every child, so changes made through setList only appear after this call. An empty
     * or null list just clears the view. Each row gets full width and a 5px bottom margin.
     */
    public void notifyDataSetChanged() {
        this.removeAllViews();
        if (mDatas == null || mDatas.size() <= 0) {
            return;
        }
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 5);
        for (int i = 0; i < mDatas.size(); i++) {
            View v = getView(i);
            if (v == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            addView(v, i, layoutParams);
        }
    }

    private View getView(int position) {
        CommentsBean commentsBean = mDatas.get(position);
        String type = commentsBean.getType();
        if (type != null) {

        }
        boolean isResponse = false;
        // Type "3" marks a reply, shown as "A 回复 B : text"; any other type shows "A : text".
        if (type != null && type.equals("3")) {
            //该条评论标题为XX回复XX
            isResponse = true;
        }
        TextView comment = new TextView(mContext);
        comment.setTextSize(13);
        // Comments with state "3" are drawn in gray, all others in black.
        if (commentsBean.getState() != null && commentsBean.getState().equals("3")) {
            comment.setTextColor(Color.parseColor("#808080"));
        } else {
            comment.setTextColor(Color.parseColor("#000000"));
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (isResponse) {
            sb.append(setClickableSpan(commentsBean.getUser_name(), position, commentsBean, comment));
            sb.append(" 回复 ");
            sb.append(setClickableSpan(commentsBean.getTo_user_name(), position, commentsBean, comment));
        } else {
            sb.append(setClickableSpan(commentsBean.getUser_name(), position, commentsBean, comment));
        }
        sb.append(" : ");

         /*
         处理字符串的总长度超过两行的情况
         1、取出单个字的宽度two_char_width
         2、算出两行可以放置的字符个数
         */
        TextPaint tpaint = comment.getPaint();
        StringBuilder content = new StringBuilder(sb.toString());
        content.append(commentsBean.getContext());

        //判断该条评论的总长度是否大于两排
        float all_width = tpaint.measureText(content.toString());
        // Width of one CJK character, used as the unit for turning the two-line pixel width into a
        // character count.
        float two_char_width = tpaint.measureText("回");

        if (all_width > two_row_width) {

            //两行可放置的字符个数，留出省略号和“全文”的位置
            int maxLenth = (int) (two_row_width / two_char_width) - 3;
            int index_ = maxLenth;
            // index_ counts characters from the start of content, which includes the name prefix.
            // It is clamped to the content length less three and never below the prefix length,
            // which keeps subSequence's start no greater than its end.
            if (index_ > content.length()) {
                index_ = content.length() - 3;
            }
            if (index_ < sb.length()) {
                index_ = sb.length();
            }
            // Takes only the comment text after the prefix. For example, with prefix "Amy : " (6
            // chars) and index_ 43 it keeps characters 6 to 42, which is 37 characters.
            CharSequence cs = content.subSequence(sb.toString().length(), index_);
            String substring = cs.toString();
            sb.append(setClickableSpanContent(substring, position, commentsBean, comment)).append("...");
            sb.append(setClickableAllSpan("全文", commentsBean.getContext()));
        } else {
            sb.append(setClickableSpanContent(commentsBean.getContext(), position, commentsBean, comment));
            sb.append(" ");
        }

        comment.setText(sb);

        // A transparent highlight keeps a tapped span from flashing a colored background. A
        // movement method must be set for ClickableSpan taps to reach onClick, and it is given the
        // same transparent color for both arguments.
        int color = getResources().getColor(android.R.color.transparent);
        comment.setHighlightColor(color);
        CircleMovementMethod mCircleMovementMethod = new CircleMovementMethod(color, color);
        comment.setMovementMethod(mCircleMovementMethod);
        // 长按评论弹出删除
        comment.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The popup content is inflated once and shared by all comments; only the delete
                // row is looked up.
                if (popView == null) {
                    popView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_comments_view, null);
                    ll_delete = popView.findViewById(R.id.ll_delete);
                }
                showPopWindow(v, popView, commentsBean);
                return true;
            }
        });

        return comment;
    }

    /**
     * Wraps the whole comment text in one black, non-underlined span. Its taps report the row
     * position, bean and TextView.
     */
    public SpannableString setClickableSpanContent(String str, int position, CommentsBean commentsBean, TextView comment) {
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null)
                    listener.onItemClick(position, commentsBean, comment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#000000"));

                ds.setUnderlineText(false);    //设置是否有下划线
            }

        }, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Same as the content span but blue, for user names. An empty or null name is shown as the
     * literal text "null".
     */
    public SpannableString setClickableSpan(String str, int position, CommentsBean commentsBean, TextView comment) {
        String substring = str;
        if (StringUtils.isEmpty(str)) {
            substring = "null";
        }

        SpannableString ss = new SpannableString(substring);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null)
                    listener.onItemClick(position, commentsBean, comment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#5882C1"));

                ds.setUnderlineText(false);    //设置是否有下划线
            }

        }, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * Builds the blue "全文" link; its tap passes the comment's full text, not the shortened one, to
     * onAllTextClick.
     */
    public SpannableString setClickableAllSpan(String str, String context) {
        String text = str;
        if (StringUtils.isEmpty(str)) {
            text = "null";
        }

        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null)
                    listener.onAllTextClick(context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#5882C1"));
                ds.setUnderlineText(false);    //设置是否有下划线
            }

        }, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    public interface onItemClickListener {
        void onItemClick(int position, CommentsBean comment, TextView commentTextView);

        void onAllTextClick(String text);

        void onNameClick(CommentsBean comment, int isResponse);

         void onItemDelClick(CommentsBean comment);
    }

    /**
     * 在评论上方居中弹出，点删除交给 onItemDelClick
     */
    private void showPopWindow(final View anchor, View popupContent, CommentsBean commentItem) {
        // The window is created once around the shared popView and reused. It is focusable and
        // outside-touchable with a transparent background, so a tap outside closes it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The listener is replaced on each show so that the delete button acts on the comment that
        // was just long-pressed.
        ll_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null)
                    listener.onItemDelClick(commentItem);
            }
        });
        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown, which the
        // offsets below need.
        popupContent.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Centers the popup over the anchor and lifts it above it. For example, a 600px-wide,
        // 60px-high comment and a 200×80 popup with a 21px arrow give xOff = 200 and yOff = −60 −
        // 80 − 21 = −161.
        int xOff = (anchor.getWidth() - popupContent.getMeasuredWidth()) / 2;
        int yOff = -anchor.getHeight() - popupContent.getMeasuredHeight() - DisplayUtil.dp2px(mContext, ARROW_HEIGHT);
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

}
