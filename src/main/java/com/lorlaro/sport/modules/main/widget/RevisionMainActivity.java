package com.lorlaro.sport.modules.main.widget;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.device.bluetooth.BluetoothBroadcastService;
import com.lorlaro.sport.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.sport.common.net.download.DownloadPresenterImpl;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.greendao.HealthQaQuestionRedEntityDao;
import com.lorlaro.sport.db.greendao.ZoneMsgEntityDao;
import com.lorlaro.sport.event.ReadZoneMessageEvent;
import com.lorlaro.sport.event.ReceiveZoneMessageEvent;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanEvent;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanNoticeEvent;
import com.lorlaro.sport.modules.archive.event.PauseVideoEvent;
import com.lorlaro.sport.modules.archive.widget.GrowUpViewPagerFragment;
import com.lorlaro.sport.modules.archive.widget.HealthPlanViewPagerFragment;
import com.lorlaro.sport.modules.archive.event.HideHealthQaRedEvent;
import com.lorlaro.sport.modules.archive.event.ShowHealthQaRedEvent;
import com.lorlaro.sport.modules.main.beans.SplashAdBean;
import com.lorlaro.sport.modules.main.presenter.GetSplashAdPresenterImpl;
import com.lorlaro.sport.modules.main.view.IGetSplashAdView;
import com.lorlaro.sport.modules.main.vo.request.GetSplashAdRequest;
import com.lorlaro.sport.modules.main.vo.response.GetSplashAdResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ValueUtils;
import com.squareup.otto.Subscribe;

import java.io.File;

/**
 * 主界面：首页 / 社区 / 健康 / 我的 四个标签。标签序号与 PauseVideoEvent.position 一致：
 * 0 首页，1 社区，2 健康，3 我的。
 */
public class RevisionMainActivity extends StuBaseActivity implements IGetSplashAdView {

    public static final int TAB_HOME = 0;
    public static final int TAB_COMMUNICATION = 1;
    public static final int TAB_HEALTH = 2;
    public static final int TAB_PERSONAL = 3;

