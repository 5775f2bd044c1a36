/*
 * Shows the logged-in student's personal page: a profile header, a grid of service entries, a list
 * of daily tasks that earn health beans (jkd), and a grid of medals. initData creates the
 * presenters, adapters and the fixed eight-entry service list, and initView and initEvent both use
 * those objects, so the code needs initData to run before either of them. A click either opens an
 * activity directly or calls a presenter; the presenter's result comes back through one of the
 * view callbacks this fragment implements, which hides the progress indicator and then navigates
 * or shows a toast. Otto @Subscribe handlers patch the header and the task list in place when
 * profile, account or task-completion events arrive. Many handlers read the cached login record
 * mLoginInfo, and some replace it.
 */
package com.lorlaro.sport.modules.main.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseRequestHeader;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.UDPMessage;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.views.CircleImageView;
import com.lorlaro.sport.common.views.DialogFragmentWithTipForTeacher;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.HealthQaQuestionRedEntity;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.db.greendao.HealthQaQuestionRedEntityDao;
import com.lorlaro.sport.event.BindAccountEvent;
import com.lorlaro.sport.event.ModifyNameEvent;
import com.lorlaro.sport.event.ModifyPhotoEvent;
import com.lorlaro.sport.event.ModifySchoolEvent;
import com.lorlaro.sport.event.ModifyStudentNoEvent;
import com.lorlaro.sport.event.RemoveDiscussionEvent;
import com.lorlaro.sport.event.SexChangeEvent;
import com.lorlaro.sport.event.UDPEvent;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.interfaces.OnItemClickListener1;
import com.lorlaro.sport.modules.aisport.SportPersonProjectActivity;
import com.lorlaro.sport.modules.aisport.SportRecordActivity;
import com.lorlaro.sport.modules.archive.baseview.GetArchivesScoreView;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanEvent;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanNoticeEvent;
import com.lorlaro.sport.modules.archive.event.HideHealthQaRedEvent;
import com.lorlaro.sport.modules.archive.event.ShowHealthQaRedEvent;
import com.lorlaro.sport.modules.archive.presenter.GetStudentArchivesScorePresenterImpl;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse;
import com.lorlaro.sport.modules.archive.widget.AcademicRecordsViewPagerActivity;
import com.lorlaro.sport.modules.archive.widget.HealthBaikeListActivity;
import com.lorlaro.sport.modules.archive.widget.PublishGrawRecordActivity;
import com.lorlaro.sport.modules.health.activity.DayAskActivity;
import com.lorlaro.sport.modules.health.activity.DayAskResultActivity;
import com.lorlaro.sport.modules.health.activity.HealthDetailActivity;
import com.lorlaro.sport.modules.health.activity.HealthResultNewActivity;
import com.lorlaro.sport.modules.health.activity.HealthTraceListActivity;
import com.lorlaro.sport.modules.health.activity.HeartFilesActivity;
import com.lorlaro.sport.modules.health.activity.MyAssessmentViewPagerActivity;
import com.lorlaro.sport.modules.health.activity.MyHealthQaViewPagerActivity;
import com.lorlaro.sport.modules.health.activity.MyPhysicalTrainingViewPagerActivity;
import com.lorlaro.sport.modules.health.activity.MySignUpActivity;
import com.lorlaro.sport.modules.health.activity.PhysicalTrainalListActivity;
import com.lorlaro.sport.modules.health.activity.StartAssessmentActivity;
import com.lorlaro.sport.modules.health.bean.MedalConfigBean;
import com.lorlaro.sport.modules.health.event.RefreshHealthPlanListEvent;
import com.lorlaro.sport.modules.health.iview.GetHealthInfoView;
import com.lorlaro.sport.modules.health.iview.SpineHealthCheckIndexView;
import com.lorlaro.sport.modules.health.iview.StudentDailyQuestionView;
import com.lorlaro.sport.modules.health.presenter.GetAssessmentTestPresenter;
import com.lorlaro.sport.modules.health.presenter.GetHealthPresenter;
import com.lorlaro.sport.modules.health.presenter.GetStudentDailyQuestionPresenter;
import com.lorlaro.sport.modules.health.request.GetHealthInfoRequest;
import com.lorlaro.sport.modules.health.response.AssessmentTestResponse;
import com.lorlaro.sport.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskDoneResponse;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskResponse;
import com.lorlaro.sport.modules.main.presenter.GetBaikePresenterImp;
import com.lorlaro.sport.modules.main.presenter.GetPhyscialPersonalDetailPresenter;
import com.lorlaro.sport.modules.main.view.GetBaikeListView;
import com.lorlaro.sport.modules.main.view.PhysicalRecordPersonalView;
import com.lorlaro.sport.modules.main.vo.GetPhyscialPersonalDetailResponse;
import com.lorlaro.sport.modules.main.vo.request.GetBaikeRequest;
import com.lorlaro.sport.modules.main.vo.request.GetPhyscialPersonalDetailRequest;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.lorlaro.sport.modules.personal.adapter.GetJKDAdapter;
import com.lorlaro.sport.modules.personal.adapter.MyFuwuAdapter;
import com.lorlaro.sport.modules.personal.adapter.MyOrderAdapter;
import com.lorlaro.sport.modules.personal.beans.GetJKDBean;
import com.lorlaro.sport.modules.personal.beans.MyFuwuBean;
import com.lorlaro.sport.modules.personal.event.ChangeAccountSuccessEvent;
import com.lorlaro.sport.modules.personal.presenter.GetStudnetTaskPresenter;
import com.lorlaro.sport.modules.personal.view.GetStudentTaskView;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;
import com.lorlaro.sport.modules.personal.widget.CollectionBaikeListActivity;
import com.lorlaro.sport.modules.personal.widget.DetailActivity;
import com.lorlaro.sport.modules.personal.widget.JkdActivity;
import com.lorlaro.sport.modules.personal.widget.OrderCentreActivity;
import com.lorlaro.sport.modules.personal.widget.PointsMallActivity;
import com.lorlaro.sport.modules.personal.widget.SettingsActivity;
import com.lorlaro.sport.modules.personal.widget.StepDetailActivity;
import com.lorlaro.sport.modules.personal.widget.StepSettingActivity;
import com.lorlaro.sport.utils.AMapLocationUtil;
import com.lorlaro.sport.utils.ClickUtil;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.UIHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for eight presenter interfaces and the pull-to-refresh delegate, so every
 * asynchronous result for this page comes back through a method of this class.
 */
