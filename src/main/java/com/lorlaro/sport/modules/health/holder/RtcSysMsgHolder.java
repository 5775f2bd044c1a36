/*
 * Binds a system notice row in the call message list, showing the message content in a single text
 * view.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.RtcMsgInfoBean;
import com.lorlaro.sport.utils.StringUtils;

public class RtcSysMsgHolder extends BaseViewHolder<RtcMsgInfoBean> {
    TextView tv_sys;

    public RtcSysMsgHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        tv_sys = $(R.id.tv_sys);
    }

    @Override
    public void setData(RtcMsgInfoBean data, RtcMsgInfoBean prevdata) {
        super.setData(data, prevdata);
        //内容
        if (!StringUtils.isEmpty(data.getContent())) {
            tv_sys.setText(data.getContent());
        } else {
            tv_sys.setText("您已同意医生查看您的个人健康档案");
        }
    }
}
