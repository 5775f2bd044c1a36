/*
 * Shows one tab of a paged feed of posts, chosen by the "type" argument, and handles support
 * toggles, comments, replies, deletion, reporting and blocking for the current user. Presenter
 * callbacks fill zoneBeanList and the adapter in step; zoneBeanList holds only posts, while the
 * MY_ZONE adapter also holds a header, so adapter positions are list indexes plus one throughout.
 * Otto @Subscribe methods receive events from item views and from other instances; local changes
 * are rebroadcast with this tab's type so other tabs mirror them while the sender ignores its own
 * echo. Scrolling drives muted autoplay of fully visible videos.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.common.net.VideoTag;
import com.lorlaro.sport.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.sport.common.net.download.DownloadProgressPresenterImpl;
import com.lorlaro.sport.common.views.ChatEditText;
import com.lorlaro.sport.common.views.CircleImageView;
import com.lorlaro.sport.common.views.CustomErrorToast;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayer;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerStandard;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;
import com.lorlaro.sport.db.greendao.ZoneMsgEntityDao;
import com.lorlaro.sport.event.EndRefreshFromViewPagerEvent;
import com.lorlaro.sport.event.GrewUpCommintEvent;
import com.lorlaro.sport.event.GrewUpCommintReplayEvent;
import com.lorlaro.sport.event.GrewUpDelCommintEvent;
import com.lorlaro.sport.event.GrewUpToInformationEvent;
import com.lorlaro.sport.event.HideInputEvent;
import com.lorlaro.sport.event.ReadZoneMessageEvent;
import com.lorlaro.sport.event.ReceiveZoneMessageEvent;
import com.lorlaro.sport.event.ShowOrHideTabHost;
import com.lorlaro.sport.event.StartRefreshFromViewPagerEvent;
import com.lorlaro.sport.event.SupportEvent;
import com.lorlaro.sport.event.ZoneMoreOptionEvent;
import com.lorlaro.sport.interfaces.IDownloadProgressPersenter;
import com.lorlaro.sport.interfaces.IDownloadProgressView;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.archive.adapter.ZoneRecordAdapter;
import com.lorlaro.sport.modules.archive.baseview.AddCommentView;
import com.lorlaro.sport.modules.archive.baseview.DelArchivesView;
import com.lorlaro.sport.modules.archive.baseview.DelCommentView;
import com.lorlaro.sport.modules.archive.baseview.GetNewArchivesView;
import com.lorlaro.sport.modules.archive.baseview.JuBaoView;
import com.lorlaro.sport.modules.archive.baseview.PingbiView;
import com.lorlaro.sport.modules.archive.baseview.SupportArchivesView;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;
import com.lorlaro.sport.modules.archive.beans.ZoneBean;
import com.lorlaro.sport.modules.archive.beans.ZoneSupportBean;
import com.lorlaro.sport.modules.archive.db.ZoneDbUtil;
import com.lorlaro.sport.modules.archive.event.DelZoneEvent;
import com.lorlaro.sport.modules.archive.event.PauseVideoEvent;
import com.lorlaro.sport.modules.archive.event.PingbiEvent;
import com.lorlaro.sport.modules.archive.event.PublishZoneEvent;
import com.lorlaro.sport.modules.archive.event.RefreshCommentEvent;
import com.lorlaro.sport.modules.archive.event.RefreshCommentFromPopEvent;
import com.lorlaro.sport.modules.archive.event.RefreshSupportEvent;
import com.lorlaro.sport.modules.archive.event.RefreshZoneAfterDelEvent;
import com.lorlaro.sport.modules.archive.holders.ZoneRecordViewHolder;
import com.lorlaro.sport.modules.archive.presenter.AddCommentPresenterImpl;
import com.lorlaro.sport.modules.archive.presenter.DelArchivesPresenterImpl;
import com.lorlaro.sport.modules.archive.presenter.DelCommentPresenterImpl;
import com.lorlaro.sport.modules.archive.presenter.GetNewStudentArchivesPresenterImpl;
import com.lorlaro.sport.modules.archive.presenter.JuBaoPresenterImpl;
import com.lorlaro.sport.modules.archive.presenter.PingbiPresenterImpl;
import com.lorlaro.sport.modules.archive.presenter.SupportArchivesPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.AddCommentRequest;
import com.lorlaro.sport.modules.archive.vo.AddCommentResponse;
import com.lorlaro.sport.modules.archive.vo.BlackListRequest;
import com.lorlaro.sport.modules.archive.vo.DelArchivesRequest;
import com.lorlaro.sport.modules.archive.vo.DelArchivesResponse;
import com.lorlaro.sport.modules.archive.vo.DelCommentRequest;
import com.lorlaro.sport.modules.archive.vo.DelCommentResponse;
import com.lorlaro.sport.modules.archive.vo.GetNewStudentArchivesRequest;
import com.lorlaro.sport.modules.archive.vo.JuBaoRequest;
import com.lorlaro.sport.modules.archive.vo.NewStudentArchivesResponse;
import com.lorlaro.sport.modules.archive.vo.SupportArchivesRequest;
import com.lorlaro.sport.modules.archive.vo.SupportArchivesResponse;
import com.lorlaro.sport.modules.health.event.ChangeRecycleTopStatusEvent;
import com.lorlaro.sport.modules.health.event.PauseZoneMusicEvent;
import com.lorlaro.sport.modules.health.event.PlayZoneMusicEvent;
import com.lorlaro.sport.modules.health.event.ZoneMusicItemClickEvent;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.util.RemoteMusicToLocalUtil;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.personal.event.ChangeAccountSuccessEvent;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.NetUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 学生端成长
 */
