/*
 * Runs the screen where a user writes a health question, attaches photos or one video, and
 * publishes it in a category or to one expert. initData reads the intent and builds the attachment
 * list, and initView relies on the fields it fills. Attachments move from the camera screen or a
 * gallery picker into upList. upLoadFile then sends them one at a time, and uploadCallback chains
 * the next upload and inserts each result into imageBeanList. imageBeanList ends with an add tile
 * while hasAdd is true. On submit, onClick turns the text, the toggles, the category and the
 * uploaded URLs into a request, and creatHealthQCallBack posts a success event and closes the
 * page.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lorlaro.sport.common.views.RoundRelativeLayout2;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.common.views.easyrecyclerview.manager.NoScroolGridManager;
import com.lorlaro.sport.common.views.widget.togglebutton.ToggleButton;
import com.lorlaro.sport.event.AddImageClickEvent;
import com.lorlaro.sport.event.ImageClickEvent;
import com.lorlaro.sport.event.ImageDelEvent;
import com.lorlaro.sport.interfaces.IUploadPresenter;
import com.lorlaro.sport.interfaces.IUploadView;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.archive.adapter.ImageAdapter;
import com.lorlaro.sport.modules.archive.baseview.CreatHealthQuestionView;
import com.lorlaro.sport.modules.archive.baseview.IGetExplertView;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionBean;
import com.lorlaro.sport.modules.archive.beans.ImageBean;
import com.lorlaro.sport.modules.archive.event.PublishHQSuccessEvent;
import com.lorlaro.sport.modules.archive.event.SelectHQCateEvent;
import com.lorlaro.sport.modules.archive.presenter.CreateHealthQPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.CreatHQResponse;
import com.lorlaro.sport.modules.archive.vo.CreateHealthQuestionRequest;
import com.lorlaro.sport.modules.archive.vo.GetExplertInfoResponse;
import com.lorlaro.sport.modules.health.bean.HealthResultCateChildBean;
import com.lorlaro.sport.modules.main.beans.MediaEntity;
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
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建健康咨询
 */

