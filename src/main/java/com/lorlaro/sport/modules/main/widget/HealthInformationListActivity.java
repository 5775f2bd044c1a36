/*
 * Shows a paged, searchable list of health course items and opens a course's content screen when
 * an item is tapped. Pull-to-refresh, a submitted search, an emptied search box and a date-filter
 * event all reset the shared request to page 1 and set isRef, so the list callback clears the
 * adapter before adding rows. Load-more instead advances the page and appends. A tap stores the
 * item in informationBean and asks the presenter for course info, and the info callback reads that
 * stored item to build the next screen's extras. An UploadReadTimeEvent marks the matching listed
 * item as state 2.
 */
package com.lorlaro.sport.modules.main.widget;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.views.SelectDateMonthWindow;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.event.ChangeDateMonthEvent;
import com.lorlaro.sport.event.UploadReadTimeEvent;
import com.lorlaro.sport.modules.main.adapter.HealthInformationListAdapter;
import com.lorlaro.sport.modules.main.beans.HealthInformationBean;
import com.lorlaro.sport.modules.main.presenter.HealthCourseListPresenterImp;
import com.lorlaro.sport.modules.main.view.GetHealthInformationView;
import com.lorlaro.sport.modules.main.vo.request.HealthCourseInfoRequest;
import com.lorlaro.sport.modules.main.vo.request.HealthInformationListRequest;
import com.lorlaro.sport.modules.main.vo.response.HealthCourseInfoResponse;
import com.lorlaro.sport.modules.main.vo.response.HealthInformationListResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own presenter view, refresh listener and load-more listener, so all list loading and
 * paging runs through the callbacks below.
 */
