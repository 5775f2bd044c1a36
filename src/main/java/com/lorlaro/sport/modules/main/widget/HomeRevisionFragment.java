/*
 * Drives the student home screen. It loads home health data and ads through presenters, renders
 * each section from the callbacks, and turns taps into presenter calls whose callbacks then open
 * the matching activity. The last home response is kept in a field, so the collapsible health
 * header, the two-page record pager and their fragments all redraw from the same data. Music rows
 * stay in step with PlayService through intents, broadcasts, a registered receiver and Otto
 * events, all sharing musicBeanList and the is_play flag. Refreshes come from pull-to-refresh,
 * resume, tab clicks and events, and several one-time dialogs are guarded by instance flags or a
 * per-user database row.
 */
package com.lorlaro.sport.modules.main.widget;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter2;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.grant.PermissionsManager;
import com.lorlaro.sport.common.grant.PermissionsResultAction;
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
import com.lorlaro.sport.common.service.AiSportService;
import com.lorlaro.sport.common.views.DialogFragmentJizhucepingSuccess;
import com.lorlaro.sport.common.views.DialogFragmentTijianSuccess;
import com.lorlaro.sport.common.views.FilterRelativeLayout;
import com.lorlaro.sport.common.views.HomeHeadImageView;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.banner.OnDoubleClickListener;
import com.lorlaro.sport.common.views.banner.XBanner;
import com.lorlaro.sport.common.views.roundView.RoundAngelImageView;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.DialogJizhucepingShowEntity;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.db.greendao.DialogJizhucepingShowEntityDao;
import com.lorlaro.sport.event.ModifyPhotoEvent;
import com.lorlaro.sport.event.NetWorkStateEvent;
import com.lorlaro.sport.event.RefreshStepEvent;
import com.lorlaro.sport.event.UploadReadTimeEvent;
import com.lorlaro.sport.modules.aisport.SportPersonProjectActivity;
import com.lorlaro.sport.modules.aisport.SportRecordActivity;
import com.lorlaro.sport.modules.archive.baseview.GetExploreIndexView;
import com.lorlaro.sport.modules.archive.beans.ZhongdianBean;
import com.lorlaro.sport.modules.archive.event.PauseVideoEvent;
import com.lorlaro.sport.modules.archive.event.WenQuanEvent;
import com.lorlaro.sport.modules.archive.presenter.GetExploreIndexImpl;
import com.lorlaro.sport.modules.archive.vo.GetExploreIndexRequest;
import com.lorlaro.sport.modules.archive.vo.GetExploreIndexResponse;
import com.lorlaro.sport.modules.archive.widget.HealthBaikeListActivity;
import com.lorlaro.sport.modules.archive.widget.HealthQuestionActivity;
import com.lorlaro.sport.modules.archive.widget.HealthRenwuFragment;
import com.lorlaro.sport.modules.archive.widget.ZiXunViewPagerActivity;
import com.lorlaro.sport.modules.health.activity.AssessmentResultActivity;
import com.lorlaro.sport.modules.health.activity.AssessmentVideoGuideViewPagerActivity;
import com.lorlaro.sport.modules.health.activity.ConsultDepartmentListActivity;
import com.lorlaro.sport.modules.health.activity.DayAskActivity;
import com.lorlaro.sport.modules.health.activity.DayAskResultActivity;
import com.lorlaro.sport.modules.health.activity.HealthDetailActivity;
import com.lorlaro.sport.modules.health.activity.HealthJianceActivity;
import com.lorlaro.sport.modules.health.activity.HealthResultNewActivity;
import com.lorlaro.sport.modules.health.activity.HealthTraceListActivity;
import com.lorlaro.sport.modules.health.activity.HealthYuceActivity;
import com.lorlaro.sport.modules.health.activity.HeartHealthListActivity;
import com.lorlaro.sport.modules.health.activity.HeartReportDetailActivity;
import com.lorlaro.sport.modules.health.activity.PhysicalTrainalListActivity;
import com.lorlaro.sport.modules.health.activity.RelaxHeartActivity;
import com.lorlaro.sport.modules.health.activity.RelaxHeartMusicPlayActivity;
import com.lorlaro.sport.modules.health.activity.StartAssessmentActivity;
import com.lorlaro.sport.modules.health.activity.StartHeartHealthActivity;
import com.lorlaro.sport.modules.health.bean.ProjectListBean;
import com.lorlaro.sport.modules.health.event.ChangeListMusicEvent;
import com.lorlaro.sport.modules.health.event.ClickCollectMusicInhomeEvent;
import com.lorlaro.sport.modules.health.event.ClickMusicListPlayInHomeEvent;
import com.lorlaro.sport.modules.health.event.CollectMusicEvent;
import com.lorlaro.sport.modules.health.event.EndPhysicalTrainEvent;
import com.lorlaro.sport.modules.health.event.RefreshHomeJizhuEvent;
import com.lorlaro.sport.modules.health.event.SendMusicCommentSuccessEvent;
import com.lorlaro.sport.modules.health.event.SubmitHeartHealthEvent;
import com.lorlaro.sport.modules.health.iview.CollectMusicView;
import com.lorlaro.sport.modules.health.iview.ConfirmInfoView;
import com.lorlaro.sport.modules.health.iview.GetAssessmentResultView;
import com.lorlaro.sport.modules.health.iview.GetHealthInfoView;
import com.lorlaro.sport.modules.health.iview.GetRandomMusicInHomeView;
import com.lorlaro.sport.modules.health.iview.SpineHealthCheckIndexView;
import com.lorlaro.sport.modules.health.iview.StudentDailyQuestionView;
import com.lorlaro.sport.modules.health.iview.UploadReadTimeResponse;
import com.lorlaro.sport.modules.health.iview.UploadReadTimeView;
import com.lorlaro.sport.modules.health.presenter.CollectMusicPresenter;
import com.lorlaro.sport.modules.health.presenter.ConfirmInfoPresenter;
import com.lorlaro.sport.modules.health.presenter.GetAssessmentResultPresenter;
import com.lorlaro.sport.modules.health.presenter.GetAssessmentTestPresenter;
import com.lorlaro.sport.modules.health.presenter.GetHealthPresenter;
import com.lorlaro.sport.modules.health.presenter.GetRandomMusicInHomePresenter;
import com.lorlaro.sport.modules.health.presenter.GetStudentDailyQuestionPresenter;
import com.lorlaro.sport.modules.health.presenter.GetWenjuanResultPresenter;
import com.lorlaro.sport.modules.health.presenter.UploadReadTimePresenter;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.request.CollectMusicRequest;
import com.lorlaro.sport.modules.health.request.GetAssessmentResultRequest;
import com.lorlaro.sport.modules.health.request.RandomMusicInHomeRequest;
import com.lorlaro.sport.modules.health.request.UploadReadTimeRequest;
import com.lorlaro.sport.modules.health.response.AssessmentTestResponse;
import com.lorlaro.sport.modules.health.response.ConfirmInfoResponse;
import com.lorlaro.sport.modules.health.response.GetAssessmentResultResponse;
import com.lorlaro.sport.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.sport.modules.health.response.GetRandomMusicInHomeResponse;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskDoneResponse;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskResponse;
import com.lorlaro.sport.modules.health.util.RemoteMusicToLocalUtil;
import com.lorlaro.sport.modules.health.weight.DraggableFloatWindow;
import com.lorlaro.sport.modules.hospital.HospitalReportActivity;
import com.lorlaro.sport.modules.login.beans.SmartRoomXinliBean;
import com.lorlaro.sport.modules.main.adapter.HealthCourseAdapter;
import com.lorlaro.sport.modules.main.adapter.JizhuXunlianAdapter;
import com.lorlaro.sport.modules.main.adapter.MusicHomeAdapter;
import com.lorlaro.sport.modules.main.adapter.ZixunHomeAdapter;
import com.lorlaro.sport.modules.main.beans.HealthAssessmentHomeBean;
import com.lorlaro.sport.modules.main.beans.HealthAssessmentHomeBean2;
import com.lorlaro.sport.modules.main.beans.HealthCourseBean;
import com.lorlaro.sport.modules.main.beans.HomeAdsBean;
import com.lorlaro.sport.modules.main.beans.HomeBaikeBean;
import com.lorlaro.sport.modules.main.beans.MouthCheckBean;
import com.lorlaro.sport.modules.main.beans.SpineCheckBean;
import com.lorlaro.sport.modules.main.beans.ViewFlipperBean;
import com.lorlaro.sport.modules.main.beans.ZixunCateBean;
import com.lorlaro.sport.modules.main.presenter.GetBaikePresenterImp;
import com.lorlaro.sport.modules.main.presenter.GetHomeAdsDataPresenterImpl;
import com.lorlaro.sport.modules.main.presenter.GetHomeHealthDataPresenterImpl;
import com.lorlaro.sport.modules.main.presenter.HealthCourseListPresenterImp;
import com.lorlaro.sport.modules.main.presenter.HeartHealthPresenter;
import com.lorlaro.sport.modules.main.presenter.IGetHomeAdsDataPresenter;
import com.lorlaro.sport.modules.main.view.GetBaikeListView;
import com.lorlaro.sport.modules.main.view.GetHealthInformationView;
import com.lorlaro.sport.modules.main.view.GetStudentWenjuanView;
import com.lorlaro.sport.modules.main.view.IGetHomeAdsDataView;
import com.lorlaro.sport.modules.main.view.IGetHomeHealthDataView;
import com.lorlaro.sport.modules.main.view.IGetStudentHeartHealthView;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthRequest;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthResultRequest;
import com.lorlaro.sport.modules.main.vo.request.GetBaikeRequest;
import com.lorlaro.sport.modules.main.vo.request.GetHomeAdsDataRequest;
import com.lorlaro.sport.modules.main.vo.request.HealthCourseInfoRequest;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.lorlaro.sport.modules.main.vo.response.GetHomeAdsDataResponse;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;
import com.lorlaro.sport.modules.main.vo.response.GetWenjuanResultResponse;
import com.lorlaro.sport.modules.main.vo.response.HealthCourseInfoResponse;
import com.lorlaro.sport.modules.main.vo.response.HealthInformationListResponse;
import com.lorlaro.sport.modules.main.vo.response.HomeHealthDataResponse;
import com.lorlaro.sport.modules.main.vo.response.SportTaskRecordBean;
import com.lorlaro.sport.modules.personal.event.ChangeAccountSuccessEvent;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;
import com.lorlaro.sport.modules.personal.widget.JkdActivity;
import com.lorlaro.sport.modules.personal.widget.StepDetailActivity;
import com.lorlaro.sport.modules.znkq.ZNKQInformationActivity;
import com.lorlaro.sport.modules.znkq.ZNKQReportActivity;
import com.lorlaro.sport.utils.ClickUtil;
import com.lorlaro.sport.utils.ClickableSpanUtils;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeRevisionFragment extends StuBaseFragment implements IGetHomeAdsDataView, BGARefreshLayout.BGARefreshLayoutDelegate,
        IGetHomeHealthDataView, GetHealthInformationView, GetHealthInfoView, GetBaikeListView,
        StudentDailyQuestionView, SpineHealthCheckIndexView, UploadReadTimeView,
        IGetStudentHeartHealthView, GetStudentWenjuanView, GetExploreIndexView, GetRandomMusicInHomeView,
        CollectMusicView, GetAssessmentResultView, ConfirmInfoView {
    /**
     * Static record id taken from the health score data in setHealthStatus. The archive and
     * school-checkup clicks read it later, so it stays 0 until a response with health score data
     * has been shown. Being static, it is shared by every instance of this fragment.
     */
    public static int record_id;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_jiankang)
    ImageView iv_jiankang;
    @BindView(R.id.tv_health_status)
    TextView tv_health_status;
    @BindView(R.id.tv_sport_status)
    TextView tv_sport_status;
    @BindView(R.id.ll_jiankang)
    LinearLayout ll_jiankang;
    @BindView(R.id.rl_sport)
    RelativeLayout rl_sport;
    @BindView(R.id.tv_num_renwu)
    TextView tv_num_renwu;
    @BindView(R.id.tv_day_yundong_2)
    TextView tv_day_yundong_2;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.img_more_read)
    FrameLayout img_more_read;
    @BindView(R.id.lv_read_good)
    MyListView lv_read_good;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_qiandao)
    LinearLayout ll_qiandao;
    @BindView(R.id.fl_renwu_num)
    FrameLayout fl_renwu_num;
    @BindView(R.id.ll_kq)
    LinearLayout ll_kq;
    @BindView(R.id.rl_dangan)
    LinearLayout rl_dangan;
    @BindView(R.id.view_flipper_music)
    ViewFlipper view_flipper_music;
    @BindView(R.id.ll_home_kq_1)
    LinearLayout ll_home_kq_1;
    @BindView(R.id.ll_renwu_from_school)
    RelativeLayout ll_renwu_from_school;
    @BindView(R.id.tv_home_kq_total)
    TextView tv_home_kq_total;
    @BindView(R.id.tv_kq_abnormal)
    TextView tv_kq_abnormal;
    @BindView(R.id.tv_kq_abnormal_num)
    TextView tv_kq_abnormal_num;
    @BindView(R.id.img_more_zixun)
    FrameLayout img_more_zixun;
    @BindView(R.id.rl_genzong)
    RelativeLayout rl_genzong;
    @BindView(R.id.rl_yuce)
    LinearLayout rl_yuce;
    @BindView(R.id.rl_health_wenda)
    RelativeLayout rl_health_wenda;
    @BindView(R.id.rl_wenda)
    RelativeLayout rl_wenda;
    @BindView(R.id.rl_yundong)
    RelativeLayout rl_yundong;
    @BindView(R.id.rl_sport_person)
    RelativeLayout rl_sport_person;
    @BindView(R.id.lv_zixun)
    MyListView lv_zixun;
    @BindView(R.id.rl_health_yida)
    RelativeLayout rl_health_yida;
    @BindView(R.id.rl_relax)
    RelativeLayout rl_relax;
    @BindView(R.id.tv_tijiain_xuexiao)
    TextView tv_tijiain_xuexiao;
    @BindView(R.id.rl_tijian)
    RelativeLayout rl_tijian;
    @BindView(R.id.rl_home_kq)
    RelativeLayout rl_home_kq;
    @BindView(R.id.rl_home_kq_2)
    RelativeLayout rl_home_kq_2;
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    @BindView(R.id.photo)
    HomeHeadImageView photo;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rl_hh_assess)
    RelativeLayout rl_hh_assess;
    @BindView(R.id.rl_no_pinggu_result)
    RelativeLayout rl_no_pinggu_result;
    @BindView(R.id.ll_look_jizhu_result)
    LinearLayout ll_look_jizhu_result;
    @BindView(R.id.ll_archives)
    LinearLayout ll_archives;
    @BindView(R.id.rl_has_jizhu_result)
    RelativeLayout rl_has_jizhu_result;
    @BindView(R.id.tv_goto_kangfu)
    TextView tv_goto_kangfu;
    @BindView(R.id.tv_fengxian_num)
    TextView tv_fengxian_num;
    @BindView(R.id.tv_jizhu_result)
    TextView tv_jizhu_result;
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.rl_xlkp)
    FilterRelativeLayout rlXlkp;
    @BindView(R.id.rlXinliWenjuan)
    RelativeLayout rlXinliWenjuan;
    @BindView(R.id.tvXinliName)
    TextView tvXinliName;
    @BindView(R.id.tvXinliName2)
    TextView tvXinliName2;
    @BindView(R.id.banner_ad)
    XBanner adBanner;
    @BindView(R.id.xunlian_list)
    RecyclerView xunlian_list;
    @BindView(R.id.view_flipper)
    ViewFlipper view_flipper;

    @BindView(R.id.ll_look_kq_result)
    LinearLayout ll_look_kq_result;
    @BindView(R.id.jkjc_red_num)
    ImageView jkjc_red_num;

    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_dun;
    @BindView(R.id.tv_no_read)
    TextView tv_no_read;
    @BindView(R.id.rl_yljg_report)
    RelativeLayout rl_yljg_report;

    @BindView(R.id.rl_baike)
    RelativeLayout rl_baike;
    @BindView(R.id.rl_sport_from_school)
    RelativeLayout rl_sport_from_school;
    @BindView(R.id.tv_sport_num)
    TextView tv_sport_num;
    @BindView(R.id.fl_sport_num)
    FrameLayout fl_sport_num;
    @BindView(R.id.tv_sport_title)
    TextView tv_sport_title;
    @BindView(R.id.tv_sport_time)
    TextView tv_sport_time;
    @BindView(R.id.iv_p_1)
    ImageView iv_p_1;
    @BindView(R.id.iv_p_2)
    ImageView iv_p_2;
    @BindView(R.id.tv_p_3)
    TextView tv_p_3;
    @BindView(R.id.tv_p_4)
    TextView tv_p_4;
    @BindView(R.id.rl_physical_train)
    RelativeLayout rl_physical_train;
    @BindView(R.id.rl_queqin)
    RelativeLayout rl_queqin;
    @BindView(R.id.rl_jianyi)
    LinearLayout rl_jianyi;
    @BindView(R.id.rl_animation)
    FrameLayout rl_animation;
    @BindView(R.id.rl_jiance)
    LinearLayout rl_jiance;
    @BindView(R.id.tv_net_hint)
    TextView tv_net_hint;
    @BindView(R.id.list_music)
    MyListView list_music;
    @BindView(R.id.tv_change_music)
    TextView tv_change_music;
    @BindView(R.id.tv_heart_health_tag)
    TextView tv_heart_health_tag;
    @BindView(R.id.pager_renwu)
    ViewPager pager_renwu;


    private GetExploreIndexImpl getExploreIndex;
    private GetExploreIndexRequest request;

    private IGetHomeAdsDataPresenter iGetHomeAdsDataPresenter;
    private GetHomeAdsDataRequest adsRequest;
    private HealthCourseListPresenterImp presenterImp;
    private List<HomeAdsBean> adsList;
    private List<String> mAdImgesUrl;
    private HealthCourseInfoRequest infoRequest;
    /**
     * Index of the banner page the user last tapped, or -1 when there is none. onResume uses it to
     * put the banner back on that page and then clears it to -1, so the restore happens only once
     * per tap.
     */
    private int bannerPosition = -1;
    private CommonNavigator commonNavigator;//导航栏
    private List<String> mChannelsList;//滚动标题 页面加载后不再更新
    private List<HealthCourseBean> healthCourseBeanList;//好文列表
    private int mWidth;
    private int mHeight;
    private HealthCourseBean informationBean;
    private GetHomeHealthDataPresenterImpl getHomeHealthDataPresenter;
    private LoginEntity mLoginInfo;
    private BaseViewPagerFragmentAdapter2 viewpagerAdapter;
    private HealthCourseAdapter healthCourseAdapter;
    private MusicHomeAdapter musicHomeAdapter;
    private List<MusicEntity> musicBeanList;
    private HomeHealthRecordViewFragment homeHealthRecordViewFragment;
    private HomePhyscialRecordViewFragment homePhyscialRecordViewFragment;
    private GetHealthPresenter presenter;
    private GetAssessmentTestPresenter testPresenter;
    private GetStudentDailyQuestionPresenter getStudentDailyQuestionPresenter;
    private List<ZhongdianBean> zhongdianBeans;
    private ZixunHomeAdapter zixunHomeAdapter;

    private GetBaikePresenterImp getBaikePresenterImp;
    GetBaikeRequest getBaikeRequest;

    JizhuXunlianAdapter xunlianAdapter;

    private UploadReadTimeEvent uploadReadTimeEvent;
    private UploadReadTimeRequest readTimeRequest;
    private UploadReadTimePresenter uploadReadTimePresenter;
    HeartHealthPresenter heartHealthPresenter;
    GetStudentHeartHealthRequest getStudentHeartHealthRequest;
    GetStudentHeartHealthResultRequest resultRequest;
    GetWenjuanResultPresenter resultPresenter;
    SmartRoomXinliBean smartRoomXinliBean;
    ConfirmInfoPresenter confirmInfoPresenter;
    private List<HealthAssessmentHomeBean2> assessmentHomeBeans;
    HomeHealthDataResponse response;

    GetAssessmentResultPresenter jizhuResultPresenter;
    GetAssessmentResultRequest jizhuResultRequest;
    private int jizhu_result_type;
    private List<ProjectListBean> projectListBeanList;
    String zhongdianUrl;
    int health_id;

    private CollectMusicPresenter collectMusicPresenter;
    private GetRandomMusicInHomePresenter getRandomMusicInHomePresenter;
    private CollectMusicRequest collectMusicRequest;
    /**
     * Record id of the current school checkup, parsed when the response carries a result id. The
     * checkup dialog's confirm button passes it to HealthResultNewActivity, so it must be set
     * before showTijianDialog runs.
     */
    private int currentRefreshRecordId;
    /**
     * Per-user database row that records whether the spine assessment dialog has been shown.
     * initData loads or creates it, and juageJizhuDialogShow flips showed to 1 and saves it.
     */
    private DialogJizhucepingShowEntity showBean;
    DialogFragmentJizhucepingSuccess dialogFragmentSignSuccess;
    DialogFragmentTijianSuccess dialogTijian;
    /**
     * Lets showTijianDialog run at most once for each fragment instance, however many home-data
     * refreshes report a checkup result.
     */
    boolean isShowTijianDialog = true;

    /**
     * Restores the banner page the user left from, schedules a delayed home-data reload when the
     * pause or refresh flag is set, and syncs the advice badge with the count in AppContext.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only restores when ads were loaded and a banner item was tapped. Otherwise
        // bannerPosition is -1 and the banner keeps its own page.
        if (mAdImgesUrl != null && adBanner != null && bannerPosition != -1) {
            adBanner.onPageSelected(bannerPosition);
            bannerPosition = -1;
        }
        // onPause always sets this flag, so every return to the fragment reloads home data. The
        // flag is cleared first so the reload is scheduled once. The 1000 ms delay goes through
        // the shared handler.
        if (need_refresh_home_jizhu) {
            need_refresh_home_jizhu = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getHomeHealthDataPresenter.getHomeHealthData();
                }
            }, 1000);
        }

        // homeAdviceNum is written by getHomeHealthDataCallback. A count above 0 shows the badge;
        // 0 or less hides it with INVISIBLE, so the layout keeps its space.
        if (AppContext.getInstance().homeAdviceNum > 0){
            jkjc_red_num.setVisibility(View.VISIBLE);
        }else {
            jkjc_red_num.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Index of the record pager page now shown: 0 is the health page, anything else the physical
     * page. The animation end and the data callback use it to choose which status to redraw.
     */
    int cur_position = 0;
    /**
     * True while the health header panel is expanded. The ll_jiankang click flips it before
     * calling openAnimation, which reads it to choose the direction.
     */
    boolean is_open = false;
    /**
     * Full height of the expandable panel in pixels. 1500 is only the start value; setupViewPager
     * replaces it with the screen width plus 30dp.
     */
    int sl_h = 1500;

    /**
     * Animates rl_animation's height between 0 and sl_h over 500 ms, in the direction given by
     * is_open. One ValueAnimator is reused, so it has to be reset before each run.
     */
    public void openAnimation() {
        // Created lazily on first use and kept in the field, so later toggles reuse the same
        // animator.
        if (animator == null) animator = new ValueAnimator();
        // Clears the listeners from earlier runs. Without this, every toggle would add another
        // update and end listener, and older end listeners would fire with stale visibility
        // handling.
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        // When opening, the view is made visible before the height grows from 0. When closing, it
        // shrinks from full height and is hidden only at the end.
        if (is_open) {
            rl_animation.setVisibility(View.VISIBLE);
            animator.setFloatValues(0.0f, 1.0f);
        } else {
            animator.setFloatValues(1.0f, 0.0f);
        }
        // The height is set directly from the animated fraction. For example, with sl_h 1170 and a
        // fraction of 0.5 the panel is 585 px tall. requestLayout makes the new height take
        // effect.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //当前属性动画执行比例
                float value = (float) animation.getAnimatedValue();
                rl_animation.getLayoutParams().height = (int) (sl_h * value);
                rl_animation.requestLayout();
            }
        });
        // At the end of an open, the status of the current pager page is redrawn from the stored
        // response. At the end of a close, the view is set to GONE so it takes no space.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (is_open) {
                    rl_animation.setVisibility(View.VISIBLE);
                    if (cur_position == 0) {
                        setHealthStatus(response);
                    } else {
                        setSportStatus(response);
                    }
                } else {
                    rl_animation.setVisibility(View.GONE);
                }
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500).start();
    }

    ValueAnimator animator;

    /**
     * Registers screenBroadcastReceiver for four player action strings. onDestroy unregisters it,
     * so the two calls must stay paired across the fragment's lifetime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenBroadcastReceiver = new ScreenBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_PLAY_PAUSE");
        filter.addAction("ACTION_PAUSE");
        filter.addAction("ACTION_PLAY_NEXT");
        filter.addAction("ACTION_PLAY_LIST");
        // Registered on the fragment's context. The receiver reacts only to the play/pause and
        // pause actions; the other two registered actions reach it and have no effect there.
        getContext().registerReceiver(screenBroadcastReceiver, filter);
    }

    /**
     * Resets PlayService.music_list_type to -1 before teardown, then unregisters the receiver that
     * onCreate registered.
     */
    @Override
    public void onDestroy() {
        PlayService.music_list_type = -1;
        super.onDestroy();
        getContext().unregisterReceiver(screenBroadcastReceiver);
    }

    /**
     * On a successful collect, reuses the local event handler with curCollectBean, which
     * subClickCollectMusicInhomeEvent stored. The list then flips the song's collect state and
     * count exactly as when a CollectMusicEvent arrives on the bus.
     */
    @Override
    public void collectMusicSuccess(BaseResponse response) {
        hideProgress();
        if (response.code == 0) {
            subCollectMusicEvent(new CollectMusicEvent(curCollectBean));
        }
    }

    @Override
    public void collectMusicError() {
        hideProgress();
    }

    /**
     * Routes the spine result by jizhu_result_request_type. A value of 1, set by the look-result
     * click, opens the result screen with disease info, the parsed result and the record id. Any
     * other value, as set by the continue button, opens the video guide with the record id and
     * disease info.
     */
    @Override
    public void getAssessmentResultCallBack(GetAssessmentResultResponse response) {
        hideProgress();
        if (response.code == 0) {
            // jizhuResultRequest.record_id was filled by getHomeHealthDataCallback when the spine
            // record id was non-zero, so both branches pass the same record this request was made
            // for.
            if (jizhu_result_request_type == 1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("disease_info", (Serializable) response.getData().getDisease_info());
                bundle.putInt("result", StringUtils.parseInt(response.getData().getResult()));
                bundle.putInt("record_id", jizhuResultRequest.record_id);
                toActivity(AssessmentResultActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("record_id", jizhuResultRequest.record_id);
                bundle.putSerializable("disease_info", (Serializable) response.getData().getDisease_info());
                toActivity(AssessmentVideoGuideViewPagerActivity.class, bundle);
            }
        } else {
            showToast(response.msg);
        }
    }


    @Override
    public void getAssessmentResultError() {
        hideProgress();
        showToast(R.string.net_error);
    }

    /**
     * Which screen to open after the spine result request returns: 1 for the result page, 2 for
     * the video guide. It is set just before each request is sent.
     */
    int jizhu_result_request_type;
    /**
     * Whether a song from the home list is believed to be playing. The receiver, the list taps and
     * the change-list event all update it, and setMusicPlayStatusFromNotification uses it to
     * toggle.
     */
    boolean is_play = false;

    /**
     * Handles a play/pause broadcast by toggling is_play. If the list was playing, every row is
     * marked stopped. If not, and PlayService is in list mode with songs, the row whose music_id
     * matches the service's current track is marked playing and is_play becomes true.
     */
    private void setMusicPlayStatusFromNotification() {
        if (is_play) {
            is_play = false;
            for (MusicEntity bean : musicBeanList) {
                bean.music_status = 0;
            }
            musicHomeAdapter.notifyDataSetChanged();
        } else {
            // Reads the service's list and current position through static members. For example,
            // if the service is on position 2 with music_id 57 and row 1 of musicBeanList has id
            // 57, only row 1 gets status 1.
            if (PlayService.cur_play_mode == PlayService.LIST_MUSIC && PlayService.getMusicList(getContext()).size() > 0) {
                for (MusicEntity bean : musicBeanList) {
                    bean.music_status = 0;
                    if (bean.music_id == PlayService.getMusicList(getContext()).get(PlayService.cur_play_position).music_id) {
                        is_play = true;
                        bean.music_status = 1;
                    }
                }
                musicHomeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receiver instance created in onCreate and unregistered in onDestroy.
     */
    ScreenBroadcastReceiver screenBroadcastReceiver;

    /**
     * Maps player broadcasts to list state. Play/pause goes through the toggle logic. Pause always
     * clears is_play and every row's status, then refreshes the adapter.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_PLAY_PAUSE".equals(action)) {
                setMusicPlayStatusFromNotification();
            } else if ("ACTION_PAUSE".equals(action)) {
                is_play = false;
                for (MusicEntity bean : musicBeanList) {
                    bean.music_status = 0;
                }
                musicHomeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Bus event fired from the home music adapter for a row's play control. It passes
     * fromListClick false, so tapping a playing row pauses it.
     */
    @Subscribe
    public void subClickMusicListPlayEvent(ClickMusicListPlayInHomeEvent event) {
        checkMusicStatus(event.position, false);
    }

    /**
     * Marks only the song the player switched to as playing and sets is_play if that song is in
     * the home list. If it is not in the list, every row ends up stopped while is_play keeps its
     * previous value.
     */
    @Subscribe
    public void subChangeListMusicEvent(ChangeListMusicEvent event) {
        for (MusicEntity bean : musicBeanList) {
            bean.music_status = 0;
            if (bean.music_id == event.musicBean.music_id) {
                is_play = true;
                bean.music_status = 1;
            }
        }
        musicHomeAdapter.notifyDataSetChanged();
    }

    /**
     * Floating player window, created lazily either by showFloat or by the relax-section click,
     * and dismissed when a playing row is tapped.
     */
    private DraggableFloatWindow mFloatWindow;

    private void showFloat() {
        if (mFloatWindow == null) {
            mFloatWindow = DraggableFloatWindow.getDraggableFloatWindow(getContext(), null);
        }
        mFloatWindow.show();
    }

    /**
     * Starts or pauses the home song at position. A stopped row starts list playback of the whole
     * musicBeanList at that index, either by broadcast to a running service or by starting
     * PlayService. A playing row pauses it only when fromListClick is false.
     */
    private void checkMusicStatus(int position, boolean fromListClick) {
        if (musicBeanList.get(position).music_status == 0) {
            showFloat();
            is_play = true;
            // The null test comes first, so the size and get calls are only reached for a non-null
            // list. A different current track, or an empty service list, takes the play-next path.
            // The same track takes the play-list path.
            if (PlayService.getMusicList(getContext()) == null || PlayService.getMusicList(getContext()).size() <= 0 || PlayService.getMusicList(getContext()).get(PlayService.cur_play_position).music_id != musicBeanList.get(position).music_id) {
                // PlayService.serviceIsLive decides between a broadcast to the running service and
                // a startService call. Both carry the same three extras, so a new service gets the
                // full list and start index.
                if (PlayService.serviceIsLive) {
                    Intent nextIntent = new Intent("ACTION_PLAY_NEXT");
                    nextIntent.putExtra("mode", PlayService.LIST_MUSIC);
                    nextIntent.putExtra("music_list", (Serializable) musicBeanList);
                    nextIntent.putExtra("cur_play_position", position);
                    getContext().sendBroadcast(nextIntent);
                } else {
                    Intent nextIntent = new Intent(getContext(), PlayService.class);
                    nextIntent.putExtra("mode", PlayService.LIST_MUSIC);
                    nextIntent.putExtra("music_list", (Serializable) musicBeanList);
                    nextIntent.putExtra("cur_play_position", position);
                    getContext().startService(nextIntent);
                }
            } else {
                // The same track as the service's current one: a live service gets the play-list
                // action; otherwise the service is started with the list and position.
                if (PlayService.serviceIsLive) {
                    Intent pre_intent = new Intent("ACTION_PLAY_LIST");
                    pre_intent.putExtra("mode", PlayService.LIST_MUSIC);
                    pre_intent.putExtra("music_list", (Serializable) musicBeanList);
                    pre_intent.putExtra("cur_play_position", position);
                    getContext().sendBroadcast(pre_intent);
                } else {
                    Intent nextIntent = new Intent(getContext(), PlayService.class);
                    nextIntent.putExtra("mode", PlayService.LIST_MUSIC);
                    nextIntent.putExtra("music_list", (Serializable) musicBeanList);
                    nextIntent.putExtra("cur_play_position", position);
                    getContext().startService(nextIntent);
                }
            }
            // All rows are cleared before the chosen one is set, so at most one row shows as
            // playing.
            for (MusicEntity entity : musicBeanList) {
                entity.music_status = 0;
            }
            musicBeanList.get(position).music_status = 1;
            musicHomeAdapter.notifyDataSetChanged();
        } else {
            if (mFloatWindow != null) {
                mFloatWindow.dismiss();
            }
            if (!fromListClick) {
                is_play = false;
                Intent pre_intent = new Intent("ACTION_PAUSE_LIST");
                pre_intent.putExtra("mode", PlayService.LIST_MUSIC);
                pre_intent.putExtra("music_list", (Serializable) musicBeanList);
                pre_intent.putExtra("cur_play_position", position);
                getContext().sendBroadcast(pre_intent);
                for (MusicEntity bean : musicBeanList) {
                    bean.music_status = 0;
                }
                musicBeanList.get(position).music_status = 0;
                musicHomeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wires every click, item-click, page-change and scroll listener. Most taps either open an
     * activity directly or show progress and call a presenter, and the matching callback hides
     * progress and navigates.
     */
    @Override
    public void initEvent() {
        rlXlkp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(HeartKpActivity.class);
            }
        });
        // Acts only after a home response has supplied smartRoomXinliBean. The confirm-info
        // request starts a chain: getConfirmInfoCallBack, then the heart health request, then
        // getHStudentHeartHealthCallback, which opens the questionnaire.
        rlXinliWenjuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (smartRoomXinliBean != null) {
                    showProgress();
                    confirmInfoPresenter.getConfirmInfo();
                }
            }
        });
        rl_hh_assess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(HeartHealthListActivity.class);
            }
        });
        tv_heart_health_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // A row tap starts playback when the row is stopped, then always opens the music play
        // screen. Because fromListClick is true, a row that is already playing keeps playing.
        list_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkMusicStatus(position, true);
                //跳转音乐播放
                toActivity(RelaxHeartMusicPlayActivity.class);
            }
        });
        // Asks for 3 random songs; getRandomMusicInHome replaces the whole home list with the
        // result.
        tv_change_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                RandomMusicInHomeRequest request = new RandomMusicInHomeRequest();
                request.limit = 3;
                getRandomMusicInHomePresenter.recommendMentalSong(request);
            }
        });
        // Opens the health result screen for the static record_id with the filter shown and
        // show_no_data false. rl_dangan opens the same screen without that flag.
        tv_tijiain_xuexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("record_id", record_id);
                bundle.putInt("show_filter", 1);
                bundle.putBoolean("show_no_data", false);
                toActivity(HealthResultNewActivity.class, bundle);
            }
        });
        rl_queqin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(QueqinWebActivity.class);
            }
        });

        rl_yuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(HealthYuceActivity.class);
            }
        });
        // Unlike the StringUtils.parseInt calls used elsewhere, Integer.parseInt throws
        // NumberFormatException when student_id is not a plain integer. The logged-in user's
        // student_id must therefore be numeric for this tap to open HealthJianceActivity.
        rl_jiance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                LoginEntity user = AppContext.getInstance().getLoginInfoFromDb();
                String student_id = user.getStudent_id();
                Log.d(TAG, "onClick====: " + student_id);
                bundle.putInt("student_id",Integer.parseInt(student_id));
                toActivity(HealthJianceActivity.class,bundle);
            }
        });
        rl_jianyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", 0);
                bundle.putBoolean("isShowFliter", true);
                toActivity(HealthDetailActivity.class, bundle);
            }
        });
        rl_dangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("record_id", record_id);
                bundle.putInt("show_filter", 1);
                toActivity(HealthResultNewActivity.class, bundle);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_tijian.setVisibility(View.GONE);
            }
        });
        // With no spine result yet, asks the assessment index. spineHealthCheckingCallback then
        // opens StartAssessmentActivity.
        rl_no_pinggu_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                testPresenter.spineHealthCheckingIndex();
            }
        });
        // jizhu_result_type was set by the last home response. Type 1 (no disease, or rehab
        // complete) starts a new assessment. Type 2 requests the record result with request type
        // 2, which leads to the video guide.
        tv_goto_kangfu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jizhu_result_type == 1) {
                    showProgress();
                    testPresenter.spineHealthCheckingIndex();
                } else {
                    jizhu_result_request_type = 2;
                    showProgress();
                    jizhuResultPresenter.spineHealthCheckingRecordResult(jizhuResultRequest);

                }
            }
        });
        // Request type 1 makes getAssessmentResultCallBack open the result screen instead of the
        // video guide.
        ll_look_jizhu_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jizhu_result_request_type = 1;
                showProgress();
                jizhuResultPresenter.spineHealthCheckingRecordResult(jizhuResultRequest);
            }
        });
        // Creates the floating window without showing it, so later showFloat calls reuse this
        // instance, then opens the relax screen.
        rl_relax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFloatWindow == null) {
                    mFloatWindow = DraggableFloatWindow.getDraggableFloatWindow(getContext(), null);
                }
                toActivity(RelaxHeartActivity.class);
            }
        });
        // Loads the explore index. getExploreIndexViewCallBack turns its first-level categories
        // into the pager screen's tab list.
        img_more_zixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                getExploreIndex.getExploreIndex(request);
            }
        });
        ll_qiandao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(JkdActivity.class);
            }
        });
        rl_genzong.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(HealthTraceListActivity.class);
            }
        });
        rl_health_wenda.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(HealthQuestionActivity.class);
            }
        });
        rl_health_yida.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(ConsultDepartmentListActivity.class);
            }
        });
        // Before requesting today's question, scans the cached student tasks for the daily task
        // whose point is "dayquestion" and copies its score num and condition. If no such task
        // exists, the fields keep their previous values, which start as "0". With several matches
        // the last one wins.
        rl_wenda.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showProgress();
                GetStudentTaskResponse student_task_json = AppContext.getStudentTask(getContext());
                if (student_task_json != null) {
                    if (student_task_json.getData() != null && student_task_json.getData().getDaily_task() != null) {
                        // Each nested check skips tasks with no score or no point, so only
                        // complete entries can set the values.
                        for (int i = 0; i < student_task_json.getData().getDaily_task().size(); i++) {
                            if (student_task_json.getData().getDaily_task().get(i).getScore() != null) {
                                if (student_task_json.getData().getDaily_task().get(i).getPoint() != null) {
                                    if (student_task_json.getData().getDaily_task().get(i).getPoint().equals("dayquestion")) {
                                        day_ask_jkd = student_task_json.getData().getDaily_task().get(i).getScore().getNum();
                                        day_ask_condition = student_task_json.getData().getDaily_task().get(i).getScore().getCondition();
                                    }
                                }
                            }
                        }
                    }
                }
                // The request is sent even when no task matched. getstudentDailyQuestionCallBack
                // passes day_ask_jkd and day_ask_condition on to DayAskActivity.
                getStudentDailyQuestionPresenter.getDayQuestion();
            }
        });
        rl_yundong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(StepDetailActivity.class);
            }
        });
        // Toggles the expandable health panel: flips is_open, swaps the arrow image to match, then
        // animates in the new direction.
        ll_jiankang.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (is_open) {
                    is_open = false;
                    iv_jiankang.setBackgroundResource(R.mipmap.image_home_down);
                    openAnimation();
                } else {
                    is_open = true;
                    iv_jiankang.setBackgroundResource(R.mipmap.image_home_up);
                    openAnimation();
                }
            }
        });
        // Remembers the tapped item's redirect URL in zhongdianUrl and opens it in
        // HomeAdDetailActivity with type 2. ClickUtil drops fast repeated taps.
        lv_zixun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtil.isNotFastClick()) {
                    Bundle bundle = new Bundle();
                    zhongdianUrl = zhongdianBeans.get(position).getRedirect_url();
                    bundle.putString("url", zhongdianUrl);
                    bundle.putInt("type", 2);
                    CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageInformationTouch);
                    toActivity(HomeAdDetailActivity.class, bundle);
                }
            }
        });
        // Clears curBaike so getBaikeListCallBack forwards no preselected entry. It then requests
        // page 1 of the list built in initData with is_remen set to 1.
        rl_baike.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                curBaike = null;
                showProgress("请稍等");
                getBaikePresenterImp.getBaikeList(getBaikeRequest);
            }
        });
        rl_physical_train.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(PhysicalTrainalListActivity.class);
            }
        });
        // Keeps cur_position in step with the swiped or tab-selected page and redraws the status
        // for it from the last home response.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                cur_position = i;
                if (cur_position == 0) {
                    setHealthStatus(response);
                } else {
                    setSportStatus(response);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Stores the tapped course in informationBean before the request, because
        // getHealthCourseInfoCallback builds its bundle from that field. The three ids are parsed
        // from strings into the shared infoRequest.
        lv_read_good.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtil.isNotFastClick()) {
                    showProgress();
                    informationBean = healthCourseBeanList.get(position);
                    infoRequest.course_id = StringUtils.parseInt(informationBean.course_id);
                    infoRequest.task_id = StringUtils.parseInt(informationBean.task_id);
                    infoRequest.record_id = StringUtils.parseInt(informationBean.record_id);
                    CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageHealthCourseTouch);
                    presenterImp.studentHealthTaskCourseInfo(infoRequest);

                }
            }
        });
        // This fragment is the refresh delegate, so pulling calls
        // onBGARefreshLayoutBeginRefreshing.
        swipe_layout.setDelegate(this);
        img_more_read.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageHealthCourseMoreButton);
                toActivity(HealthInformationListActivity.class);
            }
        });
        if (scrollView != null) {

            // Pull-to-refresh is enabled only while the scroll view is at the top (scrollY 0).
            // Otherwise a downward drag in the middle of the page could start a refresh instead of
            // scrolling.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipe_layout != null) {
                        swipe_layout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });

        }
        // adsList is null while the banner shows its placeholder, so those taps do nothing. A real
        // tap records its index for onResume and then goes through the storage permission request
        // before opening the ad page.
        adBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner XBanner, Object o, View view, int i) {
                if (ClickUtil.isNotFastClick()) {
                    if (adsList == null) return;
                    CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageIntoBannerDetail);
                    bannerPosition = i;
                    HomeAdsBean bean = adsList.get(i);
                    toHomeActionActivity(bean);
                }
            }
        });
        rl_home_kq.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(ZNKQInformationActivity.class);
            }
        });
        rl_yljg_report.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(HospitalReportActivity.class);
            }
        });
    }

    /**
     * If the user's info is not yet confirmed (is_confirm 0), opens CheckInfoActivity with the
     * questionnaire's quest id. Otherwise it builds a fresh heart health request with that id as
     * record_id and sends it. A null response only hides progress.
     */
    @Override
    public void getConfirmInfoCallBack(ConfirmInfoResponse response) {
        hideProgress();
        if (response != null) {
            if (response.getData().getIs_confirm() == 0) {
                Intent intent = new Intent(getLifecycleActivity(), CheckInfoActivity.class);
                intent.putExtra("from_login", false);
                intent.putExtra("is_city", true);
                intent.putExtra("id", StringUtils.parseInt(smartRoomXinliBean.getQuest_id()));
                startActivity(intent);
            } else {
                getStudentHeartHealthRequest = new GetStudentHeartHealthRequest();
                getStudentHeartHealthRequest.record_id = StringUtils.parseInt(smartRoomXinliBean.getQuest_id());
                heartHealthPresenter.getStudentWenInfo(getStudentHeartHealthRequest);
            }
        }
    }

    @Override
    public void getConfirmInfoError() {
        hideProgress();
        showToast(getString(R.string.net_error));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_revision;
    }

    /**
     * Creates every presenter and request, builds the two tab titles, reads the login info, and
     * starts the first home-data and ads loads. initView later attaches the adapters made here and
     * reads mLoginInfo, so this method has to run first.
     */
    @Override
    public void initData() {
        jizhuResultPresenter = new GetAssessmentResultPresenter(this);
        jizhuResultRequest = new GetAssessmentResultRequest();
        collectMusicPresenter = new CollectMusicPresenter(this);
        getRandomMusicInHomePresenter = new GetRandomMusicInHomePresenter(this);
        getExploreIndex = new GetExploreIndexImpl(this);
        request = new GetExploreIndexRequest();
        confirmInfoPresenter = new ConfirmInfoPresenter(this);
        resultPresenter = new GetWenjuanResultPresenter(this);
        resultRequest = new GetStudentHeartHealthResultRequest();
        heartHealthPresenter = new HeartHealthPresenter(this);
        getStudentHeartHealthRequest = new GetStudentHeartHealthRequest();
        assessmentHomeBeans = new ArrayList<>();
        // Two fixed titles whose order must match the two fragments added in setupViewPager, so
        // tab index and page index refer to the same page.
        mChannelsList = new ArrayList<>();
        mChannelsList.add("健康档案");
        mChannelsList.add("体质档案");
        presenter = new GetHealthPresenter(this);
        // Banner width in pixels: screen width minus 30dp. For example, 1080 px at density 3 gives
        // 1080 - 90 = 990.
        mWidth = DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 30);
        adsRequest = new GetHomeAdsDataRequest(5);
        // The school id from the stored login is copied into the ads request.
        // subChangeAccountEvent replaces it when the account changes.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        adsRequest.school_id = mLoginInfo.school_id;
        presenterImp = new HealthCourseListPresenterImp(this);
        infoRequest = new HealthCourseInfoRequest();
        getHomeHealthDataPresenter = new GetHomeHealthDataPresenterImpl(this);
        // Both loads start here, before the view setup in initView. Their callbacks end any
        // refresh and fill the views.
        getHomeHealthDataPresenter.getHomeHealthData();
        iGetHomeAdsDataPresenter = new GetHomeAdsDataPresenterImpl(this);
        iGetHomeAdsDataPresenter.getHomeAdsData(adsRequest);
        getStudentDailyQuestionPresenter = new GetStudentDailyQuestionPresenter(this);
        testPresenter = new GetAssessmentTestPresenter(this);
        zhongdianBeans = new ArrayList<>();
        musicBeanList = new ArrayList<>();
        zixunHomeAdapter = new ZixunHomeAdapter(zhongdianBeans, getContext());
        musicHomeAdapter = new MusicHomeAdapter(musicBeanList, getContext());
        getBaikePresenterImp = new GetBaikePresenterImp(this);
        getBaikeRequest = new GetBaikeRequest();
        getBaikeRequest.is_remen = 1;
        getBaikeRequest.page = 1;
        projectListBeanList = new ArrayList<>();
        // Banner height is 220dp on tablets and 120dp otherwise, converted to pixels with the
        // activity's density.
        if (CommonUtils.isTablet(getContext())) {
            mHeight = DisplayUtil.dp2px(mActivity, 220);
        } else {
            mHeight = DisplayUtil.dp2px(mActivity, 120);
        }
        // 脊柱测评弹窗是否已展示，按用户记录
        showBean = GreenDBUtil.getDaoSession().getDialogJizhucepingShowEntityDao()
                .queryBuilder().where(DialogJizhucepingShowEntityDao.Properties.Uid.eq(AppContext.getUserId_2()))
                .limit(1).unique();
        // No row yet for this user means the dialog has not been shown, so a new entity starts
        // with showed 0.
        if (showBean == null) {
            showBean = new DialogJizhucepingShowEntity();
            showBean.uid = AppContext.getUserId_2();
            showBean.showed = 0;
        }
        // Saved right away, so the row exists from then on; later changes in juageJizhuDialogShow
        // replace the same entity.
        GreenDBUtil.getDaoSession().getDialogJizhucepingShowEntityDao().insertOrReplace(showBean);
    }

    /**
     * Sizes the status-bar spacer, sets up the horizontal training list, fills the profile header
     * and the step count, and attaches the list adapters. It then builds the record pager and
     * binds its tab indicator.
     */
    @Override
    public void initView() {
        view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(getLifecycleActivity());
        pager_renwu.setPageMargin(DisplayUtil.dp2px(getContext(), 5));
        LinearLayoutManager helpLayoutManage = new LinearLayoutManager(getContext());
        helpLayoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xunlian_list.setLayoutManager(layoutManager);
        xunlianAdapter = new JizhuXunlianAdapter(getContext());
        xunlian_list.setAdapter(xunlianAdapter);
        // Shows today's step count from CommonUtils at once; RefreshStepEvent updates it later.
        setCurStep(tv_day_yundong_2, CommonUtils.getTodayStep());
        initPersonView();
        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));
        // Shows the placeholder banner until getHomeAdsDataCallback supplies real images.
        initBanner();
        healthCourseBeanList = new ArrayList<>();
        healthCourseAdapter = new HealthCourseAdapter(healthCourseBeanList, getContext());
        lv_read_good.setAdapter(healthCourseAdapter);
        lv_zixun.setAdapter(zixunHomeAdapter);
        list_music.setAdapter(musicHomeAdapter);
        // The pager must have its adapter before initMagicIndicator binds the indicator to it.
        setupViewPager(view_pager);
        initMagicIndicator();
    }

    /**
     * Shows the avatar and the name, falling back to the bound phone when the name is empty.
     * Platform 1 gets a fixed title and hides the health header and archive blocks; other
     * platforms prefix the title with city_region when it is present.
     */
    private void initPersonView() {
        ImageLoaderUtils.displayPhotoByGlide(getContext(), mLoginInfo.head_img, mLoginInfo.sex, photo);
        if (StringUtils.isEmpty(mLoginInfo.name)) {
            tv_username.setText(mLoginInfo.bind_phone);
        } else {
            tv_username.setText(mLoginInfo.name);
        }
        if (mLoginInfo.getSys_plat() == 1) {
            tv_city.setText("儿童健康管理平台");
            ll_jiankang.setVisibility(View.GONE);
            ll_archives.setVisibility(View.GONE);
        } else {
            if (StringUtils.isEmpty(mLoginInfo.city_region)){
                tv_city.setText("学生健康管理平台");
            }else {
                tv_city.setText(mLoginInfo.city_region + "学生健康管理平台");
            }
        }
    }


    /**
     * Adds the health and physical record fragments in the same order as mChannelsList. It then
     * sizes the pager and the expandable panel from the screen width.
     */
    private void setupViewPager(ViewPager viewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager());
        homeHealthRecordViewFragment = HomeHealthRecordViewFragment.newInstance();
        homePhyscialRecordViewFragment = HomePhyscialRecordViewFragment.newInstance();
        adapter.addFragment(homeHealthRecordViewFragment, "健康档案");
        adapter.addFragment(homePhyscialRecordViewFragment, "体质档案");
        viewPager.setAdapter(adapter);
        // Pager height is screen width minus 10dp, and the panel height sl_h is screen width plus
        // 30dp. At 1080 px and density 3, that gives 1050 and 1170.
        view_pager.getLayoutParams().height = DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 10);
        sl_h = DisplayUtil.getWidthInPx(getContext()) + DisplayUtil.dp2px(getContext(), 30);
    }

    /**
     * Passes permission results to PermissionsManager, which is how the PermissionsResultAction in
     * toHomeActionActivity gets called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * Asks for storage read and write permissions. Once they are granted, opens the ad's page with
     * its url, image path and id. A denial shows a hint toast.
     */
    private void toHomeActionActivity(final HomeAdsBean bean) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getBaseActivity(), new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                // Both callbacks may arrive after the user has left the screen, so nothing happens
                // while the fragment is paused.
                if (isPause) return;
                Bundle bundle = new Bundle();
                bundle.putString("url", bean.getUrl());
                bundle.putString("image", bean.getImage_path());
                bundle.putInt("id", bean.getId());
                toActivity(NewStudentActionActivity.class, bundle);
            }

            @Override
            public void onDenied(String permission) {
                if (isPause) return;
                showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
            }
        });
    }

    /**
     * When the network comes back, starts the sport upload, slides the offline hint up by its own
     * height over 500 ms and hides it at the end. When the network is lost, shows the hint again.
     */
    @Subscribe
    public void subscribeNetWorkStateEvent(NetWorkStateEvent event) {
        if (event.isOk) {
            AiSportService.get().startUpload(getContext());

            // Only the online branch checks for a null view; the upload starts before this check
            // either way.
            if (tv_net_hint == null) return;
            AnimationSet set = new AnimationSet(true);
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 0 - tv_net_hint.getHeight());
            animation.setDuration(500);
            set.setFillEnabled(true);
            set.addAnimation(animation);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tv_net_hint.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tv_net_hint.startAnimation(set);
        } else {
            tv_net_hint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends the refresh spinner, then fills the banner. A successful, non-empty ad list builds the
     * URL list and the image adapter. An empty list or an error code falls back to the placeholder
     * and nulls adsList so taps are ignored.
     */
    @Override
    public void getHomeAdsDataCallback(GetHomeAdsDataResponse response) {
        // When the bound field is null, the refresh layout is looked up from the activity, so the
        // spinner is still stopped.
        if (swipe_layout != null) {
            swipe_layout.endRefreshing();
        } else {
            ((BGARefreshLayout) getLifecycleActivity().findViewById(R.id.swipe_layout)).endRefreshing();
        }
        if (response.code == 0) {
            if (response.data.size() > 0) {
                adsList = response.data;
                // One URL for each ad, by index. Banner positions and adsList indexes line up,
                // which the click handler relies on.
                mAdImgesUrl = new ArrayList<>();
                for (int i = 0; i < adsList.size(); i++) {
                    mAdImgesUrl.add(adsList.get(i).getImage_path());
                }
                // Indicator dots are shown only with two or more images. For example, 3 ads give 3
                // URLs and visible dots, while 1 ad hides them.
                if (mAdImgesUrl.size() > 1) {
                    adBanner.setPointsIsVisible(true);
                } else {
                    adBanner.setPointsIsVisible(false);
                }
                adBanner.setData(R.layout.item_ad_image, mAdImgesUrl, null);
                // Each page loads its URL through Glide as a bitmap with disk caching for all
                // sizes and the default banner image as placeholder, then sets the bitmap on the
                // round image view.
                adBanner.setmAdapter(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        RoundAngelImageView image = (RoundAngelImageView) view.findViewById(R.id.ad_image_view);
                        Glide.with(mActivity)
                                .load(mAdImgesUrl.get(position))
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.banner_default)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        image.setImageBitmap(resource);
                                    }
                                });
                    }
                });
            } else {
                mAdImgesUrl = null;
                adsList = null;
                initBanner();
            }
        } else {
            mAdImgesUrl = null;
            adsList = null;
            initBanner();
        }
    }

    /**
     * Gives the banner a single non-URL entry and hides the dots, so it shows one default page.
     * Any earlier URL list is replaced.
     */
    private void initBanner() {
        mAdImgesUrl = new ArrayList<>();
        mAdImgesUrl.add("我是占位图");
        adBanner.setPointsIsVisible(false);
        adBanner.setData(R.layout.item_ad_image, mAdImgesUrl, null);
    }

    /**
     * On failure only the refresh spinner is stopped; the banner keeps whatever it showed before.
     */
    @Override
    public void getHomeAdsDataError() {
        if (swipe_layout != null) {
            swipe_layout.endRefreshing();
        } else {
            ((BGARefreshLayout) getLifecycleActivity().findViewById(R.id.swipe_layout)).endRefreshing();
        }
    }

    /**
     * Stops banner auto-play and sets the reload flag that onResume acts on, so returning to this
     * fragment always triggers a delayed home-data reload.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adBanner != null) adBanner.stopAutoPlay();
        need_refresh_home_jizhu = true;
    }

    /**
     * Set to true before refreshes the user starts, by pull or by a home tab click after an
     * account change.
     */
    boolean showErrorToast = false;
    /**
     * Set by onPause and RefreshHomeJizhuEvent, and consumed once by onResume.
     */
    boolean need_refresh_home_jizhu = false;
    /**
     * Daily question score values copied by the rl_wenda click from the cached task list. They
     * start as "0" and are passed as strings to DayAskActivity.
     */
    String day_ask_jkd = "0";
    String day_ask_condition = "0";
    /**
     * A pull reloads ads and home data together. Whichever callback comes back ends the spinner.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        showErrorToast = true;
        iGetHomeAdsDataPresenter.getHomeAdsData(adsRequest);
        getHomeHealthDataPresenter.getHomeHealthData();
    }

    /**
     * Returning false means the layout never starts a load-more.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Subscribe
    public void subscribeName(ModifyPhotoEvent event) {
        ImageLoaderUtils.displayImageByGlide(getContext(), event.head_img, photo);
    }

    /**
     * Only sets the flag, so the reload waits until the next onResume.
     */
    @Subscribe
    public void subRefreshHomeJizhuEvent(RefreshHomeJizhuEvent event) {
        need_refresh_home_jizhu = true;
    }

    /**
     * Central render step for home data. It stores the response for later redraws and, on code 0
     * with data, updates each home section in turn. Sections whose data is null keep what they
     * showed before, except those with an explicit hide branch.
     */
    @Override
    public void getHomeHealthDataCallback(HomeHealthDataResponse response) {
        if (swipe_layout != null) {
            swipe_layout.endRefreshing();
        } else {
            ((BGARefreshLayout) getLifecycleActivity().findViewById(R.id.swipe_layout)).endRefreshing();
        }
        // Stored even when the code is an error. The animation end and page change redraw status
        // from this field, and both return early when it has no data.
        this.response = response;
        if (response.code == 0) {
            if (response.getData() != null) {
                // Only the first questionnaire entry is shown and kept for the click chain; an
                // empty or missing list hides the card.
                if (response.getData().getSmart_room_xl_wenjuan() != null && response.getData().getSmart_room_xl_wenjuan().size() > 0) {
                    rlXinliWenjuan.setVisibility(View.VISIBLE);
                    smartRoomXinliBean = response.getData().getSmart_room_xl_wenjuan().get(0);
                    tvXinliName.setText(smartRoomXinliBean.getWenjuan_title());
                    tvXinliName2.setText(smartRoomXinliBean.getWenjuan_subtitle());

                } else {
                    rlXinliWenjuan.setVisibility(View.GONE);
                }

                if (response.getData().getHas_exam_form() == 1){
                    rl_yljg_report.setVisibility(View.VISIBLE);
                }else {
                    rl_yljg_report.setVisibility(View.GONE);
                }

                // The advice count is stored in AppContext so that onResume can set the badge
                // again without a new response.
                AppContext.getInstance().homeAdviceNum = response.getData().getJianyi_red_num();
                if (AppContext.getInstance().homeAdviceNum > 0){

                    jkjc_red_num.setVisibility(View.VISIBLE);
                }else {
                    jkjc_red_num.setVisibility(View.INVISIBLE);
                }
                AppContext.getInstance().getLoginInfoFromDb().shengao = response.getData().getShengao();
                AppContext.getInstance().getLoginInfoFromDb().tizhong = response.getData().getTizhong();
                // A day_num parsing to 0 shows the animated no-training state; any other value
                // shows the trained-days text.
                if (response.getData().getSports_train() != null) {
                    if (StringUtils.parseInt(response.getData().getSports_train().day_num) == 0) {
                        noPhysicalTrainView();
                    } else {
                        hasPhysicalTrainView(response.getData().getSports_train().day_num);
                    }
                }
                if (response.getData().getSpine_checking() != null) {
                    SpineCheckBean spineCheckBean = response.getData().getSpine_checking();
                    // A record id of 0 means no spine assessment yet, so only the start card is
                    // shown.
                    if (StringUtils.parseInt(spineCheckBean.getRecord_id()) == 0) {
                        rl_no_pinggu_result.setVisibility(View.VISIBLE);
                        rl_has_jizhu_result.setVisibility(View.GONE);
                    } else {
                        // Saved into the shared request so that the look-result and continue
                        // buttons ask for this record.
                        jizhuResultRequest.record_id = StringUtils.parseInt(spineCheckBean.getRecord_id());
                        rl_no_pinggu_result.setVisibility(View.GONE);
                        rl_has_jizhu_result.setVisibility(View.VISIBLE);
                        tv_fengxian_num.setText(String.valueOf(spineCheckBean.getDisease_num()));
                        // jizhu_result_type 1 makes the action button start a new assessment, for
                        // both no disease and finished rehab. Type 2, set below, continues rehab
                        // through the result request.
                        if (spineCheckBean.getDisease_num() == 0) {
                            tv_goto_kangfu.setText("重新评估");
                            jizhu_result_type = 1;
                            tv_jizhu_result.setText("脊柱健康评估");
                            iv_1.setVisibility(View.INVISIBLE);
                            iv_dun.setVisibility(View.VISIBLE);

                        } else {
                            if (spineCheckBean.getIs_complete() == 1) {
                                tv_goto_kangfu.setText("重新评估");
                                jizhu_result_type = 1;
                                tv_jizhu_result.setText("康复运动已完成");
                                iv_1.setVisibility(View.INVISIBLE);
                                iv_dun.setVisibility(View.VISIBLE);
                            } else {
                                tv_goto_kangfu.setText("继续运动康复");
                                jizhu_result_type = 2;
                                // The day count starts right after the 6-character prefix. For
                                // example, day_num 12 gives spans on offsets 6 to 8, which color
                                // and enlarge just the number.
                                SpannableString s = new SpannableString("已康复运动 " + spineCheckBean.getDay_num() + " 天");
                                s.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC781")), 6, String.valueOf(spineCheckBean.getDay_num()).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                s.setSpan(new AbsoluteSizeSpan(20, true), 6, String.valueOf(spineCheckBean.getDay_num()).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_jizhu_result.setText(s);
                                iv_1.setVisibility(View.VISIBLE);
                                iv_dun.setVisibility(View.INVISIBLE);

                            }
                        }
                    }
                }

                // A school checkup record above 0 shows the checkup banner and, when a result id
                // is present, the result dialog. In every other case the spine dialog check runs,
                // so at most one of the two dialogs is triggered per callback.
                if (StringUtils.parseInt(response.getData().getSchool_health_record_id()) > 0) {
                    // The banner is made visible only once per fragment instance, so closing it
                    // with iv_close keeps it hidden through later refreshes.
                    if (!has_show_tijian_dialog2) {
                        has_show_tijian_dialog2 = true;
                        rl_tijian.setVisibility(View.VISIBLE);
                    }
                    // The bold span uses fixed UTF-16 offsets into this exact string, so any edit
                    // to the wording has to move the 18 and 24 with it.
                    SpannableString s = new SpannableString("学校健康体检正在进行\n结束后可以通过“健康档案”查看最新报告");
                    s.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_tijiain_xuexiao.setText(s);
                    LoginEntity loginEntity = AppContext.getInstance().getLoginInfoFromDb();
                    // A result id means the report is ready: the record id is saved into the
                    // stored login entity and kept for the dialog's button.
                    if (!TextUtils.isEmpty(response.getData().getSchool_health_result_id())) {
                        loginEntity.school_health_record_id = response.getData().getSchool_health_record_id();
                        GreenDBUtil.getDaoSession().getLoginEntityDao().insertOrReplace(loginEntity);
                        // Integer.parseInt here runs on a value that StringUtils.parseInt just
                        // read as greater than 0 in this branch.
                        currentRefreshRecordId = Integer.parseInt(response.getData().getSchool_health_record_id());
                        if (isShowTijianDialog) {
                            isShowTijianDialog = false;
                            showTijianDialog();
                        }
                    } else {
                        juageJizhuDialogShow();
                    }
                } else {
                    rl_tijian.setVisibility(View.GONE);
                    juageJizhuDialogShow();
                }
                // The information list is replaced in place, because zixunHomeAdapter holds the
                // same list object.
                if (response.getData().getInformation_list() != null) {
                    zhongdianBeans.clear();
                    zhongdianBeans.addAll(response.getData().getInformation_list());
                    zixunHomeAdapter.notifyDataSetChanged();
                }
                // Both pager fragments get the same response, then the status for the current page
                // is redrawn.
                homeHealthRecordViewFragment.setResponse(response);
                homePhyscialRecordViewFragment.setResponse(response);
                if (cur_position == 0) {
                    setHealthStatus(response);
                } else {
                    setSportStatus(response);
                }
                // The course list is replaced in place inside healthCourseBeanList. An empty or
                // missing list shows the no-content text instead.
                if (response.getData().getCourse_list() != null && response.getData().getCourse_list().size() > 0) {
                    tv_no_read.setVisibility(View.GONE);
                    lv_read_good.setVisibility(View.VISIBLE);
                    healthCourseBeanList.clear();
                    healthCourseBeanList.addAll(response.getData().getCourse_list());
                    healthCourseAdapter.notifyDataSetChanged();
                } else {
                    tv_no_read.setVisibility(View.VISIBLE);
                    lv_read_good.setVisibility(View.GONE);
                }
                // Rebuilds the task pager with one HealthRenwuFragment per questionnaire and
                // counts the unfinished ones (state 0) for the badge. For example, states 0, 1, 0
                // give a badge of 2.
                if (response.getData().getXl_wenjuan() != null && response.getData().getXl_wenjuan().size() > 0) {
                    ll_renwu_from_school.setVisibility(View.VISIBLE);
                    // A new adapter is created on every refresh, so pages from an earlier response
                    // are not kept.
                    viewpagerAdapter = new BaseViewPagerFragmentAdapter2(getChildFragmentManager());
                    int size = response.getData().getXl_wenjuan().size();
                    // Reset before counting. subSubmitHeartHealthEvent later decrements this same
                    // count.
                    undone_num = 0;
                    for (int i = 0; i < size; i++) {
                        HealthAssessmentHomeBean data = response.getData().getXl_wenjuan().get(i);
                        if (StringUtils.parseInt(data.state) == 0) {
                            undone_num++;
                        }
                        viewpagerAdapter.addFragment(HealthRenwuFragment.newInstance(data));
                    }

                    pager_renwu.setAdapter(viewpagerAdapter);
                    viewpagerAdapter.notifyDataSetChanged();
                    if (undone_num <= 0) {
                        fl_renwu_num.setVisibility(View.GONE);
                    } else {
                        fl_renwu_num.setVisibility(View.VISIBLE);
                    }
                    tv_num_renwu.setText(String.valueOf(undone_num));
                } else {
                    ll_renwu_from_school.setVisibility(View.GONE);
                }
                if (response.getData().getHealth_train() != null) {
                    xunlianAdapter.clear();
                    xunlianAdapter.addAll(response.getData().getHealth_train());

                }
                // Flipping is stopped before the children are swapped. When no dynamic list
                // arrives, the flipper stays stopped with its old children.
                if (view_flipper.isFlipping()) {
                    view_flipper.stopFlipping();
                }
                // One inflated item per entry, each with a title and a head image. The flipper
                // then advances every 3000 ms with the come-in and come-out animations.
                if (response.getData().getHealth_train_dynamic() != null) {
                    view_flipper.removeAllViews();
                    for (ViewFlipperBean bean : response.getData().getHealth_train_dynamic()) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.viewflipper_item, null);
                        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                        ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);
                        tv_content.setText(bean.getTitle());
                        CommonUtils.load_head(getContext(), bean.getHead_img(), iv_head);
                        view_flipper.addView(view);
                    }
                    view_flipper.setInAnimation(getContext(), R.anim.come_in);
                    view_flipper.setOutAnimation(getContext(), R.anim.come_out);
                    view_flipper.setFlipInterval(3000);
                    view_flipper.setAutoStart(true);
                    view_flipper.isAutoStart();
                    view_flipper.startFlipping();
                }
                // The music dynamic flipper is rebuilt the same way, with the same 3000 ms
                // interval and animations.
                if (response.getData().getMetal_dynamic() != null) {
                    view_flipper_music.removeAllViews();
                    for (ViewFlipperBean bean : response.getData().getMetal_dynamic()) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.viewflipper_item, null);
                        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                        ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);
                        tv_content.setText(bean.getTitle());
                        CommonUtils.load_head(getContext(), bean.getHead_img(), iv_head);
                        view_flipper_music.addView(view);
                    }
                    view_flipper_music.setInAnimation(getContext(), R.anim.come_in);
                    view_flipper_music.setOutAnimation(getContext(), R.anim.come_out);
                    view_flipper_music.setFlipInterval(3000);
                    view_flipper_music.setAutoStart(true);
                    view_flipper_music.isAutoStart();
                    view_flipper_music.startFlipping();
                }
                // Replaces the home song list with the converted songs in place, so the adapter
                // and the player code read the new entries.
                if (response.getData().getMental_song() != null) {
                    List<MusicEntity> musicBeans = RemoteMusicToLocalUtil.toLocalMusicList(response.getData().getMental_song());
                    musicBeanList.clear();
                    musicBeanList.addAll(musicBeans);
                    musicHomeAdapter.notifyDataSetChanged();
                }
                // Mouth check state 0 shows the first layout. States 1, 2 and 3 show the result
                // layout with a fixed label each, and only state 3 shows the abnormal count. Any
                // other non-zero state shows the result layout and leaves the earlier label
                // unchanged.
                if (response.getData().getMouth_check() != null) {
                    ll_kq.setVisibility(View.VISIBLE);
                    final MouthCheckBean mouthCheckBean = response.getData().getMouth_check();
                    if (mouthCheckBean.state == 0) {
                        ll_home_kq_1.setVisibility(View.VISIBLE);
                        rl_home_kq_2.setVisibility(View.GONE);
                    } else {
                        ll_home_kq_1.setVisibility(View.GONE);
                        rl_home_kq_2.setVisibility(View.VISIBLE);
                        if (mouthCheckBean.state == 1) {
                            tv_kq_abnormal_num.setVisibility(View.GONE);
                            tv_kq_abnormal.setText("正在分析中，请稍后");
                        } else if (mouthCheckBean.state == 2) {
                            tv_kq_abnormal_num.setVisibility(View.GONE);
                            tv_kq_abnormal.setText("未见异常");
                        } else if (mouthCheckBean.state == 3) {
                            tv_kq_abnormal_num.setVisibility(View.VISIBLE);
                            tv_kq_abnormal_num.setText("" + mouthCheckBean.mouth_num);
                            tv_kq_abnormal.setText("异常项：");

                        }
                        // The total count is appended as a colored span between the fixed text
                        // parts.
                        tv_home_kq_total.setText("你已监测");
                        tv_home_kq_total.append(ClickableSpanUtils.getSpannableStringByColor("#FFFF6A6A", " " + mouthCheckBean.total + " "));
                        tv_home_kq_total.append("次");
                        // The listener is replaced on each refresh, so the report always opens
                        // with the latest mouth_id.
                        ll_look_kq_result.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("mouth_id", mouthCheckBean.mouth_id);
                                toActivity(ZNKQReportActivity.class,bundle);
                            }
                        });
                    }
                } else {
                    ll_kq.setVisibility(View.GONE);
                }
                // The homework card is shown only when total is above 0. States 0, 1 and 2 set
                // their own label and background, and any other state keeps the previous label.
                if (response.getData().getHomework_sport_train() != null && response.getData().getHomework_sport_train().getTotal() > 0) {
                    rl_sport.setVisibility(View.VISIBLE);
                    SportTaskRecordBean bean = response.getData().getHomework_sport_train().getInfo();
                    tv_sport_title.setText(bean.getName());
                    if (response.getData().getHomework_sport_train().getTotal() > 0) {
                        tv_sport_num.setText("" + response.getData().getHomework_sport_train().getTotal());
                        fl_sport_num.setVisibility(View.VISIBLE);
                    } else {
                        fl_sport_num.setVisibility(View.GONE);
                    }
                    tv_sport_time.setText("截止时间：" + bean.getEnd_time());
                    if (bean.getState() == 0) {
                        tv_sport_status.setText("未开始");
                        tv_sport_status.setBackgroundResource(R.drawable.gj_8_bg_renwu_wancheng);
                    } else if (bean.getState() == 1) {
                        tv_sport_status.setText("进行中");
                        tv_sport_status.setBackgroundResource(R.drawable.gj_8_bg_renwu_daiwancheng);
                    } else if (bean.getState() == 2) {
                        tv_sport_status.setBackgroundResource(R.drawable.gj_8_bg_renwu_wancheng);
                        tv_sport_status.setText("已结束");
                    }
                    rl_sport.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            toActivity(SportRecordActivity.class);
                        }
                    });
                } else {
                    fl_sport_num.setVisibility(View.GONE);
                    rl_sport.setVisibility(View.GONE);
                }
                // Set on every successful response, so the personal sport entry works only after
                // the first home data has arrived.
                rl_sport_person.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        toActivity(SportPersonProjectActivity.class);
                    }
                });
            }
        }
    }

    /**
     * Unfinished questionnaire count shown in the task badge; the data callback sets it and each
     * submit event lowers it.
     */
    int undone_num = 0;

    /**
     * Shows the spine assessment dialog when this user's row says it has not been shown, then
     * saves showed 1. It therefore appears once per user id across app launches.
     */
    private void juageJizhuDialogShow() {
        if (showBean != null && showBean.showed == 0) {
            showSignSuccessDialog();
            showBean.showed = 1;
            GreenDBUtil.getDaoSession().getDialogJizhucepingShowEntityDao().insertOrReplace(showBean);
        }
    }

    /**
     * True while the spine dialog opened by showSignSuccessDialog may be on screen, so
     * spineHealthCheckingCallback knows to dismiss it.
     */
    boolean is_show_dialog = false;

    /**
     * A submitted smart-room questionnaire hides its card. A submitted task lowers the badge by
     * one and hides it at 0 or below. For example, 2 becomes 1 with the badge shown, and 1 becomes
     * 0 with it hidden.
     */
    @Subscribe
    public void subSubmitHeartHealthEvent(SubmitHeartHealthEvent event) {
        if (event.smart_id > 0) {
            rlXinliWenjuan.setVisibility(View.GONE);
        }
        if (event.record_id > 0) {
            undone_num = undone_num - 1;
            if (undone_num <= 0) {
                fl_renwu_num.setVisibility(View.GONE);
            } else {
                fl_renwu_num.setVisibility(View.VISIBLE);
            }
            tv_num_renwu.setText(String.valueOf(undone_num));
        }
    }

    /**
     * Writes the static record_id and the health level text and background from the health score
     * data. It returns early when there is no response or no data, and does nothing when the score
     * data is missing.
     */
    private void setHealthStatus(HomeHealthDataResponse response) {
        if (response == null || response.getData() == null) return;
        if (response.getData().getHealth_score_data() != null) {
            record_id = StringUtils.parseInt(response.getData().getHealth_score_data().getRecord_id());
            if (StringUtils.isEmpty(response.getData().getHealth_score_data().getLevel_name())) {
                tv_health_status.setText("暂无健康数据");
            } else {
                tv_health_status.setText("我的健康状况：" + response.getData().getHealth_score_data().getLevel_name());
            }
            // An empty level or one parsing to 0 uses the level 0 background. Levels 1 to 4 pick
            // their own drawables, and any other value keeps the previous background.
            if (StringUtils.isEmpty(response.getData().getHealth_score_data().getLevel())
                    || StringUtils.parseInt(response.getData().getHealth_score_data().getLevel()) == 0) {
                ll_jiankang.setBackgroundResource(R.drawable.gj_bg_corner_8_level_0);
            } else {
                switch (StringUtils.parseInt(response.getData().getHealth_score_data().getLevel())) {
                    case 1:
                        ll_jiankang.setBackgroundResource(R.drawable.gj_bg_corner_8_health_level_1);
                        break;
                    case 2:
                        ll_jiankang.setBackgroundResource(R.drawable.gj_bg_corner_8_health_level_2);
                        break;
                    case 3:
                        ll_jiankang.setBackgroundResource(R.drawable.gj_bg_corner_8_health_level_4);
                        break;
                    case 4:
                        ll_jiankang.setBackgroundResource(R.drawable.gj_bg_corner_8_health_level_5);
                        break;
                }
            }
        }
    }

    /**
     * Only stops the refresh spinner; the views keep the last data.
     */
    @Override
    public void getHomeHealthDataError() {
        if (swipe_layout != null) {
            swipe_layout.endRefreshing();
        } else {
            ((BGARefreshLayout) getLifecycleActivity().findViewById(R.id.swipe_layout)).endRefreshing();
        }
    }

    @Override
    public void getHealthCourseListCallback(HealthInformationListResponse response) {

    }

    @Override
    public void getHealthCourseListError() {

    }

    /**
     * Opens the course content screen. The ids, read time and state come from informationBean,
     * stored at click time, and the course data comes from the response.
     */
    @Override
    public void getHealthCourseInfoCallback(HealthCourseInfoResponse response) {
        hideProgress();
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("readTime", StringUtils.parseInt(informationBean.read_time));
            bundle.putInt("course_id", StringUtils.parseInt(informationBean.course_id));
            bundle.putInt("record_id", StringUtils.parseInt(informationBean.record_id));
            bundle.putInt("task_id", StringUtils.parseInt(informationBean.task_id));
            bundle.putInt("status", informationBean.state);
            bundle.putSerializable("data", response.getData().getData());
            toActivity(HealthCourseContentActivity.class, bundle);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getHealthCourseInfoError() {
        hideProgress();
    }

    @Override
    public void getHealthError() {
    }

    /**
     * A project list in the data opens HealthDetailActivity for health_id; otherwise it shows a
     * no-archive toast. A non-zero code shows the server message.
     */
    @Override
    public void getHealthCallBack(GetHealthInfoResponse response) {
        if (response.code == 0) {
            if (response.getData() != null && response.getData().getProject_list() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", health_id);
                bundle.putBoolean("isShowFliter", true);
                toActivity(HealthDetailActivity.class, bundle);
            } else {
                showToast("暂无相关档案");
            }
        } else {
            showToast(response.msg);
        }
    }

    /**
     * Passes the whole list response to HealthBaikeListActivity, adding curBaike only when one is
     * set. The baike click clears it first.
     */
    @Override
    public void getBaikeListCallBack(GetBaikeResponse response) {
        hideProgress();
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", response);
            if (curBaike != null) {
                bundle.putSerializable("curBaike", curBaike);
            }
            toActivity(HealthBaikeListActivity.class, bundle);

        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getBaikeListError() {
        hideProgress();
    }

    /**
     * On success with data, opens the daily question screen with the score values the rl_wenda
     * click found. Failures use showErrorToast with the server message.
     */
    @Override
    public void getstudentDailyQuestionCallBack(GetStudentDayAskResponse response) {
        hideProgress();
        if (response.code == 0) {
            if (response.getData() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("day_ask_jkd", day_ask_jkd);
                bundle.putString("day_ask_condition", day_ask_condition);
                toActivity(DayAskActivity.class, bundle);
            }

        } else {
            showErrorToast(response.msg);
        }
    }

    /**
     * Forwards the four result strings of the answered question to the result screen. Missing
     * outer or inner data means no navigation.
     */
    @Override
    public void getstudentDailyQuestionDoneCallBack(GetStudentDayAskDoneResponse response) {
        hideProgress();
        if (response.code == 0) {
            if (response.getData() != null) {
                if (response.getData().getData() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("correct_num", response.getData().getData().correct_num);
                    bundle.putString("error_num", response.getData().getData().error_num);
                    bundle.putString("add_jkd_num", response.getData().getData().add_jkd_num);
                    bundle.putString("student_total_jkd_num", response.getData().getData().student_total_jkd_num);
                    toActivity(DayAskResultActivity.class, bundle);
                }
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
     * Before starting the assessment, closes the spine dialog if this fragment opened it, so the
     * dialog is not left behind the new screen.
     */
    @Override
    public void spineHealthCheckingCallback(AssessmentTestResponse response) {
        hideProgress();
        if (response.code == 0) {
            if (is_show_dialog && dialogFragmentSignSuccess != null) {
                dialogFragmentSignSuccess.dismiss();
                is_show_dialog = false;
            }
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

    boolean has_show_tijian_dialog = false;
    /**
     * Makes the checkup banner appear at most once per fragment instance.
     */
    boolean has_show_tijian_dialog2 = false;

    /**
     * The dialog is created once and reused. It cannot be cancelled, so it closes only through the
     * confirm button, whose action starts the assessment index request.
     */
    public void showSignSuccessDialog() {
        if (dialogFragmentSignSuccess == null) {
            dialogFragmentSignSuccess = DialogFragmentJizhucepingSuccess.newInstance();
            dialogFragmentSignSuccess.setOnSingleConfirmClickListener(new DialogFragmentJizhucepingSuccess.OnSingleConfirmClickListener() {
                @Override
                public void onConfirmClick(String itemName) {
                    showProgress();
                    testPresenter.spineHealthCheckingIndex();
                }
            });
            dialogFragmentSignSuccess.setCancelable(false);
        }
        is_show_dialog = true;
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentSignSuccess, getFragmentManager(), "");
    }

    /**
     * The checkup dialog is built once, cannot be cancelled, and on confirm closes itself and
     * opens the report for currentRefreshRecordId.
     */
    public void showTijianDialog() {
        if (dialogTijian == null) {
            dialogTijian = DialogFragmentTijianSuccess.newInstance();
            dialogTijian.setOnSingleConfirmClickListener(new DialogFragmentTijianSuccess.OnSingleConfirmClickListener() {
                @Override
                public void onConfirmClick(String itemName) {
                    dialogTijian.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("record_id", currentRefreshRecordId);
                    bundle.putInt("show_filter", 1);
                    bundle.putBoolean("show_no_data", false);
                    toActivity(HealthResultNewActivity.class, bundle);

                }
            });
            dialogTijian.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(dialogTijian, getFragmentManager(), "");
    }

    /**
     * Reloads the stored login and the ads school id right away. The actual data refresh waits
     * until the user taps the home tab, through need_refresh_after_change_account.
     */
    @Subscribe
    public void subChangeAccountEvent(ChangeAccountSuccessEvent event) {
        need_refresh_after_change_account = true;
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        adsRequest.school_id = mLoginInfo.school_id;
    }

    boolean need_refresh_after_change_account = false;

    /**
     * Used for the 1000 ms delayed reloads in onResume and subWenQuanEvent. It posts to the looper
     * of the thread that constructed this fragment.
     */
    final Handler handler = new Handler();

    /**
     * Reloads home data one second after a questionnaire event.
     */
    @Subscribe
    public void subWenQuanEvent(WenQuanEvent event) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getHomeHealthDataPresenter.getHomeHealthData();
            }
        }, 1000);
    }

    /**
     * On the home tab, restarts both flippers and runs a pending post-account-change refresh once.
     * On other tabs, both flippers are stopped.
     */
    @Subscribe
    public void subClickHomeButton(PauseVideoEvent event) {
        if (event.position == RevisionMainActivity.TAB_HOME) {
            if (view_flipper != null) view_flipper.startFlipping();
            if (view_flipper_music != null) view_flipper_music.startFlipping();
            if (need_refresh_after_change_account) {
                need_refresh_after_change_account = false;
                initPersonView();
                showErrorToast = true;
                iGetHomeAdsDataPresenter.getHomeAdsData(adsRequest);
                getHomeHealthDataPresenter.getHomeHealthData();
            }
        } else {
            if (view_flipper != null) view_flipper.stopFlipping();
            if (view_flipper_music != null) view_flipper_music.stopFlipping();
        }
    }

    @Override
    public void uploadReadTimeCallBack(UploadReadTimeResponse response) {
        int code = response.code;
    }

    @Override
    public void uploadReadTimeError() {

    }

    /**
     * Removes the course whose course, record and task ids all match the event, updates the empty
     * state, then uploads the read time. The presenter and request are created on first use and
     * reused after that.
     */
    @Subscribe
    public void subUploadReadTime(UploadReadTimeEvent uploadReadTimeEvent) {
        this.uploadReadTimeEvent = uploadReadTimeEvent;

        if (this.uploadReadTimeEvent != null && healthCourseBeanList != null) {
            for (HealthCourseBean bean : healthCourseBeanList) {
                if (this.uploadReadTimeEvent.course_id == StringUtils.parseInt(bean.course_id) &&
                        this.uploadReadTimeEvent.record_id == StringUtils.parseInt(bean.record_id) &&
                        this.uploadReadTimeEvent.task_id == StringUtils.parseInt(bean.task_id)) {
                    // The loop breaks right after removing. Continuing a for-each loop over a list
                    // after remove would throw ConcurrentModificationException.
                    healthCourseBeanList.remove(bean);
                    break;
                }
            }
            healthCourseAdapter.notifyDataSetChanged();
        }
        if (healthCourseBeanList != null && healthCourseBeanList.size() > 0) {
            tv_no_read.setVisibility(View.GONE);
            lv_read_good.setVisibility(View.VISIBLE);
        } else {
            tv_no_read.setVisibility(View.VISIBLE);
            lv_read_good.setVisibility(View.GONE);
        }
        if (uploadReadTimePresenter == null) uploadReadTimePresenter = new UploadReadTimePresenter(this);
        if (readTimeRequest == null) readTimeRequest = new UploadReadTimeRequest();
        readTimeRequest.course_id = uploadReadTimeEvent.course_id;
        readTimeRequest.record_id = uploadReadTimeEvent.record_id;
        readTimeRequest.task_id = uploadReadTimeEvent.task_id;
        readTimeRequest.read_time = uploadReadTimeEvent.read_time;
        uploadReadTimePresenter.getHealthInfo(readTimeRequest);
    }

    /**
     * On success, opens the heart health screen with the response and the smart id of the
     * questionnaire stored from the home data.
     */
    @Override
    public void getHStudentHeartHealthCallback(GetStudentHeartHealthResponse response) {
        hideProgress();
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", response);
            bundle.putInt("smart_id", StringUtils.parseInt(smartRoomXinliBean.getSmart_id()));
            toActivity(StartHeartHealthActivity.class, bundle);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getHStudentHeartHealthError() {
        hideProgress();
        showToast(getString(R.string.net_error));
    }

    /**
     * Opens the report detail screen with resultRequest's record id converted to a string.
     */
    @Override
    public void getWenjuanResultCallback(GetWenjuanResultResponse response) {
        hideProgress();
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("record_id", "" + resultRequest.record_id);
            toActivity(HeartReportDetailActivity.class, bundle);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getWenjuanResultError() {
        hideProgress();
        showToast(R.string.net_error);
    }

    @Subscribe
    public void subRefreshView(RefreshStepEvent event) {
        setCurStep(tv_day_yundong_2, event.step);
    }


    /**
     * Colors only the digits of the step count. For example, 8342 becomes "8342" followed by the
     * step suffix, and offsets 0 to 4 get the color.
     */
    private void setCurStep(TextView view, int step) {
        String str1 = String.valueOf(step);
        SpannableString s = new SpannableString(step + "步");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#EB6601")), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(s);
    }

    /**
     * A positive code shows the server message and stops; missing data returns quietly. Otherwise
     * each first-level category becomes a name and id entry. The pager screen opens even when that
     * list is empty.
     */
    @Override
    public void getExploreIndexViewCallBack(GetExploreIndexResponse response) {
        hideProgress();
        if (response.code > 0) {
            showErrorToast(response.msg);
            return;
        }
        if (response.getData() == null) return;
        List<ZixunCateBean> reads = new ArrayList<>();
        if (response.getData().getFirst_cate() != null && response.getData().getFirst_cate().size() > 0) {
            for (GetExploreIndexResponse.DataBean.FirstCateBean bean : response.getData().getFirst_cate()) {
                reads.add(new ZixunCateBean(bean.getName(), bean.getId()));
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("cate", (Serializable) reads);
        toActivity(ZiXunViewPagerActivity.class, bundle);
    }

    @Override
    public void getExploreIndexViewError() {
        hideProgress();
        showToast(getResources().getString(R.string.net_error));
    }

    /**
     * Shows the animated image in place of the day text. The cast requires iv_p_2's drawable to be
     * an AnimationDrawable, or the cast throws ClassCastException.
     */
    private void noPhysicalTrainView() {
        iv_p_1.setImageResource(R.mipmap.image_home_xunlian_2);
        iv_p_2.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_p_2.getDrawable();
        animationDrawable.start();
        tv_p_3.setVisibility(View.GONE);
        tv_p_4.setVisibility(View.GONE);
    }


    /**
     * The span starts after the 3-character prefix. For example, text "5" colors offsets 3 to 4,
     * which is just the day count.
     */
    private void hasPhysicalTrainView(String text) {
        iv_p_1.setImageResource(R.mipmap.image_home_xunlian_3);
        iv_p_2.setVisibility(View.GONE);
        tv_p_3.setVisibility(View.VISIBLE);
        tv_p_4.setVisibility(View.VISIBLE);
        CommonUtils.setTextColor("已训练" + text + "天，请继续保持", tv_p_4, 3, 3 + text.length(), Color.parseColor("#2EFFFE"));
    }

    /**
     * Builds the tab strip over mChannelsList with one badge-wrapped title per tab and a
     * fixed-width line indicator, then binds it to view_pager so taps and swipes stay in sync.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);//减少间距

        final CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mChannelsList is filled in initData, so it must be populated before this adapter
                // is queried. With a null list the strip is empty.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#A3A3A3"));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view_pager.setCurrentItem(index);//点击事件，跳页面
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;
            }

            // The line is exactly 30dp wide and 4dp tall with a 3dp corner radius, and uses
            // accelerate/decelerate interpolators for its movement.
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 30));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.theme_blue));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        mTablayout.setNavigator(commonNavigator);//设置导航栏
        ViewPagerHelper.bind(mTablayout, view_pager);//与viewpager绑定

    }

    /**
     * Replaces the home song list with the random songs. A null response, a non-zero code or
     * missing data only hides progress.
     */
    @Override
    public void getRandomMusicInHome(GetRandomMusicInHomeResponse response) {
        hideProgress();
        if (response == null || response.code != 0 || response.getData() == null) return;
        List<MusicEntity> list = RemoteMusicToLocalUtil.toLocalMusicList(response.getData());
        musicBeanList.clear();
        musicBeanList.addAll(list);
        musicHomeAdapter.notifyDataSetChanged();
    }

    private void setSportStatus(HomeHealthDataResponse response) {
    }

    /**
     * Adds one to the reply count of the first song with the matching id. The count is stored back
     * as a string.
     */
    @Subscribe
    public void subSendMusicCommentSuccessEvent(SendMusicCommentSuccessEvent event) {
        for (MusicEntity entity : musicBeanList) {
            if (entity.music_id == event.musicBean.music_id) {
                entity.setReply_num(String.valueOf(StringUtils.parseInt(entity.getReply_num()) + 1));
                musicHomeAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Flips the collect state of every row whose music id and cs_id both match, adjusting
     * collect_num by 1 in the same direction. For example, 0 with "4" becomes 1 with "5".
     */
    @Subscribe
    public void subCollectMusicEvent(CollectMusicEvent event) {
        for (int i = 0; i < musicBeanList.size(); i++) {
            if (event.musicBean.music_id == musicBeanList.get(i).music_id && StringUtils.parseInt(event.musicBean.cs_id) == StringUtils.parseInt(musicBeanList.get(i).cs_id)) {
                if (musicBeanList.get(i).is_collect == 0) {
                    musicBeanList.get(i).is_collect = 1;
                    musicBeanList.get(i).collect_num = String.valueOf(StringUtils.parseInt(musicBeanList.get(i).collect_num) + 1);
                } else {
                    musicBeanList.get(i).is_collect = 0;
                    musicBeanList.get(i).collect_num = String.valueOf(StringUtils.parseInt(musicBeanList.get(i).collect_num) - 1);
                }
            }
        }
        musicHomeAdapter.notifyDataSetChanged();
    }

    /**
     * The song whose collect request is in flight; collectMusicSuccess reads it to update the
     * list.
     */
    MusicEntity curCollectBean;
    /**
     * Baike entry to forward to the list screen; the baike click clears it.
     */
    HomeBaikeBean curBaike;

    /**
     * Stores the clicked song, then sends the collect request only if that song, matched by cs_id
     * and music id, is still in the home list.
     */
    @Subscribe
    public void subClickCollectMusicInhomeEvent(ClickCollectMusicInhomeEvent event) {
        this.curCollectBean = event.musicBean;
        for (MusicEntity bean : musicBeanList) {
            if (StringUtils.parseInt(event.musicBean.getCs_id()) == StringUtils.parseInt(bean.getCs_id()) &&
                    bean.music_id == event.musicBean.music_id) {
                showProgress();
                collectMusicRequest = new CollectMusicRequest();
                collectMusicRequest.cs_id = event.musicBean.cs_id;
                collectMusicPresenter.collectSong(collectMusicRequest);
                break;
            }
        }
    }

    /**
     * Shows the trained-days text only for a day count above 0; other values leave the view
     * unchanged.
     */
    @Subscribe
    public void subEndPhysicalTrainEvent(EndPhysicalTrainEvent event) {
        if (StringUtils.parseInt(event.train_day) > 0) {
            hasPhysicalTrainView(event.train_day);
        }
    }
}
