/*
 * Shows the details of one arts activity and lets the student start a record for it when the
 * activity is open. initPresenter builds the two presenters and the request. initData reads
 * action_id and asks for the detail. getDetailCallBack then fills the views and stores the time
 * window, subject type and tag fields that the join button later relies on. A tap on join inside
 * the window fetches the label configuration, and its callback opens PublishGrawRecordActivity
 * with the labels and the stored fields. A PublishZoneEvent closes the screen.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.modules.archive.adapter.ActivityJoinGradeAdapter;
import com.lorlaro.sport.modules.archive.adapter.ActivityJoinSchoolAdapter;
import com.lorlaro.sport.modules.archive.baseview.ArchivesLabelView;
import com.lorlaro.sport.modules.archive.baseview.GetActivityDetailView;
import com.lorlaro.sport.modules.archive.beans.ArtActivityBean;
import com.lorlaro.sport.modules.archive.beans.LabelBeanNew;
import com.lorlaro.sport.modules.archive.event.PublishZoneEvent;
import com.lorlaro.sport.modules.archive.presenter.ArchivesLabelPresenterImpl;
import com.lorlaro.sport.modules.archive.presenter.GetActivityDetailPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.ArchivesLabelResponse;
import com.lorlaro.sport.modules.archive.vo.GetActivityDetailRequest;
import com.lorlaro.sport.modules.archive.vo.GetActivityDetailResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.Toast;
import com.google.android.material.appbar.AppBarLayout;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActionDetailActivity extends BaseActivity implements ArchivesLabelView, GetActivityDetailView {


    /**
     * Passed as "type" to the publish screen. Nothing here changes it, so it is always 1.
     */
    private int ACTION_TYPE = 1;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_join_detail)
    TextView tv_join_detail;
    @BindView(R.id.tv_action_title)
    TextView tv_action_title;
    @BindView(R.id.tv_action_time)
    TextView tv_action_time;
    @BindView(R.id.iv_action_img)
    ImageView iv_action_img;
    @BindView(R.id.image_place)
    ImageView image_place;
    @BindView(R.id.tv_action_content)
    TextView tv_action_content;
    @BindView(R.id.tv_action_unit)
    TextView tv_action_unit;
    @BindView(R.id.tv_action_address)
    TextView tv_action_address;
    @BindView(R.id.tv_action_date)
    TextView tv_action_date;
    @BindView(R.id.tv_jion_type)
    TextView tv_jion_type;
    @BindView(R.id.gv_classes)
    MyGridView gv_classes;
    @BindView(R.id.gv_grade)
    MyListView gv_grade;
    @BindView(R.id.tv_action_limit)
    TextView tv_action_limit;
    @BindView(R.id.text_stype)
    TextView text_stype;

    private ArchivesLabelPresenterImpl mPresenter;
    private List<List<LabelBeanNew>> mLabelList;
    /**
     * Holds 0 until the detail arrives, then data.stype. gotoNextActivity refuses to navigate only
     * when it is -1.
     */
    private int action_stype = 0;
    /**
     * Id of the second tag of the matching grade, parsed to int. It stays 0 when no grade matches
     * or the grade has fewer than two tags.
     */
    private int action_tag = 0;
    /**
     * action_type is the first tag id and action_type3 the third tag id. action_typeS is the tag
     * names joined with "-". All stay null when no grade entry matches the login grade.
     */
    private String action_type,action_typeS,action_type3;
    private GetActivityDetailRequest mRequest;
    private GetActivityDetailPresenterImpl mDetailPresenter;
    private int action_id;
    private int stage;
    /**
     * Both are in milliseconds and stay 0 until the detail loads. A tap on join before then takes
     * the "ended" branch, because the current time is greater than 0.
     */
    private long evaluation_upload_etime, start_time;
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine imageEngine = new GlideImageEngine();
    /**
     * Holds at most the single image URL added by loadImage. When it is empty, the image preview
     * does nothing.
     */
    private ArrayList<String> imageList;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_action_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With fitsSystemWindows off, the bar is sized by hand to the status bar height plus 45dp
        // so the 45dp toolbar sits below the status bar. This happens only on API 18 and above.
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rel_tool_bar.getLayoutParams().height = DisplayUtil.getStatusHeight(this) + DisplayUtil.dp2px(this, 45);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new ArchivesLabelPresenterImpl(this);
        mRequest = new GetActivityDetailRequest();
        mDetailPresenter = new GetActivityDetailPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        imageList = new ArrayList<>();
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // The caller must put an int "action_id" inside a Bundle extra named "bundle". Without
        // that extra the bundle is null and this call throws. A missing key gives id 0.
        action_id = bundle.getInt("action_id");
        mRequest.id = action_id;
        // The request is sent before the progress dialog is shown. Both detail callbacks hide it
        // again.
        mDetailPresenter.getDetail(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {
        tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: stime 1000 s gives start_time 1,000,000 ms. Any tap before that moment
                // only shows the "not started" toast.
                long mNow = System.currentTimeMillis();
                if (mNow < start_time) {
                    showErrorToast("活动暂未开始");
                } else if (mNow > evaluation_upload_etime) {
                    // The button is also greyed here because the window may close while the screen
                    // stays open, after getDetailCallBack has already run its own check.
                    tv_join.setBackgroundResource(R.drawable.bg_test_miss_answer_grey_press_20);
                    showErrorToast("活动已结束");
                } else {
                    // Only a tap inside the window fetches labels; the success callback does the
                    // navigation.
                    getLabelConf();
                }
            }
        });
        tv_join_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("action_id", action_id);
                bundle.putInt("come_type",1);
                toActivity(FilteredMineGrowUpActivity.class, bundle);
            }
        });
        iv_action_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageList != null && imageList.size() > 0) {
                    MNImageBrowser.with(ActionDetailActivity.this)
                            .setTransformType(transformType)
                            .setIndicatorType(indicatorType)
                            .setIndicatorHide(false)
                            .setCustomShadeView(null)
                            .setCurrentPosition(0)
                            .setImageEngine(imageEngine)
                            .setImageList(imageList)
                            .setScreenOrientationType(screenOrientationType)
                            .show(iv_action_img);
                }
            }
        });
    }

    /**
     * 获取标签配置回调
     */
    @Override
    public void getArchivesLabelCallBack(ArchivesLabelResponse response) {
        hideProgress();
        // A non-zero code hides the progress dialog but shows nothing and does not navigate.
        if (response.code == 0) {
            mLabelList = response.data;
            gotoNextActivity();
        }
    }

    /**
     * 获取标签配置回调error
     */
    @Override
    public void getArchivesLabelCallBackError() {
        hideProgress();
        Toast.makeTextError(ActionDetailActivity.this, "获取配置失败", 0).show();
    }

    private void getLabelConf() {
        showProgress(getResources().getString(R.string.wait_moment));
        mPresenter.getArchivesLabel();
    }

    private void gotoNextActivity() {
        // The tag fields can still be null or 0 here if no grade matched, and they are passed on
        // as they are.
        if (mLabelList != null && action_stype != -1) {
            Bundle bundle = new Bundle();
            // The cast succeeds only if the list object from the response implements Serializable.
            bundle.putSerializable("labelList", (Serializable) mLabelList);
            bundle.putInt("type", ACTION_TYPE);
            bundle.putInt("action_stype", action_stype);
            bundle.putInt("action_tag", action_tag);
            bundle.putInt("action_id", action_id);
            bundle.putString("action_type1", action_type);
            bundle.putString("action_type3", action_type3);
            bundle.putString("action_typeS", action_typeS);
            toActivity(PublishGrawRecordActivity.class, bundle);
        }
    }

    @Override
    public void getDetailCallBack(GetActivityDetailResponse response) {
        hideProgress();
        // A non-zero code skips all view updates and shows the server message instead.
        if (response.code == 0) {
            ArtActivityBean data = response.data;
            stage = data.stage;
            action_stype = data.stype;
            tv_action_title.setText(data.title);
            text_stype.setVisibility(View.VISIBLE);
            // Only 1 gets the music label; any other value, including 0, gets the art label.
            if (action_stype == 1) {
                text_stype.setText("音乐");
                text_stype.setBackgroundResource(R.drawable.test_round_music_blue_pad_2);
                text_stype.setTextColor(Color.parseColor("#B359FF"));
            } else {
                text_stype.setText("美术");
                text_stype.setBackgroundResource(R.drawable.test_round_art_orange_pad_2);
                text_stype.setTextColor(Color.parseColor("#FF6022"));
            }

            // Server times are in seconds. Multiplying by 1000L makes the product a long, so a
            // value like 1,600,000,000 s becomes 1,600,000,000,000 ms without int overflow.
            tv_action_time.setText(CommonUtils.parseDateTime6(data.create_time * 1000L));
            loadImage(data);
            tv_action_content.setText(data.content);
            tv_action_unit.setText(data.organizer);
            tv_action_address.setText(data.address);
            // These two values are the window that the join button checks: the start of the
            // activity up to the end of evaluation uploads, not the activity's etime.
            evaluation_upload_etime = data.evaluation_upload_etime * 1000L;
            start_time = data.stime * 1000L;
            tv_action_date.setText(CommonUtils.parseDateTime6(data.stime * 1000L) + " 至 " + CommonUtils.parseDateTime6(data.etime * 1000L));
            // Both branches show data.room_names. otype 1 labels them as schools in one column;
            // any other value labels them as classes in three columns.
            if (data.otype == 1) {
                tv_jion_type.setText("参与学校");
                gv_classes.setNumColumns(1);
            } else {
                tv_jion_type.setText("参与班级");
                gv_classes.setNumColumns(3);
            }
            ActivityJoinSchoolAdapter activityJoinSchoolAdapter = new ActivityJoinSchoolAdapter(this, data.room_names);
            gv_classes.setAdapter(activityJoinSchoolAdapter);
            if (data.grades != null) {
                List<ArtActivityBean.GradesBean> grades = data.grades;
                // The first grade whose parsed value equals the login grade supplies the tags, and
                // the break below stops the search. Tags after index 2 are ignored. Example: tags
                // A(id "5"), B(id "7"), C(id "9") give action_type "5", action_tag 7, action_type3
                // "9" and action_typeS "A-B-C".
                for (ArtActivityBean.GradesBean gradesBean : grades) {
                    // only the entry for the logged-in student's grade is used
                    if (StringUtils.parseInt(gradesBean.getGrade()) == StringUtils.getGradeInt(AppContext.getInstance().getLoginInfoFromDb().grade)) {
                        String actionTag ="";
                        // The builder starts empty. Only the first tag is added without a leading
                        // "-", so one tag "A" gives just "A".
                        StringBuilder stringBuilder = new StringBuilder(actionTag);
                        for (int i = 0; i < gradesBean.getTags().size(); i++) {
                            switch (i) {
                                case 0:
                                    action_type = gradesBean.getTags().get(i).getTag_id();
                                    actionTag = gradesBean.getTags().get(i).getTag_name();
                                    stringBuilder.append(actionTag);
                                    break;
                                case 1:
                                    action_tag = StringUtils.parseInt(gradesBean.getTags().get(i).getTag_id());
                                    actionTag = gradesBean.getTags().get(i).getTag_name();
                                    stringBuilder.append("-");
                                    stringBuilder.append(actionTag);
                                    break;
                                case 2:
                                    action_type3 = gradesBean.getTags().get(i).getTag_id();
                                    actionTag = gradesBean.getTags().get(i).getTag_name();
                                    stringBuilder.append("-");
                                    stringBuilder.append(actionTag);
                                    break;
                            }
                        }
                        action_typeS = stringBuilder.toString();
                        break;
                    }
                }
                // The grade list shows every grade, not only the matched one.
                ActivityJoinGradeAdapter joinGradeAdapter = new ActivityJoinGradeAdapter(this, data.grades);
                gv_grade.setAdapter(joinGradeAdapter);
            }
            // Unlike tv_action_date, which ends at etime, this range ends at the evaluation upload
            // deadline that join enforces.
            tv_action_limit.setText(CommonUtils.parseDateTime6(data.stime * 1000L) + " 至 " + CommonUtils.parseDateTime6(data.evaluation_upload_etime * 1000L));
            // The button is greyed at load time when the deadline has already passed. It stays
            // clickable, and the click handler shows the "ended" toast.
            if (System.currentTimeMillis() > (data.evaluation_upload_etime * 1000L)) {//提交限制时间 超过
                tv_join.setBackgroundResource(R.drawable.bg_test_miss_answer_grey_press_20);
            }
        } else {
            Toast.makeText(ActionDetailActivity.this, response.msg, 0).show();
        }
    }


    @Override
    public void getDetailCallBackError() {
        hideProgress();
        Toast.makeTextError(ActionDetailActivity.this, "获取详情失败", 0).show();
    }

    /**
     * An empty URL hides both the image and its placeholder. Otherwise the URL goes into imageList
     * for the preview, and Glide loads it as a GIF or a bitmap depending on a case-insensitive
     * ".gif" suffix, so "a.GIF" also loads as a GIF.
     */
    private void loadImage(ArtActivityBean item){
        if (StringUtils.isEmpty(item.img_url)){
            iv_action_img.setVisibility(View.GONE);
            image_place.setVisibility(View.GONE);
        }else{
            // Each call appends a URL, so imageList holds one entry only as long as a single
            // detail response is handled.
            imageList.add(item.img_url);
            iv_action_img.setVisibility(View.VISIBLE);
            if (item.img_url.toLowerCase().endsWith(".gif")){
                Glide.with(this).load(item.img_url).asGif().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<String, GifDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide. The
                                // placeholder stays visible because only success hides it.
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                image_place.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(iv_action_img);
            }else {
                Glide.with(this).load(item.img_url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // The placeholder is hidden once the bitmap is ready. Returning
                                // false lets Glide still set the image into the view.
                                image_place.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(iv_action_img);
            }
        }
    }

    @Subscribe
    public void subscribePublishZoneEvent(PublishZoneEvent event) {
        // The screen closes when a PublishZoneEvent is received, so the user does not return to
        // this detail page.
        finish();
    }
}
