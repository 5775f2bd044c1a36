/*
 * Feeds a recycler list of chat messages, choosing one of four row layouts for each item.
 * getViewType reads each bean's state as the view type, and turns a system message whose rtc_state
 * is 6 into the end-message type. OnCreateViewHolder maps that type to a holder class and layout.
 * Binding is handed to the base adapter's OnBindViewHolderWithPreData.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.RtcMsgInfoBean;
import com.lorlaro.sport.modules.health.bean.RtcUserType;
import com.lorlaro.sport.modules.health.holder.RtcEndMsgHolder;
import com.lorlaro.sport.modules.health.holder.RtcMsgHolder;
import com.lorlaro.sport.modules.health.holder.RtcSysMsgHolder;
import com.lorlaro.sport.utils.StringUtils;

public class RtcMsgListAdapter extends RecyclerArrayAdapter<RtcMsgInfoBean> {


    public RtcMsgListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RtcUserType.DOC_MSG) {//对方消息
            return new RtcMsgHolder(parent, R.layout.item_rtc_msg_doc);
        } else if (viewType == RtcUserType.MINE_MSG) {//自己消息
            return new RtcMsgHolder(parent, R.layout.item_rtc_msg_mine);
        } else if (viewType == RtcUserType.SYS_MSG) {//系统消息
            return new RtcSysMsgHolder(parent, R.layout.item_rtc_msg_system);
        } else if (viewType == RtcUserType.END_MSG) {//结束消息
            return new RtcEndMsgHolder(parent, R.layout.item_rtc_msg_end);
        }
        // Any view type not matched above falls back to the other-party message row, so an
        // unexpected state still renders as a normal message.
        return new RtcMsgHolder(parent, R.layout.item_rtc_msg_doc);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        OnBindViewHolderWithPreData(holder, position);
    }

    @Override
    public int getViewType(int position) {
        int viewTypeNow = StringUtils.parseInt(getItem(position).getState());
        // Only system messages are checked for rtc_state 6; a message of any other state that has
        // rtc_state 6 keeps its own type.
        if (viewTypeNow == RtcUserType.SYS_MSG && StringUtils.parseInt(getItem(position).getRtc_state()) == 6) {//结束消息
            viewTypeNow = RtcUserType.END_MSG;
        }
        return viewTypeNow;
    }

}
