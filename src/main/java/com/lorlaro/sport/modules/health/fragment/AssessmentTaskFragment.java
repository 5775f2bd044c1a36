/*
 * Shows one assessment question: a numbered title split into text and image pieces inside a flow
 * layout, an optional symptom block, an illustration, and a list of single-choice options.
 * newInstance packs the question, its index and some process text into arguments. initData reads
 * them back and builds the option adapter from the question's JSON options string. initView and
 * initEvent both use that adapter and so depend on initData having created it. A click on an
 * option selects only that option, records its index on the question bean and posts an event so
 * the host can collect the answer.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.FilterView;
import com.lorlaro.sport.common.views.FlowLayout;
import com.lorlaro.sport.common.views.MyEasyRecycleView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.sport.modules.archive.widget.JizhuLiuchengScrollPopActivity;
import com.lorlaro.sport.modules.health.adapter.AssessmentOptionItemAdapter;
import com.lorlaro.sport.modules.health.bean.AssessmentItemOptionBean;
import com.lorlaro.sport.modules.health.bean.AssessmentOptionItemBean;
import com.lorlaro.sport.modules.health.bean.AssessmentTestBean;
import com.lorlaro.sport.modules.health.bean.DescriptionBean;
import com.lorlaro.sport.modules.health.event.SelectAssessmentAnswerEvent;
import com.lorlaro.sport.utils.ArtTestUtil;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

//题目
public class AssessmentTaskFragment extends StuBaseFragment {

    /**
     * The select field of this bean is written on every option click, and the same reference goes
     * out in the event.
     */
    AssessmentTestBean testBean;
    AssessmentOptionItemAdapter adapter;
    @BindView(R.id.listview)
    MyEasyRecycleView listview;
    @BindView(R.id.fl_introduce)
    FlowLayout fl_introduce;
    @BindView(R.id.tv_zhengzhuang)
    TextView tv_zhengzhuang;
    @BindView(R.id.tv_zhengzhuang_tag)
    TextView tv_zhengzhuang_tag;
    @BindView(R.id.ll_zhengzhuang)
    LinearLayout ll_zhengzhuang;
    @BindView(R.id.iv_content)
    ImageView iv_content;
    @BindView(R.id.iv_go_to_liucheng)
    ImageView iv_go_to_liucheng;
    /**
     * Zero-based index of this question among its siblings; it is shown as index + 1 in the title
     * and sent with each answer event.
     */
    int position;

    /**
     * These three browser settings, together with the image engine below, are read only by
     * gotoPop.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine imageEngine = new GlideImageEngine();
    /**
     * Passed unchanged to the process screen opened by the arrow icon.
     */
    String liucheng_content;

    /**
     * The keys used here must match the ones that initData reads.
     */
    public static AssessmentTaskFragment newInstance(AssessmentTestBean testBean, int position, String liucheng_content) {
        Bundle args = new Bundle();
        args.putSerializable("testBean", testBean);
        args.putInt("position", position);
        args.putString("liucheng_content", liucheng_content);
        AssessmentTaskFragment fragment = new AssessmentTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every flag before setting the clicked one keeps exactly one option
                // selected. For example, a click on index 2 of four options leaves only item 2
                // marked and sets select to 2.
                for (AssessmentOptionItemBean bean : adapter.getAllData()) {
                    bean.isSelect = false;
                }
                adapter.getAllData().get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // The listener's position parameter hides the field, so the event below names the
                // outer instance explicitly to send the question index rather than the option
                // index.
                testBean.select = position;

                sendEvent(new SelectAssessmentAnswerEvent(AssessmentTaskFragment.this.position,testBean));

            }
        });

        iv_go_to_liucheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("liucheng_content", liucheng_content);
                // The transition override right after the start call replaces the default
                // animation with a fade.
                toActivity(JizhuLiuchengScrollPopActivity.class, bundle);
                ((Activity) getContext()).overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }
        });
    }

    @Override
    public void initData() {
        position = getArguments().getInt("position");
        liucheng_content = getArguments().getString("liucheng_content");
        testBean = (AssessmentTestBean) getArguments().getSerializable("testBean");
        // The null check builds the option list once per fragment instance, so running initData
        // again does not add the options a second time.
        if (adapter == null && testBean != null) {
            adapter = new AssessmentOptionItemAdapter(getContext());
            List<AssessmentOptionItemBean> data = new ArrayList<>();
            // The options JSON is parsed into a bean, and each option string becomes one
            // unselected list item in its original order.
            AssessmentItemOptionBean itemOptionBean = CommonUtils.getGson().fromJson(testBean.options, AssessmentItemOptionBean.class);
            for (String str : itemOptionBean.getOptions()) {
                AssessmentOptionItemBean bean = new AssessmentOptionItemBean(false, str);
                data.add(bean);
            }
            adapter.addAll(data);
        }
    }


    @Override
    public void initView() {
        listview.setLayoutManager(new NoScroolLinearManager(getContext()));
        listview.setAdapter(adapter);
        if (null != testBean) {
            // With no symptom text, the tag and the block are hidden while the text view still
            // receives a placeholder string.
            if (!StringUtils.isEmpty(testBean.symptom)) {
                tv_zhengzhuang.setText(testBean.symptom);
                tv_zhengzhuang_tag.setVisibility(View.VISIBLE);
                ll_zhengzhuang.setVisibility(View.VISIBLE);

            } else {
                tv_zhengzhuang_tag.setVisibility(View.GONE);
                ll_zhengzhuang.setVisibility(View.GONE);
                tv_zhengzhuang.setText("暂无内容");
            }
            // setContent reads the title, so it runs only when one is present.
            if (testBean.title != null) {
                setContent();
            }
            ImageLoaderUtils.loadImage(getContext(), testBean.image, iv_content);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    public void setContent() {
        // The title is prefixed with its one-based number before parsing; position 0 with title
        // "X" gives "1. X". Each parsed piece is tagged as text or image.
        ArrayList<DescriptionBean> listData = ArtTestUtil.analysisContent(position + 1 + ". " + testBean.title);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Emptying the layout first keeps a repeated call from stacking a second copy of the
        // pieces.
        fl_introduce.removeAllViews();
        for (int i = 0; i < listData.size(); i++) {
            // 0 文字 1 图片
            switch (listData.get(i).type) {
                // A pieces type other than 0 or 1 matches no case and is skipped.
                case 0:
                    TextView textView = (TextView) inflater.inflate(R.layout.practice_description_jizhu_tv, fl_introduce, false);
                    textView.setText(listData.get(i).content);
                    fl_introduce.addView(textView);
                    break;
                case 1:
                    FilterView ivIntroduce = (FilterView) inflater.inflate(R.layout.practice_description_iv, fl_introduce, false);
                    // The tag and FIT_CENTER scaling are set before the view is added and before
                    // its image loads.
                    ivIntroduce.setTag("0");
                    ivIntroduce.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    fl_introduce.addView(ivIntroduce);

                    String url = listData.get(i).content;
                    // The query string asks the image host for a 200x180 JPEG at quality 70. The
                    // thumbnail gets this resized URL, and the viewer gets the original.
                    ImageLoaderUtils.displayPHeaderByGlide(mActivity, url + "?x-oss-process=image/resize,w_200,h_180/auto-orient,0/quality,q_70/format,jpg", ivIntroduce);
                    // The viewer opens with a one-item list holding the unresized URL, starting at
                    // index 0 and animating from this thumbnail.
                    ivIntroduce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add(url);
                            gotoPop(getContext(), ivIntroduce, arrayList, 0);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 查看大图
     */
    private void gotoPop(Context context, ImageView view, ArrayList<String> arrayList, int index) {


        // Opens the full-screen image browser on the given list at the given index, using the
        // fields' transform, indicator and orientation settings with the indicator shown.
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(null)

                .setCurrentPosition(index)
                .setImageEngine(imageEngine)
                .setImageList(arrayList)
                .setScreenOrientationType(screenOrientationType)
                .show(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_assessment_task;
    }
}
