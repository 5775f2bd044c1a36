/*
 * Shows the baike list screen: a ViewPager with one HealthBaikeFragment per channel and a
 * MagicIndicator title strip bound to it. initData reads the response and optional curBaike from
 * the intent's "bundle" extra and builds the channel list, with an "all" entry at index 0 followed
 * by the response's categories; initView relies on both, so initData must come first. Fragment
 * index i and channel index i name the same category, which keeps the tabs and pages aligned. Page
 * selections are broadcast as BaikeViewPagerChangeEvent so the matching fragment can load, and
 * after 500 ms the pager jumps to curBaike's category if one was passed.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.magicindicator.ViewPagerHelper;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.lorlaro.sport.event.BaikeViewPagerChangeEvent;
import com.lorlaro.sport.modules.main.beans.HomeBaikeBean;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康百科列表
 */

public class HealthBaikeListActivity extends StuBaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    private CommonNavigator commonNavigator;
    private List<HomeBaikeBean> mChannelsList;
    private BaseViewPagerFragmentAdapter mAdapter;
    private GetBaikeResponse response;
    /**
     * Posts the delayed jump to curBaike's page from initView.
     */
    private Handler handler=new Handler();
    private HomeBaikeBean curBaike;

    @Override
    protected void initData() {
        super.initData();
        // The "bundle" extra and its "response" entry are required; curBaike is optional and stays
        // null when the key is absent.
        response= (GetBaikeResponse) getIntent().getBundleExtra("bundle").getSerializable("response");
        if (getIntent().getBundleExtra("bundle").containsKey("curBaike")){
            curBaike= (HomeBaikeBean) getIntent().getBundleExtra("bundle").getSerializable("curBaike");
        }
        mChannelsList= new ArrayList<>();
        // The local "all" entry has no img, so its title uses the mipmap resource instead of a
        // URI.
        mChannelsList.add(new HomeBaikeBean("全部",R.mipmap.image_quanbu_baike));
        mChannelsList.addAll(response.getData().getBaike_cate_list());
    }

    @Override
    protected void initEvent() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event carries the new page index; each fragment compares it with its own
                // position.
                cur_position=position;
                sendEvent(new BaikeViewPagerChangeEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_baike_message);
    }

    int cur_position;
    private void setupViewPager(ViewPager viewPager) {
        mAdapter=new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // Page 0 gets type 3 and position 0, and receives the response so it can show its list
        // without fetching.
        mAdapter.addFragment(HealthBaikeFragment.newInstance(3,0,response));
        int i=1;
        for (HomeBaikeBean baikeBean:response.getData().getBaike_cate_list()){
            // Category pages start at position 1, matching the channel list where index 0 is the
            // "all" entry; each page's type is the category id parsed to an int.
            mAdapter.addFragment(HealthBaikeFragment.newInstance(StringUtils.parseInt(baikeBean.id),i,response));
            i++;
        }
        viewPager.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        setupViewPager(mViewPager);
        initMagicIndicator();
        // Waits 500 ms before moving the pager; with no curBaike or no matching category id it
        // stays on page 0.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (curBaike!=null){
                    int i=1;
                    for (HomeBaikeBean bean:response.getData().getBaike_cate_list()){
                        // i starts at 1 because page 0 is the "all" page, so the second category
                        // in the list opens page 2.
                        if (bean.id.equals(curBaike.id)){
                            mViewPager.setCurrentItem(i);
                            return;
                        }
                        i++;
                    }
                }
            }
        },500);
    }
    @Override
    public void initPresenter() {

    }
    private void initMagicIndicator() {
        commonNavigator=new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        final CommonNavigatorAdapter commonNavigatorAdapter=new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list; after initData it holds one entry per page.
                return mChannelsList==null?0:mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(HealthBaikeListActivity.this);
                commonPagerTitleView.setContentView(R.layout.item_baike_home2);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                final ImageView titleImg = (ImageView) commonPagerTitleView.findViewById(R.id.iv_type);
                // Channels without an image URL fall back to a local resource, which only the
                // "all" entry sets in the shown code.
                if (StringUtils.isEmpty(mChannelsList.get(index).img)){
                    titleImg.setImageResource(mChannelsList.get(index).res);
                }
                else{
                    titleImg.setImageURI(Uri.parse(mChannelsList.get(index).img));
                }

                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.tv_name);
                titleText.setText(mChannelsList.get(index).name);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title is drawn in opaque #333333; other titles use the same
                        // grey with 0x90 alpha, about 56%, and a dimmed icon.
                        titleText.setTextColor(Color.parseColor("#333333"));
                        titleImg.setAlpha(1f);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#90333333"));
                        titleImg.setAlpha(0.8f);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // The leaving title's icon shrinks from 1.1 at leavePercent 0 to 1.0 at 1,
                        // while onEnter grows the new one from 1.0 to 1.1, so the selected tab
                        // ends enlarged.
                        titleImg.setScaleX(1.1f + (-0.1f) * leavePercent);
                        titleImg.setScaleY(1.1f + (-0.1f) * leavePercent);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                            titleImg.setScaleX(1+0.1f * enterPercent);
                            titleImg.setScaleY(1+0.1f * enterPercent);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returns no indicator, so selection shows only through the title colour, alpha
                // and scale changes.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mTablayout.setNavigator(commonNavigator);
        // Binds the strip to the pager so swipes move the titles and title clicks, through
        // setCurrentItem, move the pager.
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }
}
