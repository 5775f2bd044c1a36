/*
 * Main health tab: it loads the user's latest health examination through GetHealthPresenter when
 * the view is first built and on every pull-to-refresh. The presenter calls back into
 * getHealthCallBack or getHealthError. A successful response is stored and used to fill the header
 * and split the project list across two list columns. Item taps arrive as Otto
 * HealthProjectItemClickEvent posts and open the more-projects or detail screens. Both the tap
 * handler and the "more project detail" button depend on the stored response.
 */
package com.lorlaro.sport.modules.main.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.event.HealthProjectItemClickEvent;
import com.lorlaro.sport.modules.health.activity.HealthExaminationDetailViewPagerActivity;
import com.lorlaro.sport.modules.health.activity.HealthMoreProjectDetailActivity;
import com.lorlaro.sport.modules.health.activity.HealthViewPagerListActivity;
import com.lorlaro.sport.modules.health.adapter.HealthManAdapter;
import com.lorlaro.sport.modules.health.bean.HealthManProjectBean;
import com.lorlaro.sport.modules.health.iview.GetHealthInfoView;
import com.lorlaro.sport.modules.health.presenter.GetHealthPresenter;
import com.lorlaro.sport.modules.health.request.GetHealthInfoRequest;
import com.lorlaro.sport.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HealthFragment extends StuBaseFragment implements GetHealthInfoView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.tv_semester)
    TextView tv_semester;

    @BindView(R.id.tv_health_examination)
    TextView tv_health_examination;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.list_left)
    MyListView list_left;
    @BindView(R.id.list_right)
    MyListView list_right;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * These list instances are the ones wrapped by the adapters in initData. setViewData clears
     * and refills them in place, so notifyDataSetChanged sees the new items. Swapping in new lists
     * would detach them from the adapters.
     */
    List<HealthManProjectBean> leftProjectList;
    List<HealthManProjectBean> rightProjectList;
    HealthManAdapter leftAdapter;
    HealthManAdapter rightAdapter;

    /**
     * Last successful response; it stays null until setViewData runs, and click handlers read it.
     */
    GetHealthInfoResponse response;

    GetHealthPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initEvent() {
        refresh_layout.setDelegate(this);
        if(scrollView != null) {
            // Refresh is enabled only while the ScrollView is at the top (scrollY 0), so a
            // downward drag scrolls the content rather than starting a refresh.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if(refresh_layout != null) {
                        refresh_layout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        presenter = new GetHealthPresenter(this);
        leftProjectList = new ArrayList<>();
        rightProjectList = new ArrayList<>();

        leftAdapter = new HealthManAdapter(leftProjectList, getContext(), 1);
        rightAdapter = new HealthManAdapter(rightProjectList, getContext(), 1);

    }

    @Override
    public void initView() {
        // The top bar height is 45 dp plus the status bar. At density 3 with a 72 px status bar,
        // that is 135 + 72 = 207 px.
        rl_top.getLayoutParams().height = DisplayUtil.dp2px(getContext(), 45) + DisplayUtil.getStatusHeight(getLifecycleActivity());
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.getRefreshHeaderView().setBackgroundColor(Color.parseColor("#446BEC"));
        refresh_layout.setRefreshViewHolder(refreshViewHolder);
        list_left.setAdapter(leftAdapter);
        list_right.setAdapter(rightAdapter);
        showProgress();
        presenter.getHealthInfo(new GetHealthInfoRequest());
    }

    @OnClick({R.id.iv_fliter, R.id.tv_more_project_detail})
    public void click(View v) {
        switch (v.getId()){
            case R.id.iv_fliter://过滤条件
                toActivity(HealthViewPagerListActivity.class);
                break;
            case R.id.tv_more_project_detail://更多项目
                // Before the first successful load there is no record id to pass, so the tap does
                // nothing.
                if(response == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("record_id", StringUtils.parseInt(response.getData().getRecord().getRecord_id()));
                toActivity(HealthExaminationDetailViewPagerActivity.class, bundle);

                break;
        }
    }

    @Override
    public void getHealthCallBack(GetHealthInfoResponse response) {
        refresh_layout.endRefreshing();
        // Code 0 with non-null data goes to setViewData, which can still show the empty state if
        // the record is null. A non-zero code only shows the server message and leaves the current
        // views unchanged.
        if(response.code == 0) {
            if(response.getData() != null) {
                setViewData(response);
            } else {
                no_data.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
            }
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getHealthError() {
        refresh_layout.endRefreshing();
    }

    /**
     * Fills the header from the record, then distributes projects. Items 0 to 12 alternate between
     * the columns, even indexes going left, which gives left 7 and right 6. If a 14th item exists,
     * it is replaced by a "更多" entry with status 0 appended to the right column, and the loop
     * stops there. Example: 20 projects give left 7 and right 7, the last of which is the more
     * entry.
     */
    public void setViewData(GetHealthInfoResponse response) {
        this.response = response;
        if(response.getData().getRecord() != null) {
            no_data.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            tv_health_examination.setText(response.getData().getRecord().getName());
            tv_semester.setText(response.getData().getRecord().getYear());
            tv_time.setText(response.getData().getRecord().getStart_time() + " - " + response.getData().getRecord().getEnd_time());

            leftProjectList.clear();
            rightProjectList.clear();

            int i = 0;
            for(GetHealthInfoResponse.DataBean.ProjectListBean item : response.getData().getProject_list()) {
                if(i >= 0 && i < 13) {
                    HealthManProjectBean bean = new HealthManProjectBean();
                    bean.project_name = item.getName();
                    bean.project_status = String.valueOf(item.getAnalysis_result());
                    bean.project_id = item.getProject_id();
                    // Left/right is decided by the counter, not by list position, so each column
                    // stays in the original order.
                    if(i % 2 == 0) {
                        leftProjectList.add(bean);
                    } else {
                        rightProjectList.add(bean);
                    }
                    i++;
                } else {//更多
                    HealthManProjectBean bean = new HealthManProjectBean();
                    bean.project_name = "更多";
                    bean.project_status = String.valueOf(0);
                    bean.project_id = item.getProject_id();
                    rightProjectList.add(bean);
                    break;
                }
            }
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        } else {
            no_data.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if(presenter != null) {
            // A refresh sends a new empty request; presenter is null only before initData has run.
            presenter.getHealthInfo(new GetHealthInfoRequest());
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout there is no load-more, so only the
        // pull-to-refresh path is used.
        return false;
    }

    @Subscribe
    public void clickItem(HealthProjectItemClickEvent event) {
        // Only type 1 events are handled, and both adapters are created with type 1.
        if(event.type == 1) {
            // The status string is parsed back to an int. 0 opens the more-projects page with the
            // whole response, 1 is ignored, and 2 opens the detail pager with the record id and
            // project name. Any other value does nothing.
            int status = StringUtils.parseInt(event.healthManProjectBean.project_status);
            switch (status) {
                case 0://更多
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("response", response);
                    toActivity(HealthMoreProjectDetailActivity.class, bundle);
                    break;

                case 1:
                    break;

                case 2://具体项目
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("record_id", StringUtils.parseInt(response.getData().getRecord().getRecord_id()));
                    bundle1.putString("project_name", event.healthManProjectBean.project_name);
                    toActivity(HealthExaminationDetailViewPagerActivity.class, bundle1);
                    break;
            }
        }
    }
}
