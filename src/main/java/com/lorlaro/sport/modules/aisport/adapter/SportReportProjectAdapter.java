/*
 * Binds each project of a sport task report into a row of item_sport_report_project through
 * BaseQuickAdapter, which calls convert for each row it shows. A project counts as trained when
 * its train_num is non-empty. In that case the not-finished badge is hidden, the time row is
 * shown, and the play icon appears only when a training video URL exists. Tapping the play icon
 * opens VideoActivity with that URL under the video_url extra.
 */
package com.lorlaro.sport.modules.aisport.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.glide.GlideApp;
import com.lorlaro.sport.modules.archive.widget.VideoActivity;
import com.lorlaro.sport.modules.main.vo.response.SportTaskReportBean;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

public class SportReportProjectAdapter extends BaseQuickAdapter<SportTaskReportBean.ProjectInfoBean, BaseViewHolder> {

    public SportReportProjectAdapter(List<SportTaskReportBean.ProjectInfoBean> data, Activity activity) {
        super(R.layout.item_sport_report_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SportTaskReportBean.ProjectInfoBean data) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_project_name = helper.getView(R.id.tv_project_name);
        TextView tv_limit = helper.getView(R.id.tv_limit);
        TextView tv_train_num = helper.getView(R.id.tv_train_num);
        TextView tv_complete_rate = helper.getView(R.id.tv_complete_rate);
        TextView tv_time_str = helper.getView(R.id.tv_time_str);
        ImageView iv_paly = helper.getView(R.id.iv_paly);

        ImageView iv_no_finish = helper.getView(R.id.iv_no_finish);
        LinearLayout ll_time_str = helper.getView(R.id.ll_time_str);
        //封面
        GlideApp.loadImage(data.getIcon(), iv_icon);
        tv_project_name.setText(data.getName());
        // A zero minimum time means a count-only target, shown as the number followed by the unit;
        // for example, a target of 20 with unit u shows "20u". Otherwise both the duration in
        // minutes and the count are spelled out.
        if (data.getTarget_min_time()==0){
            tv_limit.setText(data.getTarget_num()+data.getUnit());
        }else {
            tv_limit.setText("目标："+"时长:" + data.getTarget_min_time() + "分钟，次数:" + data.getTarget_num());
        }
        tv_train_num.setText(data.getTrain_num());
        tv_complete_rate.setText(StringUtils.getAvg(Float.valueOf(data.getComplete_rate())));
        tv_time_str.setText(data.getTime_str());

        // Each branch sets all three visibilities, because a recycled row would otherwise keep the
        // state of the project it showed before.
        if (StringUtils.isNotEmpty(data.getTrain_num())) {
            //完成
            iv_no_finish.setVisibility(View.GONE);
            //视频
            if (StringUtils.isNotEmpty(data.getTrain_video())) {
                iv_paly.setVisibility(View.VISIBLE);
            } else {
                iv_paly.setVisibility(View.GONE);
            }
            ll_time_str.setVisibility(View.VISIBLE);
        } else {
            //没有完成
            iv_no_finish.setVisibility(View.VISIBLE);
            iv_paly.setVisibility(View.GONE);
            ll_time_str.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so that it captures this row's data. The URL is
        // checked again at click time, since the icon is only hidden when there is no video.
        iv_paly.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (StringUtils.isNotEmpty(data.getTrain_video())) {
                    Intent intent = new Intent(getContext(), VideoActivity.class);
                    intent.putExtra("video_url", data.getTrain_video());
                    getContext().startActivity(intent);
                }
            }
        });
    }

}
