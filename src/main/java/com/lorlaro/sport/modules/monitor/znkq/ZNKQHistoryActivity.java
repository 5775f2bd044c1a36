/*
 * Lists a device's past ZNKQ check records one page at a time and opens the report screen for a
 * tapped record. Refresh loads page 1 and replaces the list, while load-more asks for the page
 * after the last one that loaded. Both go through getStudentSelfCheckMouthList, whose callback
 * updates page, the adapter's footer and the empty or error state. The device id read from the
 * launch intent is sent with every page request and passed on to the report.
 */
package com.lorlaro.sport.modules.monitor.znkq;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.bean.ZNKQHistoryListBean;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.monitor.znkq.adapter.ZNKQHistoryAdapter;
import com.lorlaro.sport.modules.znkq.ZNKQReportActivity;

public class ZNKQHistoryActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


  @BindView(R.id.recyclerView)
  EasyRecyclerView recyclerView;
  @BindView(R.id.tv_refresh)
  TextView tv_refresh;

  ZNKQHistoryAdapter adapter;
  /**
   * Last page that loaded successfully; it starts at 1 and changes only inside the success
   * callback.
   */
  int page = 1;
  /**
   * Sent to the server as the page size and also used as the threshold for spotting the last page.
   */
  int pagesize = 10;
  long device_id = 0;

  @Override
  protected void initContentView() {
    setContentView(R.layout.activity_znkq_history);
  }

  @Override
  protected void initData() {
    super.initData();
    Bundle bundle = getIntent().getBundleExtra("bundle");
    // Expects the launching intent to carry a Bundle under "bundle"; a missing device_id inside it
    // falls back to 0.
    device_id = bundle.getLong("device_id", 0);

    adapter = new ZNKQHistoryAdapter(activity);

  }

  @Override
  protected void initView() {
    mToolbar = (MyToolBar) findViewById(R.id.toolbar);
    mToolbar.setBackgroundColor(Color.TRANSPARENT);
    setSupportActionBar(mToolbar);

    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapterWithProgress(adapter);
    // Registers this activity as the load-more listener with view_more as the footer; view_nomore
    // takes its place once stopMore is called.
    adapter.setMore(R.layout.view_more, ZNKQHistoryActivity.this);
    adapter.setNoMore(R.layout.view_nomore);
    recyclerView.startRefresh();
  }

  @Override
  protected void initEvent() {

    recyclerView.setRefreshListener(this);

    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int pos) {
        // Sends the record id as mouth_id with type 1 and this device id, the same three keys the
        // monitor screen uses when it opens the report after a submit.
        ZNKQHistoryListBean.InfoBean infoBean = adapter.getItem(pos);
        Bundle bundle = new Bundle();
        bundle.putString("mouth_id", infoBean.getId());
        bundle.putInt("type", 1);
        bundle.putLong("device_id", device_id);
        toActivity(ZNKQReportActivity.class, bundle);
      }
    });

    tv_refresh.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // Retry after an error: the progress view comes back and a fresh refresh starts from page
        // 1.
        recyclerView.showProgress();
        recyclerView.startRefresh();
      }
    });
  }

  @Override
  public void initPresenter() {

  }

  @Override
  public void onRefresh() {
    getStudentSelfCheckMouthList(1);
  }

  @Override
  public void onLoadMore() {
    // With page 2 loaded this asks for page 3; page becomes 3 only in onSuccess.
    getStudentSelfCheckMouthList(page + 1);
  }


  public void getStudentSelfCheckMouthList(int pageInt) {

    DeviceHttp.get().getIotMouthMonitorHistory(device_id, pageInt, pagesize, new HttpCallBack<ZNKQHistoryListBean>() {

      @Override
      public void onSuccess(ZNKQHistoryListBean entity) {
        recyclerView.setRefreshing(false);
        // Set before the clear check, so a page-1 result both resets page and drops the old rows
        // before the new ones are added.
        page = pageInt;

        if (page == 1) {
          adapter.clear();
        }

        if (entity.getInfo() != null && entity.getInfo().size() > 0) {
          adapter.addAll(entity.getInfo());
        }
        // A short page ends paging: with pagesize 10, a page of 7 items or a null list stops
        // load-more, while a full page of 10 leaves it on until a later page comes back short or
        // empty.
        if (entity.getInfo() == null || entity.getInfo().size() < pagesize) {
          adapter.stopMore();
        }

        // The empty view appears only when nothing is loaded at all, for example when page 1 comes
        // back empty.
        if (adapter.getCount() <= 0) {
          recyclerView.showEmpty();
        }

      }

      @Override
      public void onFailure(String error) {
        recyclerView.setRefreshing(false);
        // A later page failing leaves page at the last successful value and stops the footer;
        // only a failed page 1 shows the error view.
        if (pageInt != 1) {
          adapter.stopMore();
        } else {
          recyclerView.showError();
        }
      }
    });
  }

}
