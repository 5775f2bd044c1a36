/*
 * Shows one person's feed of records in a pull-to-refresh list that pages as it scrolls, with
 * likes, comments and replies, deletion, report and block, muted video autoplay and single-track
 * music playback. User actions arrive as bus events or touches. They fill one reusable request
 * object and call the matching presenter. The presenter answers through one of the view-interface
 * callbacks, which updates zoneBeanList, the adapter, the local database through ZoneDbUtil, and
 * posts a refresh event that other lists apply while ignoring their own type. Position fields such
 * as comment_position and delZonePosition are set before a request and read in its callback, so
 * each kind of request relies on one being in flight at a time.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.lorlaro.sport.event.GrewUpCommintEvent;
import com.lorlaro.sport.event.GrewUpCommintReplayEvent;
import com.lorlaro.sport.event.GrewUpDelCommintEvent;
import com.lorlaro.sport.event.GrewUpToInformationEvent;
import com.lorlaro.sport.event.HideInputEvent;
import com.lorlaro.sport.event.ReadZoneMessageEvent;
import com.lorlaro.sport.event.ReceiveZoneMessageEvent;
import com.lorlaro.sport.event.ShowOrHideInFriend;
import com.lorlaro.sport.event.SupportEvent;
import com.lorlaro.sport.event.ZoneMoreOptionEvent;
import com.lorlaro.sport.interfaces.IDownloadProgressPersenter;
import com.lorlaro.sport.interfaces.IDownloadProgressView;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.archive.adapter.FriendZoneRecordAdapter;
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
import com.lorlaro.sport.modules.archive.event.RefreshCommentEvent;
import com.lorlaro.sport.modules.archive.event.RefreshCommentFromPopEvent;
import com.lorlaro.sport.modules.archive.event.RefreshSupportEvent;
import com.lorlaro.sport.modules.archive.event.RefreshZoneAfterDelEvent;
import com.lorlaro.sport.modules.archive.holders.FriendZoneRecordViewHolder;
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
 * Implements every presenter view interface it uses, so each presenter built in initData with this
 * fragment as its view reports its result to the callbacks below. In MY_ZONE lists the adapter has
 * an extra header view, so adapter position = list index + 1 there. For every other type the two
 * match, which explains the recurring "type == MY_ZONE ? position - 1 : position" branches.
 */
