/*
 * Renders one entry of an account list in three modes chosen by data.type: 0 is a normal account
 * row, 1 is an add-account row, and 2 is an edit row with a delete icon. The bean flags
 * need_show_del_animation and need_show_hide_del_animation decide whether entering or leaving edit
 * mode is animated. The show animation slides the background in from the left. The hide animation
 * widens and shifts the delete icon's margins before hiding it. The current user, found by
 * comparing AppContext.getUserId_2 with the parsed uid, gets the selection mark, and its delete
 * icon is invisible and ignores clicks. Deleting any other account posts a DelAccountEvent on the
 * bus.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.personal.beans.AccountBean;
import com.lorlaro.sport.modules.personal.event.DelAccountEvent;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.StringUtils;

public class AccountManageViewHolder extends BaseViewHolder<AccountBean> {


    /**
     * Background container that the show animation translates horizontally.
     */
    RelativeLayout rl_bg = $(R.id.rl_bg);//正常bg
    ImageView iv_select = $(R.id.iv_select);
    ImageView iv_head = $(R.id.iv_head);
    TextView tv_name = $(R.id.tv_name);
    TextView tv_account = $(R.id.tv_account);
    ImageView iv_del = $(R.id.iv_del);

    ImageView iv_add_account = $(R.id.iv_add_account);
    TextView tv_add_account = $(R.id.tv_add_account);

    /**
     * Holds 37 dp converted to pixels; it is the distance the show animation slides rl_bg.
     */
    int dp_57 = DisplayUtil.dp2px(getContext(), 37);
    /**
     * These three pixel values drive the delete icon's margins in the hide animation. The right
     * margin rests at dp_15 and grows by dp_5, and the left margin moves from 0 to minus dp_42.
     */
    int dp_42 = DisplayUtil.dp2px(getContext(), 42);
    int dp_15 = DisplayUtil.dp2px(getContext(), 15);
    int dp_5 = DisplayUtil.dp2px(getContext(), 5);

    public AccountManageViewHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(final AccountBean data) {
        super.setData(data);

        // Only the logged-in account shows the selection mark; type 2 hides the mark again further
        // down.
        if (AppContext.getUserId_2() == StringUtils.parseInt(data.uid)) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
        }
        if (data.type == 0) {
            iv_head.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            tv_account.setVisibility(View.VISIBLE);
            iv_add_account.setVisibility(View.GONE);
            tv_add_account.setVisibility(View.GONE);

            // When the flag is set, the delete icon is animated out instead of being hidden at
            // once.
            if (data.need_show_hide_del_animation) {
                startHideDelAnimation(data);
            } else {
                iv_del.setVisibility(View.GONE);
            }

        } else if (data.type == 1) {
            iv_add_account.setVisibility(View.VISIBLE);
            tv_add_account.setVisibility(View.VISIBLE);
            iv_head.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            tv_account.setVisibility(View.GONE);
            iv_del.setVisibility(View.GONE);

        } else if (data.type == 2) {

            // In edit mode the icon is either slid in by the animation or shown directly, and it
            // stays invisible for the current user.
            if (data.need_show_del_animation) {
                startShowDelAnimation(data);
            } else {
                if (AppContext.getUserId_2() == StringUtils.parseInt(data.uid)) {
                    iv_del.setVisibility(View.INVISIBLE);
                } else {
                    iv_del.setVisibility(View.VISIBLE);
                }
            }

            iv_select.setVisibility(View.GONE);
            iv_add_account.setVisibility(View.GONE);
            tv_add_account.setVisibility(View.GONE);
            iv_head.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            tv_account.setVisibility(View.VISIBLE);
        }


        // Avatar, name and account are filled for every type, including type 1 where those views
        // are hidden. A null name or account falls back to empty text.
        ImageLoaderUtils.displayPhotoByGlide(getContext(), data.head_image, "0", iv_head);
        tv_name.setText(data.name == null ? "" : data.name);
        tv_account.setText(data.account != null ? data.account : "");


        // The listener is re-registered on each bind with the current bean. The uid check repeats
        // the invisibility rule, so even a click on a hidden icon never deletes the current
        // account.
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.getUserId_2() != StringUtils.parseInt(data.uid)) {
                    BusProvider.getBusInstance().post(new DelAccountEvent(data));
                }

            }
        });

    }

    /**
     * Animates a value from 0 to 1 over 500 ms. At the start, rl_bg snaps to minus dp_57 and the
     * delete icon is revealed. Each update then sets the translation to dp_57 times v minus dp_57.
     * For example, with dp_57 at 100 px, v of 0.5 gives minus 50 px, and the row ends back at 0.
     */
    private void startShowDelAnimation(final AccountBean data) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rl_bg.setTranslationX(-dp_57);
                if (AppContext.getUserId_2() == StringUtils.parseInt(data.uid)) {
                    iv_del.setVisibility(View.INVISIBLE);
                } else {
                    iv_del.setVisibility(View.VISIBLE);
                }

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
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float v = (float) animator.getAnimatedValue();
                rl_bg.setTranslationX(dp_57 * v - dp_57);
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }


    /**
     * Over 500 ms the icon's right margin grows from dp_15 to dp_15 plus dp_5, and its left margin
     * goes from 0 to minus dp_42. For example, at 3 px per dp and v of 0.5, the right margin is 52
     * px and the left margin is minus 63 px. At the end the icon is GONE and its margins reset to
     * dp_15 and 0, so the next bind starts from rest.
     */
    private void startHideDelAnimation(final AccountBean data) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                if (AppContext.getUserId_2() == StringUtils.parseInt(data.uid)) {
                    iv_del.setVisibility(View.INVISIBLE);
                } else {
                    iv_del.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                iv_del.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_del.getLayoutParams();
                layoutParams.rightMargin = dp_15;
                layoutParams.leftMargin = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float v = (float) animator.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_del.getLayoutParams();
                layoutParams.rightMargin = (int) (dp_15 + dp_5 * v);
                layoutParams.leftMargin = (int) (-dp_42 * v);
                // Editing the LayoutParams fields in place does not relayout by itself, so the
                // change is only applied through this request.
                iv_del.requestLayout();
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

}
