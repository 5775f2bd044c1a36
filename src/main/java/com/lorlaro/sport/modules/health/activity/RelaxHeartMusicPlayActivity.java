/*
 * Shows the track currently selected in PlayService's shared music list and mirrors its playback:
 * a rotating cover, a blurred background, the seek bar, the times, the play/pause icon, a collect
 * toggle and a paged comment list with an input box. Buttons steer playback by sending action
 * broadcasts, or by starting PlayService when it is not running. Playback changes come back
 * through Otto events for progress and track changes, and through the ACTION_PLAY_PAUSE broadcast,
 * which the inner receiver turns into pausing or resuming the cover animation. music_status and
 * the static PlayService.cur_play_position link these paths. initView needs the requests from
 * initPresenter and the adapter from initData to exist already, because it writes the music id
 * into both requests and attaches the adapter.
 */
package com.lorlaro.sport.modules.health.activity;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.modules.health.adapter.MusicCommentListAdapter;
import com.lorlaro.sport.modules.health.bean.MusicCommentBean;
import com.lorlaro.sport.modules.health.event.ChangeListMusicEvent;
import com.lorlaro.sport.modules.health.event.ChangeRandomMusicEvent;
import com.lorlaro.sport.modules.health.event.CollectMusicEvent;
import com.lorlaro.sport.modules.health.event.FinishQiTianEvent;
import com.lorlaro.sport.modules.health.event.RelaxMusicProgressEvent;
import com.lorlaro.sport.modules.health.event.SendMusicCommentSuccessEvent;
import com.lorlaro.sport.modules.health.iview.CollectMusicView;
import com.lorlaro.sport.modules.health.iview.IMusicCommentView;
import com.lorlaro.sport.modules.health.presenter.CollectMusicPresenter;
import com.lorlaro.sport.modules.health.presenter.GetMusicCommentPresenter;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.request.CollectMusicRequest;
import com.lorlaro.sport.modules.health.request.GetMusicCommentRequest;
import com.lorlaro.sport.modules.health.request.SendMusicCommentRequest;
import com.lorlaro.sport.modules.health.response.GetMusicCommentResponse;
import com.lorlaro.sport.modules.health.weight.DraggableFloatWindow;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.Toast;
import com.squareup.otto.Subscribe;
import com.zhouwei.blurlibrary.EasyBlur;

import java.io.Serializable;

/**
 * Acts as the view for both presenters: collect results arrive in
 * collectMusicSuccess/collectMusicError, and comment loads and sends arrive in the getMusicComment
 * and sendMusicComment callbacks. It also serves as the list's pull-to-refresh and load-more
 * listener.
 */
