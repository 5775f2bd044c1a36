/*
 * Loads one assessment project's report for an exam id and project code taken from the launch
 * intent, and renders it as a summary header, a factor chart with one row per factor, and a
 * collapsible list of answered questions. initPresenter reads the ids and calls initRequest, whose
 * callback switches between the loading, error and content layers and on success hands the bean to
 * bindData. bindData converts server beans into display beans (mapFactorList, mapAnswerList) and
 * passes them to the bind methods, which inflate rows by hand. The only mutable view state is
 * answerExpanded, which bindAnswerList resets and the header tap flips.
 */
package com.lorlaro.sport.modules.hospital;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.glide.GlideApp;
import com.lorlaro.sport.http.HospitalReportHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.health.util.TimeUtils;
import com.lorlaro.sport.modules.hospital.adapter.HospitalMentalAnswerPicAdapter;
import com.lorlaro.sport.modules.hospital.vo.HospitalMentalAnswerBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalMentalFactorBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalMentalProjectDetailBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalMentalQuestionBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalMentalQuestionOptionBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalMentalStudentFactorBean;
import com.lorlaro.sport.modules.hospital.widget.HospitalMentalFactorChart;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.GridSpacingItemDecoration;
import com.lorlaro.sport.utils.StringUtils;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

public class HospitalMentalReportActivity extends BaseActivity {

