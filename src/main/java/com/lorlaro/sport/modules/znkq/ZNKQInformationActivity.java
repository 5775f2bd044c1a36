/*
 * Shows a two-column list of articles in category 40, loaded through BaikeHttp, and links to a
 * capture screen, a record list, a full article list and each article's detail page.
 * getArticleByCate fills the list. Its callback either replaces or appends items, depending on the
 * isrefresh flag that onRefresh or onLoadMore sets. Tapping a card's popup trigger remembers that
 * card in curPopBean, and the popup's yes or no answer is sent through BaikeUsefulPresenter for
 * it. initData and initPresenter create the adapter, popup, presenters and requests that initView
 * and the click handlers use, so they must run first.
 */
package com.lorlaro.sport.modules.znkq;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.http.BaikeHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.archive.adapter.ZNKQBaikeAdapter;
import com.lorlaro.sport.modules.archive.baseview.BaikeUsefulView;
import com.lorlaro.sport.modules.archive.presenter.BaikeUsefulPresenter;
import com.lorlaro.sport.modules.archive.presenter.ShowUsagePopLisenter;
import com.lorlaro.sport.modules.archive.vo.BaikeUsefulRequest;
import com.lorlaro.sport.modules.archive.widget.HealthBaikeListActivity;
import com.lorlaro.sport.modules.archive.widget.PopupPublishGrowUp;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;
import com.lorlaro.sport.modules.main.beans.HomeBaikeBean;
import com.lorlaro.sport.modules.main.presenter.GetBaikePresenterImp;
import com.lorlaro.sport.modules.main.view.GetBaikeListView;
import com.lorlaro.sport.modules.main.vo.request.GetBaikeRequest;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.lorlaro.sport.modules.main.widget.BaikeDetailActivity;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GridSpacingItemDecoration;

import java.util.List;

/**
 * 口腔信息
 */