public class FriendZoneFragment extends StuBaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, GetNewArchivesView, SupportArchivesView, AddCommentView,
        DelCommentView, DelArchivesView, PingbiView, JuBaoView, IDownloadProgressView {


    @BindView(R.id.iv_back_black)
    ImageView iv_back_black;
    @BindView(R.id.iv_back_white)
    ImageView iv_back_white;
    /**
     * List type codes. The value passed to newInstance is compared with the type carried on bus
     * events, so a fragment acts only on events from its own list kind. Only MY_ZONE adds the
     * adapter header that shifts positions by one.
     */
    public static int MY_ZONE = 1;
    public static int GOOD_ZONE = 2;
    public static int HOT_ZONE = 3;
    public static int NEW_ZONE = 4;
    public static int SCHOOL_ZONE = 11;
    public static int Friend_ZONE = 111;
    /**
     * One of the codes above, read from the arguments in initData. It selects the position offset
     * and is sent with every refresh event so the sending list can skip its own echo.
     */
    private int type;
    /**
     * Id of the logged-in user, parsed from the stored login uid. It is distinct from
     * friend_student_id, whose records are listed, and is reassigned when the account changes.
     */
    private int m_student_id;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private FriendZoneRecordAdapter zoneRecordAdapter;
    /**
     * Data list kept in step with the adapter. Every add, remove and clear is applied to both, and
     * all position fields index this list rather than the adapter.
     */
    private List<ZoneBean> zoneBeanList;
    LinearLayoutManager linearLayoutManager;
    private GetNewStudentArchivesPresenterImpl myPresenter;

    private SupportArchivesPresenterImpl supportArchivesPresenter;
    private AddCommentPresenterImpl addCommentPresenter;
    private DelCommentPresenterImpl delCommentPresenter;
    private DelArchivesPresenterImpl delArchivesPresenter;

    /**
     * Paging state lives in this one request object: onRefresh resets page to 1 and onLoadMore
     * increments it, so both share the same request.
     */
    private GetNewStudentArchivesRequest myRequest;
    private SupportArchivesRequest supportRequest;
    private AddCommentRequest addCommentRequest;
    private DelCommentRequest delCommentRequest;
    private DelArchivesRequest delArchivesRequest;

    /**
     * SharedPreferences opened under the file name held in SHARE_PREFERENCE_SOFT_INPUT_HEIGHT. The
     * only key written in this class is SHARE_PREFERENCE_SOFT_INPUT_SHOW, which is set to true
     * once the keyboard has been requested.
     */
    private SharedPreferences sp;
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";
    /**
     * 软件盘弹起后所占高度阀值
     */
    private int keyborad_height = 0;
    private InputMethodManager inputMethodManager;
    private boolean inputMethodIsShowed;
    private String url;
    /**
     * 加载
     */
    private boolean loaded = false;
    /**
     * True while a first-page load is pending. getArchivesCallBack reads it to replace the list
     * rather than append to it, and getArchivesCallBackError reads it to stop the load-more footer
     * only during paging.
     */
    public boolean refresh = true;
    @BindView(R.id.rl_top_bg)
    View rl_top_bg;
    /**
     * 回复按钮是否可以点击
     */
    boolean canClick = false;
    /**
     * 发送说说评论
     */
    @BindView(R.id.ib_send)
    TextView ib_send;
    /**
     * 发送评论内容
     */
    @BindView(R.id.et_content)
    ChatEditText et_content;
    private boolean resetText;
    /**
     * 输入之前光标在的位置
     */
    private int cursorPos;
    /**
     * 輸入文字之後開始输入的文字
     */
    private String inputAfterText;
    /**
     * 发送的类型 2：评论 3：回复
     */
    int send_type;
    /**
     * 输入框
     */
    @BindView(R.id.ll_input)
    RelativeLayout ll_input;
    private LoginEntity loginInfo;
    /**
     * List index of the record being commented on. It is set when the input bar opens and read
     * again when the comment succeeds, so the list must not shift in between.
     */
    int comment_position;
    public int delZonePosition;
    public int delCommentPosition;
    public CommentsBean delComment;
    public CommentsBean replayComment;
    /**
     * Player and progress bar that a pending download should start or hide when it finishes. Every
     * release path nulls both, so a late download callback finds them null and does nothing to the
     * view.
     */
    JZVideoPlayerStandard curDownPlayerStandard1;
    ProgressBar curPrograssBar;
    JuBaoPresenterImpl juBaoPresenter;
    TextView tv_new_zone_msg;
    PingbiPresenterImpl pingbiPresenter;
    int pingbi_admin_id;
    private IDownloadProgressPersenter downloadProgressPersenter;
    private int friend_student_id;

    @BindView(R.id.v_status)
    View v_status;
    /**
     * 当前播放的视频的位置
     */
    int curPlayPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_friend;
    }

    /**
     * Packs both values into arguments that initData reads back. The second parameter is stored
     * under "friend_student_id", so it names the person whose feed is shown, not the viewer.
     */
    public static FriendZoneFragment newInstance(int type, int m_student_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("friend_student_id", m_student_id);
        FriendZoneFragment fragment = new FriendZoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Updated on every scroll by the listener in initEvent and read by autoPlayVideo to walk the
     * on-screen children.
     */
    private int firstVisibleItem;
    private int lastVisibleItem;

    /**
     * Walks the visible children top to bottom and stops at the first record whose player is fully
     * on screen. It starts that video muted if its player is idle or errored, from the cached file
     * when present, otherwise by downloading it on Wi-Fi. A fully visible video that is already
     * playing is left as is. If no fully visible video is found, every player is released and the
     * pending references cleared.
     */
    private void autoPlayVideo(RecyclerView view) {
        // Child i of the RecyclerView pairs with adapter position firstVisibleItem + i. For
        // example, with positions 3 to 5 visible in MY_ZONE, i runs 0..2 and the list indexes are
        // 2..4 after removing the header offset.
        for (int i = 0; i < lastVisibleItem - firstVisibleItem + 1; i++) {
            int index = 0;
            if (type == MY_ZONE) {
                index = firstVisibleItem + i - 1;
            } else {
                index = firstVisibleItem + i;
            }

            // Skips indexes outside the list (such as the MY_ZONE header, whose index becomes -1)
            // and children that carry no video player view.
            if (index < 0 || index >= zoneBeanList.size() || view == null || view.getChildAt(i) == null || view.getChildAt(i).findViewById(R.id.video_view) == null) {
                continue;
            }

            if (StringUtils.isEmpty(zoneBeanList.get(index).getVideo())) {
                continue;
            }
            final JZVideoPlayerStandard videoPlayerStandard = (JZVideoPlayerStandard) view.getChildAt(i).findViewById(R.id.video_view);
            final ProgressBar prossBar = (ProgressBar) view.getChildAt(i).findViewById(R.id.load_video_progressbar);

            Rect rect = new Rect();
            videoPlayerStandard.getLocalVisibleRect(rect);
            int videoHeight = videoPlayerStandard.getHeight();
            // Full visibility test: the visible rect must start at the top of the player and reach
            // its full height. A player clipped at either edge is passed over, and the loop moves
            // on to the next child.
            if (rect.top != 0 || rect.bottom != videoHeight) {
                continue;
            }

            // 第一个完全可见的视频：仅在其处于可开始播放的状态时才自动播放
            if (videoPlayerStandard.currentState != JZVideoPlayer.CURRENT_STATE_PLAYING
                    && (videoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL || videoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_ERROR)) {
                curPlayPosition = index;
                String url = zoneBeanList.get(index).getVideo();
                // The cache file name is the URL's last path segment, placed under
                // GJConstant.APP_MUSIC. For example, ".../v/clip.mp4" maps to APP_MUSIC +
                // "clip.mp4". The download below saves under that same name, so a finished
                // download is found here on the next pass.
                String videoName = url.substring(url.lastIndexOf(File.separator) + 1, url.length());
                final String filePath = GJConstant.APP_MUSIC + videoName;
                File file = new File(filePath);
                curPrograssBar = prossBar;
                // is_loading on the record blocks both branches while its own download is still
                // running. A partly written file is therefore not played, and a second download of
                // the same video is not started.
                if (file.exists() && !zoneBeanList.get(index).isIs_loading()) {
                    prossBar.setVisibility(View.GONE);
                    videoPlayerStandard.setUp(filePath, 0, "");
                    // Autoplay is muted: only this player's volume is 0, not the device's music stream.
                    videoPlayerStandard.setIJKVolume(0, 0);
                    videoPlayerStandard.startButton.performClick();
                } else if (NetUtils.isWifiConnectedReal(getContext()) && !zoneBeanList.get(index).isIs_loading()) {
                    curDownPlayerStandard1 = videoPlayerStandard;
                    prossBar.setVisibility(View.VISIBLE);
                    // The flag is set on both the list item and the adapter item, and both are
                    // cleared again by whichever of the done, failure and error callbacks runs.
                    zoneBeanList.get(index).setIs_loading(true);
                    zoneRecordAdapter.getItem(index).setIs_loading(true);

                    // The tag carries the URL and list index to the callbacks, so they reset the
                    // right record even after scrolling has moved autoplay elsewhere.
                    VideoTag videoTag = new VideoTag(url, index);
                    downloadProgressPersenter.downloadWithTag(url, videoName, new UIProgressListener() {
                        @Override
                        public void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag) {
                            if (done) {
                                VideoTag t = (VideoTag) tag;
                                zoneBeanList.get(t.position).setIs_loading(false);
                                zoneRecordAdapter.getItem(t.position).setIs_loading(false);
                                // Plays only if this download is still the autoplay target. If the
                                // user scrolled and curPlayPosition changed, the file stays cached
                                // for the next pass and nothing starts here.
                                if (curDownPlayerStandard1 != null && curPrograssBar != null && curPlayPosition == t.position) {
                                    curPrograssBar.setVisibility(View.GONE);
                                    String url = zoneBeanList.get(t.position).getVideo();
                                    String videoName = url.substring(url.lastIndexOf(File.separator) + 1, url.length());
                                    final String filePath = GJConstant.APP_MUSIC + videoName;
                                    File file = new File(filePath);
                                    if (file.exists()) {
                                        curDownPlayerStandard1.setUp(filePath, 0, "");
                                        curDownPlayerStandard1.setIJKVolume(0, 0);
                                        curDownPlayerStandard1.startButton.performClick();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailed(Object tag) {
                            VideoTag t = (VideoTag) tag;
                            zoneBeanList.get(t.position).setIs_loading(false);
                            zoneRecordAdapter.getItem(t.position).setIs_loading(false);
                            if (curDownPlayerStandard1 != null && curPrograssBar != null && curPlayPosition == t.position) {
                                curPrograssBar.setVisibility(View.GONE);
                            }
                        }
                    }, videoTag);
                }
            }
            // Reached for the first fully visible video whatever its state, so at most one player
            // is handled per pass and the release below is skipped.
            return;
        }
        // Only reached when no visible child held a fully visible video, so anything left playing
        // off screen is stopped.
        JZVideoPlayer.releaseAllVideos();
        curDownPlayerStandard1 = null;
        curPrograssBar = null;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hidden pages of a pager stop their videos and drop the download targets, so a finished
        // download cannot start playback on a page the user cannot see.
        if (!isVisibleToUser) {
            //fragment不可见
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

    @Subscribe
    public void subPauseVideo(PauseVideoEvent event) {
        // Only a tab switch away from the communication tab stops playback. Events naming that tab
        // leave the current video running.
        if (event.position != RevisionMainActivity.TAB_COMMUNICATION) {
            JZVideoPlayer.releaseAllVideos();
            curDownPlayerStandard1 = null;
            curPrograssBar = null;
        }
    }

    @Override
    public void initEvent() {
        // The back arrow closes the whole hosting activity, not just this fragment.
        iv_back_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLifecycleActivity().finish();
            }
        });

        recyclerView.setRefreshListener(this);
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisibleItem = manager.findLastVisibleItemPosition();
                // The top bar and status strip are transparent while the first adapter item is in
                // view and opaque once it has scrolled off. This matches the alpha 0 set in
                // initView before any scroll.
                if (firstVisibleItem == 0) {
                    iv_back_black.setAlpha(0f);
                    v_status.setAlpha(0f);
                    rl_top_bg.setAlpha(0f);
                } else {
                    iv_back_black.setAlpha(1f);
                    v_status.setAlpha(1f);
                    rl_top_bg.setAlpha(1f);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All three scroll states run the autoplay pass, so playback follows the list
                // while it is dragged and flung as well as when it comes to rest.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 当屏幕停止滚动，加载视频和资源
                        autoPlayVideo(recyclerView);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        autoPlayVideo(recyclerView);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        autoPlayVideo(recyclerView);

                        break;
                }
            }
        });

        // Returning false lets the list keep handling the move, so starting a scroll both scrolls
        // and hides the comment bar.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    hideInputLayout();
                }
                return false;
            }
        });


        // Sending is done on ACTION_DOWN, and the handler returns true for every event, so the
        // button's own click listener below has nothing to do. canClick is kept by the text
        // watcher and is false while the box is empty.
        ib_send.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (canClick) {
                        String content = et_content.getText().toString();
                        if (StringUtils.isEmpty(content)) {
                            CustomErrorToast.getToast(getLifecycleActivity(), "请输入内容").show();
                            return true;
                        }
                        showProgress("请稍等");
                        // comment_position was set when the bar opened. The shared
                        // addCommentRequest keeps this content, which addCommentCallBack reads
                        // back to build the local comment.
                        ZoneBean zoneBean = zoneBeanList.get(comment_position);
                        addCommentRequest.content = content;
                        addCommentRequest.evaluation_id = StringUtils.parseInt(zoneBean.getId());
                        addCommentRequest.type = send_type;
                        // Replies (type 3) also carry the id of the comment being answered. Plain
                        // comments (type 2) keep whatever to_id the shared request last held.
                        if (send_type == 3) {
                            addCommentRequest.to_id = StringUtils.parseInt(replayComment.getId());
                        }
                        addCommentPresenter.addComment(addCommentRequest);
                    }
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
                // Enables the send button and switches it to the blue background when the text is
                // non-empty. Clearing the box returns it to grey and disabled.
                if (s != null && !StringUtils.isEmpty(s.toString())) {
                    canClick = true;
                    ib_send.setTextColor(Color.parseColor("#ffffff"));
                    ib_send.setBackgroundResource(R.drawable.gj_bg_18_blue);
                } else {
                    canClick = false;
                    ib_send.setTextColor(Color.parseColor("#C3C3C3"));
                    ib_send.setBackgroundResource(R.drawable.gj_bg_18_grey);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 検査字符串是否有emoji表情
     *
     * @param source
     * @return 含有则返回true
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) // 如果不能匹配,则该字符是Emoji表情
                return true;
        }
        return false;
    }

    /**
     * 判断是否是非Emoji的普通字符
     *
     * @param codePoint 比较的单个字符
     * @return
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));

    }

    //监听隐藏输入框事件
    @Subscribe
    public void subscribeHideInputEvent(HideInputEvent event) {
        hideInputLayout();
    }

    /**
     * The keyboard is dismissed before the null check, and the text and hint are cleared so a
     * later open does not show a stale draft or a stale reply target.
     */
    private void hideInputLayout() {
        hideSoftInput();
        if (ll_input == null) return;
        ll_input.setVisibility(View.GONE);
        et_content.setText("");
        et_content.setHint("");
    }

    @Override
    public void initData() {
        juBaoPresenter = new JuBaoPresenterImpl(this);
        pingbiPresenter = new PingbiPresenterImpl(this);
        this.downloadProgressPersenter = new DownloadProgressPresenterImpl(this);
        // Services and the saved keyboard flag are loaded before the arguments, and every
        // presenter and request is created here. The handlers below all assume these exist.
        inputMethodManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        sp = getBaseActivity().getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, Context.MODE_PRIVATE);
        inputMethodIsShowed = sp.getBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, false);

        type = getArguments().getInt("type");
        friend_student_id = getArguments().getInt("friend_student_id");
        // The viewer id comes from the stored login record, while the list owner comes from the
        // arguments. The adapter and myRequest both use friend_student_id.
        m_student_id = StringUtils.parseInt(AppContext.getInstance().getLoginInfoFromDb().uid);
        loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        zoneRecordAdapter = new FriendZoneRecordAdapter(mActivity, type, friend_student_id);
        zoneBeanList = new ArrayList<>();

        myPresenter = new GetNewStudentArchivesPresenterImpl(this);
        myRequest = new GetNewStudentArchivesRequest();
        myRequest.m_student_id = friend_student_id;
        url = URLs.getNewStudentArchives;

        // Fixed request type sent with every page of this feed.
        myRequest.type = 1;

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
        // The status spacer is sized to the real status-bar height, so the top bar sits just below
        // it.
        v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(mActivity);

        iv_back_black.setAlpha(0f);
        v_status.setAlpha(0f);
        rl_top_bg.setAlpha(0f);


        linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached with the progress view. The more and no-more footers are set
        // before the first load, so the paging callbacks can use stopMore.
        recyclerView.setAdapterWithProgress(zoneRecordAdapter);
        zoneRecordAdapter.setMore(R.layout.view_more, this);
        zoneRecordAdapter.setNoMore(R.layout.view_nomore);
        if (type == MY_ZONE) {
            // The header exists only in MY_ZONE lists and is the source of the +1 position offset
            // used throughout. It also owns tv_new_zone_msg, so that view stays null in other
            // types and before the header is created.
            zoneRecordAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    View headView = LayoutInflater.from(mActivity).inflate(R.layout.my_zone_fragment_header, parent, false);
                    View zone_view = headView.findViewById(R.id.fl_zone_head);
                    zone_view.getLayoutParams().width = DisplayUtil.getWidthInPx(getBaseActivity());
                    tv_new_zone_msg = headView.findViewById(R.id.tv_new_zone_msg);
                    tv_new_zone_msg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Marks all of the user's non-activity zone messages as read, not only
                            // the unread ones. It then hides the banner, restores the list or
                            // empty background, tells other screens, and opens the message screen.
                            List<ZoneMsgEntity> list = GreenDBUtil.getDaoSession().getZoneMsgEntityDao().queryBuilder().where(ZoneMsgEntityDao.Properties.Uid.eq(m_student_id), ZoneMsgEntityDao.Properties.IsActivity.eq(false)).list();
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
                    // Called once the header view exists, so the unread banner is filled as soon
                    // as the view is created.
                    setUnReadZone();
                    return headView;
                }

                @Override
                public void onBindView(View headerView) {
                }
            });
        }
        recyclerView.startRefresh();
    }

    private void showList() {
        recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadMore() {
        refresh = false;
        // After any successful refresh the list holds at least the synthetic header record, so
        // paging proceeds. An empty list means no first page has arrived yet, and the footer is
        // stopped.
        if (zoneBeanList.size() > 0) {
            // last_time is reset to 0 on every page request. Paging here advances only by page
            // number.
            myRequest.last_time = 0;
            myRequest.page++;
            myPresenter.getStudentArchivesScore(myRequest, url);
        } else {
            zoneRecordAdapter.stopMore();
        }
    }

    @Override
    public void onRefresh() {
        refresh = true;
        // The refresh flag routes the next callback into the replace branch. The page is reset to
        // 1 so load-more counts up from there again.
        loaded = true;
        myRequest.last_time = 0;
        myRequest.page = 1;
        myPresenter.getStudentArchivesScore(myRequest, url);
    }

    private int Scroll_List = 1;
    private int Scroll_List_By_Commit = 2;
    /**
     * Scrolls the list so the tapped comment's y sits a fixed distance above the top of the input
     * bar. The offset is 17 dp for Scroll_List and 25 dp for Scroll_List_By_Commit. With the bar
     * top at 1200 px, comment_y 900 and 25 dp = 75 px, dy = -(1200 - 900 - 75) = -225, which moves
     * content down so the comment lands at 1125. The bar position is read only when the message
     * fires, after the keyboard has had time to appear.
     */
    Handler viewHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == Scroll_List) {
                int comment_y = (int) msg.obj;
                int[] location = new int[2];
                ll_input.getLocationOnScreen(location);
                recyclerView.getmRecycler().smoothScrollBy(0, -(location[1] - comment_y - DisplayUtil.dp2px(getBaseActivity(), 17)));
            } else if (msg.what == Scroll_List_By_Commit) {
                int comment_y = (int) msg.obj;
                int[] location = new int[2];
                ll_input.getLocationOnScreen(location);
                recyclerView.getmRecycler().smoothScrollBy(0, -(location[1] - comment_y - DisplayUtil.dp2px(getBaseActivity(), 25)));
            }
        }
    };


    @Subscribe
    public void subscribeGrewUpCommintEvent(GrewUpCommintEvent event) {
        // Acts only for its own list type and only while the bar is hidden. Tapping comment again
        // while the bar is open closes it instead, and so does an event from another list type.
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

    @Subscribe
    public void subscribeGrewUpCommintReplayEvent(GrewUpCommintReplayEvent event) {
        // Replying to one's own comment is refused by comparing the comment author with the viewer
        // id as a string. That case, like a second tap or another list's event, just closes the
        // input bar.
        if (type == event.type && !event.commentsBean.getM_student_id().equals(m_student_id + "")
                && ll_input.getVisibility() == View.GONE) {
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
        if (type != event.type) {
            return;
        }
        // The input bar is closed first, so a pending comment or reply cannot be sent against the
        // record being edited. The position and comment are stored for delCommentCallBack.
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

    @Subscribe
    public void subscribeSupportEvent(SupportEvent event) {
        if (type != event.type) {
            return;
        }
        CommonUtils.getCountByUmeng(getContext(), UMengType.FindSupportButtonTouch);
        showProgress("请稍等");
        int position = 0;
        if (type == MY_ZONE) {
            position = event.position - 1;
        } else {
            position = event.position;
        }
        final ZoneBean zoneBean = zoneBeanList.get(position);
        int evaluation_id = StringUtils.parseInt(zoneBean.getId());
        supportRequest.evaluation_id = evaluation_id;

        // isSupport == 1 means the record is already liked, so state 2 is sent. Otherwise state 1
        // is sent. The response's evaluation id lets supportArchivesCallBack find the record again
        // without a stored position.
        if (event.isSupport == 1) {
            supportRequest.state = 2;
        } else {
            supportRequest.state = 1;
        }
        supportArchivesPresenter.getStudentArchivesScore(supportRequest);


    }


    /**
     * With keyborad_height still 0 the input bar stays hidden. Otherwise it is shown and lifted by
     * that height. Focus is requested first and the keyboard is shown in a posted runnable, once
     * the focus change has gone through. The runnable also records the shown flag and queues the
     * list scroll 300 ms later.
     */
    private void showSoftInput(final int y) {
        if (ll_input == null) return;
        if (keyborad_height == 0) {
            ll_input.setVisibility(View.GONE);
        } else {
            ll_input.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_input.getLayoutParams();
            layoutParams.bottomMargin = keyborad_height;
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

    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
    }


    @Override
    public void getArchivesCallBackError() {
        // Only a failed page load stops the load-more footer. A failed refresh leaves the current
        // list untouched.
        if (!refresh) {
            zoneRecordAdapter.stopMore();
        }

    }

    @Override
    public void getArchivesCallBack(NewStudentArchivesResponse response) {
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            if (response.getData().getList() != null) {

                // Pre-marks each record the viewer has commented on, by matching comment authors
                // against AppContext.getUserId_2(). The inner loop stops at the first match.
                for (ZoneBean zoneBean : response.getData().getList()) {
                    if (zoneBean.getComment() != null) {
                        for (CommentsBean commentsBean : zoneBean.getComment()) {
                            if (StringUtils.parseInt(commentsBean.getM_student_id()) == AppContext.getUserId_2()) {
                                zoneBean.setIs_comment(1);
                                break;
                            }
                        }
                    }
                }
            }

            if (refresh) {

                // Both lists are cleared and then receive the same synthetic record with item_type
                // 1, carrying student_main. Index 0 of zoneBeanList is therefore this header
                // record, even when the page has no items.
                zoneBeanList.clear();
                zoneRecordAdapter.clear();
                ZoneBean headerBean = new ZoneBean();
                headerBean.item_type = 1;
                if (response.getData().student_main != null) {
                    headerBean.student_main = response.getData().student_main;
                }
                zoneBeanList.add(headerBean);
                zoneRecordAdapter.add(headerBean);

                if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                    showList();
                    for (ZoneBean zoneBean : response.getData().getList()) {
                        zoneBean.is_playing = false;
                        // Restores the playing icon for the record whose song PlayService is
                        // playing in single-track mode. The song id, the record id, the mode and
                        // the PLAYING status must all match, so a paused or different track leaves
                        // is_playing false.
                        if (PlayService.zone_playing_music_id != -1 && zoneBean.getHealth_plan_song() != null &&
                                StringUtils.parseInt(zoneBean.getHealth_plan_song().getId()) == PlayService.zone_playing_music_id && PlayService.zone_id == StringUtils.parseInt(zoneBean.getId()) &&
                                PlayService.cur_play_mode == PlayService.SINGLE_MUSIC && PlayService.cur_play_status == PlayService.PLAYING) {
                            zoneBean.is_playing = true;
                        }
                    }
                    zoneBeanList.addAll(response.getData().getList());
                    zoneRecordAdapter.addAll(response.getData().getList());

                } else {
                    // With an empty first page, MY_ZONE keeps the list visible while the
                    // unread-message banner is showing, so the banner stays reachable. Other types
                    // show the empty background.
                    if (type == MY_ZONE) {
                        if (tv_new_zone_msg != null && tv_new_zone_msg.getVisibility() == View.VISIBLE) {
                            showList();
                            recyclerView.showRecycler();
                        } else {
                            showEmpty();
                        }
                    } else {
                        showEmpty();
                    }
                }
            } else {
                showList();
                // An empty later page ends paging through stopMore. Otherwise the page is appended
                // to both lists in the same order.
                if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                    zoneBeanList.addAll(response.getData().getList());
                    zoneRecordAdapter.addAll(response.getData().getList());
                } else {
                    zoneRecordAdapter.stopMore();
                }
            }
        } else {
            showErrorToast(response.msg);
        }
    }

    @Subscribe
    public void subPauseZoneMusicEvent(PauseZoneMusicEvent event) {
        // Pauses from the notification keep PlayService's record and song ids. Other pauses reset
        // them to -1, so notifiMusicStatus cannot re-mark a record as playing.
        if (!event.from_notification) {
            PlayService.zone_playing_music_id = -1;
            PlayService.zone_id = -1;
        }
        if (zoneRecordAdapter.getAllData() != null) {
            for (ZoneBean data : zoneRecordAdapter.getAllData()) {
                data.is_playing = false;
            }
            zoneRecordAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void subPlayZoneMusicEvent(PlayZoneMusicEvent event) {
        if (PlayService.cur_play_mode == PlayService.SINGLE_MUSIC) {
            notifiMusicStatus();
        }
    }

    /**
     * Recomputes is_playing for every adapter item with the same five-way test used on refresh,
     * then redraws the whole list.
     */
    private void notifiMusicStatus() {
        if (zoneRecordAdapter.getAllData() != null) {
            for (ZoneBean data : zoneRecordAdapter.getAllData()) {
                data.is_playing = false;
                if (PlayService.zone_playing_music_id != -1 && data.getHealth_plan_song() != null &&
                        StringUtils.parseInt(data.getHealth_plan_song().getId()) == PlayService.zone_playing_music_id &&
                        PlayService.zone_id == StringUtils.parseInt(data.getId()) &&
                        PlayService.cur_play_mode == PlayService.SINGLE_MUSIC && PlayService.cur_play_status == PlayService.PLAYING) {
                    data.is_playing = true;
                }
            }
            zoneRecordAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void subZoneMusicItemClickEvent(ZoneMusicItemClickEvent event) {
        // Pauses if the tapped record is playing. Otherwise it builds a one-track list and sends
        // it at position 0. ACTION_PLAY_SINGLE is used when PlayService's current track id equals
        // zone_playing_music_id, and ACTION_PLAY_OTHER_SINGLE otherwise. When the service is not
        // running, it is started with the same extras instead of being sent a broadcast.
        if (event.type == type) {
            List<MusicEntity> musicEntityList = new ArrayList<>();
            MusicEntity musicEntity = RemoteMusicToLocalUtil.toLocalMusic(event.zoneBean.getHealth_plan_song());
            musicEntityList.add(musicEntity);
            if (event.zoneBean.is_playing) {
                Intent localIntent = new Intent("ACTION_PAUSE_SINGLE");
                getContext().sendBroadcast(localIntent);
            } else {
                if (PlayService.getMusicList(getContext()) != null &&
                        PlayService.getMusicList(getContext()).size() > 0 &&
                        PlayService.getMusicList(getContext()).get(PlayService.cur_play_position).music_id == PlayService.zone_playing_music_id) {
                    if (PlayService.serviceIsLive) {
                        Intent localIntent = new Intent("ACTION_PLAY_SINGLE");
                        localIntent.putExtra("mode", PlayService.SINGLE_MUSIC);
                        localIntent.putExtra("music_list", (Serializable) musicEntityList);
                        localIntent.putExtra("cur_play_position", 0);
                        getContext().sendBroadcast(localIntent);
                    } else {
                        Intent intent = new Intent(getContext(), PlayService.class);
                        intent.putExtra("mode", PlayService.SINGLE_MUSIC);
                        intent.putExtra("music_list", (Serializable) musicEntityList);
                        intent.putExtra("cur_play_position", 0);
                        getContext().startService(intent);
                    }
                } else {
                    if (PlayService.serviceIsLive) {
                        Intent localIntent = new Intent("ACTION_PLAY_OTHER_SINGLE");
                        localIntent.putExtra("mode", PlayService.SINGLE_MUSIC);
                        localIntent.putExtra("music_list", (Serializable) musicEntityList);
                        localIntent.putExtra("cur_play_position", 0);
                        getContext().sendBroadcast(localIntent);
                    } else {
                        Intent intent = new Intent(getContext(), PlayService.class);
                        intent.putExtra("mode", PlayService.SINGLE_MUSIC);
                        intent.putExtra("music_list", (Serializable) musicEntityList);
                        intent.putExtra("cur_play_position", 0);
                        getContext().startService(intent);
                    }
                }
            }
        }
        // Runs even for events from other list types, so every open list redraws its playing icons
        // after a music tap.
        notifiMusicStatus();
    }

    @Override
    public void supportArchivesCallBackError() {

    }

    @Override
    public void supportArchivesCallBack(SupportArchivesResponse response) {
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            //说明点赞成功
            boolean hasRemoveHead = false;
            int position = 0;
            // Locates the liked record by evaluation id. position counts the records passed before
            // the match and becomes the list index of that record.
            for (ZoneBean zoneBean : zoneBeanList) {
                if (zoneBean.getId().equals(response.getData().getEvaluation_id())) {
                    // Flips the local like: adds a support entry for the viewer (time in Unix
                    // seconds), or removes the viewer's entry by student id. The change is
                    // mirrored to the database and announced with support 1 or 2 so other lists
                    // can apply it.
                    if (zoneBean.getIs_support() == 0) {
                        zoneBean.setIs_support(1);
                        ZoneSupportBean zoneSupportBean = new ZoneSupportBean();
                        zoneSupportBean.setM_student_id(m_student_id + "");
                        zoneSupportBean.setUser_name(loginInfo.name);
                        zoneSupportBean.setCreate_time(System.currentTimeMillis() / 1000 + "");
                        zoneSupportBean.setEvaluation_id(zoneBean.getId());
                        zoneSupportBean.setId(response.getData().getId() + "");
                        zoneSupportBean.setUser_avatar(AppContext.getInstance().getLoginInfoFromDb().head_img);
                        zoneBean.getSupport().add(zoneSupportBean);
                        ZoneDbUtil.addSupportBean(zoneBean, zoneSupportBean, m_student_id);
                        sendEvent(new RefreshSupportEvent(type, 1, zoneBean.getId(), zoneSupportBean));
                    } else {
                        zoneBean.setIs_support(0);
                        for (ZoneSupportBean zoneSupportBean : zoneBean.getSupport()) {
                            if (zoneSupportBean.getM_student_id().equals(m_student_id + "")) {
                                zoneBean.getSupport().remove(zoneSupportBean);
                                ZoneDbUtil.delSupportBean(zoneBean, zoneSupportBean, m_student_id);
                                sendEvent(new RefreshSupportEvent(type, 2, zoneBean.getId(), zoneSupportBean));
                                break;
                            }
                        }
                    }
                    int update_child_position = 0;
                    if (type == MY_ZONE) {
                        update_child_position = position + 1;
                    } else {
                        update_child_position = position;
                    }
                    // Converts the adapter position into an index among the attached children by
                    // subtracting the first visible position. A record scrolled above the screen
                    // gives a negative value and is left for normal binding. An unattached child
                    // makes the method return.
                    update_child_position = update_child_position - linearLayoutManager.findFirstVisibleItemPosition();
                    if (update_child_position >= 0) {
                        View childAt = recyclerView.getRecyclerView().getChildAt(update_child_position);
                        if (null == childAt || null == recyclerView.getRecyclerView().getChildViewHolder(childAt)) {
                            return;
                        }
                        FriendZoneRecordViewHolder viewHolder = (FriendZoneRecordViewHolder) recyclerView.getRecyclerView().getChildViewHolder(childAt);
                        // Like label: more than 3 likes gives "等N个赞", 1 to 3 gives "N个赞", and 0
                        // gives an empty label.
                        if (zoneBean.getSupport().size() > 3) {
                            viewHolder.tv_good.setText("等" + zoneBean.getSupport().size() + "个赞");
                        } else if (zoneBean.getSupport().size() > 0) {
                            viewHolder.tv_good.setText(zoneBean.getSupport().size() + "个赞");
                        } else {
                            viewHolder.tv_good.setText("");
                        }
                        if (zoneBean.getIs_support() == 0) {
                            viewHolder.image_support.setImageResource(R.mipmap.image_un_like);
                            int remove_index = 0;
                            // Finds the viewer's avatar by its Long tag and removes it.
                            // remove_index ends as the removed child's slot, or as the child count
                            // if no avatar matched. It tells removeSupportAnimation which
                            // neighbours to slide.
                            for (int j = 0; j < viewHolder.head_image_recycle.getChildCount(); j++) {
                                View child = viewHolder.head_image_recycle.getChildAt(j);
                                if ((Long) child.getTag() == AppContext.getUserId_2()) {
                                    viewHolder.head_image_recycle.removeViewAt(j);
                                    hasRemoveHead = true;
                                    break;
                                }
                                remove_index++;
                            }
                            removeSupportAnimation(zoneBean, viewHolder, hasRemoveHead, remove_index);
                        } else {
                            viewHolder.image_support.setImageResource(R.mipmap.image_is_like);
                            RelativeLayout head_view;
                            // The new avatar is tagged with the viewer id as a Long, the same type
                            // the unlike loop above casts to.
                            head_view = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_head_image_2, viewHolder.head_image_recycle, false);
                            head_view.setTag(Long.valueOf(AppContext.getUserId_2()));
                            CircleImageView imageView = head_view.findViewById(R.id.head_view);
                            Glide.with(getContext()).load(AppContext.getInstance().getLoginInfoFromDb().head_img).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.head_default)
                                    .error(R.mipmap.head_default).into(imageView);
                            // An empty avatar row receives the new avatar directly. Otherwise a
                            // full row of 3 drops its third avatar, and the rest slide right
                            // before the new one is inserted at the front.
                            if (viewHolder.head_image_recycle.getChildCount() == 0) {
                                viewHolder.head_image_recycle.setVisibility(View.VISIBLE);
                                viewHolder.head_image_recycle.addView(head_view, 0);
                                viewHolder.head_image_recycle.requestLayout();
                            } else {
                                if (viewHolder.head_image_recycle.getChildCount() == 3) {
                                    viewHolder.head_image_recycle.removeViewAt(2);
                                }
                                addSupportAnimation(viewHolder, head_view);
                            }
                        }
                    }
                    break;
                } else {
                    position++;
                }
            }

        } else {
            showErrorToast(response.msg);
        }
    }

    /**
     * @param zoneBean
     * @param viewHolder
     * @param finalHasRemoveHead
     * @param finalRemove_index  0:删除首个 1：删除后置位
     */
    private void removeSupportAnimation(ZoneBean zoneBean, FriendZoneRecordViewHolder viewHolder, boolean finalHasRemoveHead, int finalRemove_index) {
        // Animates 0 to 13 dp in 300 ms and subtracts it from the remaining avatars' left margins.
        // With index 0, child m slides from (m+1)·13 dp to m·13 dp. With index 1 and two avatars
        // left, the second slides from 26 dp to 13 dp. Removing the third slot (index 2) moves
        // nothing.
        ValueAnimator animator = ValueAnimator.ofInt(0, DisplayUtil.dp2px(getContext(), 13));
        animator.setDuration(300);
        animator.setRepeatCount(0);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int animatedLeftMargin = (int) animation.getAnimatedValue();
            if (finalRemove_index == 0) {
                for (int m = 0; m < viewHolder.head_image_recycle.getChildCount(); m++) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.head_image_recycle.getChildAt(m).getLayoutParams();
                    layoutParams.leftMargin = (m + 1) * (DisplayUtil.dp2px(getContext(), 13)) - animatedLeftMargin;
                }
                viewHolder.head_image_recycle.requestLayout();
            }
            if (finalRemove_index == 1) {
                if (viewHolder.head_image_recycle.getChildCount() == 2) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.head_image_recycle.getChildAt(1).getLayoutParams();
                    layoutParams.leftMargin = (2) * (DisplayUtil.dp2px(getContext(), 13)) - animatedLeftMargin;
                    viewHolder.head_image_recycle.requestLayout();
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the slide, if an avatar was removed and at least 3 supports remain, the
                // third-from-last supporter refills the third slot at 26 dp. With 5 supports left,
                // index3 = 5 - 3 = 2.
                int size = zoneBean.getSupport().size();
                if (size >= 3 && finalHasRemoveHead) {
                    RelativeLayout head_view = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_head_image_2, viewHolder.head_image_recycle, false);
                    CircleImageView imageView = head_view.findViewById(R.id.head_view);
                    List<ZoneSupportBean> support = zoneBean.getSupport();
                    int index3 = size - 3;
                    ZoneSupportBean supportBean = support.get(index3);
                    int student_id = StringUtils.parseInt(supportBean.getM_student_id());
                    head_view.setTag(student_id);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) head_view.getLayoutParams();
                    layoutParams.leftMargin = 2 * (DisplayUtil.dp2px(getContext(), 13));
                    Glide.with(getContext()).load(zoneBean.getSupport().get(index3).getUser_avatar()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.head_default)
                            .error(R.mipmap.head_default).into(imageView);
                    viewHolder.head_image_recycle.addView(head_view);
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
     * Shifts each existing avatar right from i·13 dp to (i+1)·13 dp over 300 ms to open the first
     * slot. The new avatar is inserted at index 0 only when the animation ends.
     */
    private void addSupportAnimation(FriendZoneRecordViewHolder viewHolder, RelativeLayout head_view) {
        ValueAnimator animator = ValueAnimator.ofInt(0, DisplayUtil.dp2px(getContext(), 13));
        animator.setDuration(300);
        animator.setRepeatCount(0);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int animatedLeftMargin = (int) animation.getAnimatedValue();
            for (int i = 0; i < viewHolder.head_image_recycle.getChildCount(); i++) {
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) viewHolder.head_image_recycle.getChildAt(i).getLayoutParams();
                layoutParams1.leftMargin = i * (DisplayUtil.dp2px(getContext(), 13)) + animatedLeftMargin;
            }
            viewHolder.head_image_recycle.requestLayout();
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewHolder.head_image_recycle.addView(head_view, 0);
                viewHolder.head_image_recycle.requestLayout();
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
    public void addCommentCallBackError() {

    }

    @Override
    public void addCommentCallBack(AddCommentResponse response) {
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            // Builds the local comment from the stored request and the new id in the response,
            // without reloading. It then adds the comment to the record and the database, tells
            // other lists, closes the bar and redraws the record at its adapter position.
            ZoneBean zoneBean = zoneBeanList.get(comment_position);
            zoneBean.setIs_comment(1);
            //说明评论成功,如果是回复 type 为 3 to_id为回复的id
            CommentsBean commentsBean = new CommentsBean();
            commentsBean.setId(response.getData().getId() + "");
            commentsBean.setEvaluation_id(zoneBean.getId());
            commentsBean.setM_student_id(m_student_id + "");
            if (!StringUtils.isEmpty(addCommentRequest.content)) {
                commentsBean.setContext(addCommentRequest.content);
            }
            commentsBean.setType(send_type + "");
            commentsBean.setUser_name(loginInfo.name);
            // A reply also records whom it answers, taken from replayComment as it was when the
            // reply bar opened.
            if (send_type == 3) {
                commentsBean.setTo_user_name(replayComment.getUser_name());
                commentsBean.setTo_id(replayComment.getId());
                commentsBean.setTo_m_student_id(replayComment.getM_student_id());
            }
            zoneBean.getComment().add(commentsBean);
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

    @Subscribe
    public void subZoneMoreOptionEvent(final ZoneMoreOptionEvent event) {
        if (event.type != type) {
            return;
        }
        // can_delete decides the dialog's options. Inside optionClick the parameter type is the
        // chosen option and hides the fragment's list type field.
        ZoneMoreOptionDialog.Builder builder = new ZoneMoreOptionDialog.Builder(getContext(), event.can_delete);
        builder.setClickListener(new ZoneMoreOptionDialog.OptionTypeClickListener() {
            @Override
            public void optionClick(int type, int position, ZoneBean zoneBean) {

                if (type == ZoneMoreOptionDialog.DELETE) {
                    // Stores the adapter position from the event. showDelDialog turns it into a
                    // list index for MY_ZONE when the user confirms.
                    delZonePosition = event.position;
                    showDelDialog();
                } else if (type == ZoneMoreOptionDialog.JUBAO) {
                    showProgress();
                    JuBaoRequest juBaoRequest = new JuBaoRequest();
                    juBaoRequest.evaluation_id = StringUtils.parseInt(event.zoneBean.getId());
                    juBaoPresenter.juBaoTeacherSay(juBaoRequest);
                } else if (type == ZoneMoreOptionDialog.PINGBI) {
                    showProgress();
                    BlackListRequest blackListRequest = new BlackListRequest();
                    blackListRequest.state = 1;
                    // The blocked author id is kept in pingbi_admin_id, so pingbiCallBack can
                    // announce it once the server confirms.
                    pingbi_admin_id = StringUtils.parseInt(event.zoneBean.getM_student_id());
                    blackListRequest.b_student_id = pingbi_admin_id;
                    pingbiPresenter.blackListTeacherSay(blackListRequest);
                }

            }
        });
        builder.create().show();
    }

    @Override
    public void delCommentCallBackError() {

    }

    @Override
    public void delCommentCallBack(DelCommentResponse response) {
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            //说明删除成功
            ZoneBean zoneBean = zoneBeanList.get(delCommentPosition);
            for (CommentsBean commentsBean : zoneBean.getComment()) {
                if (commentsBean.getId().equals(delComment.getId())) {
                    zoneBean.getComment().remove(commentsBean);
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

    @Subscribe
    public void subscribeZoneMsgEvent(ReceiveZoneMessageEvent event) {
        setUnReadZone();
    }

    /**
     * Only MY_ZONE has the banner. It counts the viewer's unread, non-activity zone messages and
     * shows "N条新消息". A count of zero leaves the banner as it was, and nothing happens while the
     * header view is still null.
     */
    private void setUnReadZone() {
        if (type != MY_ZONE) {
            return;
        }
        List<ZoneMsgEntity> zoneMsgEntityList = GreenDBUtil.getDaoSession().getZoneMsgEntityDao().queryBuilder().where(ZoneMsgEntityDao.Properties.Uid.eq(m_student_id), ZoneMsgEntityDao.Properties.IsRead.eq(false), ZoneMsgEntityDao.Properties.IsActivity.eq(false)).list();
        if (zoneMsgEntityList != null && zoneMsgEntityList.size() > 0 && tv_new_zone_msg != null) {
            tv_new_zone_msg.setText(zoneMsgEntityList.size() + "条新消息");
            tv_new_zone_msg.setVisibility(View.VISIBLE);
            recyclerView.showRecycler();
        }
    }

    @Subscribe
    public void subscribeGrewUpToInformationEvent(GrewUpToInformationEvent event) {
        if (type == event.type) {
        } else {
        }

    }


    @Override
    public void delArchivesError() {

    }

    @Override
    public void delArchivesCallBack(DelArchivesResponse response) {
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            // delZonePosition is already a list index here, because showDelDialog removed the
            // header offset on confirm. The record is removed from the database, then from the
            // list, then from the adapter at index + 1 for MY_ZONE.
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

    @Override
    public void pingbiCallBack(BaseResponse response) {
        // On success the blocked id is broadcast as a PingbiEvent, which subPingbiEvent handles by
        // removing that author's records.
        if (response.code == 0) {
            showToast("屏蔽成功");
            sendEvent(new PingbiEvent(pingbi_admin_id));
        } else {
            showToast(response.msg);
        }
    }

    @Subscribe
    public void subPingbiEvent(PingbiEvent event) {
        // Removes every record by the blocked author. Stepping i and size back after each removal
        // re-checks the item that slid into slot i. For example, [A, B, B, C] blocking B leaves
        // [A, C]. The adapter is then rebuilt from the list.
        int size = zoneBeanList.size();
        for (int i = 0; i < size; i++) {
            ZoneBean zoneBean = zoneBeanList.get(i);
            int m_student_id = StringUtils.parseInt(zoneBean.getM_student_id());
            if (m_student_id == event.admin_id) {
                zoneBeanList.remove(i);
                i--;
                size--;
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
    public void downlaodWithProgressCallback(Object obj) {

    }

    @Override
    public void downlaodWithProgressError(Object obj) {
        // Same handling as onFailed in the listener given to downloadWithTag: both loading flags
        // are cleared, and the bar is hidden only if this is still the autoplay record. The partial
        // file is removed so no later exists() check plays it.
        VideoTag t = (VideoTag) obj;
        // Same cache path as in autoPlayVideo: the URL's last path segment under
        // GJConstant.APP_MUSIC.
        new File(GJConstant.APP_MUSIC + t.url.substring(t.url.lastIndexOf(File.separator) + 1)).delete();
        zoneBeanList.get(t.position).setIs_loading(false);
        zoneRecordAdapter.getItem(t.position).setIs_loading(false);
        if (curDownPlayerStandard1 != null && curPrograssBar != null && curPlayPosition == t.position) {
            curPrograssBar.setVisibility(View.GONE);
        }
    }

    //监听其他列表的点赞变化
    @Subscribe
    public void subscribeRefreshSupportEvent(RefreshSupportEvent event) {
        // Events that this list type sent are ignored. The data was already changed before
        // sending, and applying it again would double the like.
        if (event.type == type) {
            return;
        }
        if (zoneBeanList.size() <= 0) {
            return;
        }
        boolean notify = false;
        int index = 0;
        for (ZoneBean zoneBean : zoneBeanList) {
            if (zoneBean.getId().equals(event.zone_id)) {
                if (event.support == 1) {
                    zoneBean.setIs_support(1);
                    zoneBean.getSupport().add(event.zoneSupportBean);
                } else if (event.support == 2) {
                    zoneBean.setIs_support(0);
                    // A remote unlike is matched by the support entry's id. A local unlike in
                    // supportArchivesCallBack matches by the viewer's student id instead.
                    for (ZoneSupportBean zoneSupportBean : zoneBean.getSupport()) {
                        if (zoneSupportBean.getId().equals(event.zoneSupportBean.getId())) {
                            zoneBean.getSupport().remove(zoneSupportBean);
                            break;
                        }
                    }
                }
                notify = true;
                break;
            }
            index++;
        }
        // Only the changed record is redrawn, at its adapter position.
        if (notify) {
            if (type == MY_ZONE) {
                zoneRecordAdapter.notifyItemChanged(index + 1);
            } else {
                zoneRecordAdapter.notifyItemChanged(index);
            }
        }
    }

    //监听是否有新评论
    @Subscribe
    public void subscribeRefreshCommentEvent(RefreshCommentEvent event) {
        if (event.type == type) {
            return;
        }
        if (zoneBeanList.size() <= 0) {
            return;
        }
        boolean notify = false;
        int index = 0;
        for (ZoneBean zoneBean : zoneBeanList) {
            if (zoneBean.getId().equals(event.zone_id)) {
                // comment_type 1 appends the comment and 2 removes the matching id. The sender's
                // own list type is skipped, as with likes.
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
                notify = true;
                break;
            }
            index++;
        }
        if (notify) {
            if (type == MY_ZONE) {
                zoneRecordAdapter.notifyItemChanged(index + 1);
            } else {
                zoneRecordAdapter.notifyItemChanged(index);
            }
        }
    }

    //监听是否有新评论
    @Subscribe
    public void subscribeRefreshCommentFromPopEvent(RefreshCommentFromPopEvent event) {
        // Unlike the refresh handlers above, this one applies to every list type and makes no
        // adapter notification. Only the data is updated.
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
            // Same path as the delete option: an adapter position that showDelDialog converts on
            // confirm.
            delZonePosition = event.position;
            showDelDialog();
        }
    }

    //监听其他列表删除了动态
    @Subscribe
    public void subscribeRefreshZoneAfterDelEvent(RefreshZoneAfterDelEvent event) {
        if (type == event.type) {
            return;
        }
        boolean notify = false;
        int index = 0;
        // Removing inside the for-each is followed at once by break, so the iterator is not
        // advanced after the change. index is the removed record's list index.
        for (ZoneBean zoneBean : zoneBeanList) {
            if (zoneBean.getId().equals(event.zone_id)) {
                zoneBeanList.remove(zoneBean);
                notify = true;
                break;
            }
            index++;
        }
        if (notify) {
            if (type == MY_ZONE) {
                zoneRecordAdapter.remove(index + 1, true);
                if (zoneBeanList.size() == 0) {
                    showEmpty();
                } else {
                    showList();
                }
            } else {
                zoneRecordAdapter.remove(index);
                if (zoneBeanList.size() == 0) {
                    showEmpty();
                } else {
                    showList();
                }
            }
        }
    }


    /**
     * The empty state only makes the list background transparent. The rows stay in place, as a
     * MY_ZONE header may still be shown.
     */
    private void showEmpty() {
        recyclerView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
    }

    private DialogFragmentWithConfirm delDialog;

    /**
     * The dialog is built once and reused, and its listeners read delZonePosition when pressed,
     * not when built. The MY_ZONE decrement happens on confirm, so each opening must set
     * delZonePosition afresh, as both callers do. It is shown only while the activity is alive.
     */
    private void showDelDialog() {
        if (delDialog == null) {
            delDialog = DialogHelp
                    .newInstance("确定删除该条记录？", "确定", "取消",
                            new OnClickOkListener() {
                                @Override
                                public void onCLickOk(String string) {

                                    showProgress("请稍等");
                                    if (type == MY_ZONE) {
                                        delZonePosition -= 1;
                                    }
                                    delArchivesRequest.evaluation_id = StringUtils.parseInt(zoneBeanList.get(delZonePosition).getId());
                                    delArchivesPresenter.delArchive(delArchivesRequest);
                                }
                            }, new OnClickCancleListener() {
                                @Override
                                public void onClickCancle(String string) {
                                    delDialog.dismiss();
                                }
                            }, "del");
        }
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            delDialog.show(getBaseActivity().getSupportFragmentManager(), "del");
        }

    }

    @Subscribe
    public void ShowOrHideInFriend(ShowOrHideInFriend friend) {
        if (ll_input == null) return;
        // Places the bar above a keyboard of the reported height, less 45 dp. With height 800 px
        // and 45 dp = 135 px, the bottom margin becomes 665 px.
        if (friend.show) {
            ll_input.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_input.getLayoutParams();
            layoutParams.bottomMargin = friend.height - DisplayUtil.dp2px(getContext(), 45);
        } else {
            hideInputLayout();
        }
    }


    @Subscribe
    public void subChangeAccountEvent(ChangeAccountSuccessEvent event) {
        // Reloads the viewer id and login record used for likes and comments. friend_student_id,
        // the request and the adapter keep the feed owner.
        m_student_id = StringUtils.parseInt(AppContext.getInstance().getLoginInfoFromDb().uid);
        loginInfo = AppContext.getInstance().getLoginInfoFromDb();
    }
}
