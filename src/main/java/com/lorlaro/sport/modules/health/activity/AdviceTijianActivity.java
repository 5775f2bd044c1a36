/*
 * Shows a paged list of advice entries for the student whose id arrives in the "bundle" extra, and
 * lets the user filter them by time span. Every request goes through AdviceRequest to the
 * presenter, which answers with getStudentAdviceCallback or getStudentAdviceError. The page and
 * isRefresh fields are set before each request and decide whether the adapter is cleared and how
 * the page counter rolls back on failure. A 15-second timeout runnable is posted only after a
 * time-filter change and is cancelled by any response, error or destroy. initView attaches the
 * adapter built in initData, so it relies on initData having run first.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.SelectPopupWindow1;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.adapter.StudentAdviceAdapter;
import com.lorlaro.sport.modules.main.presenter.GetStudentAdvicePresenterImpl;
import com.lorlaro.sport.modules.main.view.GetStudentAdviceView;
import com.lorlaro.sport.modules.main.vo.request.GetStudentAdviceRequest;
import com.lorlaro.sport.modules.main.vo.response.StudentAdviceResponse;

//体检建议页面
public class AdviceTijianActivity extends StuBaseActivity implements GetStudentAdviceView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private StudentAdviceAdapter adapter;//建议adapter
    private GetStudentAdvicePresenterImpl getStudentAdvicePresenter; //获取建议数据
    @BindView(R.id.main)
    CoordinatorLayout parent;
    private SelectPopupWindow1 selectStagePopupWindow; //选择时间窗口
    @BindView(R.id.iv_tjjianyi_time)
    ImageView iv_tjjianyi_time;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private int student_id;
    /**
     * The array index is the timeType value sent to the server. For example, index 2, "最近三个月",
     * becomes timeType "2", which matches the mapping on timeType below.
     */
    private String[] timeDatas = new String[]{"全部", "最近一个月", "最近三个月", "最近半年"};
    /**
     * Remembers the last wheel choice so that reopening the popup starts on it.
     */
    private int selectedStageIndexForTime = 0;
    private String timeType = "0"; //时间段(0-全部 1-最近一月 2-最近三月 3-最近半年)
    /**
     * The 1-based number of the last requested page. onLoadMore raises it before requesting, and
     * getStudentAdviceError lowers it again when a load-more fails.
     */
    private int page = 1;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Holds only the timeout runnable, so clearing all its callbacks cancels every pending timeout
     * at once.
     */
    private Handler timeoutHandler = new Handler();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_advice_tijian);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new StudentAdviceAdapter(AdviceTijianActivity.this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initPresenter() {
        // A missing "bundle" extra throws NullPointerException here. A missing key yields
        // student_id 0, because Bundle.getInt defaults to 0.
        student_id = getIntent().getBundleExtra("bundle").getInt("student_id");
        Log.d(TAG, "initPresenter: "+student_id);
        if (getStudentAdvicePresenter == null) {
            getStudentAdvicePresenter = new GetStudentAdvicePresenterImpl(this);
        }
        // The first load uses timeType "0", the whole span. isRefresh is still false, but the
        // adapter is empty anyway. No timeout is posted on this path, so only a callback or an
        // error hides the progress dialog.
        AdviceRequest(timeType,student_id,"1");
        showProgress("请稍等");
    }

    private void AdviceRequest(String timeType, int student_id, String mpage) {
        GetStudentAdviceRequest getStudentAdviceRequest = new GetStudentAdviceRequest(timeType,student_id,
                mpage);
        getStudentAdvicePresenter.getStudentAdviceData(getStudentAdviceRequest);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // Passing this as the listener makes reaching the footer call onLoadMore.
        adapter.setMore(R.layout.view_more, this);//加载时显示视图
        adapter.setNoMore(R.layout.view_nomore);//加载完成显示视图
        // A pull-down gesture calls onRefresh.
        recyclerView.setRefreshListener(this);//下拉刷新
    }

    @OnClick({R.id.iv_tjjianyi_time})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_tjjianyi_time:
                showSelectTime();
                break;

        }
    }

    private void showSelectTime() {
        // A fresh popup is built on every tap, preset to the last chosen index.
        selectStagePopupWindow = new SelectPopupWindow1(this);
        selectStagePopupWindow.addWheelView("", timeDatas, selectedStageIndexForTime);
        selectStagePopupWindow.setType("选择时间");
        selectStagePopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectStagePopupWindow.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
                // The value is read under the same "" key that addWheelView used, and it is the
                // chosen index. For example, picking "最近半年" gives 3, so timeType becomes "3".
                selectedStageIndexForTime = (int) selectStagePopupWindow.getValues().get("");
                showProgress("请稍等");
                timeType = String.valueOf(selectedStageIndexForTime);
                // Resetting page to 1 and setting isRefresh makes the callback clear the old
                // entries before it adds the first filtered page.
                page = 1;
                isRefresh = true;
                AdviceRequest(timeType,student_id,"1");
                // After 15000 ms without a response, this hides progress and shows a timeout
                // toast. Repeated picks post several runnables, and removeTimeoutCallback clears
                // them all together.
                timeoutHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        showToast("请求超时，请稍后重试");
                    }
                }, 15000);
            }
        });
        selectStagePopupWindow.setOnClickCancel(new SelectPopupWindow1.OnClickCancel() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
            }
        });
    }

    boolean isRefresh = false;

    @Override
    public void onRefresh() {
        // Works like a filter change but shows no progress dialog and posts no timeout. The
        // callback clears the swipe indicator.
        isRefresh = true;
        page = 1;
        AdviceRequest(timeType,student_id, String.valueOf(1));
    }

    @Override
    public void onLoadMore() {
        Log.d(TAG, "onLoadMore: ====");
        isRefresh = false;
        // For example, page 2 becomes 3 and "3" is requested. isRefresh is false, so the results
        // are appended.
        page = page + 1;
        AdviceRequest(timeType,student_id, String.valueOf(page));
    }

    @Override
    public void getStudentAdviceCallback(StudentAdviceResponse studentAdviceResponse) {
        Log.d(TAG, "getStudentAdviceCallback: "+timeType+","+student_id+",papapapge:"+page);
        // The swipe indicator is stopped for every response, whatever its code.
        recyclerView.setRefreshing(false);
        // Only code 0 counts as success. Any other code hides progress and stops the load-more footer.
        if (studentAdviceResponse.code == 0) {
            hideProgress();
            removeTimeoutCallback();
            // Only a refresh or a filter change replaces the list. A load-more appends to it.
            if (isRefresh) {
                adapter.clear();
            }
            AppContext.getInstance().jkjcAdviceNum=0;
            AppContext.getInstance().homeAdviceNum=0;
            Log.d(TAG, "getStudentAdviceCallback: "+studentAdviceResponse.getData().getInfo().size()
                    +","+studentAdviceResponse.getData().getTotal());
            // The list stays visible when this page has entries or the total is non-zero. For
            // example, an empty page 3 with total 25 keeps the list. If both are zero, the no-data
            // view shows, unless the response page is above 1.
            if (studentAdviceResponse.getData().getInfo().size() > 0 || studentAdviceResponse.getData().getTotal()!=0){
                ll_no_data.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else{
                ll_no_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (studentAdviceResponse.getData().getPage()>1){
                    ll_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            // Runs even when info is empty, so a refresh that returns nothing leaves the adapter
            // cleared.
            adapter.addAll(studentAdviceResponse.getData().getInfo());
            adapter.notifyDataSetChanged();
        } else {
            hideProgress();
            removeTimeoutCallback();
            adapter.stopMore();
        }
    }

    @Override
    public void getStudentAdviceError() {
        Log.e(TAG, "StudentAdviceDataError!");
        hideProgress();
        recyclerView.setRefreshing(false);
        adapter.stopMore();
        // Rolling back lets the next scroll retry the same page. For example, a failed request for
        // page 3 sets page to 2, and the next onLoadMore asks for 3 again. A refresh keeps page at
        // 1.
        if (!isRefresh && page > 1) {
            page = page - 1;
        }
        showToast(getString(R.string.net_error));
        removeTimeoutCallback();
    }
    private void removeTimeoutCallback() {
        // The null token removes every pending runnable and message on this handler.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending timeout from toasting after the activity is gone.
        removeTimeoutCallback();
        super.onDestroy();
    }
}
