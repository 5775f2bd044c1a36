/*
 * Shows the user's own health questions as a paged list with pull-to-refresh, load-more and a time
 * filter. The adapter from initData and the request from initPresenter are shared state: initView
 * hands the adapter to the list and starts a refresh, which sends the request through the
 * presenter. The presenter answers on getHealthQuestionListCallBack or getHealthQuestionListError,
 * and both read isRefresh to decide between replacing and appending rows. The filter popup writes
 * the chosen index into the request and reloads, and an Otto event puts newly published questions
 * at the top.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.SelectPopupWindow;
import com.lorlaro.sport.modules.archive.adapter.MyHealthQuestionAdapter;
import com.lorlaro.sport.modules.archive.baseview.HealthQuestionLitView;
import com.lorlaro.sport.modules.archive.event.PublishHQSuccessEvent;
import com.lorlaro.sport.modules.archive.holders.MyHealthQuestionHolder;
import com.lorlaro.sport.modules.archive.presenter.GetHealthQuestionListImpl;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionListRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionListResponse;
import com.lorlaro.sport.modules.archive.widget.HealthQuestionDetailActivity;
import com.squareup.otto.Subscribe;

public class MyHealthQuestionActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, HealthQuestionLitView, MyHealthQuestionHolder.OnItemClick {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private GetHealthQuestionListImpl presenter;
    @Bind(R.id.iv_filter)
    ImageView iv_filter;
    @Bind(R.id.main)
    ViewGroup main;

    private GetHealthQuestionListRequest request;
    MyHealthQuestionAdapter adapter;
    SelectPopupWindow selectPopupWindow;
    /**
     * The selected index, not the label, becomes request.time_type, so reordering these entries
     * changes what is requested.
     */
    String[] date = new String[]{"全部", "最近一个月", "最近三个月","最近半年","最近一年"};
    /**
     * Last chosen filter index, starting at 0 (the first entry); it is passed back to the wheel so
     * the popup reopens on the previous choice.
     */
    int cur_item;
    @Override
    protected void initData() {
        super.initData();

        adapter = new MyHealthQuestionAdapter(this,this);
    }

    @Override
    protected void initEvent() {

        recyclerView.setRefreshListener(this);
        iv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });
    }

    /**
     * 根据时间筛选帖子
     */
    public void showPop() {
        // A new popup is built on each tap; the callbacks read the field, so they act on the
        // newest popup.
        selectPopupWindow = new SelectPopupWindow(this);
        selectPopupWindow.setType("选择时间");
        selectPopupWindow.addWheelView("时间", date, false, cur_item);
        selectPopupWindow.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                selectPopupWindow.dismiss();
                // The key must equal the title given to addWheelView, and the value is the wheel
                // index.
                int gradeIndex = (int) selectPopupWindow.getValues().get("时间");
                cur_item = gradeIndex;
                request.time_type = cur_item;
                // Reloads the list so results come back under the new time_type.
                recyclerView.startRefresh();


            }
        });
        selectPopupWindow.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                selectPopupWindow.dismiss();
            }
        });
        selectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both the OK and the cancel handlers dismiss the popup and so reach this
                // listener, which sets the window back to full opacity.
                setBackgroundAlpha(1);
            }
        });
        selectPopupWindow.showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window, 0 transparent to 1 opaque; the attributes
     * only take effect once written back with setAttributes.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_health_question);
    }

    @Override
    public void initPresenter() {

        presenter = new GetHealthQuestionListImpl(this);
        request = new GetHealthQuestionListRequest();
        // type stays 1 on this screen; only page and time_type change later.
        request.type = 1;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }


    /**
     * Set by onRefresh and onLoadMore before each request and read by both presenter callbacks to
     * choose between replacing and appending rows.
     */
    boolean isRefresh = false;

    @Override
    public void onRefresh() {
        isRefresh = true;
        request.page = 1;
        presenter.getHealthQuestionList(request);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Load-more asks for the next page, e.g. 1 becomes 2; the error handler steps it back if
        // the request fails.
        request.page++;
        presenter.getHealthQuestionList(request);
    }

    @Override
    public void itemClick(int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's rows, and the detail screen receives the row id under the
        // key qa_id.
        bundle.putString("qa_id",adapter.getItem(position).getId());
        toActivity(HealthQuestionDetailActivity.class,bundle);
    }

    @Override
    public void getHealthQuestionListCallBack(GetHealthQuestionListResponse response) {
        recyclerView.setRefreshing(false);
        if (response.code == 0) {

            if (isRefresh) {
                // Only a refresh clears the rows, so its first page replaces the old list while
                // load-more appends.
                adapter.clear();
            }
            // A null data object, a null list and an empty list all count as no results.
            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                adapter.addAll(response.getData().getList());
            } else {
                // No results on load-more means the pages have run out, so the footer switches to
                // the no-more view; on refresh the list is empty and the empty state is shown.
                if (!isRefresh) {
                    adapter.stopMore();
                } else {
                    recyclerView.showEmpty();
                }


            }
        } else {
            // A non-zero code stops the footer and shows the server message, and the current rows
            // are kept.
            adapter.stopMore();
            showErrorToast(response.msg);
        }

    }

    @Override
    public void getHealthQuestionListError() {
        // The spinner is reset and a failed load-more gives back its page and pauses the footer.
        // The list stays as it was.
        recyclerView.setRefreshing(false);
        // E.g. a failed load of page 3 sets page back to 2, so the next load-more asks for 3
        // again; a failed refresh leaves page at 1.
        if (!isRefresh && request.page > 1) {
            request.page--;
            adapter.pauseMore();
        }
    }

    @Subscribe
    public void subPublishHQSuccessEvent(PublishHQSuccessEvent event){
        // Index 0 puts the new question at the top without a reload; request.page is not changed.
        adapter.insert(event.questionBean,0);
    }

}
