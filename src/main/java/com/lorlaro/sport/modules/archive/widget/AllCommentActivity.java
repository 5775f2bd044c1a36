/*
 * Shows a question's comments in a bottom pop-up that slides up over a dimmed background and lets
 * the user post a comment or reply to one. initData reads the comment list, question and position
 * from the Intent, and initView builds a one-page ViewPager with a HealthCommentInPopFragment and
 * a single tab showing the comment count. Otto events from that fragment switch the input into
 * reply mode, and drag callbacks move the panel. The send button goes through
 * EndHealthQuestionImpl, and sendCommentCallBack reports the new comment back through an event. A
 * layout listener watches the soft keyboard and lifts the input bar above it.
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
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.magicindicator.ViewPagerHelper;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.archive.baseview.IEndHQView;
import com.lorlaro.sport.modules.archive.beans.CommentAndSupportBean;
import com.lorlaro.sport.modules.archive.beans.HealthQACommentBean;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionDetailBean;
import com.lorlaro.sport.modules.archive.event.RefreshHealthCommentFromPopEvent;
import com.lorlaro.sport.modules.archive.event.ReplayHealthCommentFromPopEvent;
import com.lorlaro.sport.modules.archive.presenter.EndHealthQuestionImpl;
import com.lorlaro.sport.modules.archive.vo.DragPopListener;
import com.lorlaro.sport.modules.archive.vo.EndHQResponse;
import com.lorlaro.sport.modules.archive.vo.SendHealthQaCommentResponse;
import com.lorlaro.sport.modules.archive.vo.SendHealthQaRequest;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the fragment's DragPopListener, so drags on the comment list move rl_pop here, and as
 * the IEndHQView that receives the send result from the presenter.
 */
