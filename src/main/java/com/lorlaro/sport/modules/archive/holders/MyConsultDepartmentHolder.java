/*
 * Binds one consultation record to a list row. It loads the expert's avatar and fills the name,
 * time, tip, department and self-info text. It then styles the action button and the status badge
 * from the record's state. The mode decides whether the condition-details line or the
 * call-duration line is visible, so exactly one of the two shows. Taps on the card go to the
 * OnItemClick passed at construction, together with the holder's adapter position.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.MyConsultDepartmentBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

public class MyConsultDepartmentHolder extends BaseViewHolder<MyConsultDepartmentBean> {
    LinearLayout rl_bg = $(R.id.rl_bg);
    ImageView head_img =$(R.id.head_img);
    TextView tv_name = $(R.id.tv_name);
    TextView tv_time = $(R.id.tv_time);
    TextView tv_type = $(R.id.tv_type);
    RoundTextView tv_zixun_status = $(R.id.tv_zixun_status);
    TextView tv_status = $(R.id.tv_status);
    TextView tv_department = $(R.id.tv_department);
    TextView tv_content = $(R.id.tv_content);
    TextView tv_rtc_time = $(R.id.tv_rtc_time);

    TextView tv_jiaose = $(R.id.tv_jiaose);
    ImageView gif_imageview =$(R.id.gif_imageview);
    /**
     * Callback supplied by the constructor. The click listener calls it without a null check, so
     * callers must pass a non-null instance.
     */
    OnItemClick onItemClick;

    public MyConsultDepartmentHolder(ViewGroup parent, int itemType, OnItemClick onItemClick) {
        super(parent, itemType);
        this.onItemClick = onItemClick;
    }


    @Override
    public void setData(final MyConsultDepartmentBean data) {
        super.setData(data);
        CommonUtils.load_head(getContext(),data.getAvatar(),head_img);
        // The animated indicator is shown and started only when isShow_red() is true. The cast
        // requires the ImageView's drawable to be an AnimationDrawable, or it throws
        // ClassCastException.
        if (data.isShow_red()) {
            gif_imageview.setVisibility(View.VISIBLE);

            AnimationDrawable animationDrawable = (AnimationDrawable) gif_imageview.getDrawable();        animationDrawable.start();

        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift. Stopping the animation keeps a reused row from animating with data that does
            // not ask for it.
            gif_imageview.setVisibility(View.INVISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) gif_imageview.getDrawable();        animationDrawable.stop();
        }
        tv_jiaose.setText(data.getSelf_info());

        tv_name.setText(data.getExpert_name());

        tv_time.setText(data.getCreate_time());
        tv_type.setText(data.getTip());
        tv_department.setText(data.getDepart_name());
        // The label "病情详情：" is five characters long, so the 0..5 range passed covers exactly the
        // label and not the content after it.
        CommonUtils.setTextColor("病情详情：" + data.getContent(),tv_content,0,5, Color.parseColor("#959595"));
         // "通话时长：" is also five characters, so the same 0..5 range covers only the label.
         CommonUtils.setTextColor("通话时长：" + data.getOnline_time(),tv_rtc_time,0,5, Color.parseColor("#959595"));

        // State 2 gives the filled blue button and the orange in-progress badge. Every other state
        // value falls to the light button and the finished badge.
        if (StringUtils.parseInt(data.getState())==2) {
            tv_zixun_status.setText("继续沟通");
            tv_zixun_status.setBoradColor(Color.parseColor("#3A61FF"),1);
            tv_zixun_status.setTextColor(Color.parseColor("#ffffff"));
            tv_zixun_status.setBackgroungColor(Color.parseColor("#3A61FF"));

            tv_status.setText("咨询中");
            tv_status.setBackgroundResource(R.drawable.gj_bg_zixunzhong);
            tv_status.setTextColor(Color.parseColor("#FFA800"));
        } else {
            tv_zixun_status.setText("查看详情");
            tv_zixun_status.setBoradColor(Color.parseColor("#EBEFFF"),1);
            tv_zixun_status.setTextColor(Color.parseColor("#3A61FF"));
            tv_zixun_status.setBackgroungColor(Color.parseColor("#EBEFFF"));

            tv_status.setText("已完成");
            tv_status.setBackgroundResource(R.drawable.gj_bg_zixunzhong_end);
            tv_status.setTextColor(Color.parseColor("#3A61FF"));
        }

        // Mode 3 shows the content line and hides the call duration; any other mode does the
        // reverse.
        if (StringUtils.parseInt(data.getMode()) == 3) {
            tv_rtc_time.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_rtc_time.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
        }
        ShadowDrawable.setShadowDrawable(rl_bg, Color.parseColor("#ffffff"),DisplayUtil.dp2px(getContext(),5), Color.parseColor("#33626262"),DisplayUtil.dp2px(getContext(),5),0,0);
        // A new listener replaces the previous one on each bind. getAdapterPosition() is read at
        // click time, so it reflects the row's current position rather than its position at bind
        // time.
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.itemClick(getAdapterPosition());
            }
        });
    }

    /**
     * Receives the adapter position of the tapped card.
     */
    public interface OnItemClick {
        void itemClick(int position);
    }
}
