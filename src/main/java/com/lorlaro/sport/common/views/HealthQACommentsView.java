/*
 * Renders a list of Q&A comments as a vertical stack of TextViews, one per HealthQACommentBean.
 * Callers pass data with setList and must then call notifyDataSetChanged, which discards every
 * child and rebuilds each row through getView. Each row is one SpannableStringBuilder holding the
 * author name, an optional reply target, a separator and the comment body. Each of the names and
 * the body sits in its own ClickableSpan that forwards taps to the registered onItemClickListener.
 * A body too wide for two lines is cut short and followed by a "全文" span that hands the full text
 * to onAllTextClick.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlaro.sport.modules.archive.beans.CommentsBean;
import com.lorlaro.sport.modules.archive.beans.HealthQACommentBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

public class HealthQACommentsView extends LinearLayout {
    /**
     * Stored as passed by setList, so changes to the list show up only after the next
     * notifyDataSetChanged.
     */
    private List<HealthQACommentBean> mDatas;

    private final int ARROW_WIDTH = 15;
    private final int ARROW_HEIGHT = 7;

    private onItemClickListener listener;

    private LinearLayout popView;
    private LinearLayout ll_copy;
    private LinearLayout ll_collect_expression;
    private LinearLayout ll_forward;
    private LinearLayout ll_delete;
    private PopupWindow popupWindow;

    private Context mContext;
    /**
     * Pixel budget for two lines of comment text, computed once as the screen width minus 55dp,
     * doubled; a 1080px screen at density 3 gives (1080 - 165) * 2 = 1830px.
     */
    float two_row_width;

    public HealthQACommentsView(Context context) {
        this(context, null);
    }

    public HealthQACommentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthQACommentsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        mContext = context;
        two_row_width = (DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 55)) * 2;
    }

    public void setList(List<HealthQACommentBean> datas) {
        mDatas = datas;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds from scratch, so repeated calls never duplicate rows; a null or empty list leaves
     * the view empty. Each row fills the width and gets a 5px bottom margin.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        if (mDatas != null && mDatas.size() > 0) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 5);
            for (int i = 0; i < mDatas.size(); i++) {
                View itemView = getView(i);
                if (itemView == null) {
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                }
                addView(itemView, i, params);
            }
        }
    }

    private View getView(final int position) {
        final HealthQACommentBean commentsBean = mDatas.get(position);
        // A non-empty target name makes the row a reply ("3"), otherwise it is a plain comment
        // ("2"); only these two values reach the checks below.
        String commentType = "2";
        if (StringUtils.isEmpty(commentsBean.getTo_answerer_name())) {
            commentType = "2";
        } else {
            commentType = "3";
        }

        boolean isComment = commentType.equals("2");
        boolean isReply = commentType.equals("3");
        int margin = 0;
        final TextView tvContent = new TextView(mContext);
        tvContent.setTextSize(13);

        // State "3" selects grey, anything else including null selects black; this colors only the
        // unspanned parts such as separators and the ellipsis, because every span sets its own
        // color.
        if(commentsBean.getState() != null && commentsBean.getState().equals("3")){
            tvContent.setTextColor(Color.parseColor("#808080"));
        }else {
            tvContent.setTextColor(Color.parseColor("#000000"));
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Replies read "author 回复 target" and comments read just "author"; each name is a separate
        // clickable span.
        if(isReply){
            stringBuilder.append(setClickableSpan(commentsBean.getAnswerer_name(), position, commentsBean, tvContent));
            stringBuilder.append(" 回复 ");
            stringBuilder.append(setClickableSpan(commentsBean.getTo_answerer_name(), position, commentsBean, tvContent));
        }else{
            stringBuilder.append(setClickableSpan(commentsBean.getAnswerer_name(), position, commentsBean, tvContent));
        }

        stringBuilder.append(" : ");

        TextPaint p = tvContent.getPaint();
        // Plain text of the whole row, prefix included, used both for measuring and as the source
        // of the truncated body.
        String content = new StringBuilder(stringBuilder.toString()).append(commentsBean.getA_desc()).toString();
        float contentWidth = p.measureText(content);
        float oneWidth = p.measureText("回");
        // Estimates how many characters fit by dividing the budget by the width of one CJK glyph
        // and keeping 3 spare for the ellipsis; a 1830px budget and a 39px glyph give 46 - 3 = 43
        // characters. Narrow characters can push that count past the text length, so it falls back
        // to the length minus 3.
        if (contentWidth > two_row_width) {
            int width = (int) (two_row_width / oneWidth) - 3;

            if (width > content.length()) {
                width = content.length() - 3;
            }

            // The cut point is raised to at least the prefix length so the substring below never
            // ends before it starts; the body shown runs from the end of the prefix to the cut
            // point.
            width = width >= 0 ? width : margin;
            width = Math.max(width, stringBuilder.length());

            stringBuilder.append(setClickableSpanContent(content.subSequence(stringBuilder.toString().length(),width).toString(), position, commentsBean, tvContent)).append("...");
            // Tapping this link sends the untruncated body to onAllTextClick instead of
            // onItemClick.
            stringBuilder.append(setClickableAllSpan("全文", commentsBean.getA_desc()));
        } else {
            stringBuilder.append(setClickableSpanContent(commentsBean.getA_desc(), position, commentsBean, tvContent));
            stringBuilder.append(" ");
        }

        tvContent.setText(stringBuilder);
        // Transparent highlight and span colors keep a tapped span from being tinted.
        int transparent = getResources().getColor(android.R.color.transparent);
        tvContent.setHighlightColor(transparent);
        // A movement method is what lets a TextView dispatch touches to its ClickableSpans.
        tvContent.setMovementMethod(new CircleMovementMethod(transparent, transparent));

        if(commentsBean.getState() != null && (commentsBean.getState().equals("3"))){
        }

        return tvContent;
    }

    /**
     * Wraps the body in a span drawn black without underline; a tap reports the row position, its
     * bean and the row's TextView to onItemClick, and does nothing when no listener is set.
     */
    public SpannableString setClickableSpanContent(final String content, final int position, final HealthQACommentBean commentsBean, final TextView textView) {
        SpannableString sp = new SpannableString(content);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onItemClick(position, commentsBean, textView);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#000000"));
                ds.setUnderlineText(false);
            }
        }, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }


    /**
     * Same click behaviour as the body span, but drawn in the link blue; an empty or null name is
     * shown as the literal text "null".
     */
    public SpannableString setClickableSpan(String name, final int position, final HealthQACommentBean commentsBean, final TextView textView) {

        if (StringUtils.isEmpty(name)) {
            name = "null";
        }
        SpannableString sp = new SpannableString(name);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onItemClick(position, commentsBean, textView);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#5882C1"));
                ds.setUnderlineText(false);
            }
        }, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }


    /**
     * Builds the trailing full-text link; its closure captures the full body rather than the cut
     * text.
     */
    public SpannableString setClickableAllSpan(String name, final String content) {
        if (StringUtils.isEmpty(name)) {
            name = "null";
        }
        SpannableString sp = new SpannableString(name);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onAllTextClick(content);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#5882C1"));
                ds.setUnderlineText(false);
            }
        }, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    private void showPopWindow(View anchor, View popContent, final CommentsBean commentsBean) {
    }

    public interface onItemClickListener {

        /**
         * Fired for taps on any name or body span, with the row's index in the list.
         */
        void onItemClick(int position, HealthQACommentBean commentsBean, TextView textView);

        void onNameClick(CommentsBean commentsBean, int position);

        /**
         * Receives the untruncated comment body when the trailing full-text link is tapped.
         */
        void onAllTextClick(String content);

        void onItemDelClick(CommentsBean commentsBean);
    }
}
