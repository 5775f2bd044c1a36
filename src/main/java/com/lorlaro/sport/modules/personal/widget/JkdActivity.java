/*
 * Screen that loads a student's task data on start and on each pull-to-refresh, then fills a
 * sign-in day grid, a gift grid, a daily task list and three one-off novice tasks from that one
 * response. Presenters report back through the view callbacks in this class, and each callback
 * hides the progress indicator before acting. Shared fields such as sign_data, today_sign and the
 * is_set_* flags are reloaded from each task response and also changed in place after a sign-in, a
 * reminder setup or an UpdataJkdEvent, so the screen updates without a reload. Taps on a daily
 * task are routed by the display name set while building the list, either to a presenter call
 * whose callback opens the next screen or straight to another activity.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.DialogFragmentSignSuccess;
import com.lorlaro.sport.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.modules.aisport.SportPersonProjectActivity;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanEvent;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanNoticeEvent;
import com.lorlaro.sport.modules.archive.widget.HealthBaikeListActivity;
import com.lorlaro.sport.modules.archive.widget.PublishGrawRecordActivity;
import com.lorlaro.sport.modules.health.activity.DayAskActivity;
import com.lorlaro.sport.modules.health.activity.DayAskResultActivity;
import com.lorlaro.sport.modules.health.activity.HealthTraceListActivity;
import com.lorlaro.sport.modules.health.activity.PhysicalTrainalListActivity;
import com.lorlaro.sport.modules.health.activity.StartAssessmentActivity;
import com.lorlaro.sport.modules.health.iview.SpineHealthCheckIndexView;
import com.lorlaro.sport.modules.health.iview.StudentDailyQuestionView;
import com.lorlaro.sport.modules.health.presenter.GetAssessmentTestPresenter;
import com.lorlaro.sport.modules.health.presenter.GetStudentDailyQuestionPresenter;
import com.lorlaro.sport.modules.health.response.AssessmentTestResponse;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskDoneResponse;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskResponse;
import com.lorlaro.sport.modules.main.presenter.GetBaikePresenterImp;
import com.lorlaro.sport.modules.main.view.GetBaikeListView;
import com.lorlaro.sport.modules.main.vo.request.GetBaikeRequest;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.lorlaro.sport.modules.personal.adapter.DuihuanAdapter;
import com.lorlaro.sport.modules.personal.adapter.GetJKDAdapter;
import com.lorlaro.sport.modules.personal.adapter.QianDaoAdapter;
import com.lorlaro.sport.modules.personal.beans.DuihuanBean;
import com.lorlaro.sport.modules.personal.beans.GetJKDBean;
import com.lorlaro.sport.modules.personal.beans.QianDaoBean;
import com.lorlaro.sport.modules.personal.presenter.GetStudnetTaskPresenter;
import com.lorlaro.sport.modules.personal.presenter.JdkDaySignPresenter;
import com.lorlaro.sport.modules.personal.response.JkdDaySignResponse;
import com.lorlaro.sport.modules.personal.view.DaySignView;
import com.lorlaro.sport.modules.personal.view.GetStudentTaskView;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.NotificationUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements six callback interfaces so one activity receives results from all its presenters,
 * each built with this activity as its view.
 */
