/*
 * Lets the user pick a school from a searchable, pull-to-refresh list and save it as their own.
 * The list starts unfiltered. Typing schedules a lookup 500 ms later on a thread pool, and only
 * the latest typed text reaches the school presenter, whose loadSchoolCallback replaces the list.
 * Tapping a school stores it in currSchool and either saves it at once (when the stored school id
 * is "0") or asks for confirmation first. The info presenter's modifyCallback then updates the
 * login info, posts a ModifySchoolEvent, returns the response as the activity result and finishes.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.ModifyInfoConstants;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.event.ModifySchoolEvent;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.personal.adapter.SchoolAdapter;
import com.lorlaro.sport.modules.personal.beans.SchoolBean;
import com.lorlaro.sport.modules.personal.presenter.IModifyInfoPresenter;
import com.lorlaro.sport.modules.personal.presenter.IModifySchoolPresenter;
import com.lorlaro.sport.modules.personal.presenter.ModifyInfoPresenterImpl;
import com.lorlaro.sport.modules.personal.presenter.ModifySchoolPresenterImpl;
import com.lorlaro.sport.modules.personal.view.IModifyInfoView;
import com.lorlaro.sport.modules.personal.view.IModifySchoolView;
import com.lorlaro.sport.modules.personal.vo.request.ModifyInfo;
import com.lorlaro.sport.modules.personal.vo.request.SchoolRequest;
import com.lorlaro.sport.modules.personal.vo.response.ModifyInfoResponse;
import com.lorlaro.sport.modules.personal.vo.response.SchoolResponse;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.SoftInputUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * @function 选择学校
 */
