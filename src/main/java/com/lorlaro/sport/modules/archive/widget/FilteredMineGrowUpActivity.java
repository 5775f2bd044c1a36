/*
 * Shows a filtered list of the signed-in student's archive records and lets the user like them,
 * comment, reply, delete comments and delete whole records. initPresenter builds one presenter and
 * one reusable request object per action; initData fills mRequest from the launch bundle and
 * starts the first load. onRefresh and onLoadMore choose between two list queries by come_type,
 * and getArchivesCallBack keeps zoneBeanList and the adapter in the same order. Each item event
 * from the Otto bus stores a position or comment in a field and sends a request. The matching
 * callback reads that field back, so it must be unchanged until the reply arrives, then updates
 * zoneBeanList, ZoneDbUtil's local store and posts a refresh event.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.common.views.ChatEditText;
import com.lorlaro.sport.common.views.CustomErrorToast;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.event.GrewUpCommintEvent;
import com.lorlaro.sport.event.GrewUpCommintReplayEvent;
import com.lorlaro.sport.event.GrewUpDelCommintEvent;
import com.lorlaro.sport.event.HideInputEvent;
import com.lorlaro.sport.event.SupportEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.archive.adapter.ZoneRecordAdapter;
import com.lorlaro.sport.modules.archive.baseview.AddCommentView;
import com.lorlaro.sport.modules.archive.baseview.DelArchivesView;
import com.lorlaro.sport.modules.archive.baseview.DelCommentView;
import com.lorlaro.sport.modules.archive.baseview.GetNewArchivesView;
import com.lorlaro.sport.modules.archive.baseview.SupportArchivesView;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;
import com.lorlaro.sport.modules.archive.beans.ZoneBean;
import com.lorlaro.sport.modules.archive.beans.ZoneSupportBean;
import com.lorlaro.sport.modules.archive.db.ZoneDbUtil;
import com.lorlaro.sport.modules.archive.event.DelZoneEvent;
import com.lorlaro.sport.modules.archive.event.RefreshCommentEvent;
import com.lorlaro.sport.modules.archive.event.RefreshSupportEvent;
import com.lorlaro.sport.modules.archive.event.RefreshZoneAfterDelEvent;
import com.lorlaro.sport.modules.archive.presenter.AddCommentPresenterImpl;
import com.lorlaro.sport.modules.archive.presenter.DelArchivesPresenterImpl;
import com.lorlaro.sport.modules.archive.presenter.DelCommentPresenterImpl;
import com.lorlaro.sport.modules.archive.presenter.GetNewStudentArchivesPresenterImpl;
import com.lorlaro.sport.modules.archive.presenter.SupportArchivesPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.AddCommentRequest;
import com.lorlaro.sport.modules.archive.vo.AddCommentResponse;
import com.lorlaro.sport.modules.archive.vo.DelArchivesRequest;
import com.lorlaro.sport.modules.archive.vo.DelArchivesResponse;
import com.lorlaro.sport.modules.archive.vo.DelCommentRequest;
import com.lorlaro.sport.modules.archive.vo.DelCommentResponse;
import com.lorlaro.sport.modules.archive.vo.GetActionJoinDetailRequest;
import com.lorlaro.sport.modules.archive.vo.GetNewStudentArchivesRequest;
import com.lorlaro.sport.modules.archive.vo.NewStudentArchivesResponse;
import com.lorlaro.sport.modules.archive.vo.SupportArchivesRequest;
import com.lorlaro.sport.modules.archive.vo.SupportArchivesResponse;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FilteredMineGrowUpActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, GetNewArchivesView, SupportArchivesView, AddCommentView, DelCommentView, DelArchivesView {

    /**
     * Besides being a key name, this string is used as the SharedPreferences file name in
     * initData; the next constant is the boolean key stored in that file.
     */
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";

    /**
     * getArchivesCallBack reads this flag to decide whether a page replaces the list or is
     * appended to it.
     */
    public boolean refresh = true;//是刷新还是加载更多,true 为刷新,false 为加载更多
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    @BindView(R.id.et_content)
    ChatEditText et_content;
    @BindView(R.id.ib_send)
    ImageView ib_send;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    /**
     * Index into zoneBeanList, read both by the send button and by addCommentCallBack.
     */
    int comment_position;//点击第几条
    /**
     * Index into zoneBeanList that supportArchivesCallBack reads when the like request returns.
     */
    int support_positon;//点击第几条
    private List<ZoneBean> zoneBeanList;
    private InputMethodManager inputMethodManager;
    private GetNewStudentArchivesPresenterImpl mPresenter;
    private GetNewStudentArchivesRequest mRequest;
    private SupportArchivesPresenterImpl supportArchivesPresenter;
    private SupportArchivesRequest supportRequest;
    private AddCommentPresenterImpl addCommentPresenter;
    private AddCommentRequest addCommentRequest;
    private DelCommentPresenterImpl delCommentPresenter;
    private DelCommentRequest delCommentRequest;
    private int m_student_id;//学生id
    private ZoneRecordAdapter zoneRecordAdapter;
    private SharedPreferences sp;
    private boolean inputMethodIsShowed;
    private String url;
    /**
     * 2 for a comment on a record, 3 for a reply to another comment; with 3, replayComment must
     * also be set.
     */
    int send_type;//此条评论的类型
    /**
     * Passed to the adapter and the list request; each subscriber compares an event's type with
     * this value before acting on it.
     */
    private int type = 5;
    private int sub_type;
    private int e_type;
    private int tag;
    private int type3;
    private String keyword;
    private int come_type;
    private int activity_id;
    private DelArchivesPresenterImpl delArchivesPresenter;
    private DelArchivesRequest delArchivesRequest;

    /**
     * delComment and delPosition are set by subscribeDelComment and read by delCommentCallBack.
     */
    public CommentsBean delComment;
    public int delPosition;

    /**
     * Row index of the record awaiting deletion, read when the dialog is confirmed and again in
     * delArchivesCallBack.
     */
    public int delZonePosition;

    private DialogFragmentWithConfirm delDialog;
    public CommentsBean replayComment;
    /**
     * Paging state for come_type 1, where lists come from the join-detail query instead of
     * mRequest.
     */
    private GetActionJoinDetailRequest joinDetailRequest;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mToolbar.setFitsSystemWindows(false);
        // From API 18 on, the toolbar container is made 45dp plus the status bar tall, so the 45dp
        // toolbar sits below the status bar. At 3 px per dp with a 72px status bar, that is 135 +
        // 72 = 207px.
        if (Build.VERSION.SDK_INT >= 18) {
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The login uid is stored as a string; it is parsed once here.
        m_student_id = StringUtils.parseInt((AppContext.getInstance().getLoginInfoFromDb().uid));
        // Every value below comes from the "bundle" extra; missing int keys read as 0 and a
        // missing ed_key as an empty string.
        Bundle intentExtra = getIntent().getBundleExtra("bundle");
        sub_type = intentExtra.getInt("sub_type");
        e_type = intentExtra.getInt("e_type");
        tag = intentExtra.getInt("tag");
        type3 = intentExtra.getInt("type3");
        keyword = intentExtra.getString("ed_key", "");
        come_type = intentExtra.getInt("come_type");
        activity_id = intentExtra.getInt("action_id");

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Restores whether the soft keyboard has been shown before; showSoftInput writes the flag
        // back.
        sp = getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, MODE_PRIVATE);
        inputMethodIsShowed = sp.getBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, false);
        zoneRecordAdapter = new ZoneRecordAdapter(this, type);
        // Requires initPresenter to have run, since mRequest is created there. Zeros ask for the
        // first page; onRefresh resets last_id the same way.
        mRequest.last_id = 0;
        mRequest.last_time = 0;
        mRequest.type = type;

        mRequest.sub_type = sub_type;
        mRequest.e_type = e_type;
        mRequest.tag_id = tag;
        mRequest.type3 = type3;
        mRequest.keyword = keyword;

        // Join-detail paging starts at page 1; onLoadMore increments it and onRefresh resets it.
        joinDetailRequest = new GetActionJoinDetailRequest();
        joinDetailRequest.page = 1;
        joinDetailRequest.activity_id = activity_id;

        // Starts the first load on the refresh path, so refresh is still true and the result
        // replaces the list.
        recyclerView.startRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        // come_type 1 is the join-detail mode, which also switches the list queries in onRefresh
        // and onLoadMore.
        if (come_type == 1)
            toolbar_title.setText("参与详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(zoneRecordAdapter);
        // Registers this activity as the load-more listener; the no-more layout is shown after
        // stopMore.
        zoneRecordAdapter.setMore(R.layout.view_more, this);
        zoneRecordAdapter.setNoMore(R.layout.view_nomore);
        // Mirrors the adapter's items in the same order, because event positions and stored
        // positions index into this list.
        zoneBeanList = new ArrayList<>();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        // Any drag on the list closes the input bar. Returning false leaves the event to the list,
        // so it still scrolls.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    hideInputLayout();
                }
                return false;
            }
        });
        // Sending happens on ACTION_DOWN. Returning true consumes every event on the button, so
        // one tap sends once. Empty text only shows a toast.
        ib_send.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                String commitStr;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    commitStr = et_content.getText().toString();
                    if (StringUtils.isEmpty(commitStr)) {
                        CustomErrorToast.getToast(FilteredMineGrowUpActivity.this, "请输入内容").show();
                        return true;
                    }

                    // comment_position was set by the last comment or reply event that opened the
                    // input bar.
                    ZoneBean zoneBean = zoneBeanList.get(comment_position);

                    addCommentRequest.content = commitStr;
                    addCommentRequest.evaluation_id = StringUtils.parseInt(zoneBean.getId());
                    addCommentRequest.type = send_type;
                    // A reply also names the comment it answers, taken from replayComment.
                    if (send_type == 3) {
                        addCommentRequest.to_id = StringUtils.parseInt(replayComment.getId());
                    }
                    // The filled request is kept, and addCommentCallBack reads its content back
                    // when the reply arrives.
                    addCommentPresenter.addComment(addCommentRequest);
                }
                return true;
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_filtered_mine_grow_up);
    }

    @Override
    public void initPresenter() {
        // Must run before initData, which writes the query fields into mRequest.
        mPresenter = new GetNewStudentArchivesPresenterImpl(this);
        mRequest = new GetNewStudentArchivesRequest();
        url = URLs.getNewStudentArchives;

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
    public void onRefresh() {
        // A refresh restarts from the top: last_id 0 for the archive query, page 1 for the
        // join-detail query.
        refresh = true;
        mRequest.last_id = 0;
        if (come_type == 1) {
            joinDetailRequest.page = 1;
            mPresenter.getActionJoinDetail(joinDetailRequest);
        } else
            mPresenter.getStudentArchivesScore(mRequest, url);
    }

    @Override
    public void onLoadMore() {
        // For the archive query, last_id becomes the id of the last loaded record. If the last
        // record has id "87", the next request carries last_id 87. An empty list has nothing to
        // continue from, so loading stops.
        refresh = false;
        if (come_type == 1) {
            joinDetailRequest.page++;
            mPresenter.getActionJoinDetail(joinDetailRequest);
        } else if (zoneBeanList.size() > 0) {
            mRequest.last_id = StringUtils.parseInt(zoneBeanList
                    .get(zoneBeanList.size() - 1).getId());
            mPresenter.getStudentArchivesScore(mRequest, url);
        } else {
            zoneRecordAdapter.stopMore();
        }
    }

    @Subscribe
    public void subscribeHideInputEvent(HideInputEvent hideInputEvent) {
        hideInputLayout();
    }

    /**
     * Also clears the text and hint, so the next comment or reply starts with an empty field.
     */
    private void hideInputLayout() {
        hideSoftInput();
        ll_input.setVisibility(View.GONE);
        et_content.setText("");
        et_content.setHint("");
    }


    /**
     * Baseline offset recorded when the visible frame reaches below the reported screen height;
     * later margins are measured from it.
     */
    int lastHeigh = 0;

    private ViewTreeObserver.OnGlobalLayoutListener inputLayoutListener;

    /**
     * Keeps the input bar just above the keyboard by setting its bottom margin to the keyboard
     * height, measured as screen height minus the visible frame's bottom. With a 1824px screen, a
     * hidden keyboard gives bottom 1920, so -96 is stored and the margin is 0. A shown keyboard
     * gives bottom 1100, so 724 + 96 = 820.
     */
    private void resetInputLocation() {
        final View decorView = getWindow().getDecorView();
        // The listener is added only once per activity; later calls return here.
        if (inputLayoutListener != null) return;
        inputLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // 获取屏幕的高度
                int screenHeight = DisplayUtil.getHeightInPx(FilteredMineGrowUpActivity.this);
                // 计算键盘的高度，其实键盘高度也可以说是软键盘高度，包含软件盘上面的ActionBar
                int softInputHeight = screenHeight - r.bottom;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_input.getLayoutParams();
                int oldBottom = layoutParams.bottomMargin;
                if (softInputHeight < 0) {
                    lastHeigh = softInputHeight;
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, 0, softInputHeight - lastHeigh);
                }
                // Only a changed margin needs a new pass; requesting one on every pass would call
                // this listener again after each layout, forever.
                if (layoutParams.bottomMargin != oldBottom) {
                    ll_input.requestLayout();
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(inputLayoutListener);
    }

    /**
     * Focus is requested first, and the keyboard is asked for in a posted runnable so the request
     * comes after the field has focus. 300ms later the list is scrolled to the tapped row.
     */
    private void showSoftInput(final int y) {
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

    /**
     * Both messages scroll by the input bar's top minus y minus a gap (17dp or 25dp). With the bar
     * top at 1000, y at 1200 and 25dp = 75px, scroll is -275. smoothScrollBy(0, 275) then moves
     * the content up, so that point ends 75px above the bar.
     */
    Handler viewHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == Scroll_List) {
                int y = (int) msg.obj;
                int[] commintLocation = new int[2];
                ll_input.getLocationOnScreen(commintLocation);
                int scroll = commintLocation[1] - y - DisplayUtil.dp2px(FilteredMineGrowUpActivity.this, 17);
                recyclerView.getmRecycler().smoothScrollBy(0, -scroll);
            } else if (msg.what == Scroll_List_By_Commit) {
                int y = (int) msg.obj;
                int[] commintLocation = new int[2];
                ll_input.getLocationOnScreen(commintLocation);
                int scroll = commintLocation[1] - y - DisplayUtil.dp2px(FilteredMineGrowUpActivity.this, 25);
                recyclerView.getmRecycler().smoothScrollBy(0, -scroll);
            }
        }
    };
    /**
     * Message codes for viewHandle; they are read only when a message is handled, so declaring
     * them after the handler is fine.
     */
    private int Scroll_List = 1;
    private int Scroll_List_By_Commit = 2;

    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
    }

    @Override
    public void getArchivesCallBack(NewStudentArchivesResponse response) {
        if (response != null) {
            if (response.code == 0) {
                if (refresh) {
                    recyclerView.setRefreshing(false);
                    zoneBeanList.clear();
                    zoneRecordAdapter.clear();
                    if (response != null && response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                        zoneBeanList.addAll(response.getData().getList());
                        zoneRecordAdapter.addAll(zoneBeanList);
                    } else recyclerView.showEmpty();
                } else if (response != null && response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                    zoneBeanList.addAll(response.getData().getList());
                    zoneRecordAdapter.addAll(response.getData().getList());
                } else {
                    zoneRecordAdapter.stopMore();
                }
            } else {
                recyclerView.setRefreshing(false);
                showErrorToast(response.msg);
            }
        }
    }


    //点击评论或者回复如果展开输入框
    @Subscribe
    public void subscribeGrewUpCommintEvent(GrewUpCommintEvent grewUpCommintEvent) {
        // Opens the bar for a plain comment only while it is hidden. A tap while it is open, or
        // from another list type, closes it instead.
        if (type == grewUpCommintEvent.type && ll_input.getVisibility() == View.GONE) {
            send_type = 2;
            ll_input.setVisibility(View.VISIBLE);
            showSoftInput(grewUpCommintEvent.y);
            resetInputLocation();
            comment_position = grewUpCommintEvent.position;
            et_content.setHint("回复：");
        } else {
            hideInputLayout();
        }
    }

    @Subscribe
    public void subscribeGrewUpCommintReplayEvent(GrewUpCommintReplayEvent grewUpCommintReplayEvent) {
        // Also refused when the tapped comment was written by the signed-in user, so tapping one's
        // own comment closes the bar instead of replying to oneself.
        if (type == grewUpCommintReplayEvent.type && !grewUpCommintReplayEvent.commentsBean.getM_student_id().equals(mLoginInfo.uid + "") && ll_input.getVisibility() == View.GONE) {
            send_type = 3;
            ll_input.setVisibility(View.VISIBLE);
            showSoftInput(grewUpCommintReplayEvent.y);
            resetInputLocation();
            comment_position = grewUpCommintReplayEvent.position;
            // Kept for the send button and for addCommentCallBack, which copies its name, id and
            // student id into the new reply.
            replayComment = grewUpCommintReplayEvent.commentsBean;
            et_content.setHint("回复" + replayComment.getUser_name() + "：");
        } else {
            hideInputLayout();
        }
    }

    @Override
    public void addCommentCallBack(AddCommentResponse addCommentResponse) {
        if (addCommentResponse != null) {
            if (addCommentResponse.code == 0) {
                final ZoneBean zoneBean = zoneBeanList.get(comment_position);
                CommentsBean commentsBean = new CommentsBean();
                commentsBean.setId(addCommentResponse.getData().getId() + "");
                commentsBean.setEvaluation_id(zoneBean.getId());
                commentsBean.setM_student_id(mLoginInfo.uid + "");
                // The comment text is that of the request sent, since a drag while it was in
                // flight clears the field.
                commentsBean.setContext(addCommentRequest.content);
                commentsBean.setType(send_type + "");
                commentsBean.setUser_name(mLoginInfo.name);
                if (send_type == 3) {
                    commentsBean.setTo_user_name(replayComment.getUser_name());
                    commentsBean.setTo_id(replayComment.getId());
                    commentsBean.setTo_m_student_id(replayComment.getM_student_id());
                }
                zoneBean.getComment().add(commentsBean);
                hideInputLayout();
                zoneRecordAdapter.notifyItemChanged(comment_position);

                ZoneDbUtil.addCommentBean(commentsBean);
                sendEvent(new RefreshCommentEvent(type, 1, zoneBean.getId(), commentsBean));
            } else {
                showErrorToast(addCommentResponse.msg);
            }
        }
    }

    //点赞部分
    @Subscribe
    public void subscribeSupportEvent(SupportEvent supportEvent) {
        // Asks the server to remove the like (state 2) when the item reports it as liked,
        // otherwise to add one (state 1).
        if (type != supportEvent.type) return;
        showProgress("请稍等");
        support_positon = supportEvent.position;
        int evaluation_id = StringUtils.parseInt(zoneBeanList.get(supportEvent.position).getId());
        supportRequest.evaluation_id = evaluation_id;
        if (supportEvent.isSupport == 1) {
            //点过赞
            supportRequest.state = 2;
        } else {
            //没点过赞
            supportRequest.state = 1;
        }
        supportArchivesPresenter.getStudentArchivesScore(supportRequest);
    }

    @Override
    public void supportArchivesCallBack(SupportArchivesResponse supportArchivesResponse) {
        if (supportArchivesResponse != null) {
            if (supportArchivesResponse.code == 0) {
                // The callback toggles by the record's current is_support, not by the state sent.
                // To remove, it looks for the like whose student id matches the signed-in uid; the
                // store and event are updated only if one is found.
                if (zoneBeanList.get(support_positon).getIs_support() != 0) {
                    zoneBeanList.get(support_positon).setIs_support(0);
                    ZoneSupportBean _zoneSupportBean = null;
                    for (ZoneSupportBean zoneSupportBean : zoneBeanList.get(support_positon).getSupport()) {
                        if (zoneSupportBean.getM_student_id().equals(mLoginInfo.uid + "")) {
                            _zoneSupportBean = zoneSupportBean;
                            break;
                        }
                    }
                    if (_zoneSupportBean != null) {
                        zoneBeanList.get(support_positon).getSupport().remove(_zoneSupportBean);

                        ZoneDbUtil.delSupportBean(zoneBeanList.get(support_positon), _zoneSupportBean, StringUtils.parseInt(mLoginInfo.uid));
                        sendEvent(new RefreshSupportEvent(type, 2, zoneBeanList.get(support_positon).getId(), _zoneSupportBean));
                    }
                } else {
                    zoneBeanList.get(support_positon).setIs_support(1);
                    ZoneBean zoneBean = zoneBeanList.get(support_positon);
                    ZoneSupportBean zoneSupportBean = new ZoneSupportBean();
                    zoneSupportBean.setM_student_id(mLoginInfo.uid + "");
                    zoneSupportBean.setUser_name(mLoginInfo.name);
                    // Stored in seconds: 12345678 ms becomes "12345".
                    zoneSupportBean.setCreate_time("" + System.currentTimeMillis() / 1000);
                    zoneSupportBean.setEvaluation_id(zoneBean.getId());
                    zoneSupportBean.setId(supportArchivesResponse.getData().getId() + "");
                    zoneBeanList.get(support_positon).getSupport().add(zoneSupportBean);

                    ZoneDbUtil.addSupportBean(zoneBeanList.get(support_positon), zoneSupportBean, StringUtils.parseInt(mLoginInfo.uid));
                    sendEvent(new RefreshSupportEvent(type, 1, zoneBeanList.get(support_positon).getId(), zoneSupportBean));
                }
                // The row is redrawn on both paths so the like count and state match the edited
                // list.
                zoneRecordAdapter.notifyItemChanged(support_positon);
            } else {
                showErrorToast(supportArchivesResponse.msg);
            }
        }
    }

    @Subscribe
    public void subscribeDelComment(GrewUpDelCommintEvent grewUpDelCommintEvent) {
        if (type != grewUpDelCommintEvent.type) return;
        // The input bar is closed first so a half-written reply does not stay open over a list
        // that is about to change.
        hideInputLayout();

        delComment = grewUpDelCommintEvent.commentsBean;
        delPosition = grewUpDelCommintEvent.position;

        delCommentRequest.comment_id = StringUtils.parseInt(delComment.getId());
        delCommentRequest.evaluation_id = StringUtils.parseInt(delComment.getEvaluation_id());
        delCommentPresenter.delComment(delCommentRequest);
    }

    @Override
    public void delCommentCallBack(DelCommentResponse delCommentResponse) {
        // The comment is matched by id within the record at delPosition. Stopping right after
        // remove keeps the for-each from advancing over the list it has just changed. The row is
        // redrawn even when no id matched.
        if (delCommentResponse != null) {
            if (delCommentResponse.code == 0) {
                ZoneBean zoneBean = zoneBeanList.get(delPosition);
                for (CommentsBean commentsBean : zoneBean.getComment()) {
                    if (commentsBean.getId().equals(delComment.getId())) {
                        zoneBean.getComment().remove(commentsBean);

                        ZoneDbUtil.delCommentBean(commentsBean);
                        sendEvent(new RefreshCommentEvent(type, 2, zoneBean.getId(), commentsBean));
                        break;
                    }
                }
                zoneRecordAdapter.notifyItemChanged(delPosition);
            } else {
                showErrorToast(delCommentResponse.msg);
            }
        }
    }


    @Subscribe
    public void subscribeDelZoneEvent(DelZoneEvent delZoneEvent) {
        if (delZoneEvent.type != type) return;
        // Only the position is stored here; the delete is sent when the dialog is confirmed.
        delZonePosition = delZoneEvent.position;
        showDelDialog();
    }

    /**
     * The dialog is built once and reused. Its OK handler reads delZonePosition at click time, so
     * it always deletes the row chosen most recently. No dialog is shown while the activity is
     * finishing.
     */
    private void showDelDialog() {
        if (delDialog == null) {
            delDialog = DialogHelp.newInstance("确定删除该条记录？", "确定", "取消", new OnClickOkListener() {
                @Override
                public void onCLickOk(String content) {
                    showProgress("请稍等");
                    delArchivesRequest.evaluation_id = StringUtils.parseInt(zoneBeanList.get(delZonePosition).getId());
                    delArchivesPresenter.delArchive(delArchivesRequest);
                }
            }, new OnClickCancleListener() {
                @Override
                public void onClickCancle(String content) {
                    delDialog.dismiss();
                }
            }, "del");
        }
        if (!isFinishing()) delDialog.show(getSupportFragmentManager(), "del");
    }

    @Override
    public void delArchivesCallBack(DelArchivesResponse delArchivesResponse) {
        if (delArchivesResponse != null) {
            if (delArchivesResponse.code == 0) {
                // The record is removed from the local store, zoneBeanList and the adapter at the
                // same index, keeping the two lists aligned. A non-zero code changes nothing here.
                ZoneBean zoneBean = zoneBeanList.get(delZonePosition);
                ZoneDbUtil.delZone(zoneBean.getId());
                zoneBeanList.remove(delZonePosition);
                zoneRecordAdapter.remove(delZonePosition);
                //最后一条删除后，显示empty view
                if (zoneBeanList.size() == 0) {
                    recyclerView.showEmpty();
                }
                sendEvent(new RefreshZoneAfterDelEvent(type, zoneBean.getId()));
            }
        }
    }


    @Override
    public void addCommentCallBackError() {

    }

    @Override
    public void delArchivesError() {

    }

    @Override
    public void delCommentCallBackError() {

    }



    @Override
    public void getArchivesCallBackError() {
        // A failed list request only stops the refresh spinner; the shown items and paging state
        // stay as they were.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void supportArchivesCallBackError() {

    }


}
