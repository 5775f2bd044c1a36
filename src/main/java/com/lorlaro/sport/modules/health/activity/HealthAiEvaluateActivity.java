/*
 * Shows the AI health report for one record. It reads the record id and name from the launching
 * intent, starts an animated illustration and a cycling loading text, and requests the report.
 * While the server answers status 1, it asks again every 3 seconds through a main-looper Handler.
 * Status 2 stops both loops, hides the loading block and renders the Markdown report with Markwon.
 * Polling and the dot animation share mHandler, and each is tracked by its own Runnable field so
 * it can be cancelled, which onDestroy does.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.http.HealthAiHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.health.response.GetStudentHealthAiReportResponse;
import com.hjq.shape.view.ShapeTextView;

import io.noties.markwon.Markwon;

import java.io.IOException;

public class HealthAiEvaluateActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    String record_name;
    int result_id;
    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_loading_layout)
    LinearLayout llLoadingLayout;
    @BindView(R.id.iv_ai_illustration)
    ImageView ivAiIllustration;
    @BindView(R.id.tv_loading_text)
    TextView tvLoadingText;
    @BindView(R.id.tv_view_report)
    ShapeTextView tvViewReport;
    @BindView(R.id.scrollView)
    androidx.core.widget.NestedScrollView scrollView;

    /**
     * The polling and dot runnables both run on this main-looper handler, so they run on the UI
     * thread and can update views directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mPollingRunnable;
    private Runnable mLoadingDotRunnable;
    /**
     * Number of dots in the next loading text; it cycles from 0 to 3.
     */
    private int mCurrentDotCount = 0;

    // 动画插图
    private AnimatedImageDrawable mAiAnimatedDrawable;

    Markwon markwon;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_ai_evaluate);
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {
        markwon = Markwon.create(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent must carry a bundle extra named "bundle": getBundleExtra returns null without
        // it, and this line then throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        result_id = bundle.getInt("record_id");
        record_name = bundle.getString("record_name");
        tvReportName.setText(record_name);

        // 加载AI插图动画
        loadAiIllustrationAnimation();

        // 开始加载动画
        startLoadingDotAnimation();

        // The request takes the id as a string; a missing "record_id" key gives 0.
        getStudentHealthAiReport(result_id + "");
    }

    @Override
    protected void initEvent() {

    }

    protected void updateData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 加载AI插图动画
     * 非动画资源或Android P以下使用Glide显示
     */
    private void loadAiIllustrationAnimation() {
        // Android P及以上使用ImageDecoder解码动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                ImageDecoder.Source source = ImageDecoder.createSource(getResources(), R.drawable.ic_ai_illustration);
                Drawable drawable = ImageDecoder.decodeDrawable(source);
                ivAiIllustration.setImageDrawable(drawable);
                // A still image decodes to a plain Drawable and stays set on the view, but the
                // method then also falls through to the Glide load of the same resource.
                if (drawable instanceof AnimatedImageDrawable) {
                    mAiAnimatedDrawable = (AnimatedImageDrawable) drawable;
                    mAiAnimatedDrawable.setRepeatCount(android.graphics.drawable.AnimatedImageDrawable.REPEAT_INFINITE);
                    mAiAnimatedDrawable.start();
                    // Returning here skips the Glide load, so it cannot replace the animated
                    // drawable.
                    return;
                }
            } catch (IOException e) {
                // 失败则回退到Glide
            }
        }
        // Android P以下或降级方案使用Glide
        Glide.with(this)
                .load(R.drawable.ic_ai_illustration)
                .into(ivAiIllustration);
    }

    /**
     * 获取AI报告 - 带轮询机制
     */
    public void getStudentHealthAiReport(String result_id) {
        HealthAiHttp.get().getStudentHealthAiReport(result_id, new HttpCallBack<GetStudentHealthAiReportResponse>() {
            @Override
            public void onSuccess(GetStudentHealthAiReportResponse response) {
                // A null response schedules no further request, so polling stops while the dots
                // keep running.
                if (response != null) {
                    int status = response.getStatus();
                    String reportMd = response.getReport_md();

                    // A status other than 1 or 2 schedules no new poll and leaves the loading
                    // views as they are.
                    if (status == 1) { //1分析中,2报告完成
                        // 分析中，启动轮询
                        startPolling();
                    } else if (status == 2) {
                        // 报告完成，停止轮询和动画
                        stopPolling();
                        stopLoadingDotAnimation();
                        llLoadingLayout.setVisibility(View.GONE);
                        // 显示报告内容
                        showReportContent(reportMd);
                        String time = response.getTime();
                        tvTime.setText("报告解读：" + time);
                        tvTime.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // No retry is scheduled on failure: the dot loop stops and the error message
                // replaces the loading text.
                stopLoadingDotAnimation();
                tvLoadingText.setText(msg);
            }
        });
    }

    /**
     * 启动轮询
     */
    private void startPolling() {
        // Removing the earlier runnable keeps at most one poll pending, so repeated status-1
        // replies do not stack requests.
        if (mPollingRunnable != null) {
            mHandler.removeCallbacks(mPollingRunnable);
        }
        mPollingRunnable = new Runnable() {
            @Override
            public void run() {
                getStudentHealthAiReport(result_id + "");
            }
        };
        // Each poll is scheduled only after the previous reply. If the report becomes ready after
        // about 7 seconds, requests go out at about 0, 3, 6 and 9 seconds.
        mHandler.postDelayed(mPollingRunnable, 3000);
    }

    /**
     * 停止轮询
     */
    private void stopPolling() {
        if (mPollingRunnable != null) {
            mHandler.removeCallbacks(mPollingRunnable);
            mPollingRunnable = null;
        }
    }

    /**
     * 启动加载文字动画（...循环）
     */
    private void startLoadingDotAnimation() {
        if (mLoadingDotRunnable != null) {
            mHandler.removeCallbacks(mLoadingDotRunnable);
        }
        mCurrentDotCount = 0;
        mLoadingDotRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuilder dots = new StringBuilder();
                for (int i = 0; i < mCurrentDotCount; i++) {
                    dots.append(".");
                }
                tvLoadingText.setText("正在分析中请稍后" + dots.toString());
                // The count runs 0, 1, 2, 3 (no dot up to three dots) and the modulo wraps it back
                // to 0; at one step per 500 ms, a full cycle takes two seconds.
                mCurrentDotCount = (mCurrentDotCount + 1) % 4; // 0, 1, 2, 3 循环
                // The runnable re-posts itself, so the loop runs until stopLoadingDotAnimation
                // removes it.
                mHandler.postDelayed(this, 500);
            }
        };
        mHandler.post(mLoadingDotRunnable);
    }

    /**
     * 停止加载文字动画
     */
    private void stopLoadingDotAnimation() {
        if (mLoadingDotRunnable != null) {
            mHandler.removeCallbacks(mLoadingDotRunnable);
            mLoadingDotRunnable = null;
        }
    }

    /**
     * 显示报告内容
     */
    private void showReportContent(String reportMd) {
        scrollView.setVisibility(View.VISIBLE);
        // Markwon parses the Markdown and sets the rendered result as the text of tvViewReport.
        markwon.setMarkdown(tvViewReport, reportMd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both runnables stops the handler from calling back into the destroyed activity.
        stopPolling();
        stopLoadingDotAnimation();
        if (mAiAnimatedDrawable != null) {
            mAiAnimatedDrawable.stop();
            mAiAnimatedDrawable = null;
        }
    }
}