public class ModifySchoolActivity extends StuBaseActivity  implements IModifySchoolView, OnClickOkListener, OnClickCancleListener, IModifyInfoView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private SchoolAdapter adapter;
    /**
     * Assigned only in initPresenter; onCreate, onRefresh and the delayed search tasks all call
     * it.
     */
    private IModifySchoolPresenter iModifySchoolPresenter;
    /**
     * Holds the latest non-empty query; each delayed search task compares its own text with it to
     * decide whether it is still current.
     */
    private String currentSearchTip;
    /**
     * Built on the first tap on a school while one is already bound, then reused for later taps.
     */
    private DialogFragmentWithConfirm dialogFragmentWithConfirm;
    private IModifyInfoPresenter iModifyInfoPresenter;
    /**
     * Holds the last tapped school; onCLickOk sends its id and modifyCallback puts it in the
     * posted event.
     */
    private SchoolBean currSchool;
    private InputMethodManager inputMethodManager;
    /**
     * Runs the delayed search tasks and is shut down in onDestroy.
     */
    private ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(10);

    /**
     * Runs command once after delay milliseconds on scheduledExecutor; the returned future can
     * cancel it.
     */
    public ScheduledFuture<?> schedule(Runnable command, long delay) {
        return scheduledExecutor.schedule(command, delay, TimeUnit.MILLISECONDS);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the unfiltered list; iModifySchoolPresenter is only assigned in initPresenter, so
        // this needs super.onCreate to have called it first.
        iModifySchoolPresenter.loadSchoolByCondition(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow drops searches still waiting out their delay and interrupts any that are
        // running, so no lookup starts after the activity is gone.
        scheduledExecutor.shutdownNow();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        // Tapping the error view retries loading through resumeMore.
        adapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.resumeMore();
            }
        });


        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                currSchool = adapter.getItem(position);
                // A school_id of "0" counts as no school bound yet, so the change is saved at once
                // without the rebinding warning.
                if ("0".equals(mLoginInfo.school_id)) {
                    iModifyInfoPresenter.modify(new ModifyInfo(StringUtils.parseInt(mLoginInfo.uid), ModifyInfoConstants.MODIFY_SCHOOL, String.valueOf(currSchool.id)));
                } else {
                    // The dialog is built lazily once, with this activity as both its OK and its
                    // cancel listener.
                    if (dialogFragmentWithConfirm == null) {
                        dialogFragmentWithConfirm = DialogHelp.newInstance("更改学校后，您的学号、老师、班级将需要重新绑定，是否继续更改？", "确定", "取消", ModifySchoolActivity.this
                                , ModifySchoolActivity.this, TAG);
                    }
                    DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, fragmentManager, TAG);
                }
            }
        });
        search.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true consumes the close event, so the search view keeps its text and
                // stays expanded.
                return true;
            }
        });
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only hides the keyboard, because onQueryTextChange has already
                // scheduled the lookup.
                SoftInputUtil.hideSoftInput(inputMethodManager, ModifySchoolActivity.this);
                search.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text is ignored, so clearing the field neither reloads the full list nor
                // resets currentSearchTip.
                if (newText != null && newText.length() > 0) {
                    currentSearchTip = newText;
                    showSearchTip(newText);
                }
                return true;
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // The adapter is created here and must exist before initView and initEvent use it.
        adapter = new SchoolAdapter(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_modify_school);
    }

    @Override
    public void initPresenter() {
        iModifySchoolPresenter = new ModifySchoolPresenterImpl(this);
        iModifyInfoPresenter = new ModifyInfoPresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        // Shows a progress view until the adapter first receives data.
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimaryLight, R.color.colorAccent);
        adapter.setNoMore(R.layout.view_nomore);
        // Opens with the search field already expanded instead of showing only the search icon.
        search.onActionViewExpanded();

    }

    @Override
    public void onLoadMore() {
        // Load-more only logs; all data comes from full reloads.
        Timber.d("调用onLoadMore了");
    }

    @Override
    public void onRefresh() {
        Timber.i("下拉刷新");
        // Clears at once so stale rows vanish while the unfiltered list reloads; any typed query
        // is not reapplied.
        if (adapter != null)
            adapter.clear();
        iModifySchoolPresenter.loadSchoolByCondition(null);
    }

    @Override
    public void loadSchoolCallback(SchoolResponse schoolResponse) {
        // Each response replaces the whole list rather than appending to it.
        if (adapter != null)
            adapter.clear();
        adapter.addAll(schoolResponse.data);
    }

    /**
     * Debounces typing. For example, typing "ab" quickly schedules tasks for "a" and "ab". When
     * the "a" task fires 500 ms later, currentSearchTip is already "ab", so only the "ab" task
     * searches.
     */
    public void showSearchTip(String stringArrayList) {
        schedule(new SearchTipThread(stringArrayList), 500);
    }

    @Override
    public void modifyCallback(ModifyInfoResponse response) {
        // A result that arrives after logout is ignored.
        if (BaseApplication.isLogOut) {
            return;
        }
        // Any non-zero code leaves the screen open, with no feedback from here.
        if (response.code == 0) {
            Intent resultIntent = new Intent();
            // Copies the new school into the cached login info and saves it before notifying
            // anyone else.
            mLoginInfo.school_id = response.data.school_id;
            mLoginInfo.school_name = response.data.school_name;
            AppContext.getInstance().updateLoginInfo(mLoginInfo);
            sendEvent(new ModifySchoolEvent(currSchool));
            // The whole response data goes back to the caller under "teacher_data", with
            // RESULT_OK.
            resultIntent.putExtra("teacher_data", response.data);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onClickCancle(String tag) {
        dialogFragmentWithConfirm.dismiss();
    }

    @Override
    public void onCLickOk(String tag) {
        // Integer.parseInt throws NumberFormatException if uid is not a decimal integer.
        iModifyInfoPresenter.modify(new ModifyInfo(Integer.parseInt(mLoginInfo.uid), ModifyInfoConstants.MODIFY_SCHOOL, String.valueOf(currSchool.id)));
    }

    // Searches only if the text has not changed during the delay
    class SearchTipThread implements Runnable {
        String newText;

        public SearchTipThread(String newText) {
            this.newText = newText;
        }

        @Override
        public void run() {
            // Runs on a pool thread after the delay. The text is compared by value, so if the user
            // edits away and back to the same text within the delay, this task still searches.
            if (newText != null && newText.equals(currentSearchTip)) {
                iModifySchoolPresenter.loadSchoolByCondition(new SchoolRequest(newText));
            }
        }
    }


}
