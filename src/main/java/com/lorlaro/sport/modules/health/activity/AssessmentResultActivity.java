/*
 * Shows the outcome of a spine health assessment passed in through the intent. When the result
 * flag is 0 it shows a normal panel; otherwise it shows a counted list of flagged problems and a
 * video entry. initData must run before initView, since initView reads the flag and the list that
 * initData stores. Tapping either retake control asks GetAssessmentTestPresenter for a fresh
 * question set, and the reply arrives through spineHealthCheckingCallback or
 * spineHealthCheckingError, which hide the progress shown before the request. A
 * RefreshStartAssessmentEvent on the Otto bus closes the screen.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.sport.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.sport.modules.health.adapter.AssessmentBadResultAdapter;
import com.lorlaro.sport.modules.health.bean.AssessmentBadResult;
import com.lorlaro.sport.modules.health.event.RefreshStartAssessmentEvent;
import com.lorlaro.sport.modules.health.iview.SpineHealthCheckIndexView;
import com.lorlaro.sport.modules.health.presenter.GetAssessmentTestPresenter;
import com.lorlaro.sport.modules.health.response.AssessmentTestResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.List;

public class AssessmentResultActivity extends StuBaseActivity implements SpineHealthCheckIndexView {
    @BindView(R.id.result_list)
    MyRecycleView result_list;
    @BindView(R.id.tv_xiang_num)
    TextView tv_xiang_num;
    GetAssessmentTestPresenter getAssessmentTestPresenter;
    AssessmentBadResultAdapter adapter;
    @BindView(R.id.tv_assess_agine)
    TextView tv_assess_agine;
    @BindView(R.id.rl_watch_video)
    RelativeLayout rl_watch_video;
    @BindView(R.id.ll_unormal)
    ScrollView ll_unormal;
    @BindView(R.id.ll_normal)
    FrameLayout ll_normal;
    /**
     * result selects the layout in initView, while record_id is only forwarded to the video guide
     * screen.
     */
    int result, record_id;
    List<AssessmentBadResult> assessmentBadResultList;

    @Override
    protected void initData() {
        super.initData();
        // The intent must carry a Bundle under "bundle". A missing "result" or "record_id" key
        // reads as 0, so a missing result makes initView show the normal panel.
        result = getIntent().getBundleExtra("bundle").getInt("result");
        record_id = getIntent().getBundleExtra("bundle").getInt("record_id");
        // This is an unchecked cast of the serialized "disease_info" list, which may be null;
        // initView and the video guide screen both check for null before using it.
        assessmentBadResultList = (List<AssessmentBadResult>) getIntent().getBundleExtra("bundle").getSerializable("disease_info");
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_assessment_result);
    }

    @Override
    public void initPresenter() {
        getAssessmentTestPresenter = new GetAssessmentTestPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        String tip = "以上评估及建议不涉及任何医疗手段及目的，仅通过运动、作息等非医疗方式来达到改善目的。。";
        SpannableString goodStr = new SpannableString(tip);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.image_chgongxin);
        ImageSpan imageSpan;
        imageSpan = new ImageSpan(this, DisplayUtil.imageScale(bitmap, DisplayUtil.dp2px(this, 62), DisplayUtil.dp2px(this, 18)), ImageSpan.ALIGN_BOTTOM);
        // The span covers only the last character, so the second of the two trailing full stops is
        // drawn as the bitmap, scaled to 62 by 18 dp and aligned to the line bottom.
        goodStr.setSpan(imageSpan, goodStr.length() - 1, goodStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_assess_agine.setText(goodStr);
        // Any nonzero result takes the abnormal branch, not just 1.
        if (result == 0) {
            ll_normal.setVisibility(View.VISIBLE);
            ll_unormal.setVisibility(View.GONE);
            rl_watch_video.setVisibility(View.GONE);
        } else {
            ll_normal.setVisibility(View.GONE);
            ll_unormal.setVisibility(View.VISIBLE);
            rl_watch_video.setVisibility(View.VISIBLE);
            adapter = new AssessmentBadResultAdapter(this);
            // The adapter and layout manager are created only in this branch, so in the normal
            // branch adapter stays null.
            result_list.setLayoutManager(new NoScroolLinearManager(this));
            result_list.setAdapter(adapter);
            if (assessmentBadResultList != null) {
                // With a list of three problems the count label reads "3项". With a null list the
                // label keeps its layout text and the list stays empty.
                tv_xiang_num.setText(String.valueOf(assessmentBadResultList.size()) + "项");
                adapter.addAll(assessmentBadResultList);
            }
        }
    }

    @OnClick({R.id.tv_assess_agine, R.id.rl_watch_video,R.id.tv_start_assess_again})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_assess_agine:
            // Both retake controls share one path, and the progress shown here is hidden by
            // whichever presenter callback fires.
            case R.id.tv_start_assess_again:
                showProgress();
                getAssessmentTestPresenter.spineHealthCheckingIndex();
                break;
            case R.id.rl_watch_video:
                Bundle bundle = new Bundle();
                bundle.putInt("record_id", record_id);
                // The list object received from the intent is forwarded as it is, together with
                // record_id, under the same keys this screen reads.
                bundle.putSerializable("disease_info", (Serializable) assessmentBadResultList);
                toActivity(AssessmentVideoGuideViewPagerActivity.class, bundle);
                break;
        }
    }

    @Override
    public void spineHealthCheckingCallback(AssessmentTestResponse object) {
        hideProgress();
        // A code of 0 counts as success: the question list goes out under "data" and the checking
        // description under "liucheng". Any other code shows the server message instead.
        if (object.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) object.getData().getQuestions());
            bundle.putString("liucheng", object.getData().getChecking_desc());
            toActivity(AssessmentJizhuViewPageActivity.class,
                    bundle);
        } else {
            showErrorToast(object.msg);
        }
    }

    @Override
    public void spineHealthCheckingError() {
        hideProgress();
        showToast(R.string.net_error);
    }

    @Subscribe
    public void subRefreshStartAssessmentEvent(RefreshStartAssessmentEvent refreshStartAssessmentEvent) {
        finish();
    }
}
