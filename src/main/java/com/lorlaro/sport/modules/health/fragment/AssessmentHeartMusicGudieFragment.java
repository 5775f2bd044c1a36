/*
 * Shows one student factor's guidance music as a list of days, each with its songs, and keeps that
 * list in step with the shared PlayService. The list is fetched through GetMusicWenPresenter: the
 * first page loads in initEvent, and other pages load on their first matching
 * RefreshVideoFragmentEvent. Each result is scanned for the first unfinished day, which is
 * announced with RefreshStartDayEvent. Play clicks start or redirect PlayService by broadcast or
 * startService. Otto events and a broadcast receiver then rewrite each song's status flag so the
 * list shows what is playing. Completion, collect and finish events update the same adapter data
 * in place.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.DialogWithConfirmInHeartHealthStuInfo;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.health.activity.RelaxHeartMusicPlayActivity;
import com.lorlaro.sport.modules.health.adapter.AssessmentHeartMusicListAdapter;
import com.lorlaro.sport.modules.health.bean.SongListRemoteBean;
import com.lorlaro.sport.modules.health.bean.StudentFactorBean;
import com.lorlaro.sport.modules.health.event.ChangeListMusicEvent;
import com.lorlaro.sport.modules.health.event.CollectMusicEvent;
import com.lorlaro.sport.modules.health.event.FinishQiTianEvent;
import com.lorlaro.sport.modules.health.event.HHMusicPlayItemClickEvent;
import com.lorlaro.sport.modules.health.event.HHMusicPlayLikeClickEvent;
import com.lorlaro.sport.modules.health.event.PlayHHMusicEvent;
import com.lorlaro.sport.modules.health.event.RefreshMusicPlanListEvent;
import com.lorlaro.sport.modules.health.event.RefreshStartDayEvent;
import com.lorlaro.sport.modules.health.event.RefreshVideoFragmentEvent;
import com.lorlaro.sport.modules.health.iview.CollectMusicView;
import com.lorlaro.sport.modules.health.iview.GetMusicWenView;
import com.lorlaro.sport.modules.health.presenter.CollectMusicPresenter;
import com.lorlaro.sport.modules.health.presenter.GetMusicWenPresenter;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.request.CollectMusicRequest;
import com.lorlaro.sport.modules.health.request.GetMusicWenRequest;
import com.lorlaro.sport.modules.health.response.GetMusicWenResponse;
import com.lorlaro.sport.modules.health.util.RemoteMusicToLocalUtil;
import com.lorlaro.sport.modules.health.weight.DraggableFloatWindow;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.List;

/**
 * One instance exists per pager page, and the position argument identifies it. The presenter
 * callbacks and the dialog buttons all report back to this fragment.
 */
