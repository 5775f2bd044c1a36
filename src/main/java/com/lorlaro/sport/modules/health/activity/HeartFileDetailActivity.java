/*
 * Shows the detail of one assessment record. initPresenter reads record_id, plus an id when
 * record_id is "0", from the intent's "bundle" extra into a request. initData sends that request
 * after showing a progress indicator. initView must already have created both adapters by the time
 * the answer lands in getHeartFilesDetailCallBack. That callback fills the header texts and,
 * depending on mode, shows either the single-group score block or the multi-group chart list. In
 * both modes it turns the factors into HeartFileChartBean rows for the analysis list and builds
 * the closing text in tvEnd.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.health.bean.HeartFileChartBean;
import com.lorlaro.sport.modules.health.bean.HeartFileChartListBean;
import com.lorlaro.sport.modules.health.iview.HeartFileDetailView;
import com.lorlaro.sport.modules.health.presenter.HeartFilesDetailPresenter;
import com.lorlaro.sport.modules.health.request.HeartFilesDetailRequest;
import com.lorlaro.sport.modules.health.response.HeartFilesDetailResponse;
import com.lorlaro.sport.modules.health.util.TimeUtils;
import com.lorlaro.sport.modules.main.adapter.ChartAdapter;
import com.lorlaro.sport.modules.main.adapter.HeartDetailAdapter;
import com.lorlaro.sport.utils.StringFormatUtils;

import java.util.List;

/**
 * 心理档案详情
 */

