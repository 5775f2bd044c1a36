/*
 * Plays a series of training videos passed in through the intent bundle, one after another in a
 * single player, with a horizontal list that highlights the current video. The video URLs go into
 * an ordered index-keyed map that is handed to the player once, and later switches only pass the
 * new index to the player. When the last video finishes, the presenter sends a completion request;
 * a success result posts an event, opens the end screen and closes this one. Pressing back outside
 * fullscreen pauses playback and shows a confirm dialog: OK resumes and cancel closes. Device
 * orientation readings move the player in and out of fullscreen while it is playing or paused.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirmInPlay;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.common.views.jzvd.JZBottomVisibilityInterface;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayer;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerManager;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerStandard;
import com.lorlaro.sport.common.views.jzvd.ScreenRotateUtils;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.health.bean.JizhuxunlianBean;
import com.lorlaro.sport.modules.health.bean.JizhuxunlianDetailBean;
import com.lorlaro.sport.modules.health.event.CompleteXunlianVideoEvent;
import com.lorlaro.sport.modules.health.iview.JIzhuxunlianCompleteView;
import com.lorlaro.sport.modules.health.presenter.JizhuxunllianCompletePresenter;
import com.lorlaro.sport.modules.health.request.JizhuxunllianCompleteRequest;
import com.lorlaro.sport.modules.main.adapter.JizhuXunlianPlayAdapter;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class JizhuXunlianPlayActivity extends StuBaseActivity implements ScreenRotateUtils.OrientationChangeListener , OnClickCancleListener , OnClickOkListener , JIzhuxunlianCompleteView {

    @BindView(R.id.view_status)
    View view_status ;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.jz_video)
    JZVideoPlayerStandard jz_video ;

    @BindView(R.id.xunlian_list)
    RecyclerView xunlian_list ;

    @BindView(R.id.tv_xunlian_name)
    TextView tv_xunlian_name ;

    @BindView(R.id.tv_xunlian_content)
    TextView tv_xunlian_content ;

    /**
     * Raw record id from the bundle; initData parses it into completeRequest, which is sent only
     * after the last video completes.
     */
    String record_id ;

    JizhuxunllianCompleteRequest completeRequest;

    /**
     * Position of the playing video, shared by xunlianBeans, the adapter rows and the map keys;
     * the completion and click handlers both move it.
     */
    int cur_play_index = 0 ;

    /**
     * Keys are "0", "1", … in list order, mapped to each video URL, so an index given to the
     * player picks the matching entry; three videos give {"0":a, "1":b, "2":c}.
     */
    LinkedHashMap map = new LinkedHashMap() ;

    JizhuXunlianPlayAdapter xunlianAdapter ;

    /**
     * Set only when the detail bean has at least one video; the completion and item-click handlers
     * index into it and assume it is set.
     */
    List<JizhuxunlianBean> xunlianBeans ;

    JizhuxunlianDetailBean detailBean ;
    JizhuxunllianCompletePresenter completePresenter ;

    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_jizhu_xunlian_play);
    }

    @Override
    public void initPresenter() {
        completePresenter = new JizhuxunllianCompletePresenter(this) ;
    }

    /**
     * In fullscreen, back only leaves fullscreen. Otherwise pause_by_me is set first, so that
     * onResume does not restart the video behind the dialog.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayerManager.getCurrentJzvd().currentScreen == JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
            JZVideoPlayerManager.getCurrentJzvd().autoQuitFullscreen();
        } else {
            pause_by_me = true ;
            pausePlay() ;
            showCancleDialog("cancle");
        }
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        jz_video.setVisibilityInterface(new JZBottomVisibilityInterface() {
            @Override
            public void bottonVisibility(int visibility) {

            }

            // Moves to the next video if one is left. With three videos, index 0 finishing gives 1
            // and index 1 gives 2; when index 2 finishes, 2 < 2 fails and completion is reported
            // instead.
            @Override
            public void onAutoCompletion() {
                if(cur_play_index < xunlianBeans.size() - 1) {
                    cur_play_index ++ ;
                    tv_xunlian_name.setText(xunlianBeans.get(cur_play_index).getTitle());
                    tv_xunlian_content.setText(xunlianBeans.get(cur_play_index).getIntroduce());
                    jz_video.onStatePreparingChangingUrl(cur_play_index,0) ;
                    // Exactly one bean is marked 1 (playing) and the rest 0, so the list
                    // highlights the current row.
                    for(int j = 0 ; j < xunlianBeans.size() ; j ++) {
                        if(cur_play_index == j) {
                            xunlianBeans.get(j).play_status = 1 ;
                        } else {
                            xunlianBeans.get(j).play_status = 0 ;
                        }
                    }
                    // Refills the adapter from the same list so the rows redraw with the new
                    // play_status values.
                    xunlianAdapter.clear();
                    xunlianAdapter.addAll(xunlianBeans);
                    xunlian_list.smoothScrollToPosition(cur_play_index);
                } else {
                    // The progress indicator stays up until getJizhuXunlianComplete or
                    // getJizhuXunlianCompleteError hides it.
                    showProgress();
                    completePresenter.studentHealthTrainComplete(completeRequest) ;
                }
            }
        });

        xunlianAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the row that is already playing does nothing, so the current video is
                // not restarted.
                if(position != cur_play_index){
                    // Pauses the running video before the player switches to the tapped index.
                    JZVideoPlayer.goOnPlayOnPause() ;
                    cur_play_index = position ;
                    tv_xunlian_name.setText(xunlianBeans.get(position).getTitle());
                    tv_xunlian_content.setText(xunlianBeans.get(position).getIntroduce());
                    jz_video.onStatePreparingChangingUrl(cur_play_index,0) ;
                    for(int j = 0 ; j < xunlianBeans.size() ; j ++) {
                        if(position == j) {
                            xunlianBeans.get(j).play_status = 1 ;
                        } else {
                            xunlianBeans.get(j).play_status = 0 ;
                        }
                    }
                    xunlianAdapter.clear();
                    xunlianAdapter.addAll(xunlianBeans);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Requires a "bundle" extra that holds a "record_id" string; StringUtils.parseInt turns it
        // into the int that the request carries.
        record_id = getIntent().getBundleExtra("bundle").getString("record_id") ;
        completeRequest = new JizhuxunllianCompleteRequest();
        completeRequest.record_id = StringUtils.parseInt(record_id);
        sendBroadcast(new Intent("ACTION_PAUSE"));
        // Registers this activity for sensor orientation callbacks; onDestroy passes null to
        // remove it.
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(this);
        xunlianAdapter = new JizhuXunlianPlayAdapter(this) ;
    }

    @Override
    public void initView() {
        super.initView();
        // The spacer view is sized to the status bar height on API 18 and above, and is removed
        // from layout on older versions.
        if (Build.VERSION.SDK_INT >= 18) {
            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            view_status.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xunlian_list.setLayoutManager(linearLayoutManager);

        xunlianAdapter = new JizhuXunlianPlayAdapter(this);

        detailBean = (JizhuxunlianDetailBean) getIntent().getBundleExtra("bundle").getSerializable("data") ;

        xunlian_list.setAdapter(xunlianAdapter);

        // The list is filled only when the bean has at least one video; the first video is marked
        // as playing to match the player's start at index 0.
        if (detailBean != null && detailBean.getVedio_collection() != null && detailBean.getVedio_collection().size() > 0) {
            xunlianBeans = detailBean.getVedio_collection() ;
            xunlianBeans.get(0).play_status = 1 ;
            xunlianAdapter.addAll(xunlianBeans);
        }

        jz_video.is_can_show_bottom_progress = true ;
        jz_video.can_drag = true ;
        jz_video.can_change_orientation = false ;
        jz_video.need_quit_full_screen = false ;

        jz_video.titleTextView.setTextColor(Color.parseColor("#00000000"));

        jz_video.rl_bg.setBackgroundColor(Color.parseColor("#ffffff"));

        jz_video.thumbImageView.setBackgroundColor(Color.parseColor("#00ffffff"));

        // Static flag, so turning off progress saving applies to every player in the process, not
        // only this one.
        JZVideoPlayerStandard.SAVE_PROGRESS = false ;

        jz_video.setIJKVolume(1.0f, 1.0f);

        // The map must be filled before setCurVideo, because setUp receives the map itself as its
        // URL source.
        if (xunlianBeans != null && xunlianBeans.size() > 0) {
            for(int i = 0 ; i < xunlianBeans.size() ; i ++) {
                map.put("" + i,xunlianBeans.get(i).getVedio()) ;
            }
            setCurVideo(xunlianBeans.get(0)) ;
        }

        // These orientations are static; onDestroy sets both back to portrait so that other player
        // screens do not inherit landscape fullscreen.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Puts the map into a three-slot data source (URL map, false, a one-entry map) and starts the
     * player at index 0. The bean's cover image is loaded into the thumbnail with full disk
     * caching.
     */
    private void setCurVideo(JizhuxunlianBean bean) {
        tv_xunlian_name.setText(bean.getTitle());
        tv_xunlian_content.setText(bean.getIntroduce());
        Object[] dataSource = {map, false, new HashMap<>()};
        ((HashMap) dataSource[2]).put("key", "value");
        jz_video.setUp(dataSource, 0, 0, "");
        Glide.with(this).load(bean.getVedio_cover()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(jz_video.thumbImageView);
    }

    DialogFragmentWithConfirmInPlay cancleDialog ;

    /**
     * The dialog is built once and then reused. It cannot be dismissed by tapping outside it, so
     * the user must choose OK or cancel, and both listeners receive the tag.
     */
    private void showCancleDialog(String tag){
        if(cancleDialog == null) {
            cancleDialog = new DialogFragmentWithConfirmInPlay();
            cancleDialog.setOnClickCancleListener(this);
            cancleDialog.setOnClickOkListener(this);
            cancleDialog.setCancelable(false);
        }
        cancleDialog.setTag(tag);
        DialogHelp.showSpecifiedFragmentDialog(cancleDialog, fragmentManager, tag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.releaseAllVideos();
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(null);
    }

    /**
     * Set while the confirm dialog is open, so that onResume leaves the video paused; onCLickOk
     * clears it.
     */
    boolean pause_by_me = false ;

    /**
     * Returning to the screen restarts playback by clicking the player's start button, unless the
     * user paused through the back dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(! pause_by_me) {
            ScreenRotateUtils.getInstance(this).start(this) ;
            jz_video.startButton.performClick();
        }
    }

    private void startPlay() {
        ScreenRotateUtils.getInstance(this).start(this) ;
        jz_video.startButton.performClick();
    }

    /**
     * Every pause stops the orientation sensor and the video; onResume or startPlay starts both
     * again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pausePlay() ;
    }

    private void pausePlay() {
        ScreenRotateUtils.getInstance(this).stop() ;
        JZVideoPlayer.goOnPlayOnPause();
    }

    /**
     * Acts only when the current player is playing or paused and not in the tiny window. A reading
     * of 90 in normal mode enters fullscreen, and 20 in fullscreen leaves it. Values below 0 match
     * neither branch, so nothing happens.
     */
    @Override
    public void orientationChange(int orientation) {
        if (JZVideoPlayerManager.getCurrentJzvd() != null) {
            if (JZVideoPlayerManager.getCurrentJzvd().isCurrentPlay() &&
                    (JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PLAYING ||
                            JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PAUSE)) {
                if (JZVideoPlayerManager.getCurrentJzvd().currentScreen == JZVideoPlayer.SCREEN_WINDOW_TINY) {
                    return;
                }
                if ((orientation >= 45 && orientation <= 315) && JZVideoPlayerManager.getCurrentJzvd().currentScreen == JZVideoPlayer.SCREEN_WINDOW_NORMAL) {
                    JZVideoPlayerManager.getCurrentJzvd().autoFullscreen(ScreenRotateUtils.orientationDirection);
                } else if (((orientation >= 0 && orientation < 45) || orientation > 315) && JZVideoPlayerManager.getCurrentJzvd().currentScreen == JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                    JZVideoPlayerManager.getCurrentJzvd().autoQuitFullscreen();
                }
            }
        }
    }

    /**
     * Cancel in the confirm dialog closes the screen without sending completion.
     */
    @Override
    public void onClickCancle(String tag) {
        finish();
    }

    /**
     * OK clears the user-pause flag and restarts the sensor and the video.
     */
    @Override
    public void onCLickOk(String tag) {
        pause_by_me = false ;
        startPlay() ;
    }

    /**
     * Code 0 posts the completion event, passes the same detail bean to the end screen and closes
     * this one; any other code shows the server message and keeps the screen open.
     */
    @Override
    public void getJizhuXunlianComplete(BaseResponse response) {
        hideProgress();
        if(response.code == 0) {
            sendEvent(new CompleteXunlianVideoEvent());
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",detailBean);
            toActivity(JizhuXunlianEndActivity.class,bundle);
            finish();
        } else {
            showToast(response.msg);
        }
    }

    /**
     * On failure only the progress indicator is hidden, so the player stays on the last video.
     */
    @Override
    public void getJizhuXunlianCompleteError() {
        hideProgress();
    }
}
