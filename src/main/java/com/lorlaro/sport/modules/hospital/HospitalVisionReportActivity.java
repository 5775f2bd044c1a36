/*
 * Shows one hospital exam project's report: it fetches the project detail by exam id and project
 * code, then fills a header, a history table header, a trend chart, an advice list and history
 * rows from that single response. initPresenter reads the ids from the launching intent and starts
 * initRequest, and the refresh button reruns it; only a response with non-null info reaches
 * bindData, anything else shows the error panel. bindData derives one project type (body,
 * refraction or plain vision) per response and passes it to every binder, so all sections agree on
 * layout. The same views are reused on every refresh, so each binder sets visibility explicitly
 * and clears its container before inflating rows.
 */
package com.lorlaro.sport.modules.hospital;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.device.view.DeviceMultiLineChart;
import com.lorlaro.sport.common.glide.GlideApp;
import com.lorlaro.sport.common.views.DashedLineView;
import com.lorlaro.sport.db.bean.DeviceCharBean;
import com.lorlaro.sport.http.HospitalReportHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.hospital.vo.HospitalProjectDetailBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalProjectDeviceBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportProjectBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportProjectQGResultsBean;
import com.lorlaro.sport.utils.ClickableSpanUtils;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HospitalVisionReportActivity extends BaseActivity {

    /**
     * Project type codes returned by getProjectType and compared with == by every binder; they
     * only select layout branches and are not sent anywhere.
     */
    private static final int PROJECT_VISION = 0;
    private static final int PROJECT_REFRACTION = 1;
    private static final int PROJECT_BODY = 2;
    /**
     * Normal/abnormal color pairs: the BMI pair is chosen through isDescNormal on a text
     * description, the vision pair through isEyeStateAbnormal on a state code.
     */
    private static final int COLOR_BMI_NORMAL = Color.parseColor("#26C885");
    private static final int COLOR_BMI_ABNORMAL = Color.parseColor("#FF6161");
    private static final int COLOR_VISION_NORMAL = Color.parseColor("#26C885");
    private static final int COLOR_VISION_ABNORMAL = Color.parseColor("#FF6B5A");

    /**
     * cl_content, ll_laoding and ll_error form a three-state screen; initRequest shows only
     * loading, then the callback shows either content or error.
     */
    @BindView(R.id.cl_content)
    ScrollView cl_content;

    @BindView(R.id.ll_head_refraction)
    LinearLayout ll_head_refraction;

    @BindView(R.id.tv_head_right_label)
    TextView tv_head_right_label;

    @BindView(R.id.tv_head_left_label)
    TextView tv_head_left_label;

    @BindView(R.id.head_divider)
    DashedLineView head_divider;

    @BindView(R.id.ll_head_center_bmi)
    LinearLayout ll_head_center_bmi;

    @BindView(R.id.tv_head_center_bmi)
    TextView tv_head_center_bmi;

    @BindView(R.id.tv_head_center_bmi_desc)
    TextView tv_head_center_bmi_desc;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    /**
     * Its background is swapped between the normal and error drawables by bindData according to
     * info.isAbnormal().
     */
    @BindView(R.id.ll_vision_head)
    LinearLayout ll_vision_head;
    @BindView(R.id.ll_head_vision_simple)
    LinearLayout ll_head_vision_simple;

    /**
     * The tv_lysl_* views are shared by two layouts: in body mode they show weight and height with
     * unit suffixes and their desc views are hidden, in vision mode they show per-eye values with
     * colored descriptions.
     */
    @BindView(R.id.tv_lysl_left_value)
    TextView tv_lysl_left_value;

    @BindView(R.id.tv_lysl_right_value)
    TextView tv_lysl_right_value;

    @BindView(R.id.tv_lysl_left_desc)
    TextView tv_lysl_left_desc;

    @BindView(R.id.tv_lysl_right_desc)
    TextView tv_lysl_right_desc;

    /**
     * Refraction rows filled by bindRefractionEye, one triple per eye; they are only visible when
     * ll_head_refraction is shown.
     */
    @BindView(R.id.tv_right_qiujing)
    TextView tv_right_qiujing;

    @BindView(R.id.tv_right_zhujing)
    TextView tv_right_zhujing;

    @BindView(R.id.tv_right_zhouxiang)
    TextView tv_right_zhouxiang;

    @BindView(R.id.tv_left_qiujing)
    TextView tv_left_qiujing;

    @BindView(R.id.tv_left_zhujing)
    TextView tv_left_zhujing;

    @BindView(R.id.tv_left_zhouxiang)
    TextView tv_left_zhouxiang;

    @BindView(R.id.ll_history)
    LinearLayout ll_history;

    /**
     * Container rebuilt on each bind with one inflated row plus one divider per record.
     */
    @BindView(R.id.ll_history_rows)
    LinearLayout ll_history_rows;

    /**
     * Column headers whose texts, visibility of the fourth column and first-column weight are set
     * per project type by bindHistoryHeader.
     */
    @BindView(R.id.tv_history_col1)
    TextView tv_history_col1;

    @BindView(R.id.tv_history_col2)
    TextView tv_history_col2;

    @BindView(R.id.tv_history_col3)
    TextView tv_history_col3;

    @BindView(R.id.tv_history_col4)
    TextView tv_history_col4;
    @BindView(R.id.ll_suggestion)
    LinearLayout ll_suggestion;

    @BindView(R.id.ll_suggestion_content)
    LinearLayout ll_suggestion_content;
    @BindView(R.id.vision_chart)
    DeviceMultiLineChart vision_chart;
    @BindView(R.id.tv_abnormal)
    TextView tv_abnormal;

    @BindView(R.id.tv_chart_unit)
    TextView tv_chart_unit;

    @BindView(R.id.tv_chart_legend_left)
    TextView tv_chart_legend_left;
    @BindView(R.id.tv_chart_legend_right)
    TextView tv_chart_legend_right;
    @BindView(R.id.v_chart_legend_left_dot)
    View v_chart_legend_left_dot;
    @BindView(R.id.iv_chart_nodata)
    ImageView iv_chart_nodata;
    @BindView(R.id.ll_chart_section)
    LinearLayout ll_chart_section;

    @BindView(R.id.ll_laoding)
    LinearLayout ll_laoding;


    @BindView(R.id.ll_error)
    LinearLayout ll_error;

    @BindView(R.id.tv_error)
    TextView tv_error;

    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Request parameters and header data taken from the intent bundle; they stay null when the
     * bundle is absent, and examId and projectCode are still sent to the request in that case.
     */
    private String examId;
    private String projectCode;
    private String projectName;
    private String projectIcon;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_hospital_vision_report);
    }

    @Override
    public void initPresenter() {
        // Values are only read when the intent carries a "bundle" extra; initRequest is called
        // either way.
        if (getIntent().getBundleExtra("bundle") != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            examId = bundle.getString("id");
            projectCode = bundle.getString("code");
            projectName = bundle.getString("name");
            projectIcon = bundle.getString("icon");
        }
        initRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
        toolbar_title.setText("项目详情");
        tv_project_name.setText(StringUtils.nullToNone(projectName));
        if(!StringUtils.isEmpty(projectIcon)){
            GlideApp.loadImage(projectIcon, iv_icon);
        }
    }

    @Override
    protected void initEvent() {
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                initRequest();
            }
        });
    }

    private void initRequest(){
        // Shows loading and hides both other states first, so a retry from the error panel looks
        // the same as the first load.
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);
        cl_content.setVisibility(View.GONE);
        HospitalReportHttp.get().getHpAppStudentProjectDetail(examId, projectCode, new HttpCallBack<HospitalProjectDetailBean>() {
            @Override
            public void onSuccess(HospitalProjectDetailBean obj) {
                ll_laoding.setVisibility(View.GONE);
                // A response without info is treated like a failure and gets the generic network
                // error text rather than an empty report.
                if(obj != null && obj.getInfo() != null){
                    cl_content.setVisibility(View.VISIBLE);
                    bindData(obj);
                } else {
                    ll_error.setVisibility(View.VISIBLE);
                    tv_error.setText(getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(String msg) {
                ll_laoding.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                // The server message is shown when present; an empty message falls back to the
                // generic network error string.
                tv_error.setText(StringUtils.isEmpty(msg) ? getString(R.string.net_error) : msg);
            }
        });
    }

    private void bindData(HospitalProjectDetailBean response) {
        // info describes the current record and drives the header; response.getList() holds the
        // records used for both the chart and the history table.
        HospitalReportProjectBean info = response.getInfo();
        int projectType = getProjectType(info);
        boolean isAbnormal = info.isAbnormal();
        tv_time.setText("开单时间："+response.getTime());

        ll_vision_head.setBackgroundResource(isAbnormal ? R.drawable.bg_hospital_report_detail_head_error : R.drawable.bg_hospital_report_detail_head);
        bindHead(info, projectType, isAbnormal);
        bindHistoryHeader(projectType);
        // bindChart sorts a copy of the list, so bindHistory still receives the list in its
        // original order and applies its own descending sort.
        bindChart(response.getList(), projectType);
        bindSuggestions(response.getAdvice());
        bindHistory(response.getList(), projectType);
    }

    // Body data wins over refraction data; anything else is a plain vision report
    private int getProjectType(HospitalReportProjectBean info) {
        // The projectCode from the intent is checked before the info flags, so "TC" forces body
        // mode even when the data flags say otherwise; info is never null here because bindData is
        // only reached with non-null info.
        if ("TC".equals(projectCode) || (info != null && info.isBodyData())) {
            return PROJECT_BODY;
        }
        if ("QG".equals(projectCode) || (info != null && info.isRefractionData())) {
            return PROJECT_REFRACTION;
        }
        return PROJECT_VISION;
    }

    private void bindHead(HospitalReportProjectBean info, int projectType, boolean isAbnormal) {
        // Body mode reuses the simple two-value header: the right slot shows height and the left
        // slot weight, the center BMI block is shown and the dashed divider hidden.
        if (projectType == PROJECT_BODY) {
            ll_head_vision_simple.setVisibility(View.VISIBLE);
            ll_head_refraction.setVisibility(View.GONE);
            tv_head_right_label.setText("身高");
            tv_head_left_label.setText("体重");
            ll_head_center_bmi.setVisibility(View.VISIBLE);
            head_divider.setVisibility(View.GONE);
            tv_lysl_left_value.setText(StringUtils.nullToNone(info.getWeight()));
            // The unit is appended as a separately sized span after the value text, so the value
            // keeps the view's own text size.
            tv_lysl_left_value.append(ClickableSpanUtils.getSpannableStringBySize(this,14,"kg"));
            tv_lysl_right_desc.setText("");
            tv_lysl_right_desc.setVisibility(View.GONE);
            tv_lysl_right_value.setText(StringUtils.nullToNone(info.getHeight()));
            tv_lysl_right_value.append(ClickableSpanUtils.getSpannableStringBySize(this,14,"cm"));
            tv_lysl_left_desc.setText("");
            tv_lysl_left_desc.setVisibility(View.GONE);
            tv_head_center_bmi.setText(StringUtils.nullToNone(info.getBmi()));
            tv_head_center_bmi_desc.setText(StringUtils.nullToNone(info.getDesc()));
            tv_head_center_bmi_desc.setVisibility(View.VISIBLE);
            // An empty or missing description gets the abnormal color, because isDescNormal
            // returns false for it.
            int descColor = isDescNormal(info.getDesc()) ? COLOR_BMI_NORMAL : COLOR_BMI_ABNORMAL;
            tv_head_center_bmi_desc.setTextColor(descColor);
            return;
        }

        // Refraction mode hides the simple header entirely and shows per-eye 球镜/柱镜/轴向值 rows
        // instead.
        if (projectType == PROJECT_REFRACTION) {
            ll_head_vision_simple.setVisibility(View.GONE);
            ll_head_refraction.setVisibility(View.VISIBLE);
            bindRefractionHead(info);
            return;
        }

        // Plain vision mode must undo every change the body branch makes (center BMI block,
        // divider, desc visibility), since a refresh can bind into views left in another state.
        ll_head_vision_simple.setVisibility(View.VISIBLE);
        ll_head_refraction.setVisibility(View.GONE);
        ll_head_center_bmi.setVisibility(View.GONE);
        head_divider.setVisibility(View.VISIBLE);
        tv_head_center_bmi_desc.setVisibility(View.GONE);
        tv_lysl_left_desc.setVisibility(View.VISIBLE);
        tv_lysl_left_desc.setTextColor(Color.parseColor("#909399"));
        tv_lysl_right_desc.setVisibility(View.VISIBLE);
        tv_head_right_label.setText("右眼");
        tv_head_left_label.setText("左眼");
        // The false argument is passed to all four getters of the info bean; their formatting
        // happens in that bean, not here.
        String leftValue = info.getReportLeftValue(false);
        String leftDesc = info.getReportLeftDesc(false);
        String rightValue = info.getReportRightValue(false);
        String rightDesc = info.getReportRightDesc(false);
        tv_lysl_left_value.setText(leftValue);
        // Each eye's desc color comes from its own state code, so one eye can show normal while
        // the other shows abnormal.
        tv_lysl_left_desc.setTextColor(isEyeStateAbnormal(info.getLeft_state()) ? COLOR_VISION_ABNORMAL : COLOR_VISION_NORMAL);
        tv_lysl_left_desc.setText(leftDesc);
        tv_lysl_right_value.setText(rightValue);
        tv_lysl_right_desc.setTextColor(isEyeStateAbnormal(info.getRight_state()) ? COLOR_VISION_ABNORMAL : COLOR_VISION_NORMAL);
        tv_lysl_right_desc.setText(rightDesc);

    }

    private void bindRefractionHead(HospitalReportProjectBean info) {
        // Right eye is bound first into the tv_right_* triple and left into tv_left_*, matching
        // the header's right-then-left column order.
        bindRefractionEye(info.getRight_qg_all_results(), tv_right_qiujing, tv_right_zhujing, tv_right_zhouxiang);
        bindRefractionEye(info.getLeft_qg_all_results(), tv_left_qiujing, tv_left_zhujing, tv_left_zhouxiang);
    }

    private void bindRefractionEye(HospitalReportProjectQGResultsBean resultsBean,
                                   TextView tvQiujing, TextView tvZhujing, TextView tvZhouxiang) {
        // Missing results still produce all three rows, each showing the label with the "--"
        // placeholder, so the layout never shows stale values from a previous bind.
        if (resultsBean == null) {
            tvQiujing.setText(buildRefractionRow("球镜: ", null));
            tvZhujing.setText(buildRefractionRow("柱镜: ", null));
            tvZhouxiang.setText(buildRefractionRow("轴向值: ", null));
            return;
        }
        tvQiujing.setText(buildRefractionRow("球镜: ", resultsBean.getQiujing()));
        tvZhujing.setText(buildRefractionRow("柱镜: ", resultsBean.getZhujing()));
        tvZhouxiang.setText(buildRefractionRow("轴向值: ", resultsBean.getZhouxiang()));
    }

    private CharSequence buildRefractionRow(String label, String value) {
        // An empty or null value becomes "--" so every row keeps label plus value.
        String realValue = StringUtils.isEmpty(value) ? "--" : value;
        SpannableString spannableString = new SpannableString(label + realValue);
        // Both spans start at label.length(), so only the value part is recolored and bolded; for
        // label "球镜: " (4 chars) and value "-1.25" they cover indexes 4 to 9.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), label.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), label.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void bindHistoryHeader(int projectType) {
        // The params object returned is modified in place; setLayoutParams at the end is what
        // makes the view apply the new weight.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_history_col1.getLayoutParams();
        if (projectType == PROJECT_BODY) {
            // Body mode shows four columns, so the date column gets weight 1.4 instead of 1.0 to
            // fit the wider header set.
            params.weight = 1.4f;
            tv_history_col2.setText("身高(cm)");
            tv_history_col3.setText("体重(kg)");
            tv_history_col4.setText("BMI(kg/m²)");
            tv_history_col4.setVisibility(View.VISIBLE);
        } else {
            params.weight = 1.0f;
            tv_history_col4.setVisibility(View.GONE);
            if (projectType == PROJECT_REFRACTION) {
                tv_history_col2.setText("右眼(D)");
                tv_history_col3.setText("左眼(D)");
            } else {
                tv_history_col2.setText("右眼");
                tv_history_col3.setText("左眼");
            }
        }
        tv_history_col1.setLayoutParams(params);
    }

    private boolean isDescNormal(String desc) {
        // Returns true only for a non-empty description containing 正常; null and empty descriptions
        // count as not normal.
        return !StringUtils.isEmpty(desc) && desc.contains("正常");
    }

    private void bindChart(List<HospitalReportProjectBean> list, int projectType) {
        // The unit label is set before the empty check, so it is correct even when the chart
        // itself is hidden.
        bindChartUnit(projectType);
        // A null or empty record list shows the no-data image instead of the chart, and no mode or
        // data is pushed to the chart.
        if(list == null || list.isEmpty()) {
            iv_chart_nodata.setVisibility(View.VISIBLE);
            vision_chart.setVisibility(View.GONE);
            return;
        }
        iv_chart_nodata.setVisibility(View.GONE);
        vision_chart.setVisibility(View.VISIBLE);
        vision_chart.setShowBar(true);
        // Body mode plots a single BMI series, so the left legend entry and its dot are hidden;
        // the other two modes show both eye legends and differ only in which chart mode is
        // enabled.
        if (projectType == PROJECT_BODY) {
            tv_chart_legend_right.setText("BMI");
            tv_chart_legend_left.setVisibility(View.GONE);
            v_chart_legend_left_dot.setVisibility(View.GONE);
            vision_chart.setBmiMode(true);
        } else {
            if (projectType == PROJECT_REFRACTION) {
                tv_chart_legend_right.setText("右眼");
                tv_chart_legend_left.setText("左眼");
                tv_chart_legend_left.setVisibility(View.VISIBLE);
                v_chart_legend_left_dot.setVisibility(View.VISIBLE);
                vision_chart.setRefractionMode(true);
            }else {
                tv_chart_legend_right.setText("右眼");
                tv_chart_legend_left.setText("左眼");
                tv_chart_legend_left.setVisibility(View.VISIBLE);
                v_chart_legend_left_dot.setVisibility(View.VISIBLE);
                vision_chart.setVisionMode(true);
            }
        }

        // Points are added oldest first so the chart runs left to right in time.
        List<HospitalReportProjectBean> records = sortRecordsAsc(list);
        List<DeviceCharBean> leftData = new ArrayList<>();
        List<DeviceCharBean> rightData = new ArrayList<>();
        String trendTime, chartLabel;
        for (HospitalReportProjectBean record : records) {
            // The same month-level time is used as each point's time, and formatChartLabel derives
            // the axis label from it.
            trendTime = formatTrendTime(record.getForm_created_at());
            chartLabel = formatChartLabel(trendTime);
            if (projectType == PROJECT_BODY) {
                String bmi = record.getBmi();
                String tips = "BMI: "+bmi;
                // The description is appended in full-width brackets only when present, so a
                // record without one shows just "BMI: " and the value.
                if(!StringUtils.isEmpty(record.getDesc())){
                    tips += "（"+record.getDesc()+"）";
                }
                leftData.add(new DeviceCharBean(StringUtils.parseFloat(record.getBmi()), trendTime, chartLabel, tips, Color.parseColor("#44B4FE")));
            } else if(projectType == PROJECT_REFRACTION){
                // Records lacking either eye's results are skipped for both eyes, which keeps
                // leftData and rightData the same length and aligned by index.
                if (record.getLeft_qg_all_results() == null || record.getRight_qg_all_results() == null) {
                    continue;
                }
                String left_qiujing = record.getLeft_qg_all_results().getQiujing();
                String right_qiujing = record.getRight_qg_all_results().getQiujing();
                // Refraction points are plotted from the 球镜 value only, parsed through
                // HospitalReportProjectBean.parseSeValue; the tooltip shows the raw string.
                leftData.add(new DeviceCharBean(HospitalReportProjectBean.parseSeValue(left_qiujing), trendTime, chartLabel, "左眼: "+left_qiujing, Color.parseColor("#43DB9D")));
                rightData.add(new DeviceCharBean(HospitalReportProjectBean.parseSeValue(right_qiujing), trendTime, chartLabel, "右眼: "+right_qiujing, Color.parseColor("#44B4FE")));
            } else {
                leftData.add(new DeviceCharBean(StringUtils.parseFloat(record.getLeft_eye()), trendTime, chartLabel, "左眼: "+record.getLeft_eye()+"（"+record.getLeft_desc()+"）", Color.parseColor("#43DB9D")));
                rightData.add(new DeviceCharBean(StringUtils.parseFloat(record.getRight_eye()), trendTime, chartLabel, "右眼: "+record.getRight_eye()+"（"+record.getRight_desc()+"）", Color.parseColor("#44B4FE")));
            }
        }
        // Body mode passes null for the second series because only leftData was filled.
        if(projectType == PROJECT_BODY){
            vision_chart.setData(leftData, null);
        }else {
            vision_chart.setData(leftData, rightData);
        }

    }

    private void bindChartUnit(int projectType) {
        // Plain vision has no unit label; body shows kg/㎡ and refraction shows D.
        if(projectType == PROJECT_VISION){
            tv_chart_unit.setVisibility(View.GONE);
        } else if(projectType == PROJECT_BODY){
            tv_chart_unit.setVisibility(View.VISIBLE);
            tv_chart_unit.setText("(单位: kg/㎡)");
        } else {
            tv_chart_unit.setVisibility(View.VISIBLE);
            tv_chart_unit.setText("(单位: D)");
        }
    }

    /**
     * Keeps the first seven characters, so a timestamp beginning "YYYY-MM" is cut to that month
     * prefix; shorter strings are returned unchanged and empty or null ones become "".
     */
    private String formatTrendTime(String createdAt) {
        if (StringUtils.isEmpty(createdAt)) {
            return "";
        }
        if (createdAt.length() >= 7) {
            return createdAt.substring(0, 7);
        }
        return createdAt;
    }

    private String formatChartLabel(String trendTime) {
        if (StringUtils.isEmpty(trendTime)) {
            return "";
        }
        // Joins characters 0–3 and 5–6 with a slash, turning "YYYY-MM" into "YYYY/MM"; it assumes
        // a one-character separator at index 4.
        if (trendTime.length() >= 7) {
            return trendTime.substring(0, 4) + "/" + trendTime.substring(5, 7);
        }
        return trendTime;
    }

    private List<HospitalReportProjectBean> sortRecordsAsc(List<HospitalReportProjectBean> records) {
        // Sorts a copy, leaving the caller's list untouched for other sections.
        List<HospitalReportProjectBean> sorted = new ArrayList<>(records);
        Collections.sort(sorted, new Comparator<HospitalReportProjectBean>() {
            @Override
            public int compare(HospitalReportProjectBean o1, HospitalReportProjectBean o2) {
                // Timestamps are compared as plain strings after StringUtils.nullToNone, so the
                // order is chronological only when all timestamps share one zero-padded format;
                // Collections.sort is stable, so equal timestamps keep their input order.
                String time1 = StringUtils.nullToNone(o1.getForm_created_at());
                String time2 = StringUtils.nullToNone(o2.getForm_created_at());
                return time1.compareTo(time2);
            }
        });
        return sorted;
    }

    private List<HospitalReportProjectBean> sortRecordsDesc(List<HospitalReportProjectBean> records) {
        // Descending order is the ascending sort reversed, so records with equal timestamps end up
        // in reverse input order.
        List<HospitalReportProjectBean> sorted = sortRecordsAsc(records);
        Collections.reverse(sorted);
        return sorted;
    }

    private void bindSuggestions(List<HospitalProjectDeviceBean> advice) {
        // Cleared before any early return so a refresh with no advice does not leave earlier rows
        // behind.
        ll_suggestion_content.removeAllViews();
        if (advice == null || advice.isEmpty()) {
            ll_suggestion.setVisibility(View.GONE);
            return;
        }

        ll_suggestion.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        List<HospitalProjectDeviceBean> validList = new ArrayList<>();
        for (HospitalProjectDeviceBean suggestion : advice) {
            // Entries that are null or have empty content are dropped; if none remain the whole
            // section is hidden even though the list was non-empty.
            if (suggestion == null || StringUtils.isEmpty(suggestion.getContent())) {
                continue;
            }
            validList.add(suggestion);
        }
        if (validList.isEmpty()) {
            ll_suggestion.setVisibility(View.GONE);
            return;
        }

        for (HospitalProjectDeviceBean suggestion : validList) {
            // attachToRoot is false so the parent's layout params are applied without adding the
            // view twice; addView below does the single insertion.
            View itemView = inflater.inflate(R.layout.item_hospital_vision_suggestion, ll_suggestion_content, false);
            ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
            TextView tvContent = itemView.findViewById(R.id.tv_content);
            // The image is loaded whatever getImg() returns; only the content text is checked
            // before showing an entry.
            GlideApp.loadImage(suggestion.getImg(), ivIcon);
            tvContent.setText(suggestion.getContent());
            ll_suggestion_content.addView(itemView);
        }
    }

    private void bindHistory(List<HospitalReportProjectBean> allBeans, int projectType) {
        // Cleared first, like the suggestion list, so rows from a previous bind are never
        // duplicated.
        ll_history_rows.removeAllViews();
        if (allBeans == null || allBeans.isEmpty()) {
            ll_history.setVisibility(View.GONE);
            return;
        }

        ll_history.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // History is listed newest first, the reverse of the chart.
        List<HospitalReportProjectBean> records = sortRecordsDesc(allBeans);
        for (int i = 0; i < records.size(); i++) {
            HospitalReportProjectBean record = records.get(i);
            // Body records use a four-value row layout; refraction and plain vision share one
            // two-eye layout and differ only in how formatHistoryEyeValue formats the cells.
            if (projectType == PROJECT_BODY) {
                View itemView = inflater.inflate(R.layout.item_hospital_body_history, ll_history_rows, false);
                TextView tvDate = itemView.findViewById(R.id.tv_date);
                TextView tvHeight = itemView.findViewById(R.id.tv_height);
                TextView tvWeight = itemView.findViewById(R.id.tv_weight);
                TextView tvBmi = itemView.findViewById(R.id.tv_bmi);
                TextView tvCurrent = itemView.findViewById(R.id.tv_is_current);
                // Only an is_current value of exactly 1 shows the current-record marker; every
                // other value hides it, which matters because row views are freshly inflated each
                // time.
                if(record.getIs_current() == 1) {
                    tvCurrent.setVisibility(View.VISIBLE);
                }else {
                    tvCurrent.setVisibility(View.GONE);
                }
                tvDate.setText(formatHistoryDate(record.getForm_created_at()));
                tvHeight.setText(StringUtils.nullToNone(record.getHeight()));
                tvWeight.setText(StringUtils.nullToNone(record.getWeight()));
                tvBmi.setText(buildBmiHistoryText(record.getBmi(), record.getDesc()));
                ll_history_rows.addView(itemView);
            } else {
                View itemView = inflater.inflate(R.layout.item_hospital_vision_history, ll_history_rows, false);
                TextView tvDate = itemView.findViewById(R.id.tv_date);
                TextView tvRightEye = itemView.findViewById(R.id.tv_right_eye);
                TextView tvLeftEye = itemView.findViewById(R.id.tv_left_eye);
                TextView tvCurrent = itemView.findViewById(R.id.tv_is_current);
                if(record.getIs_current() == 1) {
                    tvCurrent.setVisibility(View.VISIBLE);
                }else {
                    tvCurrent.setVisibility(View.GONE);
                }
                tvDate.setText(formatHistoryDate(record.getForm_created_at()));
                tvRightEye.setText(formatHistoryEyeValue(record, true, projectType == PROJECT_REFRACTION));
                tvLeftEye.setText(formatHistoryEyeValue(record, false, projectType == PROJECT_REFRACTION));
                ll_history_rows.addView(itemView);
            }
            // A divider follows every row, including the last one.
            addHistoryDivider();
        }
    }

    private CharSequence formatHistoryEyeValue(HospitalReportProjectBean info, boolean isRightEye, boolean isRefraction) {
        // Refraction cells list 球镜, 柱镜 and 轴向值 on three lines; a missing result object for that
        // eye gives "--".
        if(isRefraction){
            if(isRightEye){
                HospitalReportProjectQGResultsBean qgResultsBean = info.getRight_qg_all_results();
                if (qgResultsBean == null) {
                    return "--";
                }
                return "球镜:"+qgResultsBean.getQiujing()+
                        "\n柱镜:"+qgResultsBean.getZhujing()+
                        "\n轴向值:"+qgResultsBean.getZhouxiang();
            } else {
                HospitalReportProjectQGResultsBean qgResultsBean = info.getLeft_qg_all_results();
                if (qgResultsBean == null) {
                    return "--";
                }
                return "球镜:"+qgResultsBean.getQiujing()+
                        "\n柱镜:"+qgResultsBean.getZhujing()+
                        "\n轴向值:"+qgResultsBean.getZhouxiang();
            }
        }else {

            // Plain vision cells show the value with its colored description, chosen per eye.
            if (isRightEye) {
                return formatEyeValue(info.getRight_eye(), info.getRight_desc(), info.getRight_state());
            }
            return formatEyeValue(info.getLeft_eye(), info.getLeft_desc(), info.getLeft_state());
        }
    }

    private void addHistoryDivider() {
        View dividerView = new View(this);
        // -1 is MATCH_PARENT, so the divider spans the full width at a height of one pixel.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, 1);
        dividerView.setBackgroundColor(Color.parseColor("#E5E6EB"));
        dividerView.setLayoutParams(dividerParams);
        ll_history_rows.addView(dividerView);
    }

    private String formatHistoryDate(String createdAt) {
        if (StringUtils.isEmpty(createdAt)) {
            return "";
        }
        // Keeps the first ten characters, the "YYYY-MM-DD" part of a longer timestamp; shorter
        // values are returned unchanged and empty or null ones become "".
        if (createdAt.length() >= 10) {
            return createdAt.substring(0, 10);
        }
        return createdAt;
    }

    private CharSequence formatEyeValue(String value, String desc, String state) {
        // An empty value gives an empty cell even if a description exists; a value without
        // description is returned uncolored.
        if (StringUtils.isEmpty(value)) {
            return "";
        }
        if (StringUtils.isEmpty(desc)) {
            return value;
        }
        String full = value + "(" + desc + ")";
        SpannableString spannableString = new SpannableString(full);
        int color = isEyeStateAbnormal(state) ? COLOR_VISION_ABNORMAL : COLOR_VISION_NORMAL;
        // The span starts at value.length(), so only the bracketed description is colored; for
        // value "4.8" and description "X" the text is "4.8(X)" and indexes 3 to 6 are colored.
        spannableString.setSpan(new ForegroundColorSpan(color), value.length(), full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // State "2" marks an abnormal eye
    private boolean isEyeStateAbnormal(String state) {
        // String.valueOf turns a null state into "null", so a missing state counts as normal
        // instead of throwing.
        return "2".equals(String.valueOf(state));
    }

    private CharSequence buildBmiHistoryText(String bmi, String desc) {
        // The BMI goes through StringUtils.nullToNone before the empty check, and an empty result
        // yields an empty cell regardless of the description.
        String realBmi = StringUtils.nullToNone(bmi);
        if (StringUtils.isEmpty(realBmi)) {
            return "";
        }
        if (StringUtils.isEmpty(desc)) {
            return realBmi;
        }
        String full = realBmi + "(" + desc + ")";
        SpannableString spannableString = new SpannableString(full);
        // The description color follows isDescNormal, the same rule the header uses, so table and
        // header color the same description alike.
        int color = isDescNormal(desc) ? COLOR_BMI_NORMAL : COLOR_BMI_ABNORMAL;
        spannableString.setSpan(new ForegroundColorSpan(color), realBmi.length(), full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
