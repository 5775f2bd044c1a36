/*
 * Shows this term's per-subject scores and a total line: initPresenter builds the presenter with
 * this activity as its view, initView binds the list and label and attaches the adapter, and
 * initData shows progress and requests scores. The presenter answers through getArchivesCallBack
 * or getArchivesCallBackError, both of which hide progress first. The presenter and adapter fields
 * are shared across these steps, so initPresenter and initView must run before initData.
 */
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
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;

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
        // A null response, a non-zero code or a missing data or score_list layer all go straight
        // to the empty view without touching the adapter or the total label.
        if (response == null || response.code != 0 || response.getData() == null || response.getData().getScore_list() == null) {
            recyclerView.showEmpty();
            return;
        }
        StudentArchivesScoreResponse.DataBean.ScoreListBeanXX scoreList = response.getData().getScore_list();
        // score_list 按科目（"1" 音乐，"2" 美术，同成绩档案的两页），每科各学期一行；取当前学期（1 上学期，2 下学期）的一行
        int semester = response.getData().getSemester();
        String[] names = {"音乐", "美术"};
        // names and subjects are parallel arrays: names[i] labels subjects[i], so reordering one
        // without the other mislabels the rows.
        StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean[] subjects = {scoreList.get_$1(), scoreList.get_$2()};
        int total = 0;
        int full = 0;
        // Cleared before filling so a repeated callback replaces the rows instead of appending to
        // them.
        adapter.clear();
        for (int i = 0; i < subjects.length; i++) {
            if (subjects[i] == null || subjects[i].getScore_list() == null) {
                continue;
            }
            for (StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean score : subjects[i].getScore_list()) {
                // Rows of other semesters are skipped; if a subject has several rows for this
                // semester, each becomes its own entry and all are added to the sums.
                if (score.getSemester() != semester) {
                    continue;
                }
                // 一科一行：科目与得分，其下为各项得分
                StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean row =
                        new StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean();
                row.setCat_name(names[i]);
                row.setMy_score(score.getMy_total_score() + "");
                row.setFull_score(score.getFull_score() + "");
                // A null detail becomes an empty list, so every row carries a non-null children
                // list.
                row.setChildren(score.getDetail() == null ? new ArrayList<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean>() : score.getDetail());
                adapter.add(row);
                total += score.getMy_total_score();
                // Example: first subject 85 of 100 and second 90 of 100 this term give total 175
                // and full 200, shown after the term text as 总分：175分/200分.
                full += score.getFull_score();
            }
        }
        // Nothing matched this semester, so the empty view is shown and tv_total keeps whatever
        // text it had.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
            return;
        }
        tv_total.setText(StringUtils.getTermStr(semester) + "总分：" + total + "分/" + full + "分");
    }

    @Override
    public void getArchivesCallBackError() {
        hideProgress();
        recyclerView.showEmpty();
    }
}