public class ZNKQInformationActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, GetBaikeListView, BaikeUsefulView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Created in initData. initView attaches it to recyclerView and initEvent sets its listeners,
     * so initData must run before both.
     */
    ZNKQBaikeAdapter adapter;
    @BindView(R.id.ll_gather)
    LinearLayout ll_gather;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.tv_head_text2)
    TextView tv_head_text2;
    private PopupPublishGrowUp popupPublishGrowUp;
    private BaikeUsefulPresenter usefulPresenter;
    private BaikeUsefulRequest usefulRequest;
    /**
     * The article whose card last opened the popup. onClickYes and onClickNo read its id, so it
     * only holds a value after showpop has run.
     */
    private BaikeListBean curPopBean;

    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    GetBaikePresenterImp getBaikePresenterImp;
    GetBaikeRequest getBaikeRequest;
    /**
     * Decides in getArticleByCate's success callback whether the adapter is cleared before new
     * items are added: true after onRefresh, false after onLoadMore.
     */
    boolean isrefresh = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_znkq_information);
    }

    @Override
    public void initData() {
        super.initData();
        popupPublishGrowUp = new PopupPublishGrowUp(activity);
        usefulPresenter = new BaikeUsefulPresenter(this);
        usefulRequest = new BaikeUsefulRequest();
        adapter = new ZNKQBaikeAdapter(activity);

    }

    @Override
    public void initView() {
        mToolbar = (MyToolBar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
        // The spacing decoration below is given the same span count of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil.dp2px(this, 2), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.startRefresh();
        tv_head_text2.setText(Html.fromHtml("点击“<strong><font color='#446BEB'>开始采集</font></strong>”拍照取样"));

    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setLisenter(new ShowUsagePopLisenter() {
            @Override
            public void showpop(View v, BaikeListBean response) {
                curPopBean = response;
                int[] location = new int[2];
                v.getLocationInWindow(location);
                // Show the popup above the item when it is too close to the bottom of the screen
                if (location[1] < DisplayUtil.getHeightInPx(activity) - DisplayUtil.dp2px(activity, 80)) {
                    popupPublishGrowUp.showAsDropDown(v);
                } else {
                    // With a 1920 px screen and 3 px per dp, the threshold is 1920 - 240 = 1680
                    // px. A card whose top sits at 1700 px therefore gets its popup moved up by
                    // 249 px (83 dp).
                    popupPublishGrowUp.showAsDropDown(v, 0, -DisplayUtil.dp2px(activity, 83));
                }
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked article is passed three ways: its detail URL, its first category
                // name and the whole bean as a Serializable.
                bundle.putString("url", adapter.getItem(position).detail_url);
                bundle.putString("first_cate_name", adapter.getItem(position).first_cate_name);
                bundle.putSerializable("baike", adapter.getItem(position));
                ZNKQInformationActivity.this.toActivity(BaikeDetailActivity.class, bundle);
            }
        });

        popupPublishGrowUp.setListener(new PopupPublishGrowUp.PopClickListener() {
            @Override
            public void onClickYes() {
                showProgress();
                // usefulRequest is one shared object, so its id and useful_type are overwritten on
                // each answer. onClickYes sends type 1 and onClickNo sends type 2.
                usefulRequest.id = curPopBean.id;
                usefulRequest.useful_type = 1;
                usefulPresenter.baikeUseful(usefulRequest);
            }

            @Override
            public void onClickNo() {
                showProgress();
                usefulRequest.id = curPopBean.id;
                usefulRequest.useful_type = 2;
                usefulPresenter.baikeUseful(usefulRequest);
            }
        });

        ll_gather.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(ZNKQAddActivity.class);

            }
        });
        ll_record.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(ZNKQRecordActivity.class);

            }
        });
        tv_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Needs getBaikePresenterImp and getBaikeRequest from initPresenter. The progress
                // shown here is hidden again in getBaikeListCallBack or getBaikeListError.
                showProgress("请稍等");
                getBaikePresenterImp.getBaikeList(getBaikeRequest);
            }
        });
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                recyclerView.showProgress();
                recyclerView.startRefresh();
            }
        });
    }

    @Override
    public void initPresenter() {
        getBaikePresenterImp = new GetBaikePresenterImp(this);
        getBaikeRequest = new GetBaikeRequest();
        // getArticleByCate and getBaikeListCallBack use the same category id 40, so change all
        // three together.
        getBaikeRequest.is_remen = 1;
        getBaikeRequest.cate_id = 40;

    }

    @Override
    public void onLoadMore() {
        isrefresh = false;
        getArticleByCate();
    }

    @Override
    public void onRefresh() {
        isrefresh = true;
        getArticleByCate();
    }


    /**
     * Refresh and load-more both call this with the same fixed arguments, so isrefresh is the only
     * thing that tells the callback whether to replace or append.
     */
    public void getArticleByCate() {
        BaikeHttp.get().getArticleByCate(40, 6, new HttpCallBack<List<BaikeListBean>>() {
            @Override
            public void onSuccess(List<BaikeListBean> response) {
                recyclerView.setRefreshing(false);
                // The list is cleared only once the reply has arrived, so the old cards stay
                // visible while loading.
                if (isrefresh) adapter.clear();
                // A null or empty reply shows the empty view instead of adding anything.
                if (response != null && response.size()>0) {
                    adapter.addAll(response);
                    recyclerView.canNotRefreshing();
                } else {
                    recyclerView.showEmpty();
                }
            }

            @Override
            public void onFailure(String message) {
                // Besides showing the server message, stops the spinner and swaps the list for the
                // error view.
                showToast(message);
                recyclerView.setRefreshing(false);
                recyclerView.showError(350);
            }
        });
    }

    @Override
    public void baikeUsefulCallBack(BaseResponse response) {
        // Hides the progress shown in onClickYes or onClickNo before confirming the submission.
        hideProgress();
        showRightToast("提交成功");
    }

    @Override
    public void baikeUsefulError() {
        hideProgress();
    }

    @Override
    public void getBaikeListCallBack(GetBaikeResponse response) {
        hideProgress();
        // Only code 0 opens HealthBaikeListActivity. It passes the whole response and a
        // HomeBaikeBean for category 40, whose id is also set to the string "40". Any other code
        // shows the response message.
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", response);
            HomeBaikeBean curBaike = new HomeBaikeBean("口腔", 40);
            curBaike.id = "40";
            bundle.putSerializable("curBaike", curBaike);
            toActivity(HealthBaikeListActivity.class, bundle);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getBaikeListError() {
        // Only hides the progress started by the tv_more click; the user stays on this screen.
        hideProgress();
    }
}
