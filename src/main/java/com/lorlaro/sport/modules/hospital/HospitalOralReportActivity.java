/*
 * Shows one oral-exam project report, reading the exam id, project code, name and icon from the
 * intent's "bundle" extra. It requests the project detail from HospitalReportHttp and switches
 * between loading, error and content panels around that request. A successful result is converted
 * into the bean types that ZNKQReportAdapter and ZNKQReportInfoAdapter already render, and these
 * feed the problem list and the explanation list. The header name and icon come from the intent,
 * not the response. tv_refresh reruns the same request.
 */
package com.lorlaro.sport.modules.hospital;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.glide.GlideApp;
import com.lorlaro.sport.db.bean.ZNKQReportBean;
import com.lorlaro.sport.http.HospitalReportHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.hospital.vo.HospitalOralExplainBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalOralProblemBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalOralProjectDetailBean;
import com.lorlaro.sport.modules.znkq.adapter.ZNKQReportAdapter;
import com.lorlaro.sport.modules.znkq.adapter.ZNKQReportInfoAdapter;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 口腔报告详情页。
 *
 * <p>数据获取：intent 中 "bundle" 携带 {id, code, name, icon}，
 * 经 {@link HospitalReportHttp#getHpAppStudentProjectDetail} 取 {@link HospitalOralProjectDetailBean}，
 * 再映射到 {@link ZNKQReportBean.MouthInfoBean.ChildBean} / {@link ZNKQReportBean.InfoBean}，
 * 复用 {@link ZNKQReportAdapter} / {@link ZNKQReportInfoAdapter} 渲染。
 */
public class HospitalOralReportActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.cl_content)
    View cl_content;

    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.ll_laoding)
    LinearLayout ll_laoding;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_error)
    TextView tv_error;

    @BindView(R.id.tv_abnormal)
    TextView tv_abnormal;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_status_normal)
    LinearLayout ll_status_normal;
    @BindView(R.id.ll_status_abnormal)
    LinearLayout ll_status_abnormal;
    @BindView(R.id.tv_normal_tip)
    TextView tv_normal_tip;
    @BindView(R.id.tv_abnormal_title)
    TextView tv_abnormal_title;
    @BindView(R.id.tv_abnormal_tip)
    TextView tv_abnormal_tip;
    @BindView(R.id.tv_visit)
    TextView tv_visit;
    @BindView(R.id.rv_problem)
    RecyclerView rv_problem;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.rv_explain)
    RecyclerView rv_explain;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;

    /**
     * Filled only from the intent bundle. When the bundle is missing, all four stay null and the
     * request is still sent with a null id and code.
     */
    private String examId;
    private String projectCode;
    private String projectName;
    private String projectIcon;

    /**
     * Both adapters are created once in initPresenter with empty lists. After that, bindData only
     * replaces their contents through setList.
     */
    private ZNKQReportAdapter problemAdapter;
    private ZNKQReportInfoAdapter explainAdapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_hospital_oral_report);
    }

    @Override
    public void initPresenter() {
        if (getIntent().getBundleExtra("bundle") != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            examId = bundle.getString("id");
            projectCode = bundle.getString("code");
            projectName = bundle.getString("name");
            projectIcon = bundle.getString("icon");
        }

        // Adapters are attached before initRequest is called, so the request callback finds them
        // in place.
        rv_problem.setLayoutManager(new LinearLayoutManager(activity));
        problemAdapter = new ZNKQReportAdapter(new ArrayList<>(), activity);
        rv_problem.setAdapter(problemAdapter);

        rv_explain.setLayoutManager(new LinearLayoutManager(activity));
        explainAdapter = new ZNKQReportInfoAdapter(new ArrayList<>(), activity);
        rv_explain.setAdapter(explainAdapter);

        initRequest();
    }

    @Override
    protected void initView() {
        super.initView();

        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
        toolbar_title.setText("项目详情");

        // Reads fields that initPresenter fills. If initView ran before initPresenter, the name
        // would be passed to nullToNone as null and no icon would load.
        tv_project_name.setText(StringUtils.nullToNone(projectName));
        // Glide is skipped when no icon URL was given, so iv_icon keeps whatever the layout shows.
        if (!StringUtils.isEmpty(projectIcon)) {
            GlideApp.loadImage(projectIcon, iv_icon);
        }
    }

    @Override
    protected void initEvent() {
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Refresh reruns the whole request, including the reset of the three panels.
                initRequest();
            }
        });
    }

    private void initRequest() {
        // Resets to the loading state first. A retry from the error panel therefore hides the old
        // error and any earlier content until the new answer arrives.
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);
        cl_content.setVisibility(View.GONE);

        HospitalReportHttp.get().getHpAppStudentProjectDetail(examId, projectCode,
                HospitalOralProjectDetailBean.class, new HttpCallBack<HospitalOralProjectDetailBean>() {
                    @Override
                    public void onSuccess(HospitalOralProjectDetailBean data) {
                        ll_laoding.setVisibility(View.GONE);
                        // A successful call with no body is treated like a failure and shows the
                        // generic net_error text.
                        if (data == null) {
                            ll_error.setVisibility(View.VISIBLE);
                            tv_error.setText(getString(R.string.net_error));
                            return;
                        }
                        cl_content.setVisibility(View.VISIBLE);
                        bindData(data);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ll_laoding.setVisibility(View.GONE);
                        ll_error.setVisibility(View.VISIBLE);
                        // Falls back to the generic net_error string when the message is empty or
                        // missing, so the error panel is not left without text.
                        tv_error.setText(StringUtils.isEmpty(errorMsg) ? getString(R.string.net_error) : errorMsg);
                    }
                });
    }

    private void bindData(HospitalOralProjectDetailBean data) {
        tv_time.setText("开单时间：" + data.getTime());

        List<HospitalOralExplainBean> explainList = data.getExplainList();
        // The abnormal flag picks the panel. Abnormal shows the problem list and the explanations,
        // while normal shows only the normal panel plus the explanations. In both cases the
        // explanation block hides when its list is empty.
        boolean abnormal = data.isAbnormal();
        if (abnormal) {
            ll_status_normal.setVisibility(View.GONE);
            ll_status_abnormal.setVisibility(View.VISIBLE);
            ll_explain.setVisibility(explainList.isEmpty() ? View.GONE : View.VISIBLE);
            // Only the abnormal branch refills the problem adapter. In the normal branch it keeps
            // its previous items, but its panel is hidden.
            problemAdapter.setList(toProblemList(data.getMouthList()));
            explainAdapter.setList(toExplainList(explainList));
        } else {
            ll_status_normal.setVisibility(View.VISIBLE);
            ll_status_abnormal.setVisibility(View.GONE);
            ll_explain.setVisibility(explainList.isEmpty() ? View.GONE : View.VISIBLE);
            explainAdapter.setList(toExplainList(explainList));
        }
    }

    /**
     * HospitalOralProblemBean → ZNKQReportBean.MouthInfoBean.ChildBean
     * （复用 ZNKQReportAdapter 渲染"口腔问题列表"）。
     */
    private List<ZNKQReportBean.MouthInfoBean.ChildBean> toProblemList(List<HospitalOralProblemBean> src) {
        // Returns a fresh list, empty for null input, so setList receives a list either way. Order
        // follows src: two problems give two child beans in the same order.
        List<ZNKQReportBean.MouthInfoBean.ChildBean> dst = new ArrayList<>();
        if (src == null) {
            return dst;
        }
        for (HospitalOralProblemBean b : src) {
            // Copies only the content, mark URL and image URL, so any other ChildBean field stays
            // at its default.
            ZNKQReportBean.MouthInfoBean.ChildBean c = new ZNKQReportBean.MouthInfoBean.ChildBean();
            c.setContent(b.getContent());
            c.setMark_url(b.getMark_url());
            c.setImg_url(b.getImg_url());
            dst.add(c);
        }
        return dst;
    }

    /**
     * HospitalOralExplainBean → ZNKQReportBean.InfoBean（复用 ZNKQReportInfoAdapter 渲染说明列表）。
     */
    private List<ZNKQReportBean.InfoBean> toExplainList(List<HospitalOralExplainBean> src) {
        // Same pattern: a fresh list, empty for null input, with one InfoBean per explanation and
        // its title, image, content and advice copied in order.
        List<ZNKQReportBean.InfoBean> dst = new ArrayList<>();
        if (src == null) {
            return dst;
        }
        for (HospitalOralExplainBean b : src) {
            ZNKQReportBean.InfoBean c = new ZNKQReportBean.InfoBean();
            c.setTitle(b.getTitle());
            c.setImg_url(b.getImg_url());
            c.setContent(b.getContent());
            c.setAdvice(b.getAdvice());
            dst.add(c);
        }
        return dst;
    }
}
