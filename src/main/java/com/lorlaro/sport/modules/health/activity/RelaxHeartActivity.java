/*
 * Runs a screen that plays a random music list and shows music theme groups fetched by a
 * presenter. initView starts the fetch, and it needs the adapters that initData creates.
 * getHeartRelaxSuccess builds the random list only if initData did not restore one from
 * PlayService. It puts the first theme group into the horizontal list and the remaining groups
 * into the vertical one. Playback state is held in static PlayService fields shared with the
 * service: the activity either starts PlayService with the list and position, or sends broadcasts
 * when the service is already live. Bus events and a registered receiver report track changes,
 * progress and play or pause, and playStatus keeps the button, is_play and the wave GIF in step.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.BlurringView;
import com.lorlaro.sport.common.views.CircleImageView;
import com.lorlaro.sport.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.sport.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.sport.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.modules.health.adapter.Music2Adapter;
import com.lorlaro.sport.modules.health.adapter.MusicH1Adapter;
import com.lorlaro.sport.modules.health.bean.MusicThemeBean;
import com.lorlaro.sport.modules.health.bean.MusicThemeListBean;
import com.lorlaro.sport.modules.health.event.AddRandomMusicEvent;
import com.lorlaro.sport.modules.health.event.ChangeRandomMusicEvent;
import com.lorlaro.sport.modules.health.event.GotoMusicListEvent;
import com.lorlaro.sport.modules.health.event.RelaxMusicProgressEvent;
import com.lorlaro.sport.modules.health.iview.GetHeartRelaxView;
import com.lorlaro.sport.modules.health.presenter.GetHeartRelaxPresenter;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.response.HeartRelaxResponse;
import com.lorlaro.sport.modules.health.util.RemoteMusicToLocalUtil;
import com.lorlaro.sport.modules.health.weight.CircularProgressView;
import com.lorlaro.sport.modules.health.weight.DraggableFloatWindow;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class RelaxHeartActivity extends StuBaseActivity implements GetHeartRelaxView, DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener {

    @BindView(R.id.image_gaosi)
    ImageView image_gaosi;
    @BindView(R.id.blur_view)
    BlurringView blur_view;
    @BindView(R.id.iv_next_random)
    ImageView iv_next_random;
    @BindView(R.id.bolang)
    GifImageView bolang;
    @BindView(R.id.iv_pause)
    ImageView iv_pause;
    /**
     * Loaded in initView and stopped at once; only playStatus starts or stops it after that.
     */
    GifDrawable gifDrawable;
    @BindView(R.id.progress_view)
    CircularProgressView progress_view;
    @BindView(R.id.recycle_view)
    MyRecycleView recycle_view;
    @BindView(R.id.recycle_view2)
    MyRecycleView recycle_view2;
    MusicH1Adapter musicH1Adapter;
    Music2Adapter music2Adapter;
    @BindView(R.id.tv_music_name)
    TextView tv_music_name;
    @BindView(R.id.tv_theme)
    TextView tv_theme;
    @BindView(R.id.tv_music_time)
    TextView tv_music_time;
    @BindView(R.id.random_image)
    CircleImageView random_image;

    GetHeartRelaxPresenter getHeartRelaxPresenter;
    DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm;
    /**
     * Random playlist. initData restores it from PlayService when random mode is active; otherwise
     * the first successful response builds it from song_list. AddRandomMusicEvent later appends to
     * it.
     */
    List<MusicEntity> curRandomMusicList;
    ScreenBroadcastReceiver screenBroadcastReceiver;
    /**
     * Mirrors the play or pause button state and is written only through playStatus.
     */
    boolean is_play = false;
    /**
     * Index into curRandomMusicList, re-synced from PlayService.cur_play_position when the service
     * changes track.
     */
    int cur_random_position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver keeps listening while the
        // activity is paused or in the background.
        screenBroadcastReceiver = new ScreenBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_PLAY_PAUSE");
        filter.addAction("ACTION_PLAY_NEXT");
        filter.addAction("ACTION_PLAY_LIST");
        registerReceiver(screenBroadcastReceiver, filter);
    }

    @Override
    public void getHeartRelaxSuccess(HeartRelaxResponse heartRelaxResponse) {
        hideProgress();
        // A code of 0 is success; any other code shows the server message as a toast and leaves
        // the lists unchanged.
        if (heartRelaxResponse.code == 0) {
            if (heartRelaxResponse.getData() != null && heartRelaxResponse.getData().getList() != null) {
                // The random list is built only once, so a list restored in initData or an earlier
                // response is never replaced by a later fetch.
                if (curRandomMusicList == null) {
                    curRandomMusicList = new ArrayList<>();
                    curRandomMusicList.addAll(RemoteMusicToLocalUtil.toLocalMusicList(heartRelaxResponse.getData().getSong_list()));
                    if (curRandomMusicList.size() > 0) {
                        PlayService.cur_random_music = curRandomMusicList.get(cur_random_position);
                    }
                    setRandomUI();
                }

                // Group count, used as the exclusive end of the subList below.
                int sencond_length = heartRelaxResponse.getData().getList().size();
                // Copies each group's name onto its items as f_name, so a tapped item can pass its
                // parent group name on through GotoMusicListEvent.
                for (MusicThemeListBean musicThemeListBean : heartRelaxResponse.getData().getList()) {
                    for (MusicThemeBean musicThemeBean : musicThemeListBean.getMusicBeanList()) {
                        musicThemeBean.setF_name(musicThemeListBean.getName());
                    }
                }
                // Both adapters are cleared before refilling, so a repeated fetch does not
                // duplicate rows.
                musicH1Adapter.clear();
                if (heartRelaxResponse.getData().getList().size() > 0) {
                    musicH1Adapter.addAll(heartRelaxResponse.getData().getList().get(0).getMusicBeanList());
                    tv_theme.setText(heartRelaxResponse.getData().getList().get(0).getName());
                }
                music2Adapter.clear();
                // Groups from index 1 onward go to the vertical list. For example, 4 groups give
                // subList(1, 4) = groups 1, 2 and 3. With a single group the vertical list stays
                // empty.
                if (heartRelaxResponse.getData().getList().size() > 1) {
                    music2Adapter.addAll(heartRelaxResponse.getData().getList().subList(1, sencond_length));
                }
            }
        } else {
            showToast(heartRelaxResponse.msg);
        }
    }

    /**
     * Shows the current random track from PlayService: its duration (music_time parsed as an int,
     * then formatted), its name, and its cover loaded as a bitmap.
     */
    private void setRandomUI() {
        tv_music_time.setText(CommonUtils.paserMusicSecond(StringUtils.parseInt(PlayService.getCur_random_music(this).music_time)));
        tv_music_name.setText(PlayService.getCur_random_music(this).music_name);
        Glide.with(this).load(PlayService.getCur_random_music(this).music_image).asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The same bitmap goes to the round cover and to image_gaosi, which blur_view uses
                // as its source.
                random_image.setImageBitmap(resource);
                image_gaosi.setImageBitmap(resource);
                // blur_view is pointed at image_gaosi only after the bitmap is set, then
                // invalidated so it redraws the blurred copy with the new cover.
                blur_view.setBlurredView(image_gaosi);
                blur_view.invalidate();

            }
        });
    }

    @Override
    public void getHeartRelaxError() {
        hideProgress();
    }

    @Override
    protected void initEvent() {
        // The next-track button hides the float window, because random playback is controlled from
        // this screen.
        iv_next_random.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                DraggableFloatWindow.detachFloatViewFromWindow();
                // When another mode was playing, the random list and position are first handed to
                // PlayService, so "next" then works within the random list.
                if (PlayService.cur_play_mode != PlayService.RANDOM_MUSIC) {
                    PlayService.cur_play_position = cur_random_position;
                    PlayService.setMusicList(curRandomMusicList, RelaxHeartActivity.this);
                    PlayService.cur_play_mode = PlayService.RANDOM_MUSIC;
                }
                // A running service advances the track itself through the broadcast. Otherwise the
                // activity advances the index and starts the service, for example moving from
                // position 2 to 3.
                if (PlayService.serviceIsLive) {
                    Intent intent = new Intent("ACTION_PLAY_NEXT_IN_NOTIFI");
                    sendBroadcast(intent);
                } else {
                    cur_random_position++;
                    PlayService.cur_play_position = cur_random_position;
                    playMusic();
                }
            }
        });

        // The play or pause toggle updates the UI at once instead of waiting for the service to
        // confirm.
        iv_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DraggableFloatWindow.detachFloatViewFromWindow();
                if (is_play) {
                    Intent intent = new Intent("ACTION_PAUSE_RANDOM");
                    sendBroadcast(intent);
                    playStatus(false, R.mipmap.image_suiji_music_play);
                } else {
                    playStatus(true, R.mipmap.image_suiji_music_pause);
                    if (PlayService.serviceIsLive) {
                        Intent intent = new Intent("ACTION_PLAY_RANDOM");
                        List<MusicEntity> musicEntities = new ArrayList<>();
                        musicEntities.add(PlayService.getCur_random_music(RelaxHeartActivity.this));
                        // The broadcast carries mode, list and position, so a live service can
                        // switch to the random list at the current index.
                        intent.putExtra("mode", PlayService.RANDOM_MUSIC);
                        intent.putExtra("music_list", (Serializable) curRandomMusicList);
                        intent.putExtra("cur_play_position", cur_random_position);
                        sendBroadcast(intent);
                    } else {
                        playMusic();
                    }
                }
            }
        });
    }

    /**
     * Starts PlayService in random mode with the whole list and the current index. startService
     * delivers the intent to the service whether or not it is already running.
     */
    private void playMusic() {
        playStatus(true, R.mipmap.image_suiji_music_pause);
        Intent intent = new Intent(RelaxHeartActivity.this, PlayService.class);
        intent.putExtra("mode", PlayService.RANDOM_MUSIC);
        intent.putExtra("music_list", (Serializable) curRandomMusicList);
        intent.putExtra("cur_play_position", cur_random_position);
        startService(intent);
    }

    /**
     * Opens the music list screen for a tapped theme item, passing list type 0 and the item's id,
     * name, parent group name (f_name) and image.
     */
    @Subscribe
    public void subGotoMusicListEvent(GotoMusicListEvent gotoMusicListEvent) {
        Bundle bundle = new Bundle();
        bundle.putInt("music_list_type", 0);
        bundle.putString("cate_id", gotoMusicListEvent.musicThemeBean.getId());
        bundle.putString("cate_name", gotoMusicListEvent.musicThemeBean.getName());
        bundle.putString("f_name", gotoMusicListEvent.musicThemeBean.getF_name());
        bundle.putString("image_url", gotoMusicListEvent.musicThemeBean.getImg());
        toActivity(RelaxHeartMusicListActivity.class, bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        musicH1Adapter = new MusicH1Adapter(this);
        music2Adapter = new Music2Adapter(this);
        // In random mode this restores the playing list and index from PlayService, so the screen
        // shows the track already playing. It assumes cur_play_position lies within the stored
        // list.
        if (PlayService.cur_play_mode == PlayService.RANDOM_MUSIC) {
            cur_random_position = PlayService.cur_play_position;
            curRandomMusicList = PlayService.getMusicList(this);
            PlayService.cur_random_music = curRandomMusicList.get(cur_random_position);
            setRandomUI();
        } else {
            cur_random_position = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenBroadcastReceiver);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_relax_heart);
    }

    @Override
    public void initPresenter() {
        getHeartRelaxPresenter = new GetHeartRelaxPresenter(this);
    }

    @Subscribe
    public void subRelaxMusicProgressEvent(RelaxMusicProgressEvent relaxMusicProgressEvent) {
        if (relaxMusicProgressEvent.type == 13) {//当前随机播放
            // The check is needed because progress_view is nulled once the view bindings are
            // cleared, while bus events can still arrive.
            if (progress_view != null) {
                // Percentage of the track played: cur 30 with totle 120 gives 25.0. Because the
                // division is in float, a totle of 0 yields Infinity or NaN rather than an
                // exception.
                float per = relaxMusicProgressEvent.cur * 100.0F / relaxMusicProgressEvent.totle;
                progress_view.setProgress(per);
            }
        }
    }

    /**
     * The service has moved to another random track, so the index is re-synced and the cover,
     * name, duration and playing state are refreshed.
     */
    @Subscribe
    public void subChangeRandomMusicEvent(ChangeRandomMusicEvent changeRandomMusicEvent) {
        cur_random_position = PlayService.cur_play_position;
        setRandomUI();
        playStatus(true, R.mipmap.image_suiji_music_pause);
    }

    @Subscribe
    public void subAddRandomMusicEvent(AddRandomMusicEvent addRandomMusicEvent) {
        // Appends the tracks carried by the event to the local random list.
        curRandomMusicList.addAll(addRandomMusicEvent.musicBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The float window is shown only while a non-random mode is playing. Random playback and
        // the stopped state both hide it, since this screen has its own controls.
        if (PlayService.cur_play_status == PlayService.PLAYING) {
            if (PlayService.cur_play_mode != PlayService.RANDOM_MUSIC) {
                DraggableFloatWindow.attachFloatViewToWindow(this);
            } else {
                DraggableFloatWindow.detachFloatViewFromWindow();
            }
        } else {
            DraggableFloatWindow.detachFloatViewFromWindow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {
        super.initView();
        // The GIF is loaded and then stopped, so the wave stays still until playback starts. A
        // load failure is only logged.
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.suiji_gif);
            bolang.setImageDrawable(gifDrawable);
            this.gifDrawable = gifDrawable;
            gifDrawable.stop();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the overlay permission is missing, a single-confirm dialog tagged "check" is shown.
        // The dialog instance is created once and reused.
        if (!DraggableFloatWindow.commonROMPermissionCheck(this)) {
            if (dialogFragmentWithSingleConfirm == null) {
                dialogFragmentWithSingleConfirm = DialogFragmentWithSingleConfirm.newInstance("你的手机没有授权星跃获得浮窗权限\n音乐浮窗不能正常使用", "提示", "前往开启");
                dialogFragmentWithSingleConfirm.setOnSingleConfirmClickListener(this);
            }
            DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithSingleConfirm, getSupportFragmentManager(), "check");
        }
        // In random mode the button and GIF are restored to match the service's play status. In
        // other modes they keep their default layout state.
        if (PlayService.cur_play_mode == PlayService.RANDOM_MUSIC){
            if (PlayService.cur_play_status == PlayService.PLAYING) {
                playStatus(true, R.mipmap.image_suiji_music_pause);
            } else {
                playStatus(false, R.mipmap.image_suiji_music_play);
            }
        }
        recycle_view.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        recycle_view.setAdapter(musicH1Adapter);
        recycle_view2.setLayoutManager(new NoScroolLinearManager(this));
        recycle_view2.setAdapter(music2Adapter);
        // The loading indicator stays up until getHeartRelaxSuccess or getHeartRelaxError hides
        // it.
        showProgress();
        getHeartRelaxPresenter.healthMentalIndex();
    }


    @Override
    public void onConfirmClick(String s) {
        // The "check" tag matches the overlay-permission dialog. Confirming dismisses it and
        // requests the permission with request code 1.
        if (s.equals("check")) {
            dialogFragmentWithSingleConfirm.dismiss();
            DraggableFloatWindow.requestAlertWindowPermission(this, 1);
        }
    }


    /**
     * Mirrors playback actions broadcast elsewhere onto this screen's controls. Play or pause
     * toggles the button, but shows "playing" only when random mode is active. Next and list
     * actions set it to paused.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_PLAY_PAUSE".equals(action)) {
                if (is_play) {
                    playStatus(false, R.mipmap.image_suiji_music_play);
                } else if (!is_play && PlayService.cur_play_mode == PlayService.RANDOM_MUSIC) {
                    playStatus(true, R.mipmap.image_suiji_music_pause);
                }
            } else if ("ACTION_PLAY_NEXT".equals(action) || "ACTION_PLAY_LIST".equals(action)) {
                playStatus(false, R.mipmap.image_suiji_music_play);
            }
        }
    }

    /**
     * The single place that sets is_play, swaps the button background and starts or stops the wave
     * GIF, so all three stay consistent.
     */
    private void playStatus(boolean is_play, int background) {
        this.is_play = is_play;
        iv_pause.setBackgroundResource(background);
        if (this.is_play) {
            gifDrawable.start();
        } else {
            gifDrawable.stop();
        }
    }

}
