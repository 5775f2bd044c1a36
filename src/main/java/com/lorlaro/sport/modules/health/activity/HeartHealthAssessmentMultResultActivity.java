/*
 * Shows the result of a multi-part questionnaire: each child part becomes a point on a radar
 * chart, and the selected part's title, text and factor list fill the page. Result data, record_id
 * and an optional smart_id come from the intent's "bundle" extra in initData, which relies on
 * initPresenter having already created getMusicWenRequest. Tapping a radar point re-renders the
 * page for that part. The restart button loads questionnaire info and opens
 * StartHeartHealthActivity, and the heart plan button loads songs and opens
 * AssessmentHeartMusicViewPagerActivity.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.RadarModel;
import com.lorlaro.sport.common.views.RadarView;
import com.lorlaro.sport.modules.health.adapter.HeartHealthMultYinziAdapter;
import com.lorlaro.sport.modules.health.bean.HHMultiResultBean;
import com.lorlaro.sport.modules.health.bean.HealthMultYinziBean;
import com.lorlaro.sport.modules.health.iview.GetMusicWenView;
import com.lorlaro.sport.modules.health.presenter.GetMusicWenPresenter;
import com.lorlaro.sport.modules.health.request.GetMusicWenRequest;
import com.lorlaro.sport.modules.health.response.GetMusicWenResponse;
import com.lorlaro.sport.modules.main.presenter.HeartHealthPresenter;
import com.lorlaro.sport.modules.main.view.IGetStudentHeartHealthView;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthRequest;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;
import com.lorlaro.sport.modules.main.vo.response.GetWenjuanResultResponse;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评测问卷结果页面
 */

