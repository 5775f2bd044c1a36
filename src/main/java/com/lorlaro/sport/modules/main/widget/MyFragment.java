/*
 * Runs a tab screen that shows homework and exam badges and keeps per-user counts in a local
 * xUtils database row (DesktopRedBean, keyed by the user id as a string). initData opens that
 * database and builds the archives presenter, and initView then reads the row to size the title
 * bar and paint the badges. Because initView and every handler dereference redDb, they rely on
 * initData having run first. onResume, a tab click and a DelErrorEvent each start a home page
 * fetch, and pull-to-refresh starts one once a presenter exists. getHomePageDataCallback writes
 * the returned counts into the same row. The showErrorToast flag makes a network error toast
 * appear only for a fetch the user started by pulling.
 */
package com.lorlaro.sport.modules.main.widget;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.db.DBUtil;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.CheckRecordEvent;
import com.lorlaro.sport.event.DelErrorEvent;
import com.lorlaro.sport.event.OnMyTabClickEvent;
import com.lorlaro.sport.event.ReadEvent;
import com.lorlaro.sport.event.UDPEvent;
import com.lorlaro.sport.modules.archive.baseview.GetArchivesScoreView;
import com.lorlaro.sport.modules.archive.presenter.GetStudentArchivesScorePresenterImpl;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse;
import com.lorlaro.sport.modules.archive.widget.AcademicRecordsViewPagerActivity;
import com.lorlaro.sport.modules.main.beans.DesktopRedBean;
import com.lorlaro.sport.modules.main.beans.HomePageBean;
import com.lorlaro.sport.modules.main.presenter.GetHomePageDataPresenterImpl;
import com.lorlaro.sport.modules.main.view.IGetHomePageDataView;
import com.lorlaro.sport.modules.main.vo.response.GetHomePageDataResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.squareup.otto.Subscribe;

public class MyFragment extends StuBaseFragment implements IGetHomePageDataView, BGARefreshLayout.BGARefreshLayoutDelegate, GetArchivesScoreView {

    /**
     * Homework badge; setRedData and the rl_zuoye click are the places that change its visibility.
     */
    @Bind(R.id.text_red_homework)
    TextView text_red_homework;
    @Bind(R.id.text_red_exam)
    TextView text_red_exam;

    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @Bind(R.id.rl_cuoti)
    FrameLayout rl_cuoti;
    @Bind(R.id.rl_shangxi)
    FrameLayout rl_shangxi;
    @Bind(R.id.rl_shoucang)
    FrameLayout rl_shoucang;
    @Bind(R.id.rl_kaoshi)
    FrameLayout rl_kaoshi;
    @Bind(R.id.rl_zuoye)
    FrameLayout rl_zuoye;
    @Bind(R.id.rl_inquire)
    FrameLayout rl_inquire;
    @Bind(R.id.rl_review)
    FrameLayout rl_review;

    @Bind(R.id.ll_ll)
    LinearLayout ll_ll;
    @Bind(R.id.rl_top)
    RelativeLayout rl_top;


    /**
     * Replaced by a new instance on each onResume and each tab click, and null before the first of
     * them, so a pull or DelErrorEvent arriving earlier starts no fetch.
     */
    GetHomePageDataPresenterImpl getHomePageDataPresenter;

    /**
     * Archives presenter built in initData; its results come back through getArchivesCallBack.
     */
    GetStudentArchivesScorePresenterImpl presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initEvent() {

        // Guarded because the scroll listener is optional, whereas the calls below assume their
        // views were bound.
        if (scrollView != null) {
            // Pull-to-refresh only while the scroll view is at the top
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (refresh_layout != null) {
                        // For example, at scrollY 120 the refresh layout is disabled, so a
                        // downward drag scrolls the content back up rather than starting a
                        // refresh.
                        refresh_layout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }

        ll_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 为BGARefreshLayout设置代理
        refresh_layout.setDelegate(this);

        rl_shangxi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });

