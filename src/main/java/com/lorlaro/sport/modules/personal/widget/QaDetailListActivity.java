/*
 * Shows one category's question-and-answer entries as a paged list and opens a tapped entry in a
 * web page screen. The title and category id come from the launching intent. A shared request
 * object carries the category and the current page to the presenter, which answers through
 * getQaDataCallBack or getQaDataError. Refresh resets the page to 1 and load-more advances it, and
 * the callback replaces or extends the adapter's items depending on that page. initView uses the
 * adapter from initData and the request from initPresenter, so both must already have run.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.modules.personal.adapter.QaInfoListAdapter;
import com.lorlaro.sport.modules.personal.beans.QaInfoBean;
import com.lorlaro.sport.modules.personal.presenter.QaDataPresenterImpl;
import com.lorlaro.sport.modules.personal.view.IGetQaDataView;
import com.lorlaro.sport.modules.personal.vo.request.GetQaDataRequest;
import com.lorlaro.sport.modules.personal.vo.response.QaDataResponse;

public class QaDetailListActivity extends BaseActivity implements IGetQaDataView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.recyclerView_qa)
    EasyRecyclerView recyclerView;
    /**
     * Holds the paging state, where page is the page last asked for; refresh, load-more and the
     * error rollback all change it.
     */
    private GetQaDataRequest mRequest;
    private QaDataPresenterImpl mPresenter;
    private QaInfoListAdapter mAdapter;
    private String title;
    private int cat_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        title = bundle.getString("title");
        // getInt yields 0 when cat_id is absent from the bundle.
        cat_id = bundle.getInt("cat_id");
        mAdapter = new QaInfoListAdapter(this);

    }

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The category is set once here; refresh and load-more change only page.
        mRequest.cat_id = cat_id;
        recyclerView.startRefresh();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                QaInfoBean infoBean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", infoBean.title);
                bundle.putString("url", infoBean.url);
                toActivity(QaDetailWebActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_qa_detail_list);
    }


    @Override
    public void initPresenter() {
        mRequest = new GetQaDataRequest();
        mPresenter = new QaDataPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        mRequest.page = 1;
        mPresenter.getQaData(mRequest);
    }

    @Override
    public void onLoadMore() {
        // The page moves forward before the request and getQaDataError steps it back on failure.
        // For example, if page 3 fails, page returns to 2, so the next load-more asks for 3 again.
        mRequest.page = mRequest.page + 1;
        mPresenter.getQaData(mRequest);
    }

    @Override
    public void getQaDataCallBack(QaDataResponse response) {
        if (response.code == 0) {
            // A page-1 answer comes from a refresh, so the old items are cleared and the refresh
            // indicator stopped; later pages only append.
            if (mRequest.page == 1) {
                mAdapter.clear();
                recyclerView.setRefreshing(false);
            }
            if (response.data.list != null && response.data.list.size() > 0) {
                mAdapter.addAll(response.data.list);
            } else {
                mAdapter.stopMore();
            }

            // The empty view appears only when nothing has been collected, such as a first page
            // that came back empty.
            if (mAdapter.getCount() == 0) {
                recyclerView.showEmpty();
            }
        } else {
            // A non-zero code stops the indicator but leaves page unchanged, unlike
            // getQaDataError.
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void getQaDataError() {
        // Page 1 is the floor, so a failed first load is not rolled back to 0.
        if (mRequest.page > 1) {
            mRequest.page = mRequest.page - 1;
        }
        recyclerView.setRefreshing(false);
    }

}