public class HealthInformationListActivity extends StuBaseActivity implements GetHealthInformationView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.main)
    View parent;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.search)
    SearchView mSearchView;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @BindView(R.id.text_fliter)
    ImageView text_fliter;
    HealthInformationListAdapter messageAdapter;
    private HealthCourseListPresenterImp presenterImp;
    private HealthInformationListRequest request;
    private HealthCourseInfoRequest infoRequest;
    private List<HealthInformationBean> healthInformationBeans;
    private InputMethodManager inputMethodManager;
    /**
     * True makes the next list response replace the adapter contents, and false makes it append.
     * It starts true so the first load replaces.
     */
    private boolean isRef = true;
    private SelectDateMonthWindow mDatePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar does not pad itself for the status bar; the container height set below makes
        // that room instead.
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The container becomes 45dp plus the status bar height, while the toolbar itself
            // stays 45dp. For example, at density 2.0 with a 48px status bar this gives 90 + 48 =
            // 138px.
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        healthInformationBeans = new ArrayList<>();
        messageAdapter = new HealthInformationListAdapter(this);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        messageAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showProgress();
                // Stored in a field because getHealthCourseInfoCallback reads it later to fill the
                // extras. A second tap before the reply overwrites it.
                informationBean = messageAdapter.getItem(position);
                // The bean holds ids as strings, so each is parsed to int into the one infoRequest
                // that every tap reuses.
                infoRequest.course_id = StringUtils.parseInt(informationBean.course_id);
                infoRequest.task_id = StringUtils.parseInt(informationBean.task_id);
                infoRequest.record_id = StringUtils.parseInt(informationBean.record_id);
                //友盟行为统计
                CommonUtils.getCountByUmeng(HealthInformationListActivity.this, UMengType.HealthCourseListTouch);
                // The progress shown above is hidden by either getHealthCourseInfoCallback or
                // getHealthCourseInfoError.
                presenterImp.studentHealthTaskCourseInfo(infoRequest);
            }
        });
        text_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFlterPop();
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true consumes the close, so SearchView skips its default clearing and
                // collapsing.
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideSoftInput();
                // A submitted query starts a new search from page 1 and replaces the rows, with
                // the query sent as keywords.
                isRef = true;
                request.page = 1;
                request.keywords = query;
                presenterImp.getCourseHealthList(request);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only emptying the box reloads, which brings back the unfiltered list from page
                // 1. Typed characters do nothing until submit.
                if (StringUtils.isEmpty(newText)) {
                    isRef = true;
                    request.page = 1;
                    request.keywords = "";
                    presenterImp.getCourseHealthList(request);
                }
                // Returning false leaves SearchView to handle the text change itself.
                return false;
            }
        });
    }

    private void hideSoftInput() {
        if (inputMethodManager != null) {
            View view = getCurrentFocus();
            // A window token is needed to hide the keyboard, so nothing happens when no view has
            // focus.
            if (view == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Focus is also dropped from the search box once the keyboard is hidden.
            mSearchView.clearFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the search box from holding focus whenever the screen returns to the foreground.
        mSearchView.clearFocus();
    }

    private void showFlterPop() {
        // A new window is built on every open and given selectIndex1, so it starts on the last
        // period picked.
        mDatePop = new SelectDateMonthWindow(this,selectIndex1);
        mDatePop.type = type;
        mDatePop.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Last index from ChangeDateMonthEvent. It starts at 0 and is passed to each new filter
     * window.
     */
    public int selectIndex1 = 0;
    @Subscribe
    public void dateChangeEvent(ChangeDateMonthEvent event) {
        selectIndex1 = event.dateIndex;
        // The picked index is sent as time_type, then the list refresh is triggered with that
        // filter.
        request.time_type = event.dateIndex;
        recyclerView.startRefresh();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_information_list);
    }

    @Override
    public void initPresenter() {
        presenterImp = new HealthCourseListPresenterImp(this);
        request = new HealthInformationListRequest();
        infoRequest = new HealthCourseInfoRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        try {
            //去掉搜索框的下划线
            Field field = mSearchView.getClass().getDeclaredField("mSearchPlate");
            // The field is private, so access must be forced. If it is missing, the exception is
            // caught and printed, and the default background stays.
            field.setAccessible(true);
            View searchTextView = (View) field.get(mSearchView);
            searchTextView.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置搜索框字体大小
        SearchView.SearchAutoComplete mEdit = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        mEdit.setTextSize(15f);
        // Shows the search box expanded rather than as an icon.
        mSearchView.onActionViewExpanded();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(messageAdapter);
        // Reaching the "more" footer calls onLoadMore on this activity.
        messageAdapter.setMore(R.layout.view_more, this);
        messageAdapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }

    @Override
    public void getHealthCourseListCallback(HealthInformationListResponse response) {
        // The spinner is stopped first, whatever the result code.
        recyclerView.setRefreshing(false);
        // Code 0 is success. Any other code shows the server message and leaves the rows as they
        // are.
        if (response.code == 0) {
            if (isRef) {
                // Clearing happens before the null checks, so a successful refresh with no data
                // leaves an empty list.
                messageAdapter.clear();
            }
            if (response.getData() != null && response.getData().getList() != null) {
                if (isRef) {
                    messageAdapter.addAll(response.getData().getList());
                } else {
                    messageAdapter.addAll(response.getData().getList());
                }
            }
        } else {
            showToast(response.msg);
        }
        // The empty view shows whenever no rows remain, including after a failed first load.
        if (messageAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getHealthCourseListError() {
        // On error only the spinner stops, and the rows stay as they were.
        recyclerView.setRefreshing(false);
    }

    private HealthInformationBean informationBean;

    @Override
    public void getHealthCourseInfoCallback(HealthCourseInfoResponse response) {
        hideProgress();
        // Only code 0 navigates. The bundle carries the tapped item's read time, ids and state,
        // plus the response's data as a Serializable.
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("readTime", StringUtils.parseInt(informationBean.read_time));
            bundle.putInt("course_id", StringUtils.parseInt(informationBean.course_id));
            bundle.putInt("record_id", StringUtils.parseInt(informationBean.record_id));
            bundle.putInt("task_id", StringUtils.parseInt(informationBean.task_id));
            bundle.putInt("status", informationBean.state);
            bundle.putSerializable("data", response.getData().getData());
            toActivity(HealthCourseContentActivity.class, bundle);
        }

    }

    @Override
    public void getHealthCourseInfoError() {
        hideProgress();
    }

    @Override
    public void onRefresh() {
        isRef = true;
        // A refresh always goes back to page 1 with the current keywords and time_type.
        request.page = 1;
        presenterImp.getCourseHealthList(request);
    }

    @Override
    public void onLoadMore() {
        isRef = false;
        // The page is raised before the request, so after a refresh on page 1 the first load-more
        // asks for page 2.
        request.page++;
        presenterImp.getCourseHealthList(request);
    }

    @Subscribe
    public void subUploadReadTime(UploadReadTimeEvent event) {
        if (messageAdapter == null || messageAdapter.getAllData() == null) {
            return;
        }
        // An item matches only when all three ids agree after its string ids are parsed. Only the
        // first match is set to state 2.
        for (HealthInformationBean informationBean : messageAdapter.getAllData()) {
            if (event.course_id == StringUtils.parseInt(informationBean.course_id)
                    && event.record_id == StringUtils.parseInt(informationBean.record_id)
                    && event.task_id == StringUtils.parseInt(informationBean.task_id)) {
                informationBean.state = 2;
                break;
            }
        }
        // The whole list is redrawn even when no item matched.
        messageAdapter.notifyDataSetChanged();
    }
}
