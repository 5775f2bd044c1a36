/*
 * Shows AI sport projects in a two-column grid filled by one request, with no paging.
 * Pull-to-refresh and the retry text both call getAiProjectItem, and each response replaces the
 * adapter contents. An empty result shows the empty state and a failed request shows the error
 * state. Tapping a card opens the settings screen with that project, and the record row opens the
 * record screen with type 1.
 */
package com.lorlaro.sport.modules.aisport;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.http.SportPersonHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.aisport.adapter.SportPersonProjectAdapter;
import com.lorlaro.sport.modules.main.vo.response.SportPersonProjectResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GridSpacingItemDecoration;

import java.util.List;

public class SportPersonProjectActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    SportPersonProjectAdapter adapter;

    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sport_person_project);


    }

    @Override
    public void initPresenter() {
        adapter = new SportPersonProjectAdapter(activity);
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));
        // The 11 dp gap is converted to pixels for the current screen density and paired with the
        // same span count of 2 as the layout manager.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil.dp2px(activity, 11.0F), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);

        // Starts the first load as soon as the screen is set up.
        recyclerView.startRefresh();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getAiProjectItem();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped item is passed as a Serializable under "SportPersonProjectResponse",
                // so the settings screen must read the same key.
                SportPersonProjectResponse sportPersonProjectResponse = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("SportPersonProjectResponse",sportPersonProjectResponse);
                toActivity(SportPersonSettingActivity.class,bundle);
            }
        });

        ll_record.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                toActivity(SportRecordActivity.class,bundle);
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The refresh indicator is stopped on both success and failure. Clearing before adding keeps
     * repeated refreshes from duplicating items, and a null list is handled the same way as an
     * empty one.
     */
    public void getAiProjectItem() {
        SportPersonHttp.get().getAiProjectItem(new HttpCallBack<List<SportPersonProjectResponse>>() {
            @Override
            public void onSuccess(List<SportPersonProjectResponse> sportPersonProjectResponseList) {
                recyclerView.setRefreshing(false);
                adapter.clear();
                if (sportPersonProjectResponseList != null && sportPersonProjectResponseList.size() > 0) {
                    adapter.addAll(sportPersonProjectResponseList);
                }
                if (sportPersonProjectResponseList == null || sportPersonProjectResponseList.size() <= 0) {
                    adapter.stopMore();
                }
                // Because the adapter was just cleared, its count is zero exactly when the
                // response was null or empty.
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
        getAiProjectItem();
    }
}
