/*
 * Shows a student's archive as a two-page swipeable screen: a growth-record fragment on the first
 * page and a score-detail fragment on the second, both built from values read off the launching
 * intent. A tab strip is bound to the ViewPager, so tapping a title or swiping keeps the two in
 * step. A filter icon is shown only on the first page and asks the label presenter for filter
 * labels. The presenter answers through the IGetLabelView callbacks, and a non-empty result opens
 * FliterRecordActivity with those labels, the student, the school and the time range. The current
 * page index is written on state save and re-applied on restore.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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
import com.lorlaro.sport.modules.archive.baseview.IGetLabelView;
import com.lorlaro.sport.modules.archive.beans.LabelBeanNew;
import com.lorlaro.sport.modules.archive.presenter.GetLabelPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.GrowAllLabelResponse;
import com.lorlaro.sport.modules.archive.vo.GrowLabelRequest;
import com.lorlaro.sport.modules.archive.vo.GrowLabelResponse;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse;
import com.lorlaro.sport.utils.AndroidBug5497Workaround;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AcademicViewPagerActivity extends StuBaseActivity implements IGetLabelView {

    @BindView(R.id.al_main)
    AppBarLayout al_main;

    private static final String POSITION = "position";
    /**
     * Tab titles in page order. Each index must match the order of the fragments added in
     * setupViewPager, because the navigator and the adapter are indexed separately.
     */
    private static final String[] CHANNELS = new String[]{"成长档案", "得分明细"};
    private List<String> mChannelsList = Arrays. asList(CHANNELS);

    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_fliter)
    ImageView iv_fliter;
    private BaseViewPagerFragmentAdapter mAdapter;
    /**
     * Score detail items read from the intent key "data" and handed to the second page's fragment.
     * A missing extra leaves this null.
     */
    ArrayList<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean> detailBeanArrayList;
    String mMytotal;
    String mSemetotal;
    String gradeS;//年级
    int mStype;
    int mGrade;
    String mSTime;//开始时间
    String mETime;//结束时间

    List<List<LabelBeanNew>> mLabelList;//过滤数据
    private GetLabelPresenterImpl mLabelPresenter;
    private int mStudentId;
    private int mSchoolId;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    private String nextType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With fitsSystemWindows off, the outer bar is sized to 45dp plus the status bar height
        // while the toolbar itself stays 45dp. For example, a 24dp status bar gives a 69dp outer
        // bar.
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= 18) {
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        isNeedHide = false;
        detailBeanArrayList = (ArrayList<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean>) getIntent().getSerializableExtra("data");
        mMytotal = getIntent().getStringExtra("mMytotal");
        mSemetotal = getIntent().getStringExtra("mSemetotal");
        gradeS = getIntent().getStringExtra("gradeS");
        // Stype and grade fall back to 0 when the intent lacks them.
        mStype = getIntent().getIntExtra("mStype", 0);
        mGrade = getIntent().getIntExtra("mGrade", 0);
        mSTime = getIntent().getStringExtra("mSTime");
        mETime = getIntent().getStringExtra("mETime");
        // Student and school ids go into the label request and are forwarded to the filter screen.
        mStudentId = StringUtils.parseInt(mLoginInfo.student_id);
        mSchoolId = StringUtils.parseInt(mLoginInfo.school_id);
    }

    @Override
    protected void initView() {
        super.initView();
        mToolbar.setBackgroundResource(0);
        rel_tool_bar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // setupViewPager passes the fields set in initData to the fragments, so it relies on
        // initData having already run.
        setupViewPager(mViewPager);
        initMagicIndicator();

    }

    private void initMagicIndicator() {
        mTablayout.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields no tabs.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }
            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#505050"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is captured per title, so each tap jumps to that title's own
                        // page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 20));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getApplicationContext(), R.color.theme_blue));
                return indicator;
            }
        });
        mTablayout.setNavigator(commonNavigator);
        // Binding forwards page scroll and selection events to the indicator, so the line follows
        // swipes as well as taps.
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }

    @Override
    protected void initEvent() {
        iv_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextType = "fliter";
                showProgress(getResources().getString(R.string.wait_moment));
                // The time range is sent as start and end joined by a hyphen. The answer arrives
                // in getLabelCallBack or getLabelError, and each of them hides the progress dialog
                // shown above.
                mLabelPresenter.getLable(new GrowLabelRequest(mStudentId, mSchoolId, mGrade, mSTime + "-" + mETime));
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Filtering applies only to the first page. ViewPager does not report the initial
                // page here, so at start the icon keeps the visibility set in its layout.
                if (position == 0) {
                    iv_fliter.setVisibility(View.VISIBLE);
                } else {
                    iv_fliter.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_academic_view_pager);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
    }

    @Override
    public void initPresenter() {
        mLabelPresenter = new GetLabelPresenterImpl(this);

    }

    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        mAdapter.addFragment(StudentGrowUpDetailActivity.newInstance(mStype,mGrade,mSTime,mETime), "成长档案");
        mAdapter.addFragment(AcademicRecordsDetailActivity.newInstance(mMytotal,mSemetotal,gradeS,detailBeanArrayList),"得分明细");
        viewPager.setAdapter(mAdapter);
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(2);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the selected page so onRestoreInstanceState can re-select it after recreation.
        outState.putInt(POSITION, mViewPager.getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, which selects the first page.
        mViewPager.setCurrentItem(savedInstanceState.getInt(POSITION));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void getLabelCallBack(GrowLabelResponse response) {
        hideProgress();
        // Code 0 means success. If the data is empty, nothing happens beyond hiding the progress
        // dialog: no navigation and no message.
        if (response.code == 0) {
            if (response.data != null && response.data.size() > 0) {
                mLabelList = response.data;
                gotoNextActivity();
            }
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void gotoNextActivity() {
        Bundle bundle = new Bundle();
        // The cast needs the response list's runtime class to be Serializable; otherwise a
        // ClassCastException is thrown here.
        bundle.putSerializable("data", (Serializable) mLabelList);
        bundle.putInt("stu_id", mStudentId);
        bundle.putInt("sch_id", mSchoolId);
        bundle.putString("sDefaultYear", String.valueOf(mSTime));
        bundle.putString("eDefaultYear", String.valueOf(mETime));
        bundle.putInt("stype", mStype);
        toActivity(FliterRecordActivity.class, bundle);

    }

    /**
     * Left empty: this screen only issues the single-label request through getLable.
     */
    @Override
    public void getAllLabelCallBack(GrowAllLabelResponse response) {

    }

    @Override
    public void getLabelError() {
        // Clears the progress dialog shown by the filter tap before reporting the failure.
        hideProgress();
        Toast.makeText(this, "获取配置失败", Toast.LENGTH_SHORT).show();
    }
}
