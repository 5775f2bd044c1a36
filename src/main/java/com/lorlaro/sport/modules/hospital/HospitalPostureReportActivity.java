/*
 * Shows one posture-exam project report, taking the exam id and project code from the intent's
 * "bundle" extra. It requests the project detail and toggles loading, error and content panels
 * around the request. On success it sets the time and icon, inflates one thumbnail per image URL,
 * and renders the content text as markdown through Markwon. Tapping a thumbnail opens
 * MNImageBrowser at that image over the full URL list, and tv_refresh repeats the request.
 */
package com.lorlaro.sport.modules.hospital;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.glide.GlideApp;
import com.lorlaro.sport.http.HospitalReportHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.hospital.vo.HospitalPostureProjectDetailBean;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.StringUtils;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import io.noties.markwon.Markwon;

import java.util.ArrayList;
import java.util.List;

/**
 * 姿态报告详情页。
 *
 * <p>后台 {@link HospitalPostureProjectDetailBean} 给出 markdown 文本 + 图片列表，
 * 由本页用 Markwon 渲染 tv_info、Glide 渲染 ll_images 中的图片。
 */
public class HospitalPostureReportActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * The content panel here is a ScrollView. It is hidden during loading and on error.
     */
    @BindView(R.id.cl_content)
    ScrollView cl_content;

    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.ll_laoding)
    LinearLayout ll_laoding;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_error)
    TextView tv_error;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.ll_images)
    LinearLayout ll_images;

    @BindView(R.id.tv_info)
    TextView tv_info;


    @BindView(R.id.tv_desc)
    TextView tv_desc;

    private String examId;
    private String projectCode;
    /**
     * Created once in initPresenter, before the first request is sent.
     */
    private Markwon markwon;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_hospital_posture_report);
    }

    @Override
    public void initPresenter() {
        if (getIntent().getBundleExtra("bundle") != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            examId = bundle.getString("id");
            projectCode = bundle.getString("code");
        }
        // Must come before initRequest, because the success callback calls bindData, which renders
        // through this instance.
        markwon = Markwon.create(this);
        initRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
        toolbar_title.setText("项目详情");
    }

    @Override
    protected void initEvent() {
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                initRequest();
            }
        });
    }

    private void initRequest() {
        // Show loading and hide both error and content, so a retry never shows stale content while
        // the request runs.
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);
        cl_content.setVisibility(View.GONE);

        HospitalReportHttp.get().getHpAppStudentProjectDetail(examId, projectCode,
                HospitalPostureProjectDetailBean.class, new HttpCallBack<HospitalPostureProjectDetailBean>() {
                    @Override
                    public void onSuccess(HospitalPostureProjectDetailBean data) {
                        ll_laoding.setVisibility(View.GONE);
                        // A successful call with no body falls back to the generic net_error
                        // message instead of binding.
                        if (data == null) {
                            ll_error.setVisibility(View.VISIBLE);
                            tv_error.setText(getString(R.string.net_error));
                            return;
                        }
                        cl_content.setVisibility(View.VISIBLE);
                        bindData(data);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ll_laoding.setVisibility(View.GONE);
                        ll_error.setVisibility(View.VISIBLE);
                        tv_error.setText(StringUtils.isEmpty(errorMsg) ? getString(R.string.net_error) : errorMsg);
                    }
                });
    }

    //填充元素
    private void bindData(HospitalPostureProjectDetailBean data) {
        // nullToNone guards a missing time before the label prefix is prepended.
        tv_time.setText("开单时间：" + StringUtils.nullToNone(data.getTime()));

        // 项目图标
        if (!StringUtils.isEmpty(data.getProject_img())) {
            GlideApp.loadImage(data.getProject_img(), iv_icon);
        }

        // 图片列表
        bindImages(data.getImageList());

        // 结论：用 Markwon 渲染 markdown
        String info = data.getContent();
        // Empty content clears tv_info explicitly, so a retry does not leave the previous markdown
        // on screen.
        if (StringUtils.isEmpty(info)) {
            tv_info.setText("");
        } else {
            markwon.setMarkdown(tv_info, info);
        }
    }

    //添加元素
    private void bindImages(List<String> imageList) {
        // Clears earlier thumbnails first, so repeating the request does not append a second copy
        // of the images.
        ll_images.removeAllViews();
        if (imageList == null || imageList.isEmpty()) {
            return;
        }
        // 供大图浏览使用
        final ArrayList<String> urls = new ArrayList<>(imageList);
        // urls is a copy shared by every click listener and is the ArrayList handed to the
        // browser. Later changes to imageList do not affect it.
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < urls.size(); i++) {
            // Inflated with attachToRoot false so ll_images supplies the layout params. The item
            // is then added explicitly at the end of the loop body.
            View item = inflater.inflate(R.layout.item_hospital_posture_image, ll_images, false);
            ImageView iv = item.findViewById(R.id.iv_image);
            GlideApp.loadImage(urls.get(i), iv);
            //添加点击事件
            final int position = i;
            // position is captured per iteration, so tapping the third thumbnail (i = 2) opens the
            // browser at index 2 of urls.
            iv.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    MNImageBrowser.with(HospitalPostureReportActivity.this)
                            .setIndicatorHide(false)
                            .setCustomShadeView(null)
                            .setCurrentPosition(position)
                            .setImageEngine(new GlideImageEngine())
                            .setImageList(urls)
                            .show(v);
                }
            });
            ll_images.addView(item);
        }
    }

}
