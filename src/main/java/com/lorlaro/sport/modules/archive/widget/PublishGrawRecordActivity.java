/*
 * Composes and publishes a growth-record post: text checked for emoji, up to nine images or one
 * video uploaded one file at a time, an optional location, a visibility choice and a category
 * picked from up to three tiers of labels. Launch extras in a nested "bundle" set the mode: a
 * health-plan share pre-fills the text and either uploads a map screenshot or shows a music card,
 * an action post takes its categories from the extras, and otherwise the label lists arrive in the
 * bundle. Chosen files are queued in upList and sent through upLoadFile, and uploadCallback
 * records each returned URL in imageBeanList, whose last entry is an add tile while hasAdd is
 * true. The publish button packs the text, labels, location and uploaded URLs into a
 * CreateArchivesRequest for the presenter, and creatSuccess or creatFailure ends the flow.
 * @Subscribe methods take image add, delete, click and location events, and a broadcast receiver
 * keeps the music play button in step with PlayService.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.dialog.DialogUtils;
import com.lorlaro.sport.common.dialog.entity.SelectEntity;
import com.lorlaro.sport.common.dialog.listener.DialogSelectListener;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.sport.common.net.upload.UploadPresenterImpl;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.MyEasyRecycleView;
import com.lorlaro.sport.common.views.MyItemTouchCallback;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.common.views.OnRecyclerItemClickListener;
import com.lorlaro.sport.common.views.TagFlow.FlowLayout1;
import com.lorlaro.sport.common.views.TagFlow.TagAdapter;
import com.lorlaro.sport.common.views.TagFlow.TagFlowLayout;
import com.lorlaro.sport.common.views.camera.util.FileUtil;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.common.views.easyrecyclerview.manager.NoScroolGridManager;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.event.AddImageClickEvent;
import com.lorlaro.sport.event.ImageClickEvent;
import com.lorlaro.sport.event.ImageDelEvent;
import com.lorlaro.sport.event.SelectLocationEvent;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.interfaces.IUploadPresenter;
import com.lorlaro.sport.interfaces.IUploadView;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.archive.adapter.ImageAdapter;
import com.lorlaro.sport.modules.archive.baseview.CreatArchivesView;
import com.lorlaro.sport.modules.archive.beans.ImageBean;
import com.lorlaro.sport.modules.archive.beans.LabelBeanNew;
import com.lorlaro.sport.modules.archive.event.PublishZoneEvent;
import com.lorlaro.sport.modules.archive.presenter.CreateArchivesPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.CreateArchivesRequest;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.main.beans.MediaEntity;
import com.lorlaro.sport.modules.personal.response.JkdDaySignResponse;
import com.lorlaro.sport.modules.personal.vo.response.UploadPhotoResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.GridSpacingItemDecoration;
import com.lorlaro.sport.utils.SdCardUtil;
import com.lorlaro.sport.utils.SelectPictureUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.Toast;
import com.lorlaro.sport.utils.VibratorUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click, upload-view, create-archive-view, toolbar-back and drag callbacks, so the
 * two presenters created in initPresenter and the toolbar report straight back into this activity.
 */
public class PublishGrawRecordActivity extends StuBaseActivity implements View.OnClickListener, IUploadView , CreatArchivesView,MyToolBar.OnBackNavigationIconClickListener, MyItemTouchCallback.OnDragListener {

