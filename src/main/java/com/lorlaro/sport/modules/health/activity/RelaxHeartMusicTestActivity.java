/*
 * Plays one relaxation track taken from a MusicEntity in the launching intent, spinning its cover
 * art over a blurred copy of it, while also listing, paging, posting and counting comments and
 * toggling the track's collected state. initData reads the entity and creates the comment adapter,
 * and initPresenter builds the presenters and request objects; initView reads both, fills the
 * screen, starts the comment refresh and schedules initMusic 100 ms later. Playback state is
 * shared through cur_play_status and cur_time, which handler message 2 polls every 500 ms while
 * playing. Natural completion, or the finish button past 15 seconds, submits the session, and a
 * response with data leads to the result screen. The back button pauses playback and opens one
 * reused confirmation dialog, whose tag selects the branch in the ok and cancel callbacks.
 */
package com.lorlaro.sport.modules.health.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.ChatEditText;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.health.adapter.MusicCommentListAdapter;
import com.lorlaro.sport.modules.health.bean.MusicCommentBean;
import com.lorlaro.sport.modules.health.event.RefreshHealthPlanListEvent;
import com.lorlaro.sport.modules.health.event.SendMusicCommentSuccessEvent;
import com.lorlaro.sport.modules.health.iview.CollectMusicView;
import com.lorlaro.sport.modules.health.iview.IMusicCommentView;
import com.lorlaro.sport.modules.health.iview.SubmitHealthPlanView;
import com.lorlaro.sport.modules.health.presenter.CollectMusicPresenter;
import com.lorlaro.sport.modules.health.presenter.GetMusicCommentPresenter;
import com.lorlaro.sport.modules.health.presenter.MusicPlayNumPlusPresenter;
import com.lorlaro.sport.modules.health.presenter.SubmitHealthPlanPresenter;
import com.lorlaro.sport.modules.health.request.CollectMusicRequest;
import com.lorlaro.sport.modules.health.request.GetMusicCommentRequest;
import com.lorlaro.sport.modules.health.request.HealthPlanSubmitRequest;
import com.lorlaro.sport.modules.health.request.MusicNumPlusRequest;
import com.lorlaro.sport.modules.health.request.SendMusicCommentRequest;
import com.lorlaro.sport.modules.health.response.GetMusicCommentResponse;
import com.lorlaro.sport.modules.health.response.HealthPlanSubmitResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.zhouwei.blurlibrary.EasyBlur;

/**
 * 放松心情的测试页面
 */
public class RelaxHeartMusicTestActivity extends StuBaseActivity implements OnClickOkListener, OnClickCancleListener, SubmitHealthPlanView, CollectMusicView, IMusicCommentView ,SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener{

