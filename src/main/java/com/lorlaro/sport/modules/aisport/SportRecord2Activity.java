/*
 * Shows the current user's AI sport task records as a paged list from the server, with pull to
 * refresh, load more, a retry button, and a reload of page 1 when an AiSportAddEvent arrives. The
 * page field holds the last page loaded successfully, so load more asks for the page after it, and
 * a failure leaves it unchanged. On opening, if the local database holds no AI sport data for the
 * current user, the files under the AI sport video directory are cleared.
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
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.retrofit.entity.PageEntity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.AiSportDataEntity;
import com.lorlaro.sport.db.greendao.AiSportDataEntityDao;
import com.lorlaro.sport.event.AiSportAddEvent;
import com.lorlaro.sport.http.SportHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.aisport.adapter.SportRecordAdapter;
import com.lorlaro.sport.modules.main.vo.response.SportTaskRecordBean;
import com.lorlaro.sport.utils.FileUtil;
import com.squareup.otto.Subscribe;

public class SportRecord2Activity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;

    SportRecordAdapter adapter;
    /**
     * Last page loaded successfully; it changes only in onSuccess.
     */
    int page = 1;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sport_record2);
    }

    @Override
    public void initPresenter() {
        adapter = new SportRecordAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);

        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);

        recyclerView.startRefresh();

        // Fetches at most one row, the oldest by Luru_time, for the current user; only whether it
        // is null is used.
        AiSportDataEntity entry = GreenDBUtil.getDaoSession().getAiSportDataEntityDao()
                .queryBuilder()
                .where(AiSportDataEntityDao.Properties.User_id.eq(AppContext.getUserId_2()))
                .orderAsc(AiSportDataEntityDao.Properties.Luru_time)
                .limit(1)
                .unique();
        if (entry == null) {//当前用户没有本地运动数据时
            //清除ai运动视频目录下的文件
            FileUtil.clearFileWithPath(GJConstant.AI_SPORT_VIDEO);
        }
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getStuHomeworkSportTaskRecordList(1);
            }
        });
    }

    /**
     * 获取AI运动的任务记录列表
     *
     * @param pageInt 页码
     */
    public void getStuHomeworkSportTaskRecordList(final int pageInt) {
        SportHttp.get().getStuHomeworkSportTaskRecordList(pageInt, new HttpCallBack<PageEntity<SportTaskRecordBean>>() {
            @Override
            public void onSuccess(PageEntity<SportTaskRecordBean> model) {
                recyclerView.setRefreshing(false);
                // Set from the requested page on success: loading page 3 sets page to 3, so the
                // next load more asks for page 4.
                page = pageInt;
                // Page 1 replaces the list; later pages are appended.
                if (page == 1) {
                    adapter.clear();
                }

                if (model.getInfo() != null && model.getInfo().size() > 0) {
                    adapter.addAll(model.getInfo());
                }

                // Paging stops when the response has no list or ten entries or fewer; a page of 8
                // ends load more, while a page of 12 keeps it on.
                if (model.getInfo() == null || model.getInfo().size() <= 10) {
                    adapter.stopMore();
                }

                if (adapter.getCount() <= 0) {
                    recyclerView.showEmpty();
                }
            }

            @Override
            public void onFailure(String msg) {
                recyclerView.setRefreshing(false);
                // A failed later page only stops the load-more footer and keeps the rows already
                // shown; a failed first page shows the error view.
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
        getStuHomeworkSportTaskRecordList(1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one that loaded, which is set in onSuccess.
        getStuHomeworkSportTaskRecordList(page + 1);
    }

    @Subscribe
    public void subAiSportAddEvent(AiSportAddEvent event) {
        getStuHomeworkSportTaskRecordList(1);
    }

}
