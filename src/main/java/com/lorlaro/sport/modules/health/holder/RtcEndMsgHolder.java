/*
 * Binds a status row in the call message list, showing the message's creation time and content. It
 * overrides the two-argument setData that also receives the previous message, but ignores
 * prevdata, so every row of this kind shows its time.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.RtcMsgInfoBean;

public class RtcEndMsgHolder extends BaseViewHolder<RtcMsgInfoBean> {
    TextView tv_time;
    TextView tv_state;


    public RtcEndMsgHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        tv_time = $(R.id.tv_time);
        tv_state = $(R.id.tv_state);
    }

    @Override
    public void setData(RtcMsgInfoBean data, RtcMsgInfoBean prevdata) {
        super.setData(data, prevdata);
        tv_time.setText(data.getCreate_time());
        tv_state.setText(data.getContent());
    }
}