public class JkdActivity extends StuBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, GetStudentTaskView, DaySignView,
        GetBaikeListView, StudentDailyQuestionView, SpineHealthCheckIndexView {

    /**
     * Pull-to-refresh container; the scroll listener in initEvent enables it only while the scroll
     * view is at the very top.
     */
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;

    /**
     * Its vertical offset drives the header fade in initEvent on API 23 and above.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Header background; initView sets it fully transparent and sizes it to the status bar height
     * plus 40dp.
     */
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;
    @BindView(R.id.v_status1)
    View v_status1;
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_jkd_record)
    TextView tv_jkd_record;

    /**
     * One cell per sign-in day, rebuilt from qianDaoBeanList after each task load.
     */
    @BindView(R.id.gridview_qiandao)
    MyGridView gridview_qiandao;
    @BindView(R.id.tv_qiandao)
    TextView tv_qiandao;
    @BindView(R.id.tv_qiandao_content)
    TextView tv_qiandao_content;

    /**
     * Gift grid; a tap reads the item at the same index in duihuanBeanList, so the list and the
     * adapter must stay in step.
     */
    @BindView(R.id.gridview_duihuan)
    MyGridView gridview_duihuan;
    @BindView(R.id.iv_noshangpin)
    ImageView iv_noshangpin;
    @BindView(R.id.tv_no_shangpin)
    TextView tv_no_shangpin;
    @BindView(R.id.img_more_duihuan)
    FrameLayout img_more_duihuan;

    /**
     * Balance label, written by the task load, by sign-in, by the reminder callback and by
     * UpdataJkdEvent.
     */
    @BindView(R.id.tv_jkd_num)
    TextView tv_jkd_num;

    /**
     * Daily task list backed by getJKDBeanList.
     */
    @BindView(R.id.list_jkd)
    MyListView list_jkd;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;

    /**
     * Action button of the sign-reminder novice task; its text and background switch between to-do
     * and done.
     */
    @BindView(R.id.tv_tixing_status)
    TextView tv_tixing_status;
    @BindView(R.id.iv_tixing_status)
    ImageView iv_tixing_status;

    @BindView(R.id.tv_tixing)
    TextView tv_tixing;


    /**
     * Label of the head-image novice task, showing its score from the task response.
     */
    @BindView(R.id.tv_touxiang)
    TextView tv_touxiang;

    @BindView(R.id.iv_touxiang_status)
    ImageView iv_touxiang_status;

    @BindView(R.id.tv_touxiang_status)
    TextView tv_touxiang_status;


    /**
     * Label of the health-plan-notice novice task, showing its highest score.
     */
    @BindView(R.id.tv_health_plan)
    TextView tv_health_plan;

    @BindView(R.id.iv_health_plan_status)
    ImageView iv_health_plan_status;

    @BindView(R.id.tv_health_plan_status)
    TextView tv_health_plan_status;

    /**
     * Loads the full task response that drives every section of the screen.
     */
    private GetStudnetTaskPresenter getStudnetTaskPresenter;
    /**
     * Handles both the daily sign-in request and the sign-reminder setup.
     */
    private JdkDaySignPresenter signPresenter;
    QianDaoAdapter qianDaoAdapter;
    /**
     * Cleared on every successful task load and refilled only when a daysign task is present.
     */
    List<QianDaoBean> qianDaoBeanList;

    GetJKDAdapter getJKDAdapter;
    /**
     * Entries are found by their name field, both by the tap handler and by changeStatus, so the
     * names set in getStudentTaskCallBack must match those strings exactly.
     */
    List<GetJKDBean> getJKDBeanList;

    DuihuanAdapter duihuanAdapter;
    List<DuihuanBean> duihuanBeanList;

    /**
     * Consecutive sign-in count from the server, raised by one locally after a successful sign-in.
     */
    int sign_data = 0;
    /**
     * 0 means not yet signed today; both sign-in entry points act only while it is 0.
     */
    int today_sign = 0;

    /**
     * Novice task state, where 0 means not done; each click handler acts only while its flag is 0.
     */
    int is_set_tixing = 0;
    int is_set_touxiang = 0;
    int is_set_health_plan = 0;
    GetBaikePresenterImp getBaikePresenterImp;
    GetBaikeRequest getBaikeRequest;

    /**
     * Created when the activity is constructed, so it posts to that thread's Looper; used only for
     * the delayed end of refreshing.
     */
    Handler handler = new Handler();
    /**
     * Holds the parsed step condition of the sportsteps task from the latest load.
     */
    int jkd_mubiao_step;

    /**
     * Defaults used by the rule and success dialogs until a daysign task is loaded; then set from
     * its num, max_num and condition.
     */
    int sign_day_dou = 10;
    int sign_7_day_dou = 50;
    int sign_day = 7;

    /**
     * The rule dialog is rebuilt on every open, while the success dialog is built once and reused.
     */
    DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm;
    DialogFragmentSignSuccess dialogFragmentSignSuccess;
    GetAssessmentTestPresenter testPresenter;

    /**
     * Wires every listener; it touches getJKDAdapter, so initData must have created the adapter
     * before this runs.
     */
    @Override
    protected void initEvent() {
        if (Build.VERSION.SDK_INT >= 23) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // i1 is the new scrollY, so the header fades in over the first 256 pixels: at
                    // scrollY 128 the alpha is 0.5, and at 256 it is fully opaque.
                    float alpha = i1 / 256f;
                    rl_top_bg.setAlpha(alpha);
                    iv_back.setAlpha(alpha);
                    title.setAlpha(alpha);
                    tv_jkd_record.setAlpha(alpha);
                }
            });
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ll_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRuleDialog();
            }
        });

        tv_jkd_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(ChangeJkdRecordActivity.class);
            }
        });

        img_more_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(PointsMallActivity.class);
            }
        });
        gridview_duihuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(JkdActivity.this, PointsMallActivity.class);
                // The mall screen is opened in detail mode with the tapped gift's detail URL, not
                // its list view.
                intent.putExtra("isDetail", true);
                intent.putExtra("detail_url", duihuanBeanList.get(i).gift_detail_url);
                startActivity(intent);
            }
        });
        swipe_layout.setDelegate(this);
        if (scrollView != null) {
            // Listens through the ViewTreeObserver, which works on every API level, unlike the API
            // 23 listener above.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                public void onScrollChanged() {
                    if (swipe_layout != null) {
                        // A pull gesture only starts a refresh from the top of the scroll;
                        // anywhere else the gesture scrolls the content.
                        swipe_layout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
        tv_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks a second sign-in request after today's sign-in has been recorded.
                if (today_sign == 0) {
                    showProgress();
                    signPresenter.daySign();
                }
            }
        });
        tv_tixing_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_set_tixing == 0) {
                    // The reward request goes out before the system notification settings open;
                    // the settings callback is empty, so nothing waits for the user's choice
                    // there.
                    signPresenter.setDaySignNotice();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        NotificationUtil.OpenNotificationSetting(JkdActivity.this, new NotificationUtil.OnNextLitener() {
                            @Override
                            public void onNext() {

                            }
                        });
                    }
                }
            }
        });

        tv_touxiang_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_set_touxiang == 0) {
                    toActivity(DetailActivity.class);
                }
            }
        });
        tv_health_plan_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the event and closes this screen, leaving the health plan flow to whoever
                // handles GoToHealthPlanNoticeEvent.
                if (is_set_health_plan == 0) {
                    sendEvent(new GoToHealthPlanNoticeEvent());
                    finish();
                }
            }
        });


        // Routes a task tap by its display name; entries built from an unrecognised point keep a
        // null name and return at once.
        getJKDAdapter.setClickGotoDone(new GetJKDAdapter.ClickGotoDone() {
            @Override
            public void clickDone(GetJKDBean bean) {
                if (bean.name == null) {
                    return;
                }
                if (bean.name.equals("每日签到")) {
                    if (today_sign == 0) {
                        showProgress();
                        signPresenter.daySign();
                    }
                } else if (bean.name.equals("每日运动步数")) {
                    toActivity(StepDetailActivity.class);
                } else if (bean.name.equals("每日阅读健康百科")) {
                    // The baike list is fetched first, and getBaikeListCallBack opens the list
                    // screen with the response.
                    showProgress("请稍等");
                    getBaikePresenterImp.getBaikeList(getBaikeRequest);
                } else if (bean.name.equals("每日动态发布")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("publishTime", 1);
                    toActivity(PublishGrawRecordActivity.class, bundle);
                } else if (bean.name.equals("每日记录健康状况")) {
                    toActivity(HealthTraceListActivity.class);
                } else if (bean.name.equals("每日问答")) {
                    showProgress();
                    // The result comes back in getstudentDailyQuestionCallBack, which opens the
                    // question screen.
                    getStudentDailyQuestionPresenter.getDayQuestion();
                } else if (bean.name.equals("每月评估脊柱状况")) {
                    showProgress();
                    // The assessment data is loaded first, and spineHealthCheckingCallback passes
                    // it on to the assessment screen.
                    testPresenter.spineHealthCheckingIndex();
                }else if (bean.name.equals("每日健康习惯")) {
                    // Both plan tasks post an event and then close this screen instead of opening
                    // an activity directly.
                    sendEvent(new GoToHealthPlanNoticeEvent());
                    finish();
                }else if (bean.name.equals("每日专属计划")) {
                    sendEvent(new GoToHealthPlanEvent());
                    finish();
                }else if (bean.name.equals("体质专项训练")) {
                    toActivity(PhysicalTrainalListActivity.class);
                }else if (bean.name.equals("AI趣味运动")) {
                    toActivity(SportPersonProjectActivity.class);
                }
            }
        });
    }

    /**
     * Only code 0 opens the assessment, passing the whole response as the serializable "data"
     * extra; any other code shows the server message.
     */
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

    /**
     * Creates the presenters and the three backing lists with their adapters; the lists are later
     * cleared and refilled in place, so each adapter keeps its original list object.
     */
    @Override
    protected void initData() {
        super.initData();
        testPresenter = new GetAssessmentTestPresenter(this);

        getStudnetTaskPresenter = new GetStudnetTaskPresenter(this);
        signPresenter = new JdkDaySignPresenter(this);

        qianDaoBeanList = new ArrayList<>();
        qianDaoAdapter = new QianDaoAdapter(qianDaoBeanList, this);

        getJKDBeanList = new ArrayList<>();
        getJKDAdapter = new GetJKDAdapter(getJKDBeanList, this);

        duihuanBeanList = new ArrayList<>();
        duihuanAdapter = new DuihuanAdapter(duihuanBeanList, this);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_jkd);
    }

    /**
     * The baike request is built once with is_remen set to 1 and reused for every baike tap.
     */
    @Override
    public void initPresenter() {
        getBaikePresenterImp = new GetBaikePresenterImp(this);
        getBaikeRequest = new GetBaikeRequest();
        getBaikeRequest.is_remen = 1;
        getStudentDailyQuestionPresenter = new GetStudentDailyQuestionPresenter(this);
    }

    /**
     * Sizes the status bar spacers on API 18 and above and hides them below; starts the header
     * transparent; attaches the adapters; then starts the first task load behind a progress
     * indicator.
     */
    @Override
    protected void initView() {
        super.initView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(JkdActivity.this);
            v_status1.getLayoutParams().height = DisplayUtil.getStatusHeight(JkdActivity.this);
            rl_top_bg.getLayoutParams().height = DisplayUtil.getStatusHeight(JkdActivity.this) + DisplayUtil.dp2px(JkdActivity.this, 40);
        } else {
            v_status.setVisibility(View.GONE);
            v_status1.setVisibility(View.GONE);
        }
        rl_top_bg.setAlpha(0);
        iv_back.setAlpha(0);
        title.setAlpha(0);
        tv_jkd_record.setAlpha(0);
        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));

        gridview_qiandao.setAdapter(qianDaoAdapter);
        list_jkd.setAdapter(getJKDAdapter);

        gridview_duihuan.setAdapter(duihuanAdapter);
        showProgress();
        getStudnetTaskPresenter.getStudentTask();
    }

    /**
     * A pull-to-refresh reloads the whole task response; endRefresh then stops the animation on
     * both success and error.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        getStudnetTaskPresenter.getStudentTask();
    }

    /**
     * Returning false turns off load-more for this layout.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

    /**
     * Rebuilds every section from one response; a non-zero code only shows a toast and leaves the
     * old content in place, and the refresh animation is stopped in every case.
     */
    @Override
    public void getStudentTaskCallBack(GetStudentTaskResponse response) {
        endRefresh();
        if (response.code == 0) {
            if (response.getData() != null) {
                tv_jkd_num.setText(String.valueOf(response.getData().getJkd_num()));
                // An empty or missing gift list shows the empty-state image and text and clears
                // the grid.
                if (response.getData().getGift_list() != null && response.getData().getGift_list().size() > 0) {
                    iv_noshangpin.setVisibility(View.GONE);
                    tv_no_shangpin.setVisibility(View.GONE);
                    duihuanBeanList.clear();
                    duihuanBeanList.addAll(response.getData().getGift_list());
                    duihuanAdapter.notifyDataSetChanged();
                } else {
                    iv_noshangpin.setVisibility(View.VISIBLE);
                    tv_no_shangpin.setVisibility(View.VISIBLE);
                    duihuanBeanList.clear();
                    duihuanAdapter.notifyDataSetChanged();
                }

                // Novice tasks are matched by their point codes; any other code is skipped.
                if (response.getData().getNovice_task() != null) {
                    for (GetStudentTaskResponse.DataBean.NoviceTaskBean novice_task : response.getData().getNovice_task()) {
                        if ("signnotice".equals(novice_task.getPoint())) {
                            tv_tixing.setText("设置签到提醒(+" + novice_task.getScore().getNum() + "豆)");
                            if (novice_task.getStatus() == 0) {
                                tv_tixing_status.setText("去设置");
                                tv_tixing_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set);
                                iv_tixing_status.setVisibility(View.GONE);
                            } else {
                                tv_tixing_status.setText("已完成");
                                tv_tixing_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set_done);
                                iv_tixing_status.setVisibility(View.VISIBLE);
                            }
                            // Copies the server status, so a status of 1 turns off the reminder
                            // click handler.
                            is_set_tixing = novice_task.getStatus();
                        } else if ("headimg".equals(novice_task.getPoint())) {
                            tv_touxiang.setText("完善头像(+" + novice_task.getScore().getNum() + "豆)");
                            if (novice_task.getStatus() == 0) {
                                tv_touxiang_status.setText("去完善");
                                tv_touxiang_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set_head);
                                iv_touxiang_status.setVisibility(View.GONE);
                            } else {
                                tv_touxiang_status.setText("已完成");
                                tv_touxiang_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set_done);
                                iv_touxiang_status.setVisibility(View.VISIBLE);
                            }
                            is_set_touxiang = novice_task.getStatus();
                        } else if ("healthplannotice".equals(novice_task.getPoint())) {
                            tv_health_plan.setText("健康计划提醒(最高" + novice_task.getScore().getMax_num() + "豆)");
                            // Three states: completed 0 shows the to-do button, completed equal to
                            // the parsed condition shows done, and anything else shows progress,
                            // such as completed 2 with condition "3" giving "完成2/3".
                            if (novice_task.getCompleted() == 0) {
                                tv_health_plan_status.setText("去完成");
                                tv_health_plan_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set_run);
                                iv_health_plan_status.setVisibility(View.GONE);
                            } else if (novice_task.getCompleted() == StringUtils.parseInt(novice_task.getScore().getCondition())) {
                                // This is the only place the load sets is_set_health_plan; it is
                                // never set back to 0 here, so a later load with fewer completions
                                // keeps the click disabled.
                                is_set_health_plan = 1;
                                tv_health_plan_status.setText("已完成");
                                tv_health_plan_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set_done);
                                iv_health_plan_status.setVisibility(View.VISIBLE);
                            } else {
                                tv_health_plan_status.setText("完成" + novice_task.getCompleted() + "/" + novice_task.getScore().getCondition());
                                tv_health_plan_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set_run);
                                iv_health_plan_status.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // Remembers the daysign task so the sign-in grid can be built from its score after
                // this loop.
                GetStudentTaskResponse.DataBean.DailyTaskBean bean = null;
                if (response.getData().getDaily_task() != null) {
                    getJKDBeanList.clear();
                    // Tasks with a null point are dropped; tasks with an unknown point are still
                    // added with status and num but no name or icon.
                    for (GetStudentTaskResponse.DataBean.DailyTaskBean daily_task : response.getData().getDaily_task()) {
                        if (daily_task.getPoint() != null) {
                            GetJKDBean jkdBean = new GetJKDBean();

                            jkdBean.status = daily_task.getStatus();
                            // Default reward text; the sportsteps and dayquestion branches replace
                            // it with a longer rule text, and the plan branches replace it with
                            // the raw number.
                            jkdBean.num = "+" + daily_task.getScore().getNum();
                            if ("daysign".equals(daily_task.getPoint())) {
                                //签到
                                jkdBean.res = R.mipmap.image_getjkd_jiandao;
                                jkdBean.name = "每日签到";

                                // Condition is the streak length, num the daily reward and max_num
                                // the reward for the last day of the streak; these feed the rule
                                // dialog, the success dialog and the grid.
                                sign_day = StringUtils.parseInt(daily_task.getScore().getCondition());
                                sign_day_dou = StringUtils.parseInt(daily_task.getScore().getNum());
                                sign_7_day_dou = StringUtils.parseInt(daily_task.getScore().getMax_num());
                                bean = daily_task;
                            } else if ("sportsteps".equals(daily_task.getPoint())) {
                                //每日运动步数
                                jkdBean.res = R.mipmap.image_getjkd_bushu;
                                jkdBean.name = "每日运动步数";

                                StringBuilder stringBuilder = new StringBuilder();
                                // With condition "1000", num "1" and max_num "20" this reads
                                // "每1000步获得1豆，最高20豆".
                                stringBuilder.append("每").append(daily_task.getScore().getCondition()).append("步获得").append(daily_task.getScore().getNum())
                                        .append("豆，最高").append(daily_task.getScore().getMax_num()).append("豆");
                                jkdBean.min_num = daily_task.getScore().getNum();
                                jkdBean.max_num = daily_task.getScore().getMax_num();
                                jkdBean.condition = daily_task.getScore().getCondition();
                                jkdBean.num = stringBuilder.toString();
                                jkd_mubiao_step = StringUtils.parseInt(daily_task.getScore().getCondition());
                            } else if ("readbaike".equals(daily_task.getPoint())) {
                                //每日阅读健康百科
                                jkdBean.res = R.mipmap.image_getjkd_baike;
                                jkdBean.name = "每日阅读健康百科";
                            } else if ("dayevaluate".equals(daily_task.getPoint())) {
                                //每日动态发布
                                jkdBean.res = R.mipmap.image_fabudongtai;
                                jkdBean.name = "每日动态发布";

                                jkdBean.condition = daily_task.getScore().getCondition();
                            } else if ("dayhealth".equals(daily_task.getPoint())) {
                                //每日记录健康状况
                                jkdBean.res = R.mipmap.image_getjkd_zhuangkuang;
                                jkdBean.name = "每日记录健康状况";
                            } else if ("dayquestion".equals(daily_task.getPoint())) {
                                //每日问答
                                jkdBean.res = R.mipmap.image_getjkd_wenda;
                                jkdBean.name = "每日问答";
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("每答对1题得").append(daily_task.getScore().getNum())
                                        .append("豆，最高").append(daily_task.getScore().getMax_num()).append("豆");
                                jkdBean.min_num = daily_task.getScore().getNum();
                                jkdBean.max_num = daily_task.getScore().getMax_num();
                                // Fixed at "1" because this reward is counted per correct answer.
                                jkdBean.condition = "1";
                                jkdBean.num = stringBuilder.toString();

                                // Kept for the question screen, which receives both values as
                                // extras in getstudentDailyQuestionCallBack.
                                day_ask_jkd = daily_task.getScore().getNum();
                                day_ask_condition = daily_task.getScore().getCondition();
                            } else if ("spinehealth".equals(daily_task.getPoint())) {
                                //每月评估脊柱状况
                                jkdBean.res = R.mipmap.image_month_assessment;
                                jkdBean.name = "每月评估脊柱状况";
                            }else if ("healthplan".equals(daily_task.getPoint())) {
                                //每日健康习惯
                                jkdBean.res = R.mipmap.image_health_plan_all;
                                jkdBean.name = "每日健康习惯";
                                // Total and completed plan counts; changeStatus adds one to
                                // complete_plan for this task and for the healthplantrain task.
                                jkdBean.all_plan = daily_task.getNum();
                                jkdBean.complete_plan = daily_task.getComplete();

                                jkdBean.max_num = daily_task.getScore().getMax_num();
                                jkdBean.num = daily_task.getScore().getNum();
                                jkdBean.condition = daily_task.getScore().getCondition();
                            }else if ("healthplantrain".equals(daily_task.getPoint())) {
                                //每日专属计划
                                jkdBean.res = R.mipmap.image_health_plan_train;
                                jkdBean.name = "每日专属计划";
                                jkdBean.all_plan = daily_task.getNum();
                                jkdBean.complete_plan = daily_task.getComplete();

                                // These three training tasks take their maximum from share_num,
                                // while the healthplan task above uses max_num.
                                jkdBean.max_num = daily_task.getScore().getShare_num();
                                jkdBean.num = daily_task.getScore().getNum();
                                jkdBean.condition = daily_task.getScore().getCondition();
                            }else if ("sportstrain".equals(daily_task.getPoint())) {
                                //体质专项训练
                                jkdBean.res = R.mipmap.image_physical_train;
                                jkdBean.name = "体质专项训练";
                                jkdBean.all_plan = daily_task.getNum();
                                jkdBean.complete_plan = daily_task.getComplete();

                                jkdBean.max_num = daily_task.getScore().getShare_num();
                                jkdBean.num = daily_task.getScore().getNum();
                                jkdBean.condition = daily_task.getScore().getCondition();
                            }else if ("aisportstrain".equals(daily_task.getPoint())) {
                                //AI趣味运动
                                jkdBean.res = R.mipmap.image_physical_aisportstrain;
                                jkdBean.name = "AI趣味运动";
                                jkdBean.all_plan = daily_task.getNum();
                                jkdBean.complete_plan = daily_task.getComplete();

                                jkdBean.max_num = daily_task.getScore().getShare_num();
                                jkdBean.num = daily_task.getScore().getNum();
                                jkdBean.condition = daily_task.getScore().getCondition();
                            }
                            getJKDBeanList.add(jkdBean);
                        }
                    }
                    // Called only when a daily task list came back; if it is missing, the previous
                    // entries stay.
                    getJKDAdapter.notifyDataSetChanged();
                }

                // Cleared even when sign_data is missing, in which case sign_data and today_sign
                // keep their previous values.
                qianDaoBeanList.clear();
                if (response.getData().getSign_data() != null) {
                    sign_data = response.getData().getSign_data().getSign_count();
                    today_sign = response.getData().getSign_data().getToday_sign();
                }

                // The six-character prefix puts the count at index 6, so the span covers just the
                // digits: for sign_data 12 it colours characters 6 to 8.
                SpannableString spannableString = new SpannableString("已经连续签到" + sign_data + "天，连续签到可获得更多健康豆");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#446BEB")),
                        6, 6 + String.valueOf(sign_data).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_qiandao_content.setText(spannableString);
                if (today_sign == 0) {
                    tv_qiandao.setBackgroundResource(R.mipmap.image_jiandao_bg);
                    tv_qiandao.setText("签到");
                } else {
                    tv_qiandao.setBackgroundResource(R.drawable.gj_bg_corner_8_grey);
                    tv_qiandao.setText("已签到");
                }
                // If no daysign task came back, the grid stays empty after the clear above.
                if (bean != null) {
                    int s = StringUtils.parseInt(bean.getScore().getCondition());
                    for (int i = 0; i < s; i++) {
                        QianDaoBean qianDaoBean = new QianDaoBean();
                        // Cells before the streak count are marked signed: with condition "7" and
                        // sign_data 3, cells 0 to 2 are signed and 3 to 6 are not; a streak longer
                        // than the grid marks every cell.
                        if (i < sign_data) {
                            qianDaoBean.isQianDao = true;
                        } else {
                            qianDaoBean.isQianDao = false;
                        }
                        // Only the last cell shows the larger max_num reward; all others show the
                        // daily num.
                        if (i == s - 1) {
                            qianDaoBean.num = "+" + bean.getScore().getMax_num();
                        } else {
                            qianDaoBean.num = "+" + bean.getScore().getNum();
                        }
                        qianDaoBeanList.add(qianDaoBean);
                    }
                }
                qianDaoAdapter.notifyDataSetChanged();
            }
        } else {
            showToast(response.msg);
        }

    }

    @Override
    public void getStudentTaskError() {
        endRefresh();
    }

    /**
     * Hides progress at once but stops the refresh animation 300ms later; if the bound field is
     * null it looks the layout up again by id.
     */
    private void endRefresh() {
        hideProgress();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipe_layout != null) {
                    swipe_layout.endRefreshing();
                } else {
                    BGARefreshLayout xx = (BGARefreshLayout) JkdActivity.this.findViewById(R.id.swipe_layout);
                    xx.endRefreshing();
                }

            }
        }, 300);
    }

    /**
     * On success, updates local state instead of reloading: marks today signed, adds one to the
     * streak, re-marks the grid cells and marks the daysign entry done.
     */
    @Override
    public void daySignCallBack(JkdDaySignResponse response) {
        hideProgress();
        if (response.code == 0) {
            today_sign = 1;
            // The true flag separates this sign-in update from the reminder update, which uses the
            // one-argument constructor.
            sendEvent(new UpdataJkdEvent(response.getData().getJkd_num(), true));
            tv_jkd_num.setText(String.valueOf(response.getData().getJkd_num()));
            tv_qiandao.setBackgroundResource(R.drawable.gj_bg_corner_8_grey);
            tv_qiandao.setText("已签到");

            sign_data = sign_data + 1;
            SpannableString spannableString = new SpannableString("已经连续签到" + sign_data + "天，连续签到可获得更多健康豆");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#446BEB")),
                    6, 6 + String.valueOf(sign_data).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_qiandao_content.setText(spannableString);

            // Called after sign_data is incremented, so the dialog compares the new streak with
            // sign_day.
            showSignSuccessDialog();
            int i = 0;
            // Re-marks the existing cells in place instead of rebuilding them, so the per-cell
            // reward texts stay as loaded.
            for (QianDaoBean bean : qianDaoBeanList) {
                if (i < sign_data) {
                    bean.isQianDao = true;
                } else {
                    bean.isQianDao = false;
                }
                i++;
            }
            qianDaoAdapter.notifyDataSetChanged();

            for (GetJKDBean bean : getJKDBeanList) {
                // Matches the display name set for the daysign task; only the first match is
                // changed.
                if (bean.name != null && bean.name.equals("每日签到")) {
                    bean.status = 1;
                    break;
                }
            }
            getJKDAdapter.notifyDataSetChanged();
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void daySignError() {
        hideProgress();
    }

    /**
     * On success, marks the reminder task done and disables its button; the toast names the reward
     * only when add_jkd_num is above 0.
     */
    @Override
    public void setDaySignNoticeCallBack(JkdDaySignResponse response) {
        hideProgress();
        if (response.code == 0) {
            sendEvent(new UpdataJkdEvent(response.getData().getJkd_num()));
            tv_jkd_num.setText(String.valueOf(response.getData().getJkd_num()));
            tv_tixing_status.setText("已完成");
            tv_tixing_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set_done);
            iv_tixing_status.setVisibility(View.VISIBLE);
            is_set_tixing = 1;
            if (response.getData().add_jkd_num > 0) {
                showToast("完成设置提醒，获得+" + response.getData().add_jkd_num + "健康豆");
            } else {
                showToast("设置成功");
            }
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void setDaySignNoticeError() {
        hideProgress();
    }

    /**
     * Otto subscriber: sets the balance from the event, then marks each task whose flag is set.
     */
    @Subscribe
    public void subUpdataJkdEvent(UpdataJkdEvent event) {
        tv_jkd_num.setText(String.valueOf(event.jkd_num));
        if (event.is_set_head) {
            tv_touxiang_status.setText("已完成");
            tv_touxiang_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set_done);
            iv_touxiang_status.setVisibility(View.VISIBLE);
            is_set_touxiang = 1;
        }
        if (event.is_set_step_done) {
            changeStatus("每日运动步数");
        }
        if (event.is_physical_train) {
            changeStatus("体质专项训练");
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
        // Any one of the four habit flags completes the same healthplan entry.
        if (event.is_run_done||event.is_eye_done||event.is_tooth_done|| event.is_relax_done) {
            changeStatus("每日健康习惯");
        }
        if (event.is_health_plan_done) {
            changeStatus("每日专属计划");
        }
    }

    /**
     * Marks the first entry with name s as done and, for the two plan tasks, adds one completed
     * plan; the list is redrawn even when no entry matches.
     */
    private void changeStatus(String s) {
        for (GetJKDBean bean : getJKDBeanList) {
            if (bean.name != null && bean.name.equals(s)) {
                bean.status = 1;
                if ("每日专属计划".equals(s) || "每日健康习惯".equals(s)) {
                    bean.complete_plan++;
                }

                break;
            }
        }
        getJKDAdapter.notifyDataSetChanged();
    }

    /**
     * Only code 0 opens the baike list, passing the whole response as the serializable "response"
     * extra.
     */
    @Override
    public void getBaikeListCallBack(GetBaikeResponse response) {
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

    /**
     * Shows the sign-in rule text built from the current streak and reward fields under the
     * fragment tag "rule".
     */
    public void showRuleDialog() {
        dialogFragmentWithSingleConfirm = null;
        if (dialogFragmentWithSingleConfirm == null) {
            // The rule text reads sign_day_dou, sign_day and sign_7_day_dou each time the dialog
            // is opened, so values that a later refresh loads are shown. Before the first task
            // load, the field defaults 10, 7 and 50 are
            // used.
            dialogFragmentWithSingleConfirm = DialogFragmentWithSingleConfirm.newInstance("每日签到+" + sign_day_dou + "健康豆，每连续" + sign_day + "天签到，第" + sign_day + "天，可获得+" + sign_7_day_dou + "健康豆；\n如漏签后，需重新从第1天开始计算。","签到规则");
            dialogFragmentWithSingleConfirm.setOnSingleConfirmClickListener(new DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener() {
                @Override
                public void onConfirmClick(String inputStr) {
                    dialogFragmentWithSingleConfirm.dismiss();
                }
            });
            dialogFragmentWithSingleConfirm.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithSingleConfirm, fragmentManager, "rule");
    }

    /**
     * The amount is chosen only when the dialog is first built: if sign_day is 7 and the new
     * sign_data is 7 it shows sign_7_day_dou, otherwise sign_day_dou, and later calls reuse that
     * dialog and amount.
     */
    public void showSignSuccessDialog() {
        if (dialogFragmentSignSuccess == null) {
            int s = sign_day_dou;
            if (sign_data == sign_day) {
                s = sign_7_day_dou;
            }
            dialogFragmentSignSuccess = DialogFragmentSignSuccess.newInstance(String.valueOf(s));
            dialogFragmentSignSuccess.setOnSingleConfirmClickListener(new DialogFragmentSignSuccess.OnSingleConfirmClickListener() {
                @Override
                public void onConfirmClick(String inputStr) {
                    dialogFragmentSignSuccess.dismiss();
                }
            });
            dialogFragmentSignSuccess.setCancelable(false);
        }
        // Shown under the same tag "rule" that the rule dialog uses.
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentSignSuccess, fragmentManager, "rule");
    }

    /**
     * Reward and condition copied from the dayquestion task during the last task load; still null
     * if no such task has been loaded.
     */
    String day_ask_jkd;
    String day_ask_condition;
    GetStudentDailyQuestionPresenter getStudentDailyQuestionPresenter;

    /**
     * Opens the question screen only when data is present; an empty success does nothing beyond
     * hiding progress.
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
     * Opens the result screen with the answer counts and balances from the nested data object, and
     * only when both data levels are present.
     */
    @Override
    public void getstudentDailyQuestionDoneCallBack(GetStudentDayAskDoneResponse response) {
        hideProgress();
        if (response.code == 0) {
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

    /**
     * Only hides progress; unlike the other error callbacks with a toast, no message is shown.
     */
    @Override
    public void getstudentDailyQuestionError() {
        hideProgress();
    }
}
