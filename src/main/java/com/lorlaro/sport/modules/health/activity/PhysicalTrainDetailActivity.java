/*
 * Shows the detail screen of one physical training plan: a header with cover, title, train count
 * and avatars, three tabs in a ViewPager, an in-place video preview panel, and a comment input
 * bar. initData reads the plan id from the launching Intent, initPresenter builds the request, and
 * initView shows a progress indicator and asks the presenter for the plan, whose reply arrives in
 * getPhysicalTrainInfoCallback and fills the views. Otto @Subscribe methods let the tab fragments
 * and the player screen change the shared state: the selected video list, the last-played flag on
 * each video, and whether commenting is open. The stored response is read later by toPlayActivity
 * and subStartPlayPhysicalVideoEvent, so both expect a successful load first.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.magicindicator.ColorFlipPagerTitleView;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.magicindicator.ViewPagerHelper;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.lorlaro.sport.common.permission.PermissionConstants;
import com.lorlaro.sport.common.permission.PermissionHelper;
import com.lorlaro.sport.common.permission.inface.PermissionInface;
import com.lorlaro.sport.common.views.jzvd.JZBottomVisibilityInterface;
import com.lorlaro.sport.common.views.jzvd.JZUserAction;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayer;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerStandard;
import com.lorlaro.sport.modules.archive.event.SelectVideoListEvent;
import com.lorlaro.sport.modules.archive.event.StartPlayPhysicalVideoEvent;
import com.lorlaro.sport.modules.health.bean.PhysicalStuHeadBean;
import com.lorlaro.sport.modules.health.bean.PhysicalTranVideoBean;
import com.lorlaro.sport.modules.health.event.EndPhysicalTrainEvent;
import com.lorlaro.sport.modules.health.event.SendPhysicalTrainCommentEvent;
import com.lorlaro.sport.modules.health.event.ToPhysicalTrainPreviewEvent;
import com.lorlaro.sport.modules.health.fragment.PhysicalTrainCommentListFragment;
import com.lorlaro.sport.modules.health.fragment.PhysicalTrainDetailWebFragment;
import com.lorlaro.sport.modules.health.fragment.PhysicalTrainVideoListFragment;
import com.lorlaro.sport.modules.health.iview.GetPhysicalTrainInfoView;
import com.lorlaro.sport.modules.health.presenter.PhysicalTrainInfoPresenter;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainInfoRequest;
import com.lorlaro.sport.modules.health.response.GetPhysicalTrainInfoResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.Toast;
import com.squareup.otto.Subscribe;
import com.zhouwei.blurlibrary.EasyBlur;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PhysicalTrainDetailActivity extends StuBaseActivity implements GetPhysicalTrainInfoView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.head_image_recycle)
    FrameLayout head_image_recycle;
    @BindView(R.id.tv_theme)
    TextView tv_theme;
    @BindView(R.id.tv_train_times)
    TextView tv_train_times;
    @BindView(R.id.rl_start)
    RelativeLayout rl_start;
    @BindView(R.id.tv_start_text)
    TextView tv_start_text;
    @BindView(R.id.rl_detail)
    RelativeLayout rl_detail;
    @BindView(R.id.jz_video)
    JZVideoPlayerStandard jz_video;
    @BindView(R.id.tv_detail_child_name)
    TextView tv_detail_child_name;
    @BindView(R.id.iv_back_preview_detail)
    ImageView iv_back_preview_detail;
    @BindView(R.id.webview)
    TextView webview;
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.iv_niming)
    ImageView iv_niming;
    @BindView(R.id.ll_niming)
    LinearLayout ll_niming;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.rl_no_data)
    LinearLayout rl_no_data;
    @BindView(R.id.iv_mohu)
    ImageView iv_mohu;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.rl_data)
    RelativeLayout rl_data;
    @BindView(R.id.iv_theme)
    ImageView iv_theme;
    @BindView(R.id.tv_start1)
    TextView tv_start1;
    @BindView(R.id.view_shallow)
    View view_shallow;
    @BindView(R.id.ll_input)
    RelativeLayout ll_input;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.ib_send)
    TextView ib_send;

    /**
     * Used to show and hide the soft keyboard for et_content; fetched from the system in initData.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Mirrors the last request to show the keyboard and is persisted in sp under
     * SHARE_PREFERENCE_SOFT_INPUT_SHOW, so its starting value comes from the previous session.
     */
    private boolean inputMethodIsShowed;
    private SharedPreferences sp;
    private CommonNavigator commonNavigator;
    private List<String> mChannelsList;
    /**
     * Used as the SharedPreferences file name, while SHARE_PREFERENCE_SOFT_INPUT_SHOW is the
     * boolean key inside that file.
     */
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";
    /**
     * screen is used as a vertical pixel extent in the keyboard margin math, and w is passed to
     * CommonUtils when sliding rl_detail in and out; both are read from DisplayUtil in initData.
     */
    int screen;
    int w;
    /**
     * Last keyboard state seen by the global layout listener; it lets the listener react only when
     * the state flips, not on every layout pass.
     */
    boolean wasOpened = false;


    GetPhysicalTrainInfoRequest request;
    PhysicalTrainInfoPresenter presenter;
    GetPhysicalTrainInfoResponse response;
    /**
     * True only while et_content holds non-empty text; the send button's touch handler checks it
     * before posting a comment.
     */
    boolean canClick = false;

    /**
     * cur_list_index picks which video list toPlayActivity plays from, and cur_list_play_index is
     * the position inside that list handed to the player screen.
     */
    int cur_list_index = 0;
    int cur_list_play_index = 0;

    /**
     * Taken from the launching bundle; a value of 1 forces the second tab and the continue labels
     * even if no video carries a last-played flag.
     */
    int last_flag = 0;
    /**
     * Toggles between 0 and 1 on each tap of ll_niming and is sent with every comment.
     */
    int niming = 0;
    private int keyborad_height = 0;


    /**
     * Opens the preview panel for one video: remembers the bean, shows its name, starts playback
     * of its video path, puts its content text into the webview TextView, and slides rl_detail in
     * using the screen width w.
     */
    @Subscribe
    public void subToPhysicalTrainPreviewEvent(ToPhysicalTrainPreviewEvent event) {
        curPreviewVideoBean = event.videoBean;
        tv_detail_child_name.setText(event.videoBean.getName());
        startVideo(event.videoBean.getVideo());
        loadWebview(event.videoBean.getContent());
        CommonUtils.translationIn(rl_detail, w);
    }

    @Override

    protected void initEvent() {

        // Both callbacks are left empty, so the player's bottom-bar visibility changes and
        // auto-completion cause no extra work here.
        jz_video.setVisibilityInterface(new JZBottomVisibilityInterface() {
            @Override
            public void bottonVisibility(int visibility) {

            }

            @Override
            public void onAutoCompletion() {
            }
        });


        // JZVideoPlayer keeps this action globally; it is a no-op here and onDestroy sets it back
        // to null.
        JZVideoPlayer.setJzUserAction(new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
            }
        });


        // An empty click listener makes rl_detail clickable, so taps on the preview panel are
        // consumed instead of reaching the views underneath.
        rl_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rl_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPlayActivity();
            }
        });


        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPlayActivity();
            }
        });


        // Closing the preview pauses and then releases every player before the panel slides out;
        // onBackPressed reuses this path via performClick.
        iv_back_preview_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseVideo();
                JZVideoPlayer.releaseAllVideos();
                CommonUtils.translationOut(rl_detail, w);
            }
        });


        // 获取activity的根View
        final RelativeLayout parentLayout = findViewById(R.id.parent);
        final View myLayout = getWindow().getDecorView();
        // If either view is missing, every listener registered after this point (keyboard, input
        // bar, send, comment, back, page change) is never set.
        if (parentLayout == null || myLayout == null) {
            return;
        }


        // Detects the soft keyboard by comparing the root view height with the visible window
        // frame on each global layout.
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                parentLayout.getWindowVisibleDisplayFrame(r);
                // Example: root height 2000 px and a visible frame 1200 px tall give 800 px, which
                // is later reduced by the status bar height.
                int heightDifference = (myLayout.getRootView().getHeight() - (r.bottom - r.top));

                if (heightDifference > 100) {
                    statusBarHeight = 0;
                }

                // The status bar height is always reloaded here, so the value set just above is
                // replaced unless DisplayUtil throws, in which case the previous value is kept.
                try {
                    statusBarHeight = DisplayUtil.getStatusHeight(PhysicalTrainDetailActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                heightDifference -= statusBarHeight;

                // A keyboard counts as open only when the hidden height exceeds 100 dp converted
                // to pixels, which filters out small changes.
                int min_height_keyboard = Math.round(DisplayUtil.dp2px(PhysicalTrainDetailActivity.this, 100));

                boolean flag = ((parentLayout.getRootView().getHeight() - r.height()) > min_height_keyboard);
                // onGlobalLayout fires for every layout pass; only an open/closed transition
                // continues, so the input bar is not repositioned repeatedly.
                if (flag == wasOpened) {
                    return;
                }
                wasOpened = flag;
                int[] topArry = new int[2];
                rl_comment.getLocationOnScreen(topArry);

                // df is the gap between rl_comment's top on screen plus 55 dp and screen; example
                // with screen 2000, top 1850 and 55 dp = 165 px gives df = -15, so an 740 px
                // keyboard yields a bottom margin of 755 px.
                int df = screen - topArry[1] - DisplayUtil.dp2px(PhysicalTrainDetailActivity.this, 55);

                // Both branches pass the same margin; showInput uses it only when opening, and
                // closing routes to hideInputLayout.
                if (wasOpened) {
                    //是打开
                    showInput(true, heightDifference - df);
                } else {
                    //是关闭
                    showInput(false, heightDifference - df);
                }
            }
        });


        // view_shallow is the shade shown behind the input bar; tapping it closes the bar and the
        // keyboard.
        view_shallow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputLayout();
            }
        });


        ll_niming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (niming == 0) {
                    niming = 1;
                    // The icon follows niming so the user sees which mode the next comment will
                    // use.
                    iv_niming.setBackgroundResource(R.mipmap.image_niming_yes);
                } else {
                    niming = 0;
                    iv_niming.setBackgroundResource(R.mipmap.image_niming_no);
                }
            }
        });


        // Rejects emoji typed or pasted into the comment box by restoring the text captured before
        // the change, and keeps the send button's style and canClick in step with whether text is
        // present.
        et_content.addTextChangedListener(new TextWatcher() {
            private int cursorPos;
            private String inputAfterText;
            // Set while this watcher itself calls setText, so the nested callbacks that setText
            // triggers do not overwrite the saved text or recheck the restored content.
            private boolean resetText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (s == null) {
                    return;
                }
                // Saves the cursor and full text before each user edit so an emoji insert can be
                // undone.
                if (!resetText) {
                    cursorPos = et_content.getSelectionEnd();
                    //保留原始数据
                    inputAfterText = s.toString();
                }


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s == null) {
                    return;
                }

                if (!resetText) {
                    if (count >= 2) {//表情符号的字符长度最小为2
                        //过滤出emoji符号
                        int po = cursorPos + count;
                        // The end is clamped to the length and the start to between 0 and length
                        // minus 1, so subSequence does not go out of range when the saved cursor
                        // no longer fits the new text.
                        if (po > s.length()) {
                            po = s.length();
                        }
                        if (cursorPos > s.length() - 1) {
                            cursorPos = s.length() - 1;
                        }
                        if (cursorPos < 0) {
                            cursorPos = 0;
                        }
                        CharSequence part = s.subSequence(cursorPos, po);
                        if (StringUtils.containsEmoji(part.toString())) {
                            resetText = true;
                            Toast.makeText(PhysicalTrainDetailActivity.this, "不支持输入Emoji表情符号", 0).show();
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            et_content.setText(inputAfterText);
                            // After restoring the text the cursor is moved to its end, but only
                            // when the text is non-empty and Spannable.
                            CharSequence text = et_content.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                if (text.length() > 0) {
                                    Selection.setSelection(spanText, text.length());
                                }
                            }
                        }
                    }

                } else {
                    // The nested onTextChanged caused by the restoring setText lands here and
                    // clears the flag, so the next user edit is checked again.
                    resetText = false;
                }


                // The send button is styled active or greyed from the current content; clearing
                // et_content after sending lands in the grey branch.
                if (s == null || StringUtils.isEmpty(s.toString())) {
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
            public void afterTextChanged(Editable s) {

            }

        });

        // Sending happens on ACTION_DOWN, and returning true consumes every touch event, so no
        // click listener on ib_send would run.
        ib_send.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (canClick) {
                            hideInputLayout();
                            // The comment is posted as an event carrying the text and the niming
                            // value; clearing the field afterwards makes the watcher disable the
                            // button again.
                            sendEvent(new SendPhysicalTrainCommentEvent(et_content.getText().toString(), niming));
                            et_content.setText("");
                            et_content.setHint("");
                        } else {
                            showToast("请输入内容");
                        }
                        break;

                    default:
                        break;
                }
                return true;
            }
        });

        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInput();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Page index 2, the third tab, swaps the start bar for the comment bar; any other page
        // shows the start bar.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    rl_comment.setVisibility(View.VISIBLE);
                    rl_start.setVisibility(View.GONE);
                } else {
                    rl_comment.setVisibility(View.GONE);
                    rl_start.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Marks exactly the video whose parsed id equals event.id as last played (flag "1") and clears
     * the flag on all others in every list, so toPlayActivity resumes there; it reads response, so
     * it needs a successful load first.
     */
    @Subscribe
    public void subStartPlayPhysicalVideoEvent(StartPlayPhysicalVideoEvent event) {
        for (GetPhysicalTrainInfoResponse.DataBean.VideoListBean bean : response.getData().getVideo_list()) {
            for (PhysicalTranVideoBean videoBean : bean.getVideo()) {
                if (StringUtils.parseInt(videoBean.getId()) == event.id) {
                    videoBean.setLast_flag("1");
                } else {
                    videoBean.setLast_flag("0");
                }
            }
        }
        tv_start_text.setText("继续训练");
        tv_start.setText("继续训练");
    }

    /**
     * Nothing happens when the video list is null or empty.
     */
    private void toPlayActivity() {
        if (response.getData().getVideo_list() != null && response.getData().getVideo_list().size() > 0) {
            // Plays from the list chosen by cur_list_index and starts at the first video flagged
            // 1, or at 0 when none is; example flags 0,0,1,0 give index 2.
            final List<PhysicalTranVideoBean> list = response.getData().getVideo_list().get(cur_list_index).getVideo();
            cur_list_play_index = 0;
            for (int i = 0; i < list.size(); i++) {
                if (StringUtils.parseInt((list.get(i).getLast_flag())) == 1) {
                    cur_list_play_index = i;
                    break;
                }
            }
            // The player screen opens only after the file permission is granted; on denial nothing
            // happens.
            PermissionHelper.getInstance().hasPermission(PermissionConstants.getFileInfo(), activity, new PermissionInface() {
                @Override
                public void granted() {
                    Bundle bundle = new Bundle();
                    // The list is passed as Serializable together with the start position, plan id
                    // and plan name.
                    bundle.putSerializable("list", (Serializable) list);
                    bundle.putInt("cur_list_play_index", cur_list_play_index);
                    bundle.putInt("train_plan_id", train_plan_id);
                    bundle.putString("name", response.getData().getInfo().getName());
                    toActivity(PhysicalTrainVideoPlayActivity.class, bundle);
                }

                @Override
                public void denied() {

                }
            });

        }
    }

    /**
     * Set from the launching bundle in initData, then copied into the request in initPresenter and
     * initView.
     */
    int train_plan_id;

    @Override
    protected void initData() {
        super.initData();
        // Expects a Bundle under the key "bundle" holding train_plan_id and last_flag; a missing
        // bundle would fail here.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        train_plan_id = bundle.getInt("train_plan_id");
        last_flag = bundle.getInt("last_flag");
        isNeedHide = false;
        screen = DisplayUtil.getDpi(this);
        w = DisplayUtil.getWDpi(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        sp = getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, Context.MODE_PRIVATE);
        inputMethodIsShowed = sp.getBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, false);
        // Titles for the three tabs in display order; the indicator reads its count and labels
        // from this list.
        mChannelsList = new ArrayList<>();
        mChannelsList.add("训练简介");
        mChannelsList.add("训练列表");
        mChannelsList.add("训练感悟");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_physical_train_detail);
    }

    @Override
    public void initPresenter() {
        presenter = new PhysicalTrainInfoPresenter(this);
        request = new GetPhysicalTrainInfoRequest(train_plan_id);
    }


    @Override
    protected void initView() {
        super.initView();

        // On API 18 and above view_status is sized to the status bar height; on older versions it
        // is hidden.
        if (Build.VERSION.SDK_INT >= 18) {
            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            view_status.setVisibility(View.GONE);
        }

        showGifProgress();
        // The id is copied into the request again before the call, so it matches the current
        // train_plan_id.
        request.train_plan_id = train_plan_id;
        presenter.getHealthTrainPlanInfo(request);

        initVideoPlay();
    }

    /**
     * Sets up the preview player; the SAVE_PROGRESS, display type and orientation settings are
     * static on the player classes, so they affect every player until changed again.
     */
    public void initVideoPlay() {
        jz_video.is_can_show_bottom_progress = true;
        jz_video.can_drag = true;
        jz_video.can_change_orientation = false;
        jz_video.need_quit_full_screen = false;

        // The title text color is fully transparent, which hides the title without removing the
        // view.
        jz_video.titleTextView.setTextColor(Color.parseColor("#00000000"));
        jz_video.rl_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        jz_video.thumbImageView.setBackgroundColor(Color.parseColor("#00ffffff"));

        JZVideoPlayerStandard.SAVE_PROGRESS = false;
        jz_video.setIJKVolume(1, 1);
        jz_video.can_move = false;

        // Background colors are then cleared to 0, replacing the white set a few lines above.
        jz_video.rl_bg.setBackgroundColor(0);
        jz_video.thumbImageView.setBackgroundColor(0);

        JZVideoPlayerStandard.setVideoImageDisplayType(0);
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    }

    PhysicalTranVideoBean curPreviewVideoBean;

    /**
     * Plays the path through the app proxy URL, resets the static orientations, and starts
     * playback by simulating a tap on the player's start button.
     */
    private void startVideo(String path) {
        JZVideoPlayerStandard.setVideoImageDisplayType(0);
        String proxyUrl = AppContext.getProxy(PhysicalTrainDetailActivity.this).getProxyUrl(path);

        jz_video.setUp(proxyUrl, 0, "");

        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        jz_video.startButton.performClick();

    }


    /**
     * Builds the three tab fragments from the same response; an offscreen limit of 3 keeps all of
     * them alive while switching tabs.
     */
    private void setupViewPager(ViewPager viewPager, GetPhysicalTrainInfoResponse response) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(PhysicalTrainDetailWebFragment.newInstance(response), "训练列表");
        adapter.addFragment(PhysicalTrainVideoListFragment.newInstance(response), "训练简介");
        adapter.addFragment(PhysicalTrainCommentListFragment.newInstance(response), "训练感悟");
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Builds the tab strip from mChannelsList with adjust mode on; each title switches the
     * ViewPager on click, and ViewPagerHelper.bind keeps the indicator in step with swipes.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return (null == mChannelsList ? 0 : mChannelsList.size());
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF747474"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Each title is wrapped in a badge view whose badge is not cleared automatically
                // on selection.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 40 dp line, 3 dp tall and 6 dp from the bottom,
                // rather than matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 40));
                indicator.setYOffset(DisplayUtil.dp2px(context, 6));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mTablayout.setNavigator(commonNavigator);

        ViewPagerHelper.bind(mTablayout, mViewPager);

    }

    /**
     * The keyboard request is posted to et_content's queue so it runs after the focus request is
     * processed; the shown state is saved to sp at the same time.
     */
    private void showSoftInput() {
        et_content.requestFocus();
        et_content.post(new Runnable() {

            @Override
            public void run() {
                inputMethodManager.showSoftInput(et_content, 0);
                inputMethodIsShowed = true;
                sp.edit().putBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, inputMethodIsShowed).apply();
            }
        });
    }


    /**
     * Shows the shade and input bar and lifts the bar by margin pixels from the bottom; a false
     * flag closes both via hideInputLayout.
     */
    public void showInput(boolean showFlag, int margin) {
        if (ll_input == null) {
            return;
        }
        if (showFlag) {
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
     * The shade is hidden and the keyboard closed before the null check, so those two steps happen
     * even when ll_input is missing.
     */
    private void hideInputLayout() {
        view_shallow.setVisibility(View.GONE);
        hideSoftInput();
        if (ll_input == null) {
            return;
        }
        ll_input.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JZVideoPlayerStandard.setVideoImageDisplayType(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops the preview video whenever the screen leaves the foreground.
        pauseVideo();
    }


    @Override
    public void onBackPressed() {
        // While the preview panel is open, back closes the panel instead of leaving the screen.
        if (rl_detail.getVisibility() == View.VISIBLE) {
            iv_back_preview_detail.performClick();
        } else {
            super.onBackPressed();
        }
    }

    private void pauseVideo() {
        JZVideoPlayer.goOnPlayOnPause();
    }

    /**
     * Resets the static player state changed by this screen: the user action, both orientations
     * back to portrait, and all active players released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.setJzUserAction(null);
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void getPhysicalTrainInfoCallback(GetPhysicalTrainInfoResponse response) {
        hideGifProgress();
        if (response != null && response.code == 0) {
            this.response = response;
            rl_data.setVisibility(View.VISIBLE);
            setPhysicalTrainView(response);
        } else {
            rl_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets a fragment change which video list toPlayActivity will play from.
     */
    @Subscribe
    public void subSelectVideoListEvent(SelectVideoListEvent event) {
        cur_list_index = event.index;
    }


    /**
     * Fills the header, tabs, video selection and avatars from a loaded response.
     */
    private void setPhysicalTrainView(GetPhysicalTrainInfoResponse response) {

        // An is_end value of 1 opens commenting; any other value shows the start buttons.
        if (StringUtils.parseInt(response.getData().getInfo().getIs_end()) == 1) {
            canComment();
        } else {
            canNotComment();
        }
        boolean isSelected = false;
        cur_list_index = 0;
        int list_index = 0;
        // break leaves only the inner loop, so the outer loop keeps going and cur_list_index ends
        // at the last list holding a flagged video; example lists A, B flagged, C give 1.
        for (GetPhysicalTrainInfoResponse.DataBean.VideoListBean bean : response.getData().getVideo_list()) {
            for (PhysicalTranVideoBean videoBean : bean.getVideo()) {

                if (StringUtils.parseInt(videoBean.getLast_flag()) == 1) {
                    cur_list_index = list_index;
                    isSelected = true;
                    break;
                }

            }
            list_index++;
        }

        setupViewPager(mViewPager, response);
        initMagicIndicator();

        // A flagged video or a last_flag of 1 from the bundle opens the second tab and switches
        // both start labels to the continue text.
        if (isSelected || last_flag == 1) {
            mViewPager.setCurrentItem(1);
            tv_start_text.setText("继续训练");
            tv_start.setText("继续训练");
        }

        tv_name.setText(response.getData().getInfo().getName());
        tv_theme.setText(response.getData().getInfo().getTitle());
        tv_train_times.setText(response.getData().getInfo().getTrain_num() + "次");

        // The cover is loaded as a bitmap once and used twice: shown plain in iv_theme and,
        // blurred with radius 10 at scale 4, in iv_mohu.
        Glide.with(this).load(response.getData().getInfo().getCover()).asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                iv_theme.setImageBitmap(resource);
                Bitmap bitmapBlur = EasyBlur.with(PhysicalTrainDetailActivity.this)
                        .bitmap(resource)
                        .radius(10)
                        .scale(4)
                        .policy(EasyBlur.BlurPolicy.FAST_BLUR)
                        .blur();
                iv_mohu.setImageBitmap(bitmapBlur);
            }
        });

        if (response.getData().getTrain_other_student_arr() != null && response.getData().getTrain_other_student_arr().size() > 0) {

            // Avatars overlap, each shifted 15 dp further right than the one before; existing
            // children are removed first so repeated loads do not stack duplicates.
            int offset = DisplayUtil.dp2px(this, 15);
            head_image_recycle.removeAllViews();

            int allSize = response.getData().getTrain_other_student_arr().size();
            // At most four avatars are drawn; example 7 students give four avatars at 0, 15, 30
            // and 45 dp plus a more icon at 60 dp.
            int size = allSize > 4 ? 4 : allSize;
            int index = 0;
            for (int i = 0; i < size; i++) {
                PhysicalStuHeadBean headBean = response.getData().getTrain_other_student_arr().get(i);
                RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_head_image_in_music_list, head_image_recycle, false);
                SimpleDraweeView head_view = inflate.findViewById(R.id.head_view);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) inflate.getLayoutParams();
                layoutParams.leftMargin = index++ * offset;
                head_view.setImageURI(Uri.parse(headBean.getHead_img()));
                head_image_recycle.addView(inflate);
            }
            // The extra more icon appears only when there are over four students and takes the
            // next offset after the last avatar.
            if (allSize > 4) {
                RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_head_image_in_music_list, head_image_recycle, false);
                SimpleDraweeView head_view = inflate.findViewById(R.id.head_view);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) inflate.getLayoutParams();
                layoutParams.leftMargin = index++ * offset;
                head_view.setImageResource(R.mipmap.image_music_more_head);
                head_image_recycle.addView(inflate);
            }
        }
    }


    /**
     * Shows the given content as plain text in a TextView, so any markup in it is displayed as
     * written.
     */
    public void loadWebview(String html) {
        webview.setText(html);
    }

    /**
     * Parses the HTML with Jsoup, sets width 100 percent, max-width 100 percent and height auto on
     * every img element, and returns the whole document serialized again.
     */
    public String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("max-width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * An end-of-training event opens commenting without reloading the plan.
     */
    @Subscribe
    public void subEndPhysicalTrainEvent(EndPhysicalTrainEvent event) {
        canComment();
    }

    /**
     * canComment and canNotComment always set the same three views to opposite states: the two
     * start buttons versus the comment button.
     */
    private void canComment() {
        tv_start.setVisibility(View.GONE);
        tv_start1.setVisibility(View.GONE);
        tv_comment.setVisibility(View.VISIBLE);
    }

    private void canNotComment() {
        tv_start.setVisibility(View.VISIBLE);
        tv_start1.setVisibility(View.VISIBLE);
        tv_comment.setVisibility(View.GONE);
    }
}
