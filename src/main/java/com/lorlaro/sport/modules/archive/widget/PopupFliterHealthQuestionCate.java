/*
 * Shows a full-width popup that lays out question categories as tappable text chips in a flow
 * layout and reports the chosen category's position to a listener. The constructor inflates the
 * layout and wires the background taps but adds no chips; the caller must pass the list to
 * initView afterwards, which rebuilds the chips and marks the first one as selected. oldView
 * tracks the highlighted chip across clicks, so the selection styling moves from one chip to the
 * next. The two animation methods slide the category panel vertically and are called separately
 * from showing or dismissing.
 */
package com.lorlaro.sport.modules.archive.widget;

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

public class PopupFliterHealthQuestionCate extends PopupWindow {
    private LayoutInflater mInflater;
    private View mContentView;
    Context mContext;
    private FrameLayout fl_cate_bg,fl_bg;
    private FlowLayout flow_layout;

    /**
     * Chip currently drawn as selected; it is set to the first chip on each initView with a
     * non-empty list and replaced on each handled click.
     */
    TextView   oldView;

    //声明变量
    PopItemClickListener itemClickListener;
    //定义接口
    public interface PopItemClickListener {

        /**
         * Receives the position value stored in the tapped chip's bean, not the chip's index in
         * the list.
         */
        void popItemClickListener(int position);
    }
    public void setItemClickListener(PopItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public PopupFliterHealthQuestionCate(Context context) {
        super(context);
        this.mContext = context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(
                R.layout.pop_fliter_health_question_cate, null);
        this.fl_cate_bg = (FrameLayout) mContentView.findViewById(R.id.fl_cate_bg);
        this.fl_bg = (FrameLayout) mContentView.findViewById(R.id.fl_bg);
        this.flow_layout = (FlowLayout) mContentView.findViewById(R.id.flow_layout);

        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.AnimAlpha);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#70000000")));
        setFocusable(true);
        setTouchable(true);
        initListener();
        // Passing null returns at once, so no chips are built until initView is called with data.
        initView(null);

    }


    /**
     * 初始化UI
     */
    public void initView(List<HealthQuestionCateListBean> launchBeans) {

        if (launchBeans==null){
            return;
        }

        // One params object is shared by every chip: a 15 dp top margin and a 10 dp right margin,
        // converted to pixels for this screen.
        LinearLayout.LayoutParams   p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setMargins(0, DisplayUtil.dp2px(mContext,15), DisplayUtil.dp2px(mContext,10), 0);

        if (flow_layout!=null){
            // Old chips are removed first, so repeated calls replace the set instead of appending
            // to it.
            flow_layout.removeAllViews();
        }
        //添加数据
        int size=launchBeans.size();
        for (int i = 0; i < size; i++) {
            TextView mTextView=null;
            mTextView = new TextView(mContext);
            // The bean's position travels as a string tag and is parsed back on click; for
            // example, a position of 7 is stored as "7" and reported as 7.
            mTextView.setTag(String.valueOf(launchBeans.get(i).getPosition()));
            mTextView.setText(launchBeans.get(i).getName());
            mTextView.setSingleLine();
            mTextView.setBackgroundResource(R.drawable.gj_bg_14_grey_in_health_question_cate);
            mTextView.setLayoutParams(p);
            mTextView.setTextColor(Color.parseColor("#333333"));
            //默认选中第一项
            if (i==0){
                oldView=mTextView;
                mTextView.setBackgroundResource(R.drawable.gj_bg_14_grey_select_in_health_question_cate);
                mTextView.setTextColor(Color.parseColor("#3A61FF"));
            }

            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener the tap is ignored entirely: the highlight does not move
                    // and the popup stays open.
                    if (itemClickListener != null) {


                        // The previous chip is restyled before the new one, so tapping the chip
                        // that is already selected leaves it highlighted.
                        oldView.setBackgroundResource(R.drawable.gj_bg_14_grey_in_health_question_cate);
                        oldView.setTextColor(Color.parseColor("#333333"));
                        view.setBackgroundResource(R.drawable.gj_bg_14_grey_select_in_health_question_cate);
                        ((TextView)view).setTextColor(Color.parseColor("#3A61FF"));
                        oldView=(TextView)view;

                        itemClickListener.popItemClickListener(StringUtils.parseInt((String)view.getTag()));
                        dismiss();
                    }
                }
            });
            flow_layout.addView(mTextView, p);
        }

    }

    private void initListener() {

        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Setting a click listener makes the panel clickable, so taps on it are consumed here with
        // no effect; only taps on fl_bg dismiss.
        fl_cate_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    public void startShowAnimation(){
        // The height is 0 before the panel is laid out; the 100 dp fallback still gives a visible
        // slide on the first show.
        float  Y=fl_cate_bg.getHeight();
        if (Y<=0){
            Y=DisplayUtil.dp2px(mContext,100);
        }

        ObjectAnimator anim = new ObjectAnimator();
        // Slides the panel down from one panel-height above its resting place to 0 over 300 ms;
        // for a 300 px panel, that is from -300 px to 0.
        anim = ObjectAnimator.ofFloat(fl_cate_bg, "translationY",-Y,0.0f);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                fl_cate_bg.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animator) {

            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.playTogether(anim);
        set.setDuration(300);
        set.start();

    }

    public void startHideAnimation(){

        ObjectAnimator anim = new ObjectAnimator();
        // Always slides up by 100 dp, whatever the panel's measured height. When it finishes, it
        // neither hides the panel nor dismisses the popup.
        anim = ObjectAnimator.ofFloat(fl_cate_bg, "translationY",0.0f,-DisplayUtil.dp2px(mContext,100));
        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                fl_cate_bg.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animator) {

            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.playTogether(anim);
        set.setDuration(300);
        set.start();

    }


}
