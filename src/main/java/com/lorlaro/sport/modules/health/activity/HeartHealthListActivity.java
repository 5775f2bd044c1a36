/*
 * Shows a tabbed screen with one list page per health category. initPresenter creates the
 * presenter and a request with category 0, initData shows a progress animation and asks for the
 * category list, and getGetWenJuanResponse receives the answer. From that answer it prepends an
 * extra first category, builds one HeartHealthList1Fragment per category, builds matching tab
 * titles and an underline indicator, and links the tabs to the pager. Page changes are broadcast
 * as RefreshHHTypeEvent, and a header text opens the assessment screen.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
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

public class HeartHealthListActivity extends StuBaseActivity implements IWenjuanView {

    @BindView(R.id.tv_my_value)
    TextView tvMyValue;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;

    /**
     * Index of the page whose category id equals cur_id, used to pick the first visible page after
     * loading.
     */
    int position;
    private WenjuanListPresenter presenter;
    private GetWenjuanListRequest request;

    private CommonNavigator commonNavigator;
    private List<HHCateListBean> cateListBeanList;
    private List<SimplePagerTitleView> titleViewList;
    /**
     * Category id to open first; as an int field it starts at 0, which matches the prepended first
     * category whose id is "0".
     */
    int cur_id;


    @Override
    protected void initEvent() {
        tvMyValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Asks the assessment screen to open on its page at index 1.
                bundle.putInt("cur_position", 1);
                toActivity(MyAssessmentViewPagerActivity.class, bundle);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}
            @Override
            public void onPageSelected(int i) {
                // Each selected page index is posted as an event, so listeners can tell which
                // category is now showing; index 0 is the prepended first category.
                sendEvent(new RefreshHHTypeEvent(i));
            }
            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showGifProgress();
        // Relies on initPresenter having already created presenter and request; the reply arrives
        // in getGetWenJuanResponse.
        presenter.getStudentWenList(request);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_heart_health_list);
    }

    @Override
    public void initPresenter() {
        presenter = new WenjuanListPresenter(this);
        request = new GetWenjuanListRequest();
        // Category 0 is sent with the list request.
        request.cate_id = 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before any tab titles are built, because getTitleView appends to this list.
        titleViewList = new ArrayList<>();
    }

    private void setupViewPager(ViewPager viewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        for(int i =0;i<cateListBeanList.size();i++){
            // Each fragment gets its category, a flag that is true only for the category matching
            // cur_id, and its page index.
            adapter.addFragment(HeartHealthList1Fragment.newInstance(cateListBeanList.get(i),StringUtils.parseInt(cateListBeanList.get(i).getId()) == cur_id,i));
        }
        viewPager.setAdapter(adapter);
        // A limit of 100 keeps up to 100 pages on each side of the current one alive, so in
        // practice every category page stays in memory once created.
        viewPager.setOffscreenPageLimit(100);
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        // Tabs are spread to fill the width only when there are at most five titles; with six or
        // more, for example five server categories plus the prepended one, the bar keeps natural
        // widths and can scroll.
        if(cateListBeanList.size() > 5){
            commonNavigator.setAdjustMode(false);
        }else {
            commonNavigator.setAdjustMode(true);
        }

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return (cateListBeanList == null ? 0 : cateListBeanList.size());
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge container, and only the inner text view is
                // stored in titleViewList.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(cateListBeanList.get(index).getName());
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#636363"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#446BEB"));
                // Tapping a title switches the page, then clears bold from every stored title and
                // makes only the tapped one bold.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                        for(SimplePagerTitleView view : titleViewList){
                            view.getPaint().setFakeBoldText(false);
                            view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                        // titleViewList.get(index) finds the tapped title only if getTitleView was
                        // called once per index, in index order, so that list position equals tab
                        // index.
                        titleViewList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                // The list grows by one on every getTitleView call, so a rebuilt navigator appends
                // more views rather than replacing the old ones.
                titleViewList.add(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is 30dp wide and 3dp tall with 2dp rounded corners, sits 6dp from
                // its Y anchor, and uses the selected title color; it accelerates when it starts
                // moving and decelerates when it stops.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 30));
                indicator.setYOffset(DisplayUtil.dp2px(context, 6));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#446BEB"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        tabLayout.setNavigator(commonNavigator);
        // Binding after the pager adapter is set keeps the tabs and the pager in step in both
        // directions.
        ViewPagerHelper.bind(tabLayout,viewPager);
    }

    @Override
    public void getGetWenJuanResponse(GetWenJuanResponse result) {
        hideGifProgress();
        // A null reply leaves the screen empty, with the progress animation already hidden.
        if(null != result){
            cateListBeanList = new ArrayList<>();
            cateListBeanList = result.getData().getCate_list();
            HHCateListBean cateListBean = new HHCateListBean();
            // A synthetic category with id "0" and no image is inserted at index 0, shifting each
            // server category one page to the right.
            cateListBean.setName("全部");cateListBean.setId("0");cateListBean.setImg("");
            cateListBeanList.add(0,cateListBean);
            // No break is used, so the last match wins. Example: server ids 4, 7, 9 become 0, 4,
            // 7, 9; with cur_id 7, position is 2.
            for(int i = 0 ;i<cateListBeanList.size();i++){
                if(StringUtils.parseInt(cateListBeanList.get(i).getId()) == cur_id){
                    position = i ;
                }
            }
            // Fragments are created before the indicator, so the navigator count and the pager
            // pages come from the same list.
            setupViewPager(viewPager);
            initMagicIndicator();
            // Selecting a page is done last, once both the adapter and the indicator exist.
            viewPager.setCurrentItem(position);
        }
    }



}
