/*
 * Shows the signed-in user's statistics for one health activity type: streak, cumulative count,
 * rank, a weekly grid and a ranking list. The type comes from the "health_type" int in the
 * launching intent's "bundle" extra. initPresenter creates the presenter and request, initData
 * maps the type onto the request's do_type and builds the empty backing lists with their adapters,
 * and initView labels the screen, attaches the adapters and fires the first load. Pull-to-refresh
 * repeats the same request. Both presenter callbacks end the spinner and refresh indicator, and a
 * successful response refills the lists in place.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.OrderFilterImageView;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.modules.health.adapter.WeekEyeDoneAdapter;
import com.lorlaro.sport.modules.health.bean.SportPaiHangBean;
import com.lorlaro.sport.modules.health.iview.HealthPlanDetailView;
import com.lorlaro.sport.modules.health.presenter.HealthPlanDetailPresenter;
import com.lorlaro.sport.modules.health.request.HealthPlanDetailRequest;
import com.lorlaro.sport.modules.health.response.HealthPlanDetailResponse;
import com.lorlaro.sport.modules.health.weight.WeekSportChartBean;
import com.lorlaro.sport.modules.personal.adapter.SportPaiHangAdapter;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class SportEyeDetailActivity extends StuBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,HealthPlanDetailView {
    @BindView(R.id.list_paihang)
    MyListView list_paihang;
    @BindView(R.id.gridview_week)
    MyGridView gridview_week;
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_leiji_day)
    TextView tv_leiji_day;
    @BindView(R.id.tv_leiji_num)
    TextView tv_leiji_num;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_leiji_num2)
    TextView tv_leiji_num2;
    @BindView(R.id.tv_rank2)
    TextView tv_rank2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title5)
    TextView title5;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.iv_order)
    OrderFilterImageView iv_order;

    @BindView(R.id.iv_tag)
    ImageView iv_tag;
    @BindView(R.id.iv_tag2)
    ImageView iv_tag2;

    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.ll_bg_shallow)
    RelativeLayout ll_bg_shallow;
    @BindView(R.id.ll_bg_shallow1)
    RelativeLayout ll_bg_shallow1;
    @BindView(R.id.ll_bg_shallow2)
    RelativeLayout ll_bg_shallow2;

    /**
     * Assigned only in initData and then cleared and refilled in place, so the adapter built on
     * this exact list instance sees every new response.
     */
    List<SportPaiHangBean> sportPaiHangBeanList;

    SportPaiHangAdapter sportPaiHangAdapter;

    /**
     * Backing list for the weekly grid; like the ranking list it is shared with its adapter and
     * never replaced after initData.
     */
    List<WeekSportChartBean> weekDoneBeans;
    WeekEyeDoneAdapter weekEyeDoneAdapter;

    HealthPlanDetailPresenter detailPresenter;
    HealthPlanDetailRequest detailRequest;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed runnable in endRefresh runs on the UI thread.
     */
    Handler handler=new Handler();

    /**
     * 1:eye、2:tooth、3:relax
     */
    int health_type;

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipe_layout.setDelegate(this);
        // pull-to-refresh only while the content is scrolled to the top
        if(scrollView!=null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipe_layout != null) {
                        // getScrollY is 0 only at the very top, so any positive offset disables
                        // the refresh layout and a downward drag scrolls the content instead of
                        // starting a refresh.
                        swipe_layout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent= getIntent();
        // The caller must supply this bundle, since a missing extra makes the next line throw; a
        // missing "health_type" key reads as 0.
        Bundle bundle= intent.getBundleExtra("bundle");
        health_type=bundle.getInt("health_type");
        // detailRequest must already exist from initPresenter or this assignment throws; a type
        // outside 1 to 3 leaves do_type unset.
        if(health_type==1){
            detailRequest.do_type="eye";
        }else if(health_type==2){
            detailRequest.do_type="tooth";
        }else if(health_type==3){
            detailRequest.do_type="relax";
        }

        // Both lists and adapters are created here, empty, because initView attaches the adapters
        // before any data arrives.
        weekDoneBeans=new ArrayList<>();
        weekEyeDoneAdapter=new WeekEyeDoneAdapter(weekDoneBeans,this);


        sportPaiHangBeanList=new ArrayList<>();
        // The ranking adapter also receives health_type, so it is built only after the type has
        // been read above.
        sportPaiHangAdapter=new SportPaiHangAdapter(sportPaiHangBeanList,this,health_type);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sport_eye_detail);
    }

    @Override
    public void initPresenter() {
        detailPresenter=new HealthPlanDetailPresenter(this);
        detailRequest=new HealthPlanDetailRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        // On API 18 and later the spacer is sized to the status bar height; on older versions it
        // is removed instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        }else{
            v_status.setVisibility(View.GONE);
        }
        // Depends on health_type set in initData; any other value leaves the layout's default
        // titles and tag visibility.
        if(health_type==1){
            title.setText("护眼时刻统计");
            title2.setText("累计护眼");
            title3.setText("护眼排名");
            title4.setText("本周护眼记录");
            title5.setText("护眼排名");
            iv_tag.setImageResource(R.mipmap.image_result_eye_tag);
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag2.setVisibility(View.GONE);
        }else if(health_type==2){
            title.setText("护齿时刻统计");
            title2.setText("累计护齿");
            title3.setText("护齿排名");
            title4.setText("本周护齿记录");
            title5.setText("护齿排名");
            iv_tag2.setImageResource(R.mipmap.image_result_teeth_tag);
            iv_tag.setVisibility(View.GONE);
            iv_tag2.setVisibility(View.VISIBLE);
        }else if(health_type==3){
            title.setText("放松时刻统计");
            title2.setText("累计放松");
            title3.setText("放松排名");
            title4.setText("本周放松记录");
            title5.setText("放松排名");
            iv_tag.setImageResource(R.mipmap.image_result_cishu);
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag2.setVisibility(View.GONE);
        }
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        swipe_layout.setRefreshViewHolder(refreshViewHolder);
        // Adapters come from initData, so that method must have run before this point or the views
        // get null adapters.
        list_paihang.setAdapter(sportPaiHangAdapter);
        gridview_week.setAdapter(weekEyeDoneAdapter);
        CommonUtils.load_head(this, AppContext.getInstance().getLoginInfoFromDb().head_img, iv_head);
        tv_name.setText(AppContext.getInstance().getLoginInfoFromDb().name);
        // All three cards get the same shadow styling; only the target layout differs.
        ShadowDrawable.setShadowDrawable(ll_bg_shallow, Color.parseColor("#FFFFFF"), DisplayUtil.dp2px(this, 8),
                Color.parseColor("#50A6A6A6"), DisplayUtil.dp2px(this, 5f), 0, 5);
        ShadowDrawable.setShadowDrawable(ll_bg_shallow1, Color.parseColor("#FFFFFF"), DisplayUtil.dp2px(this, 8),
                Color.parseColor("#50A6A6A6"), DisplayUtil.dp2px(this, 5f), 0, 5);
        ShadowDrawable.setShadowDrawable(ll_bg_shallow2, Color.parseColor("#FFFFFF"), DisplayUtil.dp2px(this, 8),
                Color.parseColor("#50A6A6A6"), DisplayUtil.dp2px(this, 5f), 0, 5);


        // The spinner shown here is hidden by endRefresh, which both the success and the error
        // callback call.
        showProgress();
        detailPresenter.healthPlanProjectIndex(detailRequest);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh resends the same request object, so do_type stays the type chosen in initData.
        detailPresenter.healthPlanProjectIndex(detailRequest);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the list only ever holds what one request
        // returns.
        return false;
    }


    /**
     * The progress spinner hides at once, while the pull-to-refresh indicator is closed 300 ms
     * later on the UI thread.
     */
    private void endRefresh() {
        hideProgress();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the binding fields have already been cleared, the layout is looked up again
                // by id rather than using the field.
                if(swipe_layout!=null){
                    swipe_layout.endRefreshing();
                }else{
                    ((BGARefreshLayout) findViewById(R.id.swipe_layout)).endRefreshing();
                }
            }
        }, 300);
    }

    @Override
    public void healthPlanDetailCallBack(HealthPlanDetailResponse response) {
        endRefresh();
        // Only code 0 updates the screen; any other code shows the server message and keeps the
        // values already displayed.
        if (response.code == 0) {
            ImageLoaderUtils.loadImageWithPlaceholder(this, response.getData().getToday_data().getMedal_img(), iv_order);
            iv_order.setMedal_status(response.getData().getToday_data().getMedalo_status());
            tv_leiji_day.setText(String.valueOf(response.getData().getToday_data().getLianxu()));
            tv_leiji_num.setText(String.valueOf(response.getData().getToday_data().getLeiji_num()));
            tv_rank.setText(String.valueOf(response.getData().getToday_data().getRank()));
            // For rank 3 this shows "第3名"; a rank of 0 hides this label below, while tv_leiji_num2
            // stays visible either way.
            tv_rank2.setText("第" + response.getData().getToday_data().getRank() + "名");
            if(response.getData().getToday_data().getRank()==0){
                tv_rank2.setVisibility(View.GONE);
                tv_leiji_num2.setVisibility(View.VISIBLE);
            }else{
                tv_rank2.setVisibility(View.VISIBLE);
                tv_leiji_num2.setVisibility(View.VISIBLE);
            }
            tv_leiji_num2.setText(String.valueOf(response.getData().getToday_data().getLeiji_num()));
            // The list is emptied before the null check, so a response without bar_list leaves the
            // backing list empty.
            weekDoneBeans.clear();
            if(response.getData().getBar_list()!=null){
                weekDoneBeans.addAll(response.getData().getBar_list());
                weekEyeDoneAdapter.notifyDataSetChanged();
            }

            // Same clear-then-refill pattern as the weekly list, and the adapter is notified only
            // when a rank list arrives.
            sportPaiHangBeanList.clear();
            if(response.getData().getRank_list()!=null){
                sportPaiHangBeanList.addAll(response.getData().getRank_list());
                sportPaiHangAdapter.notifyDataSetChanged();
            }
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void healthPlanDetailError() {
        // On failure only the spinner and refresh indicator are cleared; the data already on
        // screen stays as it was.
        endRefresh();
    }
}
