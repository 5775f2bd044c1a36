package com.lorlaro.sport.modules.main.widget;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.modules.archive.adapter.AcademicDetailAdapter;
import com.lorlaro.sport.modules.archive.baseview.GetArchivesScoreView;
import com.lorlaro.sport.modules.archive.presenter.GetStudentArchivesScorePresenterImpl;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse;

import java.util.List;

/**
 * 考试成绩查询：当前学期各科成绩与总分（getStudentArchivesScore）
 */
public class TestScoreInquiryActivity extends StuBaseActivity implements GetArchivesScoreView {

    private EasyRecyclerView recyclerView;
    private TextView tv_total;
    private AcademicDetailAdapter adapter;
    private GetStudentArchivesScorePresenterImpl presenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_test_score_inquiry);
    }

    @Override
    public void initPresenter() {
        presenter = new GetStudentArchivesScorePresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView);
        tv_total = findViewById(R.id.tv_total);
        adapter = new AcademicDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        showProgress();
        presenter.getStudentArchivesScore();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void getArchivesCallBack(StudentArchivesScoreResponse response) {
        hideProgress();
        if (response == null || response.code != 0 || response.getData() == null || response.getData().getScore_list() == null) {
            recyclerView.showEmpty();
            return;
        }
        StudentArchivesScoreResponse.DataBean.ScoreListBeanXX scoreList = response.getData().getScore_list();
        // 当前学期：1 上学期，2 下学期
        StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean semester =
                response.getData().getSemester() == 2 ? scoreList.get_$2() : scoreList.get_$1();
        List<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean> list =
                semester == null ? null : semester.getScore_list();
        if (list == null || list.isEmpty()) {
            recyclerView.showEmpty();
            return;
        }
        StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean score = list.get(0);
        tv_total.setText("总分：" + score.getMy_total_score() + "分/" + score.getFull_score() + "分");
        adapter.clear();
        if (score.getDetail() == null || score.getDetail().isEmpty()) {
            recyclerView.showEmpty();
        } else {
            adapter.addAll(score.getDetail());
        }
    }

    @Override
    public void getArchivesCallBackError() {
        hideProgress();
        recyclerView.showEmpty();
    }
}
