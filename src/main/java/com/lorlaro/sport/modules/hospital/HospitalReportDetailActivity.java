/*
 * Shows one examination report. It reads the exam id from the launching bundle, requests the
 * report, fills a header with the person's details and lists the examined projects. initRequest
 * switches the screen to loading, then the callback shows either the content or the error view;
 * the refresh button repeats the request. projectList is one list shared with the adapter and
 * refilled by bindData on each success. Tapping a project opens a report screen chosen by its
 * code, passing the exam id with the project's code, name and icon.
 */
package com.lorlaro.sport.modules.hospital;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.http.HospitalReportHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.hospital.adapter.HospitalReportDetailAdapter;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportDetailBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportProjectBean;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HospitalReportDetailActivity extends BaseActivity {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_project_empty)
    LinearLayout ll_project_empty;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;

    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex_age)
    TextView tv_sex_age;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_check_time)
    TextView tv_check_time;
    @BindView(R.id.ll_laoding)
    LinearLayout ll_laoding;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_error)
    TextView tv_error;

    /**
     * Null when the activity was started without a bundle; the request is then still sent with a
     * null id.
     */
    private String examId;
    private HospitalReportDetailAdapter adapter;
    /**
     * The same list instance is given to the adapter and is cleared and refilled in bindData.
     */
    private final List<HospitalReportProjectBean> projectList = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_hospital_report_detail);
    }

    @Override
    public void initPresenter() {
        if (getIntent().getBundleExtra("bundle") != null) {
            examId = getIntent().getBundleExtra("bundle").getString("id");
        }
        adapter = new HospitalReportDetailAdapter(projectList, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list scrolls together with the surrounding
        // NestedScrollView instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        initRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
    }

    @Override
    protected void initEvent() {
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                initRequest();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item comes from the adapter passed to the callback, whose parameter shadows
                // the field of the same name.
                HospitalReportProjectBean bean = (HospitalReportProjectBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", examId);
                bundle.putString("code", bean.getCode());
                bundle.putString("name", bean.getName());
                bundle.putString("icon", bean.getProject_img());
                String code = bean.getCode();
                // Codes QG and TC open the same vision screen as SL; any other code, null
                // included, opens nothing.
                if ("AI".equals(code)) {
                    //体态检测报告
                    toActivity(HospitalPostureReportActivity.class, bundle);
                } else if ("SL".equals(code)) {
                    //视力
                    toActivity(HospitalVisionReportActivity.class, bundle);
                } else if ("KQ".equals(code)) {
                    //口腔
                    //口腔检测报告
                    toActivity(HospitalOralReportActivity.class, bundle);
                } else if ("XL".equals(code)) {
                    //心理
                    //心理测量报告
                    toActivity(HospitalMentalReportActivity.class, bundle);
                } else if ("QG".equals(code)) {
                    toActivity(HospitalVisionReportActivity.class, bundle);
                } else if ("TC".equals(code)) {
                    toActivity(HospitalVisionReportActivity.class, bundle);
                }

            }
        });
    }

    /**
     * 网络请求获取数据
     */
    private void initRequest() {
        // Hides content and error before the call so that a retry starts from the loading state
        // only.
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        HospitalReportHttp.get().getAppStudentExamFormReport(examId,
                new HttpCallBack<HospitalReportDetailBean>() {
                    @Override
                    public void onSuccess(HospitalReportDetailBean hospitalReportDetailBean) {
                        ll_laoding.setVisibility(View.GONE);
                        // The scroll view is shown even for a null result, with the error view
                        // made visible as well.
                        scrollView.setVisibility(View.VISIBLE);
                        if (hospitalReportDetailBean == null) {
                            ll_error.setVisibility(View.VISIBLE);
                            tv_error.setText(getString(R.string.net_error));
                            return;
                        }
                        bindData(hospitalReportDetailBean);
                    }

                    @Override
                    public void onFailure(String error) {
                        ll_laoding.setVisibility(View.GONE);
                        ll_error.setVisibility(View.VISIBLE);
                        // Falls back to the generic network error text when the callback gives no
                        // message.
                        tv_error.setText(StringUtils.isEmpty(error) ? getString(R.string.net_error) : error);
                    }
                });
    }

    private void bindData(HospitalReportDetailBean bean) {
        ll_head.setVisibility(View.VISIBLE);
        tv_name.setText(StringUtils.nullToNone(bean.getName()));
        tv_sex_age.setText(bean.getSexAgeText());
        // An empty sex-and-age text hides the line instead of leaving a blank row.
        tv_sex_age.setVisibility(StringUtils.isEmpty(bean.getSexAgeText()) ? View.GONE : View.VISIBLE);
        // Places the gender icon at the left of the sex-and-age text; the other three sides get
        // none.
        tv_sex_age.setCompoundDrawablesWithIntrinsicBounds(getGenderIcon(bean.getGender()), 0, 0, 0);
        tv_birthday.setText("出生日期：" + StringUtils.nullToNone(bean.getBirth()));
        tv_check_time.setText(StringUtils.nullToNone(bean.getCheck_time()));
        // The avatar comes from the logged-in user's info, not from the report.
        ImageLoaderUtils.displayPhotoByGlide(activity, getLoginInfo().head_img, getLoginInfo().sex, iv_avatar);

        projectList.clear();
        if (bean.getExam_project_list() != null) {
            // A null project list leaves projectList empty, which then shows the empty-projects
            // view.
            projectList.addAll(bean.getExam_project_list());
        }
        // Called after the list is refilled so the adapter shows the new projects.
        adapter.setList(projectList);
        boolean isEmpty = projectList.isEmpty();
        // Exactly one of the list and the empty-projects view is visible.
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        ll_project_empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private int getGenderIcon(String gender) {
        // Only the exact value "女" selects the girl icon; any other value, null included, gives
        // the boy icon.
        if ("女".equals(gender)) {
            return R.drawable.ic_hospital_report_detail_girl;
        } else {
            return R.drawable.ic_hospital_report_detail_boy;
        }
    }
}