    @BindView(R.id.text_all)
    TextView text_all;
    @BindView(R.id.text_friend)
    TextView text_friend;

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.text_music)
    TextView text_music;
    @BindView(R.id.text_paint)
    TextView text_paint;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.text_action)
    TextView text_action;
    @BindView(R.id.tf_archive_type1)
    TagFlowLayout tf_archive_type1;
    @BindView(R.id.tf_archive_type2)
    TagFlowLayout tf_archive_type2;
    @BindView(R.id.tf_archive_type3)
    TagFlowLayout tf_archive_type3;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;

    @BindView(R.id.text_num)
    TextView text_num;
    @BindView(R.id.text_publish)
    TextView text_publish;
    /**
     * Kind of health-plan share read from the bundle when share_image is 1 or 2. When it is
     * non-empty, uploaded images keep their server URL in image_path and the local file in
     * image_health_share, and publish adds the plan fields to the request.
     */
    public String health_plan_do_type;
    /**
     * Set only for the "train" share type, and sent as hp_train_record_id in the non-sports branch
     * of publish.
     */
    public int hp_train_record_id;

    /**
     * A value of 1 marks a health-plan share: no label list is read and the label check on publish
     * is skipped. Any other value requires a non-empty labelList, or the screen finishes at once.
     */
    private int publishTime;
    /**
     * Read only when publishTime is 1: a value of 1 pre-fills the text and uploads the map
     * screenshot, and 2 with the relax type shows the music card instead of attachments.
     */
    private int share_image;
    /**
     * 0：表示正常的发布
     * 1：表示行动发布
     * **/
    private int action_type;
    private String action_typeS;
    /**
     * In action mode, 1 fixes the post to sub_type "1" and 2 fixes it to sub_type "2", each with
     * its matching badge on image_type; other values keep sub_type "4".
     */
    private int action_stype;
    /**
     * Becomes type2 in action mode and is therefore sent as tag_id.
     */
    private int action_tag;
    private String action_type1;
    private String action_type3;
    /**
     * Sent unchanged as activity_id on every publish; it is 0 when the extra is missing.
     */
    private int action_id;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.image_type)
    TextView image_type;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.edit_content)
    EditText edit_content;

    @BindView(R.id.tv_location)
    TextView tv_location;

    //清除位置信息
    @BindView(R.id.image_clear_location)
    ImageView image_clear_location;

    @BindView(R.id.ll_action_type)
    LinearLayout ll_action_type;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    @BindView(R.id.recyclerView)
    MyEasyRecycleView recyclerView;
    ImageAdapter adapter;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;

    private DialogFragmentWithConfirm dialogFragmentWithConfirm;

    private ItemTouchHelper itemTouchHelper;

    private LayoutInflater mInflater;

    private IUploadPresenter iUploadPresenter;
    private CreateArchivesPresenterImpl presenter;

    /**
     * Tier-1 label lists, one per category; setLable1 picks one by index, with onClick using 0 for
     * music and 1 for painting.
     */
    private List<List<LabelBeanNew>> mLabelList;
    /**
     * Lists currently shown in the three label tiers. Tiers 2 and 3 are the tags lists of the
     * selected parent, so the "全部" entry inserted into them stays in the parent's data.
     */
    List<LabelBeanNew> labelBeanNews1;
    List<LabelBeanNew> labelBeanNews2;
    List<LabelBeanNew> labelBeanNews3;
    private TagAdapter mType1Adapter;
    private TagAdapter mType2Adapter;
    private TagAdapter mType3Adapter;

    /**
     * Emoji filter state: beforeTextChanged stores the caret and the text as they were before each
     * edit, and resetText marks the one watcher round caused by restoring that text, so that round
     * is neither recorded nor checked.
     */
    private int cursorPos;
    private String inputAfterText;
    private boolean resetText;

    /**
     * Attachments in display order, newest first because uploads insert at index 0. While hasAdd
     * is true, the last entry is the empty add tile, so the real attachments number size() minus
     * one.
     */
    List<ImageBean> imageBeanList=new ArrayList<>();
    /**
     * Post category sent as sub_type: "1" for music and "2" for painting (set in action mode or by
     * the buttons), "3" after text_time and "4" after text_action. initView makes "4" the starting
     * value.
     */
    private String sub_type="1";
    /**
     * Selected label ids per tier: type1 is sent as e_type, type2 as tag_id and type3 as type3.
     * "0" or 0 means nothing is chosen at that tier, and every category switch resets all three.
     */
    private String type2 = "0";
    private int type3 = 0;
    /**
     * Visibility sent with the post: 0 after text_all is tapped and 1 after text_friend.
     */
    private int limit_type = 0;

    private String content;
    private String type1="0";
    private String files;
    /**
     * Whether the current upload batch is a video. It decides how uploadCallback stores results,
     * the add limit in subcribeAddImage, and whether publish sends a video or a comma-separated
     * list of images.
     */
    private boolean isVideo=false;
    /**
     * Value of action_type that switches initView into action mode.
     */
    private int ACTION_TYPE=1;
    private String theLarge;
    private String theThumbnail;

    /**
     * Queue of files for the current batch, uploaded strictly in order. A video batch holds two
     * entries: the first-frame image, then the video file.
     */
    private List<MediaEntity> upList =new ArrayList<>();
    /**
     * Index of the next upList entry to upload. uploadCallback increments it first and then uses
     * upPosition - 1 as the entry that just finished.
     */
    private int upPosition = 0;

    /**
     * True while the add tile sits at the end of imageBeanList. uploadCallback drops the tile once
     * nine images or one video are present, and subcribeDelImage puts it back.
     */
    boolean hasAdd=true;

    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine imageEngine = new GlideImageEngine();

    /**
     * Server URL of the video's first-frame image. The first callback of a video batch sets it,
     * and publish sends it as files.
     */
    private String vidoFristFrame;
    /**
     * Local first-frame file, used on publish to read the video's pixel size.
     */
    private String vidoFristFrameLocalPath;
    @BindView(R.id.ll_video_image)
    LinearLayout ll_video_image;
    @BindView(R.id.rl_music)
    RelativeLayout rl_music;
    @BindView(R.id.image_music)
    SimpleDraweeView image_music;
    @BindView(R.id.tv_music_name)
    TextView tv_music_name;
    @BindView(R.id.iv_play_pause)
    ImageView iv_play_pause;
    public MusicEntity music_bean;
    /**
     * Holds the one shared track; it is passed to PlayService and to the play broadcast with
     * cur_play_position 0.
     */
    List<MusicEntity> musicBeanList = new ArrayList<>();
    /**
     * Whether the shared track is playing, which picks the button icon and the broadcast sent on
     * tap. Only playStatus writes it.
     */
    boolean is_play=false;
    /**
     * Location text and coordinates sent with the post. They stay null until a location is chosen,
     * and become empty strings when it is cleared.
     */
    public String location;
    public String longitude;
    public String latitude;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish_graw_record);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar stops padding itself for the status bar. Instead the container is made 45dp
        // plus the status bar height while the toolbar stays 45dp, which puts the toolbar just
        // below the status bar.
        mToolbar.setFitsSystemWindows(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }

        // Registered here and unregistered in onDestroy. It listens for ACTION_PLAY_PAUSE
        // broadcasts and updates the play button icon.
        screenBroadcastReceiver = new ScreenBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_PLAY_PAUSE");
        registerReceiver(screenBroadcastReceiver,filter);
    }

    ScreenBroadcastReceiver screenBroadcastReceiver;

    @Override
    protected void initData() {
        super.initData();
        mInflater = LayoutInflater.from(this);
        adapter = new ImageAdapter(this);
        // The list starts with only the empty add tile; the rest of the code keeps that tile as
        // the last entry.
        imageBeanList.add(new ImageBean("",false));
        // Every launch extra comes from the nested "bundle". A missing key falls back to 0 or "".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        publishTime = bundle.getInt("publishTime", 0);
        share_image = bundle.getInt("share_image", 0);
        action_type = bundle.getInt("type", 0);
        action_stype = bundle.getInt("action_stype", 0);
        action_tag = bundle.getInt("action_tag", 0);
        action_id = bundle.getInt("action_id", 0);
        action_typeS = bundle.getString("action_typeS", "");
        action_type1 = bundle.getString("action_type1", "");
        action_type3 = bundle.getString("action_type3", "");
        if (publishTime == 1) {
            if (share_image == 1) {
                health_plan_do_type = getIntent().getBundleExtra("bundle").getString("health_plan_do_type");
                if ("run".equals(health_plan_do_type)) {
                    edit_content.setText("#加强体育锻炼，展现青春风采#");
                } else if ("eye".equals(health_plan_do_type)) {
                    edit_content.setText("#保护视力，让眼中的视界更清晰#");
                } else if ("tooth".equals(health_plan_do_type)) {
                    edit_content.setText("#养成良好的口腔习惯，促进健康成长#");
                }else if("train".equals(health_plan_do_type)){
                    hp_train_record_id = getIntent().getBundleExtra("bundle").getInt("hp_train_record_id");
                    edit_content.setText("#生命不是超越别人，而是超越自己#");
                }else if("sportstrain".equals(health_plan_do_type)){//体育
                    train_plan_id = getIntent().getBundleExtra("bundle").getInt("train_plan_id");
                    edit_content.setText(CommonUtils.randomTrainContent());
                }else if("aisportstrain".equals(health_plan_do_type)){//AI体育
                    edit_content.setText("#随时随地运动，每天进步一点点#");
                }
                // The share flow uploads a map screenshot from a fixed file on the SD card as a
                // one-image batch. If that file does not exist, upLoadFile reports the failure.
                String map_screen_path = SdCardUtil.getNormalSDCardPath() + File.separator + "map_screen.png";
                upPosition = 0;
                upList.clear();
                MediaEntity mediaEntity = new MediaEntity(map_screen_path, 1);
                upList.add(mediaEntity);
                isVideo = false;
                showProgress("正在上传图片...");
                upLoadFile(map_screen_path);
            } else if(share_image == 2){
                health_plan_do_type = getIntent().getBundleExtra("bundle").getString("health_plan_do_type");
                if ("relax".equals(health_plan_do_type)) {
                    edit_content.setText("#放松心情，努力前行#");
                    // The counter is set by hand here. The relax share hides the image and video
                    // areas and shows the music card for music_bean in their place.
                    text_num.setText(edit_content.getText().toString().length() + "/500");
                    ll_video_image.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    rl_music.setVisibility(View.VISIBLE);
                    music_bean = (MusicEntity) getIntent().getBundleExtra("bundle").getSerializable("music_bean");
                    Uri uri = Uri.parse(music_bean.music_image);
                    image_music.setImageURI(uri);
                    musicBeanList.add(music_bean);
                    tv_music_name.setText("我正在收听："+music_bean.music_name);
                }
            }
        } else {
            // Unchecked cast: labelList must be a serializable list of tier-1 label lists.
            mLabelList = (List<List<LabelBeanNew>>) bundle.getSerializable("labelList");
        }
        // A normal post needs labels, so a missing or empty labelList finishes the screen right
        // away.
        if (publishTime != 1) {
            if (mLabelList != null && mLabelList.size() > 0) {
                setLable1(0);
            } else {
                finish();
            }
        }
    }

    /**
     * Shows tier 1 from mLabelList.get(position) with nothing selected and hides tiers 2 and 3; an
     * empty list hides all tiers instead. type1, type2 and type3 are reset first, so a post sent
     * before any tap carries "0", "0" and 0.
     */
    private void setLable1(int position){
        type1 = "0";
        type2 = "0";
        type3 = 0;

        labelBeanNews1 = mLabelList.get(position);
        if (labelBeanNews1 != null && labelBeanNews1.size() > 0) {
            for (LabelBeanNew labelBeanNew : labelBeanNews1) {
                labelBeanNew.isSelected = false;
            }
            mType1Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews1) {
                @Override
                public View getView(FlowLayout1 parent, int position, LabelBeanNew o) {
                    View view = mInflater.inflate(R.layout.item_grow_up_label,
                            tf_archive_type1, false);
                    LinearLayout item_ll_grow_up_bg = view.findViewById(R.id.item_ll_grow_up_bg);
                    TextView item_tv_label = view.findViewById(R.id.item_tv_label);
                    // Labels of up to four characters get a fixed 75dp width; see
                    // setTagViewPadding.
                    setTagViewPadding(item_tv_label,o.name.length());
                    item_tv_label.setText(o.name);
                    // Selected tags get the checked background with white text, and the others get
                    // the unchecked background with cyan text. notifyDataChanged after a tap
                    // rebuilds these views.
                    if(o.isSelected){
                        item_ll_grow_up_bg.setBackground(ContextCompat.getDrawable(PublishGrawRecordActivity.this, R.drawable.border_item_checked));
                        item_tv_label.setTextColor((ContextCompat.getColor(PublishGrawRecordActivity.this, R.color.white)));
                    }else{
                        item_ll_grow_up_bg.setBackground(ContextCompat.getDrawable(PublishGrawRecordActivity.this, R.drawable.border_item_no_checked));
                        item_tv_label.setTextColor((ContextCompat.getColor(PublishGrawRecordActivity.this, R.color.cyan)));
                    }
                    return view;
                }
            };
            tf_archive_type1.setAdapter(mType1Adapter);
            tf_archive_type1.setVisibility(View.VISIBLE);
            ll_1.setVisibility(View.VISIBLE);
            tf_archive_type2.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            tf_archive_type3.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
        }else{
            setTagViewGone();
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // The starting category is "4" with no labels chosen. text_action is highlighted to match,
        // the music and paint buttons are hidden, and all label tiers are hidden.
        sub_type="4";
        type1 = "0";
        type2 = "0";
        type3 = 0;
        setBlue(text_action);
        text_music.setVisibility(View.GONE);
        text_paint.setVisibility(View.GONE);
        setTagViewGone();

        // Action mode swaps the category row for a fixed label row. The label ids come from the
        // extras instead of the tag tiers, and the category buttons are disabled.
        if(action_type==ACTION_TYPE){
            ll_type.setVisibility(View.GONE);
            ll_action_type.setVisibility(View.VISIBLE);
            tv_type.setText(action_typeS);
            text_paint.setEnabled(false);
            text_music.setEnabled(false);
            type1 = action_type1;
            // action_tag is sent as tag_id, and action_type3 is parsed into the int type3.
            type2 = action_tag + "";
            type3 =  StringUtils.parseInt(action_type3);
            if (action_stype == 1) {//音乐
                sub_type = "1";
                // setBlack disables the category button that does not match action_stype and greys
                // it out.
                setBlack(text_paint);
                image_type.setBackgroundResource(R.drawable.test_round_music_blue);
                image_type.setTextColor(Color.parseColor("#B359FF"));
                image_type.setText("音乐");
            } else if (action_stype == 2) {//美术
                sub_type = "2";
                setBlue(text_paint);
                setBlack(text_music);
                image_type.setBackgroundResource(R.drawable.test_round_art_orange);
                image_type.setTextColor(Color.parseColor("#FF6022"));
                image_type.setText("美术");
            }
        }
        mToolbar.setBackgroundResource(0);
        rel_tool_bar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        // Four-column grid with 3dp spacing. The ItemTouchHelper with MyItemTouchCallback lets
        // items be reordered by dragging.
        recyclerView.setLayoutManager(new NoScroolGridManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtil.dp2px(this, 3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(adapter).setOnDragListener(this));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            // A long press starts a drag and vibrates for 70 ms on any cell except the last
            // position, which is where the add tile sits.
            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                if (vh.getLayoutPosition() != imageBeanList.size() - 1){
                    itemTouchHelper.startDrag(vh);
                    VibratorUtil.Vibrate(PublishGrawRecordActivity.this, 70);
                }
            }
        });
        // The adapter gets both the items and a reference to the list. Later changes rebuild it
        // with clear, addAll and setImageBeanList.
        adapter.addAll(imageBeanList);
        adapter.setImageBeanList(imageBeanList);
    }

    @Override
    protected void initEvent() {
        iv_play_pause.setOnClickListener(this);
        mToolbar.setOnBackNavigationIconClickListener(this);
        text_music.setOnClickListener(this);
        text_paint.setOnClickListener(this);
        text_time.setOnClickListener(this);
        text_action.setOnClickListener(this);
        text_publish.setOnClickListener(this);
        ll_location.setOnClickListener(this);
        image_clear_location.setOnClickListener(this);

        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Takes a snapshot before each edit so that an emoji can be undone. It is skipped
                // while resetText is set, so the restore does not overwrite the snapshot.
                if (s == null) {
                    return;
                }
                if (!resetText) {
                    cursorPos = edit_content.getSelectionEnd();
                    inputAfterText = s.toString();
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    return;
                }
                int length = s.toString().length();
                // The counter shows the current length out of 500, for example "12/500" for twelve
                // characters.
                text_num.setText(length + "/500");
                if (!resetText) {
                    if (count >= 2) {//表情符号的字符长度最小为2
                        // Example: with the caret at 5 and a two-char emoji typed, count is 2,
                        // temp is 7, and chars 5 and 6 are tested. temp is capped at the text
                        // length, and cursorPos is clamped into 0..length-1 so that subSequence
                        // stays in range.
                        int temp = cursorPos + count;
                        if (temp > s.length()) {
                            temp = s.length();
                        }

                        if (cursorPos > s.length() - 1) {
                            cursorPos = s.length() - 1;
                        }
                        if (cursorPos < 0) {
                            cursorPos = 0;
                        }
                        CharSequence input = s.subSequence(cursorPos, temp);
                        if (StringUtils.containsEmoji(input.toString())) {
                            // resetText must be set before setText. setText fires this watcher
                            // again; in that round beforeTextChanged skips the snapshot and
                            // onTextChanged takes the else branch, which clears resetText, so the
                            // next real edit is checked again.
                            resetText = true;
                            Toast.makeText(PublishGrawRecordActivity.this, "不支持输入Emoji表情符号", 0).show();
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            edit_content.setText(inputAfterText);
                            CharSequence text = edit_content.getText();
                            int length1 = text.toString().length();
                            text_num.setText(length1 + "/500");
                            // After the restore, the caret moves to the end of the text. With
                            // empty text no selection is set.
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                if (text.length() > 0) {
                                    Selection.setSelection(spanText, text.length());
                                }
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                boolean del = adapter.getItem(position).del;
            }
        });
        text_all.setOnClickListener(this);
        text_friend.setOnClickListener(this);
        // Tapping the tag that is already selected does nothing. Otherwise the tapped tag becomes
        // the only selection, type1 takes its id, and the lower tiers reset to "0" and 0. An "all"
        // tag or a tag without tags hides tiers 2 and 3; any other tag's tags become tier 2.
        tf_archive_type1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSelected(int position) {
                if(!labelBeanNews1.get(position).isSelected) {
                    for (LabelBeanNew labelBeanNew : labelBeanNews1) {
                        labelBeanNew.isSelected = false;
                    }
                    labelBeanNews1.get(position).isSelected = true;
                    mType1Adapter.notifyDataChanged();
                    type1 = labelBeanNews1.get(position).id;
                    type2 = "0";
                    type3 = 0;
                    if(labelBeanNews1.get(position).isAll){
                        tf_archive_type2.setVisibility(View.GONE);
                        ll_2.setVisibility(View.GONE);
                        tf_archive_type3.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                    }else if(labelBeanNews1.get(position).tags!=null&&labelBeanNews1.get(position).tags.size()>0){
                        labelBeanNews2 = labelBeanNews1.get(position).tags;
                        // The "全部" entry is inserted only when the first tag is not already an all
                        // entry, so returning to the same parent does not add it twice. It starts
                        // selected, which matches type2 "0".
                        if(!labelBeanNews2.get(0).isAll) {
                            LabelBeanNew beanAll = new LabelBeanNew();
                            beanAll.name="全部";
                            beanAll.isAll=true;
                            beanAll.id="0";
                            beanAll.isSelected=true;
                            labelBeanNews2.add(0,beanAll);
                        }
                        for (LabelBeanNew labelBeanNew : labelBeanNews2) {
                            labelBeanNew.isSelected = false;
                        }
                        labelBeanNews2.get(0).isSelected = true;
                        mType2Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews2) {
                            @Override
                            public View getView(FlowLayout1 parent, int position, LabelBeanNew o) {
                                View view = mInflater.inflate(R.layout.item_grow_up_label,
                                        tf_archive_type2, false);
                                LinearLayout item_ll_grow_up_bg = view.findViewById(R.id.item_ll_grow_up_bg);
                                TextView item_tv_label = view.findViewById(R.id.item_tv_label);
                                setTagViewPadding(item_tv_label,o.name.length());
                                item_tv_label.setText(o.name);
                                if(o.isSelected){
                                    item_ll_grow_up_bg.setBackground(ContextCompat.getDrawable(PublishGrawRecordActivity.this, R.drawable.border_item_checked));
                                    item_tv_label.setTextColor(ContextCompat.getColor(PublishGrawRecordActivity.this, R.color.white));
                                }else{
                                    item_ll_grow_up_bg.setBackground(ContextCompat.getDrawable(PublishGrawRecordActivity.this, R.drawable.border_item_no_checked));
                                    item_tv_label.setTextColor(ContextCompat.getColor(PublishGrawRecordActivity.this, R.color.cyan));
                                }
                                return view;
                            }
                        };
                        tf_archive_type2.setAdapter(mType2Adapter);
                        tf_archive_type2.setVisibility(View.VISIBLE);
                        ll_2.setVisibility(View.VISIBLE);
                        tf_archive_type3.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                    }else{
                        tf_archive_type2.setVisibility(View.GONE);
                        ll_2.setVisibility(View.GONE);
                        tf_archive_type3.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                    }
                }
            }

        });

        tf_archive_type2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSelected(int position) {
                // Same scheme one level down: type2 takes the tag id and type3 resets to 0. Tier 3
                // appears only for a non-all tag that has tags, and it gets a "全部" entry the same
                // way.
                if(!labelBeanNews2.get(position).isSelected) {
                    for (LabelBeanNew labelBeanNew : labelBeanNews2) {
                        labelBeanNew.isSelected = false;
                    }
                    labelBeanNews2.get(position).isSelected = true;
                    mType2Adapter.notifyDataChanged();
                    type2 = labelBeanNews2.get(position).id;
                    type3 = 0;
                    if(labelBeanNews2.get(position).isAll){
                        tf_archive_type3.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                    }else if(labelBeanNews2.get(position).tags!=null&&labelBeanNews2.get(position).tags.size()>0){
                        labelBeanNews3 = labelBeanNews2.get(position).tags;
                        LabelBeanNew beanAll = new LabelBeanNew();
                        if(!labelBeanNews3.get(0).isAll) {
                            beanAll.name = "全部";
                            beanAll.isAll=true;
                            beanAll.id="0";
                            beanAll.isSelected=true;
                            labelBeanNews3.add(0,beanAll);
                        }
                        for (LabelBeanNew labelBeanNew : labelBeanNews3) {
                            labelBeanNew.isSelected = false;
                        }
                        labelBeanNews3.get(0).isSelected = true;
                        mType3Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews3) {
                            @Override
                            public View getView(FlowLayout1 parent, int position, LabelBeanNew o) {
                                View view = mInflater.inflate(R.layout.item_grow_up_label,
                                        tf_archive_type3, false);
                                LinearLayout item_ll_grow_up_bg = view.findViewById(R.id.item_ll_grow_up_bg);
                                TextView item_tv_label = view.findViewById(R.id.item_tv_label);
                                setTagViewPadding(item_tv_label,o.name.length());
                                item_tv_label.setText(o.name);
                                if(o.isSelected){
                                    item_ll_grow_up_bg.setBackground(ContextCompat.getDrawable(PublishGrawRecordActivity.this, R.drawable.border_item_checked));
                                    item_tv_label.setTextColor(ContextCompat.getColor(PublishGrawRecordActivity.this, R.color.white));
                                }else{
                                    item_ll_grow_up_bg.setBackground(ContextCompat.getDrawable(PublishGrawRecordActivity.this, R.drawable.border_item_no_checked));
                                    item_tv_label.setTextColor(ContextCompat.getColor(PublishGrawRecordActivity.this, R.color.cyan));
                                }
                                return view;
                            }
                        };
                        tf_archive_type3.setAdapter(mType3Adapter);
                        tf_archive_type3.setVisibility(View.VISIBLE);
                        ll_3.setVisibility(View.VISIBLE);
                    }else{
                        tf_archive_type3.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                    }
                }
            }
        });

        tf_archive_type3.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSelected(int position) {
                // Tier 3 is the last level: a tap only moves the selection and stores the tag id,
                // parsed to an int, in type3.
                if(!labelBeanNews3.get(position).isSelected) {
                    for (LabelBeanNew labelBeanNew : labelBeanNews3) {
                        labelBeanNew.isSelected = false;
                    }
                    labelBeanNews3.get(position).isSelected = true;
                    mType3Adapter.notifyDataChanged();
                    type3 = StringUtils.parseInt(labelBeanNews3.get(position).id);
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        // Both presenters report back to this activity, through IUploadView and CreatArchivesView.
        iUploadPresenter = new UploadPresenterImpl(this);
        presenter=new CreateArchivesPresenterImpl(this);
    }

    /**
     * Bottom sheet with two choices. Id 0 opens the shoot screen after checking storage and
     * permissions; id 1 opens the album picker and uploads what it returns as a new batch.
     */
    private void handleSelectPicture() {
        DialogUtils.createSelectBottom(-1, PublishGrawRecordActivity.this, new DialogSelectListener() {
            @Override
            public void select(SelectEntity selectEntity) {
                if (selectEntity.getId() == 0) {
                    String path = "";
                    // Creates the archive folder on the SD card if needed. When storage is not
                    // mounted, path stays empty and shooting is refused with a toast.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //内存卡存储路径
                        path = SdCardUtil.getNormalSDCardPath() + "/lorlaro_sport/Archive/";
                        File dirFile = new File(path);
                        //文件夹不存在，则创建它
                        if (!dirFile.exists()) {
                            dirFile.mkdirs();
                        }
                    }
                    if (StringUtils.isEmpty(path)) {
                        Toaster.showShort("无法保存照片，请检查SD卡是否挂载");
                        return;
                    }
                    getPermissions();
                } else if (selectEntity.getId() == 1) {

                    // The picker receives one placeholder entry for each attachment already in the
                    // grid, typed video or image from medie_type. The add tile has an empty path
                    // and is left out.
                    List<LocalMedia> selectList = new ArrayList<>();

                    for (ImageBean imageBean : imageBeanList) {
                        if (!StringUtils.isEmpty(imageBean.image_path)) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setMimeType(imageBean.medie_type == 2 ? "video" : "image");
                            localMedia.setRealPath("");
                            selectList.add(localMedia);
                        }
                    }
                    SelectPictureUtils.mimeAllSelector(PublishGrawRecordActivity.this, selectList, 9,1, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Results without a real path are dropped, and nothing happens if none
                            // remain. The first remaining item decides the batch: a video uses
                            // only that item, otherwise every item is queued as an image.
                            ArrayList<LocalMedia> arrayList=new ArrayList<>();
                            for(LocalMedia localMedia:result){
                                if (!StringUtils.isEmpty(localMedia.getRealPath())) {
                                    arrayList.add(localMedia);
                                }
                            }
                            if (arrayList.isEmpty()) {
                                return;
                            }
                            upPosition = 0;
                            upList.clear();
                            if (PictureMimeType.isHasVideo(arrayList.get(0).getMimeType())) {
                                isVideo = true;
                                // A video needs a first-frame thumbnail and a file of at most 20
                                // MB (20 * 1024 * 1024 = 20971520 bytes). Failing either check
                                // shows a toast, and nothing is uploaded.
                                String fristFrame = FileUtil.getLocalVideoThumbnail(arrayList.get(0).getRealPath());
                                if (StringUtils.isEmpty(fristFrame)) {
                                    Toaster.showShort("视频上传失败");
                                    return;
                                }
                                vidoFristFrameLocalPath = fristFrame;
                                File videoFile = new File(arrayList.get(0).getRealPath());
                                if (videoFile.length() > 20 * 1024 * 1024) {
                                    Toaster.showShort("视频文件不能超过20M");
                                    return;
                                }

                                // The frame has to come first, because uploadCallback treats the
                                // first result of a video batch as the frame URL and the second as
                                // the video. Both entries carry media type 2.
                                MediaEntity mediaEntity = new MediaEntity(vidoFristFrameLocalPath, 2);
                                upList.add(mediaEntity);

                                MediaEntity mediaEntity2 = new MediaEntity(arrayList.get(0).getRealPath(), 2);
                                upList.add(mediaEntity2);

                                if (upList.size() > 0) {
                                    upLoadFile(upList.get(0).getPath());
                                }
                            } else {
                                isVideo = false;
                                // Each image is queued with type 1. Only the first upload starts
                                // here; uploadCallback chains the rest.
                                for (LocalMedia item : arrayList) {
                                    MediaEntity mediaEntity = new MediaEntity(item.getRealPath(), 1);
                                    mediaEntity.setMediaType(1);
                                    upList.add(mediaEntity);

                                }
                                if (upList.size() > 0) {
                                    upLoadFile(upList.get(0).getPath());
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }

        }, "拍摄（照片/视频）", "从相册选择");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This dispatches on resultCode as set by MediaShootActivity, not on requestCode. A null
        // data intent is ignored.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case MediaShootActivity.RESULT_PHOTO://只获取图片
                String photoPath = data.getStringExtra("path");
                upPosition = 0;
                upList.clear();
                MediaEntity mediaEntity1 = new MediaEntity(photoPath, 1);
                upList.add(mediaEntity1);
                isVideo = false;
                showProgress("正在上传图片...");
                upLoadFile(photoPath);
                break;
            case MediaShootActivity.RESULT_VIDEO://只获取视频
                // The frame path from "pathFrame" is queued before the video from "path", in the
                // same order as the album flow.
                vidoFristFrameLocalPath = data.getStringExtra("pathFrame");
                String path = data.getStringExtra("path");
                upPosition = 0;
                upList.clear();
                MediaEntity mediaEntity = new MediaEntity(vidoFristFrameLocalPath, 2);
                upList.add(mediaEntity);
                MediaEntity mediaEntity2 = new MediaEntity(path, 2);
                upList.add(mediaEntity2);
                isVideo = true;
                if (upList.size() > 0) {
                    upLoadFile(upList.get(0).getPath());
                }
                break;
            case MediaShootActivity.RESULT_ERROR:
                // A missing "code" extra defaults to 100, which is reported as missing camera
                // permission. Any other code gets a generic retry message.
                int code = data.getIntExtra("code", 100);
                if (code == 100) {
                    Toast.makeText(PublishGrawRecordActivity.this, "没有相机权限,请到设置->应用管理 添加本应用的相关权限", 0).show();

                } else {
                    Toast.makeText(PublishGrawRecordActivity.this, "拍摄出错请重试", 0).show();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void subcribeDelImage(ImageDelEvent event) {
        imageBeanList.remove(event.position);
        adapter.remove(event.position);
        if (!hasAdd) {
            hasAdd=true;
            imageBeanList.add(new ImageBean("", false));
            adapter.clear();
            adapter.addAll(imageBeanList);
        }
    }

    @Subscribe
    public void subcribeAddImage(AddImageClickEvent event){
        // The limits count the add tile too: with a video, any second entry blocks adding, and for
        // images more than nine entries block it. Otherwise storage permission is checked before
        // the picker opens.
        if (isVideo) {
            if (imageBeanList.size() > 1) {
                showToast("最多上传1段视频");
                return;
            }
        } else {
            if (imageBeanList.size() > 9) {
                showToast("最多上传9张图片");
                return;
            }
        }
        readLocationImage();
    }

    @Subscribe
    public void subcribeClickImage(ImageClickEvent event) {
        // Images open in the browser at the tapped position with every path in the list. Any other
        // media type is treated as a local video and played by VideoActivity with islocal set to
        // "yes".
        if (event.imageBean.getMedie_type() == 1) {
            Bundle mBundle = new Bundle();
            ArrayList<String> picList = new ArrayList<>();
            for (ImageBean imageBean : imageBeanList) {
                picList.add(imageBean.image_path);
            }
            // While the add tile is present, the last entry is dropped so its empty path is not
            // shown in the browser.
            if (hasAdd) {
                picList.remove(picList.size() - 1);
            }
            mBundle.putStringArrayList("sheetList", picList);
            mBundle.putInt("position", event.position);

            MNImageBrowser.with(this)
                    .setTransformType(transformType)
                    .setIndicatorType(indicatorType)
                    .setIndicatorHide(false)
                    .setCustomShadeView(null)
                    .setCurrentPosition(event.position)
                    .setImageEngine(imageEngine)
                    .setImageList(picList)
                    .setScreenOrientationType(screenOrientationType)
                    .show(event.image);
        } else {
            Intent intent = new Intent(this, VideoActivity.class);
            intent.putExtra("video_url", event.imageBean.image_path);
            intent.putExtra("islocal", "yes");
            startActivity(intent);

        }
    }

    /**
     * Sets the pause icon, which makes is_play true, then starts PlayService in SINGLE_MUSIC mode
     * with the one-track list.
     */
    private void playMusic(){
        playStatus(true, R.mipmap.image_pause_in_publish);
        Intent intent = new Intent(PublishGrawRecordActivity.this, PlayService.class);
        intent.putExtra("mode",PlayService.SINGLE_MUSIC);
        intent.putExtra("music_list", (Serializable) musicBeanList);
        intent.putExtra("cur_play_position",0);
        startService(intent);
    }

    /**
     * The only place that changes is_play, always paired with its icon: the pause icon while
     * playing, the play icon while stopped.
     */
    private void playStatus(boolean play,int resId){
        is_play = play;
        iv_play_pause.setBackgroundResource(resId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(screenBroadcastReceiver);
    }

    /**
     * Each ACTION_PLAY_PAUSE broadcast flips the icon. Playing becomes stopped, but stopped
     * becomes playing only when PlayService is in SINGLE_MUSIC mode.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if("ACTION_PLAY_PAUSE".equals(intent.getAction())){
                if(is_play){
                    playStatus(false, R.mipmap.image_play_in_publish);
                }else if(!is_play&&PlayService.cur_play_mode == PlayService.SINGLE_MUSIC){
                    playStatus(true, R.mipmap.image_pause_in_publish);
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_pause:
                // When playing, pausing is requested by broadcast. When stopped, a running
                // PlayService gets a play broadcast with the same extras as playMusic; otherwise
                // the service is started.
                if(is_play){
                    sendBroadcast(new Intent("ACTION_PAUSE_SINGLE"));
                    playStatus(false, R.mipmap.image_play_in_publish);
                }else{
                    playStatus(true, R.mipmap.image_pause_in_publish);
                    if(PlayService.serviceIsLive) {
                        Intent intent = new Intent("ACTION_PLAY_SINGLE");
                        intent.putExtra("mode",PlayService.SINGLE_MUSIC);
                        intent.putExtra("music_list", (Serializable) musicBeanList);
                        intent.putExtra("cur_play_position",0);
                        sendBroadcast(intent);
                    }else{
                        playMusic();
                    }
                }
                break;
            case R.id.ll_location:
                // Location picking goes through the permission check first; the chosen place
                // arrives later as a SelectLocationEvent.
                getLocationPermissions();
                break;
            case R.id.image_clear_location:
                // Clearing sets the location fields to empty strings, not null, and restores the
                // placeholder look, the same as statu 1 in SelectLocationEvent.
                location="";
                longitude="";
                latitude="";

                tv_location.setText("所在位置");
                tv_location.setTextColor(Color.parseColor("#446BEC"));
                image_clear_location.setVisibility(View.GONE);
                ll_location.setBackgroundResource(R.drawable.gj_dialog_bg_corner_8_blue);
                break;
            case R.id.text_all:
                limit_type = 0;
                setBlue(text_all);
                setWhite(text_friend);
                break;
            case R.id.text_friend:
                limit_type = 1;
                setBlue(text_friend);
                setWhite(text_all);
                break;
            case R.id.text_music:
                // Category buttons act only when switching to a different sub_type, and each
                // switch resets the three label ids. Music shows tier-1 list 0 and painting shows
                // list 1, while time and action hide all tiers.
                if (!sub_type.equals("1")) {
                    sub_type = "1";
                    type1="0";
                    type2="0";
                    type3=0;
                    setBlue(text_music);
                    setWhite(text_paint);
                    setWhite(text_time);
                    setLable1(0);
                }
                break;
            case R.id.text_paint:
                if (!sub_type.equals("2")) {
                    sub_type = "2";
                    type1="0";
                    type2="0";
                    type3=0;
                    setBlue(text_paint);
                    setWhite(text_music);
                    setWhite(text_time);
                    setLable1(1);
                }
                break;
            case R.id.text_time:
                if (!sub_type.equals("3")) {
                    sub_type = "3";
                    type1="0";
                    type2="0";
                    type3=0;
                    setBlue(text_time);
                    setWhite(text_music);
                    setWhite(text_paint);
                    setWhite(text_action);
                    setTagViewGone();
                }
                break;
            case R.id.text_action:
                if (!sub_type.equals("4")) {
                    sub_type = "4";
                    type1="0";
                    type2="0";
                    type3=0;
                    setBlue(text_action);
                    setWhite(text_music);
                    setWhite(text_paint);
                    setWhite(text_time);
                    setTagViewGone();
                }
                break;
            case R.id.text_publish:{//发布
                // Publishing starts with checks. Empty text needs at least one attachment besides
                // the add tile, and a normal post (not a share and not action mode) also needs
                // tier-1 labels.
                content=edit_content.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    // Without text a post needs an attachment: at least one entry besides the add
                    // tile.
                    if(imageBeanList.size() - (hasAdd ? 1 : 0) <= 0) {
                        showToast("请填写内容或添加附件");
                        return;
                    }
                }
                if(publishTime != 1 && action_type == 0){
                    if(labelBeanNews1==null||labelBeanNews1.size()<=0){
                        showToast("指标暂未配置");
                        return;
                    }
                }

                // Field mapping: type2 goes to tag_id, type1 to e_type, type3 to type3 and
                // action_id to activity_id. The location fields go through as they are, null if
                // never set.
                CreateArchivesRequest request=new CreateArchivesRequest();
                request.content=content;
                request.sub_type=sub_type;
                request.tag_id=type2;
                request.limit_type=limit_type;

                request.e_type = type1;
                request.type3 = type3;
                request.activity_id = action_id;

                request.location = location ;
                request.longitude = longitude ;
                request.latitude= latitude ;

                // Sports and AI sports shares send train_plan_id and other_jkd_type. Every other
                // share type sends health_plan_do_type and the train record id, plus the song id
                // for a music share.
                if(health_plan_do_type!=null){
                    if("sportstrain".equals(health_plan_do_type)){//体育
                        request.train_plan_id = train_plan_id;
                        request.other_jkd_type = "sportstrain";
                    }else if("aisportstrain".equals(health_plan_do_type)){//AI体育
                        request.train_plan_id = train_plan_id;
                        request.other_jkd_type = "aisportstrain";
                    }else{
                        request.health_plan_do_type = health_plan_do_type;
                        request.hp_train_record_id = hp_train_record_id;
                        if(music_bean != null){
                            request.hp_song_id = String.valueOf(music_bean.music_id);
                        }
                    }
                }

                String image_path = "";

                // Attachment data is added only when real attachments exist. The image used for
                // dimensions is the local frame for a video, image_health_share (the local file)
                // for a health share, and image_path otherwise.
                if (imageBeanList.size() - (hasAdd ? 1 : 0) > 0) {
                    if (isVideo) {
                        image_path = vidoFristFrameLocalPath;
                    } else {
                        if(!StringUtils.isEmpty(health_plan_do_type)){
                            image_path = imageBeanList.get(0).image_health_share;
                        }else{
                            image_path = imageBeanList.get(0).image_path;
                        }
                    }
                    if (!StringUtils.isEmpty(image_path)) {
                        File file = new File(image_path);
                        if (file.exists()) {
                            // With inJustDecodeBounds the decode reads only the size, which is
                            // sent as width:height, for example "1080:1920". A missing or empty
                            // path leaves height unset.
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(image_path, options);
                            request.height = options.outWidth+":"+options.outHeight;
                        }
                    }
                    // A video sends the frame URL as files and the video URL from the first entry.
                    // Images send all non-empty URLs joined by commas with the trailing comma cut
                    // off, so URLs a and b give "a,b".
                    if (isVideo) {
                        request.files = vidoFristFrame;
                        request.video = imageBeanList.get(0).image_url;
                    } else {
                        StringBuilder images = new StringBuilder();
                        for (ImageBean imageBean : imageBeanList) {
                            if(!StringUtils.isEmpty(imageBean.image_url)) {
                                images.append(imageBean.image_url).append(",");
                            }
                        }
                        files = images.toString().substring(0, images.length() - 1);
                        request.files = files;
                    }
                }

                // Progress stays up until creatSuccess or creatFailure closes it.
                showProgress("正在发布,请稍后");

                //应用统计
               CommonUtils.getCountByUmeng(this,UMengType.FindPublishNewMessage);

                presenter.createArchives(request);

            }
            break;
            default:
                break;
        }
    }

    /**
     * Hides all three label tiers together with their containers.
     */
    private void setTagViewGone(){
        tf_archive_type1.setVisibility(View.GONE);
        ll_1.setVisibility(View.GONE);
        tf_archive_type2.setVisibility(View.GONE);
        ll_2.setVisibility(View.GONE);
        tf_archive_type3.setVisibility(View.GONE);
        ll_3.setVisibility(View.GONE);
    }

    @Override
    public void onFinishDrag() {
    }

    @Override
    public void uploadCallback(UploadPhotoResponse uploadPhotoResponse) {
        upPosition++;
        if (isVideo) {
            if (upPosition - 1 == 0) {
                vidoFristFrame = uploadPhotoResponse.img_path;
            }else {
                ImageBean image = new ImageBean(upList.get(upPosition-1).getPath(),
                        uploadPhotoResponse.img_path, true);
                image.setMedie_type(upList.get(upPosition-1).getMediaType());
                imageBeanList.add(0, image);
                if (imageBeanList.size() == 2) {
                    hasAdd = false;
                    imageBeanList.remove(1);
                }
                adapter.clear();
                adapter.addAll(imageBeanList);
                adapter.setImageBeanList(imageBeanList);
            }
        } else {
            ImageBean image = new ImageBean(upList.get(upPosition-1).getPath(),
                    uploadPhotoResponse.img_path, true);
            image.setMedie_type(upList.get(upPosition-1).getMediaType());
            // For health shares, image_path holds the server URL and image_health_share holds the
            // local file, which publish uses for dimensions.
            if(!StringUtils.isEmpty(health_plan_do_type)){
                image.image_path = uploadPhotoResponse.img_path;
                image.image_health_share = upList.get(upPosition-1).getPath();
            }
            imageBeanList.add(0, image);
            adapter.clear();
            adapter.addAll(imageBeanList);
            adapter.setImageBeanList(imageBeanList);
        }


        if (upPosition >= upList.size()) {
            hideProgressSuccess("上传成功");

            // Ten entries means nine images plus the add tile at index 9. Dropping the tile leaves
            // exactly nine images and no way to add more.
            if (imageBeanList.size() == 10) {
                hasAdd = false;
                imageBeanList.remove(9);
                adapter.clear();
                adapter.addAll(imageBeanList);
                adapter.setImageBeanList(imageBeanList);
            }
        } else {
            // Sends the next queued file; the chain ends at the last entry or at the first
            // failure.
            upLoadFile(upList.get(upPosition).getPath());
        }


    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse uploadPhotoResponse, Object o) {

    }

    @Override
    public void uploadWithTagCallbackError(Object o) {

    }

    public void upArchives() {
    }

    public int train_plan_id;

    /**
     * Shows a progress message (for a video, or the image number upPosition + 1, counting from 1)
     * and uploads the file through iUploadPresenter. A missing file, or a failure from the
     * listener, closes the progress with a failure message, and the rest of the queue is not sent.
     */
    public void upLoadFile(String path) {
        final File file = new File(path);
        if (isVideo) {
            showProgress("正在上传视频");
        } else {
            showProgress("正在上传第" + (upPosition + 1) + "张图片");
        }
        if (file.exists()) {
            iUploadPresenter.upload(file, new ProgressListener() {
                @Override
                public void onProgress(long progress, long total, boolean done, Object url) {
                }

                @Override
                public void failed() {
                    // The failure message is posted through AppContext's runOnUiThread instead of
                    // being shown directly from the listener.
                    AppContext.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressFailure("上传失败");
                        }
                    });
                }
            });
        } else {
            hideProgressFailure("上传失败");
        }
    }

    @Override
    public void creatSuccess(JkdDaySignResponse jkdDaySignResponse) {
        if (jkdDaySignResponse.code == 0) {
            PlayService.cur_play_mode = 0;
            sendBroadcast(new Intent("ACTION_PAUSE_SINGLE"));
            UpdataJkdEvent updataJkdEvent=new UpdataJkdEvent();
            updataJkdEvent.jkd_num = jkdDaySignResponse.getData().getJkd_num();
            updataJkdEvent.is_publish_zone = true;
            if(train_plan_id > 0){
                updataJkdEvent.is_physical_train = true;
            }
            sendEvent(updataJkdEvent);

            if(jkdDaySignResponse.getData().add_jkd_num > 0){
                hideProgress();
                showToast("完成发布动态，获得+"+ jkdDaySignResponse.getData().add_jkd_num +"健康豆");
            }else{
                hideProgressSuccess("发布成功");
            }

            // The screen waits 600 ms after the message before it sends PublishZoneEvent and
            // finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PublishZoneEvent event = new PublishZoneEvent();
                    sendEvent(event);
                    finish();
                }
            },600);
        } else {
            hideProgressFailure(jkdDaySignResponse.msg);
        }

    }

    @Override
    public void creatFailure() {
        hideProgressFailure("发布失败");
    }

    @Override
    public void onBackNavigationIconClick() {
        showDialog();
    }

    /**
     * The confirm dialog is created once and reused; confirming finishes the screen.
     */
    private void showDialog(){
        if(dialogFragmentWithConfirm==null) {
            dialogFragmentWithConfirm = new DialogFragmentWithConfirm();
            dialogFragmentWithConfirm.setMessage("是否确定退出？");
            dialogFragmentWithConfirm.setOnClickOkListener(new OnClickOkListener() {
                @Override
                public void onCLickOk(String from) {
                    finish();
                }
            });
        }
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, fragmentManager, "Confirm");
    }

    /**
     * The hardware back button asks for the same confirmation as the toolbar back icon instead of
     * finishing directly.
     */
    @Override
    public void onBackPressed() {
        showDialog();
    }

    /**
     * Hint with an image: the span covers chars 0 to 4 exclusive, the word "icon", so the drawable
     * is drawn in its place before the prompt text.
     */
    private void initEdittext() {
        ImageSpan imageSpan = new ImageSpan(this,
                R.mipmap.grow_wirte, ImageSpan.ALIGN_BASELINE);
        SpannableString spanString = new SpannableString("icon 请输入内容");
        spanString.setSpan(imageSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        edit_content.setHint(spanString);
    }

    /**
     * On API 23 and later, microphone and camera must both be granted before the shoot screen
     * opens. If either is missing, both are requested and onRequestPermissionsResult continues;
     * older versions open the screen directly.
     */
    private void getPermissions(){
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                }, GET_PERMISSION_REQUEST);
            } else {
                goToMediaForResult();
            }

        } else {
            goToMediaForResult();
        }
    }

    /**
     * Same pattern for coarse and fine location: if either is missing, both are requested;
     * otherwise LocationActivity opens.
     */
    private void getLocationPermissions(){
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, GET_LOCATION_PERMISSION_REQUEST);
            } else {
                gotoLocation();
            }

        } else {
            gotoLocation();
        }

    }

    /**
     * Same pattern for reading and writing external storage before the picker sheet opens.
     */
    private void readLocationImage(){
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, GET_EXTERNAL_STORAGE_PERMISSION_REQUEST);
            } else {
                handleSelectPicture();
            }

        } else {
            handleSelectPicture();
        }
    }

    /**
     * Limits the shoot screen to the kind of media already present. More than one entry means an
     * attachment besides the add tile: medie_type 1 on the first entry gives onlyPic, anything
     * else onlyVideo, and an empty grid gives canBoth.
     */
    private void goToMediaForResult(){
        Intent intent = new Intent(PublishGrawRecordActivity.this, MediaShootActivity.class);
        if(imageBeanList != null && imageBeanList.size() > 1){
            if(imageBeanList.get(0).getMedie_type() == 1){
                intent.putExtra("mediaType", "onlyPic");
            }else{
                intent.putExtra("mediaType", "onlyVideo");
            }

        }else{
            intent.putExtra("mediaType", "canBoth");
        }
        startActivityForResult(intent, 100);
    }

    private void gotoLocation(){
        toActivity(LocationActivity.class);
    }

    /**
     * GET_PERMISSION_REQUEST shares the value 100 with the shoot request code. They do not clash,
     * because permission results and activity results arrive in separate callbacks.
     */
    private final int GET_PERMISSION_REQUEST = 100;
    private final int GET_LOCATION_PERMISSION_REQUEST = 1101;
    private final int GET_EXTERNAL_STORAGE_PERMISSION_REQUEST = 1102;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        if (requestCode == GET_EXTERNAL_STORAGE_PERMISSION_REQUEST) {
            // 读取照片
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handleSelectPicture();
            } else {
                // 权限同意失败
                showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
            }
        }
        if(requestCode == GET_LOCATION_PERMISSION_REQUEST){
            // 位置同意
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoLocation();
            } else {
                // 权限同意失败
                Toast.makeText(PublishGrawRecordActivity.this, "没有读取位置权限,请到设置->应用管理 添加本应用的相关权限", 0).show();
            }
        }
        // Results follow the request order: index 0 is RECORD_AUDIO and index 1 is CAMERA. Each
        // denial gets its own toast, and the shoot screen opens only when neither is denied.
        if(requestCode == GET_PERMISSION_REQUEST && grantResults.length >= 1){
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("没有录音权限,请到设置->应用管理 添加本应用的相关权限");
            } else if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                showToast("没有相机权限,请到设置->应用管理 添加本应用的相关权限");
            }else{
                goToMediaForResult();
            }
        }
    }

    /**
     * Selected look: light-blue bordered background with blue text.
     */
    public void setBlue(TextView textView){
        textView.setBackgroundResource(R.drawable.border_item_checked_blue_shllow);
        textView.setTextColor(Color.parseColor("#446BEB"));
    }

    /**
     * Unselected look: grey bordered background with grey text.
     */
    public void setWhite(TextView textView){
        textView.setBackgroundResource(R.drawable.border_item_no_checked_grey);
        textView.setTextColor(Color.parseColor("#777777"));
    }

    /**
     * Disables the button and gives it the disabled background, grey text and 8dp vertical
     * padding; horizontal padding becomes zero.
     */
    public void setBlack(TextView textView){
        textView.setEnabled(false);
        textView.setBackgroundResource(R.drawable.border_item_unenable_checked);
        textView.setTextColor(Color.parseColor("#808080"));
        textView.setPadding(0, DisplayUtil.dp2px(this,8),0, DisplayUtil.dp2px(this,8));
    }

    /**
     * Only labels of up to four characters change: their layout params get a fixed 75dp width.
     * Longer labels keep the width from the layout.
     */
    public void setTagViewPadding(TextView textView,int length){
        if(length<=4){
            int width = DisplayUtil.dp2px(this,75);
            ViewGroup.LayoutParams lp = textView.getLayoutParams();
            lp.width = width;
        }
    }

    @Subscribe
    public void SelectLocationEvent(SelectLocationEvent selectLocationEvent) {
        if(selectLocationEvent.locationBean.statu==0) {//真实定位
            location = selectLocationEvent.city + "·" + selectLocationEvent.locationBean.address;
            longitude = String.valueOf(selectLocationEvent.locationBean.log);
            latitude = String.valueOf(selectLocationEvent.locationBean.lat);

            tv_location.setText(location);
            tv_location.setTextColor(Color.parseColor("#FFFFFF"));
            image_clear_location.setVisibility(View.VISIBLE);
            ll_location.setBackgroundResource(R.drawable.gj_bg_corner_8_blue);
        } else if(selectLocationEvent.locationBean.statu==1) {//不显示位置
            location = "";
            longitude = "";
            latitude = "";

            tv_location.setText("所在位置");
            tv_location.setTextColor(Color.parseColor("#446BEC"));
            image_clear_location.setVisibility(View.GONE);
            ll_location.setBackgroundResource(R.drawable.gj_dialog_bg_corner_8_blue);
        } else if(selectLocationEvent.locationBean.statu==2){//市区经纬度
            location = selectLocationEvent.city ;
            longitude = String.valueOf(selectLocationEvent.locationBean.log);
            latitude = String.valueOf(selectLocationEvent.locationBean.lat);

            tv_location.setText(location);
            tv_location.setTextColor(Color.parseColor("#FFFFFF"));
            image_clear_location.setVisibility(View.VISIBLE);
            ll_location.setBackgroundResource(R.drawable.gj_bg_corner_8_blue);
        }

    }


}