public class HeartHealthAssessmentMultResultActivity extends StuBaseActivity implements GetMusicWenView, IGetStudentHeartHealthView {
    @BindView(R.id.av_test)
    RadarView av_test;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.etv)
    ExpandableTextView etv;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.yinzi_list)
    MyListView yinzi_list;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.tv_restart)
    TextView tv_restart;
    @BindView(R.id.tv_heart_plan)
    TextView tv_heart_plan;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Both requests are created in initPresenter and reused for every button press.
     */
    GetStudentHeartHealthRequest getStudentHeartHealthRequest;
    GetMusicWenRequest getMusicWenRequest;
    GetMusicWenPresenter getMusicWenPresenter;
    HeartHealthPresenter heartHealthPresenter;

    GetWenjuanResultResponse data;
    List<RadarModel> models;

    /**
     * The list the adapter was built with; refreshView replaces its contents in place.
     */
    List<HealthMultYinziBean> multYinziBeanList;
    HeartHealthMultYinziAdapter adapter;
    int record_id;
    int smart_id;

    @Override
    protected void initData() {
        super.initData();
        data = (GetWenjuanResultResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        record_id = getIntent().getBundleExtra("bundle").getInt("record_id");
        // smart_id stays 0 when the bundle lacks it, which leaves the restart button visible
        // unless record_id is positive.
        if (getIntent().getBundleExtra("bundle").containsKey("smart_id")) {
            smart_id = getIntent().getBundleExtra("bundle").getInt("smart_id");
        }
        getMusicWenRequest.record_id = String.valueOf(record_id);
        // The result's student_record_id is stored now so the heart plan request and the following
        // screen can use it.
        getMusicWenRequest.student_record_id = data.getData().getStudent_record_id();

        multYinziBeanList = new ArrayList<>();
        adapter = new HeartHealthMultYinziAdapter(multYinziBeanList, this);
    }

    @Override
    protected void initEvent() {
        av_test.setRadarClickListener(new RadarView.RadarClickListener() {
            @Override
            public void radarClick(RadarModel bean) {
                // Each model's index was set to its part's position while building models, so it
                // maps straight back into wenjuan_child.
                refreshView(data.getData().getWenjuan_child().get(bean.getIndex()));
            }
        });

        tv_restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // Restart looks the questionnaire up by wenjuan_id rather than by record.
                getStudentHeartHealthRequest.wenjuan_id = StringUtils.parseInt(data.getData().getWenjuan_id());
                heartHealthPresenter.getStudentWenInfo(getStudentHeartHealthRequest);
            }
        });

        tv_heart_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                getMusicWenPresenter.getStudentWenResultSongs(getMusicWenRequest);
            }
        });

        etv.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                iv_down.setVisibility(View.GONE);
                // Once expanded, the text view is disabled, so it cannot be shrunk again and the
                // arrow stays hidden.
                etv.setEnabled(false);
                etv.setClickable(false);
            }

            @Override
            public void onShrink(ExpandableTextView view) {
                iv_down.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_heart_assessment_mult_result);

    }

    @Override
    public void initPresenter() {
        heartHealthPresenter = new HeartHealthPresenter(this);
        getStudentHeartHealthRequest = new GetStudentHeartHealthRequest();
        getMusicWenPresenter = new GetMusicWenPresenter(this);
        getMusicWenRequest = new GetMusicWenRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        // Restart is hidden whenever a positive smart_id or record_id was passed.
        if (smart_id > 0) {
            tv_restart.setVisibility(View.GONE);
        }
        if (record_id > 0) {
            tv_restart.setVisibility(View.GONE);
        }
        if (data.getData().getIs_qr_plan() == 0) {
            tv_heart_plan.setVisibility(View.GONE);
        }
        // With a record_id and no plan, both buttons are already hidden, so the bar itself is
        // removed.
        if (record_id > 0 && data.getData().getIs_qr_plan() == 0) {
            ll_bottom.setVisibility(View.GONE);
        }
        yinzi_list.setAdapter(adapter);


        if (data.getData().getWenjuan_child() != null && data.getData().getWenjuan_child().size() > 0) {


            models = new ArrayList<>();

            int index = 0;
            int now_index = -1;
            for (HHMultiResultBean resultBean : data.getData().getWenjuan_child()) {
                // Each part's score becomes a ratio for the chart: a total of zero or less is
                // treated as 100 and the score is capped at the total, so score 60 of total 50
                // gives 1.0 and score 30 with total 0 gives 0.3.
                float max = StringUtils.parseFloat(resultBean.total_score);
                float now = StringUtils.parseFloat(resultBean.score);
                if (max <= 0) {
                    max = 100;
                }
                if (now > max) {
                    now = max;
                }
                RadarModel radarModel = new RadarModel(resultBean.title, (now / max));
                radarModel.setStatus(StringUtils.parseInt(resultBean.status));
                radarModel.setIndex(index);
                radarModel.setId(resultBean.id);
                models.add(radarModel);



                // The first part whose status parses to non-zero is selected at start; if none
                // does, the first part is.
                if (now_index == -1) {
                    if (StringUtils.parseInt(resultBean.status) != 0) {
                        now_index = index;
                    }
                }
                index++;
            }


            if (now_index < 0) {
                now_index = 0;
            }

            models.get(now_index).setIs_select(true);
            av_test.setCur_seleced_bean(models.get(now_index));
            av_test.setLayer_count(4);
            av_test.setData(models, this);
            refreshView(data.getData().getWenjuan_child().get(now_index));
        }
    }


    public void refreshView(HHMultiResultBean resultBean) {
        tv_title.setText(resultBean.getTitle());
        tv_info.setText(resultBean.getInfo());


        multYinziBeanList.clear();
        // Because the adapter holds this same list, refilling it and notifying is enough to show
        // the new factors.
        multYinziBeanList.addAll(resultBean.getYinzi_list());
        adapter.notifyDataSetChanged();
    }


    // 获取心空计划音频
    @Override
    public void getMusicWenSuccsee(GetMusicWenResponse response) {
        hideProgress();
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", response);
            // The record id and student record id are passed on together with the songs response.
            bundle.putInt("record_id", record_id);
            bundle.putString("student_record_id", getMusicWenRequest.student_record_id);
            toActivity(AssessmentHeartMusicViewPagerActivity.class, bundle);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getMusicWenError() {
        // A failure only ends the progress indicator; no message is shown.
        hideProgress();
    }


    @Override
    public void getHStudentHeartHealthCallback(GetStudentHeartHealthResponse response) {
        hideProgress();

        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", response);
            // The whole response is handed on as a Serializable extra, as in HeartFilesActivity.
            toActivity(StartHeartHealthActivity.class, bundle);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getHStudentHeartHealthError() {
        hideProgress();
        showToast(getString(R.string.net_error));
    }
}