    /**
     * The COLOR_NORMAL/COLOR_ABNORMAL pair is only a fallback for factor rows, the COLOR_SCORE_*
     * pair tints the total-score header, and ANSWER_HIGHLIGHT_COLOR colours the answer and score
     * spans.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#0BCAB5");
    private static final int COLOR_ABNORMAL = Color.parseColor("#FF6B5A");
    private static final int COLOR_SCORE_NORMAL = Color.parseColor("#446BEB");
    private static final int COLOR_SCORE_ABNORMAL = Color.parseColor("#FF6B5A");
    private static final int ANSWER_HIGHLIGHT_COLOR = Color.parseColor("#446BEB");

    /**
     * Both ids stay null when the launch intent has no "bundle" extra, and they are passed
     * unchanged to every request, including refreshes.
     */
    private String examId;
    private String projectCode;
    /**
     * True while the answer rows are visible; every bindAnswerList call sets it back to false, and
     * each header tap inverts it.
     */
    private boolean answerExpanded;

    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.ll_laoding) LinearLayout ll_laoding;
    @BindView(R.id.ll_error) LinearLayout ll_error;
    @BindView(R.id.tv_refresh) TextView tv_refresh;
    @BindView(R.id.tv_error) TextView tv_error;
    @BindView(R.id.cl_content) View cl_content;
    @BindView(R.id.tv_project_name) TextView tv_project_name;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.iv_icon) ImageView iv_icon;
    @BindView(R.id.fl_score_summary) View fl_score_summary;
    @BindView(R.id.tv_total_score) TextView tv_total_score;
    @BindView(R.id.tv_total_unit) TextView tv_total_unit;
    @BindView(R.id.tv_total_status) TextView tv_total_status;
    @BindView(R.id.tv_abnormal) TextView tv_abnormal;
    @BindView(R.id.tv_start_time) TextView tv_start_time;
    @BindView(R.id.tv_duration) TextView tv_duration;
    @BindView(R.id.tv_conclusion) TextView tv_conclusion;
    @BindView(R.id.factor_chart) HospitalMentalFactorChart factor_chart;
    @BindView(R.id.ll_factors) LinearLayout ll_factors;
    @BindView(R.id.ll_answer_section) LinearLayout ll_answer_section;
    @BindView(R.id.ll_answer_header) LinearLayout ll_answer_header;
    @BindView(R.id.tv_answer_toggle) TextView tv_answer_toggle;
    @BindView(R.id.ll_answers) LinearLayout ll_answers;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_hospital_mental_report);
    }

    @Override
    public void initPresenter() {
        // A missing bundle is not treated as an error: the request below still runs, just with
        // null ids.
        if (getIntent().getBundleExtra("bundle") != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            examId = bundle.getString("id");
            projectCode = bundle.getString("code");
        }
        initRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
        toolbar_title.setText("项目详情");
    }

    @Override
    protected void initEvent() {
        // Refresh reruns the full request, which resets the loading, error and content layers
        // before the new result is bound.
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                initRequest();
            }
        });
        ll_answer_header.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toggleAnswerSection();
            }
        });
    }

    /**
     * Shows only the loading layer, then the callback hides it and shows either the error layer or
     * the content. A successful call that returns a null bean is treated like a failure and shows
     * the generic net_error text.
     */
    private void initRequest() {
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);
        cl_content.setVisibility(View.GONE);

        HospitalReportHttp.get().getHpAppStudentProjectDetail(examId, projectCode,
                HospitalMentalProjectDetailBean.class,
                new HttpCallBack<HospitalMentalProjectDetailBean>() {
            @Override
            public void onSuccess(HospitalMentalProjectDetailBean bean) {
                ll_laoding.setVisibility(View.GONE);
                if (bean == null) {
                    ll_error.setVisibility(View.VISIBLE);
                    tv_error.setText(getString(R.string.net_error));
                    return;
                }
                cl_content.setVisibility(View.VISIBLE);
                bindData(bean);
            }

            @Override
            public void onFailure(String msg) {
                ll_laoding.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                // The server message is shown as given, falling back to net_error only when it is
                // empty.
                tv_error.setText(StringUtils.isEmpty(msg) ? getString(R.string.net_error) : msg);
            }
        });
    }

    /**
     * The project name falls back to title when name is empty, and the shown time falls back to
     * create_time when time is empty. The single isAbnormal flag selects the header background,
     * the colour of score, unit and status, and the status tag shape.
     */
    private void bindData(HospitalMentalProjectDetailBean bean) {
        tv_project_name.setText("问卷名称：" + StringUtils.nullToNone(
                StringUtils.isEmpty(bean.getName()) ? bean.getTitle() : bean.getName()));
        tv_time.setText("开单时间：" + StringUtils.nullToNone(
                StringUtils.isEmpty(bean.getTime()) ? bean.getCreate_time() : bean.getTime()));
        // The icon is loaded only for a non-empty URL; otherwise iv_icon keeps whatever the layout
        // gives it.
        if (!StringUtils.isEmpty(bean.getProject_img())) {
            GlideApp.loadImage(bean.getProject_img(), iv_icon);
        }

        boolean isAbnormal = bean.isAbnormal();
        fl_score_summary.setBackgroundResource(isAbnormal
                ? R.drawable.bg_hospital_report_detail_head_error
                : R.drawable.bg_hospital_report_detail_head);
        tv_total_score.setText(formatScore(bean.getScore()));
        tv_total_score.setTextColor(isAbnormal ? COLOR_SCORE_ABNORMAL : COLOR_SCORE_NORMAL);
        tv_total_unit.setTextColor(isAbnormal ? COLOR_SCORE_ABNORMAL : COLOR_SCORE_NORMAL);
        tv_total_status.setText(StringUtils.nullToNone(bean.getLevel()));
        tv_total_status.setTextColor(isAbnormal ? COLOR_SCORE_ABNORMAL : COLOR_SCORE_NORMAL);
        tv_total_status.setBackgroundResource(isAbnormal
                ? R.drawable.shape_hospital_mental_score_tag_abnormal
                : R.drawable.shape_hospital_mental_score_tag_normal);
        tv_start_time.setText(StringUtils.nullToNone(bean.getCreate_time()));

        // A use time of zero or below shows "--" instead of being passed to TimeUtils.
        if (bean.getUse_time() <= 0) {
            tv_duration.setText("--");
        } else {
            tv_duration.setText(TimeUtils.formatUseTime(bean.getUse_time()));
        }
        if (StringUtils.isEmpty(bean.getInfo())) {
            tv_conclusion.setText("暂无结论");
        } else {
            tv_conclusion.setText(bean.getInfo());
        }

        // The mapped list feeds both the chart and the rows. bindFactorList also gets the raw list
        // so it can read factor_color by the same index, which works because mapFactorList keeps
        // the order and produces exactly one bean per input item.
        List<HospitalMentalFactorBean> factorList = mapFactorList(bean.getStudent_factor());
        factor_chart.setData(factorList);
        bindFactorList(factorList, bean.getStudent_factor());
        bindAnswerList(mapAnswerList(bean.getQuestion_list()));
    }

    /**
     * Removes exactly a trailing ".00": "85.00" becomes "85", while "85.50" and "85.0" are
     * unchanged. An empty or null score gives "--".
     */
    private String formatScore(String score) {
        if (StringUtils.isEmpty(score)) {
            return "--";
        }
        if (score.endsWith(".00")) {
            return score.substring(0, score.length() - 3);
        }
        return score;
    }

    /**
     * A null input yields an empty list, so the chart gets no data and bindFactorList clears all
     * rows. The int cast drops any fraction for the chart, so 7.8 is drawn as 7, while
     * result_score keeps the StringUtils.getAvg text of the same value followed by "分".
     */
    private List<HospitalMentalFactorBean> mapFactorList(List<HospitalMentalStudentFactorBean> students) {
        List<HospitalMentalFactorBean> result = new ArrayList<>();
        if (students == null) {
            return result;
        }
        for (HospitalMentalStudentFactorBean item : students) {
            HospitalMentalFactorBean bean = new HospitalMentalFactorBean();
            bean.setName(item.getFactor_name());
            bean.setChart_score((int) item.getFactor_score());
            bean.setResult_score(StringUtils.getAvg(Float.valueOf(item.getFactor_score())) + "分");
            bean.setStatus(item.getFactor_level());
            bean.setAbnormal(item.isAbnormal());
            bean.setAdvice(item.getFactor_info());
            result.add(bean);
        }
        return result;
    }

    /**
     * Produces one answer bean per question, in the same order. The loop index is passed along so
     * that titles are numbered from 1.
     */
    private List<HospitalMentalAnswerBean> mapAnswerList(List<HospitalMentalQuestionBean> questions) {
        List<HospitalMentalAnswerBean> result = new ArrayList<>();
        if (questions == null) {
            return result;
        }
        for (int i = 0; i < questions.size(); i++) {
            HospitalMentalQuestionBean item = questions.get(i);
            HospitalMentalAnswerBean bean = new HospitalMentalAnswerBean();
            bean.setQuestion(formatQuestionTitle(item, i));
            bean.setAnswer(parseQuestionResult(item));
            bean.setItem_type(resolveItemType(item));
            bean.setScore(item.getScore());
            bean.setDuration(item.getUse_time_str());
            result.add(bean);
        }
        return result;
    }

    // Fill-in-the-blank questions: "#n#" placeholders are replaced by the decoded answers.
    private String formatQuestionTitle(HospitalMentalQuestionBean item, int index) {
        // The number and the "、" separator are prefixed before any substitution, so the
        // placeholder replacement never touches the numbering.
        String title = (index + 1) + "、" + StringUtils.nullToNone(item.getTitle());
        if ("4".equals(item.getType()) && !StringUtils.isEmpty(item.getInit_result())) {
            String[] answers = item.getInit_result().split(",");
            // Answer i fills placeholder "#(i+1)#", and String.replace fills every occurrence of
            // that placeholder. With two answers, "#1#" and "#2#" get decoded text, and a leftover
            // "#3#" becomes "____" in the line below.
            for (int i = 0; i < answers.length; i++) {
                String decoded = decodeBase64(answers[i]);
                title = title.replace("#" + (i + 1) + "#", decoded);
            }
            return title.replaceAll("#\\d+#", "____");
        }
        return title;
    }

    /**
     * An empty init_result gives "----". Fill-in answers are decoded part by part and rejoined
     * with commas. Every other type stores zero-based option indexes.
     */
    private String parseQuestionResult(HospitalMentalQuestionBean item) {
        if (StringUtils.isEmpty(item.getInit_result())) {
            return "----";
        }
        String init = item.getInit_result();
        if ("4".equals(item.getType())) {
            String[] parts = init.split(",");
            StringBuilder builder = new StringBuilder();
            for (String part : parts) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(decodeBase64(part));
            }
            return builder.toString();
        }

        List<HospitalMentalQuestionOptionBean> options = item.getOptions();
        try {
            // For several indexes, with options [A, B, C], "0,2" gives "A,C". An out-of-range
            // index adds nothing, but its comma separator is still added, so "0,5" gives "A,". A
            // non-numeric part throws and makes the whole result "----", even if earlier parts had
            // matched.
            if (init.contains(",")) {
                String[] ids = init.split(",");
                StringBuilder builder = new StringBuilder();
                for (String part : ids) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    int index = Integer.parseInt(part.trim());
                    if (options != null && index >= 0 && index < options.size()) {
                        builder.append(options.get(index).getContent());
                    }
                }
                return builder.toString();
            }
            // A single index is trimmed first, so " 1" selects the second option.
            int index = Integer.parseInt(init.trim());
            if (options != null && index >= 0 && index < options.size()) {
                return options.get(index).getContent();
            }
        } catch (NumberFormatException ignored) {
        }
        return "----";
    }

    /**
     * Returns the type of the first selected option that exists, or null for an empty result, a
     * fill-in question, no in-range index, or a non-numeric part. The result becomes the answer
     * bean's item type.
     */
    private String resolveItemType(HospitalMentalQuestionBean item) {
        if (StringUtils.isEmpty(item.getInit_result()) || "4".equals(item.getType())) {
            return null;
        }

        List<HospitalMentalQuestionOptionBean> options = item.getOptions();
        String init = item.getInit_result();
        try {
            if (init.contains(",")) {
                String[] ids = init.split(",");
                // Indexes that are out of range are skipped rather than ending the search, so
                // "9,1" with three options returns the type of option 1.
                for (String id : ids) {
                    int index = Integer.parseInt(id.trim());
                    if (options == null || index < 0 || index >= options.size()) {
                        continue;
                    }
                    HospitalMentalQuestionOptionBean option = options.get(index);
                    return option.getType();
                }
                return null;
            }

            int index = Integer.parseInt(init.trim());
            if (options != null && index >= 0 && index < options.size()) {
                HospitalMentalQuestionOptionBean option = options.get(index);
                return option.getType();
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    // Accepts URL-safe Base64 with or without padding; returns the input unchanged if it cannot be decoded.
    private String decodeBase64(String value) {
        if (StringUtils.isEmpty(value)) {
            return "";
        }
        // Converts the URL-safe alphabet to the standard one, then pads to a multiple of 4. For
        // example, length 6 leaves remainder 2, so two '=' are added to reach 8. Length 5 leaves
        // remainder 1 and gets three '=', which Base64.decode rejects, so the catch returns the
        // raw input.
        String normalized = value.replace('-', '+').replace('_', '/');
        int remainder = normalized.length() % 4;
        if (remainder > 0) {
            StringBuilder builder = new StringBuilder(normalized);
            for (int i = 0; i < 4 - remainder; i++) {
                builder.append('=');
            }
            normalized = builder.toString();
        }
        try {
            // The decoded bytes are turned into a String with the platform default charset, which
            // is UTF-8 on Android.
            return new String(Base64.decode(normalized, Base64.NO_WRAP));
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    private void bindFactorList(List<HospitalMentalFactorBean> factors,
                                List<HospitalMentalStudentFactorBean> students) {
        // Clearing first keeps a refresh from adding a second copy of every factor row.
        ll_factors.removeAllViews();
        if (factors == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < factors.size(); i++) {
            HospitalMentalFactorBean item = factors.get(i);
            // The raw factor at the same index supplies the optional colour; if the raw list is
            // shorter, the row uses the fallback colour.
            HospitalMentalStudentFactorBean studentFactor = students != null && i < students.size() ? students.get(i) : null;
            View itemView = inflater.inflate(R.layout.item_hospital_mental_factor, ll_factors, false);
            TextView tv_factor_name = itemView.findViewById(R.id.tv_factor_name);
            TextView tv_result_score = itemView.findViewById(R.id.tv_result_score);
            TextView tv_status = itemView.findViewById(R.id.tv_status);
            TextView tv_advice = itemView.findViewById(R.id.tv_advice);
            // The factor name is shown with the suffix "因子" appended.
            tv_factor_name.setText(item.getName() + "因子");
            tv_result_score.setText(item.getResult_score());
            tv_status.setText(StringUtils.nullToNone(item.getStatus()));
            // The score and status colour comes from the server's factor_color string, or from
            // the COLOR_* constants when that string is missing or not a valid colour.
            int color = item.isAbnormal() ? COLOR_ABNORMAL : COLOR_NORMAL;
            if (studentFactor != null && !StringUtils.isEmpty(studentFactor.getFactor_color())) {
                try {
                    color = Color.parseColor(studentFactor.getFactor_color());
                } catch (IllegalArgumentException ignored) {
                }
            }
            tv_result_score.setTextColor(color);
            tv_status.setTextColor(color);
            tv_advice.setText(StringUtils.nullToNone(item.getAdvice()));
            ll_factors.addView(itemView);
        }
    }

    /**
     * An empty or null list hides the whole section. Otherwise the section starts collapsed on
     * every bind, and all rows are still inflated into ll_answers while it is hidden, so expanding
     * needs no further work.
     */
    private void bindAnswerList(List<HospitalMentalAnswerBean> answers) {
        ll_answers.removeAllViews();
        if (answers == null || answers.isEmpty()) {
            ll_answer_section.setVisibility(View.GONE);
            return;
        }

        ll_answer_section.setVisibility(View.VISIBLE);
        answerExpanded = false;
        ll_answers.setVisibility(View.GONE);
        tv_answer_toggle.setText("展开");
        tv_answer_toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.ic_hospital_mental_arrow_down, 0);

        LayoutInflater inflater = LayoutInflater.from(activity);
        for (HospitalMentalAnswerBean item : answers) {
            View itemView = inflater.inflate(R.layout.item_hospital_mental_answer, ll_answers, false);
            TextView tv_question = itemView.findViewById(R.id.tv_question);
            View ll_text_answer = itemView.findViewById(R.id.ll_text_answer);
            View ll_pic_answer = itemView.findViewById(R.id.ll_pic_answer);
            TextView tv_answer = itemView.findViewById(R.id.tv_answer);
            TextView tv_meta = itemView.findViewById(R.id.tv_meta);
            RecyclerView rv_pic = itemView.findViewById(R.id.rv_pic);
            TextView tv_pic_meta = itemView.findViewById(R.id.tv_pic_meta);

            tv_question.setText(StringUtils.nullToNone(item.getQuestion()));
            CharSequence meta = buildAnswerMetaText(item);

            // Each row shows exactly one of its two layouts: a picture grid built from the
            // comma-separated answer string, or the highlighted "已答：" text line. Each layout has
            // its own meta view.
            if (item.isPicType()) {
                ll_text_answer.setVisibility(View.GONE);
                ll_pic_answer.setVisibility(View.VISIBLE);
                tv_pic_meta.setText(meta);
                tv_pic_meta.setVisibility(meta.length() == 0 ? View.GONE : View.VISIBLE);
                bindAnswerPicList(rv_pic, item.getAnswer());
            } else {
                ll_text_answer.setVisibility(View.VISIBLE);
                ll_pic_answer.setVisibility(View.GONE);
                tv_answer.setText(buildAnswerText(item));
                tv_meta.setText(meta);
                tv_meta.setVisibility(meta.length() == 0 ? View.GONE : View.VISIBLE);
            }
            ll_answers.addView(itemView);
        }
    }

    /**
     * Splits on commas, trims, and drops blank entries, so "a.png, ,b.png" gives two pictures.
     * They are laid out in a three-column vertical grid with 8dp spacing.
     */
    private void bindAnswerPicList(RecyclerView recyclerView, String answer) {
        List<String> pics = new ArrayList<>();
        if (!StringUtils.isEmpty(answer)) {
            String[] items = answer.split(",");
            for (String item : items) {
                if (!StringUtils.isEmpty(item.trim())) {
                    pics.add(item.trim());
                }
            }
        }

        HospitalMentalAnswerPicAdapter adapter = new HospitalMentalAnswerPicAdapter(pics, activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        // The decoration is added only when none exists, so binding the same RecyclerView again
        // does not stack extra spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                    DisplayUtil.dp2px(activity, 8.0F), false));
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the image browser at the tapped position over a copy of this row's picture
                // list, so each row browses only its own images.
                MNImageBrowser.with(activity)
                        .setIndicatorHide(false)
                        .setCustomShadeView(null)
                        .setCurrentPosition(position)
                        .setImageEngine(new GlideImageEngine())
                        .setImageList(new ArrayList<>(pics))
                        .show(view);
            }
        });
    }

    /**
     * Only the answer text after the "已答：" prefix is coloured and bolded. When the answer is
     * empty, only the plain prefix is shown.
     */
    private CharSequence buildAnswerText(HospitalMentalAnswerBean item) {
        String answer = StringUtils.nullToNone(item.getAnswer());
        SpannableString span = new SpannableString("已答：" + answer);
        if (!StringUtils.isEmpty(answer)) {
            applyAnswerHighlight(span, "已答：".length(), span.length());
        }
        return span;
    }

    /**
     * Builds "(得分：" + score text + ")". scoreStart and scoreEnd are recorded around the score text
     * so that only the score digits are highlighted, not the brackets or the label.
     */
    private CharSequence buildAnswerMetaText(HospitalMentalAnswerBean item) {
        StringBuilder builder = new StringBuilder();
        builder.append("(得分：");
        int scoreStart = builder.length();
        builder.append(StringUtils.getAvg(Float.valueOf(item.getScore())));
        int scoreEnd = builder.length();
        if (builder.length() > 0) {
            builder.append(")");
        }
        if (builder.length() == 0) {
            return "";
        }

        SpannableString span = new SpannableString(builder.toString());
        if (scoreStart >= 0) {
            applyAnswerHighlight(span, scoreStart, scoreEnd);
        }
        return span;
    }

    /**
     * Styles the half-open range [start, end) with the highlight colour and bold, and ignores an
     * empty range. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
     */
    private void applyAnswerHighlight(SpannableString span, int start, int end) {
        if (start >= end) {
            return;
        }
        span.setSpan(new ForegroundColorSpan(ANSWER_HIGHLIGHT_COLOR),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Flips the state, then syncs three things with it: the visibility of the rows, the label
     * ("收起" when open, "展开" when closed), and the up or down arrow.
     */
    private void toggleAnswerSection() {
        answerExpanded = !answerExpanded;
        ll_answers.setVisibility(answerExpanded ? View.VISIBLE : View.GONE);
        tv_answer_toggle.setText(answerExpanded ? "收起" : "展开");
        tv_answer_toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                answerExpanded ? R.drawable.ic_hospital_mental_arrow_up : R.drawable.ic_hospital_mental_arrow_down,
                0);
    }
}
