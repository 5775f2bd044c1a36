/*
 * Binds one chat row in the call message list, picking the avatar by sender, the body by message
 * type, and whether to show a timestamp by comparing with the previous message. setData first
 * hides every optional view and then reveals only those the current type needs, so a recycled
 * holder shows nothing left over from another message type. Taps on the image are forwarded as a
 * bus event carrying the row position and the tapped view.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.health.bean.RtcMsgInfoBean;
import com.lorlaro.sport.modules.health.bean.RtcMsgType;
import com.lorlaro.sport.modules.health.bean.RtcUserType;
import com.lorlaro.sport.modules.health.event.ShowImgPreviewEvent;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.StringUtils;

public class RtcMsgHolder extends BaseViewHolder<RtcMsgInfoBean> {
    RelativeLayout rl_text;
    ImageView iv_rtc_type;
    TextView tv_content;
    ImageView iv_content;
    ImageView iv_head;
    TextView tv_time;

    public RtcMsgHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        rl_text = $(R.id.rl_text);
        iv_rtc_type = $(R.id.iv_rtc_type);
        tv_content = $(R.id.tv_content);
        iv_content = $(R.id.iv_content);
        iv_head = $(R.id.iv_head);
        tv_time = $(R.id.tv_time);
    }

    @Override
    public void setData(RtcMsgInfoBean data, RtcMsgInfoBean prevdata) {
        super.setData(data, prevdata);

        // Resetting all five optional views to GONE up front means the branches below only turn
        // views on; a message whose type is neither text nor image shows just the avatar and
        // possibly the time.
        iv_content.setVisibility(View.GONE);
        tv_content.setVisibility(View.GONE);
        tv_time.setVisibility(View.GONE);
        iv_rtc_type.setVisibility(View.GONE);
        rl_text.setVisibility(View.GONE);
        //头像
        if (StringUtils.parseInt(data.getState()) == RtcUserType.DOC_MSG){//医生
            ImageLoaderUtils.display(getContext(), iv_head, data.getAvatar());
        }else{
            if (StringUtils.isEmpty(data.getHead_img())){//头像为空
                if (CommonUtils.isGirl(data.getSex())) {//默认头像以性别区分
                    iv_head.setImageResource(R.mipmap.image_girl);
                } else {
                    iv_head.setImageResource(R.mipmap.image_boy);
                }
            }else {
                ImageLoaderUtils.display(getContext(), iv_head, data.getHead_img());
            }
        }

        if (StringUtils.parseInt(data.getType()) == RtcMsgType.TEXT_MSG){

            // Text messages show the bubble and the text, with each literal &nbsp; entity replaced
            // by a plain space before display.
            rl_text.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            //内容
            tv_content.setText(data.getContent().replace("&nbsp;", " "));
            //音视通话标识
            int rtc_state = StringUtils.parseInt(data.getRtc_state());
            // An rtc_state of 2 adds the audio-call icon and 4 the video-call icon; any other
            // value leaves the icon hidden from the reset above.
            switch (rtc_state){
                case 2://语音通话
                    iv_rtc_type.setVisibility(View.VISIBLE);
                    iv_rtc_type.setImageResource(R.mipmap.image_audio_rtc);
                    break;
                case 4://视频通话
                    iv_rtc_type.setVisibility(View.VISIBLE);
                    iv_rtc_type.setImageResource(R.mipmap.image_video_rtc);
                    break;
            }

        }else if (StringUtils.parseInt(data.getType()) == RtcMsgType.IMAGE_MSG){

            // Image messages show only the picture view, loaded from getUrl, and the text bubble
            // stays hidden.
            iv_content.setVisibility(View.VISIBLE);
            //图片
            ImageLoaderUtils.display(getContext(), iv_content, data.getUrl());

        }

        //时间
        int prevtime = 0;
        // With no previous message prevtime stays 0, so the first message shows its time whenever
        // its own time is above 300.
        if (prevdata != null){
            prevtime = StringUtils.parseInt(prevdata.getTime());
        }
        int time = StringUtils.parseInt(data.getTime());
        // The timestamp shows only when this message's time is more than 300 past the previous
        // one: previous 1000 and current 1200 differ by 200, so no time is shown; current 1400
        // differs by 400, so the creation time appears.
        if (time - prevtime > 300){
            tv_time.setText(data.getCreate_time());
            tv_time.setVisibility(View.VISIBLE);
        }
        //图片预览
        iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached on every bind whatever the type, but iv_content is
                // visible only for image messages; the event carries the position read at tap time
                // and the clicked view cast to ImageView.
                BusProvider.getBusInstance().post(new ShowImgPreviewEvent(getAdapterPosition(), (ImageView) v));
            }
        });

    }
}