public class ZoneFragment extends StuBaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        GetNewArchivesView,
        SupportArchivesView,
        AddCommentView,
        DelCommentView,
        DelArchivesView,
        PingbiView,
        JuBaoView,
        IDownloadProgressView {
    /**
     * Receives every batch that zoneBeanList receives, plus the header item when type is MY_ZONE;
     * row updates go through it so the rows are rebound.
     */
    private ZoneRecordAdapter zoneRecordAdapter;
    private GetNewStudentArchivesPresenterImpl myPresenter;
    private DelArchivesPresenterImpl delArchivesPresenter;
    private DelArchivesRequest delArchivesRequest;
    /**
     * Reused for every load: onRefresh resets page to 1, onLoadMore increments it and
     * StartRefreshFromViewPagerEvent overwrites stype, so its fields carry state from one request
     * to the next.
     */
    private GetNewStudentArchivesRequest myRequest;
    /**
     * Reused for each support tap; evaluation_id and state are overwritten every time.
     */
    private SupportArchivesRequest supportRequest;
    private SupportArchivesPresenterImpl supportArchivesPresenter;
    /**
     * Reused for each send; its content is read back in addCommentCallBack to build the local
     * comment, so it has to stay as sent until that callback runs.
     */
    private AddCommentRequest addCommentRequest;
    private AddCommentPresenterImpl addCommentPresenter;
    private DelCommentRequest delCommentRequest;
    private DelCommentPresenterImpl delCommentPresenter;
    /**
     * Index into zoneBeanList, header already subtracted, of the post being commented on; set by
     * the comment and reply events and read by the send button and addCommentCallBack.
     */
    int comment_position;
    /**
     * Private preferences file opened under the height key name; in this class only the
     * keyboard-shown flag is read and written there.
     */
    private SharedPreferences sp;
    //用来记录键盘弹出或者隐藏的状态，true表示弹出，false表示隐藏
    private boolean inputMethodIsShowed;
    /**
     * First and last visible adapter positions, refreshed in onScrolled and read by autoPlayVideo;
     * both stay 0 until the first scroll callback.
     */
    private int firstVisibleItem;
    private int lastVisibleItem;
    private boolean resetText;
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";

    private int cursorPos;
    private String inputAfterText;

    private LoginEntity loginInfo;

    /**
     * Tab type values; each one is passed unchanged as myRequest.type in initData and compared
     * with the type carried by events so that only the matching tab reacts.
     */
    public static int MY_ZONE = 1;
    public static int HOT_ZONE = 3;
    public static int GOOD_ZONE = 2;
    public static int NEW_ZONE = 4;
    public static int SCHOOL_ZONE = 11;

    /**
     * Built on first use in showDelDialog and then reused; its listener reads delZonePosition when
     * pressed, so the reused dialog acts on the latest position.
     */
    private DialogFragmentWithConfirm delDialog;

    /**
     * Bound from the layout by Butter Knife; ll_input is null-checked in the handlers that may run
     * when no view is bound.
     */
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.ll_input)
    RelativeLayout ll_input;
    @BindView(R.id.et_content)
    ChatEditText et_content;
    @BindView(R.id.ib_send)
    TextView ib_send;

    JuBaoPresenterImpl juBaoPresenter;
    PingbiPresenterImpl pingbiPresenter;
    /**
     * Unread-message badge inside the MY_ZONE header; null until the header view is created, which
     * is why setUnReadZone and getArchivesCallBack test it.
     */
    TextView tv_new_zone_msg;
    /**
     * Player and progress bar of the video being downloaded or played; they are cleared whenever
     * videos are released, so a download that finishes later returns early instead of touching a
     * recycled row.
     */
    JZVideoPlayerStandard curDownPlayerStandard1;
    ProgressBar curPrograssBar;
    private IDownloadProgressPersenter downloadProgressPersenter;
    /**
     * Posts only, without the header; for MY_ZONE an index here is the adapter position minus one.
     */
    private List<ZoneBean> zoneBeanList;

    private String url;
    private int m_student_id;
    LinearLayoutManager linearLayoutManager;
    private InputMethodManager inputMethodManager;
    private int type;
    /**
     * Bottom margin for the input bar in showSoftInput when it is non-zero; starts at 0.
     */
    private int keyborad_height = 0;
    /**
     * Set by onRefresh so that loadData starts the first load at most once.
     */
    private boolean loaded = false;
    /**
     * Send-button gate, true while et_content holds text; kept up to date by the TextWatcher in
     * initEvent.
     */
    boolean canClick = false;

    public ZoneFragment() {
    }

    /**
     * Creates the fragment with its tab type and whether it loads as soon as its view is built;
     * both are read back from the arguments in initData and loadData.
     */
    public static ZoneFragment newInstance(int type, boolean canLoad) {

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("canLoad", canLoad);
        ZoneFragment fragment = new ZoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Releasing when the page is hidden stops playback on tabs that are off screen; clearing the
     * two references makes a download still running skip playback when it finishes.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            JZVideoPlayer.releaseAllVideos();
            curDownPlayerStandard1 = null;
            curPrograssBar = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
        curDownPlayerStandard1 = null;
        curPrograssBar = null;
    }

    /**
     * List index of the video last chosen to play; a finished download's tag position is compared
     * with it so only the still-current choice starts playing. -1 before any choice.
     */
    int curPlayPosition = -1;

    /**
     * Walks the visible rows from firstVisibleItem to lastVisibleItem, child index i matching
     * RecyclerView child i, looking for a video whose player is fully on screen. It returns at the
     * first such row even if nothing new starts there; only when no row qualifies does it release
     * every player. A qualifying idle player starts from the local file when one exists and no
     * download is running, otherwise a download starts on Wi-Fi.
     */
    private void autoPlayVideo(RecyclerView view) {
        for (int i = 0; i < (lastVisibleItem - firstVisibleItem) + 1; i++) {
            int curPosition;
            // The MY_ZONE header shifts positions by one: with firstVisibleItem 3 and
            // lastVisibleItem 5 the loop runs three times and reads list indexes 2, 3, 4 for
            // MY_ZONE but 3, 4, 5 for other tabs.
            if (type == MY_ZONE) {
                curPosition = firstVisibleItem + i - 1;
            } else {
                curPosition = firstVisibleItem + i;
            }

            int max = zoneBeanList.size();
            // Skips the header, which maps to index -1, and any footer row past the end of the
            // list.
            if (!(curPosition >= 0 && curPosition < max)) {
                continue;
            }
            // A missing child, or a child with no video_view, is skipped before its player is
            // read.
            if (view == null || view.getChildAt(i) == null || view.getChildAt(i).findViewById(R.id.video_view) == null) {
                continue;
            }
            //没视频的则跳过
            if (StringUtils.isEmpty(zoneBeanList.get(curPosition).getVideo())) {
                continue;
            }
            JZVideoPlayerStandard player = view.getChildAt(i).findViewById(R.id.video_view);
            ProgressBar progressBar = view.getChildAt(i).findViewById(R.id.load_video_progressbar);

            Rect rect = new Rect();
            player.getLocalVisibleRect(rect);
            int videoheight = player.getHeight();
            // A visible rect running from 0 to the player's full height means no part of the
            // player is clipped by the list.
            if (rect.top == 0 && rect.bottom == videoheight) {
                if (player.currentState != JZVideoPlayer.CURRENT_STATE_PLAYING) {//避免重复点击
                    // Only players in the normal or error state are started; a player in any other
                    // state is left alone and the method still returns below.
                    if (player.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL || player.currentState == JZVideoPlayer.CURRENT_STATE_ERROR) {
                        this.curPlayPosition = curPosition;
                        String video = zoneBeanList.get(curPosition).getVideo();
                        // The local name is the text after the last separator: a video path ending
                        // in "/clips/a.mp4" maps to GJConstant.APP_MUSIC + "a.mp4", the same path
                        // the completion handler checks and downlaodWithProgressError deletes.
                        String videoName = video.substring(video.lastIndexOf(File.separator) + 1, video.length());
                        String local_url = GJConstant.APP_MUSIC + videoName;
                        File file = new File(local_url);
                        //播放当前视屏
                        curPrograssBar = progressBar;
                        // The is_loading test keeps a file whose download is still running from
                        // being played while partly written.
                        if (file.exists()&&!zoneBeanList.get(curPlayPosition).isIs_loading()) {
                            curPrograssBar.setVisibility(View.GONE);
                            player.setUp(local_url, 0, "");
                            // Volume 0 on both channels keeps autoplay silent.
                            player.setIJKVolume(0, 0);
                            // Starting through the start button's click runs the same path as a
                            // user tap.
                            player.startButton.performClick();
                        } else if (NetUtils.isWifiConnectedReal(getContext())&&!zoneBeanList.get(curPlayPosition).isIs_loading()) {
                            this.curDownPlayerStandard1 = player;
                            curPrograssBar.setVisibility(View.VISIBLE);
                            // The flag is set on both the list item and the adapter item so a
                            // check through either one sees the download in progress.
                            zoneBeanList.get(curPlayPosition).setIs_loading(true);
                            zoneRecordAdapter.getItem(curPlayPosition).setIs_loading(true);
                            // The tag carries the URL and list index so the callbacks, and
                            // downlaodWithProgressError, know which item the result belongs to.
                            VideoTag videoTag = new VideoTag(video, curPosition);
                            downloadProgressPersenter.downloadWithTag(video, videoName, new UIProgressListener() {
                                @Override
                                public void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag) {
                                    // Progress updates before completion are ignored; only the
                                    // final update acts.
                                    if (done) {//下载完成
                                        VideoTag videoTag = (VideoTag) tag;
                                        zoneBeanList.get(videoTag.position).setIs_loading(false);
                                        zoneRecordAdapter.getItem(videoTag.position).setIs_loading(false);
                                        // The references are null once videos were released by
                                        // scrolling, a tab change or a pause, so the downloaded
                                        // file is kept but not played.
                                        if (curDownPlayerStandard1 == null || curPrograssBar == null) {
                                            return;
                                        }
                                        // Plays only when this download is still the latest
                                        // choice; choosing another video changes curPlayPosition.
                                        if (curPlayPosition == videoTag.position) {
                                            curPrograssBar.setVisibility(View.GONE);
                                            String video = zoneBeanList.get(videoTag.position).getVideo();
                                            String videoName = video.substring(video.lastIndexOf(File.separator) + 1, video.length());
                                            String local_url = GJConstant.APP_MUSIC + videoName;
                                            File file = new File(local_url);
                                            // The file is checked again so setUp is only called
                                            // with a path that exists.
                                            if (file.exists()) {
                                                curDownPlayerStandard1.setUp(local_url, 0, "");
                                                curDownPlayerStandard1.setIJKVolume(0, 0);
                                                curDownPlayerStandard1.startButton.performClick();
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(Object object) {
                                    VideoTag videoTag = (VideoTag) object;
                                    zoneBeanList.get(videoTag.position).setIs_loading(false);
                                    zoneRecordAdapter.getItem(videoTag.position).setIs_loading(false);
                                    if (curDownPlayerStandard1 == null || curPrograssBar == null) {
                                        return;
                                    }
                                    if (curPlayPosition == videoTag.position) {
                                        curPrograssBar.setVisibility(View.GONE);
                                    }
                                }
                            }, videoTag);
                        }
                    }
                }
                // Leaving here keeps the player found above; the release below runs only when the
                // loop finds no fully visible video row.
                return;
            }
        }
        JZVideoPlayer.releaseAllVideos();
        curDownPlayerStandard1 = null;
        curPrograssBar = null;
    }

    /**
     * 暂停播放视频
     */
    @Subscribe
    public void subPauseVideo(PauseVideoEvent event) {
        // Any tab of the main activity other than the communication tab stops playback here and
        // drops the references.
        if (event.position != RevisionMainActivity.TAB_COMMUNICATION) {
            JZVideoPlayer.releaseAllVideos();
            curDownPlayerStandard1 = null;
            curPrograssBar = null;
        }
    }

    @Override
    public void initEvent() {
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All three scroll states run the autoplay check, so playback follows the list
                // while dragging, while settling and at rest.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://滚动停止
                        autoPlayVideo(recyclerView);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动
                        autoPlayVideo(recyclerView);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://滚动
                        autoPlayVideo(recyclerView);
                        break;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // These two positions feed autoPlayVideo, which runs from onScrollStateChanged.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // canScrollVertically(-1) false means the list is at its top; the event then
                // carries true together with this tab's type.
                if (recyclerView.canScrollVertically(-1)) {
                    Log.i(TAG, "direction -1: " + true);
                    sendEvent(new ChangeRecycleTopStatusEvent(false, type));
                } else {
                    Log.i(TAG, "direction -1: " + false);
                    sendEvent(new ChangeRecycleTopStatusEvent(true, type));
                }
            }

        });

        zoneRecordAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//点击记录详情页
                // Only MY_ZONE rows whose source is 1 open the detail screen, which gets the post
                // id parsed as an int and the post's type string.
                if (type == ZoneFragment.MY_ZONE) {//我的动态
                    if (zoneRecordAdapter.getItem(position).getSource() == 1) {//打开挑战详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("action_id", StringUtils.parseInt(zoneRecordAdapter.getItem(position).getId()));
                        bundle.putString("action_type", zoneRecordAdapter.getItem(position).getType());
                        toActivity(ActionDetailActivity.class, bundle);
                    }
                }
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any drag on the list closes the keyboard and the input bar; returning false lets
                // the list still scroll.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    hideInputLayout();
                }
                return false;
            }
        });
        // The send runs on ACTION_DOWN and the listener returns true for every event, which
        // consumes them, so the empty click listener below does not get clicks.
        ib_send.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // canClick is false while the field is empty, so the touch is swallowed
                    // without sending.
                    if (!canClick) {
                        return true;
                    }
                    String content = et_content.getText().toString();
                    if (StringUtils.isEmpty(content)) {
                        CustomErrorToast.getToast(getLifecycleActivity(), "请输入内容").show();
                        return true;
                    }
                    // comment_position must already have been set by a comment or reply event;
                    // send_type 2 posts a comment on the post, while 3 is a reply and also carries
                    // the replied comment's id as to_id.
                    showProgress("请稍等");
                    ZoneBean zoneBean = zoneBeanList.get(comment_position);
                    addCommentRequest.content = content;
                    addCommentRequest.evaluation_id = StringUtils.parseInt(zoneBean.getId());
                    addCommentRequest.type = send_type;
                    if (send_type == 3) {
                        addCommentRequest.to_id = StringUtils.parseInt(replayComment.getId());
                    }
                    addCommentPresenter.addComment(addCommentRequest);
                }
                return true;
            }
        });
        ib_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Grey button with canClick false while the text is empty, blue with canClick true
                // once it holds text.
                if (s == null || StringUtils.isEmpty(s.toString())) {
                    canClick = false;
                    ib_send.setTextColor(Color.parseColor("#C3C3C3"));
                    ib_send.setBackgroundResource(R.drawable.gj_bg_18_grey);
                } else {
                    canClick = true;
                    ib_send.setTextColor(Color.parseColor("#ffffff"));
                    ib_send.setBackgroundResource(R.drawable.gj_bg_18_blue);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone;
    }

    /**
     * 判断字符串是否包含表情
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字符是否为非Emoji的普通字符
     *
     * @param codePoint 比较的单个字符
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000))
                && (codePoint <= 0x10FFFF);
    }

    @Subscribe
    public void subscribeHideInputEvent(HideInputEvent event) {
        hideInputLayout();
    }

    /**
     * 关闭键盘并隐藏输入布局
     */
    private void hideInputLayout() {
        // Clearing the text below also makes the TextWatcher grey out the send button and reset
        // canClick.
        hideSoftInput();
        if (ll_input == null) {
            return;
        }
        ll_input.setVisibility(View.GONE);
        et_content.setText("");
        et_content.setHint("");
    }

    /**
     * Pending deletions: the comment and its post index, and the post index for a record deletion,
     * kept until the matching callback reads them.
     */
    public CommentsBean delComment;
    public int delCommentPosition;
    public int delZonePosition;


    @Override
    public void initData() {

        juBaoPresenter = new JuBaoPresenterImpl(this);
        pingbiPresenter = new PingbiPresenterImpl(this);
        downloadProgressPersenter = new DownloadProgressPresenterImpl(this);

        inputMethodManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        sp = getBaseActivity().getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, Context.MODE_PRIVATE);
        // Restores the last saved keyboard-shown flag; showSoftInput writes true to it.
        inputMethodIsShowed = sp.getBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, false);
        type = getArguments().getInt("type");
        // The login uid is parsed to an int for comparing with author ids; subChangeAccountEvent
        // refreshes this value and loginInfo after an account switch.
        m_student_id = StringUtils.parseInt(AppContext.getInstance().getLoginInfoFromDb().uid);
        loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        zoneRecordAdapter = new ZoneRecordAdapter(mActivity, type);

        zoneBeanList = new ArrayList<>();


        myPresenter = new GetNewStudentArchivesPresenterImpl(this);
        myRequest = new GetNewStudentArchivesRequest();
        url = URLs.getNewStudentArchives;
        // Each of the five known tab types is sent as the same request type; any other type leaves
        // myRequest.type at its default.
        if (type == MY_ZONE) {
            myRequest.type = 1;
        } else if (type == GOOD_ZONE) {
            myRequest.type = 2;
        } else if (type == HOT_ZONE) {
            myRequest.type = 3;
        } else if (type == NEW_ZONE) {
            myRequest.type = 4;
        } else if (type == SCHOOL_ZONE) {
            myRequest.type = 11;
        }

        supportArchivesPresenter = new SupportArchivesPresenterImpl(this);
        supportRequest = new SupportArchivesRequest();
        addCommentPresenter = new AddCommentPresenterImpl(this);
        addCommentRequest = new AddCommentRequest();
        delCommentPresenter = new DelCommentPresenterImpl(this);
        delCommentRequest = new DelCommentRequest();
        delArchivesPresenter = new DelArchivesPresenterImpl(this);
        delArchivesRequest = new DelArchivesRequest();
    }

    @Override
    public void initView() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(zoneRecordAdapter);
        zoneRecordAdapter.setMore(R.layout.view_more, this);
        zoneRecordAdapter.setNoMore(R.layout.view_nomore);
        if (type == MY_ZONE) {
            zoneRecordAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    View headView = LayoutInflater.from(mActivity).inflate(R.layout.my_zone_fragment_header, parent, false);
                    // The header is forced to the screen width in pixels.
                    headView.findViewById(R.id.fl_zone_head).getLayoutParams().width = DisplayUtil.getWidthInPx(getBaseActivity());
                    tv_new_zone_msg = headView.findViewById(R.id.tv_new_zone_msg);
                    tv_new_zone_msg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<ZoneMsgEntity> list = GreenDBUtil.getDaoSession().getZoneMsgEntityDao().queryBuilder()
                                    .where(ZoneMsgEntityDao.Properties.Uid.eq(m_student_id),ZoneMsgEntityDao.Properties.IsActivity.eq(false))
                                    .list();
                            if (list != null && list.size() > 0) {
                                for (ZoneMsgEntity entity : list) {
                                    entity.setRead(true);
                                }
                                GreenDBUtil.getDaoSession().getZoneMsgEntityDao().insertOrReplaceInTx(list);
                            }
                            tv_new_zone_msg.setVisibility(View.GONE);
                            if (zoneBeanList.size() > 0) {
                                showList();
                                recyclerView.showRecycler();
                            } else {
                                showEmpty();
                            }
                            sendEvent(new ReadZoneMessageEvent());
                            toActivity(GrowUpMessageActivity.class);
                        }
                    });
                    // Called after tv_new_zone_msg is assigned, so the badge is filled as soon as
                    // the header exists.
                    setUnReadZone();
                    return headView;
                }

                @Override
                public void onBindView(View headerView) {

                }
            });
        }
        loadData();
    }

    private void showList() {
        recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * 设置头部未读消息提示
     */
    private void setUnReadZone() {
        if (type == MY_ZONE) {
            //判断是否有未读成长录消息
            List<ZoneMsgEntity> list = GreenDBUtil.getDaoSession().getZoneMsgEntityDao().queryBuilder()
                    .where(ZoneMsgEntityDao.Properties.Uid.eq(m_student_id), ZoneMsgEntityDao.Properties.IsRead.eq(false),ZoneMsgEntityDao.Properties.IsActivity.eq(false))
                    .list();
            if (list != null && list.size() > 0) {
                if (tv_new_zone_msg != null) {
                    tv_new_zone_msg.setText(list.size() + "条新消息");
                    tv_new_zone_msg.setVisibility(View.VISIBLE);
                    recyclerView.showRecycler();
                }

            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadMore() {
        refresh = false;
        if (zoneBeanList.size() > 0) {
            myRequest.last_time = 0;
            myRequest.page++;
            myPresenter.getStudentArchivesScore(myRequest, url);
        } else {
            zoneRecordAdapter.stopMore();
        }
    }

    @Override
    public void onRefresh() {
        loaded = true;
        refresh = true;
        myRequest.last_time = 0;
        myRequest.page = 1;
        myPresenter.getStudentArchivesScore(myRequest, url);

    }

    /**
     * 2 for a comment on the post, 3 for a reply to a comment; sent as the request type and stored
     * as the local comment's type.
     */
    int send_type;

    /**
     * 发言显示输入框并调整listview的位置
     */
    @Subscribe
    public void subscribeGrewUpCommintEvent(GrewUpCommintEvent event) {
        // Opens the input only for this tab while the bar is hidden; any other case, including a
        // second tap while it is open or an event from another tab, closes it. The adapter
        // position is turned into a list index before being kept.
        if (type == event.type && ll_input.getVisibility() == View.GONE) {
            CommonUtils.getCountByUmeng(getContext(), UMengType.FindPublishComment);
            send_type = 2;
            showSoftInput(event.y);
            if (type == MY_ZONE) {
                comment_position = event.position - 1;
            } else {
                comment_position = event.position;
            }
            et_content.setHint("回复：");
        } else {
            hideInputLayout();
        }
    }

    public CommentsBean replayComment;

    /**
     * 回复别人显示输入框并调整listview的位置
     */
    @Subscribe
    public void subscribeGrewUpCommintReplayEvent(GrewUpCommintReplayEvent event) {
        // Replies to the user's own comments are refused: the author id string is compared with
        // m_student_id as a string, and a match closes the input instead.
        if (type == event.type && !event.commentsBean.getM_student_id().equals("" + m_student_id) && ll_input.getVisibility() == View.GONE) {
            send_type = 3;
            showSoftInput(event.y);
            if (type == MY_ZONE) {
                comment_position = event.position - 1;
            } else {
                comment_position = event.position;
            }
            replayComment = event.commentsBean;
            et_content.setHint("回复" + replayComment.getUser_name() + "：");
        } else {
            hideInputLayout();
        }
    }

    @Subscribe
    public void subscribeDelComment(GrewUpDelCommintEvent event) {
        // The delete request goes out at once, with no confirmation; the comment and its post
        // index are kept for delCommentCallBack.
        if (type == event.type) {
            hideInputLayout();
            showProgress("请稍等");
            delComment = event.commentsBean;
            if (type == MY_ZONE) {
                delCommentPosition = event.position - 1;
            } else {
                delCommentPosition = event.position;
            }
            delCommentRequest.comment_id = StringUtils.parseInt(delComment.getId());
            delCommentRequest.evaluation_id = StringUtils.parseInt(delComment.getEvaluation_id());
            delCommentPresenter.delComment(delCommentRequest);

        }
    }


    @Subscribe
    public void subscribeSupportEvent(SupportEvent event) {
        if (type == event.type) {
            CommonUtils.getCountByUmeng(getContext(), UMengType.FindSupportButtonTouch);
            showProgress("请稍等");
            int curPosition;
            if (type == MY_ZONE) {
                curPosition = event.position - 1;
            } else {
                curPosition = event.position;
            }
            int evaluation_id = StringUtils.parseInt(zoneBeanList.get(curPosition).getId());
            supportRequest.evaluation_id = evaluation_id;
            // The request state is 2 when the event's isSupport is 1 and 1 otherwise; the local
            // toggle happens later in supportArchivesCallBack.
            if (event.isSupport == 1) {
                supportRequest.state = 2;
            } else {
                supportRequest.state = 1;
            }
            supportArchivesPresenter.getStudentArchivesScore(supportRequest);
        }
    }

    /**
     * 显示键盘
     *
     * @param y 列表需要滚动到的位置
     */
    private void showSoftInput(final int y) {
        // The bar is made visible only when keyborad_height is non-zero, with that height as its
        // bottom margin. Showing the keyboard is posted so it runs after the focus request, and
        // the scroll is delayed 300 ms so the keyboard and bar are in place before the bar's
        // position is read.
        if (ll_input == null) {
            return;
        }
        if (keyborad_height == 0) {
            ll_input.setVisibility(View.GONE);
        } else {
            ll_input.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_input.getLayoutParams();
            params.bottomMargin = keyborad_height;
        }
        et_content.requestFocus();

        et_content.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(et_content, 0);
                inputMethodIsShowed = true;
                sp.edit().putBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, true).apply();
                Message message = new Message();
                message.what = Scroll_List_By_Commit;
                message.obj = y;
                viewHandle.sendMessageDelayed(message, 300);
            }
        });
    }

    Handler viewHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The two codes differ only in the gap, 17 dp or 25 dp. dy is y + gap - barTop: with
            // the bar top at 1200 px, y at 1500 px and 25 dp as 75 px, the list scrolls forward
            // 375 px, lifting that point to 75 px above the bar.
            if (msg.what == Scroll_List) {
                int y = (int) msg.obj;
                int[] location = new int[2];
                ll_input.getLocationOnScreen(location);
                recyclerView.getmRecycler().smoothScrollBy(0, -(location[1] - y - DisplayUtil.dp2px(getBaseActivity(), 17)));
            } else if (msg.what == Scroll_List_By_Commit) {
                int y = (int) msg.obj;
                int[] location = new int[2];
                ll_input.getLocationOnScreen(location);
                recyclerView.getmRecycler().smoothScrollBy(0, -(location[1] - y - DisplayUtil.dp2px(getBaseActivity(), 25)));
            }
        }
    };
    /**
     * Message codes for viewHandle; they are only read when a message is handled, so declaring
     * them after the handler is fine.
     */
    private int Scroll_List = 1;
    private int Scroll_List_By_Commit = 2;

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(
                et_content.getWindowToken(), 0);
    }


    /**
     * 首次加载：canLoad 的页建好即加载，其余页等翻到时的 StartRefreshFromViewPagerEvent
     */
    private void loadData() {
        // canLoad pages load as soon as the view is built; other pages wait for
        // StartRefreshFromViewPagerEvent.
        if (!loaded && getArguments().getBoolean("canLoad")) {
            onRefresh();
        }
    }


    /**
     * On success, each post the current user has commented on gets is_comment 1, then the page
     * either replaces or extends the list depending on refresh. A non-zero code shows its message,
     * and a null response changes nothing.
     */
    @Override
    public void getArchivesCallBack(NewStudentArchivesResponse response) {
        // The pager's refresh indicator is ended on every refresh result, success or not.
        if (refresh) {
            sendEvent(new EndRefreshFromViewPagerEvent());
        }
        if (response != null) {
            if (response.code == 0) {
                if (response.getData().getList() != null) {
                    for (ZoneBean zoneBean : response.getData().getList()) {
                        //判断我是否评论过
                        if (zoneBean.getComment() != null) {
                            for (CommentsBean commentsBean : zoneBean.getComment()) {
                                // This match uses AppContext.getUserId_2(), not m_student_id.
                                if (StringUtils.parseInt(commentsBean.getM_student_id()) == AppContext.getUserId_2()) {
                                    zoneBean.setIs_comment(1);
                                    break;
                                }
                            }
                        }
                    }
                }
                if ((refresh)) {
                    zoneBeanList.clear();
                    zoneRecordAdapter.clear();
                    if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                        showList();
                        for (ZoneBean zoneBean : response.getData().getList()) {//列表项存在正在播放健康方案音频的记录，设置为播放状态
                            zoneBean.is_playing = false;
                            // A post counts as playing only when a song is set, its id equals
                            // PlayService.zone_playing_music_id, the post id equals
                            // PlayService.zone_id, the mode is SINGLE_MUSIC and the status is
                            // PLAYING.
                            if (PlayService.zone_playing_music_id != -1 && zoneBean.getHealth_plan_song() != null&&StringUtils.parseInt(zoneBean.getHealth_plan_song().getId()) == PlayService.zone_playing_music_id && PlayService.zone_id == StringUtils.parseInt(zoneBean.getId()) && PlayService.cur_play_mode == PlayService.SINGLE_MUSIC && PlayService.cur_play_status == PlayService.PLAYING) {
                                zoneBean.is_playing = true;
                            }
                        }
                        zoneBeanList.addAll(response.getData().getList());
                        zoneRecordAdapter.addAll(response.getData().getList());
                    } else {//数据总数为0时
                        // An empty first page in MY_ZONE keeps the list visible while the unread
                        // badge is showing, since the badge lives in the header row.
                        if (type == MY_ZONE) {//成长录我的动态数据集为0时并无新消息提示则显示默认view
                            if (!(tv_new_zone_msg != null && tv_new_zone_msg.getVisibility() == View.VISIBLE)) {
                                showEmpty();
                            } else {
                                showList();
                                recyclerView.showRecycler();
                            }
                        } else {
                            showEmpty();
                        }
                    }
                } else {
                    showList();
                    if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                        zoneBeanList.addAll(response.getData().getList());
                        zoneRecordAdapter.addAll(response.getData().getList());
                    } else {
                        // An empty page ends paging, so the footer switches to no-more.
                        zoneRecordAdapter.stopMore();
                    }
                }

            } else {
                showErrorToast(response.msg);
            }
        }
    }

    @Override
    public void getArchivesCallBackError() {
        // A failed refresh ends the indicator; a failed page load stops the load-more footer.
        if (refresh) {
            sendEvent(new EndRefreshFromViewPagerEvent());
        } else {
            zoneRecordAdapter.stopMore();
        }
    }

    /**
     * 音乐停止事件
     */
    @Subscribe
    public void subPauseZoneMusicEvent(PauseZoneMusicEvent event) {
        // The shared PlayService ids are reset unless the stop came from the notification; either
        // way every post's flag is cleared and all rows are rebound.
        if (!event.from_notification) {//如果不是通知栏发出的停止事件，则退出了健康方案界面，重置播放信息
            PlayService.zone_playing_music_id = -1;
            PlayService.zone_id = -1;
        }
        if (zoneRecordAdapter.getAllData() != null) {
            for (ZoneBean zoneBean : zoneRecordAdapter.getAllData()) {
                zoneBean.is_playing = false;
            }
            zoneRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 音乐播放事件
     */
    @Subscribe
    public void subPlayZoneMusicEvent(PlayZoneMusicEvent event) {
        // Play events in other modes leave the feed unchanged.
        if (PlayService.cur_play_mode == PlayService.SINGLE_MUSIC) {//判断是否是健康方案的播放事件
            notifiMusicStatus();
        }
    }

    /**
     * 通知播放状态
     */
    private void notifiMusicStatus() {
        // Recomputes every post's is_playing with the same five-part match used on refresh, then
        // rebinds the whole list.
        if (zoneRecordAdapter.getAllData() != null) {
            for (ZoneBean zoneBean : zoneRecordAdapter.getAllData()) {//全部参数初始化为停止播放
                zoneBean.is_playing = false;
                if (PlayService.zone_playing_music_id != -1 && zoneBean.getHealth_plan_song() != null&&StringUtils.parseInt(zoneBean.getHealth_plan_song().getId()) == PlayService.zone_playing_music_id && PlayService.zone_id == StringUtils.parseInt(zoneBean.getId()) && PlayService.cur_play_mode == PlayService.SINGLE_MUSIC && PlayService.cur_play_status == PlayService.PLAYING) {//匹配信息
                    zoneBean.is_playing = true;
                }
            }
            zoneRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 音乐item点击事件
     */
    @Subscribe
    public void subZoneMusicItemClickEvent(ZoneMusicItemClickEvent event) {
        // For this tab, a playing post's song is paused by broadcast; otherwise the song alone is
        // played as a one-track list, through ACTION_PLAY_SINGLE when the service's current track
        // is the feed's playing song and ACTION_PLAY_OTHER_SINGLE when not, or by starting the
        // service with the same extras when it is not alive. The status refresh at the end runs
        // for every tab.
        if (event.type == type) {
            List<MusicEntity> musicEntities = new ArrayList<>();
            MusicEntity entity = RemoteMusicToLocalUtil.toLocalMusic(event.zoneBean.getHealth_plan_song());
            musicEntities.add(entity);
            if (event.zoneBean.is_playing) {
                Intent intent = new Intent("ACTION_PAUSE_SINGLE");
                getContext().sendBroadcast(intent);
            } else {
                // The track read here is the one at PlayService.cur_play_position, so that index
                // has to lie inside the service's list.
                if (PlayService.getMusicList(getContext()) != null && PlayService.getMusicList(getContext()).size() > 0 &&
                        (PlayService.getMusicList(getContext()).get(PlayService.cur_play_position).music_id == PlayService.zone_playing_music_id)
                ) {//播放列表不为空且当前曲目即为成长录正在播放的音乐
                    if (PlayService.serviceIsLive) {
                        Intent intent = new Intent("ACTION_PLAY_SINGLE");
                        intent.putExtra("mode", PlayService.SINGLE_MUSIC);
                        intent.putExtra("music_list", (Serializable) musicEntities);
                        intent.putExtra("cur_play_position", 0);
                        getContext().sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent(getContext(), PlayService.class);
                        intent.putExtra("mode", PlayService.SINGLE_MUSIC);
                        intent.putExtra("music_list", (Serializable) musicEntities);
                        intent.putExtra("cur_play_position", 0);
                        getContext().startService(intent);
                    }
                } else {
                    if (PlayService.serviceIsLive) {//服务存活时用广播的方式播放音乐
                        Intent intent = new Intent("ACTION_PLAY_OTHER_SINGLE");
                        intent.putExtra("mode", PlayService.SINGLE_MUSIC);
                        intent.putExtra("music_list", (Serializable) musicEntities);
                        intent.putExtra("cur_play_position", 0);
                        getContext().sendBroadcast(intent);
                    } else {//否则服务已退出，直接启动服务的方式来播放音乐
                        Intent intent = new Intent(getContext(), PlayService.class);
                        intent.putExtra("mode", PlayService.SINGLE_MUSIC);
                        intent.putExtra("music_list", (Serializable) musicEntities);
                        intent.putExtra("cur_play_position", 0);
                        getContext().startService(intent);
                    }
                }

            }
        }
        notifiMusicStatus();
    }


    /**
     * Finds the post by evaluation id and toggles it: this user's support entry is removed, or one
     * is built from the response id and login data; the change is saved to the database and sent
     * as RefreshSupportEvent, 1 for add and 2 for remove. The visible row is patched in place
     * rather than rebound so the avatar strip can animate.
     */
    @Override
    public void supportArchivesCallBack(SupportArchivesResponse response) {
        if (response != null) {
            if (response.code == 0) {
                boolean hasChange = false;
                // Counts posts before the match, which gives the match's index in zoneBeanList.
                int curPosition = 0;
                ZoneBean changeBean = null;
                for (ZoneBean zoneBean : zoneBeanList) {
                    if (zoneBean.getId().equals(response.getData().getEvaluation_id())) {
                        // Any non-zero is_support counts as supported, so this tap removes the
                        // support.
                        if (zoneBean.getIs_support() != 0) {//之前是赞的同时，则取消赞
                            zoneBean.setIs_support(0);
                            ZoneSupportBean zoneSupportBean = null;
                            for (ZoneSupportBean supportBean : zoneBean.getSupport()) {
                                if (supportBean.getM_student_id().equals("" + m_student_id)) {
                                    zoneSupportBean = supportBean;
                                    break;
                                }
                            }
                            if (zoneSupportBean != null) {
                                zoneBean.getSupport().remove(zoneSupportBean);
                                //删除数据库中点赞内容
                                ZoneDbUtil.delSupportBean(zoneBean, zoneSupportBean, m_student_id);
                                sendEvent(new RefreshSupportEvent(type, 2, zoneBean.getId(), zoneSupportBean));
                            }
                        } else {
                            zoneBean.setIs_support(1);
                            ZoneSupportBean zoneSupportBean = new ZoneSupportBean();
                            zoneSupportBean.setM_student_id("" + m_student_id);
                            zoneSupportBean.setUser_name(loginInfo.name);
                            // Creation time in seconds: milliseconds divided by 1000.
                            zoneSupportBean.setCreate_time("" + System.currentTimeMillis() / 1000);
                            zoneSupportBean.setEvaluation_id(zoneBean.getId());
                            zoneSupportBean.setId("" + response.getData().getId());
                            zoneSupportBean.setUser_avatar(AppContext.getInstance().getLoginInfoFromDb().head_img);
                            zoneBean.getSupport().add(zoneSupportBean);
                            //添加数据库中支持内容
                            ZoneDbUtil.addSupportBean(zoneBean, zoneSupportBean, m_student_id);
                            sendEvent(new RefreshSupportEvent(type, 1, zoneBean.getId(), zoneSupportBean));
                        }
                        hasChange = true;
                        changeBean = zoneBean;
                        break;
                    }
                    curPosition++;
                }
                if (hasChange) {
                    ZoneBean zoneBean = changeBean;
                    if (type == MY_ZONE) {
                        curPosition++;
                    }
                    // Turns the list index into a child index: MY_ZONE adds the header, then the
                    // first visible position is subtracted. Post index 4 in MY_ZONE with first
                    // visible 3 gives child 2; below 0 means the row is above the screen, and a
                    // row below it gives a null child, which also returns.
                    curPosition = curPosition - linearLayoutManager.findFirstVisibleItemPosition();
                    if (curPosition < 0) {//不在可见item中
                        return;
                    }
                    View view = recyclerView.getRecyclerView().getChildAt(curPosition);
                    if (view == null || recyclerView.getRecyclerView().getChildViewHolder(view) == null) {
                        return;
                    }
                    ZoneRecordViewHolder recordViewHolder = (ZoneRecordViewHolder) recyclerView.getRecyclerView().getChildViewHolder(view);
                    // More than 3 supporters shows "等N个赞", 1 to 3 shows "N个赞", and none clears the
                    // label.
                    if (zoneBean.getSupport().size() > 3) {
                        recordViewHolder.tv_good.setText("等" + zoneBean.getSupport().size() + "个赞");
                    } else if (zoneBean.getSupport().size() > 0) {
                        recordViewHolder.tv_good.setText(zoneBean.getSupport().size() + "个赞");
                    } else {
                        recordViewHolder.tv_good.setText("");
                    }
                    if (zoneBean.getIs_support() == 0) {
                        //取消赞
                        recordViewHolder.image_support.setImageResource(R.mipmap.image_un_like);
                        // Avatar views carry the supporter id as their tag; index counts the
                        // avatars before this user's and ends equal to childCount when this user's
                        // avatar is absent.
                        int childCount = recordViewHolder.head_image_recycle.getChildCount();
                        int index = 0;
                        boolean needAnim = false;
                        for (int i = 0; i < childCount; i++) {
                            if (((Long) recordViewHolder.head_image_recycle.getChildAt(i).getTag()).longValue() == AppContext.getUserId_2()) {
                                recordViewHolder.head_image_recycle.removeViewAt(i);
                                needAnim = true;
                                break;
                            }
                            index++;


                        }
                        //item动画
                        removeSupportAnimation(zoneBean, recordViewHolder, needAnim, index);

                    } else {
                        //点赞
                        recordViewHolder.image_support.setImageResource(R.mipmap.image_is_like);
                        RelativeLayout rl_view = (RelativeLayout) LayoutInflater.from(getContext())
                                .inflate(R.layout.item_head_image_2, recordViewHolder.head_image_recycle, false);
                        rl_view.setTag(Long.valueOf(AppContext.getUserId_2()));
                        CircleImageView head_view = rl_view.findViewById(R.id.head_view);
                        //头像显示个人头像
                        com.bumptech.glide.Glide
                                .with(getContext())
                                .load(AppContext.getInstance().getLoginInfoFromDb().head_img)
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.head_default)
                                .error(R.mipmap.head_default)
                                .into(head_view);
                        // The strip holds up to 3 avatars, newest first: the first one is added
                        // directly; with 3 present the last is dropped before the others slide
                        // right; otherwise they slide right and the new one goes in front when the
                        // slide ends.
                        if (recordViewHolder.head_image_recycle.getChildCount() == 0) {//记录内容第一个头像
                            recordViewHolder.head_image_recycle.setVisibility(View.VISIBLE);
                            recordViewHolder.head_image_recycle.addView(rl_view, 0);
                            recordViewHolder.head_image_recycle.requestLayout();
                        } else if (recordViewHolder.head_image_recycle.getChildCount() == 3) {//有三个头像已满的情况下
                            recordViewHolder.head_image_recycle.removeViewAt(2);
                            addSupportAnimation(recordViewHolder, rl_view);
                        } else {//不足3个头像，在首位增加头像
                            addSupportAnimation(recordViewHolder, rl_view);
                        }
                    }
                }
            } else {
                showErrorToast(response.msg);
            }
        }
    }

    /**
     * 取消点赞的动画
     *
     * @param hasRemoveHead 是否移除了自己的头像
     * @param index         被移除头像的位置
     */
    private void removeSupportAnimation(ZoneBean zoneBean, ZoneRecordViewHolder recordViewHolder, boolean hasRemoveHead, int index) {
        final int fromX = 0;
        final int toX = DisplayUtil.dp2px(getContext(), 13);
        ValueAnimator animator = ValueAnimator.ofInt(fromX, toX);
        long duration = 300;//时间间隔
        animator.setDuration(duration);
        animator.setRepeatCount(0);//播放次数
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                if (index == 0) {
                    for (int i = 0; i < recordViewHolder.head_image_recycle.getChildCount(); i++) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recordViewHolder.head_image_recycle.getChildAt(i).getLayoutParams();
                        layoutParams.leftMargin = DisplayUtil.dp2px(getContext(), 13) * (i + 1) - currentValue;
                    }
                    recordViewHolder.head_image_recycle.requestLayout();
                }
                if (index == 1&&recordViewHolder.head_image_recycle.getChildCount() == 2) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recordViewHolder.head_image_recycle.getChildAt(1).getLayoutParams();
                    layoutParams.leftMargin = DisplayUtil.dp2px(getContext(), 13) * 2 - currentValue;
                    recordViewHolder.head_image_recycle.requestLayout();
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //最后补充位移过来的那个
                int count = zoneBean.getSupport().size();
                if (count >= 3 && hasRemoveHead) {
                    RelativeLayout rl_view = (RelativeLayout) LayoutInflater.from(getContext())
                            .inflate(R.layout.item_head_image_2, recordViewHolder.head_image_recycle, false);
                    CircleImageView head_view = rl_view.findViewById(R.id.head_view);
                    final List<ZoneSupportBean> support = zoneBean.getSupport();
                    rl_view.setTag(StringUtils.parseInt(support.get(count - 3).getM_student_id()));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_view.getLayoutParams();
                    layoutParams.leftMargin = DisplayUtil.dp2px(getContext(), 13) * 2;
                    com.bumptech.glide.Glide
                            .with(getContext())
                            .load(zoneBean.getSupport().get(count - 3).getUser_avatar())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.head_default)
                            .error(R.mipmap.head_default)
                            .into(head_view);
                    recordViewHolder.head_image_recycle.addView(rl_view);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * 增加点赞时的动画
     */
    private void addSupportAnimation(final ZoneRecordViewHolder recordViewHolder, final RelativeLayout rl_view) {
        final int fromX = 0;
        final int toX = DisplayUtil.dp2px(getContext(), 13);
        ValueAnimator animator = ValueAnimator.ofInt(fromX, toX);
        long duration = 300;//时间间隔
        animator.setDuration(duration);
        animator.setRepeatCount(0);//播放次数
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                for (int i = 0; i < recordViewHolder.head_image_recycle.getChildCount(); i++) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recordViewHolder.head_image_recycle.getChildAt(i).getLayoutParams();
                    layoutParams.leftMargin = DisplayUtil.dp2px(getContext(), 13) * i + currentValue;
                }
                recordViewHolder.head_image_recycle.requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                recordViewHolder.head_image_recycle.addView(rl_view, 0);
                recordViewHolder.head_image_recycle.requestLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    @Override
    public void supportArchivesCallBackError() {

    }


    @Override
    public void addCommentCallBack(AddCommentResponse response) {
        if (response != null) {
            if (response.code == 0) {
                ZoneBean zoneBean = zoneBeanList.get(comment_position);
                zoneBean.setIs_comment(1);
                CommentsBean commentsBean = new CommentsBean();
                commentsBean.setId("" + response.getData().getId());
                commentsBean.setEvaluation_id(zoneBean.getId());
                commentsBean.setM_student_id("" + m_student_id);
                if (!StringUtils.isEmpty(addCommentRequest.content)) {
                    commentsBean.setContext(addCommentRequest.content);
                }
                commentsBean.setType(send_type + "");
                commentsBean.setUser_name(loginInfo.name);
                if (send_type == 3) {
                    commentsBean.setTo_user_name(replayComment.getUser_name());
                    commentsBean.setTo_id(replayComment.getId());
                    commentsBean.setTo_m_student_id(replayComment.getM_student_id());
                }
                zoneBean.getComment().add(commentsBean);
                //添加数据到数据库
                ZoneDbUtil.addCommentBean(commentsBean);
                sendEvent(new RefreshCommentEvent(type, 1, zoneBean.getId(), commentsBean));
                hideInputLayout();
                if (type == MY_ZONE) {
                    zoneRecordAdapter.notifyItemChanged(comment_position + 1);
                } else {
                    zoneRecordAdapter.notifyItemChanged(comment_position);
                }

            } else {
                showErrorToast(response.msg);
            }

        }
    }

    @Subscribe
    public void subZoneMoreOptionEvent(ZoneMoreOptionEvent zoneMoreOptionEvent) {
        if (zoneMoreOptionEvent.type == type) {
            ZoneMoreOptionDialog.Builder builder = new ZoneMoreOptionDialog.Builder(getContext(), zoneMoreOptionEvent.can_delete);
            builder.setClickListener(new ZoneMoreOptionDialog.OptionTypeClickListener() {
                @Override
                public void optionClick(int optionType, int source_type, ZoneBean zoneBean) {
                    if (optionType == ZoneMoreOptionDialog.DELETE) {//删除
                        delZonePosition = zoneMoreOptionEvent.position;
                        showDelDialog();
                    } else if (optionType == ZoneMoreOptionDialog.JUBAO) {//举报
                        showProgress();
                        JuBaoRequest request = new JuBaoRequest();
                        request.evaluation_id = StringUtils.parseInt(zoneMoreOptionEvent.zoneBean.getId());
                        juBaoPresenter.juBaoTeacherSay(request);
                    } else if (optionType == ZoneMoreOptionDialog.PINGBI) {//屏蔽
                        showProgress();
                        BlackListRequest request = new BlackListRequest();
                        request.state = 1;
                        pingbi_admin_id = StringUtils.parseInt(zoneMoreOptionEvent.zoneBean.getM_student_id());
                        request.b_student_id = pingbi_admin_id;
                        pingbiPresenter.blackListTeacherSay(request);
                    }
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void addCommentCallBackError() {

    }

    @Override
    public void delCommentCallBack(DelCommentResponse response) {
        if (response != null) {
            if (response.code == 0) {
                ZoneBean zoneBean = zoneBeanList.get(delCommentPosition);
                for (CommentsBean commentsBean : zoneBean.getComment()) {
                    if (commentsBean.getId().equals(delComment.getId())) {
                        zoneBean.getComment().remove(commentsBean);
                        //从数据库清除评论数据
                        ZoneDbUtil.delCommentBean(commentsBean);
                        sendEvent(new RefreshCommentEvent(type, 2, zoneBean.getId(), commentsBean));
                        break;
                    }
                }
                if (type == MY_ZONE) {
                    zoneRecordAdapter.notifyItemChanged(delCommentPosition + 1);
                } else {
                    zoneRecordAdapter.notifyItemChanged(delCommentPosition);
                }
            } else {
                showErrorToast(response.msg);
            }
        }
    }

    @Override
    public void delCommentCallBackError() {

    }

    @Subscribe
    public void subscribeZoneMsgEvent(ReceiveZoneMessageEvent event) {
        setUnReadZone();
    }

    @Subscribe
    public void subscribeGrewUpToInformationEvent(GrewUpToInformationEvent event) {
        int type = event.type;
    }

    /**
     * 删除记录成功
     */
    @Override
    public void delArchivesCallBack(DelArchivesResponse data) {
        if (data != null) {
            if (data.code == 0) {
                ZoneBean zoneBean = zoneBeanList.get(delZonePosition);
                ZoneDbUtil.delZone(zoneBean.getId());
                zoneBeanList.remove(delZonePosition);
                if (type == MY_ZONE) {
                    zoneRecordAdapter.remove(delZonePosition + 1, true);
                    if (zoneBeanList.size() == 0) {
                        showEmpty();
                    } else {
                        showList();
                    }
                } else {
                    zoneRecordAdapter.remove(delZonePosition);
                    if (zoneBeanList.size() == 0) {
                        showEmpty();
                    } else {
                        showList();
                    }
                }
                sendEvent(new RefreshZoneAfterDelEvent(type, zoneBean.getId()));
            }
        }
    }

    @Override
    public void delArchivesError() {

    }

    @Override
    public void juboaCallBack(BaseResponse response) {
        if (response.code == 0) {
            showToast("举报成功");
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void juboaError() {
        showToast(R.string.net_error);
    }

    /**
     * Author id from the last block request, read by pingbiCallBack to announce which author to
     * hide.
     */
    int pingbi_admin_id;

    @Override
    public void pingbiCallBack(BaseResponse response) {
        // PingbiEvent reaches every subscribed instance, this one included, so each tab drops that
        // author's posts.
        if (response.code == 0) {
            showToast("屏蔽成功");
            sendEvent(new PingbiEvent(pingbi_admin_id));
        } else {
            showToast(response.msg);
        }
    }

    @Subscribe
    public void subPingbiEvent(PingbiEvent event) {
        int max = zoneBeanList.size();
        for (int i = 0; i < max; i++) {
            if (StringUtils.parseInt(zoneBeanList.get(i).getM_student_id()) == event.admin_id) {
                zoneBeanList.remove(i);
                i--;
                max--;
            }
        }
        zoneRecordAdapter.clear();
        zoneRecordAdapter.addAll(zoneBeanList);

        if (zoneBeanList.size() == 0) {
            showEmpty();
        } else {
            showList();
        }
    }

    @Override
    public void pingbiError() {
        showToast(R.string.net_error);
    }


    @Override
    public void downlaodWithProgressCallback(Object data) {

    }

    @Override
    public void downlaodWithProgressError(Object tag) {
        // The same cleanup as onFailed in autoPlayVideo, and the partial file is removed so no
        // later exists() check plays it.
        VideoTag videoTag1 = (VideoTag) tag;
        new File(GJConstant.APP_MUSIC + videoTag1.url.substring(videoTag1.url.lastIndexOf(File.separator) + 1)).delete();
        zoneBeanList.get(videoTag1.position).setIs_loading(false);
        zoneRecordAdapter.getItem(videoTag1.position).setIs_loading(false);
        if (curDownPlayerStandard1 == null || curPrograssBar == null) {
            return;
        }
        if (curPlayPosition == videoTag1.position) {
            curPrograssBar.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void subscribePublish(PublishZoneEvent event) {
        onRefresh();
    }

    /**
     * True for page-1 loads and false for load-more; getArchivesCallBack and its error path use it
     * to choose between replace and append.
     */
    public boolean refresh = true;

    @Subscribe
    public void subscribeRefreshSupportEvent(RefreshSupportEvent event) {
        if (event.type ==
                type) {
            return;
        }
        if (zoneBeanList.size() > 0) {
            boolean hasChange = false;
            int curPosition = 0;
            for (ZoneBean zoneBean : zoneBeanList) {
                if (zoneBean.getId().equals(event.zone_id)) {
                    if (event.support == 1) {
                        zoneBean.setIs_support(1);
                        zoneBean.getSupport().add(event.zoneSupportBean);
                    } else if (event.support == 2) {
                        zoneBean.setIs_support(0);
                        for (ZoneSupportBean zoneSupportBean : zoneBean.getSupport()) {
                            if (zoneSupportBean.getId().equals(event.zoneSupportBean.getId())) {
                                zoneBean.getSupport().remove(zoneSupportBean);
                                break;
                            }
                        }
                    }
                    hasChange = true;
                    break;
                }
                curPosition++;

            }
            if (hasChange) {
                if (type == MY_ZONE) {
                    zoneRecordAdapter.notifyItemChanged(curPosition + 1);
                } else {
                    zoneRecordAdapter.notifyItemChanged(curPosition);
                }
            }
        }
    }

    @Subscribe
    public void subscribeRefreshCommentEvent(RefreshCommentEvent event) {
        if (event.type ==
                type) {
            return;
        }
        if (zoneBeanList.size() > 0) {
            boolean hasChange = false;
            int curPosition = 0;
            for (ZoneBean zoneBean : zoneBeanList) {
                if (zoneBean.getId().equals(event.zone_id)) {
                    if (event.comment_type == 1) {
                        zoneBean.getComment().add(event.commentsBean);
                    } else if (event.comment_type == 2) {
                        for (CommentsBean commentsBean : zoneBean.getComment()) {
                            if (commentsBean.getId().equals(event.commentsBean.getId())) {
                                zoneBean.getComment().remove(commentsBean);
                                break;
                            }
                        }
                    }
                    hasChange = true;
                    break;
                }
                curPosition++;

            }
            if (hasChange) {
                if (type == MY_ZONE) {
                    zoneRecordAdapter.notifyItemChanged(curPosition + 1);
                } else {
                    zoneRecordAdapter.notifyItemChanged(curPosition);
                }
            }
        }
    }

    @Subscribe
    public void subscribeRefreshCommentFromPopEvent(RefreshCommentFromPopEvent event) {
        if (zoneBeanList != null && zoneBeanList.size() > 0) {
            for (ZoneBean zoneBean : zoneBeanList) {
                if (zoneBean.getId().equals(event.zone_id)) {
                    zoneBean.getComment().add(event.commentsBean);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void subscribeDelZoneEvent(DelZoneEvent event) {
        if (event.type == type) {
            delZonePosition = event.position;
            showDelDialog();
        }
    }

    @Subscribe
    public void subscribeRefreshZoneAfterDelEvent(RefreshZoneAfterDelEvent event) {
        if (type == event.type) {
            return;
        }
        int curPosition = 0;
        boolean hasChange = false;
        for (ZoneBean zoneBean : zoneBeanList) {
            if (zoneBean.getId().equals(event.zone_id)) {
                zoneBeanList.remove(zoneBean);
                hasChange = true;
                break;
            }
            curPosition++;
        }
        if (hasChange) {
            if (type == MY_ZONE) {
                zoneRecordAdapter.remove(curPosition + 1, true);
                if (zoneBeanList.size() == 0) {
                    showEmpty();
                } else {
                    showList();
                }
            } else {
                zoneRecordAdapter.remove(curPosition);
                if (zoneBeanList.size() == 0) {
                    showEmpty();
                } else {
                    showList();
                }
            }
        }
    }

    //显示默认的view
    private void showEmpty() {
        // Transparent background; showList sets it back to white.
        recyclerView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
    }

    private void showDelDialog() {
        // On confirm, MY_ZONE's position is decremented in place, turning the adapter position
        // into a list index before the post id is read; delArchivesCallBack reuses that stored
        // value. The dialog is shown only while the activity exists and is not finishing.
        if (delDialog == null) {
            delDialog = DialogHelp.newInstance("确定删除该条记录？", "确定", "取消", new OnClickOkListener() {
                @Override
                public void onCLickOk(String tag) {
                    showProgress("请稍等");
                    if (type == MY_ZONE) {
                        delZonePosition--;
                    }
                    delArchivesRequest.evaluation_id = StringUtils.parseInt(zoneBeanList.get(delZonePosition).getId());
                    delArchivesPresenter.delArchive(delArchivesRequest);

                }
            }, new OnClickCancleListener() {
                @Override
                public void onClickCancle(String tag) {
                    delDialog.dismiss();
                }
            }, "del");
        }
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            delDialog.show(getBaseActivity().getSupportFragmentManager(), "del");
        }

    }

    @Subscribe
    public void ShowOrHideTabHost(ShowOrHideTabHost event) {
        if (ll_input == null) {
            return;
        }
        if (event.show) {
            ll_input.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_input.getLayoutParams();
            layoutParams.bottomMargin = event.height - DisplayUtil.dp2px(getContext(), 50) - event.chayi;
        } else {
            hideInputLayout();
        }
    }

    @Subscribe
    public void StartRefreshFromViewPagerEvent(StartRefreshFromViewPagerEvent event) {
        myRequest.stype = event.stype;
        if (event.type == type) {
            loadData();
            onRefresh();
        }
    }

    @Subscribe
    public void subChangeAccountEvent(ChangeAccountSuccessEvent event) {
        m_student_id = StringUtils.parseInt(AppContext.getInstance().getLoginInfoFromDb().uid);
        loginInfo = AppContext.getInstance().getLoginInfoFromDb();
    }
}
