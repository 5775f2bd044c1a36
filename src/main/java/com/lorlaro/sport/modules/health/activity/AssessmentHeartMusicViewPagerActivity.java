/*
 * Shows one guide fragment per student factor taken from the serialized GetMusicWenResponse in the
 * "bundle" extra, with a tab strip of factor names above the pager. initData fills mChannelsList
 * from the same factor list that setupViewPager walks, so tab i and page i refer to the same
 * factor. The shown page index lives in cur_viewpager_position and goes out as PlayHHMusicEvent on
 * the start tap and RefreshVideoFragmentEvent on a page change. RefreshStartDayEvent updates the
 * start text only for that index. Leaving through back broadcasts "ACTION_PAUSE" and stops
 * PlayService, and onDestroy resets PlayService.music_list_type to -1.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lorlaro.sport.modules.health.bean.StudentFactorBean;
import com.lorlaro.sport.modules.health.event.PlayHHMusicEvent;
import com.lorlaro.sport.modules.health.event.RefreshStartDayEvent;
import com.lorlaro.sport.modules.health.event.RefreshVideoFragmentEvent;
import com.lorlaro.sport.modules.health.fragment.AssessmentHeartMusicGudieFragment;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.response.GetMusicWenResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.squareup.otto.Subscribe;
import com.zhouwei.blurlibrary.EasyBlur;

import java.util.ArrayList;
import java.util.List;

/**
 * 心智评估 音乐引导页
 */
public class AssessmentHeartMusicViewPagerActivity extends StuBaseActivity {
    @BindView(R.id.tab_layout)
    MagicIndicator tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private BaseViewPagerFragmentAdapter mAdapter;
    /**
     * Tab titles, index-aligned with the pager's fragments.
     */
    private List<String> mChannelsList;
    @BindView(R.id.iv_xunlian_mohu)
    ImageView iv_xunlian_mohu;
    @BindView(R.id.iv_theme)
    ImageView iv_theme;
    @BindView(R.id.iv_back)//返回
            ImageView iv_back;
    /**
     * May be null; every use checks it, so a null response gives zero tabs and zero pages.
     */
    GetMusicWenResponse data;
    int record_id;
    String student_record_id;
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.fl_start)
    TextView fl_start;
    @BindView(R.id.tv_start)
    TextView tv_start;
    /**
     * Starts at 0 to match the first page, and onPageSelected updates it.
     */
    int cur_viewpager_position;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        mChannelsList = new ArrayList<>();
        // A missing "bundle" extra throws NullPointerException here. Missing keys give record_id 0
        // and a null student_record_id.
        record_id = getIntent().getBundleExtra("bundle").getInt("record_id");
        student_record_id = getIntent().getBundleExtra("bundle").getString("student_record_id");
        data = (GetMusicWenResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        if (data != null && data.getData() != null && data.getData().getStudent_factor() != null) {
            for (StudentFactorBean bean : data.getData().getStudent_factor()) {
                mChannelsList.add(bean.getName());
            }
        }
    }

    @Override
    protected void initEvent() {
        fl_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the index of the page currently shown.
                sendEvent(new PlayHHMusicEvent(cur_viewpager_position));
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                cur_viewpager_position = position;
                sendEvent(new RefreshVideoFragmentEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon goes through onBackPressed, so music is paused and the service
                // stopped just as with the hardware back key.
                onBackPressed();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_assessment_heart_music_viewpager);
    }

    @Override
    protected void initView() {
        super.initView();
        //沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and up, the spacer takes the status bar height. Below that it is hidden.
            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            view_status.setVisibility(View.GONE);
        }


        iv_theme.setImageResource(R.mipmap.image_qiri);
        // The same image is decoded again as a Bitmap so that EasyBlur can make a blurred copy,
        // with radius 10 and scale 4, for iv_xunlian_mohu.
        Bitmap map = BitmapFactory.decodeResource(this.getResources(), R.mipmap.image_qiri);
        Bitmap blurBitmap = EasyBlur.with(this)
                .bitmap(map)
                .radius(10)
                .scale(4)
                .policy(EasyBlur.BlurPolicy.FAST_BLUR)
                .blur();
        iv_xunlian_mohu.setImageBitmap(blurBitmap);
        // The pager gets its adapter before initMagicIndicator binds the indicator to it.
        setupViewPager(viewpager);
        initMagicIndicator();
    }

    @Override
    protected void onDestroy() {
        // Cleared on destroy whichever way the activity is left, not only through back.
        PlayService.music_list_type = -1;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        sendBroadcast(new Intent("ACTION_PAUSE"));
        // The pause broadcast is sent before the service is stopped.
        stopService(new Intent(AssessmentHeartMusicViewPagerActivity.this, PlayService.class));
        super.onBackPressed();
    }

    //刷新开始计划天数文字
    @Subscribe
    public void subRefreshStartDayEvent(RefreshStartDayEvent event) {
        // Events from pages other than the one shown are ignored. A start_day of 0 is shown as 1,
        // so 0 gives "开始第1天计划" and 5 gives "开始第5天计划".
        if(event.viewpager_position==cur_viewpager_position){
            if(event.start_day==0){
                event.start_day=1;
            }
            tv_start.setText("开始第"+event.start_day+"天计划");
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        int i = 0;
        if (data != null && data.getData() != null && data.getData().getStudent_factor() != null) {
            for (StudentFactorBean bean : data.getData().getStudent_factor()) {
                // i++ gives each fragment its 0-based page position, in the same order as the
                // titles in mChannelsList.
                mAdapter.addFragment(AssessmentHeartMusicGudieFragment.newInstance(record_id, student_record_id, bean, i++));
            }
        }
        viewPager.setAdapter(mAdapter);
    }

    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        // Sets where the selected tab settles when the strip scrolls: 0.35 of the navigator's
        // width.
        navigator.setScrollPivotX(0.35f);
        navigator.setLeftPadding(DisplayUtil.dp2px(this, 20));
        navigator.setRightPadding(DisplayUtil.dp2px(this, 20));
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Zero factors give an empty tab strip.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab selects the page with the same index, which in turn fires
                        // onPageSelected.
                        viewpager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#7697DA"));
                return indicator;
            }
        });
        tab_layout.setNavigator(navigator);
        // Keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(tab_layout, viewpager);
    }
}
