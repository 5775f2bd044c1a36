/*
 * Plays relax-module music in a started Android service that owns one MediaPlayer and keeps
 * playback state in static volatile fields, so other code can read the current mode, position and
 * list. Commands arrive as intents in onStartCommand and as broadcasts in the inner receiver,
 * which usually swaps the list or moves the position, calls releaseMedia and then initMusic.
 * initMusic prepares the player asynchronously, and its prepared callback calls playMusic. That
 * starts a Handler loop that posts progress events every 500 ms. The completion callback reports
 * the play through a presenter and then broadcasts the next step back to the same receiver. The
 * list is mirrored to the local database, so getMusicList can rebuild it when the static field is
 * null.
 */
package com.lorlaro.sport.modules.health.relax;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.sport.base.BaseService;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.modules.health.activity.LockActivity;
import com.lorlaro.sport.modules.health.event.AddRandomMusicEvent;
import com.lorlaro.sport.modules.health.event.ChangeListMusicEvent;
import com.lorlaro.sport.modules.health.event.ChangeRandomMusicEvent;
import com.lorlaro.sport.modules.health.event.FinishQiTianEvent;
import com.lorlaro.sport.modules.health.event.PauseZoneMusicEvent;
import com.lorlaro.sport.modules.health.event.PlayZoneMusicEvent;
import com.lorlaro.sport.modules.health.event.RefreshMusicPlanListEvent;
import com.lorlaro.sport.modules.health.event.RelaxMusicProgressEvent;
import com.lorlaro.sport.modules.health.iview.GetRandomMusicView;
import com.lorlaro.sport.modules.health.presenter.CompleteMusicWenPresenter;
import com.lorlaro.sport.modules.health.presenter.GetRandomMusicPresenter;
import com.lorlaro.sport.modules.health.presenter.MusicPlayNumPlusPresenter;
import com.lorlaro.sport.modules.health.request.GetRandomMusicRequest;
import com.lorlaro.sport.modules.health.request.MusicNumPlusRequest;
import com.lorlaro.sport.modules.health.request.SetMusicWenRequest;
import com.lorlaro.sport.modules.health.response.GetRandomMusicResponse;
import com.lorlaro.sport.modules.health.response.SetWenMusicView;
import com.lorlaro.sport.modules.health.util.RemoteMusicToLocalUtil;
import com.lorlaro.sport.modules.health.weight.DraggableFloatWindow;
import com.lorlaro.sport.utils.MyPhoneCallListener;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayService extends BaseService implements GetRandomMusicView,SetWenMusicView {

    /**
     * Holds PAUSE or PLAYING. initMusic sets PLAYING before preparation finishes, and the prepared
     * callback starts playback only if no pause has changed it in between.
     */
    public static volatile int cur_play_status;
    /**
     * One of SINGLE_MUSIC, LIST_MUSIC or RANDOM_MUSIC, read from the "mode" extra. When the extra
     * is absent it becomes 0, which matches none of them, so the completion and previous/next
     * branches then take no step.
     */
    public static volatile int cur_play_mode;
    /**
     * Index into musicList of the current track. The previous/next handlers move it by one, and
     * LIST_MUSIC wraps past the end back to 0.
     */
    public static volatile int cur_play_position;
    /**
     * Replaced as a whole by setMusicList, except in random mode, where fetched tracks are
     * appended to the same list object.
     */
    public static volatile List<MusicEntity> musicList;
    public static final int SINGLE_MUSIC=11;
    public static final int LIST_MUSIC=12;
    public static final int RANDOM_MUSIC=13;
    public static  volatile int zone_playing_music_id=-1;
    public static volatile MusicEntity cur_random_music;//当前播放的随机音乐
    /**
     * Copied, with student_record_id and wsf_id, into the SetMusicWenRequest sent when a track of
     * a type-2 list completes.
     */
    public static  volatile int record_id=-1;
    /**
     * The value 2 makes completion report plan progress instead of play counts. It also makes
     * list-mode next stop at the last track instead of wrapping.
     */
    public static volatile int music_list_type=-1;//musicList的类型
    public static volatile String student_record_id="0";
    public static volatile int wsf_id=-1;
    public static volatile int zone_id=-1;
    /**
     * Created lazily by showFloat or hideFloat and reused for the service's lifetime.
     */
    private DraggableFloatWindow mFloatWindow;

    /**
     * Track length in seconds from music_time, truncated by the int cast, e.g. "185.6" gives 185.
     * The progress loop multiplies it by 1000 to report 185000 ms.
     */
    int cur_totle_duration;
    public static final int PAUSE=0;
    public static final int PLAYING=1;
    public static final int PREPARE=2;//准备状态

    /**
     * Null whenever no track is loaded. initMusic builds a player only in that state, so every
     * track change releases the old one first.
     */
    MediaPlayer mediaPlayer;

    public static final int NOTIFICATION_ID = 10001;

    NotificationRelaxUtil mNotificationUtils;

    GetRandomMusicPresenter getRandomMusicPresenter;
    MusicPlayNumPlusPresenter musicPlayNumPlusPresenter;
    CompleteMusicWenPresenter completeMusicWenPresenter;

    /**
     * Set true by the first onStartCommand and false again in onDestroy.
     */
    public static boolean serviceIsLive = false;


    @Override
    public void onCreate() {
        super.onCreate();
        getRandomMusicPresenter=new GetRandomMusicPresenter(this);
        musicPlayNumPlusPresenter=new MusicPlayNumPlusPresenter();
        completeMusicWenPresenter=new CompleteMusicWenPresenter(this);
        // Resets the shared list on every service creation. onStartCommand then replaces it with
        // the list carried by the start intent.
        musicList = new ArrayList<>();

        //初始化广播接收者
        screenBroadcastReceiver = new ScreenBroadcastReceiver();
        // The screen actions come from the system. The custom action strings are sent by this
        // service's own callbacks and by other app code, so this one receiver dispatches every
        // playback command.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("ACTION_PAUSE");
        filter.addAction("ACTION_PLAY_PAUSE");
        filter.addAction("ACTION_PLAY_RANDOM");
        filter.addAction("ACTION_PAUSE_RANDOM");
        filter.addAction("ACTION_PLAY_NEXT");
        filter.addAction("ACTION_PLAY_LIST");
        filter.addAction("ACTION_PAUSE_LIST");
        filter.addAction("ACTION_PLAY_LAST_IN_NOTIFI");
        filter.addAction("ACTION_PLAY_NEXT_IN_NOTIFI");
        filter.addAction("ACTION_SEEKBAR");
        filter.addAction("ACTION_PLAY_SINGLE");
        filter.addAction("ACTION_PAUSE_SINGLE");
        filter.addAction("ACTION_PLAY_OTHER_SINGLE");
        // Not exported: from Android 13 by the flag, before it by the app's own signature
        // permission. The app's own sendBroadcast calls, its notification buttons and the system
        // screen broadcasts still reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenBroadcastReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        mNotificationUtils = new NotificationRelaxUtil(this);
        // On Android O and later the service is promoted to foreground with the notification;
        // earlier versions only display it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, mNotificationUtils.getNotification());
        } else {
            mNotificationUtils.showNotification();
        }
        // Must run after mNotificationUtils exists, because a ringing call leads to pauseMusic,
        // which updates the notification.
        telephony();
    }

    /**
     * Message 1 drives a self-rescheduling progress loop that continues only while PLAYING with a
     * player present. pauseMusic removes pending messages, which ends the loop. Position comes
     * from the player in ms, but duration comes from the parsed music_time, not from the player.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(cur_play_status==PLAYING&&mediaPlayer!=null) {
                int prepos = mediaPlayer.getCurrentPosition();
                int duration = cur_totle_duration * 1000;
                sendEvent(new RelaxMusicProgressEvent(cur_play_mode, prepos, duration));
                handler.sendEmptyMessageDelayed(1, 500);
            }
        }
    };


    /**
     * Does nothing when a player already exists, so callers switching tracks call releaseMedia
     * first. The notification title is set at once, and the cover arrives later via Glide.
     * Exceptions from setDataSource are logged and swallowed.
     */
    public void initMusic(MusicEntity entity) {
        try {
            if (mediaPlayer == null) {
                mNotificationUtils.setMusicName(entity.music_name);
                Glide.with(this).load(entity.music_image).asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mNotificationUtils.setImageResource(resource);
                    }
                });
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(entity.music_url);
                mediaPlayer.prepareAsync();
                // Listeners are attached after prepareAsync. MediaPlayer delivers its callbacks
                // through a looper, so when this runs on the main thread they cannot fire before
                // this method returns.
                cur_play_status=PLAYING;
                cur_totle_duration=(int)StringUtils.parseFloat(entity.music_time);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (cur_play_status == PLAYING) {
                            playMusic();
                        }
                    }
                });
                // Runs once the current track ends naturally. It reports the play, then broadcasts
                // ACTION_PLAY_PAUSE or ACTION_PLAY_NEXT_IN_NOTIFI so the receiver decides what
                // comes next.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.e("mediaPlayer:", "onCompletion_position:" + cur_play_position);
                        // Plan list. A track still in state 0 is marked "1" locally, so replaying
                        // it does not send a second request.
                        if (music_list_type == 2) {
                            if (StringUtils.parseInt(getMusicList(PlayService.this).get(cur_play_position).wsfs_state) == 0) {
                                getMusicList(PlayService.this).get(cur_play_position).wsfs_state = "1";
                                // Kept in a field so setWenSuccess can read wsfs_id when the
                                // presenter answers.
                                request = new SetMusicWenRequest();
                                request.record_id = String.valueOf(record_id);
                                request.student_record_id = student_record_id;
                                request.wsf_id = String.valueOf(wsf_id);
                                request.wsfs_id = String.valueOf(getMusicList(PlayService.this).get(cur_play_position).wsfs_id);
                                completeMusicWenPresenter.setStudentWenResultSongsState(request);
                            }
                            // The last plan track ends the session without auto-advancing.
                            // finishAll is true only if no track is left in state 0; e.g. states
                            // "1","0","1" give false.
                            if (cur_play_position == getMusicList(PlayService.this).size() - 1) {
                                releaseMedia();
                                boolean finishAll = true;
                                for (MusicEntity musicEntity : getMusicList(PlayService.this)) {
                                    if (StringUtils.parseInt(musicEntity.wsfs_state) == 0) {
                                        finishAll = false;
                                        break;
                                    }
                                }
                                sendEvent(new FinishQiTianEvent(finishAll,cur_play_position));
                                return;
                            }
                        }else{
                            //播放次数累加
                            MusicNumPlusRequest request=new MusicNumPlusRequest();
                            // Outside plan lists, each completed track sends a play-count
                            // increment for its music_id.
                            request.id=String.valueOf(getMusicList(PlayService.this).get(cur_play_position).music_id);
                            musicPlayNumPlusPresenter.playNumPlus(request);
                        }
                        // Status is still PLAYING here, so in single mode the ACTION_PLAY_PAUSE
                        // broadcast takes the pause branch: it hides the float window and posts
                        // PauseZoneMusicEvent(true).
                        if (cur_play_mode == SINGLE_MUSIC) {//单曲模式播放完成后切换播放/暂停
                            Intent intent = new Intent("ACTION_PLAY_PAUSE");
                            sendBroadcast(intent);
                        } else if (cur_play_mode == RANDOM_MUSIC) {
                            Intent intent = new Intent("ACTION_PLAY_NEXT_IN_NOTIFI");
                            sendBroadcast(intent);
                        } else if (cur_play_mode == LIST_MUSIC) {
                            Intent intent = new Intent("ACTION_PLAY_NEXT_IN_NOTIFI");
                            sendBroadcast(intent);
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning false lets MediaPlayer go on to call the completion listener
                        // after an error.
                        Log.e("mediaPlayer:", "onCompletion_position:" + cur_play_position);
                        return false;
                    }
                });
            }
        }catch (Exception e){
            Log.e("mediaPlayer:","Exception:"+e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        serviceIsLive = true;
        if(intent!=null){
            // Both the mode and the position default to 0 when missing. The received list is
            // stored and persisted before the track at that position is loaded.
            cur_play_mode=intent.getIntExtra("mode",0);
            musicList=(List<MusicEntity>) intent.getSerializableExtra("music_list");
            setMusicList(musicList,this);
            cur_play_position=intent.getIntExtra("cur_play_position",0);
            initMusic(musicList.get(cur_play_position));
            // Only single mode shows the floating window at start.
            if (cur_play_mode==SINGLE_MUSIC){
                showFloat();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Filled lazily from the current position. Once set, it changes only when the receiver's
     * random branches assign a new track.
     */
    public static MusicEntity getCur_random_music(Context context){
        if (cur_random_music==null){
            cur_random_music=getMusicList(context).get(cur_play_position);
        }
        return cur_random_music;
    }



    /**
     * Falls back to the database copy when the static field is null, e.g. in a new process. It
     * returns the live list, which callers index and append to directly.
     */
    public static List<MusicEntity> getMusicList(Context mcontext){
        if (musicList==null){
            musicList=new ArrayList<>();
            List<MusicEntity>musicEntities= GreenDBUtil.getDaoSession().getMusicEntityDao().queryBuilder().list();
            if (musicEntities!=null){
                musicList.addAll(musicEntities);
            }
        }
        return musicList;
    }

    /**
     * A null list is ignored and the previous one kept. Otherwise the whole table is deleted and
     * rewritten, so the database always matches the last list set.
     */
    public static void setMusicList(List<MusicEntity>musicEntities,Context mcontext){
        if (musicEntities==null)return;
        musicList=musicEntities;
        GreenDBUtil.getDaoSession().getMusicEntityDao().deleteAll();
        GreenDBUtil.getDaoSession().getMusicEntityDao().insertOrReplaceInTx(musicEntities);
    }

    /**
     * With a player, it starts playback and kicks off the progress loop. Without one, it loads the
     * current track, whose prepared callback calls back here once a player exists.
     */
    public void playMusic(){
        cur_play_status=PLAYING;
        mNotificationUtils.playStatus();
        if(mediaPlayer!=null) {
            mediaPlayer.start();
            handler.sendEmptyMessage(1);
        }
        else{
            if (getMusicList(this).size()>0&&cur_play_position<getMusicList(this).size()) {
                initMusic(musicList.get(cur_play_position));
            }
        }
    }
    /**
     * Calls pause only while the player is actually playing, so during preparation or after
     * completion it just records PAUSE. Removing message 1 stops progress events.
     */
    public void pauseMusic() {
        cur_play_status=PAUSE;
        mNotificationUtils.pauseStatus();
        if(mediaPlayer!=null&&mediaPlayer.isPlaying())
            mediaPlayer.pause();
        handler.removeMessages(1);
    }




    /**
     * Looks up the window only once and reuses it on later calls.
     */
    private void showFloat() {
        if(mFloatWindow == null){
            mFloatWindow = DraggableFloatWindow.getDraggableFloatWindow (this, null);
        }
        mFloatWindow .show();
    }


    /**
     * Runs on the main thread, like initMusic and the MediaPlayer callbacks, so these handlers do
     * not interleave with them.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                // Opens the lock-screen activity only while playing. NEW_TASK is required to start
                // an activity from a service context.
                if(cur_play_status==PLAYING) {
                    Intent intent1 = new Intent(PlayService.this, LockActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                }
            } else if ("ACTION_PLAY_PAUSE".equals(action)) { //点击播放/暂停按钮的回调
                // Shared toggle used by the play/pause button, by single-mode completion and by
                // ringing calls.
                if (cur_play_status == PLAYING) {
                    pauseMusic();
                    hideFloat();
                    sendEvent(new PauseZoneMusicEvent(true));
                } else {
                    playMusic();
                    showFloat();
                    sendEvent(new PlayZoneMusicEvent());
                }
            }else if ("ACTION_PAUSE".equals(action)) { //暂停
                pauseMusic();
                hideFloat();
            }else if ("ACTION_PLAY_RANDOM".equals(action)) {//随机乱序播放事件
                // If the mode is unchanged, it only resumes the current player. A different mode
                // releases the player, takes the new list and position from the extras, and plays
                // that track if the index is in range.
                sendEvent(new PauseZoneMusicEvent(false));
                int mode=intent.getIntExtra("mode",0);
                if (mode==cur_play_mode){
                    playMusic();
                }else {
                    releaseMedia();
                    cur_play_mode = mode;
                    musicList = (List<MusicEntity>) intent.getSerializableExtra("music_list");
                    setMusicList(musicList,PlayService.this);
                    cur_play_position = intent.getIntExtra("cur_play_position", 0);
                    if (cur_play_position < musicList.size()) {
                        cur_random_music = musicList.get(cur_play_position);
                        initMusic(cur_random_music);
                    }
                }
            }else if ("ACTION_PAUSE_RANDOM".equals(action)) { //暂停随机播放
                pauseMusic();
                hideFloat();
            }else if ("ACTION_PLAY_LAST_IN_NOTIFI".equals(action)) {//notification,上一首
                // Random mode stops at index 0 or on an empty list without releasing, so the
                // current track keeps playing.
                if (cur_play_mode==RANDOM_MUSIC){
                    sendEvent(new PauseZoneMusicEvent(false));
                    if (getMusicList(PlayService.this).size()<=0||cur_play_position<=0){
                        return;//第一首了
                    }
                    releaseMedia();
                    cur_play_position--;//播放上一首
                    cur_random_music = getMusicList(PlayService.this).get(cur_play_position);
                    initMusic(cur_random_music);
                    sendEvent(new ChangeRandomMusicEvent(cur_random_music));
                }else if (cur_play_mode==LIST_MUSIC){
                    sendEvent(new PauseZoneMusicEvent(false));
                    if (cur_play_position==0){
                        return;
                    }
                    releaseMedia();
                    cur_play_position--;//播放上一首
                    initMusic(getMusicList(PlayService.this).get(cur_play_position));
                    sendEvent(new ChangeListMusicEvent(getMusicList(PlayService.this).get(cur_play_position)));
                }
            }else if ("ACTION_PLAY_NEXT_IN_NOTIFI".equals(action)) {//notification,下一首
                // Releases first, so if no next track is loaded playback simply stops.
                if (cur_play_mode==RANDOM_MUSIC){
                    sendEvent(new PauseZoneMusicEvent(false));
                    releaseMedia();
                    cur_play_position++;//播放下一首
                    //获取一组新的随机列表
                    if (cur_play_position>getMusicList(PlayService.this).size()-5){
                        if (getRandomMusicPresenter==null) {
                            getRandomMusicPresenter = new GetRandomMusicPresenter(PlayService.this);
                        }
                        GetRandomMusicRequest randomMusicRequest=new GetRandomMusicRequest();
                        randomMusicRequest.shuffle_num="10";
                        getRandomMusicPresenter.shuffleSongs(randomMusicRequest);
                    }
                    //如果存在数据，那么就开始播放
                    if (cur_play_position<getMusicList(PlayService.this).size()) {
                        cur_random_music = getMusicList(PlayService.this).get(cur_play_position);
                        initMusic(cur_random_music);
                        sendEvent(new ChangeRandomMusicEvent(cur_random_music));
                    }else {
                        Log.e("mediaPlayer:", "没有歌曲");
                    }
                }else if (cur_play_mode==LIST_MUSIC){
                    sendEvent(new PauseZoneMusicEvent(false));
                    releaseMedia();
                    // A plan list at its last track ends with FinishQiTianEvent(false) instead of
                    // wrapping. Other lists wrap; e.g. with 5 tracks, index 4 goes to 0.
                    if (cur_play_position==getMusicList(PlayService.this).size()-1&&music_list_type==2)
                    {//最后一首了
                        sendEvent(new FinishQiTianEvent(false,cur_play_position));
                        return;
                    }else {
                        cur_play_position++;//播放下一首
                        if (cur_play_position>=getMusicList(PlayService.this).size()){//回到第一首
                            cur_play_position=0;
                        }
                        initMusic(getMusicList(PlayService.this).get(cur_play_position));
                        sendEvent(new ChangeListMusicEvent(getMusicList(PlayService.this).get(cur_play_position)));
                    }
                }
            }else if ("ACTION_PLAY_LIST".equals(action)) {
                // Same rule as the random play branch: the same mode resumes, and a new mode
                // reloads the list.
                sendEvent(new PauseZoneMusicEvent(false));
                int mode=intent.getIntExtra("mode",0);
                if (mode==cur_play_mode){
                    playMusic();
                }else {
                    releaseMedia();
                    cur_play_mode=mode;
                    musicList=(List<MusicEntity>) intent.getSerializableExtra("music_list");
                    setMusicList(musicList,PlayService.this);
                    cur_play_position=intent.getIntExtra("cur_play_position",0);
                    if (cur_play_position < musicList.size()) {
                        initMusic(musicList.get(cur_play_position));
                    }
                }
            }else if ("ACTION_PAUSE_LIST".equals(action)) { //暂停列表播放
                // Unlike the other pause actions, this one leaves the floating window shown.
                pauseMusic();
            }else if ("ACTION_PLAY_NEXT".equals(action)) {
                sendEvent(new PauseZoneMusicEvent(false));
                int mode=intent.getIntExtra("mode",0);
                releaseMedia();
                cur_play_mode=mode;
                musicList=(List<MusicEntity>) intent.getSerializableExtra("music_list");
                setMusicList(musicList,PlayService.this);
                cur_play_position=intent.getIntExtra("cur_play_position",0);
                if (cur_play_position < musicList.size()) {
                    initMusic(musicList.get(cur_play_position));
                }
            }else if ("ACTION_PLAY_OTHER_SINGLE".equals(action)) {
                // Replaces the single track and shows the floating window, without posting a zone
                // pause event.
                int mode=intent.getIntExtra("mode",0);
                releaseMedia();
                cur_play_mode=mode;
                musicList=(List<MusicEntity>) intent.getSerializableExtra("music_list");
                setMusicList(musicList,PlayService.this);
                cur_play_position=intent.getIntExtra("cur_play_position",0);
                if (cur_play_position < musicList.size()) {
                    initMusic(musicList.get(cur_play_position));
                }
                showFloat();
            }else if ("ACTION_SEEKBAR".equals(action)) {
                // The extra is in ms, the unit of the progress events, and is truncated toward
                // zero, e.g. 12345.9 seeks to 12345.
                float seek=intent.getFloatExtra("seek",0);
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo((int)seek);
                }
            }else if ("ACTION_PLAY_SINGLE".equals(action)) {
                // The floating window is shown both when resuming and when loading a new single
                // track.
                int mode=intent.getIntExtra("mode",0);
                if (mode==cur_play_mode){
                    playMusic();
                }else {
                    releaseMedia();
                    cur_play_mode=mode;
                    musicList=(List<MusicEntity>) intent.getSerializableExtra("music_list");
                    setMusicList(musicList,PlayService.this);
                    cur_play_position=intent.getIntExtra("cur_play_position",0);
                    if (cur_play_position < musicList.size()) {
                        initMusic(musicList.get(cur_play_position));
                    }
                }
                showFloat();
            }else if ("ACTION_PAUSE_SINGLE".equals(action)) { //暂停单曲播放
                // Pauses and hides the floating window, like the random pause action.
                pauseMusic();
                hideFloat();
            }


        }
    }

    /**
     * Creates the window if needed so dismiss always has a target, even before anything was shown.
     */
    private void hideFloat() {
        if(mFloatWindow == null){
            mFloatWindow = DraggableFloatWindow.getDraggableFloatWindow (this, null);
        }
        mFloatWindow .dismiss();
    }


    @Override
    public void onDestroy() {
        serviceIsLive = false;
        // Sets PAUSE first so no callback can restart playback or the progress loop during
        // teardown.
        cur_play_status=PAUSE;
        hideFloat();
        stopForeground(true);
        releaseMedia();
        if (mMyPhoneCallListener != null) {
            TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
            if (null != tm) {
                // LISTEN_NONE unregisters the call-state listener so it stops calling this service
                // after destruction.
                tm.listen(mMyPhoneCallListener, PhoneStateListener.LISTEN_NONE);
            }
            mMyPhoneCallListener = null;
        }
        super.onDestroy();
        unregisterReceiver(screenBroadcastReceiver);
    }

    /**
     * Pausing first sets the status and stops the progress loop before the player is released. The
     * next initMusic sets PLAYING again.
     */
    private void releaseMedia() {
        pauseMusic();
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    ScreenBroadcastReceiver screenBroadcastReceiver;


    @Override
    public void getRandomMusicViewSuccess(GetRandomMusicResponse response) {
        // Only code 0 is handled. The new tracks are appended to the live list, the whole list is
        // persisted again, and the event carries only the new tracks.
        if (response.code==0){
            if (response.getData().getSong_list() != null) {
                List<MusicEntity> musicEntities = RemoteMusicToLocalUtil.toLocalMusicList(response.getData().getSong_list());
                //继续添加到列表中去
                getMusicList(this).addAll(musicEntities);
                setMusicList(musicList, this);
                sendEvent(new AddRandomMusicEvent(musicEntities));
            }
        }
    }

    @Override
    public void getRandomMusicViewError() {
    }


    SetMusicWenRequest request;

    MyPhoneCallListener mMyPhoneCallListener;


    /**
     * 设置了启蒙计划的进度
     */
    @Override
    public void setWenSuccess() {
        if (request!=null) {
            // Reports progress for the wsfs_id of the last request sent, with the time in whole
            // Unix seconds.
            sendEvent(new RefreshMusicPlanListEvent(record_id,wsf_id,StringUtils.parseInt(request.wsfs_id),String.valueOf(System.currentTimeMillis()/1000)));
        }
    }

    /**
     * Registers a call listener. A ringing call while playing broadcasts ACTION_PLAY_PAUSE, so it
     * pauses exactly like the button. Exceptions from registration are ignored.
     */
    private void telephony() {
        TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        if(null != tm) {
            try {
            //设置电话状态监听
            mMyPhoneCallListener = new MyPhoneCallListener();
                mMyPhoneCallListener.setCallListener(new MyPhoneCallListener.CallListener() {
                    @Override
                    public void onCallRinging() {
                        if (cur_play_status==PLAYING){
                            Intent intent = new Intent("ACTION_PLAY_PAUSE");
                            sendBroadcast(intent);
                        }
                    }
                });
                tm.listen(mMyPhoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
            }
        }
    }


    /**
     * stopSelf leads to onDestroy, which does all the cleanup.
     */
    public void stopMusic() {
        stopSelf();
    }
}