    @BindView(R.id.tab_bottom)
    LinearLayout tab_bottom;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_my)
    TextView tv_my;
    @BindView(R.id.tv_communication)
    TextView tv_communication;
    @BindView(R.id.text_red_my)
    TextView text_red_my;
    @BindView(R.id.text_red_person)
    TextView text_red_person;
    @BindView(R.id.tv_health)
    TextView tv_health;
    @BindView(R.id.tv_home_red_dot)
    TextView tv_home_red_dot;
    @BindView(R.id.sdv_home)
    ImageView sdv_home;
    @BindView(R.id.sdv_personal)
    ImageView sdv_personal;
    @BindView(R.id.sdv_health)
    ImageView sdv_health;
    @BindView(R.id.sdv_communication)
    ImageView sdv_communication;

    private final Fragment[] fragments = new Fragment[4];
    private int curTab = -1;
    private GetSplashAdPresenterImpl splashAdPresenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_revision_main);
    }

    @Override
    public void initPresenter() {
        splashAdPresenter = new GetSplashAdPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        BluetoothBroadcastService.get().init(this);
        splashAdPresenter.getSplashAdsData(new GetSplashAdRequest());
    }

    @Override
    protected void initView() {
        super.initView();
        tv_home_red_dot.setVisibility(View.GONE);
        selectTab(TAB_HOME);
        dealIntent(getIntent());
        refreshZoneRedDot();
        refreshPersonRedDot();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dealIntent(intent);
    }

    /**
     * 推送 1004（do_type=health_plan）打开健康标签的健康计划页
     */
    private void dealIntent(Intent intent) {
        if (intent != null && "health_plan".equals(intent.getStringExtra("do_type"))) {
            sendEvent(new GoToHealthPlanEvent());
        }
    }

    public void click(View view) {
        int id = view.getId();
        if (id == R.id.ll_home) {
            selectTab(TAB_HOME);
        } else if (id == R.id.ll_communication) {
            selectTab(TAB_COMMUNICATION);
        } else if (id == R.id.ll_health) {
            selectTab(TAB_HEALTH);
        } else if (id == R.id.ll_personal) {
            selectTab(TAB_PERSONAL);
        }
    }

    public int getCurTab() {
        return curTab;
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_COMMUNICATION:
                return new GrowUpViewPagerFragment();
            case TAB_HEALTH:
                return new HealthPlanViewPagerFragment();
            case TAB_PERSONAL:
                return new PersonalFragment();
            default:
                return new HomeRevisionFragment();
        }
    }

    private void selectTab(int tab) {
        if (tab == curTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (curTab >= 0 && fragments[curTab] != null) {
            ft.hide(fragments[curTab]);
        }
        if (fragments[tab] == null) {
            fragments[tab] = createFragment(tab);
            ft.add(R.id.fl_content, fragments[tab], "tab" + tab);
        } else {
            ft.show(fragments[tab]);
        }
        ft.commitAllowingStateLoss();
        curTab = tab;
        setTabState(tab);
        sendEvent(new PauseVideoEvent(tab));
    }

    private void setTabState(int tab) {
        TextView[] labels = {tv_home, tv_communication, tv_health, tv_my};
        ImageView[] icons = {sdv_home, sdv_communication, sdv_health, sdv_personal};
        for (int i = 0; i < labels.length; i++) {
            labels[i].setTextColor(Color.parseColor(i == tab ? "#1FB5A4" : "#909399"));
            labels[i].setSelected(i == tab);
            icons[i].setSelected(i == tab);
        }
    }

    /**
     * page: 0 健康监测，1 健康计划，2 健康习惯
     */
    private void toHealthPage(int page) {
        if (fragments[TAB_HEALTH] == null) {
            HealthPlanViewPagerFragment fragment = new HealthPlanViewPagerFragment();
            fragment.cur_position = page;
            fragments[TAB_HEALTH] = fragment;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fl_content, fragment, "tab" + TAB_HEALTH).hide(fragment).commitAllowingStateLoss();
        }
        selectTab(TAB_HEALTH);
    }

    @Subscribe
    public void subGoToHealthPlanEvent(GoToHealthPlanEvent event) {
        toHealthPage(1);
    }

    @Subscribe
    public void subGoToHealthPlanNoticeEvent(GoToHealthPlanNoticeEvent event) {
        toHealthPage(2);
    }

    @Subscribe
    public void subReceiveZoneMessageEvent(ReceiveZoneMessageEvent event) {
        refreshZoneRedDot();
    }

    @Subscribe
    public void subReadZoneMessageEvent(ReadZoneMessageEvent event) {
        refreshZoneRedDot();
    }

    @Subscribe
    public void subShowHealthQaRedEvent(ShowHealthQaRedEvent event) {
        refreshPersonRedDot();
    }

    @Subscribe
    public void subHideHealthQaRedEvent(HideHealthQaRedEvent event) {
        refreshPersonRedDot();
    }

    /**
     * 社区标签：未读的成长录消息条数
     */
    private void refreshZoneRedDot() {
        if (mLoginInfo == null || GreenDBUtil.getDaoSession() == null) {
            text_red_my.setVisibility(View.GONE);
            return;
        }
        long count = GreenDBUtil.getDaoSession().getZoneMsgEntityDao().queryBuilder()
                .where(ZoneMsgEntityDao.Properties.Uid.eq(mLoginInfo.uid), ZoneMsgEntityDao.Properties.IsRead.eq(false),
                        ZoneMsgEntityDao.Properties.IsActivity.eq(false))
                .count();
        if (count > 0) {
            text_red_my.setText(count > 99 ? "99+" : String.valueOf(count));
            text_red_my.setVisibility(View.VISIBLE);
        } else {
            text_red_my.setVisibility(View.GONE);
        }
    }

    /**
     * 我的标签：有未读的健康咨询回复时显示红点
     */
    private void refreshPersonRedDot() {
        if (mLoginInfo == null || GreenDBUtil.getDaoSession() == null) {
            text_red_person.setVisibility(View.GONE);
            return;
        }
        long count = GreenDBUtil.getDaoSession().getHealthQaQuestionRedEntityDao().queryBuilder()
                .where(HealthQaQuestionRedEntityDao.Properties.Uid.eq(mLoginInfo.uid), HealthQaQuestionRedEntityDao.Properties.Num.gt(0))
                .count();
        text_red_person.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 缓存启动页广告（AppStart / GuideActivity 读取 "SplashAdBean"），图片下载到 APP_SPLASH
     */
    @Override
    public void getSplashAdCallback(GetSplashAdResponse response) {
        if (response == null || response.code != 0) {
            return;
        }
        if (response.data == null || response.data.isEmpty()) {
            ValueUtils.delete("SplashAdBean");
            return;
        }
        SplashAdBean bean = response.data.get(0);
        ValueUtils.setPrefsJson("SplashAdBean", bean);
        if (StringUtils.isEmpty(bean.image1)) {
            return;
        }
        String fileName = bean.image1.substring(bean.image1.lastIndexOf("/") + 1);
        if (new File(GJConstant.APP_SPLASH + fileName).exists()) {
            return;
        }
        new File(GJConstant.APP_SPLASH).mkdirs();
        new DownloadPresenterImpl().download(bean.image1, fileName, GJConstant.APP_SPLASH, new UIProgressListener() {
            @Override
            public void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag) {
            }
        });
    }

    @Override
    public void getSplashAdError() {
    }

    @Override
    protected void onDestroy() {
        BluetoothBroadcastService.get().unregisterReceiver();
        super.onDestroy();
    }
}