public class PersonalFragment extends StuBaseFragment implements GetArchivesScoreView, BGARefreshLayout.BGARefreshLayoutDelegate, GetStudentTaskView, GetBaikeListView, GetHealthInfoView, PhysicalRecordPersonalView, StudentDailyQuestionView, SpineHealthCheckIndexView {
    /**
     * Shows student_no, or "未绑定" (unbound) when student_no is empty or "0"; setPersonView,
     * subscribeUDPEvent and subscribeModifySchoolEvent write it.
     */
    @BindView(R.id.tv_account)
    TextView tv_account;//个人编号：
    /**
     * Pull-to-refresh container; a refresh re-requests the student task data, and both task
     * callbacks end the refresh animation.
     */
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    /**
     * Cached login record. initData reads it from the database, and subscribeUDPEvent and
     * subChangeAccountEvent replace it; setPersonView, setSchoolName, setStuAccount, setRoomName
     * and setPersonalRedDotView read it, so it must be loaded before any of them runs.
     */
    private LoginEntity mLoginInfo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_jkd)
    TextView tv_jkd;
    @BindView(R.id.photo)
    CircleImageView photo;
    @BindView(R.id.gridview_fuwu)
    MyGridView gridview_fuwu;
    /**
     * Adapter for the service grid. Item positions 0–7 follow the order in which initData adds
     * entries to fuwuBeanList, and the switch in initEvent relies on that order.
     */
    MyFuwuAdapter fuwuAdapter;

    @BindView(R.id.tv_classroom)
    TextView tv_classroom;//年级和班级

    @BindView(R.id.tv_school)
    TextView tv_school;//学校名称

    /**
     * Daily task list; each row comes from one task in the server response, and its row click is
     * handled by the ClickGotoDone callback set in initEvent.
     */
    @BindView(R.id.list_jkd)
    MyListView list_jkd;//显示今日任务获得的健康豆
    /**
     * Adapter over getJKDBeanList. The code updates rows by changing that list and then calling
     * notifyDataSetChanged.
     */
    GetJKDAdapter getJKDAdapter;

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;//当前用户信息
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.v_status)
    View v_status;

    /**
     * Rebuilt on each successful task response. changeStatus and the click handler find entries by
     * their Chinese display name, so those names act as keys.
     */
    List<GetJKDBean> getJKDBeanList;

    /**
     * Delivers its results to getArchivesCallBack and getArchivesCallBackError.
     */
    GetStudentArchivesScorePresenterImpl presenter;

    private GetStudnetTaskPresenter getStudnetTaskPresenter;//get student account's data follow the account
    GetHealthPresenter getHealthPresenter;

    /**
     * Loads the health encyclopedia list when the reading task is tapped; the result arrives in
     * getBaikeListCallBack.
     */
    GetBaikePresenterImp getBaikePresenterImp;
    /**
     * Created once in initData with is_remen set to 1, and reused for every request.
     */
    GetBaikeRequest getBaikeRequest;

    @BindView(R.id.tv_stu_number_1)
    TextView tv_stu_number_1;
    @BindView(R.id.rl_to_mall)
    RelativeLayout rl_to_mall;
    /**
     * Tap target that expands or collapses ll_animation, the step and sport row; is_step_showed
     * records which state it is in.
     */
    @BindView(R.id.fl_show_step)
    FrameLayout fl_show_step;
    @BindView(R.id.iv_rotate)
    ImageView iv_rotate;
    @BindView(R.id.ll_animation)
    LinearLayout ll_animation;
    @BindView(R.id.ll_step)
    LinearLayout ll_step;
    @BindView(R.id.ll_sport)
    LinearLayout ll_sport;
    @BindView(R.id.ll_xunlian)
    LinearLayout ll_xunlian;
    @BindView(R.id.gridview_chengjiu)
    MyGridView gridview_chengjiu;
    @BindView(R.id.tv_biye)
    TextView tv_biye;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    /**
     * Step count parsed from the sportsteps task condition, for example "1000" gives 1000.
     */
    int jkd_mubiao_step;

    MyOrderAdapter myOrderAdapter;
    /**
     * Medal entries shown by myOrderAdapter; they are cleared and refilled from each task
     * response.
     */
    List<MedalConfigBean> orderBeanList;

    /**
     * True while ll_animation is expanded; each tap on fl_show_step flips it and plays the
     * matching animation.
     */
    boolean is_step_showed = false;
    /**
     * Created on first use in showTeacherDialog and reused after that, so one dialog instance
     * serves every call.
     */
    private DialogFragmentWithTipForTeacher mTeacherDialog;

    GetStudentDailyQuestionPresenter getStudentDailyQuestionPresenter;
    GetAssessmentTestPresenter testPresenter;
    GetPhyscialPersonalDetailPresenter getPhyscialPersonalDetailPresenter;
    GetPhyscialPersonalDetailRequest getPhyscialPersonalDetailRequest;
    /**
     * Request code passed to requestPermissions, so a permission result can be matched by the
     * value 1101.
     */
    private final int GET_LOCATION_PERMISSION_REQUEST = 1101;
    /**
     * Condition of the dayquestion task, stored while the task list is built and passed on to
     * DayAskActivity; it is null until a task response containing that task has arrived.
     */
    String day_ask_condition;
    /**
     * Beans per correct answer from the dayquestion task; it is forwarded to DayAskActivity in the
     * same way as day_ask_condition.
     */
    String day_ask_jkd;
    /**
     * Fixed service entries. Index 5 is the consultation entry, whose show_red flag drives its red
     * dot.
     */
    List<MyFuwuBean> fuwuBeanList;

    /**
     * Returns false so the refresh layout never starts a load-more; this page only supports
     * pull-down refresh.
     */
    @Override
    public  boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout){
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initEvent() {
        // Routes pull-down gestures to onBGARefreshLayoutBeginRefreshing.
        swipe_layout.setDelegate(this);

        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(DetailActivity.class);
            }
        });

        // Enables pull-to-refresh only while the scroll view is at its top (scrollY == 0), so a
        // downward drag inside content that has been scrolled scrolls the content instead of
        // starting a refresh.
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipe_layout != null)
                        swipe_layout.setEnabled(scrollView.getScrollY() == 0);
                }
            });
        }
        ll_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(StepSettingActivity.class);
            }
        });
        ll_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(SportRecordActivity.class);
            }
        });
        ll_xunlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(MyPhysicalTrainingViewPagerActivity.class);
            }
        });
        // Toggles the step panel. The first tap sets the flag, makes ll_animation visible, rotates
        // the arrow up and slides the panel in over 75dp; the next tap rotates the arrow down and
        // plays the hide animation.
        fl_show_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_step_showed) {
                    is_step_showed = false;
                    CommonUtils.rotateDownImageAnimation(iv_rotate);
                    CommonUtils.translateHideImageAnimation(ll_animation);
                } else {
                    is_step_showed = true;
                    // The panel is made visible before it slides in, so it is drawn while the show
                    // animation runs.
                    ll_animation.setVisibility(View.VISIBLE);
                    CommonUtils.rotateUpImageAnimation(iv_rotate);
                    CommonUtils.translateShowAnimation(ll_animation, DisplayUtil.dp2px(getContext(), 75));
                }
            }
        });

        // Grid clicks are handled by position. Positions 0 and 1 show progress and wait for a
        // presenter callback to navigate; the other positions open an activity immediately.
        fuwuAdapter.setOnItemClickListener1(new OnItemClickListener1() {
            @Override
            public void onItemClick(int position) {
                // Ignores taps that come too soon after the previous one, so a double tap cannot
                // open two screens or send two requests.
                if (ClickUtil.isNotFastClick()){

                    switch (position) {
                        case 0://健康档案
                            showProgress();
                            CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageHealthDetail);
                            getHealthPresenter.getHealthInfo(new GetHealthInfoRequest());
                            break;
                        case 1://体质档案
                            showProgress();
                            getPhyscialPersonalDetailPresenter.studentSportsTaskInfo(getPhyscialPersonalDetailRequest);
                            break;
                        case 2://视力档案
                            Bundle bundle = new Bundle();
                            // Passes the static record_id currently held by HomeRevisionFragment,
                            // together with flags that show the filter and select the eye-records
                            // view.
                            bundle.putInt("record_id", HomeRevisionFragment.record_id);
                            bundle.putInt("show_filter", 1);
                            bundle.putInt("is_yanke", 1);
                            bundle.putBoolean("show_no_data", false);
                            toActivity(HealthResultNewActivity.class, bundle);
                            break;
                        case 3: //心理档案
                            toActivity(HeartFilesActivity.class);
                            break;
                        case 4://我的报名
                            toActivity(MySignUpActivity.class);
                            break;
                        case 5://我的咨询
                            toActivity(MyHealthQaViewPagerActivity.class);
                            break;
                        case 6: //我的评估
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("cur_position",0);
                            toActivity(MyAssessmentViewPagerActivity.class, bundle1);
                            break;
                        case 7: //我的收藏
                            toActivity(CollectionBaikeListActivity.class);
                            break;
                    }
                }
            }
        });
        // Dispatches by the display name assigned in getStudentTaskCallBack, so every name here
        // must match that method's text exactly. A row with a null name returns early, and an
        // unmatched name does nothing.
        getJKDAdapter.setClickGotoDone(new GetJKDAdapter.ClickGotoDone() {//完成今日任务的点击事件
            @Override
            public void clickDone(GetJKDBean getJKDBean) {
                if (getJKDBean.name == null) {
                    return;
                }
                if (getJKDBean.name.equals("每日签到")) {
                    toActivity(JkdActivity.class);
                } else if (getJKDBean.name.equals("每日运动步数")) {
                    toActivity(StepDetailActivity.class);
                } else if (getJKDBean.name.equals("每日阅读健康百科")) {
                    // The reading task does not open a screen until the encyclopedia list loads;
                    // getBaikeListCallBack then hides the progress and navigates.
                    showProgress("请稍等");
                    getBaikePresenterImp.getBaikeList(getBaikeRequest);
                } else if (getJKDBean.name.equals("每日动态发布")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("publishTime", 1);
                    toActivity(PublishGrawRecordActivity.class, bundle);
                } else if (getJKDBean.name.equals("每日记录健康状况")) {
                    toActivity(HealthTraceListActivity.class);
                } else if (getJKDBean.name.equals("每日问答")) {
                    showProgress();
                    getStudentDailyQuestionPresenter.getDayQuestion();
                } else if (getJKDBean.name.equals("每月评估脊柱状况")) {
                    showProgress();
                    testPresenter.spineHealthCheckingIndex();
                } else if (getJKDBean.name.equals("每日健康习惯")) {
                    // The habit and plan tasks post bus events for another subscriber to handle
                    // instead of opening an activity here.
                    sendEvent(new GoToHealthPlanNoticeEvent());
                } else if (getJKDBean.name.equals("每日专属计划")) {
                    sendEvent(new GoToHealthPlanEvent());
                }else if (getJKDBean.name.equals("体质专项训练")) {
                         toActivity(PhysicalTrainalListActivity.class);
                }else if (getJKDBean.name.equals("AI趣味运动")) {
                    toActivity(SportPersonProjectActivity.class);
                }
            }
        });
    }
    @Override
    public void spineHealthCheckingCallback(AssessmentTestResponse response) {
        hideProgress();
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", response);
            toActivity(StartAssessmentActivity.class, bundle);
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void spineHealthCheckingError() {
        hideProgress();
        showToast(R.string.net_error);
    }
    @Override
    public void initData() {
        // Loads the login record first, because setPersonView and the red-dot query read it when
        // initView runs.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        presenter = new GetStudentArchivesScorePresenterImpl(this);
        getStudnetTaskPresenter = new GetStudnetTaskPresenter(this);
        getHealthPresenter = new GetHealthPresenter(this);
        getBaikePresenterImp = new GetBaikePresenterImp(this);
        getBaikeRequest = new GetBaikeRequest();
        // The encyclopedia request always carries is_remen = 1.
        getBaikeRequest.is_remen = 1;
        getStudentDailyQuestionPresenter = new GetStudentDailyQuestionPresenter(this);
        getPhyscialPersonalDetailPresenter = new GetPhyscialPersonalDetailPresenter(this);
        // The physical-record request is built with an empty string and reused for every tap on
        // that entry.
        getPhyscialPersonalDetailRequest = new GetPhyscialPersonalDetailRequest("");
        testPresenter = new GetAssessmentTestPresenter(this);

        // The order of these adds defines the grid positions: 0 health, 1 physical, 2 eye, 3
        // heart, 4 sign-up, 5 consultation, 6 assessment, 7 favorites. Inserting or reordering
        // entries shifts the click switch and the hard-coded index 5.
        fuwuBeanList = new ArrayList<MyFuwuBean>();
        fuwuBeanList.add(new MyFuwuBean(R.mipmap.image_personal_dangan, "健康档案"));
        fuwuBeanList.add(new MyFuwuBean(R.mipmap.image_personal_tizhi, "体质档案"));
        fuwuBeanList.add(new MyFuwuBean(R.mipmap.image_eye_dangan, "视力档案"));
        fuwuBeanList.add(new MyFuwuBean(R.drawable.img_heart_file, "心理档案"));
        fuwuBeanList.add(new MyFuwuBean(R.mipmap.image_wode_baoming, "我的报名"));
        // This is the consultation entry at index 5, the one the red-dot code toggles.
        fuwuBeanList.add(new MyFuwuBean(R.mipmap.image_personal_wenda, "我的咨询", false));
        fuwuBeanList.add(new MyFuwuBean(R.mipmap.image_personal_ceping, "我的评估"));
        fuwuBeanList.add(new MyFuwuBean(R.mipmap.image_personal_shoucang, "我的收藏"));

        fuwuAdapter = new MyFuwuAdapter(fuwuBeanList, getContext());

        // The task list starts empty and is filled by getStudentTaskCallBack.
        getJKDBeanList = new ArrayList<>();
        getJKDAdapter = new GetJKDAdapter(getJKDBeanList, getContext());

        orderBeanList = new ArrayList<>();
        myOrderAdapter = new MyOrderAdapter(orderBeanList, getContext());
    }


    /***
     * 申请获取位置权限
     */
    private void getLocationPermissions() {

        // On API 23 and above it requests both coarse and fine location when either one is
        // missing, and otherwise starts locating at once. Below API 23 it starts locating
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Casts the context to Activity, so the fragment must be hosted by an Activity
                // when this runs.
                ActivityCompat.requestPermissions((Activity) getContext(),
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        GET_LOCATION_PERMISSION_REQUEST);
            } else {
                gotoLocation();
            }
        } else {
            gotoLocation();
        }
    }

    public void gotoLocation() {
        // The client is initialized before start is called on the same singleton.
        AMapLocationUtil.getInstance().initClient(getContext());
        AMapLocationUtil.getInstance().start();
    }


    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height so the header content sits below the
        // status bar.
        v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(getLifecycleActivity());
        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));
        gridview_fuwu.setAdapter(fuwuAdapter);
        list_jkd.setAdapter(getJKDAdapter);
        gridview_chengjiu.setAdapter(myOrderAdapter);

        // Fills the header from the cached login record before requesting the task data.
        setPersonView();
        getStudnetTaskPresenter.getStudentTask();
    }

    private void setPersonalRedDotView() {
        // Finds rows for this uid whose Num is greater than 0; any match turns on the consultation
        // red dot, and no match turns it off.
        List<HealthQaQuestionRedEntity> entityList = GreenDBUtil.getDaoSession().getHealthQaQuestionRedEntityDao().queryBuilder().
                where(HealthQaQuestionRedEntityDao.Properties.Uid.eq(mLoginInfo.uid), HealthQaQuestionRedEntityDao.Properties.Num.gt(0)).list();
        if (entityList != null && entityList.size() > 0) {
            fuwuBeanList.get(5).show_red = true;
        } else {
            fuwuBeanList.get(5).show_red = false;
        }
        fuwuAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the whole header from mLoginInfo. The sys_plat branch at the end overrides earlier
     * visibility for the health-platform mode.
     */
    private void setPersonView() {
        setPersonalRedDotView();

        UIHelper.updatePhoto(getContext(), photo);

        // biye_state 1 shows the graduation label; any other value hides it.
        if (mLoginInfo.biye_state == 1) {
            tv_biye.setVisibility(View.VISIBLE);
        } else {
            tv_biye.setVisibility(View.GONE);
        }
        tv_name.setText(mLoginInfo.name);
        // "0" is handled like an empty student number, so both show "未绑定".
        if(StringUtils.isEmpty(mLoginInfo.student_no) || mLoginInfo.student_no.equals("0")){
            tv_account.setText("未绑定");
        }else{
            tv_account.setText(mLoginInfo.student_no);
        }
        setPhoneNum();
        setViews();
        //健康平台
        if (mLoginInfo.getSys_plat() == 1) {
            // With sys_plat 1, the class, school and service grid are removed from the layout. The
            // step toggle is INVISIBLE, so it keeps its space, and the step panel is shown without
            // the toggle.
            ll_class.setVisibility(View.GONE);
            tv_school.setVisibility(View.GONE);
            fl_show_step.setVisibility(View.INVISIBLE);
            ll_animation.setVisibility(View.VISIBLE);
            gridview_fuwu.setVisibility(View.GONE);
        }
    }

    private void setPhoneNum() {
    }

    @OnClick({R.id.iv_set, R.id.photo, R.id.tv_center, R.id.rl_to_mall,
            R.id.ll_qiandao,R.id.rl_getdou, R.id.tv_rule})
    public void click(View view) {

        // Uses the same fast-click guard as the grid so a repeated tap is ignored.
        if (ClickUtil.isNotFastClick()){
            switch (view.getId()) {
                case R.id.iv_set:
                    toActivity(SettingsActivity.class);
                    break;
                case R.id.photo:
                    toActivity(DetailActivity.class);
                    break;
                case R.id.tv_center:
                    // Starts OrderCentreActivity through an explicit Intent with student_id 0
                    // rather than through toActivity.
                    Intent intent = new Intent(getContext(), OrderCentreActivity.class);
                    intent.putExtra("student_id", 0);
                    getContext().startActivity(intent);
                    break;
                case R.id.rl_to_mall:
                    toActivity(PointsMallActivity.class);
                    break;
                case R.id.rl_getdou:
                // The bean-earning row and the check-in entry both open JkdActivity.
                case R.id.ll_qiandao:
                    toActivity(JkdActivity.class);
                    break;
                case R.id.tv_rule:
                    Bundle bundle1 = new Bundle();
                    // Opens a fixed rule page in HomeAdDetailActivity with type 3.
                    bundle1.putString("url", "http://mobile.app.example/rule/health_plan");
                    bundle1.putInt("type", 3);
                    toActivity(HomeAdDetailActivity.class, bundle1);
                    break;
            }
        }

    }

    private void showTeacherDialog(String musicName, String artName) {
        // Keeps one dialog instance and only updates its two teacher names before each show.
        if (mTeacherDialog == null) {
            mTeacherDialog = new DialogFragmentWithTipForTeacher();
        }
        mTeacherDialog.setMusicTeacher(musicName);
        mTeacherDialog.setArtTeacher(artName);
        DialogHelp.showSpecifiedFragmentDialog(mTeacherDialog);
    }

    /**
     * Refreshes the school, account and class lines from mLoginInfo. dealPhoto rereads the
     * database record and redraws the avatar only when that record is non-null.
     */
    private void setViews() {

        setSchoolName();
        setStuAccount();
        setRoomName();
        dealPhoto(AppContext.getInstance().getLoginInfoFromDb());
    }

    private void dealPhoto(LoginEntity stuInfo) {
        if (stuInfo == null)
            return;

        UIHelper.updatePhoto(getContext(), photo);
    }

    private void setSchoolName() {
        // An empty school name shows "未绑定" after the "所属学校: " prefix.
        if (StringUtils.isEmpty(mLoginInfo.school_name)) {
            tv_school.setText("所属学校: " + "未绑定");
        } else {
            tv_school.setText("所属学校: " + mLoginInfo.school_name);
        }
    }

    private void setStuAccount() {
        // A system account that is empty or "0" shows as unbound, the same rule used for
        // student_no.
        if (StringUtils.isEmpty(mLoginInfo.account) || "0".equals(mLoginInfo.account)) {
            tv_stu_number_1.setText("系统帐号: " + "未绑定");
        } else {
            tv_stu_number_1.setText("系统帐号: " + mLoginInfo.account);
        }
    }

    private void setRoomName() {
        // Combines the grade text and the room name; for example, room_name "3班" gives the grade
        // text, a space, then "3班", and an empty room name gives the grade text alone.
        String grade = StringUtils.getGradeStr(mLoginInfo.grade);
        Log.d(TAG, "setRoomName: " + grade + "," + mLoginInfo.grade + "," + mLoginInfo.room_name);
        if (StringUtils.isEmpty(mLoginInfo.room_name)) {
            tv_classroom.setText(grade);
        } else {
            grade = grade + " " + mLoginInfo.room_name;
            tv_classroom.setText(grade);
        }
    }

    ///////////////////////////////////////////////绑定账号成功，刷新认证信息和账号//////////////////////////////////////
    @Subscribe
    public void bindAccountCallBack(BindAccountEvent callback) {
        // Rebuilds the request authorization from the stored account and the MD5 of the stored
        // password, so later requests use the newly bound account, then refreshes the account
        // line.
        String user = (String) SharedPreferencesUtils.getParam(getContext(), "account", "");
        String pwd = (String) SharedPreferencesUtils.getParam(getContext(), "password", "");
        BaseRequestHeader.createAuth(user, MD5.getMD5Code(pwd));
        setStuAccount();
    }

    @Subscribe
    public void subscribeName(ModifyPhotoEvent event) {
        // Draws the new head image URL carried by the event directly, instead of going through
        // UIHelper.updatePhoto.
        ImageLoaderUtils.displayImageByGlide(getContext(), event.head_img, photo);
    }

    @Subscribe
    public void subscribeSex(SexChangeEvent event) {
        // Redraws the avatar through UIHelper after a sex change.
        UIHelper.updatePhoto(getContext(), photo);
    }

    @Subscribe
    public void subscribeName(ModifyNameEvent event) {
        tv_name.setText(event.name);
    }

    /**
     * udp接收事件，修改 账号
     *
     * @param udpEvent
     */
    @Subscribe
    public void subscribeUDPEvent(UDPEvent udpEvent) {
        // Handles only the modify-student-info message code and ignores every other UDP message.
        if (udpEvent.udpMessage.code == UDPMessage.CODE_MODIFY_SUTDENT_INFO) {
            LoginEntity loginInfo = AppContext.getInstance().getLoginInfoFromDb();
            String name = loginInfo.name;
            // An empty name falls back to the stored login account, so the name line is never left
            // blank.
            if (StringUtils.isEmpty(name))
                tv_name.setText((String) SharedPreferencesUtils.getParam(getContext(), "account", ""));
            else
                tv_name.setText(name);
            if (StringUtils.isEmpty(loginInfo.student_no) || "0".equals(loginInfo.student_no)) {
                tv_account.setText("未绑定");
            } else {
                tv_account.setText(loginInfo.student_no);
            }
            // Replaces the cached record before calling setViews, so the school, account and class
            // lines read the new values.
            mLoginInfo = loginInfo;
            setViews();
        }
    }

    /**
     * 修改学校
     *
     * @param modifySchoolEvent
     */
    @Subscribe
    public void subscribeModifySchoolEvent(ModifySchoolEvent modifySchoolEvent) {
        // The school change is applied to a record read from the database, then saved with
        // updateLoginInfo.
        LoginEntity loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        loginInfo.school_name = modifySchoolEvent.currSchool.name;
        if (StringUtils.isEmpty(modifySchoolEvent.currSchool.name)) {
            tv_school.setText("所属学校: " + "未绑定");
        } else {
            tv_school.setText("所属学校: " + modifySchoolEvent.currSchool.name);
        }
        loginInfo.school_id = String.valueOf(modifySchoolEvent.currSchool.id);
        // Changing school unbinds the class as well: student number, admin and room id are set to
        // "0", and teacher and room name to empty. The matching labels show "未绑定".
        loginInfo.student_no = "0";//改为未绑定
        tv_account.setText("未绑定");
        loginInfo.teacher_name = "";
        loginInfo.admin_id = "0";
        loginInfo.room_id = "0";
        loginInfo.room_name = "";
        tv_classroom.setText("未绑定");
        AppContext.getInstance().updateLoginInfo(loginInfo);
        // Re-enables the name view, undoing the setEnabled(false) in subscribeStudentNo.
        tv_name.setEnabled(true);
        tv_classroom.setTextColor(getResources().getColor(R.color.gray_shallow));
    }

    /**
     * 学号变更后刷新界面
     *
     * @param studentNumberEvent
     */
    @Subscribe
    public void subscribeStudentNo(ModifyStudentNoEvent studentNumberEvent) {
        // Refreshes the header first, then writes the name from the event and disables the name
        // view until a school change enables it again.
        setViews();
        tv_name.setText(studentNumberEvent.name);
        tv_name.setEnabled(false);
    }

    /**
     * 退出班级
     *
     * @param removeDiscussionEvent
     */
    @Subscribe
    public void subscribeRemoveDiscussionEvent(RemoveDiscussionEvent removeDiscussionEvent) {
        // Only the class label changes here; mLoginInfo and the database are not updated.
        tv_classroom.setText("未绑定");
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down refresh only reloads the task data; the header is not re-read.
        getStudnetTaskPresenter.getStudentTask();
    }

    @Override
    public void getArchivesCallBack(StudentArchivesScoreResponse response) {
        // On code 0 it records an analytics count and opens the academic records pager with the
        // response data serialized into the bundle; otherwise it shows the server message.
        if (response.code == 0) {
            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_STUDENT_ARCHIVES);
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", response.getData());
            toActivity(AcademicRecordsViewPagerActivity.class, bundle);

        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getArchivesCallBackError() {

    }

    ///////////////////////////////////////获取学生任务//////////////////////////////////////////////////
    @Override
    public void getStudentTaskCallBack(GetStudentTaskResponse response) {
        // Ends the refresh animation even when the bound view is null, by looking the layout up in
        // the host activity.
        if (swipe_layout != null)
            swipe_layout.endRefreshing();
        else {
            ((BGARefreshLayout) getLifecycleActivity().findViewById(R.id.swipe_layout)).endRefreshing();
        }

        if (response.code == 0) {
            if (response.getData() != null) {
                // The total bean count is written before the lists are rebuilt.
                tv_jkd.setText(String.valueOf(response.getData().getJkd_num()));
                // The medal list is cleared even when the response has no medal list, so stale
                // medals disappear.
                orderBeanList.clear();
                if (response.getData().getMedal_list() != null) {
                    orderBeanList.addAll(response.getData().getMedal_list());
                }
                myOrderAdapter.notifyDataSetChanged();
                if (response.getData().getDaily_task() != null) { //今日任务
                    // Rebuilt only when daily_task is non-null; otherwise the previous task rows
                    // stay on screen.
                    getJKDBeanList.clear();
                    for (int i = 0; i < response.getData().getDaily_task().size(); i++) {
                        GetStudentTaskResponse.DataBean.DailyTaskBean bean = response.getData().getDaily_task().get(i);
                        // Tasks without a point key are skipped. A task with an unknown key is
                        // still added but keeps a null name, so its click returns early and
                        // changeStatus never matches it.
                        if (bean.getPoint() != null) {
                            GetJKDBean getJKDBean = new GetJKDBean();
                            getJKDBean.status = bean.getStatus();
                            // Default reward text; for example, num "5" gives "+5". Several task
                            // kinds below overwrite it.
                            getJKDBean.num = "+" + String.valueOf(bean.getScore().getNum());
                            if ("daysign".equals(bean.getPoint())) {
                                getJKDBean.res = R.mipmap.image_getjkd_jiandao;
                                getJKDBean.name = "每日签到";
                            } else if ("sportsteps".equals(bean.getPoint())) {
                                getJKDBean.res = R.mipmap.image_getjkd_bushu;
                                getJKDBean.name = "每日运动步数";
                                StringBuilder sb = new StringBuilder();
                                // Example: condition "1000", num "2", max "10" gives
                                // "每1000步获得2豆，最高10豆".
                                sb.append("每").append(bean.getScore().getCondition()).append("步获得").append(bean.getScore().getNum()).append("豆，最高").append(bean.getScore().getMax_num()).append("豆");
                                getJKDBean.min_num = bean.getScore().getNum();
                                getJKDBean.max_num = bean.getScore().getMax_num();
                                getJKDBean.condition = bean.getScore().getCondition();
                                getJKDBean.num = sb.toString();
                                // Stores the parsed step target from the condition string.
                                jkd_mubiao_step = StringUtils.parseInt(bean.getScore().getCondition());
                            } else if ("readbaike".equals(bean.getPoint())) {
                                getJKDBean.res = R.mipmap.image_getjkd_baike;
                                getJKDBean.name = "每日阅读健康百科";
                            } else if ("dayevaluate".equals(bean.getPoint())) {
                                getJKDBean.res = R.mipmap.image_fabudongtai;
                                getJKDBean.name = "每日动态发布";
                                getJKDBean.condition = bean.getScore().getCondition();
                            } else if ("dayhealth".equals(bean.getPoint())) {
                                getJKDBean.res = R.mipmap.image_getjkd_zhuangkuang;
                                getJKDBean.name = "每日记录健康状况";
                            } else if ("dayquestion".equals(bean.getPoint())) {
                                getJKDBean.res = R.mipmap.image_getjkd_wenda;
                                getJKDBean.name = "每日问答";
                                StringBuilder sb = new StringBuilder();
                                // Example: num "1", max "5" gives "每答对1题得1豆，最高5豆"; the condition
                                // for this row is fixed to "1".
                                sb.append("每答对1题得").append(bean.getScore().getNum()).append("豆，最高").append(bean.getScore().getMax_num()).append("豆");
                                getJKDBean.min_num = bean.getScore().getNum();
                                getJKDBean.max_num = bean.getScore().getMax_num();
                                getJKDBean.condition = "1";
                                getJKDBean.num = sb.toString();
                                // Saved for getstudentDailyQuestionCallBack, which passes them to
                                // DayAskActivity.
                                day_ask_jkd = bean.getScore().getNum();
                                day_ask_condition = bean.getScore().getCondition();

                            } else if ("spinehealth".equals(bean.getPoint())) {
                                getJKDBean.res = R.mipmap.image_month_assessment;
                                getJKDBean.name = "每月评估脊柱状况";
                            } else if ("healthplan".equals(bean.getPoint())) {
                                getJKDBean.res = R.mipmap.image_health_plan_all;
                                getJKDBean.name = "每日健康习惯";
                                // Habit and plan rows carry total and completed counts, and num
                                // holds the raw value without the "+" prefix.
                                getJKDBean.all_plan = bean.getNum();
                                getJKDBean.complete_plan = bean.getComplete();
                                getJKDBean.max_num = bean.getScore().getMax_num();
                                getJKDBean.num = bean.getScore().getNum();
                                getJKDBean.condition = bean.getScore().getCondition();
                            } else if ("healthplantrain".equals(bean.getPoint())) {
                                getJKDBean.res = R.mipmap.image_health_plan_train;
                                getJKDBean.name = "每日专属计划";
                                getJKDBean.all_plan = bean.getNum();
                                getJKDBean.complete_plan = bean.getComplete();
                                // The plan, physical-training and AI rows take max_num from
                                // share_num, whereas the habit row uses max_num.
                                getJKDBean.max_num = bean.getScore().getShare_num();
                                getJKDBean.num = bean.getScore().getNum();
                                getJKDBean.condition = bean.getScore().getCondition();
                            } else if ("sportstrain".equals(bean.getPoint())) {//体质专项训练
                                getJKDBean.res = R.mipmap.image_physical_train;
                                getJKDBean.name = "体质专项训练";
                                getJKDBean.all_plan = bean.getNum();
                                getJKDBean.complete_plan = bean.getComplete();
                                getJKDBean.max_num = bean.getScore().getShare_num();
                                getJKDBean.num = bean.getScore().getNum();
                                getJKDBean.condition = bean.getScore().getCondition();
                            }else if ("aisportstrain".equals(bean.getPoint())) {//AI趣味运动
                                getJKDBean.res = R.mipmap.image_physical_aisportstrain;
                                getJKDBean.name = "AI趣味运动";
                                getJKDBean.all_plan = bean.getNum();
                                getJKDBean.complete_plan = bean.getComplete();
                                getJKDBean.max_num = bean.getScore().getShare_num();
                                getJKDBean.num = bean.getScore().getNum();
                                getJKDBean.condition = bean.getScore().getCondition();
                            }
                            getJKDBeanList.add(getJKDBean);
                        }

                    }
                    // Called once after the loop, so the list redraws a single time per response.
                    getJKDAdapter.notifyDataSetChanged();
                }
            }
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getStudentTaskError() {
        // Ends the refresh animation on failure in the same way as the success path, so the
        // spinner does not keep running.
        if (swipe_layout != null)
            swipe_layout.endRefreshing();
        else {
            ((BGARefreshLayout) getLifecycleActivity().findViewById(R.id.swipe_layout)).endRefreshing();
        }
    }

    @Subscribe
    public void subUpdataJkdEvent(UpdataJkdEvent event) {
        // Writes the new bean total, then marks each task whose flag is set in the event.
        tv_jkd.setText(String.valueOf(event.jkd_num));
        if (event.is_sign) {
            changeStatus("每日签到");
        }
        if (event.is_physical_train) {
            changeStatus("体质专项训练");
        }
        if (event.is_set_step_done) {
            changeStatus("每日运动步数");
        }
        if (event.is_publish_zone) {
            changeStatus("每日动态发布");
        }
        if (event.is_read_baike) {
            changeStatus("每日阅读健康百科");
        }
        if (event.is_day_ask_done) {
            changeStatus("每日问答");
        }
        if (event.is_health_trace_done) {
            changeStatus("每日记录健康状况");
        }
        if (event.is_assessment_done) {
            changeStatus("每月评估脊柱状况");
        }
        // The run, eye, tooth and relax flags all map to the single habit row, and changeStatus is
        // called at most once per event even if several flags are set.
        if (event.is_run_done || event.is_eye_done || event.is_tooth_done || event.is_relax_done) {
            changeStatus("每日健康习惯");
        }
        if (event.is_health_plan_done) {
            changeStatus("每日专属计划");
        }
    }

    /**
     * Marks the first row whose name equals title as done (status 1), then redraws the list. For
     * the plan and habit rows it also adds one to complete_plan, for example 2 of 4 becomes 3 of
     * 4. If no row matches, the list is only redrawn.
     */
    private void changeStatus(String title) {
        for (GetJKDBean bean : getJKDBeanList) {
            if (bean.name != null && bean.name.equals(title)) {
                bean.status = 1;
                if ("每日专属计划".equals(title) || "每日健康习惯".equals(title)) {
                    bean.complete_plan++;
                }
                break;
            }
        }
        getJKDAdapter.notifyDataSetChanged();
    }

    /////////////////健康百科列表获取/////////////////////////////////////////////////////////

    @Override
    public void getBaikeListCallBack(GetBaikeResponse response) {
        // On code 0 the whole response is serialized and passed to HealthBaikeListActivity; on
        // failure only the progress is hidden.
        hideProgress();
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", response);
            toActivity(HealthBaikeListActivity.class, bundle);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getBaikeListError() {
        hideProgress();
    }

    ///////////////////健康建议或者健康档案////////////////////////////////////////
    @Override
    public void getHealthCallBack(GetHealthInfoResponse response) {
        // Opens the health detail screen, with id 0 and the filter shown, only when the data has a
        // non-null project list; otherwise it shows a no-records toast.
        if (response.code == 0) {
            if (response.getData() != null && response.getData().getProject_list() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", 0);
                bundle.putBoolean("isShowFliter",true);
                toActivity(HealthDetailActivity.class, bundle);
            } else {
                showToast("暂无健康档案");
            }
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getHealthError() {
        hideProgress();
    }

    @Override
    public void getPhyscialPersonalDetailCallBack(GetPhyscialPersonalDetailResponse response) {
        hideProgress();
        if (response.code == 0) {
            // Requires a non-empty result list before opening the personal physical record, and
            // passes record_id as the string "0".
            if (response.getData() != null && response.getData().getResult_list() != null && response.getData().getResult_list().size() > 0) {
                CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageConstitutionDetail);
                Bundle bundle = new Bundle();
                bundle.putString("record_id", "0");
                toActivity(PhysicalRecordPersonalDetailActivity.class, bundle);
            } else {
                showToast("暂无体质档案");
            }
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getPhyscialPersonalDetailError() {
        hideProgress();
    }

    @Override
    public void getstudentDailyQuestionCallBack(GetStudentDayAskResponse response) {
        hideProgress();
        // Opens DayAskActivity only when the response has data, forwarding the reward values
        // captured from the task list.
        if (response.code == 0) {
            if (response.getData() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("day_ask_jkd",day_ask_jkd);
                bundle.putString("day_ask_condition",day_ask_condition);
                toActivity(DayAskActivity.class, bundle);
            }
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getstudentDailyQuestionDoneCallBack(GetStudentDayAskDoneResponse response) {
        hideProgress();
        if (response.code == 0) {
            // Both data levels must be non-null; the correct, wrong, added-bean and total counts
            // are passed on as strings.
            if (response.getData() != null && response.getData().getData() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("correct_num", response.getData().getData().correct_num);
                bundle.putString("error_num", response.getData().getData().error_num);
                bundle.putString("add_jkd_num", response.getData().getData().add_jkd_num);
                bundle.putString("student_total_jkd_num", response.getData().getData().student_total_jkd_num);
                toActivity(DayAskResultActivity.class, bundle);
            }

        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getstudentDailyQuestionError() {
        hideProgress();
    }

    /**
     * Set when the account changes, so the header and tasks are rebuilt on the next resume instead
     * of while the fragment may not be visible.
     */
    boolean need_refresh_after_change_account = false;
    @Subscribe
    public void subChangeAccountEvent(ChangeAccountSuccessEvent event) {
        // The cached login record is replaced as soon as the event arrives; only the view refresh
        // waits for onResume.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        need_refresh_after_change_account = true;
    }
    @Override
    public void onResume() {
        super.onResume();
        if(need_refresh_after_change_account){
            // The flag is cleared before refreshing, so one account change causes exactly one
            // rebuild.
            need_refresh_after_change_account = false;
            //刷新账号信息
            setPersonView();
            getStudnetTaskPresenter.getStudentTask();
        }
    }
    @Subscribe
    public void subRefreshHealthPlanListEvent(RefreshHealthPlanListEvent event) {
        // Any refresh event for the health plan list reloads the whole task list from the server.
        getStudnetTaskPresenter.getStudentTask();
    }

    @Subscribe
    public void subShowHealthQaRedEvent(ShowHealthQaRedEvent event) {
        // Turns the consultation dot on directly, without querying the database.
        fuwuBeanList.get(5).show_red = true;
        fuwuAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void subHideHealthQaRedEvent(HideHealthQaRedEvent event) {
        // Hiding re-runs the database query, so the dot stays on while any row for this user still
        // has Num greater than 0.
        setPersonalRedDotView();
    }

}
