/*
 * Binds a training course entry on the home list: first-row view visibility, learner count with a
 * 人 suffix, name, duration, the cover shown both sharp and blurred, and a click that opens
 * JizhuXunlianActivity with the entry id. The cover goes through a single Glide SimpleTarget kept
 * in coverTarget. It is cleared before each rebind so that a load started for an earlier item
 * cannot land in this row once it has been recycled.
 */
package com.lorlaro.sport.modules.main.holder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.activity.JizhuXunlianActivity;
import com.lorlaro.sport.modules.main.beans.JizhuXunlianHomeBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.zhouwei.blurlibrary.EasyBlur;

public class JizhuXunlianViewHolder extends BaseViewHolder<JizhuXunlianHomeBean> {

    View view= $(R.id.view);
    ImageView iv_xunlian_mohu=$(R.id.iv_xunlian_mohu);
    ImageView iv_xunlian=$(R.id.iv_xunlian);
    RelativeLayout rl_item = $(R.id.rl_item);
    TextView tv_num = $(R.id.tv_num);
    TextView tv_xunlian = $(R.id.tv_xunlian);
    TextView tv_time=$(R.id.tv_time);
    /**
     * Holds the Glide target of this holder's latest cover request, so the next setData can cancel
     * it. It is null until the first bind.
     */
    SimpleTarget<Bitmap> coverTarget;

    public JizhuXunlianViewHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(final JizhuXunlianHomeBean data) {
        super.setData(data);
        // Visibility is set in both branches because a recycled holder keeps the previous row's
        // state.
        if (getAdapterPosition()==0){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
        // The learner count is formatted with false as the second argument, and 人 is appended
        // after formatting.
        tv_num.setText(CommonUtils.formatNum(data.getStudent_num(), false)+"人");
        tv_xunlian.setText(data.getName());
        tv_time.setText(CommonUtils.paserSecond2(StringUtils.parseInt(data.getTime())));

        //磨皮效果
        if (coverTarget != null) {
            // Clearing the old target cancels its pending request. Without this, a slow download
            // for a previous item could finish later and overwrite both images of the current row.
            Glide.clear(coverTarget);
        }
        Glide.with(getContext())
            .load(data.getCover())
                .asBitmap()
                .dontAnimate()
          .into(coverTarget = new SimpleTarget<Bitmap>() {
              @Override
              public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                  iv_xunlian.setImageBitmap(resource);
                  // One decoded bitmap feeds both views: it is shown sharp in iv_xunlian and
                  // handed to EasyBlur with radius 10, scale 4 and FAST_BLUR, whose output fills
                  // iv_xunlian_mohu. One download serves both images.
                  Bitmap blurredBitmap = EasyBlur.with(getContext())
                          .bitmap(resource)
                          .radius(10)
                          .scale(4)
                          .policy(EasyBlur.BlurPolicy.FAST_BLUR)
                          .blur();
                  iv_xunlian_mohu.setImageBitmap(blurredBitmap);
              }
          });
        // A new listener is set on every bind, so each click uses the data captured for the
        // current item, not an earlier one.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开始集注训练
                Intent intent=new Intent(getContext(), JizhuXunlianActivity.class);
                // The id is stored as an int extra under the key id, converted from the bean's
                // string id with StringUtils.parseInt.
                intent.putExtra("id", StringUtils.parseInt(data.getId()));
                getContext().startActivity(intent);
            }
        });
    }
}