public class AssessmentHeartMusicGudieFragment extends StuBaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetMusicWenView, CollectMusicView, OnClickOkListener, OnClickCancleListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.ll_play_all)
    LinearLayout ll_play_all;
    @BindView(R.id.tv_music_num)
    TextView tv_music_num;

    /**
     * These four values come from the arguments bundle in initData and do not change afterwards.
     * The request and PlayService both use them.
     */
    private String student_record_id;
    private int record_id;
    private int position;
    private StudentFactorBean studentFactorBean;

    private AssessmentHeartMusicListAdapter adapter;
    private GetMusicWenRequest getMusicWenRequest;
    GetMusicWenPresenter getMusicWenPresenter;

    private CollectMusicRequest collectMusicRequest;
    private CollectMusicPresenter collectMusicPresenter;

    /**
     * Guards the first load so that the initial refresh runs only once per fragment instance.
     */
    private boolean loaded = false;

    /**
     * Fetched lazily the first time this page plays music, and dismissed before each new play.
     */
    DraggableFloatWindow mFloatWindow;
    /**
     * Holds the last like click from this page so that collectMusicSuccess knows which song to
     * toggle.
     */
    HHMusicPlayLikeClickEvent curCollectEvent;
    DialogWithConfirmInHeartHealthStuInfo gradeDialog;
    /**
     * Field form of the playing flag. The receiver and checkMusicStatus flip it; checkMusicStatus
     * also has a parameter with the same name.
     */
    boolean is_play = false;
    ScreenBroadcastReceiver screenBroadcastReceiver;
    /**
     * Zero-based index into the adapter of the day being played. subRefreshVideoPlanListEvent
     * credits completions to this day, and playNextItemMusic advances from it.
     */
    int cur_play_day;//当前播放的是第几天

    /**
     * Packs every value into the arguments bundle so that it survives fragment re-creation. The
     * position is the pager index that the event handlers compare against.
     */
    public static AssessmentHeartMusicGudieFragment newInstance(int record_id, String student_record_id, StudentFactorBean studentFactorBean, int position) {
        Bundle args = new Bundle();
        args.putInt("record_id", record_id);
        args.putString("student_record_id", student_record_id);
        args.putSerializable("studentFactorBean", studentFactorBean);
        args.putInt("position", position);
        AssessmentHeartMusicGudieFragment fragment = new AssessmentHeartMusicGudieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Non-first pages load lazily when this event names their position. Once loaded, a matching
     * event re-sends the first unfinished day as a 1-based number. Example: days at 3/3 and 1/3
     * done give finish_day 2. If every day is complete, no event is sent.
     */
    @Subscribe
    public void subRefreshVideoFragmentEvent(RefreshVideoFragmentEvent event) {
        if ((!loaded) && (position != 0 && position == event.position)) {
            loaded = true;
            recyclerView.startRefresh();
        } else if (loaded) {
            // A loaded page with no days shows the empty view for every such event, whatever its
            // position.
            if (adapter != null && adapter.getAllData().size() <=0) {
                recyclerView.showEmpty();
            }

            if (position == event.position && adapter != null && adapter.getAllData() != null){
                int finish_day = 0;//从哪一天没有完成开始
                int count = 0;
                for (GetMusicWenResponse.DataBean.DayListBean dayListBean : adapter.getAllData()) {
                    if (dayListBean.getDone() < dayListBean.getTotal()) {
                        finish_day = count;
                        finish_day++;
                        RefreshStartDayEvent refreshStartDayEvent = new RefreshStartDayEvent(finish_day, position);
                        sendEvent(refreshStartDayEvent);
                        return;
                    }
                    count++;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-allows the floating window to appear whenever this page becomes visible again.
        DraggableFloatWindow.setCan_show(true);
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        // Only page 0 refreshes straight away; other pages wait for RefreshVideoFragmentEvent.
        if (position == 0 && !loaded) {
            loaded = true;
            recyclerView.startRefresh();
        }

        ll_play_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play-all row starts the first song of the first unfinished day.
                playItemMusic();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here and unregistered in onDestroy, so the two calls must
        // stay paired. Four actions are registered, but the receiver acts only on
        // ACTION_PLAY_PAUSE.
        screenBroadcastReceiver = new ScreenBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_PLAY_PAUSE");
        intentFilter.addAction("ACTION_PAUSE");
        intentFilter.addAction("ACTION_PLAY_NEXT");
        intentFilter.addAction("ACTION_PLAY_LIST");
        getContext().registerReceiver(screenBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContext().unregisterReceiver(screenBroadcastReceiver);
        // Drops the pending delayed finish-dialog runnable so that it cannot fire after the
        // fragment is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Reads the arguments with defaults of "0" and 0. studentFactorBean is dereferenced right
     * away, so the bundle must carry one. The request and the adapter are built only once, which
     * keeps them if initData runs again.
     */
    @Override
    public void initData() {
        collectMusicPresenter = new CollectMusicPresenter(this);
        student_record_id = getArguments().getString("student_record_id", "0");
        record_id = getArguments().getInt("record_id", 0);
        position = getArguments().getInt("position", 0);
        studentFactorBean = (StudentFactorBean) getArguments().getSerializable("studentFactorBean");

        if (getMusicWenPresenter == null) {
            getMusicWenPresenter = new GetMusicWenPresenter(this);
        }

        if (getMusicWenRequest == null) {
            getMusicWenRequest = new GetMusicWenRequest();
            // The request carries record_id as a string, so the int is concatenated onto an empty
            // string.
            getMusicWenRequest.record_id = "" + record_id;
            getMusicWenRequest.student_record_id = student_record_id;
            getMusicWenRequest.wsf_id = studentFactorBean.getWsf_id();
        }

        if (adapter == null) {
            // The adapter is built here and attached in initView, so initView needs it to exist
            // already.
            adapter = new AssessmentHeartMusicListAdapter(getContext(), position);
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them. All
     * state arrives through the arguments set in newInstance.
     */
    public AssessmentHeartMusicGudieFragment() {

    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The recycler view shows progress until the adapter gets data.
        recyclerView.setAdapterWithProgress(adapter);
    }

    @Override
    public void onRefresh() {
        // Runs on a swipe gesture and on each startRefresh call, and always resends the same
        // request.
        getMusicWenPresenter.getStudentWenResultSongs(getMusicWenRequest);
    }

    /**
     * Stops the refresh spinner first in every case. On code 0 the adapter contents are replaced,
     * every song of every day is counted, and the first day with done below total becomes
     * finish_day, counted from 1. Example: 2/2, 0/2, 0/2 gives 2. finish_day stays 0 when all days
     * are done or the list is empty. If the data or its day list is null, the adapter is left
     * cleared and no event or count update happens.
     */
    @Override
    public void getMusicWenSuccsee(GetMusicWenResponse response) {
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            int finish_day = 0;//从哪一天没有完成开始
            int musicNum = 0;
            adapter.clear();
            if (response.getData() != null && response.getData().getDay_list() != null) {
                adapter.addAll(response.getData().getDay_list());
                int count = 0;

                for (GetMusicWenResponse.DataBean.DayListBean dayListBean : response.getData().getDay_list()) {
                    // The finish_day == 0 test keeps the first unfinished day; later ones are
                    // ignored.
                    if (finish_day == 0 && dayListBean.getDone() < dayListBean.getTotal()) {
                        finish_day = count;
                        finish_day++;
                    }

                    // Each day's song list is iterated directly, so every day needs a non-null
                    // list.
                    for (SongListRemoteBean songListBean : dayListBean.getList()) {
                        musicNum++;
                    }

                    count++;
                }
                // Shows the total number of songs across all days, not per day.
                tv_music_num.setText("共" + musicNum + "首");

                RefreshStartDayEvent refreshStartDayEvent = new RefreshStartDayEvent(finish_day, position);
                sendEvent(refreshStartDayEvent);
            }
        } else {
            // A non-zero code leaves the old list in place and shows the server message.
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getMusicWenError() {
        recyclerView.setRefreshing(false);
    }

    /**
     * Runs when a song completes, and only if the event's wsf_id matches this page's factor and
     * data has loaded. Only the day at cur_play_day is credited. Its done count goes up by one,
     * its last time is set, and the song whose wsfs_id matches gets state "1". Example: day 1 at
     * 1/3 becomes 2/3. The first unfinished day is then recomputed over all days and sent.
     */
    @Subscribe
    public void subRefreshVideoPlanListEvent(RefreshMusicPlanListEvent event) {
        if (event.wsf_id == StringUtils.parseInt(studentFactorBean.getWsf_id()) && adapter != null && adapter.getAllData().size() > 0) {

            int count = 0;
            int finish_day = 0;
            for (GetMusicWenResponse.DataBean.DayListBean dayListBean : adapter.getAllData()) {
                // A day whose song list is null is never credited, even when it is the current
                // day.
                if (dayListBean.getList() != null && count == cur_play_day) {//只更新当前播放的天
                    dayListBean.setDone(dayListBean.getDone() + 1);
                    dayListBean.setLast_time(event.complete_time);

                    for (SongListRemoteBean songListBean : dayListBean.getList()) {
                        if (StringUtils.parseInt(songListBean.getWsfs_id()) == event.wsfs_id) {
                            songListBean.setWsfs_state("1");
                            break;
                        }
                    }
                    break;
                }
                count++;
            }

            adapter.notifyDataSetChanged();

            int day_index = 0;//要刷新今天第几天打卡
            for (GetMusicWenResponse.DataBean.DayListBean dayListBean : adapter.getAllData()) {

                // Uses the same first-match rule as the load path, so 0 again means every day is
                // complete.
                if (finish_day == 0 && dayListBean.getDone() < dayListBean.getTotal()) {
                    finish_day = day_index;
                    finish_day++;
                }
                day_index++;
            }

            //更新当前完成打卡天数
            RefreshStartDayEvent refreshStartDayEvent = new RefreshStartDayEvent(finish_day, position);
            sendEvent(refreshStartDayEvent);
        }
    }

    @Subscribe
    public void subPlayHHMusicEvent(PlayHHMusicEvent event) {
        // Only the page whose index matches the pager's current position reacts.
        if (event.cur_viewpager_position == position) {
            playItemMusic();
        }
    }

    /**
     * Builds a click event for the first song of the first unfinished day, zero-based here.
     * Example: 3/3, 0/2 gives list_index 1. If every day is complete the loop finds nothing and
     * day 0 plays. click_type 1 makes the handler open the player activity. The chosen day must
     * hold at least one song because of get(0).
     */
    public void playItemMusic() {
        HHMusicPlayItemClickEvent hhMusicPlayItemClickEvent = new HHMusicPlayItemClickEvent();
        hhMusicPlayItemClickEvent.viewpager_index = position;
        hhMusicPlayItemClickEvent.click_type = 1;
        hhMusicPlayItemClickEvent.grid_index = 0;

        if (adapter != null && adapter.getAllData() != null && adapter.getAllData().size() > 0) {
            int finish_day = 0;//从哪一天没有完成开始
            int count = 0;

            for (GetMusicWenResponse.DataBean.DayListBean dayListBean : adapter.getAllData()) {
                if (dayListBean.getDone() < dayListBean.getTotal()) {
                    finish_day = count;
                    break;
                }
                count++;
            }

            hhMusicPlayItemClickEvent.list_index = finish_day;
            hhMusicPlayItemClickEvent.musicBean = RemoteMusicToLocalUtil.toLocalMusic(adapter.getItem(finish_day).getList().get(0));
            // Calls the handler directly instead of posting to the bus, so only this fragment sees
            // the event.
            subHHMusicPlayBtnClickEvent(hhMusicPlayItemClickEvent);
        }
    }

    /**
     * Sets the list type in PlayService for every event, from any page. On the owning page it
     * records the day, hides the floating window, stores the ids in PlayService statics, and
     * passes the day's songs as local entities to checkMusicStatus. On other pages, a song with
     * status 0 means a new play is starting, so this page clears all its flags and only one page
     * shows a playing song.
     */
    @Subscribe
    public void subHHMusicPlayBtnClickEvent(HHMusicPlayItemClickEvent playItemEvent) {
        PlayService.music_list_type = 2;
        if (playItemEvent.viewpager_index == position) {
            cur_play_day = playItemEvent.list_index;

            if (mFloatWindow == null) {
                mFloatWindow = DraggableFloatWindow.getDraggableFloatWindow(getContext(), null);
            }
            if (mFloatWindow != null) {
                mFloatWindow.dismiss();
            }
            PlayService.record_id = record_id;
            PlayService.student_record_id = student_record_id;
            PlayService.wsf_id = StringUtils.parseInt(studentFactorBean.getWsf_id());

            // The last argument is true only for click_type 1, which blocks the pause branch in
            // checkMusicStatus.
            checkMusicStatus(playItemEvent.list_index, playItemEvent.grid_index, playItemEvent.musicBean, RemoteMusicToLocalUtil.toLocalMusicList(adapter.getAllData().get(playItemEvent.list_index).getList()), playItemEvent.click_type == 1);
        } else {
            if (playItemEvent.musicBean.music_status == 0) {//全部停止
                for (GetMusicWenResponse.DataBean.DayListBean dayListBean : adapter.getAllData()) {
                    for (SongListRemoteBean songListBean : dayListBean.getList()) {
                        songListBean.setStatus(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

        // The player activity opens only for click_type 1 clicks on this page, after playback has
        // been set up.
        if (playItemEvent.viewpager_index == position && playItemEvent.click_type == 1) {
            toActivity(RelaxHeartMusicPlayActivity.class);
        }
    }

    /**
     * Here position is the song index within the day and hides the page-position field.
     * music_status 0 means "start playing". If the selected song is the one at PlayService's
     * cur_play_position, ACTION_PLAY_LIST is broadcast; otherwise ACTION_PLAY_NEXT is. Either way,
     * a service that is not alive is started with the same extras instead. Afterwards only the
     * selected song keeps status 1.
     */
    private void checkMusicStatus(int listPosition, int position, MusicEntity musicBean, List<MusicEntity> musicList, boolean is_play) {
        // Removes the floating view before playback changes.
        DraggableFloatWindow.detachFloatViewFromWindow();

        if (musicBean.music_status == 0) {//播放

            this.is_play = true;
            //判断当前播放的是否就是所选音乐
            if (PlayService.getMusicList(getContext()) != null && PlayService.getMusicList(getContext()).size() > 0
                    && PlayService.getMusicList(getContext()).get(PlayService.cur_play_position).music_id == musicBean.music_id) {
                if (PlayService.serviceIsLive) {
                    Intent it = new Intent("ACTION_PLAY_LIST");
                    it.putExtra("mode", PlayService.LIST_MUSIC);
                    it.putExtra("music_list", (Serializable) musicList);
                    it.putExtra("cur_play_position", position);
                    getContext().sendBroadcast(it);
                } else {
                    Intent it = new Intent(getContext(), PlayService.class);
                    it.putExtra("mode", PlayService.LIST_MUSIC);
                    it.putExtra("music_list", (Serializable) musicList);
                    it.putExtra("cur_play_position", position);
                    getContext().startService(it);
                }
            } else {
                if (PlayService.serviceIsLive) {
                    Intent it = new Intent("ACTION_PLAY_NEXT");
                    it.putExtra("mode", PlayService.LIST_MUSIC);
                    it.putExtra("music_list", (Serializable) musicList);
                    it.putExtra("cur_play_position", position);
                    getContext().sendBroadcast(it);
                } else {
                    Intent it = new Intent(getContext(), PlayService.class);
                    it.putExtra("mode", PlayService.LIST_MUSIC);
                    it.putExtra("music_list", (Serializable) musicList);
                    it.putExtra("cur_play_position", position);
                    getContext().startService(it);
                }
            }

            //刷新点击之前所有状态为停止
            for (GetMusicWenResponse.DataBean.DayListBean dayListBean : adapter.getAllData()) {
                for (SongListRemoteBean songListBean : dayListBean.getList()) {
                    songListBean.setStatus(0);
                }
            }
            // listPosition and position must be valid indices into the adapter and into that day's
            // list.
            adapter.getItem(listPosition).getList().get(position).setStatus(1);
            adapter.notifyDataSetChanged();

        } else {//暂停
            // This tests the parameter, not the field, so the pause broadcast only happens when
            // the click was not click_type 1.
            if (!is_play) {
                this.is_play = false;

                Intent it = new Intent("ACTION_PAUSE_LIST");
                it.putExtra("mode", PlayService.LIST_MUSIC);
                it.putExtra("music_list", (Serializable) musicList);
                it.putExtra("cur_play_position", position);
                getContext().sendBroadcast(it);

                //刷新点击之前所有状态为停止
                for (GetMusicWenResponse.DataBean.DayListBean dayListBean : adapter.getAllData()) {
                    for (SongListRemoteBean songListBean : dayListBean.getList()) {
                        songListBean.setStatus(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Inner class, so it reads and writes the fragment's is_play and adapter. On ACTION_PLAY_PAUSE
     * it toggles the flag. Going to paused clears every status. Going to playing, when the service
     * is in list mode with songs, marks the song whose parsed id equals the current music_id. The
     * other registered actions arrive but are ignored.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_PLAY_PAUSE".equals(action)) {
                if (is_play) {
                    is_play = false;

                    //刷新点击之前所有状态为停止
                    for (GetMusicWenResponse.DataBean.DayListBean dayListBean : adapter.getAllData()) {
                        for (SongListRemoteBean songListBean : dayListBean.getList()) {
                            songListBean.setStatus(0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // The current song is read at PlayService.cur_play_position, so that index
                    // must lie inside the service's list.
                    if (PlayService.cur_play_mode == PlayService.LIST_MUSIC && PlayService.getMusicList(getContext()).size() > 0) {
                        for (GetMusicWenResponse.DataBean.DayListBean dayListBean : adapter.getAllData()) {
                            for (SongListRemoteBean songListBean : dayListBean.getList()) {
                                if (StringUtils.parseInt(songListBean.getId()) == PlayService.getMusicList(getContext()).get(PlayService.cur_play_position).music_id) {
                                    songListBean.setStatus(1);
                                } else {
                                    songListBean.setStatus(0);
                                }
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Runs only if PlayService is playing this page's factor, because every page receives the
     * event. Marks the song whose parsed id matches the new music_id and clears all the others.
     */
    @Subscribe
    public void subChangeListMusicEvent(ChangeListMusicEvent changeItemMusicEvent) {
        if (PlayService.wsf_id == StringUtils.parseInt(studentFactorBean.getWsf_id())) {

            for (GetMusicWenResponse.DataBean.DayListBean dayListBean : adapter.getAllData()) {
                for (SongListRemoteBean musicBean : dayListBean.getList()) {
                    if (StringUtils.parseInt(musicBean.getId()) == changeItemMusicEvent.musicBean.music_id) {
                        musicBean.setStatus(1);
                    } else {
                        musicBean.setStatus(0);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Every page resets its field flag. Only the page for the factor PlayService is playing clears
     * its statuses and, 500 ms later, shows the finish dialog if the plan was completed. onDestroy
     * clears that delayed callback.
     */
    @Subscribe
    public void subFinishQiTianEvent(FinishQiTianEvent finishMusicEvent) {
        is_play = false;
        if (PlayService.wsf_id == StringUtils.parseInt(studentFactorBean.getWsf_id())) {
            for (GetMusicWenResponse.DataBean.DayListBean dayListBean : adapter.getAllData()) {
                for (SongListRemoteBean musicBean : dayListBean.getList()) {
                    musicBean.setStatus(0);
                }
            }
            adapter.notifyDataSetChanged();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (finishMusicEvent.is_complete) {
                        showFinishDialog("finish");
                    }
                }
            }, 500);
        }
    }

    /**
     * The dialog is created once and reused. It cannot be cancelled, so the user has to pick one
     * of its buttons. Both buttons report to this fragment, and the tag passes through to the
     * callbacks.
     */
    private void showFinishDialog(String tag) {
        if (gradeDialog == null) {
            gradeDialog = new DialogWithConfirmInHeartHealthStuInfo();
            gradeDialog.setOnClickCancleListener(this);
            gradeDialog.setOnClickOkListener(this);
            gradeDialog.setCancelable(false);
        }
        gradeDialog.setLeft_str("继续");
        gradeDialog.setRight_str("结束");
        gradeDialog.setMessage("今日疏导计划已完成，是否继续？");
        gradeDialog.setTag(tag);
        DialogHelp.showSpecifiedFragmentDialog(gradeDialog, getFragmentManager(), tag);
    }

    @Override
    public void onCLickOk(String tag) {
    }

    /**
     * The cancel callback plays the next day; the ok callback does nothing.
     */
    @Override
    public void onClickCancle(String tag) {
        playNextItemMusic();
    }

    /**
     * Moves to the next day and wraps past the last one. Example: with 3 days, cur_play_day 2
     * becomes 3 and then resets to 0. That day's first song plays as a click_type 1 event, so the
     * player activity opens again.
     */
    public void playNextItemMusic() {
        HHMusicPlayItemClickEvent hhMusicPlayItemClickEvent = new HHMusicPlayItemClickEvent();
        hhMusicPlayItemClickEvent.viewpager_index = position;
        hhMusicPlayItemClickEvent.click_type = 1;
        hhMusicPlayItemClickEvent.grid_index = 0;

        if (adapter != null && adapter.getAllData() != null && adapter.getAllData().size() > 0) {
            cur_play_day++;
            if (cur_play_day >= adapter.getAllData().size()) {
                cur_play_day = 0;
            }

            hhMusicPlayItemClickEvent.list_index = cur_play_day;
            hhMusicPlayItemClickEvent.musicBean = RemoteMusicToLocalUtil.toLocalMusic(adapter.getItem(cur_play_day).getList().get(0));
            subHHMusicPlayBtnClickEvent(hhMusicPlayItemClickEvent);
        }
    }

    /**
     * Only this page's like clicks send a request, and the request carries only cs_id. A second
     * click before the reply replaces curCollectEvent, so the reply toggles the later song.
     */
    @Subscribe
    public void subHHMusicPlayLikeClickEvent(HHMusicPlayLikeClickEvent collectEvent) {
        if (collectEvent.viewpager_index == position) {
            curCollectEvent = collectEvent;
            showProgress();

            collectMusicRequest = new CollectMusicRequest();
            collectMusicRequest.cs_id = collectEvent.musicBean.cs_id;
            collectMusicPresenter.collectSong(collectMusicRequest);
        }
    }

    /**
     * Flips is_collect based on the value captured at click time, not on the response. Example: 1
     * becomes 0. The indices stored in the event must still be valid in the adapter.
     */
    @Override
    public void collectMusicSuccess(BaseResponse response) {
        hideProgress();
        if (curCollectEvent.musicBean.is_collect == 1) {
            adapter.getItem(curCollectEvent.list_index).getList().get(curCollectEvent.grid_index).setIs_collect(0);
        } else {
            adapter.getItem(curCollectEvent.list_index).getList().get(curCollectEvent.grid_index).setIs_collect(1);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs only for the factor PlayService is playing. It updates just the first song whose parsed
     * id matches, then returns, so a repeat of that song on a later day keeps its old flag.
     */
    @Subscribe
    public void subCollectMusicEvent(CollectMusicEvent event) {
        if (PlayService.wsf_id == StringUtils.parseInt(studentFactorBean.getWsf_id())) {
            for (GetMusicWenResponse.DataBean.DayListBean dayListBean : adapter.getAllData()) {
                for (SongListRemoteBean songListRemoteBean : dayListBean.getList()) {
                    if (event.musicBean.music_id == StringUtils.parseInt(songListRemoteBean.getId())) {
                        songListRemoteBean.setIs_collect(event.musicBean.is_collect);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void collectMusicError() {
        // On failure only the progress indicator goes away; the collect flag is left unchanged.
        hideProgress();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assessment_heart_music_list;
    }

    /**
     * Created during construction, so it is bound to the looper of the constructing thread. It
     * handles no messages and is used here only for the delayed finish dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
}
