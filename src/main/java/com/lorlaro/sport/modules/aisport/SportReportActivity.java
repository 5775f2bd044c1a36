/*
 * Shows the report for one sport record. The record_id comes from the intent, and the report is
 * fetched through SportHttp, which also switches between loading, error and header panels.
 * initView hides the header, and initPresenter wires the list adapter and fires the first request.
 * The refresh button repeats that request. On success the header gets the task name, submit date
 * and average completion, and the project list is replaced. On failure the error panel shows the
 * message.
 */
package com.lorlaro.sport.modules.aisport;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.http.SportHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.aisport.adapter.SportReportProjectAdapter;
import com.lorlaro.sport.modules.main.vo.response.SportTaskReportBean;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SportReportActivity extends BaseActivity {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_submit_date)
    TextView tv_submit_date;
    @BindView(R.id.tv_avg_complete)
    TextView tv_avg_complete;
    @BindView(R.id.ll_laoding)
    LinearLayout ll_laoding;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_error)
    TextView tv_error;

    /**
     * Read once in initPresenter and reused by every refresh; null if the intent has no
     * "record_id" extra.
     */
    String record_id;
    /**
     * Empty list handed to the adapter at start; later results arrive through adapter.setList, not
     * through this list.
     */
    private List<SportTaskReportBean.ProjectInfoBean> project_info = new ArrayList<>();
    SportReportProjectAdapter adapter;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sport_report);
    }


    @Override
    public void initPresenter() {
        record_id = getIntent().getStringExtra("record_id");

        adapter = new SportReportProjectAdapter(project_info, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Sent only after the adapter is attached, so the success callback always has an adapter
        // to fill.
        initRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        // The toolbar is made transparent before it becomes the action bar.
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);

        // The header stays hidden until the first successful response; a later failure does not
        // hide it again.
        ll_head.setVisibility(View.GONE);
    }


    @Override
    protected void initEvent() {

        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Reruns the same request, which first brings back the loading panel and hides the
                // error panel.
                initRequest();
            }
        });

    }

    public void initRequest() {
        // Each request begins from the loading state, clearing any error left by a previous
        // failure.
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);

        SportHttp.get().getStuHomeworkSportReport(record_id, new HttpCallBack<SportTaskReportBean>() {

            @Override
            public void onSuccess(SportTaskReportBean bean) {
                ll_laoding.setVisibility(View.GONE);
                ll_head.setVisibility(View.VISIBLE);

                tv_task_name.setText(bean.getTask_name());
                tv_submit_date.setText("提交日期：" + bean.getSubmit_date());
                // The average completion is passed through Float.valueOf and then formatted by
                // StringUtils.getAvg.
                tv_avg_complete.setText(StringUtils.getAvg(Float.valueOf(bean.getAvg_complete())));
                adapter.setList(bean.getProject_info());
            }

            @Override
            public void onFailure(String message) {
                // Only the loading and error panels change, so data from an earlier success stays
                // visible behind the error.
                ll_laoding.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                tv_error.setText(message);
            }
        });

    }

}
