/*
 * Shows a pop-up panel over a dimmed background with two tabs, one listing a post's comments and
 * one its likes, plus an input bar for posting a comment or a reply. initData fills the lists, the
 * post and its counters from the launching intent, and initView and the tab builders read those
 * fields. The panel slides up on open and slides down before the activity finishes. The child
 * fragments call the drag callbacks, which move the panel's top margin. A global layout listener
 * lifts the input bar above the soft keyboard. A reply event switches sending to reply mode, and
 * each successful post is broadcast as a RefreshCommentFromPopEvent while the comment count on the
 * first tab goes up by one.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.magicindicator.ViewPagerHelper;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.lorlaro.sport.modules.archive.baseview.AddCommentView;
import com.lorlaro.sport.modules.archive.beans.CommentAndSupportBean;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;
import com.lorlaro.sport.modules.archive.beans.ZoneBean;
import com.lorlaro.sport.modules.archive.beans.ZoneSupportBean;
import com.lorlaro.sport.modules.archive.event.RefreshCommentFromPopEvent;
import com.lorlaro.sport.modules.archive.event.ReplayCommentFromPopEvent;
import com.lorlaro.sport.modules.archive.presenter.AddCommentPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.AddCommentRequest;
import com.lorlaro.sport.modules.archive.vo.AddCommentResponse;
import com.lorlaro.sport.modules.archive.vo.DragPopListener;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AllCommentAndSupportActivity extends BaseActivity implements AddCommentView, DragPopListener {

    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;

    @BindView(R.id.rl_pop)
    RelativeLayout rl_pop;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.bottom_line)
    View bottom_line;

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ed_content)
    EditText ed_content;
    private TextView commentNumText;

    private List<CommentAndSupportBean> mChannelsList;
    private CommonNavigator commonNavigator;
    private BaseViewPagerFragmentAdapter mAdapter;
    private ZoneBean zone;

    private CommentInPopFragment commentInPopFragment;
    private SupportInPopFragment supportInPopFragment;
    private AddCommentPresenterImpl addCommentPresenter;

    private AddCommentRequest addCommentRequest;

    /**
     * Sending mode copied into addCommentRequest.type: 2 for a plain comment, 3 for a reply to
     * replayComment.
     */
    int send_type = 2;
    /**
     * Comment being answered, set by subReplayCommentFromPopEvent; it must be non-null whenever
     * send_type is 3, because sending and the success callback dereference it.
     */
    private CommentsBean replayComment;
    private String uesr_name;
    private long m_student_id;

    private List<CommentsBean> commentList;
    private List<ZoneSupportBean> supportList;

    /**
     * Count shown on the first tab; raised by one after each successful post.
     */
    private int comment_size;

    /**
     * Value from DisplayUtil.getDpi; onGlobalLayout subtracts bottom_line's on-screen y from it to
     * get bottomHight.
     */
    int screen;

    private SharedPreferences sp;
    private InputMethodManager inputMethodManager;
    //保存软键盘总显示状态的key
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";
    /**
     * Restored from preferences in initData and set to true when a reply forces the keyboard open.
     */
    private boolean inputMethodIsShowed;

    /**
     * Pixel height from DisplayUtil.getHeightInPx, used as the slide distance so the panel starts
     * and ends fully below its place.
     */
    private int hight;

    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";

    /**
     * Mirrors whether ed_content has text; the send button ignores taps while this is false.
     */
    boolean canClick = false;

    private int position;

    /**
     * Base top margin that drag offsets are added to; dragStopPop resets it to dp_120.
     */
    private int cur_top_margin;

    /**
     * 120dp in pixels, used both as the panel's resting top margin and as the lowest margin a drag
     * may set.
     */
    private int dp_120;

    /**
     * Read from the intent and passed through unchanged in RefreshCommentFromPopEvent.
     */
    private int zone_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both values start at 120dp so the panel's resting position and the drag floor are the
        // same.
        dp_120 = cur_top_margin = DisplayUtil.dp2px(this, 120);
        hight = DisplayUtil.getHeightInPx(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Only the SHARE_PREFERENCE_SOFT_INPUT_SHOW key is read or written in this file; the
        // height constant is used here only as the preferences file name.
        sp = getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, Context.MODE_PRIVATE);
        inputMethodIsShowed = sp.getBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, false);
        addCommentPresenter = new AddCommentPresenterImpl(this);
        addCommentRequest = new AddCommentRequest();
        screen = DisplayUtil.getDpi(this);

        mChannelsList = new ArrayList<>();
        // The "comment" and "support" extras must be present, because size() is called on both
        // lists right away.
        commentList = (List<CommentsBean>) getIntent().getSerializableExtra("comment");

        supportList = (List<ZoneSupportBean>) getIntent().getSerializableExtra("support");

        comment_size = commentList.size();
        // Tab order must match the fragment order in setupViewPager, since tapping tab i selects
        // page i: index 0 is comments, index 1 is likes.
        mChannelsList.add(new CommentAndSupportBean(R.mipmap.image_is_comment, "" + comment_size));
        mChannelsList.add(new CommentAndSupportBean(R.mipmap.image_un_like, "" + supportList.size()));
        zone = (ZoneBean) getIntent().getSerializableExtra("zone");
        // Both extras are unboxed from Integer, so a missing extra throws here.
        position = (Integer) getIntent().getSerializableExtra("position");
        zone_type = (Integer) getIntent().getSerializableExtra("zone_type");

        // Used later to fill in the locally built comment after a successful post.
        uesr_name = AppContext.getInstance().getLoginInfoFromDb().name;
        m_student_id = AppContext.getUserId_2();
    }

    @Override
    protected void initView() {
        super.initView();
        setupViewPager(viewpager);
        initMagicIndicator();

        ObjectAnimator objectAnimator = new ObjectAnimator();
        // Moves the panel from hight pixels below its place up to 0 over 500 ms.
        objectAnimator = objectAnimator.ofFloat(rl_pop, "translationY", hight, 0);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The panel is made visible only as the animation starts, so it first appears
                // already moved off the bottom.
                rl_pop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.playTogether(objectAnimator);
        set.setDuration(500);
        set.start();
    }

    @Override
    protected void initEvent() {

        // Tapping the dimmed background and tapping the close icon both take the animated close
        // path in onBackPressed.
        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canClick) {
                    String content = ed_content.getText().toString();

                    // Checks the text again when the button is tapped, before any request is
                    // built.
                    if (StringUtils.isEmpty(content)) {
                        Toast.makeText(AllCommentAndSupportActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showProgress("请稍等");
                    // The same request object is reused for every send, so to_id keeps its last
                    // reply value when a later request has type 2.
                    addCommentRequest.content = content;
                    addCommentRequest.evaluation_id = StringUtils.parseInt(zone.getId());
                    addCommentRequest.type = send_type;
                    if(send_type==3) {
                        // Only reply mode sets a target id, taken from the comment being answered.
                        addCommentRequest.to_id = StringUtils.parseInt(replayComment.getId());
                    }
                    addCommentPresenter.addComment(addCommentRequest);

                }
            }
        });
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Toggles canClick and the button style: grey while the input is empty, blue once
                // it has text.
                if (StringUtils.isEmpty(charSequence.toString())) {
                    canClick = false;
                    tv_send.setTextColor(Color.parseColor("#C3C3C3"));
                    tv_send.setBackgroundResource(R.drawable.gj_bg_18_grey);
                } else {
                    canClick = true;
                    tv_send.setTextColor(Color.parseColor("#ffffff"));
                    tv_send.setBackgroundResource(R.drawable.gj_bg_18_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        getApplicationContext();
        final FrameLayout parentLayout = (FrameLayout) findViewById(R.id.fl_bg);
        final View myLayout = getWindow().getDecorView();
        if (parentLayout != null && myLayout != null) {
            // Runs after every layout pass and infers whether the keyboard is open from how much
            // of the window is covered.
            parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                private int statusBarHeight;

                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    parentLayout.getWindowVisibleDisplayFrame(r);

                    int screenHeight = myLayout.getRootView().getHeight();
                    // Root height minus the visible frame height covers both the status bar and
                    // the keyboard, if it is open.
                    int heightDifference = screenHeight - (r.bottom - r.top);
                    if(heightDifference > 100) {
                        statusBarHeight = 0;
                    }
                    // If getStatusHeight throws, statusBarHeight keeps its previous value, which
                    // starts at 0.
                    try {
                        statusBarHeight = DisplayUtil.getStatusHeight(AllCommentAndSupportActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Estimated keyboard height; for example, with a root of 2000, a visible frame
                    // of 1100 and a status bar of 60, the difference is 900 and keyboard is 840.
                    int keyboard = heightDifference - statusBarHeight;

                    int px100=Math.round(DisplayUtil.dp2px(AllCommentAndSupportActivity.this,100));

                    int rootViewHeight=parentLayout.getRootView().getHeight();
                    int rectyHeight=r.height();
                    // The keyboard counts as open when more than 100dp of the root is hidden; at
                    // density 3 that threshold is 300 px.
                    boolean isOpen = (rootViewHeight - rectyHeight) > px100;

                    // Acts only when the state flips, so repeated layout passes with the keyboard
                    // still open do not keep changing the margin.
                    if (isOpen == wasOpened) {
                        return;
                    }

                    wasOpened = isOpen;

                    if (isOpen) {
                        int[] location = new int[2];
                        bottom_line.getLocationOnScreen(location);

                        // Distance from bottom_line down to the bottom edge measured by screen.
                        int bottomHight = screen - location[1];

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_bottom.getLayoutParams();
                        // Lifts the input bar by the part of the keyboard not already covered by
                        // the space below bottom_line; for example, keyboard 840 and bottomHight
                        // 200 give a margin of 640.
                        params.bottomMargin = keyboard - bottomHight;
                        rl_bottom.requestLayout();
                    } else {
                        // On close, an empty input falls back to plain-comment mode; any typed
                        // reply is kept along with reply mode.
                        if (StringUtils.isEmpty(ed_content.getText().toString())) {
                            ed_content.setHint("我想说点什么");
                            send_type = 2;
                        }
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_bottom.getLayoutParams();
                        params.bottomMargin = 0;
                        rl_bottom.requestLayout();
                    }

                }
            });
        }
    }
    /**
     * Last keyboard state seen by the layout listener; it starts closed.
     */
    boolean wasOpened = false;


    /**
     * Replaces the default back behaviour: the panel slides down by hight over 300 ms, and the
     * activity finishes with a fade only when the animation ends. A cancelled animation leaves the
     * activity open.
     */
    @Override
    public void onBackPressed() {
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator = objectAnimator.ofFloat(rl_pop, "translationY", 0, hight);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(objectAnimator);
        set.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                finish();
                overridePendingTransition(R.anim.fade_in_from_transparent, R.anim
                        .fade_out_from_transparent);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_all_comment_and_support);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Drops the input bar back to the bottom and hides the keyboard, so the panel is not left
     * raised while paused.
     */
    @Override
    protected void onPause() {
        super.onPause();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_bottom.getLayoutParams();
        params.bottomMargin = 0;
        rl_bottom.requestLayout();

        hideSoftInput();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(ed_content.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化viewpager
     *
     * @param viewPager
     */
    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        commentInPopFragment = CommentInPopFragment.newInstance(2, 1, commentList);
        supportInPopFragment = SupportInPopFragment.newInstance(3, 0, supportList);
        mAdapter.addFragment(commentInPopFragment, "comment");
        mAdapter.addFragment(supportInPopFragment, "like");
        viewPager.setAdapter(mAdapter);

        commentInPopFragment.setDragPopListener(this);
        supportInPopFragment.setDragPopListener(this);
    }


    /**
     * 初始化菜单
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        // With adjust mode off, tabs keep their own widths instead of being spread across the
        // indicator.
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(AllCommentAndSupportActivity.this);

                commonPagerTitleView.setContentView(R.layout.item_baike_home3);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });

                final ImageView titleImg = commonPagerTitleView.findViewById(R.id.iv_type);
                final View view = commonPagerTitleView.findViewById(R.id.view);
                titleImg.setImageResource(mChannelsList.get(index).res);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.tv_name);
                titleText.setText(mChannelsList.get(index).num);

                // Keeps the comment tab's count view so addCommentCallBack can update it; a post
                // must not succeed before this tab has been built.
                if(index==0){
                    commentNumText=titleText;
                }

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        view.setVisibility(View.VISIBLE);
                        titleText.setTextColor(Color.parseColor("#5882C1"));
                        if(index==0){
                            titleImg.setImageResource(R.mipmap.image_is_comment);
                        }else{
                            titleImg.setImageResource(R.mipmap.image_is_like);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        view.setVisibility(View.GONE);
                        titleText.setTextColor(Color.parseColor("#777777"));
                        if(index==0){
                            titleImg.setImageResource(R.mipmap.image_un_comment);
                        }else{
                            titleImg.setImageResource(R.mipmap.image_un_like);
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No shared indicator is drawn; the selection is shown by each tab's own underline
                // view.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewpager);
    }

    @Subscribe
    public void subReplayCommentFromPopEvent(ReplayCommentFromPopEvent event) {
        if (replayComment != null && !replayComment.getM_student_id().equals(event.commentsBean.getM_student_id())) {
            ed_content.setText("");
        }
        replayComment = event.commentsBean;
        ed_content.setFocusable(true);
        ed_content.setFocusableInTouchMode(true);
        ed_content.requestFocus();
        ed_content.findFocus();
        replayComment = event.commentsBean;
        ed_content.setHint("回复"+event.commentsBean.getUser_name()+":");
        send_type = 3;
        //强制打开软键盘
        inputMethodManager.showSoftInput(ed_content, 0);
        inputMethodIsShowed = true;
        sp.edit().putBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, true).apply();
    }

    @Override
    public void addCommentCallBack(AddCommentResponse resp) {
        if (resp != null) {
            if (resp.code == 0) {
                ed_content.setHint("我想说点什么");
                ed_content.setText("");
                send_type=2;
                CommentsBean commentsBean = new CommentsBean();
                commentsBean.setId(resp.getData().getId() + "");
                commentsBean.setEvaluation_id(zone.getId());
                commentsBean.setM_student_id(m_student_id+"");
                if(!StringUtils.isEmpty(addCommentRequest.content)) {
                    commentsBean.setContext(addCommentRequest.content);
                }
                // Reads the type from the request rather than send_type, because send_type was
                // already reset to 2 a few lines above and a reply would otherwise be lost here.
                commentsBean.setType(addCommentRequest.type+"");
                commentsBean.setUser_name(uesr_name);
                // Reply details come from replayComment, which still points at the comment that
                // was answered.
                if(addCommentRequest.type==3){
                    commentsBean.setTo_user_name(replayComment.getUser_name());
                    commentsBean.setTo_id(replayComment.getId());
                    commentsBean.setTo_m_student_id(replayComment.getM_student_id());
                }
                sendEvent(new RefreshCommentFromPopEvent(zone_type, zone.getId(), commentsBean));
                addCommentRequest.type=2;
                commentNumText.setText(++comment_size+"");
            }else {
                showErrorToast(resp.msg);
            }
        }
    }

    @Override
    public void addCommentCallBackError() {

    }

    @Override
    public void dragPop(float dy) {
        if((cur_top_margin+dy)>=dp_120) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
            params.topMargin = (int) (cur_top_margin + dy);
            rl_pop.requestLayout();
        }
    }

    @Override
    public void dragStopPop(float dy) {
        cur_top_margin = dp_120;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator = ValueAnimator.ofInt(params.topMargin, dp_120);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value1 = (Integer) valueAnimator.getAnimatedValue();
                FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
                params1.topMargin = value1;
                rl_pop.requestLayout();
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    @Override
    public void dragFlingClose() {
        onBackPressed();
    }
}