public class AllCommentActivity extends BaseActivity implements DragPopListener, IEndHQView {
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
    private CommonNavigator commonNavigator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds the single tab entry (icon plus comment count) that the indicator adapter reads by
     * index.
     */
    private List<CommentAndSupportBean> mChannelsList;
    private BaseViewPagerFragmentAdapter mAdapter;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ed_content)
    EditText ed_content;
    private HealthCommentInPopFragment commentInPopFragment;
    int screen;//屏幕自身的高度
    SendHealthQaRequest addCommentRequest;
    /**
     * Full height in pixels, used as the distance rl_pop slides in from and out to.
     */
    private int hight;
    private List<HealthQACommentBean> commentList;
    private TextView commentNumText;
    /**
     * Running comment count shown in the first tab label; it starts at the list size and grows by
     * one per successful send.
     */
    private int comment_size;
    private HealthQuestionDetailBean qaBean;
    EndHealthQuestionImpl endHealthQuestion;
    private long m_student_id;
    private String uesr_name;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        isNeedHide = false;
        loginInfo =  AppContext.getInstance().getLoginInfoFromDb();
        // 120dp in pixels is both the panel's resting top margin and the smallest top margin a
        // drag may set.
        dp_120  = DisplayUtil.dp2px(this, 120);
        cur_top_margin = dp_120;
        hight = DisplayUtil.getHeightInPx(this);
        inputMethodManager = (InputMethodManager) AllCommentActivity.this
                .getSystemService(INPUT_METHOD_SERVICE);
        sp = getSharedPreferences(SHARE_PREFERENCE_NAME, 0);
        // The keyboard-shown flag is persisted under the "soft_input_height" preferences file and
        // is rewritten each time a reply event opens the keyboard.
        inputMethodIsShowed = sp.getBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, false);
        screen = DisplayUtil.getDpi(this);

        mChannelsList = new ArrayList<>();
        // The "comment" extra must be a non-null list, since its size is read on the next line.
        commentList = (List<HealthQACommentBean>) getIntent().getSerializableExtra("comment");
        comment_size = commentList.size();
        // For example, 7 incoming comments give a tab label of "7".
        mChannelsList.add(new CommentAndSupportBean(R.mipmap.image_is_comment, comment_size+""));


        qaBean = (HealthQuestionDetailBean) getIntent().getSerializableExtra("zone");
        // qa_id comes from the first existing comment, so with no comments it stays 0, and both
        // the request and any new local item carry 0.
        if (qaBean.getComments()!=null&&qaBean.getComments().size()>0) {
            qa_id = StringUtils.parseInt(qaBean.getComments().get(0).getQa_id());
            // addCommentRequest is created in initPresenter, so that method must have run before
            // this line.
            addCommentRequest.qa_id = qa_id;
        }
        // The extra is unboxed to an int, so it must be present as an Integer.
        position = (int) getIntent().getSerializableExtra("position");
        uesr_name = AppContext.getInstance().getLoginInfoFromDb().name;
        m_student_id = AppContext.getUserId_2();
    }

    @Override
    protected void initView() {
        super.initView();
        setupViewPager(viewpager);
        initMagicIndicator();

        ObjectAnimator animator = new ObjectAnimator();
         // Slides the panel from a full height below its place (translationY = hight) up to 0.
         animator = ObjectAnimator.ofFloat(rl_pop, "translationY", hight, 0);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The panel is made visible only when the slide starts, so it is not seen at rest
                // before moving.
                rl_pop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.playTogether(animator);
        set.setDuration(500);
        set.start();
    }

    @Override
    protected void initEvent() {
        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping outside the panel runs the animated close rather than finishing at once.
                onBackPressed();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canClick is driven by the TextWatcher below, so the button does nothing while
                // the field is empty.
                if (!canClick) {
                    return;
                }
                String s = ed_content.getText().toString();
                if (StringUtils.isEmpty(s)) {
                    Toast.makeText(AllCommentActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgress("请稍等");
                addCommentRequest.a_desc = s;
                addCommentRequest.qa_a_id = qaBean.getId();
                // In reply mode the target comment's id goes into qa_a_c_id; plain comments send
                // null so a value from an earlier reply is not reused.
                if (send_type == 3) {//回复某人
                    addCommentRequest.qa_a_c_id = replayComment.getId();
                } else {
                    addCommentRequest.qa_a_c_id = null;
                }
                // The result comes back asynchronously in sendCommentCallBack, which hides the
                // progress shown above.
                endHealthQuestion.studentReplyHealthQuestionComment(addCommentRequest);
            }
        });
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Enables the send button and turns it blue on any non-empty text, and greys it
                // out and disables it when empty.
                if (StringUtils.isEmpty(s.toString())) {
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getApplicationContext();

        final FrameLayout parentLayout = (FrameLayout) findViewById(R.id.fl_bg);

        // the window decor view, used to get the root view height
        final View myLayout = AllCommentActivity.this.getWindow().getDecorView();

        // ensure all our variables were properly initialized
        if (null != parentLayout && null != myLayout) {
            // watch layout changes to detect the soft keyboard
            ViewTreeObserver viewTreeObserver = parentLayout.getViewTreeObserver();
            // Runs on every layout pass of fl_bg and compares the visible window frame with the
            // root height to tell whether the keyboard is up.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private int statusBarHeight = 0;

                // called whenever the layout changes
                public void onGlobalLayout() {
                    // figure out how big the visible area is
                    Rect r = new Rect();
                    parentLayout.getWindowVisibleDisplayFrame(r);

                    // height of the root view not covered by the visible area
                    int heightDiff = myLayout.getRootView().getHeight() - (r.bottom - r.top);

                    if (heightDiff > 100) {
                        statusBarHeight = 0;
                    }
                    try {
                        statusBarHeight = DisplayUtil.getStatusHeight(AllCommentActivity.this);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    // leave out the status bar height
                    heightDiff = heightDiff - statusBarHeight;
                    // The keyboard counts as visible when more than 100dp of the root is covered;
                    // e.g. at 3x density the margin is 300px, so a root of 2000px with a 1200px
                    // visible frame (800px covered) counts as open.
                    int margin = Math.round(DisplayUtil.dp2px(AllCommentActivity.this, 100));
                    // the keyboard is taken as visible when more than 100dp are covered
                    boolean visible = (parentLayout.getRootView().getHeight() - r.height() > margin);
                    // Only a change in keyboard state is acted on, so repeated layout passes do
                    // not keep moving the input bar.
                    if (visible == wasOpened) {
                        // Ignore the event if the visibility hasn't changed
                        return;
                    }

                    wasOpened = visible;
                    if (visible) {
                        int[] position = new int[2];// 当前组件自身的位置;
                        bottom_line.getLocationOnScreen(position);
                        // Distance from bottom_line's on-screen y to the screen value.
                        int xChange = screen - position[1];
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_bottom.getLayoutParams();
                        // Lifts the input bar by the covered height less the gap below
                        // bottom_line; e.g. heightDiff 740 after the status bar and a gap of 100
                        // give a bottom margin of 640px.
                        layoutParams.bottomMargin = heightDiff - xChange;
                        rl_bottom.requestLayout();
                    } else {
                        // When the keyboard closes with nothing typed, reply mode is dropped and
                        // the hint goes back to a plain comment; typed text keeps reply mode.
                        if (StringUtils.isEmpty(ed_content.getText().toString())){
                            ed_content.setHint("我想说点什么");
                            send_type = 2;
                        }
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_bottom.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        rl_bottom.requestLayout();
                    }
                }
            });
        }
    }
    /**
     * Last keyboard state seen by the layout listener.
     */
    boolean wasOpened = false;

    /**
     * Whether the send button is enabled; it is set only by the TextWatcher on ed_content.
     */
    boolean canClick = false;
    @Override
    public void onBackPressed() {
        //退出时执行动画
        ObjectAnimator animator = new ObjectAnimator();
        // Back and close both slide the panel down by the full height over 300ms, and the Activity
        // finishes only when that animation ends.
        animator = ObjectAnimator.ofFloat(rl_pop, "translationY", 0, hight);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator);
        set.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fade transition replaces the default Activity exit animation after the
                // slide-out.
                finish();
                overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_all_comment);
    }

    @Override
    public void initPresenter() {
        // The request object is made here and reused for every send, with its fields overwritten
        // on each click.
        endHealthQuestion = new EndHealthQuestionImpl(this);
        addCommentRequest = new SendHealthQaRequest();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the input bar back to the bottom and hides the keyboard when leaving, so the bar
        // is not left lifted.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_bottom.getLayoutParams();
        layoutParams.bottomMargin = 0;
        rl_bottom.requestLayout();
        hideSoftInput();
    }

    private void hideSoftInput() {
        // Uses the EditText's window token, so it only works while ed_content is attached.
        inputMethodManager.hideSoftInputFromWindow(ed_content.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(
                getSupportFragmentManager());
        // The fragment gets the same list passed in through the Intent; the DragPopListener is set
        // after the adapter so drags reach this Activity.
        commentInPopFragment = HealthCommentInPopFragment.newInstance(2,1, commentList);
        mAdapter.addFragment(commentInPopFragment, "comment");

        viewPager.setAdapter(mAdapter);
        commentInPopFragment.setDragPopListener(this);
    }
    private void initMagicIndicator() {

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        final CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns one title per entry in mChannelsList, which holds one entry here.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(AllCommentActivity.this);
                commonPagerTitleView.setContentView(R.layout.item_baike_home3);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });

                ImageView iv_type = ((ImageView) commonPagerTitleView.findViewById(R.id.iv_type));
                iv_type.setImageResource(mChannelsList.get(index).res);
                TextView tv_name = ((TextView) commonPagerTitleView.findViewById(R.id.tv_name));
                tv_name.setText(mChannelsList.get(index).num);
                // The first tab's label is kept so sendCommentCallBack can update the count after
                // a send.
                if (index == 0) {
                    commentNumText = tv_name;
                }

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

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
                // No indicator line is drawn under the tab.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewpager);
    }
    //================================评论相关==============
    private static final String SHARE_PREFERENCE_NAME = "soft_input_height";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";

    private boolean inputMethodIsShowed;
    private InputMethodManager inputMethodManager;
    private SharedPreferences sp;
    /**
     * Otto calls this when the fragment asks to reply to a comment: it clears the input, stores
     * the target, focuses the field and opens the keyboard.
     */
    @Subscribe
    public void subReplayCommentFromPopEvent(ReplayHealthCommentFromPopEvent event) {
        if (replayComment != null&&replayComment.getAnswerer_id().equals(event.commentsBean.getAnswerer_id())) {
        }
        ed_content.setText("");
        replayComment = event.commentsBean;

        ed_content.setFocusable(true);
        ed_content.setFocusableInTouchMode(true);
        ed_content.requestFocus();
        ed_content.findFocus();

        replayComment = event.commentsBean;
        ed_content.setHint("回复"+event.commentsBean.getAnswerer_name()+":");
        // Reply mode makes the next send fill qa_a_c_id and lets the new local item carry the
        // target's name.
        send_type = 3;

        inputMethodManager.showSoftInput(ed_content, 0);
        inputMethodIsShowed = true;
        // The shown state is saved with apply(), which writes in the background.
        sp.edit().putBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, inputMethodIsShowed).apply();
    }
    //评论或回复类型2回复3
    int send_type = 2;//是评论还是回复-3回复
    private HealthQACommentBean replayComment;//回复给谁的内容
    private int qa_id;
    private LoginEntity loginInfo;//登录的实体
    private int cur_top_margin;
    private int dp_120;
    @Override
    public void dragPop(float dexX0Y) {
        // cur_top_margin only changes in dragStopPop, where it is set back to dp_120, so the drag
        // value is added to that resting margin. E.g. with dp_120 = 360px, a drag of +200 gives
        // 560, while -50 gives 310 and is ignored because it is below 360.
        if (cur_top_margin + dexX0Y >= dp_120 ) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
            layoutParams.topMargin = (int) (cur_top_margin + dexX0Y);
            rl_pop.requestLayout();
        }
    }

    @Override
    public void dragStopPop(float dexX0Y) {
        // The panel always springs back to dp_120 over 300ms from wherever the drag left it; the
        // passed value is not used.
        cur_top_margin = dp_120;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
        ValueAnimator animator = new ValueAnimator();
        // Animates from the panel's current top margin back to the resting margin.
        animator = ValueAnimator.ofInt(layoutParams.topMargin, dp_120);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {

            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                int currentValue = (Integer) animation.getAnimatedValue();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
                layoutParams.topMargin = currentValue;
                rl_pop.requestLayout();
            }
        });
        animator.setDuration(300);
        animator.start();
    }
    @Override
    public void dragFlingClose() {
        // A fling from the fragment closes through the same animated exit as the back button.
        onBackPressed();
    }

    //===========================评论请求回调============================
    @Override
    public void sendCommentCallBack(SendHealthQaCommentResponse resp) {
        hideProgress();
        if (resp != null) {
            // On code 0 a local comment item is built from the saved request and login data, and
            // sent through an event so the list can show it without reloading.
            if (resp.code == 0) {
                ed_content.setHint("我想说点什么");
                ed_content.setText("");
                HealthQACommentBean item = new HealthQACommentBean();
                // The server-assigned comment id from the response becomes the local item's id.
                item.setId(resp.getData().getQa_a_c_id()+"");
                item.setQa_id("" + qa_id);
                item.setAnswerer_id(loginInfo.student_id);
                item.setAnswerer_name(loginInfo.name);
                if (!StringUtils.isEmpty(addCommentRequest.a_desc)) {
                    item.setA_desc(addCommentRequest.a_desc);
                }
                // replayComment is only read in reply mode, which is set only after a reply event
                // has stored it.
                if (send_type == 3) {//回复某人
                    item.setTo_answerer_name(replayComment.getAnswerer_name());
                }
                // After this the mode resets to a plain comment, so the next send is a top-level
                // comment unless another reply event comes in.
                sendEvent(new RefreshHealthCommentFromPopEvent("" + qa_id, item));//通知刷新评论
                send_type = 2;

                comment_size+=1;
                // Increments the count shown on the first tab, e.g. from 7 to 8.
                commentNumText.setText(comment_size+"");
            }else {
                showErrorToast(resp.msg);
            }
        }
    }

    /**
     * These IEndHQView callbacks do nothing here; only sendCommentCallBack acts on a result.
     */
    @Override
    public void optionHQError() {

    }

    @Override
    public void optionHQSuccsess(BaseResponse resp) {

    }

    @Override
    public void endHQError() {

    }

    @Override
    public void endHQSuccsess(EndHQResponse resp) {

    }
}
