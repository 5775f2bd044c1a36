/*
 * Binds one music comment. The text, author name and creation time are set as given, and loading
 * the avatar is handed to CommonUtils.load_head. The time string is shown without formatting, so
 * it appears in whatever form the bean carries.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.MusicCommentBean;
import com.lorlaro.sport.utils.CommonUtils;

public class MusicCommentHolder extends BaseViewHolder<MusicCommentBean> {
    ImageView iv_head = $(R.id.iv_head);
    TextView tv_comment = $(R.id.tv_comment);
    TextView tv_time = $(R.id.tv_time);
    TextView tv_name = $(R.id.tv_name);

    public MusicCommentHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(MusicCommentBean data) {
        super.setData(data);
        tv_comment.setText(data.getComment());
        tv_name.setText(data.getStudent_name());
        tv_time.setText(data.getCreate_time());
        CommonUtils.load_head(getContext(),data.getHead_img(),iv_head);
    }
}
