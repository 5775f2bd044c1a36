/*
 * Shows the user's sport task records as a paged list fetched through SportHttp. initView sets up
 * the adapter with load-more and no-more footers and starts the refresh indicator. It also empties
 * the AI sport video folder when the local database holds no entry for the current user. initEvent
 * sends pull-to-refresh and the retry text to page 1. Every load, whether refresh, retry or
 * load-more, goes through getStuHomeworkSportTaskRecordList. That method replaces the list for
 * page 1, appends for any later page, and records the page in the shared page field so that
 * onLoadMore can ask for the next one.
 */
package com.lorlaro.sport.modules.aisport.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.retrofit.entity.PageEntity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.AiSportDataEntity;
import com.lorlaro.sport.db.greendao.AiSportDataEntityDao;
import com.lorlaro.sport.http.SportHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.aisport.adapter.SportRecordAdapter;
import com.lorlaro.sport.modules.main.vo.response.SportTaskRecordBean;
import com.lorlaro.sport.utils.FileUtil;

public class SportRecordFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    SportRecordAdapter adapter;
    /**
     * Last page that loaded successfully. It changes only in onSuccess, so after a failed
     * load-more the next onLoadMore asks for the same page again.
     */
    int page = 1;

    public static SportRecordFragment newInstance() {
        return new SportRecordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_record;
    }

    @Override
    public void initView() {
        adapter = new SportRecordAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();

        // Looks up the earliest stored AI sport entry for the current user (ascending Luru_time,
        // limit 1). A null result means the user has no local entries, and only then is the AI
        // sport video folder emptied.
        AiSportDataEntity dbDataEntity = GreenDBUtil.getDaoSession().getAiSportDataEntityDao().queryBuilder()
                .where(AiSportDataEntityDao.Properties.User_id.eq(AppContext.getUserId_2()))
                .orderAsc(AiSportDataEntityDao.Properties.Luru_time)
                .limit(1)
                .unique();
        if (dbDataEntity == null) {
            FileUtil.clearFileWithPath(GJConstant.AI_SPORT_VIDEO);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                getStuHomeworkSportTaskRecordList(1);
            }
        });
    }

    public void getStuHomeworkSportTaskRecordList(final int pageInt) {
        SportHttp.get().getStuHomeworkSportTaskRecordList(pageInt, new HttpCallBack<PageEntity<SportTaskRecordBean>>() {

            @Override
            public void onSuccess(PageEntity<SportTaskRecordBean> entity) {
                recyclerView.setRefreshing(false);
                page = pageInt;
                // Page 1 comes from refresh or the retry text, so the old rows are dropped before
                // the new ones are added; later pages append.
                if (page == 1) {
                    adapter.clear();
                }
                if (entity.getInfo() != null && entity.getInfo().size() > 0) {
                    adapter.addAll(entity.getInfo());
                }

                // Load-more stops when a page brings no list or 10 or fewer items. For example, 10
                // items stop it, while 11 leave it on and the next onLoadMore requests page + 1.
                if (entity.getInfo() == null || entity.getInfo().size() <= 10) {
                    adapter.stopMore();
                }
                // Checked after adding, so the empty view appears only when the list holds nothing
                // at all, not merely when a later page comes back empty.
                if (adapter.getCount() <= 0) {
                    recyclerView.showEmpty();
                }
            }

            @Override
            public void onFailure(String msg) {
                recyclerView.setRefreshing(false);
                // On page 1 the error view is shown; a later page only stops load-more, so the
                // loaded list stays in view.
                if (pageInt != 1) {
                    adapter.stopMore();
                } else {
                    recyclerView.showError();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1.
        getStuHomeworkSportTaskRecordList(1);
    }

    @Override
    public void onLoadMore() {
        getStuHomeworkSportTaskRecordList(page + 1);
    }

}
