/*
 * Shows the student's shop sign-ups as a paged list with pull-to-refresh and load-more. The shared
 * request object holds the page number: a refresh sets it to 1 and load-more increments it. The
 * presenter answers through getStudentShopSignListCallBack on a response or getStudentShopSignList
 * on failure. The isRefresh flag tells the callback whether to clear the list before adding the
 * new rows. Tapping a row, or the image shown when the response carries a shop, opens
 * ShopDetailActivity with "shop_id" and "shop_type" extras.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.adapter.MySignUpAdapter;
import com.lorlaro.sport.modules.health.iview.StudentShopSignListView;
import com.lorlaro.sport.modules.health.presenter.GetShopSignListPresenter;
import com.lorlaro.sport.modules.health.request.GetShopSignListRequest;
import com.lorlaro.sport.modules.health.response.GetStudentHealthShopSignListResponse;
import com.lorlaro.sport.utils.StringUtils;

/**
 * 我的报名
 */
public class MySignUpActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, StudentShopSignListView {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.iv_yuyuebaoming)
    ImageView iv_yuyuebaoming;

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    GetShopSignListRequest request;
    MySignUpAdapter adapter;
    GetShopSignListPresenter presenter;
    /**
     * Set true by onRefresh and false by onLoadMore. The callback reads it to decide whether old
     * rows are cleared before the new page is appended.
     */
    boolean isRefresh = false;
    /**
     * shop_type and shop_id are copied from the latest successful response with data. They are
     * what the iv_yuyuebaoming click sends, so before any response they are 0.
     */
    private int shop_type;
    private int shop_id;

    @Override
    protected void initData() {
        super.initData();
        // The adapter is built here because initEvent and initView both dereference it.
        adapter = new MySignUpAdapter(this);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both ids come from the row as strings and are parsed to int. The row's sign type
                // is passed under the "shop_type" key.
                int id = StringUtils.parseInt(adapter.getItem(position).getShop_id());
                int shopType = StringUtils.parseInt(adapter.getItem(position).getSign_type());
                Bundle bundle = new Bundle();
                bundle.putInt("shop_id",id);
                bundle.putInt("shop_type",shopType);
                toActivity(ShopDetailActivity.class,bundle);
            }
        });
        iv_yuyuebaoming.setOnClickListener( new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                    Bundle bundle = new Bundle();
                    // These values come from the last response rather than from a row. The image
                    // is only visible when that shop_id is above 0.
                    bundle.putInt("shop_id",shop_id);
                    bundle.putInt("shop_type",shop_type);
                toActivity(ShopDetailActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_sign_up);
    }

    @Override
    public void initPresenter() {
        presenter = new GetShopSignListPresenter(this);
        request = new GetShopSignListRequest();

    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // Registers this activity as the load-more listener. The "more" footer triggers
        // onLoadMore, and the "no more" footer appears after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        // Restarting at page 1 pairs with isRefresh = true. For example, after pages 1 to 3 are
        // loaded, a pull asks for page 1 again and the callback clears the three pages first.
        request.page = 1;
        presenter.studentHealthShopSignList(request);

    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page is advanced before the request is sent, so the callback always receives the
        // page that follows the last one asked for.
        request.page++;
        presenter.studentHealthShopSignList(request);
    }

    @Override
    public void getStudentShopSignListCallBack(GetStudentHealthShopSignListResponse response) {
        // The refresh spinner stops on every response, whether it succeeded or not.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            if (response.getData() != null) {
                shop_id = response.getData().getShop_id();
                shop_type = response.getData().getShop_type();
                // The sign-up image is shown only for a positive shop_id. A 0 or negative id hides
                // it, and so does a missing value that parses to 0.
                if (shop_id>0){
                    iv_yuyuebaoming.setVisibility(View.VISIBLE);
                }else {
                    iv_yuyuebaoming.setVisibility(View.GONE);
                }
            }
            // When data or its list is null, a refresh still empties the list, and stopMore ends
            // paging so no further pages are requested.
            if (response.getData()!=null&&response.getData().getList()!=null) {
                if (isRefresh) {
                    adapter.clear();
                }
                adapter.addAll(response.getData().getList());
            } else {
                if (isRefresh) {
                    adapter.clear();
                }
                adapter.stopMore();
            }
        } else {
            showToast(response.msg);
        }
        // The empty view is checked after every response, including error codes. An error on the
        // first load therefore shows the empty state as well as the toast.
        if (adapter.getCount() <= 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getStudentShopSignList() {
        // The failure callback only stops the spinner. The list and the request's page value stay
        // as they were.
        recyclerView.setRefreshing(false);
    }
}
