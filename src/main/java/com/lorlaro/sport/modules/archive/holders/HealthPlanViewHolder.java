/*
 * Binds one health-plan card in a list, styling it by the row's adapter position. Positions 0
 * through 3 each get their own label text, icons, background, status colours and shadow. The bean
 * supplies the medal, the linked article, the reminder flag, today's completion flag, the
 * last-done text and, at position 0, a distance. setData first fills the parts every card shares,
 * then runs the position branch, then attaches click listeners. The listeners handle nothing here:
 * each posts an event on the shared bus carrying the row's position, and whichever component
 * subscribes decides what happens.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.OrderFilterImageView;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.archive.beans.HealthPlanBean;
import com.lorlaro.sport.modules.archive.event.SetNoticeClickEvent;
import com.lorlaro.sport.modules.health.event.ClickNewInHealthPlanEvent;
import com.lorlaro.sport.modules.health.event.HealthPlanClickEvent;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.StringUtils;

public class HealthPlanViewHolder extends BaseViewHolder<HealthPlanBean> {

    RelativeLayout rl_color;
    RelativeLayout rl_news;
    ImageView iv_bg;
    ImageView iv_paihang;
    TextView tv_time;
    TextView tv_tag;
    View zhanwei;

    ImageView iv_start;
    TextView tv_km;
    TextView tv_km_unit;
    TextView tv_plan_name;
    LinearLayout ll_status;
    ImageView iv_status;
    TextView tv_status;
    OrderFilterImageView iv_order;
    TextView tv_title;
    TextView tv_content;
    ImageView iv_notice;
    SimpleDraweeView image;

    /**
     * setData writes to every one of these fields without checking for null, so each id must exist
     * in the layout this holder is built with.
     */
    public HealthPlanViewHolder(ViewGroup parent,int viewType) {
        super(parent,viewType);
        rl_color = $(R.id.rl_color);
        rl_news = $(R.id.rl_news);
        iv_bg= $(R.id.iv_bg);
        iv_paihang= $(R.id.iv_paihang);
        tv_time= $(R.id.tv_time);
        tv_tag= $(R.id.tv_tag);
        zhanwei= $(R.id.zhanwei);

        iv_start= $(R.id.iv_start);
        tv_km= $(R.id.tv_km);
        tv_km_unit= $(R.id.tv_km_unit);
        tv_plan_name= $(R.id.tv_plan_name);
        ll_status= $(R.id.ll_status);
        iv_status= $(R.id.iv_status);
        tv_status= $(R.id.tv_status);
        iv_order= $(R.id.iv_order);
        tv_title= $(R.id.tv_title);
        tv_content= $(R.id.tv_content);
        image= $(R.id.image);
        iv_notice= $(R.id.iv_notice);
    }

    @Override
    public void setData(HealthPlanBean bean) {
        super.setData(bean);

        // The medal image is loaded with a placeholder first, then the bean's medal status is
        // handed to the custom image view.
        ImageLoaderUtils.loadOrderWithPlaceholder(getContext(),bean.getMedal_img(),iv_order);

        iv_order.setMedal_status(bean.getMedal_status());

        tv_title.setText(bean.getBaike_article().getTitle());
        tv_content.setText(bean.getBaike_article().getSubtitle());
        // The article image URL is parsed once and used by both branches below. GIF detection
        // looks only at the file suffix, compared in lower case, so "x.GIF" also matches.
        Uri uri = Uri.parse(bean.getBaike_article().getImg());
        if(bean.getBaike_article().getImg().toLowerCase().endsWith(".gif")){
            // GIFs get a Fresco controller with auto-play turned on so the animation runs; other
            // images go straight through setImageURI.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            image.setController(controller);
        }else
            image.setImageURI(uri);

        // A set_notice of 0 shows the not-set icon at any position. Otherwise the icon is picked
        // by position, and a row beyond position 3 with a reminder set keeps whatever background
        // iv_notice already had.
        if(bean.getSet_notice()==0){
            iv_notice.setBackgroundResource(R.mipmap.image_not_set_time);
        }else if(getAdapterPosition()==0){
            iv_notice.setBackgroundResource(R.mipmap.image_set_run_time);
        }else if(getAdapterPosition()==1){
            iv_notice.setBackgroundResource(R.mipmap.image_set_eye_time);
        }else if(getAdapterPosition()==2){
            iv_notice.setBackgroundResource(R.mipmap.image_set_tooth_time);
        }else if(getAdapterPosition()==3){
            iv_notice.setBackgroundResource(R.mipmap.image_set_relax_time);
        }

        // Visibility depends only on whether last_done is empty. The position branches below still
        // write the prefixed text, so the label is filled even when hidden.
        if(StringUtils.isEmpty(bean.getLast_done()))
            tv_time.setVisibility(View.GONE);
        else
            tv_time.setVisibility(View.VISIBLE);

        // Each branch writes the full set of themed properties because holders are recycled
        // between positions, and a property a branch leaves out keeps the value from the
        // previously bound row. Position 0 is the only one that shows distance, the only one that
        // hides rl_news and zhanwei, and the only one that leaves tv_tag untouched. Positions
        // outside 0–3 get none of this styling.
        if(getAdapterPosition()==0){
            // A today_done of 0 means not done. Every position then uses the same red background,
            // red text colour and image_not_run icon, and only the wording differs. Any other
            // value switches to the position's own colour and done icon.
            if(bean.getToday_done()==0){
                ll_status.setBackgroundResource(R.drawable.gj_bg_radiu_8_red);
                tv_status.setText("今日未运动");
                tv_status.setTextColor(Color.parseColor("#ffff6a6a"));
                iv_status.setBackgroundResource(R.mipmap.image_not_run);
            }else {
                tv_status.setText("今日已运动");
                tv_status.setTextColor(Color.parseColor("#00CEAB"));
                iv_status.setBackgroundResource(R.mipmap.image_run_done);
                ll_status.setBackgroundResource(R.drawable.gj_bg_radiu_8_run);
            }

            tv_time.setText("上次运动："+bean.getLast_done());
            tv_plan_name.setText("运动时刻");
            tv_km.setVisibility(View.VISIBLE);
            // Distance is shown exactly as the bean returns it, with the unit in a separate view.
            // Both views are visible only in this branch and hidden in the others.
            tv_km.setText(bean.getDistance());
            tv_km_unit.setVisibility(View.VISIBLE);
            iv_start.setBackgroundResource(R.mipmap.image_start_run);
            iv_paihang.setBackgroundResource(R.mipmap.image_run_paihang);
            iv_bg.setImageResource(R.mipmap.paobu_item_bg);

            rl_news.setVisibility(View.GONE);
            zhanwei.setVisibility(View.GONE);
            tv_time.setTextColor(Color.parseColor("#00CEAB"));

            // The same shadow call appears in every branch, with 8 dp and 5 dp converted to pixels
            // and only the two colours changing. Here the shadow colour has alpha 00 in #AARRGGBB
            // form, so it is fully transparent, unlike the 0x50 alpha the other positions use.
            ShadowDrawable.setShadowDrawable(rl_color,Color.parseColor("#D4F2ED"), DisplayUtil.dp2px(getContext(),8),
                    Color.parseColor("#003F3F3F"),DisplayUtil.dp2px(getContext(),5),0,5);

        }else if(getAdapterPosition()==1){
            if(bean.getToday_done()==0){
                ll_status.setBackgroundResource(R.drawable.gj_bg_radiu_8_red);
                tv_status.setText("今日未护眼");
                tv_status.setTextColor(Color.parseColor("#ffff6a6a"));
                iv_status.setBackgroundResource(R.mipmap.image_not_run);
            }else {
                tv_status.setText("今日已护眼");
                tv_status.setTextColor(Color.parseColor("#408CFF"));
                iv_status.setBackgroundResource(R.mipmap.image_today_eye_done);
                ll_status.setBackgroundResource(R.drawable.gj_bg_radiu_8_eye);
            }

            tv_time.setText("上次护眼："+bean.getLast_done());
            tv_plan_name.setText("护眼时刻");
            tv_km.setVisibility(View.GONE);
            tv_km_unit.setVisibility(View.GONE);
            iv_start.setBackgroundResource(R.mipmap.image_start_eye);
            iv_paihang.setBackgroundResource(R.mipmap.image_eye_paihang);
            iv_bg.setImageResource(R.mipmap.paobu_item_eye);

            rl_news.setVisibility(View.VISIBLE);
            zhanwei.setVisibility(View.VISIBLE);
            tv_time.setTextColor(Color.parseColor("#408CFF"));

            tv_tag.setTextColor(Color.parseColor("#4894FF"));
            tv_tag.setBackgroundResource(R.drawable.bg_4_huyan_tag);

            ShadowDrawable.setShadowDrawable(rl_color,Color.parseColor("#E0ECFF"), DisplayUtil.dp2px(getContext(),8),
                    Color.parseColor("#50A6A6A6"),DisplayUtil.dp2px(getContext(),5),0,5);

        }else if(getAdapterPosition()==2){
            if(bean.getToday_done()==0){
                ll_status.setBackgroundResource(R.drawable.gj_bg_radiu_8_red);
                tv_status.setText("今日未护齿");
                tv_status.setTextColor(Color.parseColor("#ffff6a6a"));
                iv_status.setBackgroundResource(R.mipmap.image_not_run);
            }else {
                tv_status.setText("今日已护齿");
                tv_status.setTextColor(Color.parseColor("#5E65FF"));
                iv_status.setBackgroundResource(R.mipmap.image_today_tooth_done);
                ll_status.setBackgroundResource(R.drawable.gj_bg_radiu_8_tooth);
            }
            tv_time.setText("上次护齿："+bean.getLast_done());
            tv_plan_name.setText("护齿时刻");
            tv_km.setVisibility(View.GONE);
            tv_km_unit.setVisibility(View.GONE);
            iv_start.setBackgroundResource(R.mipmap.image_start_ya);
            iv_paihang.setBackgroundResource(R.mipmap.image_ya_paihang);
            iv_bg.setImageResource(R.mipmap.paobu_item_shuaya);

            rl_news.setVisibility(View.VISIBLE);
            zhanwei.setVisibility(View.VISIBLE);
            tv_time.setTextColor(Color.parseColor("#5E65FF"));

            tv_tag.setTextColor(Color.parseColor("#6A72FF"));
            tv_tag.setBackgroundResource(R.drawable.bg_4_ya_tag);

            ShadowDrawable.setShadowDrawable(rl_color,Color.parseColor("#DEDFFF"), DisplayUtil.dp2px(getContext(),8),
                    Color.parseColor("#50A6A6A6"),DisplayUtil.dp2px(getContext(),5),0,5);
        }else if(getAdapterPosition()==3){
            if(bean.getToday_done()==0){
                ll_status.setBackgroundResource(R.drawable.gj_bg_radiu_8_red);
                tv_status.setText("今日未放松");
                tv_status.setTextColor(Color.parseColor("#ffff6a6a"));
                iv_status.setBackgroundResource(R.mipmap.image_not_run);
            }else {
                tv_status.setText("今日已放松");
                tv_status.setTextColor(Color.parseColor("#00BA7B"));
                iv_status.setBackgroundResource(R.mipmap.image_today_relax_done);
                ll_status.setBackgroundResource(R.drawable.gj_bg_radiu_8_relax);
            }
            tv_time.setText("上次放松："+bean.getLast_done());
            tv_plan_name.setText("放松时刻");
            tv_km.setVisibility(View.GONE);
            tv_km_unit.setVisibility(View.GONE);
            iv_start.setBackgroundResource(R.mipmap.image_start_relax);
            iv_paihang.setBackgroundResource(R.mipmap.image_relax_paihang);
            iv_bg.setImageResource(R.mipmap.paobu_item_relax);

            rl_news.setVisibility(View.VISIBLE);
            zhanwei.setVisibility(View.VISIBLE);
            tv_time.setTextColor(Color.parseColor("#00BA7B"));

            tv_tag.setTextColor(Color.parseColor("#00D890"));
            tv_tag.setBackgroundResource(R.drawable.bg_4_relax_tag);

            ShadowDrawable.setShadowDrawable(rl_color,Color.parseColor("#D9FFEB"), DisplayUtil.dp2px(getContext(),8),
                    Color.parseColor("#50A6A6A6"),DisplayUtil.dp2px(getContext(),5),0,5);
        }

        // Listeners are replaced on every bind. getAdapterPosition is read when the click happens,
        // not at bind time, so the event carries the row's current position even if items moved
        // after binding.
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument tells subscribers which button fired: 1 for iv_start and 2
                // for iv_paihang below.
                BusProvider.getBusInstance().post(new HealthPlanClickEvent(1,getAdapterPosition()));
            }
        });
        iv_paihang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusProvider.getBusInstance().post(new HealthPlanClickEvent(2,getAdapterPosition()));
            }
        });

        iv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusProvider.getBusInstance().post(new SetNoticeClickEvent(getAdapterPosition()));
            }
        });

        rl_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusProvider.getBusInstance().post(new ClickNewInHealthPlanEvent(getAdapterPosition()));
            }
        });
    }
}