    /**
     * Passed to getSharedPreferences in initData as the preferences file name, not used as a key
     * inside that file.
     */
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";//保存软件盘高度key
    /**
     * Key inside that file; showSoftInput writes true to it, and initData reads it back into
     * inputMethodIsShowed with false as the default.
     */
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";//保存软件盘显示状态key
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_finish_music)
    ImageView iv_finish_music;
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;

    @BindView(R.id.image_bg)
    ImageView image_bg;
    @BindView(R.id.iv_rotate)
    ImageView iv_rotate;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.fl_option)
    FrameLayout fl_option;
    @BindView(R.id.iv_play_music)
    ImageView iv_play_music;
    @BindView(R.id.tv_totle_time)
    TextView tv_totle_time;
    @BindView(R.id.tv_cur_time)
    TextView tv_cur_time;
    @BindView(R.id.tv_play_num)
    TextView tv_play_num;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_no_comment)
    ImageView iv_no_comment;
    @BindView(R.id.recycle_view)
    EasyRecyclerView recycle_view;

    //输入框
    @BindView(R.id.ll_input)
    RelativeLayout ll_input;
    @BindView(R.id.view_shallow)
    View view_shallow;
    @BindView(R.id.iv_niming)
    ImageView iv_niming;
    @BindView(R.id.et_content)
    ChatEditText et_content;
    @BindView(R.id.ll_niming)
    LinearLayout ll_niming;
    @BindView(R.id.ib_send)
    TextView ib_send;

    /**
     * Track length in whole seconds, parsed from music_time in initView; message 2 multiplies it
     * by 1000 to compare it with positions in milliseconds.
     */
    int cur_totle_time;
    /**
     * Last playback position in milliseconds polled by message 2; the 15-second checks compare it
     * with 15000, so it can trail the real position by up to about 500 ms.
     */
    int cur_time ;
    /**
     * Starting at 1 makes the onPrepared listener start playback as soon as the player is ready,
     * unless the user paused first.
     */
    int cur_play_status = 1;//当前播放状态，1：播放中；0：暂停中
    private ObjectAnimator mAnimator;
    private CollectMusicPresenter collectMusicPresenter;
    private CollectMusicRequest collectMusicRequest;
    /**
     * Filled from the intent in initData; is_collect and reply_num are changed in place by the
     * collect and comment callbacks, and the whole object is forwarded to the result screen and in
     * SendMusicCommentSuccessEvent.
     */
    private MusicEntity music_bean;
    MusicNumPlusRequest musicNumPlusRequest;
    SubmitHealthPlanPresenter submitPresenter;
    HealthPlanSubmitRequest submitRequest;

    MusicPlayNumPlusPresenter musicPlayNumPlusPresenter;

    //输入框
    private SharedPreferences sp;
    private InputMethodManager inputMethodManager;
    /**
     * Only ever set to true in the code shown, either from the stored preference or after
     * showSoftInput runs.
     */
    private boolean inputMethodIsShowed;// 软件盘是否显示完成 解决重复关闭打开输入法问题。

    GetMusicCommentRequest getMusicCommentRequest;
    GetMusicCommentPresenter getMusicCommentPresenter;
    MusicCommentListAdapter commentListAdapter;
    SendMusicCommentRequest sendMusicCommentRequest;


    MediaPlayer mediaPlayer;
    DialogFragmentWithConfirm cancleDialog;

    /**
     * Filled from DisplayUtil.getDpi in initData and used by the layout listener as the on-screen
     * reference from which rl_comment's top position is subtracted.
     */
    int screen;


    /**
     * True while the exit dialog is showing; startMusic returns early in that state, so a player
     * that finishes preparing behind the dialog stays paused. Either dialog button sets it back to
     * false.
     */
    boolean show_back_pop = false;
    /**
     * Runs on the main thread's looper. Message 1 hides the option bar 3 seconds after it was
     * shown, and message 2 refreshes the progress bar and time label. The handler also carries the
     * delayed initMusic call and the delayed navigation to the result screen.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1://底部导航栏3秒无响应fl_option

                    fl_option.setVisibility(View.GONE);
                    break;
                case 2:
                    if (cur_play_status == 1){
                        if(mediaPlayer != null) {
                            cur_time = mediaPlayer.getCurrentPosition();
                            // Gives the position in thousandths of the track, e.g. 90000 ms into a
                            // 180-second track is 90000 × 1000 / 180000 = 500.
                            progress.setProgress((int) (cur_time * 1000.0f / (cur_totle_time * 1000)));
                            tv_cur_time.setText(CommonUtils.paserMusicSecond(cur_time / 1000));
                            // The loop re-posts itself only while the status is 1 and a player
                            // exists. After pauseMusic sets the status to 0, the next pending
                            // message does nothing and ends the loop.
                            handler.sendEmptyMessageDelayed(2, 500);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here nulls mediaPlayer, so any later null checks skip the player; messages 1
        // and 2 are then removed before the handler reference is cleared.
        releaseMedia();
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler = null;

    }

    /**
     * Safe to call more than once; nulling the field lets initMusic create a fresh player and
     * makes pauseMusic and startMusic skip player calls.
     */
    private void releaseMedia(){
        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Creates the player only when none exists and loads music_url with prepareAsync, so nothing
     * blocks the UI thread. Playback begins from the prepared listener, not here.
     */
    public void initMusic(){
        try{
            if(mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(music_bean.music_url);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The total-time label uses the player's own duration converted from ms to
                        // seconds, while cur_totle_time, used for the progress bar, stays as
                        // parsed from music_time.
                        tv_totle_time.setText(CommonUtils.paserMusicSecond(mp.getDuration() / 1000));
                        // If the user paused before preparation finished, the status is 0 and the
                        // track stays paused until the play button is pressed.
                        if (cur_play_status == 1) {
                            startMusic();
                        }
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer arg0) {
                        // Runs when the track ends naturally. The progress dialog stays up until
                        // submitHealthPlanCallback navigates away or hides it, or
                        // submitHealthPlanError hides it.
                        showProgress();
                        // The submission and the play-count increment are sent together; the
                        // play-count presenter has no view, so nothing here observes its result.
                        submitPresenter.submitHealthPlan(submitRequest);
                        musicPlayNumPlusPresenter.playNumPlus(musicNumPlusRequest);
                    }
                });
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener and a playback failure runs no submit or play-count request.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return true;
                    }
                });
            }
        }catch (Exception e){
            // Any exception raised while setting up the player, such as a failing setDataSource,
            // releases the half-built player and shows a failure toast, leaving mediaPlayer null.
            e.printStackTrace();
            releaseMedia();
            showToast("播放失败");
        }
    }
    /**
     * 设置软件盘信息和输入框占位信息
     *
     * @param show       是否显示
     * @param editHeight 输入框占位高度(包括我加上的editText高度和editText上面多一点的高度)
     */
    public void showInput(boolean show, int editHeight) {
        // Returns early when the views are not bound, so a layout callback that arrives after the
        // views are gone does nothing.
        if(ll_input == null){
            return;
        }
        if (show) {
            view_shallow.setVisibility(View.VISIBLE);
            ll_input.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_input.getLayoutParams();
            // editHeight comes from the layout listener as the hidden height, minus the status bar
            // height, minus in_height. The new margin is written straight into the existing
            // LayoutParams object.
            params.bottomMargin = editHeight; //输入框间距
        } else {
            hideInputLayout();
        }
    }

    /**
     * Focus is requested first, and the IME request is posted to the view's queue so it runs after
     * the focus change has been processed.
     */
    private void showSoftInput() {
        et_content.requestFocus();
        et_content.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(et_content, 0);
                inputMethodIsShowed = true;
                sp.edit().putBoolean(
                        SHARE_PREFERENCE_SOFT_INPUT_SHOW, true).apply();
            }
        });
    }
    @Override
    protected void initEvent() {
        // All listeners below are attached only when the parent layout is found; without it, none
        // of the buttons on this screen respond.
        getApplicationContext();
        final RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.parent);
        final View myLayout = getWindow().getDecorView();
        if (parentLayout != null && myLayout != null) {
            // Fires on every layout pass, including passes caused by showInput itself, so the
            // wasOpened check below reacts only to changes between keyboard shown and hidden.
            parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private int statusBarHeight;

                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    //r will be populated with the coordinates of your view that area still visible.
                    parentLayout.getWindowVisibleDisplayFrame(r);
                    // Root height minus the visible frame height is how much of the window is
                    // covered; e.g. a 2340 px root with a 1500 px visible frame gives 840.
                    int senseHeight = myLayout.getRootView().getHeight() - (r.bottom - r.top);
                    if (senseHeight > 100) {
                        statusBarHeight = 0;
                    }
                    try {
                        // The status bar height is subtracted so editHeight measures only the
                        // covered area below the visible frame.
                        statusBarHeight = DisplayUtil.getStatusHeight(RelaxHeartMusicTestActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int editHeight = senseHeight - statusBarHeight;
                    // A covered height above 100 dp counts as the keyboard being open; smaller
                    // differences, such as the status bar alone, do not. At 3x density the
                    // threshold is 300 px, so 840 px counts as open.
                    int keyboardHeightMin = DisplayUtil.dp2px(RelaxHeartMusicTestActivity.this, 100);
                    int keyboardHeight = Math.round(keyboardHeightMin);
                    int heightDiff = parentLayout.getRootView().getHeight() - r.height();//键盘的高度
                    boolean isKeyboardShown = heightDiff > keyboardHeight;
                    // Acting only when the state changes keeps the input bar from being shown or
                    // hidden again on every layout pass.
                    if (isKeyboardShown == wasOpened) {
                        return;
                    }
                    wasOpened = isKeyboardShown;
                    int[] location1 = new int[2];
                    rl_comment.getLocationOnScreen(location1);
                    // Distance from rl_comment's top to screen, minus 55 dp. For example, screen
                    // 2340, top at 2100 and 55 dp at 3x (165 px) give 75, which is then subtracted
                    // from editHeight.
                    int in_height = screen - location1[1] - DisplayUtil.dp2px(RelaxHeartMusicTestActivity.this, 55);
                    if (isKeyboardShown) {//如果键盘在界面上显示
                        showInput(true, editHeight-in_height);
                    } else {
                        showInput(false, editHeight-in_height);
                    }
                }
            });
            // The empty listener makes the input bar clickable, so taps on it are consumed instead
            // of reaching views beneath it.
            ll_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Tapping the shaded overlay closes both the keyboard and the input bar and discards
            // the typed text.
            view_shallow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputLayout();
                }
            });
            // type 0 posts under the user's name and 1 posts anonymously; sendMusicCommentCallback
            // reads the same field to decide the name and avatar of the local entry.
            ll_niming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //1匿名
                    if (sendMusicCommentRequest.type == 0){
                        sendMusicCommentRequest.type = 1;
                        iv_niming.setBackgroundResource(R.mipmap.image_niming_yes);
                    }else{
                        sendMusicCommentRequest.type = 0;
                        iv_niming.setBackgroundResource(R.mipmap.image_niming_no);
                    }
                }
            });

            // Tapping the background toggles the option bar. Showing it schedules message 1 to
            // hide it after 3 seconds, and hiding it early cancels that message so an old timer
            // cannot hide it later.
            image_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fl_option.getVisibility() == View.VISIBLE){
                        fl_option.setVisibility(View.GONE);
                        handler.removeMessages(1);
                    }else{
                        fl_option.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(1, 3000);
                    }
                }
            });


            et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // canClick follows whether the text is non-empty according to
                    // StringUtils.isEmpty, and the send button's colors and background follow
                    // canClick.
                    if (s != null && !StringUtils.isEmpty(s.toString())) {
                        canClick = true;
                        ib_send.setTextColor(Color.parseColor("#ffffff"));
                        ib_send.setBackgroundResource(R.drawable.gj_bg_4_blue_3);
                    } else {
                        canClick = false;
                        ib_send.setTextColor(Color.parseColor("#C3C3C3"));
                        ib_send.setBackgroundResource(R.drawable.gj_bg_4_grey2);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Acts on ACTION_DOWN and returns true for every event, so sending happens on press
            // rather than release, and each press while canClick is true sends another request.
            ib_send.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN){
                        if (canClick){
                            showProgress();
                            // The text is copied into the request here; sendMusicCommentCallback
                            // later reads the posted text from the request, not from the edit
                            // field.
                            sendMusicCommentRequest.content = et_content.getText().toString();
                            getMusicCommentPresenter.studentMentalSongComment(sendMusicCommentRequest);
                        }else{
                            showToast("请输入内容");
                        }
                    }
                    return true;
                }
            });

            rl_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the keyboard is requested here; the global layout listener sees the
                    // window shrink and then reveals the input bar through showInput.
                    showSoftInput();
                }
            });

            iv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request carries only cs_id, so one call serves both adding and removing;
                    // collectMusicSuccess flips the local state when the server returns code 0.
                    showProgress();
                    collectMusicPresenter.collectSong(collectMusicRequest);
                }
            });

            image_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fl_option.getVisibility() == View.VISIBLE){
                        fl_option.setVisibility(View.GONE);
                        handler.removeMessages(1);
                    }else{
                        fl_option.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(1, 3000);
                    }
                }
            });

            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            // The button toggles on cur_play_status: status 0 starts playback and status 1 pauses
            // it.
            iv_play_music.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //开始播放
                    if (cur_play_status == 0){
                        startMusic();
                    }else if (cur_play_status == 1){
                        pauseMusic();
                    }
                }
            });

            iv_finish_music.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pauseMusic();
                    // More than 15000 ms played submits the session; otherwise the result screen
                    // opens with is_done 0. For example, 14.9 s played means no submission.
                    if (cur_time > 15 * 1000) {
                        showProgress();
                        submitPresenter.submitHealthPlan(submitRequest);
                    }else{
                        toNext(0);
                    }
                }});
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Passes only the is_done flag, without the response or music_bean that the success path adds,
     * and closes this screen.
     */
    private void toNext(int isDone){
        Bundle bundle = new Bundle();
        bundle.putInt("is_done", isDone);
        toActivity(RelaxHeartMusicResultActivity.class, bundle);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly. The flag is set before
        // pausing so that a player finishing preparation while the dialog is up stays silent.
        show_back_pop = true;
        pauseMusic();
        showCancleDialog("finish", "现在退出无法保存记录，再坚持一下吧");
    }

    /**
     * The dialog is built once and reused. Because it cannot be cancelled, the user must press one
     * of its buttons, and both buttons reset show_back_pop.
     */
    private void showCancleDialog(String tag, String msg){
        if(cancleDialog == null){
            cancleDialog = new DialogFragmentWithConfirm();
            cancleDialog.setOnClickCancleListener(this);
            cancleDialog.setOnClickOkListener(this);
            cancleDialog.setCancelable(false);
        }
        cancleDialog.setTag(tag);
        cancleDialog.setMessage(msg);
        // The tag selects the button labels here and the branch taken in onClickCancle and
        // onCLickOk; only "finish" is passed in by the code shown.
        if(tag.equals("submit")){
            cancleDialog.setOk("继续作答");
            cancleDialog.setCancel("放弃");
        }else if(tag.equals("finish")){
            cancleDialog.setOk("坚持一下");
            cancleDialog.setCancel("确认退出");
        }
        DialogHelp.showSpecifiedFragmentDialog(cancleDialog, fragmentManager, tag);
    }

    @Override
    protected void initData() {
        super.initData();
        isNeedHide = false;
        // The launching intent must carry a Bundle under "bundle" holding a MusicEntity under
        // "music_bean"; otherwise this line throws.
        music_bean = (MusicEntity) getIntent().getBundleExtra("bundle").getSerializable("music_bean");
        musicNumPlusRequest = new MusicNumPlusRequest();
        musicNumPlusRequest.id = String.valueOf(music_bean.music_id);
        commentListAdapter = new MusicCommentListAdapter(this);

        screen = DisplayUtil.getDpi(this);// 获取屏幕尺寸
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        sp = getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, Context.MODE_PRIVATE);
        inputMethodIsShowed = sp.getBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, false);// 输入法默认不显示
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_relax_heart_music_test);
    }

    @Override
    public void initPresenter() {
        // The play-count presenter is built without this activity, unlike the others, so its
        // results come back to no callback here.
        musicPlayNumPlusPresenter = new MusicPlayNumPlusPresenter();
        submitPresenter = new SubmitHealthPlanPresenter(this);
        submitRequest = new HealthPlanSubmitRequest();
        submitRequest.do_type = "relax";
        collectMusicPresenter = new CollectMusicPresenter(this);
        collectMusicRequest = new CollectMusicRequest();
        getMusicCommentPresenter = new GetMusicCommentPresenter(this);
        getMusicCommentRequest = new GetMusicCommentRequest();
        sendMusicCommentRequest = new SendMusicCommentRequest();
    }

    @Override
    protected void initView() {
        super.initView();

        // On API 18 and above the spacer view is sized to the status bar height; on older versions
        // it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            v_status.setVisibility(View.GONE);
        }

        // The same downloaded bitmap feeds both views: the original goes to the spinning disc and
        // a blurred copy to the background.
        Glide.with(this).load(music_bean.music_image).asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resources, GlideAnimation<? super Bitmap> glideAnimation) {
                iv_rotate.setImageBitmap(resources);
                Bitmap bitmap = EasyBlur.with(RelaxHeartMusicTestActivity.this)
                        .bitmap(resources) //要模糊的图片
                        .radius(10)//模糊半径
                        .scale(4)//指定模糊前缩小的倍数
                        .policy(EasyBlur.BlurPolicy.FAST_BLUR)
                        .blur();
                image_bg.setImageBitmap(bitmap);

            }
        });
        toolbar_title.setText(music_bean.music_name);
        tv_play_num.setText(CommonUtils.formatNum(music_bean.getPlay_num(), false));
        tv_comment_num.setText(CommonUtils.formatNum(music_bean.getReply_num(), false));
        // music_time is parsed as a float and truncated, e.g. "185.6" becomes 185 seconds.
        cur_totle_time = (int) StringUtils.parseFloat(music_bean.music_time);
        // One full turn every 5000 ms, repeating without end at constant speed; the animator is
        // only configured here and starts in startMusic.
        mAnimator = ObjectAnimator.ofFloat(iv_rotate, "rotation", 0f, 360.0f);
        mAnimator.setDuration(5000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mAnimator.setInterpolator(new LinearInterpolator());
        // The track identifiers are copied into the request objects before the first refresh,
        // because the comment and collect calls read them from there.
        collectMusicRequest.cs_id = music_bean.cs_id;
        getMusicCommentRequest.id = music_bean.music_id;
        sendMusicCommentRequest.id = music_bean.music_id;
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapterWithProgress(commentListAdapter);
        recycle_view.setRefreshListener(this);
        commentListAdapter.setMore(R.layout.view_more, this);
        commentListAdapter.setNoMore(R.layout.view_nomore);
        recycle_view.startRefresh();
        if (music_bean.is_collect == 0){
            iv_collect.setBackgroundResource(R.mipmap.image_music_no_collect);
        }else{
            iv_collect.setBackgroundResource(R.mipmap.image_collected_in_play);
        }
        // Player setup is deferred by 100 ms through the handler rather than run directly inside
        // initView.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initMusic();
            }
        }, 100);
    }

    /**
     * 暂停音乐播放
     */
    public void pauseMusic(){
        // On API 19 and above pause keeps the disc at its current angle. Below that, end jumps to
        // 360 degrees, which looks the same as 0, and the next start begins again from 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAnimator.pause();
        }else{
            mAnimator.end();
        }

        if(mediaPlayer != null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }
        }
        // Status 0 ends the progress loop. Removing message 1 cancels the option bar's auto-hide,
        // so a visible bar stays up while paused.
        cur_play_status = 0;
        iv_play_music.setBackgroundResource(R.mipmap.image_play_in_music_white_new);
        handler.removeMessages(1);
    }

    /**
     * 开始播放音乐
     */
    public void startMusic(){
        // Returns without touching the player or the status while the exit dialog is showing.
        if (show_back_pop){return;}

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mAnimator.isPaused()) {
                mAnimator.resume();
            } else {
                mAnimator.start();
            }
        }else{
            mAnimator.start();
        }

        if(mediaPlayer != null){
            mediaPlayer.start();
        }
        cur_play_status = 1;
        iv_play_music.setBackgroundResource(R.mipmap.image_pause_in_music_white_new);
        // Starts the 500 ms polling loop that message 2 keeps running while the status stays 1.
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onClickCancle(String tag) {
        // In both branches, the "submit" tag follows the same 15-second rule as the finish button,
        // while the "finish" tag's cancel button confirms exit and closes the screen without
        // submitting.
        show_back_pop = false;
        if ("submit".equals(tag)) {
            if (cur_time > 15 * 1000) {
                showProgress();
                submitPresenter.submitHealthPlan(submitRequest);
            }else{
                toNext(0);
            }
        } else if ("finish".equals(tag)) {
            finish();
        }
    }

    @Override
    public void onCLickOk(String tag) {
        // For either tag the ok button resumes playback; show_back_pop is cleared first, otherwise
        // startMusic would return immediately.
        show_back_pop = false;
        if ("submit".equals(tag)) {
            startMusic();
        } else if ("finish".equals(tag)) {
            startMusic();
        }
    }

    @Override
    public void submitHealthPlanCallback(final HealthPlanSubmitResponse response) {
        // A response without data hides the progress dialog and shows a failure toast, and the
        // user stays on this screen.
        if (response.getData() != null) {
                sendEvent(new RefreshHealthPlanListEvent());
                StringBuilder builder = new StringBuilder();
                builder.append("获得");
                if (response.getData().getAdd_jkd_num() > 0) {
                    // The toast lists only the positive gains; e.g. 5 beans and 2 achievements
                    // give "获得+5健康豆  +2成就", and no toast appears when both are 0.
                    builder.append("+" + response.getData().getAdd_jkd_num() + "健康豆  ");
                    // The event carries the new bean total, not the increment, and is flagged
                    // is_relax_done.
                    UpdataJkdEvent event = new UpdataJkdEvent(response.getData().getJkd_num());
                    event.is_relax_done = true;
                    sendEvent(event);
                }
                if (response.getData().getAdd_achieve_num() > 0) {
                    builder.append("+" + response.getData().getAdd_achieve_num() + "成就");
                }
                if (response.getData().getAdd_jkd_num() > 0 || response.getData().getAdd_achieve_num() > 0){
                    showToast(builder.toString());
                }
                // Navigation to the result screen waits 500 ms and carries is_done 1, the full
                // response and music_bean; the progress dialog is not hidden on this path.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("is_done", 1);
                        bundle.putSerializable("data", response);
                        bundle.putSerializable("music_bean", music_bean);
                        toActivity(RelaxHeartMusicResultActivity.class, bundle);
                        finish();
                    }
                }, 500);
        } else {
            hideProgress();
            showToast("提交失败");
        }
    }

    @Override
    public void submitHealthPlanError() {
        // The screen stays open with playback paused, so the user can resume or press finish again
        // to retry the submission.
        hideProgress();
    }

    /**
     * The overlay and keyboard are hidden before the null check. Clearing the text fires
     * onTextChanged, which sets canClick to false and greys out the send button.
     */
    private void hideInputLayout() {
        view_shallow.setVisibility(View.GONE);
        hideSoftInput();
        if(ll_input == null){
            return;
        }
        ll_input.setVisibility(View.GONE);
        et_content.setText("");
        et_content.setHint("");
    }
    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
    }
    /**
     * Last keyboard state seen by the layout listener; it starts false because the keyboard is
     * closed when the screen opens.
     */
    boolean wasOpened = false;
    boolean canClick = false;
    private int keyborad_height = 0;
    @Override
    public void onRefresh() {
        // is_refresh tells getMusicCommentCallback to clear the adapter before adding the first
        // page.
        is_refresh = true;
        getMusicCommentRequest.page = 1;
        getMusicCommentPresenter.getMentalSongComment(getMusicCommentRequest);
    }

    @Override
    public void onLoadMore() {
        is_refresh = false;
        // The page number is increased before the request, so the callback appends the next page.
        getMusicCommentRequest.page ++;
        getMusicCommentPresenter.getMentalSongComment(getMusicCommentRequest);
    }

    @Override
    public void collectMusicSuccess(BaseResponse response) {
        hideProgress();
        // Code 0 flips both is_collect and the icon; any other code leaves them unchanged and
        // shows the server's message.
        if (response.code == 0){
            if (music_bean.is_collect == 0){
                music_bean.is_collect = 1;
                iv_collect.setBackgroundResource(R.mipmap.image_collected_in_play);
            }else{
                music_bean.is_collect = 0;
                iv_collect.setBackgroundResource(R.mipmap.image_music_no_collect);
            }
        }else{
            showToast(response.msg);
        }
    }

    @Override
    public void collectMusicError() {
        hideProgress();
    }
    boolean is_refresh = false;
    @Override
    public void getMusicCommentCallback(GetMusicCommentResponse respons) {
        // The refresh spinner stops whatever the response code is; the list changes only on code
        // 0.
        recycle_view.setRefreshing(false);
        if (respons.code == 0){
            // The comment count label takes the server's total here, while music_bean.reply_num is
            // changed only by sendMusicCommentCallback.
            tv_comment_num.setText(CommonUtils.formatNum(String.valueOf(respons.getData().getReply_num()), false));
            if (is_refresh){
                commentListAdapter.clear();
            }

            // A page that is null or empty stops further load-more requests; after a refresh this
            // leaves the adapter empty.
            if(respons.getData().getComment_list() != null && respons.getData().getComment_list().size() > 0 ) {
                commentListAdapter.addAll(respons.getData().getComment_list());
            }else{
                commentListAdapter.stopMore();
            }
        }
        // Runs for every response, so the placeholder reflects the adapter's contents even when
        // the code is not 0.
        showEmpty();
    }
    public void showEmpty(){
        // The placeholder shows only when the adapter has no items; otherwise the list shows.
        if (commentListAdapter.getAllData() != null && commentListAdapter.getAllData().size() > 0){
            iv_no_comment.setVisibility(View.GONE);
            recycle_view.setVisibility(View.VISIBLE);
        }else{
            iv_no_comment.setVisibility(View.VISIBLE);
            recycle_view.setVisibility(View.GONE);
        }
    }
    @Override
    public void getMusicCommentError() {
        // Only the spinner stops; the list, placeholder and page number are left as they were.
        recycle_view.setRefreshing(false);
    }

    @Override
    public void sendMusicCommentCallback(BaseResponse response) {
        hideProgress();
        if (response != null && response.code == 0) {
            iv_no_comment.setVisibility(View.GONE);
            recycle_view.setVisibility(View.VISIBLE);
            //评论数加一
            int currentPlayNum = StringUtils.parseInt(music_bean.getReply_num());
            currentPlayNum += 1;
            music_bean.setReply_num(String.valueOf(currentPlayNum));
            tv_comment_num.setText(CommonUtils.formatNum(String.valueOf(currentPlayNum), false));

            MusicCommentBean musicCommentBean = new MusicCommentBean();
            // The local entry mirrors the request's type: the logged-in user's name and avatar for
            // 0, or a fixed anonymous name with an empty avatar for 1.
            if (sendMusicCommentRequest.type == 0){
                musicCommentBean.setStudent_name(AppContext.getInstance().getLoginInfoFromDb().name);
                musicCommentBean.setHead_img(AppContext.getInstance().getLoginInfoFromDb().head_img);
            }else{
                musicCommentBean.setStudent_name("匿名用户");
                musicCommentBean.setHead_img("");
            }
            musicCommentBean.setComment(sendMusicCommentRequest.content);
            musicCommentBean.setCreate_time(CommonUtils.parseDateTime(System.currentTimeMillis()));
            // The new comment is inserted at the top of the list without reloading it from the
            // server.
            commentListAdapter.add(0, musicCommentBean);


            sendEvent(new SendMusicCommentSuccessEvent(music_bean));

        } else {
            showToast("评论失败");
        }
    }
}
