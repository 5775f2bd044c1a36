/*
 * Binds one sport-test project row and starts either the test or playback of a recorded training
 * video. setData paints the name, the colored background and icon, the target text, the result and
 * the reach rate. It then picks the button label from whether a training video exists and shows
 * upload progress in place of the play icon while an upload runs. The record_id from the
 * constructor is attached, together with the project itself, to the activity that the start button
 * opens, so that activity knows which task record the test belongs to.
 */
package com.lorlaro.sport.modules.aisport.holders;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.ProjectType;
import com.lorlaro.sport.common.glide.GlideApp;
import com.lorlaro.sport.common.views.RoundAngleRelativeLayout;
import com.lorlaro.sport.common.views.aisport.CircleProgressRadiusBar;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.aisport.ProjectAiActivity;
import com.lorlaro.sport.modules.aisport.ProjectAiLandscapeActivity;
import com.lorlaro.sport.modules.archive.widget.VideoActivity;
import com.lorlaro.sport.modules.main.vo.response.SportTaskProjectResponse;
import com.lorlaro.sport.utils.StringUtils;

public class SportProjectViewHolder extends BaseViewHolder<SportTaskProjectResponse> {

    /**
     * Id of the task record that this project belongs to. It is set once per holder and sent to
     * the test activity on every start tap.
     */
    String record_id;
    LayoutInflater mInflater;

    RoundAngleRelativeLayout rl_bg = (RoundAngleRelativeLayout) $(R.id.rl_bg);
    TextView tv_name = (TextView) $(R.id.tv_name);
    ImageView iv_icon = (ImageView) $(R.id.iv_icon);
    ImageView iv_bg = (ImageView) $(R.id.iv_bg);
    TextView tv_limit = (TextView) $(R.id.tv_limit);
    TextView tv_init_result = (TextView) $(R.id.tv_init_result);
    CircleProgressRadiusBar pb_upload = (CircleProgressRadiusBar) $(R.id.pb_upload);
    TextView tv_upload = (TextView) $(R.id.tv_upload);
    ImageView iv_paly = (ImageView) $(R.id.iv_paly);
    TextView tv_sport_start = (TextView) $(R.id.tv_sport_start);
    TextView tv_reach_rate = (TextView) $(R.id.tv_reach_rate);

    public SportProjectViewHolder(ViewGroup parent, int i, String record_id) {
        super(parent, i);
        this.record_id = record_id;
        mInflater = LayoutInflater.from(getContext());
    }

    @Override
    public void setData(final SportTaskProjectResponse project) {
        super.setData(project);

        tv_name.setText(project.getName());
        // Color.parseColor throws IllegalArgumentException when the color string is missing or
        // malformed, so bg_info must carry a valid color such as "#RRGGBB".
        iv_bg.setBackgroundColor(Color.parseColor(project.getBg_info().getColor()));
        GlideApp.loadImage(project.getBg_info().getIcon(),iv_icon);
        // A limit of exactly "0分钟" means there is no time target, so only the count and its unit
        // are shown, for example "20次". Otherwise both the duration and the count appear.
        if (project.getLimit_min().equals("0分钟")) {
            tv_limit.setText(project.getTarget_num() + project.getUnit());
        } else {
            tv_limit.setText("时长:" + project.getLimit_min() + "，次数:" + project.getTarget_num());
        }
        // Concatenating with "" makes the argument a String, so setText always treats it as text
        // and never as a resource id.
        tv_init_result.setText("" + project.getInit_result());
        // Float.valueOf throws NumberFormatException if reach_rate is not numeric text.
        tv_reach_rate.setText(StringUtils.getAvg(Float.valueOf(project.getReach_rate())));
       // A recorded training video means the project was already tested once, so the button reads
       // "retest" instead of "start test".
       if(StringUtils.isNotEmpty(project.getTrain_video())){
           iv_paly.setVisibility(View.VISIBLE);
           tv_sport_start.setText("重新测试");
       }else{
           iv_paly.setVisibility(View.GONE);
           tv_sport_start.setText("开始测试");
       }
        tv_sport_start.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent;
                // The project type decides whether the landscape or the portrait test activity is
                // launched. Both receive the same two extras.
                if (ProjectType.isProjectAiLandscape(project.getProject_type())) {
                    intent = new Intent(getContext(), ProjectAiLandscapeActivity.class);
                } else {
                    intent = new Intent(getContext(), ProjectAiActivity.class);
                }
                intent.putExtra("SportTaskProjectResponse", project);
                intent.putExtra("record_id", record_id);
                getContext().startActivity(intent);
            }
        });
        // Upload state 1 means an upload is in progress. The progress ring and its label replace
        // the play icon whatever the check above decided. In any other state the play icon again
        // depends only on the video.
        if(project.getUploadState() == 1){
            tv_upload.setVisibility(View.VISIBLE);
            pb_upload.setVisibility(View.VISIBLE);
            iv_paly.setVisibility(View.GONE);
            pb_upload.setProgress(project.getUploadProgress());
        }else{
            tv_upload.setVisibility(View.GONE);
            pb_upload.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(project.getTrain_video())) {
                iv_paly.setVisibility(View.VISIBLE);
            } else {
                iv_paly.setVisibility(View.GONE);
            }
        }

        iv_paly.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (StringUtils.isNotEmpty(project.getTrain_video())) {
                    Intent intent = new Intent(getContext(), VideoActivity.class);
                    intent.putExtra("video_url", project.getTrain_video());
                    getContext().startActivity(intent);
                }
            }
        });
    }

}
