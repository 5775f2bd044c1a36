/*
 * Shows a popup of health-question category chips in a FlowLayout, over a translucent dark
 * background. initView rebuilds the chips from a bean list and preselects the first one. A chip
 * tap moves the highlight, passes the bean's own position (kept in the view tag) to
 * PopItemClickListener and dismisses. A tap on fl_bg dismisses without choosing.
 * startShowAnimation and startHideAnimation slide the fl_cate_bg panel vertically and do not show
 * or dismiss the window.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.FlowLayout;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionCateListBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

/**
 * 健康问题分类筛选弹层
 */
public class PopupFliterHealthQuestionCate extends PopupWindow {

    Context mContext;
    private View mContentView;

    private LayoutInflater mInflater;
    private FlowLayout flow_layout;
    private FrameLayout fl_cate_bg;
    private FrameLayout fl_bg;
    /**
     * The currently highlighted chip. It is set to the first chip by initView, and a tap restyles
     * it back to grey before moving the highlight.
     */
    TextView oldView;

    public PopupFliterHealthQuestionCate(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_fliter_health_question_cate, null);
        fl_cate_bg = mContentView.findViewById(R.id.fl_cate_bg);
        fl_bg = mContentView.findViewById(R.id.fl_bg);
        flow_layout = mContentView.findViewById(R.id.flow_layout);

        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width but content height, so the dimmed area covers only what the inflated layout
        // measures.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.AnimAlpha);
        // Outside taps do not dismiss; closing goes through the fl_bg handler, a chip tap or the
        // back key.
        setOutsideTouchable(false);
        // Semi-transparent black, with alpha 0x70 of 0xFF, dims whatever the popup covers.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#70000000")));
        setFocusable(true);
        setTouchable(true);
        initListener();
        // Passing null is a no-op because of the guard in initView, so the popup starts with no
        // chips until the caller supplies a list.
        initView(null);
    }


    /**
     * When unset, chip taps do nothing at all: no highlight change, no callback and no dismiss.
     */
    PopItemClickListener itemClickListener;

    public void setItemClickListener(PopItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface PopItemClickListener {
        void popItemClickListener(int position);
    }

    public void initView(List<HealthQuestionCateListBean> cateListBeanList) {
        if (cateListBeanList != null) {
            // One params object is shared by every chip: 15dp top margin and 10dp right margin,
            // with no left or bottom margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DisplayUtil.dp2px(mContext, 15), DisplayUtil.dp2px(mContext, 10), 0);
            if (flow_layout != null) {
                flow_layout.removeAllViews();
            }
            // 1-based counter, so i==1 picks out the first bean for preselection.
            int i = 0;
            for (HealthQuestionCateListBean listBean : cateListBeanList) {
                i++;
                TextView textview = new TextView(mContext);
                // The tag stores the bean's position, not the chip's order, as a string. For
                // example, a first chip whose bean has position 7 reports 7 when tapped.
                textview.setTag(String.valueOf(listBean.getPosition()));
                textview.setText(listBean.getName());
                textview.setSingleLine();
                textview.setBackgroundResource(R.drawable.gj_bg_14_grey_in_health_question_cate);
                textview.setLayoutParams(layoutParams);
                textview.setTextColor(Color.parseColor("#333333"));
                textview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            // Restyles the previous chip grey and the tapped one blue before
                            // reporting. Tapping the already selected chip restyles it twice and
                            // still reports and dismisses.
                            oldView.setBackgroundResource(R.drawable.gj_bg_14_grey_in_health_question_cate);
                            oldView.setTextColor(Color.parseColor("#333333"));
                            view.setBackgroundResource(R.drawable.gj_bg_14_grey_select_in_health_question_cate);
                            ((TextView)view).setTextColor(Color.parseColor("#3A61FF"));
                            oldView = (TextView) view;
                            itemClickListener.popItemClickListener(StringUtils.parseInt((String) view.getTag()));
                            PopupFliterHealthQuestionCate.this.dismiss();
                        }
                    }
                });
                // Each rebuild resets the selection to the first chip, whatever was chosen before.
                if(i==1){
                    oldView = textview;
                    textview.setBackgroundResource(R.drawable.gj_bg_14_grey_select_in_health_question_cate);
                    textview.setTextColor(Color.parseColor("#3A61FF"));
                }
                flow_layout.addView(textview, layoutParams);
            }
        }
    }

    private void initListener() {
        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupFliterHealthQuestionCate.this.dismiss();
            }
        });
        // An empty handler still makes fl_cate_bg clickable, so taps on the panel are consumed
        // there and not passed to a dismissing view behind it.
        fl_cate_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    public void startShowAnimation() {
        // Before the panel's first layout its height is 0, so a fallback of 100dp is used. Once
        // laid out, a 600px panel slides from -600 to 0 over 300ms.
        float start_y = fl_cate_bg.getHeight();
        if (start_y <= 0) {
            start_y = DisplayUtil.dp2px(mContext, 100);
        }
        ObjectAnimator translationY;
        translationY = new ObjectAnimator();
        translationY = ObjectAnimator.ofFloat(fl_cate_bg, "translationY", new float[]{-start_y, 0});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                fl_cate_bg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.playTogether(translationY);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    public void startHideAnimation() {
        ObjectAnimator translationY;
        translationY = new ObjectAnimator();
        // Always slides up by a fixed 100dp, not the panel height. It leaves the panel visible and
        // the window open; dismissal is up to the caller.
        translationY = ObjectAnimator.ofFloat(fl_cate_bg, "translationY", new float[]{0, -DisplayUtil.dp2px(mContext, 100)});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                fl_cate_bg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.playTogether(translationY);
        animatorSet.setDuration(300);
        animatorSet.start();
    }
}
