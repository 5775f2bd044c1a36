/*
 * Fetches the questionnaire categories once, then builds one tab and one HeartHealthListFragment
 * page for each category and opens the category whose id came in the launch bundle. initData reads
 * that id and initPresenter creates the presenter and request, which initView then sends, so
 * initPresenter must run before initView. getGetWenJuanResponse fills the tab titles, sets up the
 * pager and the tab strip, and selects the matching page. The page listener from initEvent passes
 * each newly selected index on as a RefreshHHTypeEvent, and the page at that index uses it to
 * start its first load.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Context;
import android.graphics.Color;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.Bind;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.health.bean.HHCateListBean;
import com.lorlaro.sport.modules.health.event.RefreshHHTypeEvent;
import com.lorlaro.sport.modules.main.presenter.WenjuanListPresenter;
import com.lorlaro.sport.modules.main.view.IWenjuanView;
import com.lorlaro.sport.modules.main.vo.GetWenjuanListRequest;
import com.lorlaro.sport.modules.main.vo.response.GetWenJuanResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import com.lorlaro.sport.common.magicindicator.ColorFlipPagerTitleView;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.magicindicator.ViewPagerHelper;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class HeartHealthTypeViewPagerActivity extends StuBaseActivity implements IWenjuanView{

    @Bind(R.id.tab_layout)
    MagicIndicator mTablayout;
    @Bind(R.id.view_pager)
    ViewPager view_pager;
    /**
     * Tab titles, kept in the same order as cate_list, so tab i names page i.
     */
    private List<String> mChannelsList;
    private CommonNavigator commonNavigator;
    private List<HHCateListBean> cate_list;
    WenjuanListPresenter presenter;
    GetWenjuanListRequest request;
    /**
     * Id of the category to open first; it is compared with each parsed category id.
     */
    int cur_id;
    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a "bundle" extra; without it getBundleExtra returns null
        // and this line fails.
        cur_id = getIntent().getBundleExtra("bundle").getInt("cur_id");
        mChannelsList = new ArrayList<>();
    }

    @Override
    protected void initEvent() {
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for any setCurrentItem call that changes the page, tab taps
                // included; the fragment at this index compares the event's position with its own.
                sendEvent(new RefreshHHTypeEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_heart_health_type_view_pager);
    }

    @Override
    public void initPresenter() {
        presenter = new WenjuanListPresenter(this);
        request = new GetWenjuanListRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        showGifProgress();
        request.cate_id = 1;
        // The categories arrive in getGetWenJuanResponse, which builds the tabs and pages from
        // them.
        presenter.getStudentWenList(request);
    }

    //适配viewpager和准备数据
    private void setupViewPager(ViewPager mViewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        int index = 0;
        boolean can_load;
        for (HHCateListBean bean : cate_list){
            // Reset for each category, so only pages whose id equals cur_id load at once.
            can_load = false;
            if (StringUtils.parseInt(bean.getId()) == cur_id){
                can_load = true;
            }
            // index is the fragment's position in the pager, and it is matched later against
            // RefreshHHTypeEvent.position.
            HeartHealthListFragment fragment = HeartHealthListFragment.newInstance(bean,can_load,index);
            adapter.addFragment(fragment,bean.getName());
            index++;
        }
        mViewPager.setAdapter(adapter);
        // Keeps up to 100 pages on each side of the current one alive, so pages that have loaded
        // keep their rows and their load_ed flag when the user swipes away.
        mViewPager.setOffscreenPageLimit(100);
    }

    //设置table
    int position = 0;
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);

        // Adjust mode is switched on only when there are four titles or fewer.
        if (mChannelsList.size() > 4) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }

        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // Each title is a ColorFlipPagerTitleView drawn in fake bold that switches between
                // the two colours set below, and it sits inside a BadgePagerTitleView.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#96000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selecting the page here also fires onPageSelected, so a tap on a tab
                        // starts that page's first load the same way a swipe does.
                        view_pager.setCurrentItem(index);
                    }
                });


                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 0));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 70));
                indicator.setYOffset(DisplayUtil.dp2px(context, 6));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        };

        commonNavigator.setAdapter(navigatorAdapter);
        mTablayout.setNavigator(commonNavigator);
        // Ties the tab strip to the pager's scroll and selection events, so the indicator follows
        // swipes.
        ViewPagerHelper.bind(mTablayout, view_pager);
    }

    @Override
    public void getGetWenJuanResponse(GetWenJuanResponse response) {
        hideGifProgress();
        if (response != null){
            cate_list = response.getData().getCate_list();
            int index = 0;
            for (HHCateListBean bean : cate_list){
                mChannelsList.add(bean.getName());
                // If several ids match, the last one wins; if none matches, position stays 0 and
                // every page is created with can_load false.
                if (StringUtils.parseInt(bean.getId()) == cur_id){
                    position = index;
                }
                index++;
            }
            // The pages are built before the tab strip, and setCurrentItem runs last, after
            // ViewPagerHelper has bound the strip to the pager.
            setupViewPager(view_pager);
            initMagicIndicator();
            view_pager.setCurrentItem(position);
        }
    }
}
