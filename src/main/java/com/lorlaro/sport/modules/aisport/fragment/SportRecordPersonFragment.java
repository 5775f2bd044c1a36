/*
 * Shows the student's own AI sport records as a paged list fetched through SportPersonHttp, with a
 * day heading on the first record of each day. initView sets up the adapter and footers, starts
 * the refresh indicator, and empties the AI sport video folder when no local entry exists for the
 * current user. initEvent sends pull-to-refresh and the retry text to page 1. Every load goes
 * through getStuHomeworkSportTaskRecordList. On success it records the page, clears both the list
 * and the date_day marker for page 1, sets the day headings with updateTime, and then appends the
 * records.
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
import com.lorlaro.sport.http.SportPersonHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.aisport.adapter.SportPersonRecordAdapter;
import com.lorlaro.sport.modules.main.vo.response.SportTaskPersonRecordBean;
import com.lorlaro.sport.utils.DateUtil;
import com.lorlaro.sport.utils.FileUtil;

import java.util.List;

public class SportRecordPersonFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    SportPersonRecordAdapter adapter;
    /**
     * Last page that loaded successfully; onLoadMore asks for the page after it.
     */
    int page = 1;
    /**
     * Day of the last record that updateTime has seen. It is kept across pages so that a day
     * running over a page break does not get a second heading.
     */
    String date_day = "";

    public static SportRecordPersonFragment newInstance() {
        return new SportRecordPersonFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_record;
    }

    @Override
    public void initView() {
        adapter = new SportPersonRecordAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();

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
        SportPersonHttp.get().getStudentAiRecordList( pageInt, new HttpCallBack<PageEntity<SportTaskPersonRecordBean>>() {

            @Override
            public void onSuccess(PageEntity<SportTaskPersonRecordBean> entity) {
                recyclerView.setRefreshing(false);
                page = pageInt;
                if (page == 1) {
                    // Reset along with the list so that the first record of a fresh page 1 always
                    // gets a heading.
                    date_day = "";
                    adapter.clear();
                }
                if (entity.getList() != null && entity.getList().size() > 0) {
                    // Headings are set before the records are added, so the rows are bound with
                    // their date_day already filled in.
                    updateTime(entity.getList());
                    adapter.addAll(entity.getList());
                }

                // The cut-off here is 20: a page with no list or with 20 or fewer items ends
                // load-more, while 21 items keep it on.
                if (entity.getList() == null || entity.getList().size() <= 20) {
                    adapter.stopMore();
                }
                // The empty view shows only when no rows remain after this response.
                if (adapter.getCount() <= 0) {
                    recyclerView.showEmpty();
                }
            }

            @Override
            public void onFailure(String msg) {
                recyclerView.setRefreshing(false);
                // A failed later page only stops load-more and keeps the loaded rows; a failed
                // page 1 shows the error view.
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
        getStuHomeworkSportTaskRecordList(page + 1);
    }

    /**
     * Walks the records in list order and gives only the first record of each day a date_day; a
     * record on the same day as the one before it gets an empty string. For example, four records
     * on days A, A, A, B get A, empty, empty, B, and date_day is left at B for the next page.
     */
    public void updateTime(List<SportTaskPersonRecordBean> info) {
        for (SportTaskPersonRecordBean sportTaskPersonRecordBean : info) {
            String newTime = DateUtil.extractDateFromDatetime(sportTaskPersonRecordBean.getCreate_time());
            if (newTime.equals(date_day)) {
                sportTaskPersonRecordBean.setDate_day("");
            } else {
                date_day = newTime;
                sportTaskPersonRecordBean.setDate_day(newTime);
            }
        }
    }
}