public class HeartFileDetailActivity extends StuBaseActivity implements HeartFileDetailView {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_test_time)
    TextView tvTestTime;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.ll_single)
    LinearLayout llSingle;
    @BindView(R.id.chart_recycler_view)
    RecyclerView chartRecyclerView;
    @BindView(R.id.analyse_recycler_view)
    RecyclerView analyseRecyclerView;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    /**
     * Feeds the multi-group chart list; it is only given data when mode is "2".
     */
    private ChartAdapter chartAdapter;
    /**
     * Feeds the factor analysis list in both modes with the rows built in the callback.
     */
    private HeartDetailAdapter adapter;

    /**
     * "0" means the record is requested through student_record_id instead, which is taken from the
     * "id" extra.
     */
    private String record_id;
    private HeartFilesDetailPresenter presenter;
    /**
     * Built once in initPresenter and reused by initData, so initPresenter must run before
     * initData.
     */
    private HeartFilesDetailRequest request;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_heart_file_detail);
    }

    @Override
    public void initPresenter() {
        // The intent must carry a "bundle" extra with a non-null "record_id", since equals is
        // called on it below.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        record_id = bundle.getString("record_id");
        presenter = new HeartFilesDetailPresenter(this);
        request = new HeartFilesDetailRequest();
        request.record_id = record_id;
        if (record_id.equals("0")) {
            request.student_record_id = bundle.getString("id");
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Both the success and the error callback hide this progress indicator.
        showProgress("正在加载...");
        presenter.getHeartFilesDetail(request);
    }

    @Override
    protected void initView() {
        super.initView();
        //折线图
        chartRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));//设置为一个线性布局方式
        chartAdapter = new ChartAdapter(this);
        chartRecyclerView.setAdapter(chartAdapter);
        //心理档案详情
        analyseRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));//设置为一个线性布局方式
        adapter = new HeartDetailAdapter(this);
        analyseRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void getHeartFilesDetailCallBack(HeartFilesDetailResponse bean) {
        hideProgress();
        if (bean.code == 0) {
            tvTitle.setText(bean.getData().getName());
            tvTestTime.setText("评测时间：" + bean.getData().getCreate_time());
            // The text is set first, and the row is then hidden when use_time is 0.
            tvUseTime.setText("所用时间：" + TimeUtils.formatUseTime(bean.getData().getUse_time()));
            if (bean.getData().getUse_time() == 0) {
                tvUseTime.setVisibility(View.GONE);
            }
            // Collects rows for either mode and is handed to adapter at the end; a mode other than
            // "1" or "2" leaves it empty.
            HeartFileChartListBean heartFileChartListBean = new HeartFileChartListBean();
            if (bean.getData().getMode().equals("1")) {
                //单组
                llSingle.setVisibility(View.VISIBLE);
                chartRecyclerView.setVisibility(View.GONE);
                // A score of 85 shows as "85分".
                tvScore.setText(bean.getData().getScore() + "分");
                tvResult.setText(bean.getData().getLevel());
                String info = StringFormatUtils.ToDBC(bean.getData().getInfo());
                tvEnd.setText(info);
                // Status 1 gets #333333; any other value gets #FF6B5A.
                if (bean.getData().getStatus() == 1) {
                    tvResult.setTextColor(Color.parseColor("#333333"));
                } else {
                    tvResult.setTextColor(Color.parseColor("#FF6B5A"));
                }

                List<HeartFilesDetailResponse.DataBean.StudentFactorB> student_factor = bean.getData().getStudent_factor();
                if (student_factor != null) {
                    for (int i = 0; i < student_factor.size(); i++) {
                        HeartFileChartBean heartFileChartBean = new HeartFileChartBean();
                        // Single mode never shows a header row; every row carries the record's own
                        // title.
                        heartFileChartBean.setShowHead(false);
                        heartFileChartBean.setTitle(bean.getData().getTitle());
                        heartFileChartBean.setName(student_factor.get(i).getFactor_name());
                        heartFileChartBean.setScore(student_factor.get(i).getFactor_score());
                        heartFileChartBean.setState(student_factor.get(i).getFactor_level());
                        heartFileChartBean.setColor(student_factor.get(i).getFactor_color());
                        heartFileChartBean.setSuggest(student_factor.get(i).getFactor_info());
                        heartFileChartBean.setFactorStatus(student_factor.get(i).getFactor_status());
                        heartFileChartListBean.getHeartFileChartBeanList().add(heartFileChartBean);
                    }
                }
            } else if (bean.getData().getMode().equals("2")){
                //多组
                llSingle.setVisibility(View.GONE);
                chartRecyclerView.setVisibility(View.VISIBLE);
                // The chart list gets the child list as it is, while the loop below derives rows
                // and closing text from the same list.
                chartAdapter.setDataList(bean.getData().getWenjuan_child());
                List<HeartFilesDetailResponse.DataBean.WenjuanChildBean> wenjuan_child = bean.getData().getWenjuan_child();
                if (wenjuan_child != null) {
                    for (HeartFilesDetailResponse.DataBean.WenjuanChildBean wenjuan_child_bean : wenjuan_child) {
                        // Infos are joined line by line: for children with infos "A" and "B",
                        // tvEnd ends up as "A\nB". The joined text is trimmed and passed through
                        // ToDBC again at each step.
                        if (tvEnd.getText().toString().trim().isEmpty()) {
                            String info = StringFormatUtils.ToDBC(wenjuan_child_bean.getInfo());
                            tvEnd.setText(info);
                        } else {
                            String info = StringFormatUtils.ToDBC(tvEnd.getText().toString().trim() + "\n" + wenjuan_child_bean.getInfo());
                            tvEnd.setText(info);
                        }
                        List<HeartFilesDetailResponse.DataBean.WenjuanChildBean.YinziListBean> yinzi_list = wenjuan_child_bean.getYinzi_list();
                        if (yinzi_list != null) {
                            for (int i = 0; i < yinzi_list.size(); i++) {
                                HeartFileChartBean heartFileChartBean = new HeartFileChartBean();
                                // Only the first factor of each child gets a header, titled with
                                // that child's title. Children with 3 and 2 factors give 5 rows,
                                // with headers at positions 0 and 3.
                                if (i == 0) {
                                    heartFileChartBean.setShowHead(true);
                                } else {
                                    heartFileChartBean.setShowHead(false);
                                }
                                    heartFileChartBean.setTitle(wenjuan_child_bean.getTitle());
                                heartFileChartBean.setName(yinzi_list.get(i).getFactor_name());
                                heartFileChartBean.setScore(yinzi_list.get(i).getFactor_score());
                                heartFileChartBean.setState(yinzi_list.get(i).getFactor_level());
                                heartFileChartBean.setColor(yinzi_list.get(i).getFactor_color());
                                heartFileChartBean.setSuggest(yinzi_list.get(i).getFactor_info());
                                heartFileChartBean.setFactorStatus(yinzi_list.get(i).getFactor_status());
                                heartFileChartListBean.getHeartFileChartBeanList().add(heartFileChartBean);

                            }
                        }
                    }
                }
            }
            // Runs for every code-0 response and replaces the analysis rows with the ones just
            // built.
            adapter.setDataList(heartFileChartListBean.getHeartFileChartBeanList());
        } else {
            // A non-zero code shows the server message; the progress indicator was already hidden
            // above.
            this.showToast(bean.msg);
        }
    }

    @Override
    public void getHeartFilesDetailError(String msg) {
        // Hides the progress shown in initData before reporting the failure message.
        hideProgress();
        showErrorToast(msg);
    }
}
