/*
 * Binds one comment row for a physical-training item: the author's name and avatar, the time, the
 * like count, the comment text, and a like button whose icon shows whether the current user has
 * already liked it. Tapping the button changes nothing here; it posts an event on the shared bus
 * carrying the row position, and the event's subscriber handles the update.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.health.bean.PhysicalTrainCommentBean;
import com.lorlaro.sport.modules.health.event.PhysicalTrainSupportEvent;
import com.lorlaro.sport.utils.StringUtils;

public class PhysicalTrainCommentViewHolder extends BaseViewHolder<PhysicalTrainCommentBean> {
    ImageView iv_head;
    TextView tv_name;
    TextView tv_time;
    TextView tv_support_num;
    ImageView iv_support;
    TextView tv_comment;

    public PhysicalTrainCommentViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        iv_head = $(R.id.iv_head);
        tv_name = $(R.id.tv_name);
        tv_time = $(R.id.tv_time);
        tv_support_num = $(R.id.tv_support_num);
        iv_support = $(R.id.iv_support);
        tv_comment = $(R.id.tv_comment);
    }

    @Override
    public void setData(PhysicalTrainCommentBean data) {
        super.setData(data);

        tv_name.setText(data.getStudent_name());
        // dontAnimate stops Glide from fading the avatar in, and error shows the default head
        // image when the load fails.
        Glide.with(getContext()).load(data.getStudent_head_img())
                .asBitmap()
                .dontAnimate()
                .error(R.mipmap.head_default)
                .into(iv_head);
        tv_time.setText(data.getCreate_time());
        tv_support_num.setText(data.getLikes_num());
        tv_comment.setText(data.getContent());

        // Only an is_likes value that parses to 1 picks the liked icon; any other value, including
        // 0, shows the unliked one, and both branches set it so a reused holder never keeps the
        // previous row's icon.
        if (StringUtils.parseInt(data.getIs_likes()) == 1){//已经点赞
            iv_support.setBackgroundResource(R.mipmap.image_p_dianzan);
        }else{
            iv_support.setBackgroundResource(R.mipmap.image_p_meidianzan);
        }
        // getAdapterPosition is read when the tap happens, not at bind time, so the event names
        // the row's current position even if items were inserted or removed after binding.
        iv_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                BusProvider.getBusInstance().post(new PhysicalTrainSupportEvent(getAdapterPosition()));
            }
        });
    }
}
