/*
 * Lists the exercise projects of one task record, fetched from the server, and marks the ones that
 * have matching rows in the local database. record_id from the Intent drives the request, the
 * database query and the filter for progress events. Pull to refresh, the retry button and an
 * AiSportAddEvent all call getStuHomeworkSportTaskRecordDetail, which replaces the adapter
 * contents. A progress event updates the matching entries in place without a reload.
 */
package com.lorlaro.sport.modules.aisport;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.AiSportDataEntity;
import com.lorlaro.sport.db.greendao.AiSportDataEntityDao;
import com.lorlaro.sport.event.AiSportAddEvent;
import com.lorlaro.sport.event.AiSportProgressEvent;
import com.lorlaro.sport.http.SportHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.aisport.adapter.SportProjectAdapter;
import com.lorlaro.sport.modules.main.vo.response.SportTaskProjectResponse;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SportProjectActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;

    SportProjectAdapter adapter;
    /**
     * Id of the task record, read from the "record_id" extra; the fetch, the local query and the
     * progress-event filter all use it.
     */
    String record_id;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sport_project);
    }

    @Override
    public void initPresenter() {
        record_id = this.getIntent().getStringExtra("record_id");
        adapter = new SportProjectAdapter(activity, record_id);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);

        // Only a no-more footer is set and onLoadMore is empty, so the whole list comes from one
        // request.
        adapter.setNoMore(R.layout.view_nomore);

        recyclerView.startRefresh();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getStuHomeworkSportTaskRecordDetail(record_id);
            }
        });
    }

    /**
     * 获取任务记录下的运动项目列表
     *
     * @param record_id 任务记录id
     */
    public void getStuHomeworkSportTaskRecordDetail(String record_id) {
        SportHttp.get().getStuHomeworkSportTaskRecordDetail(record_id, new HttpCallBack<List<SportTaskProjectResponse>>() {
            @Override
            public void onSuccess(List<SportTaskProjectResponse> model) {
                // The refresh indicator is stopped first, so it ends on every successful response
                // whatever the content.
                recyclerView.setRefreshing(false);
                // Clearing before adding makes each load replace the list rather than append to
                // it.
                adapter.clear();
                if (model == null) {
                    model = new ArrayList<>();
                }

                // Reads the local AiSportDataEntity rows of the current user for this record; only
                // their project types are used below.
                List<AiSportDataEntity> list = GreenDBUtil.getDaoSession().getAiSportDataEntityDao()
                        .queryBuilder()
                        .where(AiSportDataEntityDao.Properties.User_id.eq(AppContext.getUserId_2()),
                                AiSportDataEntityDao.Properties.Record_id.eq(record_id))
                        .list();

                // Marks every server project whose project_type equals that of any local row with
                // upload state 1; with local rows of types 2 and 5, only the server entries of
                // types 2 and 5 are flagged.
                for (AiSportDataEntity entity : list) {
                    for (SportTaskProjectResponse bean : model) {
                        if (entity.getProject_type() == bean.getProject_type()) {
                            bean.setUploadState(1);
                        }
                    }
                }

                if (model != null && model.size() > 0) {
                    adapter.addAll(model);
                }

                if (model.size() <= 0) {
                    adapter.stopMore();
                }

                // The empty view is shown only when the adapter holds nothing after this load.
                if (adapter.getCount() <= 0) {
                    recyclerView.showEmpty();
                }
            }

            @Override
            public void onFailure(String msg) {
                recyclerView.setRefreshing(false);
                recyclerView.showError();
            }
        });
    }

    @Override
    public void onRefresh() {
        getStuHomeworkSportTaskRecordDetail(record_id);
    }

    @Override
    public void onLoadMore() {

    }

    @Subscribe
    public void subAiSportAddEvent(AiSportAddEvent event) {
        // A newly added sport record reloads the list so the upload flags match the database
        // again.
        getStuHomeworkSportTaskRecordDetail(record_id);
    }

    @Subscribe
    public void subAiSportProgressEvent(AiSportProgressEvent event) {
        // Events for other task records are ignored; the comparison is called on the event's
        // record_id.
        if (event.record_id.equals(record_id)) {//为同一个任务不是多个一起
            for (SportTaskProjectResponse bean : adapter.getAllData()) {
                // Every entry with the event's project type gets state 1 and the new progress; the
                // data is changed directly, so notifyDataSetChanged is needed to redraw.
                if (bean.getProject_type() == event.project_type) {//为同一个项目不是多个一起
                    bean.setUploadState(1);
                    bean.setUploadProgress(event.progress);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