public class RelaxHeartMusicPlayActivity extends StuBaseActivity implements CollectMusicView, IMusicCommentView, SwipeRefreshLayout.OnRefreshListener,RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.et_content)
    ChatEditText et_content;
    @BindView(R.id.recycle_view)
    EasyRecyclerView recycle_view;
    @BindView(R.id.image_bg)
    ImageView image_bg;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;
    @BindView(R.id.iv_rotate)
    ImageView iv_rotate;
    @BindView(R.id.tv_cur_time)
    TextView tv_cur_time;
    @BindView(R.id.tv_totle_time)
    TextView tv_totle_time;
    @BindView(R.id.iv_last)
    ImageView iv_last;
    @BindView(R.id.iv_play_music)
    ImageView iv_play_music;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.tv_play_num)
    TextView tv_play_num;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.fl_option)
    FrameLayout fl_option;
    @BindView(R.id.iv_no_comment)
    ImageView iv_no_comment;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;

    @BindView(R.id.ib_send)
    TextView ib_send;
    @BindView(R.id.ll_niming)
    LinearLayout ll_niming;
    @BindView(R.id.iv_niming)
    ImageView iv_niming;
    @BindView(R.id.view_shallow)
    View view_shallow;
    @BindView(R.id.ll_input)
    RelativeLayout ll_input;
    /**
     * Spins iv_rotate while music plays; it is built in initView and cancelled in onDestroy.
     */
    private ObjectAnimator mAnimator;
    /**
     * 1 means playing, with the pause icon shown; 0 means paused, with the play icon shown.
     * initView sets it from PlayService's status, and the receiver and the track-change events
     * update it.
     */
    int music_status = 1;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only hears broadcasts while this
     * screen exists.
     */
    ScreenBroadcastReceiver broadcastReceiver=new ScreenBroadcastReceiver();
    private CollectMusicPresenter collectMusicPresenter;
    private CollectMusicRequest collectMusicRequest;
    GetMusicCommentPresenter getMusicCommentPresenter;
    GetMusicCommentRequest getMusicCommentRequest;
    MusicCommentListAdapter commentListAdapter;
    /**
     * True for a page-1 reload that clears the list, false for load-more; the callbacks use it to
     * decide whether to clear the list or roll back the page.
     */
    boolean is_refresh=false;

    /**
     * type 0 posts under the logged-in name and 1 posts anonymously (toggled by ll_niming); id
     * always follows the current track.
     */
    SendMusicCommentRequest sendMusicCommentRequest;
    MusicEntity curMusicBean;

    /**
     * True only while the input holds non-empty text; the send button checks it before posting.
     */
    boolean canClick = false;

    private InputMethodManager inputMethodManager;
    /**
     * Taken from DisplayUtil.getDpi and used as the screen height when placing the input panel
     * above the keyboard.
     */
    int screen;
    /**
     * Set while the emoji filter restores the old text, so the watcher callbacks triggered by that
     * setText skip the snapshot and the check.
     */
    private boolean resetText;
    /**
     * Cursor end and full text captured before each edit, used to find and undo inserted emoji.
     */
    private int cursorPos;
    private String inputAfterText;
    /**
     * Last keyboard state seen by the layout listener, so work happens only when the keyboard
     * opens or closes.
     */
    boolean wasOpened = false;
    private boolean inputMethodIsShowed; //软键盘是否弹出
    /**
     * Preferences file named by SHARE_PREFERENCE_SOFT_INPUT_HEIGHT; it holds the flag for whether
     * the keyboard was shown.
     */
    private SharedPreferences sp;
    private int keyborad_height = 0;
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT ="soft_input_height";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";

    /**
     * The response only confirms success. The collect flag on the shared list entry is flipped
     * locally, the icon is swapped to match, and CollectMusicEvent carries the updated entry to
     * other subscribers.
     */
    @Override
    public void collectMusicSuccess(BaseResponse baseResponse) {
        hideProgress();
        if (baseResponse.code == 0) {
            if (PlayService.getMusicList(this).get(PlayService.cur_play_position).is_collect == 0) {
                PlayService.getMusicList(this).get(PlayService.cur_play_position).is_collect = 1;
                iv_collect.setBackgroundResource(R.mipmap.image_collected_in_play);
            } else {
                PlayService.getMusicList(this).get(PlayService.cur_play_position).is_collect = 0;
                iv_collect.setBackgroundResource(R.mipmap.image_music_no_collect);
            }
            sendEvent(new CollectMusicEvent(PlayService.getMusicList(this).get(PlayService.cur_play_position)));
        } else {
            // A non-zero code leaves the flag and icon untouched and just shows the server
            // message.
            showToast(baseResponse.msg);
        }
    }

    @Override
    public void collectMusicError() {
        hideProgress();
    }


    /**
     * Pull-to-refresh always asks for page 1 and marks the result to replace the list.
     */
    @Override
    public void onRefresh() {
        is_refresh=true;
        getMusicCommentRequest.page = 1;
        getMusicCommentPresenter.getMentalSongComment(getMusicCommentRequest);
    }

    /**
     * The page is raised before the request; a failed load lowers it again so the next attempt
     * asks for the same page.
     */
    @Override
    public void onLoadMore() {
        is_refresh=false;
        getMusicCommentRequest.page++;
        getMusicCommentPresenter.getMentalSongComment(getMusicCommentRequest);
    }

    /**
     * On success the total reply count is taken from the response. A refresh clears old rows
     * first, and an empty or null page switches the footer to no-more. When a load-more fails, the
     * page is lowered and more-loading is paused, so a retry repeats that page: with page 3
     * failing, page goes back to 2 and the next onLoadMore asks for 3 again. A failed refresh
     * keeps page 1, so nothing is rolled back.
     */
    @Override
    public void getMusicCommentCallback(GetMusicCommentResponse getMusicCommentResponse) {
        recycle_view.setRefreshing(false);
        if (getMusicCommentResponse.code == 0) {
            tv_comment_num.setText(CommonUtils.formatNum(String.valueOf(getMusicCommentResponse.getData().getReply_num()),false));
            if (is_refresh) {
                commentListAdapter.clear();
            }
            if(getMusicCommentResponse.getData().getComment_list() != null && getMusicCommentResponse.getData().getComment_list().size() > 0){
                commentListAdapter.addAll(getMusicCommentResponse.getData().getComment_list());
            }else {
                commentListAdapter.stopMore();
            }
        } else if (!is_refresh) {
            getMusicCommentRequest.page--;
            commentListAdapter.pauseMore();
        }
        showEmpty();
    }

    /**
     * Swaps the list for the no-comment image whenever the adapter holds no rows, including when
     * its data is null.
     */
    public void showEmpty(){
        if (commentListAdapter.getAllData() != null && commentListAdapter.getAllData().size()>0){
            iv_no_comment.setVisibility(View.GONE);
            recycle_view.setVisibility(View.VISIBLE);
        }else {
            iv_no_comment.setVisibility(View.VISIBLE);
            recycle_view.setVisibility(View.GONE);
        }
    }

    /**
     * Same rollback as a failed load-more in the callback, without touching the empty-state views.
     */
    @Override
    public void getMusicCommentError() {
        recycle_view.setRefreshing(false);
        if (!is_refresh) {
            getMusicCommentRequest.page--;
            commentListAdapter.pauseMore();
        }
    }

    /**
     * Instead of reloading, a successful send is added locally. The input is cleared, the reply
     * count on curMusicBean goes up by one, and a comment built from the request is placed at the
     * top of the list. SendMusicCommentSuccessEvent carries the updated track to other screens. A
     * null response gets a generic failure toast.
     */
    @Override
    public void sendMusicCommentCallback(BaseResponse baseResponse) {
        hideProgress();
        if (baseResponse!=null){
            if (baseResponse.code == 0) {
                et_content.setText("");
                et_content.setHint("");
                iv_no_comment.setVisibility(View.GONE);
                recycle_view.setVisibility(View.VISIBLE);
                // The count is stored as a string, so it is parsed, raised and written back: "12"
                // becomes "13", which is also shown, formatted, in tv_comment_num.
                int num=StringUtils.parseInt(curMusicBean.getReply_num())+1;
                curMusicBean.setReply_num(String.valueOf(num));
                tv_comment_num.setText(CommonUtils.formatNum(String.valueOf(num), false));
                MusicCommentBean musicCommentBean=new MusicCommentBean();
                // Type 0 copies the name and avatar from the stored login info; any other type
                // shows the anonymous label with an empty avatar.
                if (sendMusicCommentRequest.type==0){
                    musicCommentBean.setStudent_name(AppContext.getInstance().getLoginInfoFromDb().name);
                    musicCommentBean.setHead_img(AppContext.getInstance().getLoginInfoFromDb().head_img);
                }else {
                    musicCommentBean.setStudent_name("匿名用户");
                    musicCommentBean.setHead_img("");
                }
                musicCommentBean.setComment(sendMusicCommentRequest.content);
                musicCommentBean.setCreate_time(CommonUtils.parseDateTime(System.currentTimeMillis()));
                // Index 0 puts the new comment first, ahead of the server-loaded ones.
                commentListAdapter.add(0,musicCommentBean);
                sendEvent(new SendMusicCommentSuccessEvent(curMusicBean));
            }else {
                showToast(baseResponse.msg);
            }
        }else {
            showToast("评论失败");
        }
    }

    /**
     * Drops any pending auto-hide message for the option overlay and stops the cover animation
     * along with the receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        handler.removeMessages(1);
        handler=null;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    /**
     * While this screen is in front, onResume suppresses the floating player window. Leaving
     * allows it again, and when the screen was opened from the floating window (from_pop == 1) and
     * music is still playing, that window is shown again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DraggableFloatWindow.setCan_show(true);
        if (from_pop==1){
            if (PlayService.cur_play_status==PlayService.PLAYING){
                DraggableFloatWindow.getDraggableFloatWindow(this,null).show();
            }
        }
    }

    /**
     * Read from the launching intent in initData; it stays 0 when the extra is absent.
     */
    int from_pop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastReceiver=new ScreenBroadcastReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("ACTION_PLAY_PAUSE");
        filter.addAction("ACTION_PLAY_LAST_IN_NOTIFI");
        filter.addAction("ACTION_PLAY_NEXT_IN_NOTIFI");
        registerReceiver(broadcastReceiver,filter);
    }

    /**
     * Wires every listener. The global layout listener watches whether the soft keyboard is open
     * and moves the comment input panel to sit above it.
     */
    @Override
    protected void initEvent() {
        //注意，下面获取根View
        final RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.parent);
        final View myLayout = this.getWindow().getDecorView();
        if(parentLayout != null && myLayout != null){
            parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private int statusBarHeight;

                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    //获取当前界面可视部分
                    parentLayout.getWindowVisibleDisplayFrame(r);

                    // The root view height minus the visible frame height equals the height
                    // covered by the keyboard or system bars.
                    final int heightDifference = myLayout.getRootView().getHeight() - (r.bottom - r.top);
                    boolean visible = heightDifference > 100;

                    if (visible == true) {
                        statusBarHeight = 0;
                    }
                    try {
                        statusBarHeight = DisplayUtil.getStatusHeight(RelaxHeartMusicPlayActivity.this);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    // Removes the status bar height from that difference to estimate the
                    // keyboard's own height.
                    int keyboardHeight = heightDifference - statusBarHeight;

                    final int SOFT_KEY_BOARD_MIN_HEIGHT = Math.round(DisplayUtil.dp2px(RelaxHeartMusicPlayActivity.this,100));

                    // The keyboard counts as open when more than 100dp is hidden. On a 2000px root
                    // at density 3, a visible height of 1200px hides 800px, which is more than
                    // 300px, so it is open.
                    boolean isOpen = parentLayout.getRootView().getHeight() - r.height() > SOFT_KEY_BOARD_MIN_HEIGHT;

                    // onGlobalLayout fires on every layout pass, including the ones caused by
                    // moving the panel here, so only an open/closed change proceeds.
                    if (isOpen == wasOpened) {
                        return;
                    }
                    wasOpened = isOpen;
                    int[] location = new int[2];
                    rl_comment.getLocationOnScreen(location);//获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
                    int y =location[1] ;//控件在屏幕中y轴坐标
                    // Gap between the comment bar's top edge plus 55dp and the screen height. For
                    // example, screen 2000, y 1800 and 55dp = 165px give 35, so a keyboard of 800
                    // gives a bottomMargin of 765.
                    int margin = screen - y - DisplayUtil.dp2px(RelaxHeartMusicPlayActivity.this,55);
                    if (isOpen) {
                        showInput(true, keyboardHeight - margin);
                    } else {
                        showInput(false, keyboardHeight - margin);
                    }
                }
            });

            // Having a listener makes ll_input clickable, so taps on the panel are consumed there
            // and do not reach views behind it.
            ll_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // Tapping the dimmed shade closes both the keyboard and the input panel.
            view_shallow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputLayout();
                }
            });
            // Flips between named and anonymous posting and swaps the checkbox image to match.
            ll_niming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sendMusicCommentRequest.type==0){
                        sendMusicCommentRequest.type=1;
                        iv_niming.setBackgroundResource(R.mipmap.image_niming_yes);
                    }else {
                        sendMusicCommentRequest.type=0;
                        iv_niming.setBackgroundResource(R.mipmap.image_niming_no);
                    }
                }
            });
            // Tapping the background toggles the option overlay. Showing it queues message 1 to
            // hide it after 3000 ms, and hiding it by hand removes that pending message so it
            // cannot fire later.
            image_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fl_option.getVisibility()==View.VISIBLE){
                        fl_option.setVisibility(View.GONE);
                        handler.removeMessages(1);
                    }else {
                        fl_option.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(1,3000);
                    }
                }
            });

            // Blocks emoji by undoing any multi-character insert that contains one, and turns the
            // send button's enabled look on or off.
            et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Takes the snapshot only for real user edits, not while the filter's own
                    // setText is running.
                    if (s == null) return;
                    if (!resetText){
                        cursorPos = et_content.getSelectionEnd();
                        inputAfterText = s.toString();
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    if (charSequence == null){
                        return;
                    }
                    if (!resetText){
                        // A single character cannot be an emoji here, so only inserts of two or
                        // more are checked. Example: "ab" with the cursor at 2 plus a
                        // two-character insert gives end 4, and subSequence(2, 4) is checked.
                        if(count >= 2){//表情符号的字符长度最小为2
                            int end = cursorPos + count;
                            if (end > charSequence.length()) {
                                end = charSequence.length();
                            }
                            // Clamps the start to the text's bounds, because the snapshot cursor
                            // can lie past the new text.
                            if (cursorPos > charSequence.length() - 1) {
                                cursorPos = charSequence.length() - 1;
                            }
                            if (cursorPos < 0) {
                                cursorPos = 0;
                            }
                            //提取输入的长度
                            CharSequence input = charSequence.subSequence(cursorPos, end);
                            if (StringUtils.containsEmoji(input.toString())){
                                // Set before setText so that the re-entrant onTextChanged goes to
                                // the else branch and clears the flag rather than checking again.
                                resetText = true;
                                //是表情符号就将文本还原为输入表情符号之前的内容
                                Toast.makeText(RelaxHeartMusicPlayActivity.this, "不支持输入Emoji表情符号", 0).show();
                                et_content.setText(inputAfterText);
                                CharSequence text = et_content.getText();
                                if (text instanceof Spannable) {
                                    Spannable sp = (Spannable) text;
                                    if (text.length() > 0) {
                                        // Puts the cursor at the end of the restored text.
                                        Selection.setSelection(sp, text.length());
                                    }
                                }
                            }
                        }

                    }else{
                        resetText = false;
                    }

                    // The send look and canClick follow whether the current text is empty.
                    if (charSequence == null || StringUtils.isEmpty(charSequence.toString())) {
                        canClick = false;
                        ib_send.setTextColor(Color.parseColor("#C3C3C3"));
                        ib_send.setBackgroundResource(R.drawable.gj_bg_4_grey2);
                    } else {
                        canClick = true;
                        ib_send.setTextColor(Color.parseColor("#ffffff"));
                        ib_send.setBackgroundResource(R.drawable.gj_bg_4_blue_3);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            // Sends on the finger-down event. Returning true consumes every touch, so no normal
            // click is delivered.
            ib_send.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        if (canClick) {
                            showProgress();
                            sendMusicCommentRequest.content=et_content.getText().toString();
                            getMusicCommentPresenter.studentMentalSongComment(sendMusicCommentRequest);
                        } else {
                            showToast("请输入内容");
                        }
                    }
                    return true;
                }
            });
            // Only opens the keyboard; the layout listener then shows and positions the input
            // panel.
            rl_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSoftInput();
                }
            });
            // The request carries the cs_id set in initView or setMusicUI.
            iv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showProgress();
                    collectMusicPresenter.collectSong(collectMusicRequest);
                }
            });

            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            // Progress is tracked as a 0–100 percent and turned back into a position only when the
            // user lets go.
            seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Also runs when progress events move the bar, so cur_position always holds
                    // the latest percent.
                    cur_position = i;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Intent intent3 = new Intent("ACTION_SEEKBAR");
                    // Converts the percent back to a position: at 25% of a 240000 ms track, totle
                    // gives 25 × 240000 / 100 = 60000.
                    intent3.putExtra("seek", cur_position*totle/100f);
                    sendBroadcast(intent3);

                }
            });
            //播放暂停
            iv_play_music.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When paused and the service is running, a toggle broadcast is enough.
                    // Otherwise the service is started in list mode with the whole list and the
                    // current position. The icon itself changes when the receiver hears the toggle
                    // broadcast.
                    if (music_status == 0) {
                        if (PlayService.serviceIsLive) {
                            Intent intent2 = new Intent("ACTION_PLAY_PAUSE");
                            sendBroadcast(intent2);
                        } else {
                            Intent intent = new Intent(RelaxHeartMusicPlayActivity.this, PlayService.class);
                            intent.putExtra("mode", PlayService.LIST_MUSIC);
                            intent.putExtra("music_list", (Serializable) PlayService.getMusicList(RelaxHeartMusicPlayActivity.this));
                            intent.putExtra("cur_play_position", PlayService.cur_play_position);
                            startService(intent);
                        }
                    } else if (music_status == 1) {
                        Intent intent2 = new Intent("ACTION_PLAY_PAUSE");
                        sendBroadcast(intent2);
                    }
                }
            });
            // Previous and next reuse the notification's action strings, so whatever handles the
            // notification buttons handles these too.
            iv_last.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent("ACTION_PLAY_LAST_IN_NOTIFI");
                    sendBroadcast(intent);
                }
            });
            iv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent("ACTION_PLAY_NEXT_IN_NOTIFI");
                    sendBroadcast(intent);
                }
            });
        }

    }

    /**
     * Sets up what initView needs: the screen height, the input manager, the saved keyboard-shown
     * flag and the comment adapter.
     */
    @Override
    protected void initData() {
        super.initData();
        isNeedHide = false;
        if (getIntent().hasExtra("from_pop")){
            from_pop=getIntent().getIntExtra("from_pop",0);
        }
        screen = DisplayUtil.getDpi(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        sp = getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, Context.MODE_PRIVATE);
        inputMethodIsShowed = sp.getBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, false);

        commentListAdapter = new MusicCommentListAdapter(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_relax_heart_music_play);
    }

    /**
     * Creates the presenters and their request objects once. Later code only changes fields on
     * these same objects, such as id, page, type, content and cs_id.
     */
    @Override
    public void initPresenter() {
        collectMusicPresenter = new CollectMusicPresenter(this);
        collectMusicRequest = new CollectMusicRequest();

        getMusicCommentPresenter=new GetMusicCommentPresenter(this);
        getMusicCommentRequest=new GetMusicCommentRequest();
        sendMusicCommentRequest=new SendMusicCommentRequest();
    }

    /**
     * The shade and the keyboard are hidden first, and the null check then guards only ll_input.
     */
    private void hideInputLayout() {
        view_shallow.setVisibility(View.GONE);
        hideSoftInput();
        if (ll_input==null){
            return;
        }
        ll_input.setVisibility(View.GONE);
    }

    /**
     * Removes and blocks the floating player window while this full player is visible;
     * onBackPressed allows it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DraggableFloatWindow.setCan_show(false);
        DraggableFloatWindow.detachFloatViewFromWindow();
    }

    /**
     * Posting defers the keyboard request until after focus has been applied to et_content. The
     * shown flag is saved both in the field and in preferences.
     */
    private void showSoftInput() {
        et_content.requestFocus();
        et_content.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(et_content, 0);
                inputMethodIsShowed = true;
                sp.edit().putBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, true).apply();
            }
        });
    }

    /**
     * margin becomes the panel's bottom margin so that it sits just above the keyboard; hiding
     * delegates to hideInputLayout.
     */
    public void showInput(boolean isShow, int margin) {
        if (ll_input==null){
            return;
        }
        if (isShow) {
            view_shallow.setVisibility(View.VISIBLE);
            ll_input.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_input.getLayoutParams();
            layoutParams.bottomMargin = margin;
        } else {
            hideInputLayout();
        }
    }

    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
    }


    /**
     * Fills the screen from the shared list entry at cur_play_position, so that list must hold an
     * item at that index. It also puts the music id into both comment requests, loads the cover
     * and its blurred copy, sets up the paged comment list, and matches the animation to
     * PlayService's status.
     */
    @Override
    protected void initView() {
        super.initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // On API 18 and above, the spacer is sized to the status bar height; below that it is
            // removed.
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            v_status.setVisibility(View.GONE);
        }
        curMusicBean=PlayService.getMusicList(this).get(PlayService.cur_play_position);
        toolbar_title.setText(curMusicBean.music_name);

        tv_play_num.setText(CommonUtils.formatNum(curMusicBean.getPlay_num(),false));
        tv_comment_num.setText(CommonUtils.formatNum(curMusicBean.getReply_num(), false));

        getMusicCommentRequest.id=curMusicBean.music_id;
        sendMusicCommentRequest.id=curMusicBean.music_id;

        // The cover is loaded as a Bitmap so that the same image can be shown sharp in the
        // rotating view and, scaled down 4 times and blurred with radius 10, as the background.
        Glide.with(this).load(PlayService.getMusicList(this).get(PlayService.cur_play_position).music_image).asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                iv_rotate.setImageBitmap(bitmap);
                //设置背景高斯模糊
                Bitmap blur=EasyBlur.with(RelaxHeartMusicPlayActivity.this)
                        .bitmap(bitmap) //要模糊的图片
                        .radius(10)//模糊半径
                        .scale(4)//指定模糊前缩小的倍数
                        .policy(EasyBlur.BlurPolicy.FAST_BLUR)
                        .blur();
                image_bg.setImageBitmap(blur);
            }
        });
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapterWithProgress(commentListAdapter);
        recycle_view.setRefreshListener(this);
        commentListAdapter.setMore(R.layout.view_more, this);
        commentListAdapter.setNoMore(R.layout.view_nomore);
        recycle_view.startRefresh();

        if (StringUtils.isEmpty(curMusicBean.cs_id)){
            // INVISIBLE rather than GONE keeps the toolbar layout unchanged when the track has no
            // cs_id.
            iv_collect.setVisibility(View.INVISIBLE);
        }
        if (curMusicBean.is_collect == 0) {
            iv_collect.setBackgroundResource(R.mipmap.image_music_no_collect);
        } else {
            iv_collect.setBackgroundResource(R.mipmap.image_collected_in_play);
        }
        collectMusicRequest.cs_id = curMusicBean.cs_id;


        // One full turn every 7000 ms with a linear interpolator, restarting forever, gives a
        // steady spin with no easing at each loop.
        mAnimator = ObjectAnimator.ofFloat(iv_rotate, "rotation", 0f, 360f);
        mAnimator.setDuration(7000L);
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mAnimator.setInterpolator(new LinearInterpolator());

        // Matches the animation and icon to what PlayService reports when the screen opens.
        if (PlayService.cur_play_status == PlayService.PAUSE) {
            pauseMusic();
        } else {
            startMusic();
        }
    }

    /**
     * pause() keeps the current angle on API 19 and above; older versions end the animation
     * instead. music_status 0 makes the next play tap start or toggle playback.
     */
    public void pauseMusic() {
        if (Build.VERSION.SDK_INT >= 19) {
            mAnimator.pause();
        } else {
            mAnimator.end();
        }
        music_status = 0;
        iv_play_music.setBackgroundResource(R.mipmap.image_play_in_music_white_new);
    }

    /**
     * Resumes from the paused angle when possible, so the cover does not jump back to 0°.
     */
    public void startMusic() {
        if (Build.VERSION.SDK_INT >= 19) {
            if (mAnimator.isPaused()) {
                mAnimator.resume();
            } else {
                mAnimator.start();
            }
        } else {
            mAnimator.start();
        }
        music_status = 1;
        iv_play_music.setBackgroundResource(R.mipmap.image_pause_in_music_white_new);
    }

    /**
     * A track change means the new track is already playing, so the state and icon are set to
     * playing without touching the animator.
     */
    @Subscribe
    public void subChangeListMusicEvent(ChangeListMusicEvent event) {
        music_status = 1;
        setMusicUI(event.musicBean);
        iv_play_music.setBackgroundResource(R.mipmap.image_pause_in_music_white_new);
    }

    @Subscribe
    public void subChangeRandomMusicEvent(ChangeRandomMusicEvent event) {
        music_status = 1;
        setMusicUI(event.musicBean);
        iv_play_music.setBackgroundResource(R.mipmap.image_pause_in_music_white_new);
    }
    /**
     * Switches the whole screen to another track. Later collect, comment-load and send requests
     * all target it through the updated ids and cs_id, the times are reset, and the comment list
     * is reloaded.
     */
    private void setMusicUI(MusicEntity musicBean) {
        curMusicBean=musicBean;
        toolbar_title.setText(musicBean.music_name);
        getMusicCommentRequest.id=musicBean.music_id;
        sendMusicCommentRequest.id=musicBean.music_id;
        Glide.with(this).load(musicBean.music_image).asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                iv_rotate.setImageBitmap(bitmap);
                //设置背景高斯模糊
                Bitmap blur=EasyBlur.with(RelaxHeartMusicPlayActivity.this)
                        .bitmap(bitmap) //要模糊的图片
                        .radius(10)//模糊半径
                        .scale(4)//指定模糊前缩小的倍数
                        .policy(EasyBlur.BlurPolicy.FAST_BLUR)
                        .blur();
                image_bg.setImageBitmap(blur);
            }
        });
        tv_play_num.setText(CommonUtils.formatNum(curMusicBean.getPlay_num(),false));
        tv_comment_num.setText(CommonUtils.formatNum(curMusicBean.getReply_num(), false));
        // music_time is a string of seconds that is parsed and formatted as the total length until
        // the first progress event arrives.
        tv_totle_time.setText(CommonUtils.paserMusicSecond(StringUtils.parseInt(musicBean.music_time)));
        tv_cur_time.setText("00:00");

        iv_collect.setVisibility(StringUtils.isEmpty(musicBean.cs_id) ? View.INVISIBLE : View.VISIBLE);
        if (musicBean.is_collect == 0) {
            iv_collect.setBackgroundResource(R.mipmap.image_music_no_collect);
        } else {
            iv_collect.setBackgroundResource(R.mipmap.image_collected_in_play);
        }
        collectMusicRequest.cs_id = musicBean.cs_id;
        recycle_view.startRefresh();
    }

    int cur_position;
    int totle;
    @Subscribe
    public void subRelaxMusicProgressEvent(RelaxMusicProgressEvent event) {
        if (seek_bar!=null){
            totle=event.totle;
            float pro=(event.cur*100f/event.totle) ;
            seek_bar.setProgress((int) pro);
            tv_cur_time.setText(CommonUtils.paserMusicSecond(event.cur / 1000));
            tv_totle_time.setText(CommonUtils.paserMusicSecond(event.totle / 1000));
        }
    }


    /**
     * Message 1, queued by the background tap, hides the option overlay after its delay.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                fl_option.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Closes this screen whenever a FinishQiTianEvent is posted.
     */
    @Subscribe
    public void subFinishQiTianEvent(FinishQiTianEvent event) {
        finish();
    }

    /**
     * Of the three registered actions, only ACTION_PLAY_PAUSE is acted on. It flips between the
     * paused and playing UI according to music_status at the time it arrives.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_PLAY_PAUSE".equals(action)) {
                if (music_status == 1) {
                    pauseMusic();
                } else {
                    startMusic();
                }
            }
        }
    }
}