public class HealthQuestionCreatActivity extends StuBaseActivity implements View.OnClickListener, IGetExplertView, IUploadView, CreatHealthQuestionView, MyToolBar.OnBackNavigationIconClickListener, MyItemTouchCallback.OnDragListener {
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.text_num)
    TextView text_num;

    @BindView(R.id.toggle_name)
    ToggleButton toggle_name;
    @BindView(R.id.toggle_answer)
    ToggleButton toggle_answer;
    @BindView(R.id.toggle_record)
    ToggleButton toggle_record;
    @BindView(R.id.toggle_image)
    ToggleButton toggle_image;

    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.ll_unormal)
    LinearLayout ll_unormal;
    @BindView(R.id.ll_more_unormal)
    LinearLayout ll_more_unormal;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Its visibility also controls the request: onClick sends unormalJson as q_focus only while
     * this panel is visible, so closing it with iv_close drops that field.
     */
    @BindView(R.id.fl_unnormal_list)
    RoundRelativeLayout2 fl_unnormal_list;


    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.rl_zhuanjia)
    RelativeLayout rl_zhuanjia;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_answer_num)
    TextView tv_answer_num;
    @BindView(R.id.tv_support_num)
    TextView tv_support_num;
    @BindView(R.id.line_zhuanjia)
    View line_zhuanjia;

    @BindView(R.id.iv_next)
    ImageView iv_next;
    /**
     * Four-column grid of attachments backed by adapter; items can be reordered by long-press
     * dragging.
     */
    @BindView(R.id.recyclerView)
    MyEasyRecycleView recyclerView;

    /**
     * Attachment items in display order, newest upload first because uploadCallback inserts at
     * index 0. While hasAdd is true, the last element is the add tile, so in image mode 9 photos
     * give a size of 10.
     */
    List<ImageBean> imageBeanList = new ArrayList<>();
    /**
     * Server path of a video's first frame, taken from the first upload response of a video batch.
     */
    private String vidoFristFrame;//视频第一帧
    private String vidoFristFrameLocalPath;
    /**
     * Set only by the camera result, true for a video and false for a photo; the gallery path
     * leaves it unchanged. It switches the attachment limits, the progress text and how onClick
     * counts and sends attachments.
     */
    private boolean isVideo = false;
    /**
     * When true, the category comes from the intent and taps on the category row are ignored.
     */
    boolean replay_zhuanjia = false;//是否回复专家，false为分类提问
    /**
     * Rows for the abnormal-result panel; item_type 1 rows show a category name and item_type 2
     * rows show a result.
     */
    private List<HealthResultCateChildBean> unormalCateList;
    /**
     * Sent unchanged as q_focus when the abnormal panel is still visible at submit.
     */
    private String unormalJson;
    /**
     * With 6 items, indices 0 to 3 go into ll_unormal and indices 4 and 5 into ll_more_unormal,
     * behind the tv_open toggle.
     */
    private int max_line = 4;//最多展示几项，多的话收起
    /**
     * Tracks whether the extra abnormal rows are expanded; it starts collapsed and tv_open flips
     * it on each tap.
     */
    boolean is_open = false;
    /**
     * Submit is refused while this is null; it is filled from the intent in expert mode or from
     * SelectHQCateEvent.
     */
    String cate_id;//所选分类id
    String expert_cate_id;
    ImageAdapter adapter;
    String expert_id;
    private String expert_head_image;
    private String expert_name;
    private int expert_support_num;
    private int expert_answer_num;
    private CreateHealthQPresenterImpl presenter;
    private String content;
    private String files;
    private List<MediaEntity> upList = new ArrayList<>();//准备上传的所有图片
    /**
     * Index in upList of the next file to upload; uploadCallback increments it first, so
     * upPosition - 1 is the item that just finished.
     */
    private int upPosition = 0;//1 2 3 4 5 6 7 8 9 10......完成了几张
    /**
     * True while the add tile sits at the end of imageBeanList; uploadCallback clears it when the
     * list is full, and subcribeDelImage restores the tile.
     */
    boolean hasAdd = true;
    private IUploadPresenter iUploadPresenter;
    private DialogFragmentWithConfirm dialogFragmentWithConfirm;

    String expert_cate_name;
    @BindView(R.id.rl_question_cate)
    RelativeLayout rl_question_cate;
    @BindView(R.id.tv_cate_name)
    TextView tv_cate_name;

    /**
     * Text of the field just before an edit; the emoji filter restores it.
     */
    private String inputAfterText;
    /**
     * Selection end captured before an edit; onTextChanged treats it as where the inserted text
     * starts.
     */
    private int cursorPos;
    /**
     * Set while the watcher itself rewrites the field, so the nested callbacks from that setText
     * skip snapshotting and filtering.
     */
    private boolean resetText;
    private ItemTouchHelper itemTouchHelper;


    /**
     * Stretches the custom toolbar container to 45dp plus the status bar height, so content clears
     * the status bar. This is done only on API 18 and above; the toolbar itself stays 45dp.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
        //获取状态栏高度
        int status_height = 0;
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            status_height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            rel_tool_bar.getLayoutParams().height = status_height;
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    /**
     * Reads the launch extras into fields and seeds the list with the add tile; views filled here
     * must exist, so binding has to be done by this point.
     */
    protected void initData() {
        super.initData();
        adapter = new ImageAdapter(this,true);

        // The only item at start is the add tile; onLongClick never drags the last position, which
        // keeps this tile at the end.
        imageBeanList.add(new ImageBean("", false, R.mipmap.image_add_image, true));


        replay_zhuanjia = getIntent().getBooleanExtra("replay_zhuanjia", false);
        if (getIntent().hasExtra("unormal")) {
            unormalCateList = (List<HealthResultCateChildBean>) getIntent().getSerializableExtra("unormal");
        }

        if (getIntent().hasExtra("unormalJson")) {
            unormalJson = getIntent().getStringExtra("unormalJson");
        }
        // In expert mode both cate_id and expert_cate_id come from the same "cate_id" extra, so
        // submit passes the category check without a selection.
        if (replay_zhuanjia) {
            expert_id = getIntent().getStringExtra("expert_id");
            expert_cate_id = getIntent().getStringExtra("cate_id");
            cate_id = getIntent().getStringExtra("cate_id");
            expert_cate_name = getIntent().getStringExtra("cate_name");
            expert_head_image = getIntent().getStringExtra("expert_head_image");
            expert_name = getIntent().getStringExtra("expert_name");
            expert_support_num = getIntent().getIntExtra("expert_support_num", 0);
            expert_answer_num = getIntent().getIntExtra("expert_answer_num", 0);
            //展示所选分类
            if (!StringUtils.isEmpty(expert_cate_name)) {
                tv_cate_name.setText(expert_cate_name);
                tv_cate_name.setVisibility(View.VISIBLE);
                // Hiding the arrow signals that the category row is fixed; onClick also ignores
                // taps on it in this mode.
                iv_next.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Builds the abnormal-result panel, the expert header and the attachment grid. The grid uses
     * the expert and list fields set by initData.
     */
    protected void initView() {
        super.initView();
        tv_name.setText(expert_name);
        if (unormalCateList != null && unormalCateList.size() > 0) {
            fl_unnormal_list.setVisibility(View.VISIBLE);
            //如果超过max_line项，默认展示前max_line项，其它隐藏
            ll_unormal.removeAllViews();//先清除
            ll_more_unormal.removeAllViews();//先清除
            int unormalNum = unormalCateList.size();
            // Only when the list is longer than max_line does the expand toggle appear and the
            // overflow go into ll_more_unormal; otherwise every row goes into ll_unormal.
            if (unormalNum > max_line) {
                tv_open.setVisibility(View.VISIBLE);

                for (int i = max_line; i < unormalNum; i++) {
                    addUnormalItem(i, ll_more_unormal);
                }
                //显示默认数量，
                for (int i = 0; i < max_line; i++) {
                    addUnormalItem(i, ll_unormal);
                }
            } else {
                //全部显示
                for (int i = 0; i < unormalNum; i++) {
                    addUnormalItem(i, ll_unormal);
                }
            }
        }


        // The colour span covers the digits plus the next character, so for 12 it spans 0 to 3 and
        // colours "12次" but not "回答"; the same is done for the thanks count below.
        SpannableString spannableString = new SpannableString(expert_answer_num + "次回答");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3A61FF")), 0, String.valueOf(expert_answer_num).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_answer_num.setText(spannableString);
        SpannableString spannableString2 = new SpannableString(expert_support_num + "次感谢");
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#3A61FF")), 0, String.valueOf(expert_support_num).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_support_num.setText(spannableString2);
        //加载头像
        CommonUtils.load_head(this, expert_head_image, iv_head);
        mToolbar.setBackgroundResource(0);
        if (replay_zhuanjia) {
            line_zhuanjia.setVisibility(View.VISIBLE);
            rl_zhuanjia.setVisibility(View.VISIBLE);
        } else {
            line_zhuanjia.setVisibility(View.GONE);
            rl_zhuanjia.setVisibility(View.GONE);
        }
        rel_tool_bar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Four columns with 3dp spacing including the outer edges; the grid layout manager type is
        // chosen for use inside the scrolling page.
        recyclerView.setLayoutManager(new NoScroolGridManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtil.dp2px(this, 3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Drag is attached through the adapter's touch callback, but it is started only manually
        // from onLongClick below.
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(adapter).setOnDragListener(this));
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // All four switches start on, so by default the request is anonymous, with v_img and
        // v_health "1" and is_open "0".
        toggle_name.toggleOn();
        toggle_answer.toggleOn();
        toggle_record.toggleOn();
        toggle_image.toggleOn();
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // The last position is excluded so the add tile can't be dragged. Dragging starts
                // with a 70 ms vibration as feedback.
                if (vh.getLayoutPosition() != imageBeanList.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                    VibratorUtil.Vibrate(HealthQuestionCreatActivity.this, 70);//震动70ms
                }
            }
        });
        // The adapter receives both the items and the list reference it uses for later lookups.
        adapter.addAll(imageBeanList);
        adapter.setImageBeanList(imageBeanList);
    }

    protected void initEvent() {
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing measures ll_more_unormal once, the first time it is hidden, so later
                // expands can animate to that height. An expand before any collapse finds height
                // at 0 and simply shows the rows without animation.
                if (is_open == true) {
                    is_open = false;
                    if (height <= 0) {
                        height = ll_more_unormal.getHeight();
                    }
                    CommonUtils.translateHideImageAnimation(ll_more_unormal);
                    tv_open.setText("展开");
                } else {
                    is_open = true;
                    ll_more_unormal.setVisibility(View.VISIBLE);
                    if (height > 0) {
                        CommonUtils.translateShowAnimation(ll_more_unormal, height);
                    }
                    tv_open.setText("收起");
                }
            }
        });
        // Hiding the panel also keeps unormalJson out of the next request.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fl_unnormal_list.setVisibility(View.GONE);
            }
        });
        rl_question_cate.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        mToolbar.setOnBackNavigationIconClickListener(this);
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s == null) {
                    return;
                }
                // Skipped while resetText is set, so restoring the old text doesn't overwrite the
                // snapshot taken before the rejected edit.
                if (!resetText) {
                    cursorPos = edit_content.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就失败了
                    inputAfterText = s.toString();
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    return;
                }
                // The counter uses UTF-16 length, so each emoji surrogate pair counts as 2. Going
                // past 300 only shows a toast; the text is not cut here.
                int clength = s.toString().length();
                text_num.setText(clength + "/300");
                if (clength > 300) {
                    showToast("已经达到可输入字数上限");
                }
                if (!resetText) {
                    // Only insertions of at least two chars are checked, which is the length of a
                    // surrogate-pair emoji; single typed characters skip the check.
                    if (count >= 2) {
                        // Clamps the inserted range to the current text: with cursorPos 5, count 2
                        // and a length of 6, to becomes 6 and the checked slice is index 5 to 6.
                        int to = cursorPos + count;
                        if (to > s.length()) {
                            to = s.length();
                        }
                        if (cursorPos > s.length()) {
                            cursorPos = s.length();
                        }
                        if (cursorPos < 0) {
                            cursorPos = 0;
                        }
                        CharSequence input = s.subSequence(cursorPos, to);
                        if (StringUtils.containsEmoji(input.toString())) {
                            // The flag must be set before setText, because setText fires
                            // beforeTextChanged and onTextChanged again; the nested onTextChanged
                            // then clears it.
                            resetText = true;

                            Toast.makeText(HealthQuestionCreatActivity.this, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();

                            //是表情符号就将文本还原为输入表情符号之前的内容
                            edit_content.setText(inputAfterText);
                            // After the restore, the counter is recomputed from the restored text
                            // and the cursor is moved to its end.
                            CharSequence text = edit_content.getText();
                            int clength2 = text.toString().length();
                            text_num.setText(clength2 + "/300");
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                if (text.length() > 0) {
                                    Selection.setSelection(spanText, text.length());
                                }
                            }
                        }
                    }
                } else {
                    // Reached on the nested call triggered by the restore; clearing the flag lets
                    // filtering resume for the next real edit.
                    resetText = false;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageBean imageBean = adapter.getItem(position);
                boolean del = imageBean.del;
            }
        });
    }

    /**
     * Measured height of the extra abnormal rows, 0 until the first collapse.
     */
    int height;

    /**
     * Inflates one row for item i and adds it to ll_parent. Type 1 shows the text in the name view
     * and type 2 in the result view; rows of any other type keep the layout's defaults.
     */
    private void addUnormalItem(int i, LinearLayout ll_parent) {
        HealthResultCateChildBean child = unormalCateList.get(i);
        View layout = LayoutInflater.from(this).inflate(R.layout.item_health_ask_unormal_layout, null);
        TextView tv_cate_result = layout.findViewById(R.id.tv_cate_result);
        TextView tv_unormal_cate_name = layout.findViewById(R.id.tv_unormal_cate_name);
        //item_type
        //1分类名
        //2分类结果
        if (child.item_type == 1) {
            tv_unormal_cate_name.setVisibility(View.VISIBLE);
            tv_cate_result.setVisibility(View.GONE);
            tv_unormal_cate_name.setText(child.getChild_cate_name());
        } else if (child.item_type == 2) {
            tv_unormal_cate_name.setVisibility(View.GONE);
            tv_cate_result.setVisibility(View.VISIBLE);
            //如果是最后一个，后面加上”
            if (unormalCateList.size() - 1 == i) {
                // The closing quote goes on the last item of the whole list, so when the list is
                // split it ends up in ll_more_unormal.
                tv_cate_result.setText(child.getChild_cate_name() + "”");
            } else {
                tv_cate_result.setText(child.getChild_cate_name());
            }
        }
        ll_parent.addView(layout);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_creat_health_question);

    }

    @Override
    public void initPresenter() {
        // The activity is the view for both presenters: uploads report to uploadCallback, and
        // publishing reports to creatHealthQCallBack or creatHealthQError.
        iUploadPresenter = new UploadPresenterImpl(this);
        presenter = new CreateHealthQPresenterImpl(this);

    }

    //处理添加照片
    private void handleSelectPicture() {
        // Bottom sheet with two choices: id 0 ("拍照") goes to the camera screen, and any other id
        // opens the gallery picker.
        DialogUtils.createSelectBottom(-1, HealthQuestionCreatActivity.this, new DialogSelectListener() {
            @Override
            public void select(SelectEntity selectEntity) {
                int id = selectEntity.getId();
                if (id == 0) {
                    String fileSavePath = "";
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //获取外置SD卡的路径
                        String path = SdCardUtil.getNormalSDCardPath();
                        fileSavePath = path + "/sport_app/Archive/";
                        File file = new File(fileSavePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    }
                    // fileSavePath stays empty when external storage isn't mounted, so the camera
                    // is never opened in that case.
                    if (StringUtils.isEmpty(fileSavePath)) {
                        Toaster.showShort("无法保存照片，请检查SD卡是否挂载");
                        return;
                    }
                    //跳转录像拍照页
                    getPermissions();
                } else {
                    //跳转批量相册
                    List<LocalMedia> selected = new ArrayList<>();
                    // Preselects the existing attachments that have a local path, marking each as
                    // video when medie_type is 2 and as image otherwise.
                    for (ImageBean bean : imageBeanList) {
                        if (!StringUtils.isEmpty(bean.image_path)) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setMimeType(bean.medie_type == 2 ? "video" : "image");
                            localMedia.setRealPath("");
                            selected.add(localMedia);
                        }
                    }
                    SelectPictureUtils.imageSelector(HealthQuestionCreatActivity.this, selected, 6, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                                    // Results without a real path are dropped before queueing.
                                    ArrayList<LocalMedia> result2 = new ArrayList<LocalMedia>();
                                    for (LocalMedia entity : result) {
                                        if (!StringUtils.isEmpty(entity.getRealPath())) {
                                            result2.add(entity);
                                        }
                                    }
                            // Resets the queue and fills it with photos (type 1), then starts only
                            // the first upload; uploadCallback chains the rest. isVideo is not
                            // changed on this path.
                            upPosition = 0;
                            upList.clear();
                            for (LocalMedia entity : result2) {
                                MediaEntity mediaEntity = new MediaEntity(entity.getRealPath(), 1);
                                mediaEntity.setMediaType(1);
                                upList.add(mediaEntity);
                            }
                            if (upList.size() > 0) {
                                upLoadFile(upList.get(0).getPath());
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        }, "拍照", "相册");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, which MediaShootActivity uses to tell photo, video and error
        // apart. A null intent is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        switch (resultCode) {
            case MediaShootActivity.RESULT_PHOTO:
                String imagePath = data.getStringExtra("path");
                // A photo becomes a one-item queue and switches the page to image mode.
                upPosition = 0;
                upList.clear();
                MediaEntity mediaEntity = new MediaEntity(imagePath, 1);
                upList.add(mediaEntity);
                isVideo = false;
                showProgress("正在上传图片...");
                upLoadFile(imagePath);
                break;
            case MediaShootActivity.RESULT_VIDEO:
                String vidoFrit = data.getStringExtra("pathFrame");
                String videoPath = data.getStringExtra("path");
                // A video queues two uploads, the first-frame image and then the video file, both
                // as media type 2. uploadCallback stores the first response as the frame and adds
                // only the second to the list.
                upPosition = 0;
                upList.clear();
                vidoFristFrameLocalPath = vidoFrit;
                MediaEntity mediaEntity1 = new MediaEntity(vidoFrit, 2);
                upList.add(mediaEntity1);
                MediaEntity mediaEntity2 = new MediaEntity(videoPath, 2);
                upList.add(mediaEntity2);
                isVideo = true;
                if (upList.size() > 0) {
                    upLoadFile(upList.get(0).getPath());
                }
                break;
            case MediaShootActivity.RESULT_ERROR:
                // A missing code defaults to 100 and gets the permission message; any other code
                // gets the retry message.
                int code = data.getIntExtra("code", 100);
                if (code != 100) {
                    Toast.makeText(HealthQuestionCreatActivity.this, "拍摄错误请重试", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(HealthQuestionCreatActivity.this, "没有相机权限,请到设置->应用管理 添加本应用的相关权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Removes the item from both the list and the adapter at the same index. If the add tile had
     * been hidden, because the list was full or held a video, it is re-added at the end and the
     * adapter is rebuilt.
     */
    @Subscribe
    public void subcribeDelImage(ImageDelEvent event) {
        imageBeanList.remove(event.position);
        adapter.remove(event.position);
        if (!hasAdd) {
            hasAdd = true;
            imageBeanList.add(new ImageBean("", false));
            adapter.clear();
            adapter.addAll(imageBeanList);
        }
    }

    /**
     * Limits count the add tile: in video mode a size above 1 means a video is present. In image
     * mode 9 photos plus the tile give 10, which is above 9 and is refused. Otherwise storage
     * permission is checked before the picker opens.
     */
    @Subscribe
    public void subcribeAddImage(AddImageClickEvent event) {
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
        // Photos open the image browser on every path in the list; any other media type opens
        // VideoActivity on the local file.
        if (event.imageBean.getMedie_type() == 1) {
            Bundle bundle = new Bundle();
            ArrayList<String> urls = new ArrayList<String>();
            for (ImageBean bean : imageBeanList) {
                urls.add(bean.image_path);
            }
            // While the add tile is shown, the last entry is the tile's empty path and is dropped,
            // so the rest lines up with event.position.
            if (hasAdd) {
                urls.remove(urls.size() - 1);
            }
            bundle.putStringArrayList("sheetList", urls);
            bundle.putInt("position", event.position);
            //打开图片查看器查看
            MNImageBrowser.with(this)
                    //页面切换效果
                    .setTransformType(transformType)
                    //指示器效果
                    .setIndicatorType(indicatorType)
                    //是否隐藏指示器
                    .setIndicatorHide(false)
                    //自定义遮罩View
                    .setCustomShadeView(null)
                    //当前位置
                    .setCurrentPosition(event.position)
                    //图片加载引擎
                    .setImageEngine(imageEngine)
                    //图片集合
                    .setImageList(urls)
                    //屏幕方向类型
                    .setScreenOrientationType(screenOrientationType)
                    //打开
                    .show(event.image);
        } else {
            Intent intent = new Intent(this, VideoActivity.class);
            intent.putExtra("video_url", event.imageBean.image_path);
            intent.putExtra("islocal", "yes");
            startActivity(intent);
        }
    }

    @Subscribe
    public void subSelectHQCateEvent(SelectHQCateEvent event) {
        // Overrides cate_id and the shown name with the category picked on the category list
        // screen.
        cate_id = event.cateBean.id;
        tv_cate_name.setText(event.cateBean.name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_question_cate:

                // In expert mode the category comes from the intent, so the picker isn't opened.
                if (replay_zhuanjia)
                    return;
                toActivity(HealthQuestionCreatChooseCateListActivity.class);
                break;
            case R.id.tv_submit:
                //提交
                content = edit_content.getText().toString();
                // With no text, image mode needs more than the tile alone (size above 1), and
                // video mode needs at least one item. For example, empty text with only the tile
                // shows the toast.
                if ((StringUtils.isEmpty(content) && ((imageBeanList.size() <= 1 && !isVideo) || (imageBeanList.size() <= 0 && isVideo)))) {
                    showToast("请填写内容或添加附件");
                    return;
                }
                // Only null is rejected here; any string set through the intent or the category
                // event passes.
                if (cate_id == null) {
                    showToast("请选择分类");
                    return;
                }
                CreateHealthQuestionRequest req = new CreateHealthQuestionRequest();
                if (replay_zhuanjia) {
                    req.expert_id = expert_id;
                }
                req.q_desc = content;
                // Each switch maps to "1" when on and "0" when off, and is_niming keeps the
                // anonymous choice for the success callback.
                if (toggle_name.isToggleOn()) {
                    //true   1是匿名
                    is_niming = true;
                    req.is_anonymous = "1";
                } else {
                    is_niming = false;
                    req.is_anonymous = "0";
                }
                if (toggle_image.isToggleOn()) {
                    req.v_img = "1";
                } else {
                    req.v_img = "0";
                }
                if (toggle_record.isToggleOn()) {
                    req.v_health = "1";
                } else {
                    req.v_health = "0";
                }
                // This mapping is inverted: the switch on sends is_open "0".
                if (!toggle_answer.isToggleOn()) {
                    //FALSE 代表 公开
                    req.is_open = "1";
                } else {
                    req.is_open = "0";
                }
                req.cate_id = cate_id;
                // q_img is built only in image mode. The image_url of every item with a non-empty
                // URL is joined with commas, and the trailing comma is cut: "a,b," becomes "a,b".
                if ((imageBeanList.size() > 0 && isVideo) || (imageBeanList.size() > 1 && !isVideo)) {
                    if (!isVideo) {
                        String image_path = imageBeanList.get(0).image_path;
                    }
                    if (!isVideo) {
                        StringBuilder sb = new StringBuilder();
                        for (ImageBean imageBean : imageBeanList) {
                            if (!StringUtils.isEmpty(imageBean.image_url)) {
                                sb.append(imageBean.image_url).append(",");
                            }
                        }
                        files = sb.toString().substring(0, sb.length() - 1);
                        req.q_img = files;
                    }
                } else {
                    req.q_img = "";
                }
                // The abnormal-result JSON goes along only if the panel wasn't closed.
                if (fl_unnormal_list.getVisibility() == View.VISIBLE) {
                    req.q_focus = unormalJson;
                }
                // The progress shown here is closed by creatHealthQCallBack or creatHealthQError.
                showProgress("正在发布,请稍后");
                CommonUtils.getCountByUmeng(this, UMengType.FindPublishNewMessage);
                presenter.createHealthQuestion(req);
                break;
        }

    }

    /**
     * Uploads one queued file, showing which photo number is in progress (upPosition + 1). Success
     * comes back through uploadCallback, which starts the next file.
     */
    public void upLoadFile(String url) {
        File file = new File(url);
        if (isVideo) {
            showProgress("正在上传视频");
        } else {
            showProgress("正在上传第" + (upPosition + 1) + "张图片");
        }
        // A path with no file behind it starts no upload and fails at once.
        if (file.exists()) {
            // The failure callback posts message 0 to handler, which was created with the
            // activity, so the failure progress update is handled on that thread.
            iUploadPresenter.upload(file, new ProgressListener() {
                @Override
                public void onProgress(long progress, long total, boolean done, Object tag) {

                }

                @Override
                public void failed() {
                    // 处理上传失败
                    handler.sendEmptyMessage(0);
                }
            });
        } else {
            hideProgressFailure("上传失败");
        }
    }

    /**
     * Records one finished upload, with upList[upPosition - 1] as the item just sent, and either
     * starts the next file or closes the progress. For 3 picked photos, the calls at upPosition 1
     * and 2 start the next upload, and the call at 3 ends the batch.
     */
    @Override
    public void uploadCallback(UploadPhotoResponse response) {
        upPosition++;
        if (isVideo) {
            //当前为视频
            if (upPosition - 1 == 0) {
                //第一张为首帧图，记录首帧图地址即可
                vidoFristFrame = response.img_path;
            } else {
                //当前为视频，
                ImageBean imageBean = new ImageBean(upList.get(upPosition - 1).getPath(), response.img_path, true);
                // The video item goes to the front; with only the tile left behind it (size 2),
                // the tile at index 1 is removed and hasAdd cleared, so no further attachment can
                // be added.
                imageBean.setMedie_type(upList.get(upPosition - 1).getMediaType());
                imageBeanList.add(0, imageBean);
                if (imageBeanList.size() == 2) {
                    //视频只有一个，加完后隐藏加号
                    hasAdd = false;
                    imageBeanList.remove(1);
                }
                adapter.clear();
                adapter.addAll(imageBeanList);
                adapter.setImageBeanList(imageBeanList);
            }

        } else {
            //当前为图片
            ImageBean imageBean = new ImageBean(upList.get(upPosition - 1).getPath(), response.img_path, true);
            // Each photo is inserted at the front, so the tile stays last and the newest upload
            // shows first.
            imageBean.setMedie_type(upList.get(upPosition - 1).getMediaType());
            imageBeanList.add(0, imageBean);
            adapter.clear();

            adapter.addAll(imageBeanList);
            adapter.setImageBeanList(imageBeanList);
        }
        // Once every queued file is done, a list of size 10 (9 photos plus the tile) has its tile
        // at index 9 removed, and hasAdd is cleared.
        if (upPosition >= upList.size()) {
            hideProgressSuccess("上传成功");
            if (imageBeanList.size() == 10) {
                //照片满10张，最后一张隐藏加号
                hasAdd = false;
                imageBeanList.remove(9);
                adapter.clear();
                adapter.addAll(imageBeanList);
                adapter.setImageBeanList(imageBeanList);
            }
        } else {
            upLoadFile(upList.get(upPosition).getPath());
        }
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse response, Object tag) {

    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {

    }

    @Override
    public void onBackNavigationIconClick() {

        // The back arrow asks for confirmation before leaving instead of closing at once.
        showDialog();
    }

    private void showDialog() {
        // The confirm dialog is built once and reused; its OK button finishes the activity.
        if (dialogFragmentWithConfirm == null) {
            dialogFragmentWithConfirm = new DialogFragmentWithConfirm();
            dialogFragmentWithConfirm.setMessage("是否确定退出？");
            dialogFragmentWithConfirm.setOnClickOkListener(new OnClickOkListener() {
                @Override
                public void onCLickOk(String content) {
                    finish();
                }
            });
        }
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, fragmentManager, "Confirm");
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same confirmation.
        showDialog();
    }

    private void initEdittext() {
        // Builds a hint whose first four characters, "icon", are replaced by an image, followed by
        // a space and the prompt text.
        ImageSpan imgspan = new ImageSpan(this, R.mipmap.grow_wirte, ImageSpan.ALIGN_BASELINE);
        SpannableString spanString = new SpannableString("icon " + "请输入内容");
        spanString.setSpan(imgspan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        edit_content.setHint(spanString);
    }

    private final int GET_PERMISSION_REQUEST = 100;//权限申请自定义码
    private final int GET_LOCATION_PERMISSION_REQUEST = 1101;//权限申请自定义码
    private final int GET_EXTERNAL_STORAGE_PERMISSION_REQUEST = 1102;//权限申请自定义码

    private void getPermissions() {
        // Below API 23 permissions are granted at install, so the camera opens directly. From 23
        // on, both microphone and camera must be granted, or both are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            int checkCallPhonePermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED && checkCallPhonePermission2 == PackageManager.PERMISSION_GRANTED) {
                goToMediaForResult();
            } else { //请求权限方法
                String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};//权限组
                ActivityCompat.requestPermissions(this, permissions, GET_PERMISSION_REQUEST);
            }
        } else {
            goToMediaForResult();
        }
    }

    private void getLocationPermissions() {
        // Same pattern for coarse and fine location, leading to LocationActivity once both are
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkLoca1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int checkLocation2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkLoca1 == PackageManager.PERMISSION_GRANTED && checkLocation2 == PackageManager.PERMISSION_GRANTED) {
                gotoLocation();
            } else { //请求权限方法
                String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};//权限组
                ActivityCompat.requestPermissions(this, permissions, GET_LOCATION_PERMISSION_REQUEST);
            }
        } else {
            gotoLocation();
        }
    }

    private void readLocationImage() {
        // Read and write storage must both be granted before the attachment chooser opens;
        // otherwise both are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkLocation1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int checkLocation2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkLocation1 == PackageManager.PERMISSION_GRANTED && checkLocation2 == PackageManager.PERMISSION_GRANTED) {
                handleSelectPicture();
            } else { //请求权限方法
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};//权限组
                ActivityCompat.requestPermissions(this, permissions, GET_EXTERNAL_STORAGE_PERMISSION_REQUEST);
            }
        } else {
            handleSelectPicture();
        }
    }

    /**
     * 去录音拍照
     */
    private void goToMediaForResult() {
        // Opens the capture screen in photo-only mode; its result returns to onActivityResult and
        // is read by resultCode.
        Intent intent = new Intent(HealthQuestionCreatActivity.this, MediaShootActivity.class);
        intent.putExtra("mediaType", "onlyPic");
        startActivityForResult(intent, 100);
    }

    private void gotoLocation() {
        toActivity(LocationActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Storage needs more than one result with the first granted; location needs its first
        // result granted. For the media request, microphone and camera are checked separately, so
        // the toast names the one refused.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_EXTERNAL_STORAGE_PERMISSION_REQUEST) {
            if (grantResults.length > 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handleSelectPicture();
            } else {
                showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
            }
        }
        if (requestCode == GET_LOCATION_PERMISSION_REQUEST) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoLocation();
            } else {
                Toast.makeText(HealthQuestionCreatActivity.this, "没有读取位置权限,请到设置->应用管理 添加本应用的相关权限", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == GET_PERMISSION_REQUEST && grantResults.length >= 1) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("没有录音权限,请到设置->应用管理 添加本应用的相关权限");
                return;
            }
            if (grantResults.length < 2 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                showToast("没有相机权限,请到设置->应用管理 添加本应用的相关权限");
                return;
            }
            goToMediaForResult();
        }
    }

    /**
     * Chosen at submit and read after success to build the anonymous or the named item.
     */
    boolean is_niming = false;//默认是公开
    /**
     * Receives message 0 from failed upload callbacks and shows the failure result in place of the
     * upload progress.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                hideProgressFailure("上传失败");

            }
        }
    };

    @Override
    public void creatHealthQCallBack(CreatHQResponse response) {
        // Code 0 means published: after 600 ms a local question item is built with the new id, the
        // user's or an anonymous name and avatar, the current time and the field's text. It is
        // then posted with cate_id in PublishHQSuccessEvent before the page closes. Any other code
        // shows the server message.
        if (response.code == 0) {
            hideProgressSuccess("发布成功");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HealthQuestionBean bean = new HealthQuestionBean();
                    bean.setId(String.valueOf(response.getData().getQa_id()));
                    if (is_niming) {
                        bean.setStudent_head_img("http://images.example/avatar/anonymous.png");
                        bean.setStudent_name("匿名用户");
                    } else {
                        bean.setStudent_head_img(AppContext.getInstance().getLoginInfoFromDb().head_img);
                        bean.setStudent_name(AppContext.getInstance().getLoginInfoFromDb().name);
                    }
                    bean.setCreate_time(CommonUtils.parseDateTime(System.currentTimeMillis()));

                    content = edit_content.getText().toString();
                    bean.setQ_desc(content);
                    sendEvent(new PublishHQSuccessEvent(cate_id, bean));
                    finish();
                }
            }, 600);

        } else {
            hideProgressFailure(response.msg);

        }
    }

    @Override
    public void creatHealthQError() {
        // Closes the progress with a failure message when the publish call fails.
        hideProgressFailure("发布失败");
    }

    //专家信息
    @Override
    public void getExplertInfoCallBack(GetExplertInfoResponse response) {
        // Closes any open progress; the response changes no views here.
        hideProgress();
        if (response.code == 0) {
            response.getData();
        }
    }

    @Override
    public void getExplertInfoError() {
        // Closes any open progress when the expert info request fails.
        hideProgress();
    }

    @Override
    public void onFinishDrag() {

    }

    /**
     * Image-browser settings used by subcribeClickImage: default transform, numeric indicator,
     * portrait only, and Glide loading through imageEngine.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    //自定义一个查看大图的适配器
    private ImageEngine imageEngine = new GlideImageEngine();

}