        rl_cuoti.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
        rl_shoucang.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
        rl_kaoshi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The badge is hidden at once, and the database row is then updated so that later
                // repaints from the row keep it hidden; when no row exists, only the view changes.
                text_red_exam.setVisibility(View.INVISIBLE);
                DesktopRedBean desktopRedBean;
                try {
                    // The string concatenation turns the user id into the primary key type the row
                    // is stored under.
                    desktopRedBean = redDb.findById(DesktopRedBean.class, "" + AppContext.getUserId_2());
                    if (desktopRedBean != null) {
                        desktopRedBean.setExamRed(0);
                        // The save has its own try, so a failed write is logged without affecting
                        // the badge that is already hidden.
                        try {
                            redDb.saveOrUpdate(desktopRedBean);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }

            }
        });
        rl_zuoye.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Same clearing as the exam badge, but on homeworkRecordRed, and it also records
                // an analytics count and posts CheckRecordEvent so that bus subscribers can react
                // to the opened record.
                text_red_homework.setVisibility(View.INVISIBLE);
                DesktopRedBean desktopRedBean;
                try {
                    desktopRedBean = redDb.findById(DesktopRedBean.class, "" + AppContext.getUserId_2());
                    if (desktopRedBean != null) {
                        desktopRedBean.homeworkRecordRed = 0;
                        try {
                            redDb.saveOrUpdate(desktopRedBean);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }

                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_HOMEWORK_RECORD);
                BusProvider.getBusInstance().post(new CheckRecordEvent());
            }
        });

        rl_inquire.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the score inquiry screen through the base fragment's toActivity helper.
                toActivity(TestScoreInquiryActivity.class);
            }
        });

        rl_review.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });

    }

    /**
     * Handle to the badge database; null until initData runs.
     */
    private DbUtils redDb;

    @Override
    public void initData() {
        redDb = DBUtil.initHave_DESKTOPRED_DB(mActivity);
        presenter = new GetStudentArchivesScorePresenterImpl(this);
    }

    /**
     * Any positive count shows a badge, and zero or a negative count hides it with INVISIBLE,
     * which keeps its layout space. For example, homeworkRecordRed 3 and examRed 0 show only the
     * homework badge.
     */
    private void setRedData(DesktopRedBean desktopRedBean) {
        if (desktopRedBean.homeworkRecordRed > 0) {
            text_red_homework.setVisibility(View.VISIBLE);
        } else {
            text_red_homework.setVisibility(View.INVISIBLE);
        }
        if (desktopRedBean.examRed > 0) {
            text_red_exam.setVisibility(View.VISIBLE);
        } else {
            text_red_exam.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so that a failure of this automatic fetch stays silent.
        showErrorToast = false;
        getHomePageDataPresenter = new GetHomePageDataPresenterImpl(this);
        getHomePageDataPresenter.getHomePageData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Subscribe
    public void subscribeMyTabClickEvent(OnMyTabClickEvent event) {
        // Re-fetches each time the tab is tapped, with a fresh presenter, leaving showErrorToast
        // as it was.
        getHomePageDataPresenter = new GetHomePageDataPresenterImpl(this);
        getHomePageDataPresenter.getHomePageData();
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 18) {
            // Title bar height plus room for the translucent status bar
            rl_top.getLayoutParams().height = DisplayUtil.dp2px(getContext(), 45.0F)
                    + DisplayUtil.getStatusHeight(getContext());
        }
        // The false argument is the holder's load-more switch, which matches
        // onBGARefreshLayoutBeginLoadingMore returning false.
        refresh_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));

        // Paints the badges from the stored row; with no row yet, they keep their state from the
        // layout.
        DesktopRedBean desktopRedBean;
        try {
            desktopRedBean = redDb.findById(DesktopRedBean.class, "" + AppContext.getUserId_2());
            if (desktopRedBean != null) {
                setRedData(desktopRedBean);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void subscribeUdbEvent(UDPEvent udpEvent) {
        // Repaints the badges from the stored row whenever a UDPEvent is posted on the bus.
        DesktopRedBean desktopRedBean;
        try {
            desktopRedBean = redDb.findById(DesktopRedBean.class, "" + AppContext.getUserId_2());
            if (desktopRedBean != null) {
                setRedData(desktopRedBean);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getHomePageDataCallback(GetHomePageDataResponse response) {
        this.showErrorToast = false;
        // The spinner stops for every response, including a null one or one with a non-zero code,
        // which then change nothing in the database.
        refresh_layout.endRefreshing();
        if (response != null && response.code == 0) {
            try {
                DesktopRedBean desktopRedBean = redDb.findById(DesktopRedBean.class, "" + AppContext.getUserId_2());
                if (desktopRedBean != null) {
                    setRecordNum(response, desktopRedBean);
                } else {
                    // First fetch for this user creates the row with only its id set, so both
                    // badge counts start at their field defaults and setRecordNum then writes it.
                    desktopRedBean = new DesktopRedBean();
                    desktopRedBean.id = "" + AppContext.getUserId_2();
                    setRecordNum(response, desktopRedBean);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the six counts from the response into the row and saves it, inserting or updating by
     * id. The badge fields are not touched, so stored badge state survives a refresh. When
     * response.data is null, nothing is written, and a newly created row is discarded.
     */
    private void setRecordNum(GetHomePageDataResponse response, DesktopRedBean desktopRedBean) {
        if (response.data != null) {
            desktopRedBean.homeworkRecordNum = response.data.done_homework_num;
            desktopRedBean.errorNum = response.data.err_question_num;
            desktopRedBean.collectNum = response.data.favorite_question_num;
            desktopRedBean.practiceNum = response.data.practice_num;
            desktopRedBean.examNum = response.data.exam_num;
            desktopRedBean.review_num = response.data.review_num;
            try {
                redDb.saveOrUpdate(desktopRedBean);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getHomePageDataError(NetWorkException e) {
        // isAdded stops getResources from running on a detached fragment; the toast appears only
        // after a user pull set the flag.
        if (isAdded() && this.showErrorToast) {
            showErrorToast(this.getResources().getString(R.string.net_error));
        }
        // Reset after the check, so at most one toast appears per pull.
        this.showErrorToast = false;
        refresh_layout.endRefreshing();
    }

    @Override
    public void loadHomePageFromDBCallback(HomePageBean bean) {

    }

    @Override
    public void insertHomePageIntoDBCallback() {

    }

    @Subscribe
    public void subscribeReadEvent(ReadEvent readEvent) {
        DesktopRedBean desktopRedBean;
        try {
            // Same repaint as for UDPEvent, triggered by a ReadEvent.
            desktopRedBean = redDb.findById(DesktopRedBean.class, "" + AppContext.getUserId_2());
            if (desktopRedBean != null) {
                setRedData(desktopRedBean);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only from a user pull until the next success or error callback; onResume,
     * getHomePageDataCallback, getHomePageDataError and DelErrorEvent each set it false.
     */
    boolean showErrorToast = false;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (getHomePageDataPresenter != null) {
            // Set before the request, so that an error from this user-started fetch shows a toast.
            this.showErrorToast = true;
            getHomePageDataPresenter.getHomePageData();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is no further data to load.
        return false;
    }


    @Subscribe
    public void subscribeDelError(DelErrorEvent errorEvent) {
        if (getHomePageDataPresenter != null) {
            // Refreshes the counts silently after a DelErrorEvent; like a pull, it does nothing
            // until a presenter exists.
            this.showErrorToast = false;
            getHomePageDataPresenter.getHomePageData();
        }
    }

    @Override
    public void getArchivesCallBack(StudentArchivesScoreResponse response) {
        // On code 0 it counts the visit and passes the response data under the key "response" to
        // AcademicRecordsViewPagerActivity; any other code shows the server's msg as a toast.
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
}
