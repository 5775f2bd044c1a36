/*
 * Runs one questionnaire session from the StartHeartResponse passed in the intent bundle, with one
 * ViewPager page per question and, outside home-school mode, a final answer-sheet page. initData
 * turns the response into one flat question list, stamping each QuestionsBean with its wenjuan
 * index and position. initView builds the pages, and initEvent wires the navigation buttons and
 * page changes. Fragments report answers through @Subscribe bus events, which write into those
 * shared QuestionsBean objects. On submit the answers are grouped, serialized to JSON with Gson
 * and sent through the presenter, or by a direct ArchivesHttp call in home-school mode. A Handler
 * countdown and a single MediaPlayer field are reset on every page change.
 */
package com.lorlaro.sport.modules.health.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.dialog.AnswerTipDialog;
import com.lorlaro.sport.common.views.DialogFragmentWithErrorFillin;
import com.lorlaro.sport.common.views.DialogWithConfirmInHeartHealthStuInfo;
import com.lorlaro.sport.common.views.NoScrollViewPager;
import com.lorlaro.sport.event.HHFillInAnswEvent;
import com.lorlaro.sport.http.ArchivesHttp;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.archive.event.WenQuanEvent;
import com.lorlaro.sport.modules.health.adapter.HeartHealthProgressAdapter;
import com.lorlaro.sport.modules.health.bean.AnswerBean;
import com.lorlaro.sport.modules.health.bean.AnswerSchoolBean;
import com.lorlaro.sport.modules.health.bean.HHQuestType;
import com.lorlaro.sport.modules.health.bean.HHWenjuanBean;
import com.lorlaro.sport.modules.health.bean.HeartHealthProgressBean;
import com.lorlaro.sport.modules.health.bean.MultiAnswerBean;
import com.lorlaro.sport.modules.health.bean.MultiAnswerSchoolBean;
import com.lorlaro.sport.modules.health.bean.QuestionOptionBean;
import com.lorlaro.sport.modules.health.event.ChangePageEvent;
import com.lorlaro.sport.modules.health.event.HHChoiceEvent;
import com.lorlaro.sport.modules.health.event.HideSoftEvent;
import com.lorlaro.sport.modules.health.event.PlayEndEvent;
import com.lorlaro.sport.modules.health.event.PlayStartEvent;
import com.lorlaro.sport.modules.health.event.StartPlayMusicEvent;
import com.lorlaro.sport.modules.health.event.StopPlayMusicEvent;
import com.lorlaro.sport.modules.health.event.SubmitHeartHealthEvent;
import com.lorlaro.sport.modules.health.fragment.HeartHealthAnswerSheetFragment;
import com.lorlaro.sport.modules.health.fragment.HeartHealthFillInFragment;
import com.lorlaro.sport.modules.health.fragment.HeartHealthFragment;
import com.lorlaro.sport.modules.health.response.StartHeartResponse;
import com.lorlaro.sport.modules.main.beans.QuestionsBean;
import com.lorlaro.sport.modules.main.presenter.SubmitHeartHealthPresenter;
import com.lorlaro.sport.modules.main.view.ISubmitHeartHealthView;
import com.lorlaro.sport.modules.main.vo.SubmitHeartHealthRequest;
import com.lorlaro.sport.modules.main.vo.response.GetWenjuanResultResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.SoftKeyBoardListener;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Acts as its own confirm/cancel listener and as the presenter's view: submitHeartHealthCallback
 * and submitHeartHealthError receive the outcome of wenStudentResultSubmit.
 */
public class HeartHealthViewPageActivity extends StuBaseActivity implements OnClickOkListener, OnClickCancleListener, ISubmitHeartHealthView {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_previous_question)
    TextView tv_previous_question;
    @BindView(R.id.tv_answer_sheet)
    TextView tv_answer_sheet;
    BaseViewPagerFragmentAdapter mAdapter;
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.tv_jkd)
    TextView tv_jkd;

    /**
     * Number of question pages, reset in initData from the final question list. The answer-sheet
     * page, when present, sits at index totle_num, which is how onPageSelected and the
     * answer-sheet button find it.
     */
    int totle_num = 6;
    /**
     * Index of the selected page. onPageSelected updates it only after sending ChangePageEvent, so
     * listeners get both the old and the new index.
     */
    int cur_position = 0;
    DialogFragmentWithErrorFillin dialogFragmentWithErrorFillin;
    StartHeartResponse data;
    SubmitHeartHealthRequest submitHeartHealthRequest;
    SubmitHeartHealthPresenter submitHeartHealthPresenter;
    /**
     * Copied from the response. In onBackPressed a value above zero sends mode 2 to the plain
     * finish dialog instead of offering a partial submit.
     */
    int record_id;
    int smart_id;
    @BindView(R.id.recycle_progress)
    RecyclerView recycle_progress;
    HeartHealthProgressAdapter progressAdapter;
    /**
     * Parsed from wenjuan_info in initData. 1 is the plain questionnaire; 2 is the multi-wenjuan
     * assessment with the horizontal progress strip and per-wenjuan submission.
     */
    int mode = 1;
    /**
     * Created empty in initData. releaseMedia releases it and sets it to null, and
     * subStartPlayMusicEvent creates a new one for each clip.
     */
    public MediaPlayer mediaPlayer;// 音频播放
    /**
     * Student details copied from the bundle into the submit request; each stays empty when its
     * key is absent.
     */
    public String s_sex = "";
    public String s_grade = "";
    public String s_shenggao = "";
    public String s_tizhong = "";

    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Seconds each question page keeps the navigation buttons locked. restTime is the countdown
     * the Handler decrements.
     */
    private int answerTime;
    private int restTime;
    /**
     * Time in milliseconds when the current question was shown. Use time is the difference to the
     * click, divided by 1000.
     */
    private long startTime = 0;

    /**
     * Countdown that ticks once per second on the main thread. With answerTime 3 it shows 3s, 2s,
     * 1s and 0s, with the buttons disabled until the 0s tick. That tick hides the timer,
     * re-enables the buttons and resets restTime to answerTime. So each question is locked for
     * about answerTime seconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                tvTime.setText(restTime + "s");
                if (restTime <= 0) {
                    llTime.setVisibility(View.GONE);
                    tv_submit.setEnabled(true);
                    tv_previous_question.setEnabled(true);
                    tv_answer_sheet.setEnabled(true);
                    // Drops any queued tick so the finished countdown cannot fire again.
                    handler.removeCallbacksAndMessages(null);
                    restTime = answerTime;
                } else {
                    llTime.setVisibility(View.VISIBLE);
                    tv_submit.setEnabled(false);
                    tv_previous_question.setEnabled(false);
                    tv_answer_sheet.setEnabled(false);
                    restTime = restTime - 1;
                    handler.sendEmptyMessageDelayed(0, 1000);

                }

            }
        }
    };

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_heart_health_viewpage);
    }

    /**
     * Reads the bundle, fills the submit request and builds the single question list the pager
     * shows. It needs initPresenter to have run first, because it writes into
     * submitHeartHealthRequest, which that method creates.
     */
    @Override
    protected void initData() {
        super.initData();
        isNeedHide = false;

        // The intent must carry a Bundle extra named "bundle" holding a serialized
        // StartHeartResponse under "data"; the rest of the activity reads everything from that
        // object.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        data = (StartHeartResponse) bundle.getSerializable("data");
        is_home_school = bundle.getBoolean("is_home_school");

        // Both counters start at the per-question lock time that the server returns.
        answerTime = data.getData().getAnswer_time();
        restTime = answerTime;

        if (bundle.containsKey("s_grade")) {
            s_grade = bundle.getString("s_grade");
        }
        if (bundle.containsKey("s_sex")) {
            s_sex = bundle.getString("s_sex");
        }
        if (bundle.containsKey("s_shenggao")) {
            s_shenggao = bundle.getString("s_shenggao");
        }if (bundle.containsKey("s_tizhong")) {
            s_tizhong = bundle.getString("s_tizhong");
        }

        record_id = data.getData().getRecord_id();
        submitHeartHealthRequest.record_id = data.getData().getRecord_id();
        submitHeartHealthRequest.app_wenjuan_id = data.getData().getApp_wenjuan_id();
        submitHeartHealthRequest.s_grade = s_grade;
        submitHeartHealthRequest.s_sex = s_sex;
        submitHeartHealthRequest.s_shenggao = s_shenggao;
        submitHeartHealthRequest.s_tizhong = s_tizhong;
        // smart_id keeps its int default of 0 when the key is missing. It is sent back in
        // SubmitHeartHealthEvent after a successful submit.
        if (bundle.containsKey("smart_id")) {
            smart_id = bundle.getInt("smart_id");
            submitHeartHealthRequest.smart_id = smart_id;
        }
        mode = StringUtils.parseInt(data.getData().getWenjuan_info().getMode());

        // Assessment mode: builds the progress strip and flattens every wenjuan's child questions
        // into one list, in wenjuan order.
        if (mode == 2) {
            //测评
            recycle_progress.setVisibility(View.VISIBLE);
            List<QuestionsBean> tempQuestions = new ArrayList<>();
            progressAdapter = new HeartHealthProgressAdapter(HeartHealthViewPageActivity.this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(HeartHealthViewPageActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recycle_progress.setLayoutManager(layoutManager);
            recycle_progress.setItemAnimator(new DefaultItemAnimator());
            recycle_progress.setAdapter(progressAdapter);

            List<HeartHealthProgressBean> wenjuan_list = new ArrayList<>();
            //判断是否存在对位问卷
            if (data.getData().getFirst_wenjuan() != null && data.getData().getFirst_wenjuan().getFirst_questions() != null && data.getData().getFirst_wenjuan().getFirst_questions().size() > 0) {
                if (data.getData().getWenjuan_list().size() > 0) {
                    HHWenjuanBean hhWenjuanBean = data.getData().getWenjuan_list().get(0);
                    List<QuestionsBean> zhouweiQuestions = new ArrayList<>();
                    List<QuestionsBean> questions = data.getData().getFirst_wenjuan().getFirst_questions();
                    StartHeartResponse.DataBean.FirstWenjuanBean.FirstInfoBean firstInfoBean = data.getData().getFirst_wenjuan().getFirst_info();
                    int totle_q = 0;//当前问题总下标
                    for (QuestionsBean item : questions) {
                        item.mode = mode;
                        item.setRemark(firstInfoBean.getRemark());
                        item.wenjuan_id = firstInfoBean.getId();
                        item.wenjuan_index = 0;
                        item.wenjuan_q_index = totle_q;
                        item.wenjuan_q_totle = questions.size() + hhWenjuanBean.getChild_wenjuan().size();
                        zhouweiQuestions.add(item);
                        totle_q++;
                    }

                    for (QuestionsBean item : hhWenjuanBean.getChild_wenjuan()) {
                        item.mode = mode;
                        item.setRemark(hhWenjuanBean.getRemark());
                        item.wenjuan_id = hhWenjuanBean.getId();
                        item.wenjuan_index = 0;
                        item.wenjuan_q_index = totle_q;
                        item.wenjuan_q_totle = questions.size() + hhWenjuanBean.getChild_wenjuan().size();
                        zhouweiQuestions.add(item);
                        totle_q++;
                    }

                    // Replaces wenjuan 0's child list with the merged list, so its progress bar
                    // max below counts the first questions too.
                    data.getData().getWenjuan_list().get(0).setChild_wenjuan(zhouweiQuestions);
                }
            }

            //拿出每个答题卡的问卷
            for (int i = 0; i < data.getData().getWenjuan_list().size(); i++) {
                HeartHealthProgressBean heartHealthProgressBean = new HeartHealthProgressBean();
                HHWenjuanBean hhWenjuanBean = data.getData().getWenjuan_list().get(i);

                heartHealthProgressBean.max = hhWenjuanBean.getChild_wenjuan().size();
                heartHealthProgressBean.progress = 0;
                heartHealthProgressBean.title = hhWenjuanBean.getTitle();
                heartHealthProgressBean.score_type = hhWenjuanBean.getScore_type();
                heartHealthProgressBean.id = hhWenjuanBean.getId();
                if (i == 0) {
                    heartHealthProgressBean.is_select = true;
                    heartHealthProgressBean.show_line = false;
                }
                if (i == data.getData().getWenjuan_list().size() - 1) {
                    heartHealthProgressBean.show_line2 = false;
                }
                wenjuan_list.add(heartHealthProgressBean);


                int q_index = 0;
                for (QuestionsBean item : hhWenjuanBean.getChild_wenjuan()) {

                    // Questions of wenjuan 0 are restamped only when no first_wenjuan exists;
                    // otherwise the merge above has already set them.
                    if (i != 0 || data.getData().getFirst_wenjuan() == null || data.getData().getFirst_wenjuan().getFirst_questions() == null || data.getData().getFirst_wenjuan().getFirst_questions().size() == 0) {
                        // Stamps each question with its wenjuan, its position within it and that
                        // wenjuan's size. onPageSelected and refreshProgress later find the
                        // wenjuan through wenjuan_index.
                        item.mode = mode;
                        item.setRemark(hhWenjuanBean.getRemark());
                        item.wenjuan_id = hhWenjuanBean.getId();
                        item.wenjuan_index = i;
                        item.wenjuan_q_index = q_index;
                        item.wenjuan_q_totle = hhWenjuanBean.getChild_wenjuan().size();
                    }

                    tempQuestions.add(item);

                    q_index++;
                }
            }

            progressAdapter.addAll(wenjuan_list);
            // From here on, getQuestions() is the flattened list, and page index equals list
            // index.
            data.getData().setQuestions(tempQuestions);

        } else {
            //普通
            for (QuestionsBean item : data.getData().getQuestions()) {
                item.setRemark(data.getData().getWenjuan_info().getRemark());
            }
            if (data.getData().getFirst_wenjuan() != null && data.getData().getFirst_wenjuan().getFirst_questions() != null && data.getData().getFirst_wenjuan().getFirst_questions().size() > 0) {
                List<QuestionsBean> zhouweiQuestions = new ArrayList<>();
                List<QuestionsBean> questions = data.getData().getFirst_wenjuan().getFirst_questions();
                StartHeartResponse.DataBean.FirstWenjuanBean.FirstInfoBean firstInfoBean = data.getData().getFirst_wenjuan().getFirst_info();
                int totle_q = 0;//当前问题总下标
                for (QuestionsBean item : questions) {
                    item.mode = mode;
                    item.setRemark(firstInfoBean.getRemark());
                    item.wenjuan_id = firstInfoBean.getId();
                    item.wenjuan_index = 0;
                    item.wenjuan_q_index = totle_q;
                    // Total covers the first questions plus the main ones. With 2 first questions
                    // and 10 main ones, wenjuan_q_index runs 0 to 11 and wenjuan_q_totle is 12.
                    item.wenjuan_q_totle = questions.size() + data.getData().getQuestions().size();
                    zhouweiQuestions.add(item);
                    totle_q++;
                }

                StartHeartResponse.DataBean.WenjuanInfoBean wenjuan_info = data.getData().getWenjuan_info();

                for (QuestionsBean item : data.getData().getQuestions()) {
                    item.mode = mode;
                    item.setRemark(wenjuan_info.getRemark());
                    item.wenjuan_id = wenjuan_info.getId();
                    item.wenjuan_index = 0;
                    item.wenjuan_q_index = totle_q;
                    item.wenjuan_q_totle = questions.size() + data.getData().getQuestions().size();
                    zhouweiQuestions.add(item);
                    totle_q++;
                }


                data.getData().setQuestions(zhouweiQuestions);
            }


        }


        // Computed after the merge, so it counts the first_wenjuan questions as pages.
        totle_num = data.getData().getQuestions().size();

        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void initEvent() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Moving back is blocked while the current question has an answer that isFillinResultRight
        // flags, that is a blank or out-of-range fill-in value; the error dialog is shown instead.
        tv_previous_question.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                QuestionsBean questionsBean = data.getData().getQuestions().get(cur_position);
                boolean isFillinRight = isFillinResultRight(questionsBean);
                if (!StringUtils.isEmpty(questionsBean.select) && isFillinRight) {
                    showErrorFillinDialog();
                } else {
                    if (cur_position > 0) {
                        viewpage.setCurrentItem(cur_position - 1);
                    }
                }

            }
        });

        // Same fill-in check, then records the use time if the question is answered and jumps
        // straight to the answer-sheet page at totle_num without animation.
        tv_answer_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionsBean questionsBean = data.getData().getQuestions().get(cur_position);
                boolean isFillinRight = isFillinResultRight(questionsBean);
                if (!StringUtils.isEmpty(questionsBean.select) && isFillinRight) {
                    showErrorFillinDialog();
                } else {
                    if (!StringUtils.isEmpty(questionsBean.select)) {
                        //计算答题用时
                        QuestionsBean currentQuestionsBean = data.getData().getQuestions().get(cur_position);
                        // Use time is recorded only the first time, while it is still 0, and is
                        // raised to at least 1 second. A click 600 ms after startTime gives
                        // 600/1000 = 0, which becomes 1.
                        if (currentQuestionsBean.getUseTime() == 0) {
                            data.getData().getQuestions().get(cur_position).setUseTime((System.currentTimeMillis() - startTime) / 1000);
                        }
                        if (data.getData().getQuestions().get(cur_position).getUseTime() <= 1) {
                            data.getData().getQuestions().get(cur_position).setUseTime(1);
                        }
                        Log.e("当前题目所用时间", data.getData().getQuestions().get(cur_position).getUseTime() + "秒");
                    }

                    UIUtils.hideSystemKeyBoard(HeartHealthViewPageActivity.this);
                    viewpage.setCurrentItem(totle_num, false);

                }
            }
        });

        // The button's label text selects the action. The two final labels (end assessment and
        // submit home-school survey) submit; any other label moves to the next question. These
        // strings must match the ones set in onPageSelected and setHomeCurrentItem.
        tv_submit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String text = tv_submit.getText().toString();
                if (text.equals("结束测评") || text.equals("提交家校调研")) {
                    //停止播放音频
                    sendEvent(new PlayEndEvent(cur_position));
                    releaseMedia();

                    // Counts unanswered questions. Outside home-school mode, any count above zero
                    // opens AnswerTipDialog instead of submitting; home-school surveys go through
                    // with blanks.
                    startTime = System.currentTimeMillis();
                    List<AnswerBean> answers = new ArrayList<>();
                    int num = 0;
                    long totleTime = 0l;
                    for (QuestionsBean item : data.getData().getQuestions()) {
                        if (StringUtils.isEmpty(item.select)) {
                            num++;
                        }
                        AnswerBean answer = new AnswerBean(item.getId(), item.select);
                        answer.setUse_time(item.getUseTime());
                        totleTime = totleTime + item.getUseTime();
                        answers.add(answer);
                    }

                    if (num > 0 && !is_home_school) {
                        showCancleDialog(num);
                    } else {
                        if (mode == 1) {
                            showProgress();
                            // The total is restarted and summed again only over the answers that
                            // are actually grouped below.
                            totleTime = 0l;
                            List<MultiAnswerBean> multiResult = new ArrayList<>();
                            List<MultiAnswerSchoolBean> schoolResult = new ArrayList<>();
                            //判断是否存在对位问卷
                            if (data.getData().getFirst_wenjuan() != null && data.getData().getFirst_wenjuan().getFirst_questions() != null && data.getData().getFirst_wenjuan().getFirst_questions().size() > 0) {
                                String first_id = data.getData().getFirst_wenjuan().getFirst_info().getId();
                                MultiAnswerBean multiAnswerBean = new MultiAnswerBean();
                                multiAnswerBean.wid = Integer.parseInt(first_id);
                                List<AnswerBean> result = new ArrayList<>();
                                for (QuestionsBean questionsBean : data.getData().getQuestions()) {
                                    if (questionsBean.wenjuan_id.equals(first_id)) {
                                        AnswerBean answerBean = new AnswerBean();
                                        answerBean.wid = questionsBean.wenjuan_id;
                                        answerBean.qid = questionsBean.getId();
                                        answerBean.val = questionsBean.select;
                                        answerBean.setUse_time(questionsBean.getUseTime());
                                        totleTime = totleTime + questionsBean.getUseTime();
                                        result.add(answerBean);
                                    }
                                }
                                multiAnswerBean.result = result;
                                multiResult.add(multiAnswerBean);

                                MultiAnswerBean child_multiAnswerBean = new MultiAnswerBean();
                                String wenjuan_id = data.getData().getWenjuan_info().getId();
                                child_multiAnswerBean.wid = Integer.parseInt(wenjuan_id);
                                List<AnswerBean> child_result = new ArrayList<>();
                                for (QuestionsBean questionsBean : data.getData().getQuestions()) {
                                    if (!questionsBean.wenjuan_id.equals(first_id)) {
                                        AnswerBean answerBean = new AnswerBean();
                                        answerBean.wid = questionsBean.wenjuan_id;
                                        answerBean.qid = questionsBean.getId();
                                        answerBean.val = questionsBean.select;
                                        answerBean.setUse_time(questionsBean.getUseTime());
                                        totleTime = totleTime + questionsBean.getUseTime();
                                        child_result.add(answerBean);
                                    }
                                }
                                child_multiAnswerBean.result = child_result;
                                multiResult.add(child_multiAnswerBean);
                            } else {
                                if (is_home_school) {
                                    //家校调研题
                                    MultiAnswerSchoolBean multiAnswerBean = new MultiAnswerSchoolBean();
                                    String wenjuan_id = data.getData().getWenjuan_info().getId();
                                    multiAnswerBean.wid = Integer.parseInt(wenjuan_id);
                                    List<AnswerSchoolBean> result = new ArrayList<>();
                                    for (QuestionsBean questionsBean : data.getData().getQuestions()) {
                                        AnswerSchoolBean answerBean = new AnswerSchoolBean();
                                        answerBean.qid = questionsBean.getId();
                                        answerBean.val = questionsBean.select;
                                        answerBean.parent = questionsBean.parent;
                                        answerBean.name = questionsBean.name;
                                        answerBean.show_index = questionsBean.show_index;
                                        answerBean.desc = questionsBean.desc;
                                        // Home-school answers also carry parent, name, show_index
                                        // and desc, so the branching is sent with them. A use time
                                        // above 10 seconds is sent as 1, while totleTime still
                                        // adds the raw value: 25 s is sent as 1 but adds 25.
                                        if (questionsBean.getUseTime() > 10) {
                                            answerBean.setUse_time(1);
                                        } else {
                                            answerBean.setUse_time(questionsBean.getUseTime());
                                        }
                                        totleTime = totleTime + questionsBean.getUseTime();

                                        result.add(answerBean);
                                    }
                                    multiAnswerBean.result = result;
                                    schoolResult.add(multiAnswerBean);
                                } else {
                                    MultiAnswerBean multiAnswerBean = new MultiAnswerBean();
                                    String wenjuan_id = data.getData().getWenjuan_info().getId();
                                    multiAnswerBean.wid = Integer.parseInt(wenjuan_id);
                                    List<AnswerBean> result = new ArrayList<>();
                                    for (QuestionsBean questionsBean : data.getData().getQuestions()) {
                                        AnswerBean answerBean = new AnswerBean();
                                        answerBean.wid = questionsBean.wenjuan_id;
                                        answerBean.qid = questionsBean.getId();
                                        answerBean.val = questionsBean.select;
                                        answerBean.setUse_time(questionsBean.getUseTime());
                                        totleTime = totleTime + questionsBean.getUseTime();
                                        result.add(answerBean);
                                    }
                                    multiAnswerBean.result = result;
                                    multiResult.add(multiAnswerBean);
                                }
                            }


                            if (is_home_school) {
                                //家校调研题
                                String result = CommonUtils.getGson().toJson(schoolResult);

                                Map<String, String> params = new HashMap<>();
                                params.put("record_id", record_id + "");
                                params.put("home_school_result", result);
                                Timber.e(result);
                                ArchivesHttp.get().wenStudentHomeSchoolResultSubmit(params, new HttpCallBack<String>() {
                                    @Override
                                    public void onSuccess(String json) {
                                        hideProgress();
                                        Timber.e(json);
                                        GetWenjuanResultResponse response = JsonUtils.deserialize(json, GetWenjuanResultResponse.class);
                                        if (response.code == 0) {
                                            sendEvent(new SubmitHeartHealthEvent(submitHeartHealthRequest.record_id, smart_id));
                                            sendEvent(new WenQuanEvent(0));

                                            Bundle bundle = new Bundle();
                                            bundle.putString("record_id", "" + data.getData().getRecord_id());
                                            bundle.putString("id", "" + response.getData().getStudent_record_id());
                                            bundle.putInt("is_see", data.getData().getIs_see());
                                            bundle.putInt("is_home_school", -1);
                                            toActivity(AchieveHeartActivity.class, bundle);
                                            finish();
                                        } else {
                                            showToast(response.msg);
                                        }
                                    }

                                    @Override
                                    public void onFailure(String strMsg) {
                                        hideProgress();
                                        showToast(getString(R.string.net_error));
                                    }
                                });

                            } else {
                                // The grouped JSON and the total time go into the shared request.
                                // The presenter reports back through submitHeartHealthCallback or
                                // submitHeartHealthError, both of which hide the progress shown
                                // above.
                                String result = CommonUtils.getGson().toJson(multiResult);
                                submitHeartHealthRequest.child_result = result;
                                submitHeartHealthRequest.use_time = totleTime;
                                submitHeartHealthPresenter.wenStudentResultSubmit(submitHeartHealthRequest);
                            }

                        } else {
                            // Mode 2 submits only fully answered wenjuans; see submitMultiResult.
                            submitMultiResult();
                        }
                    }
                } else {
                    // Next question: it needs a non-empty select and a fill-in value that passes
                    // the check, then records use time before advancing and restarting the clock.
                    QuestionsBean questionsBean = data.getData().getQuestions().get(cur_position);
                    if (StringUtils.isEmpty(questionsBean.select)) {
                        showToast("请先答题");
                    } else {

                        boolean isFillinRight = isFillinResultRight(questionsBean);

                        if (isFillinRight) {
                            showErrorFillinDialog();
                        } else {
                            //计算答题用时
                            QuestionsBean currentQuestionsBean = data.getData().getQuestions().get(cur_position);
                            if (currentQuestionsBean.getUseTime() == 0) {
                                data.getData().getQuestions().get(cur_position).setUseTime((System.currentTimeMillis() - startTime) / 1000);
                            }
                            if (data.getData().getQuestions().get(cur_position).getUseTime() <= 1) {
                                data.getData().getQuestions().get(cur_position).setUseTime(1);
                            }
                            Log.e("当前题目所用时间", data.getData().getQuestions().get(cur_position).getUseTime() + "秒");


                            if (cur_position < totle_num) {
                                if (is_home_school) {
                                    // Home-school navigation may skip branch questions whose
                                    // parent answer does not match, so it goes through
                                    // setHomeCurrentItem instead of paging directly.
                                    setHomeCurrentItem(cur_position + 1);
                                } else {
                                    viewpage.setCurrentItem(cur_position + 1);
                                }
                                startTime = System.currentTimeMillis();
                            }
                        }
                    }
                }

            }
        });
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Highlights the wenjuan that holds the new question. It is skipped on the
                // answer-sheet page, where position equals totle_num and there is no question.
                if (mode == 2 && position < totle_num) {
                    int wenjuan_index = data.getData().getQuestions().get(position).wenjuan_index;
                    for (int i = 0; i < progressAdapter.getAllData().size(); i++) {
                        if (i == wenjuan_index) {
                            progressAdapter.getItem(i).is_select = true;
                        } else {
                            progressAdapter.getItem(i).is_select = false;
                        }
                    }
                    progressAdapter.notifyDataSetChanged();
                }

                sendEvent(new ChangePageEvent(cur_position, position));
                cur_position = position;

                startTime = System.currentTimeMillis();
                if (is_home_school) {
                    if (totle_num == position + 1) {
                        tv_submit.setText("提交家校调研");
                    } else {
                        tv_submit.setText("下一题");
                    }
                    tv_submit.setBackgroundResource(R.drawable.btn_blue_r22_click);
                    tv_previous_question.setVisibility(View.GONE);
                    tv_answer_sheet.setVisibility(View.GONE);
                    updateDataNum(position);
                } else {
                    // On the last question the button leads to the answer sheet. On the
                    // answer-sheet page the fragment is refreshed with the current answers, and
                    // the button shows the end-assessment label that the submit handler checks.
                    if (totle_num == position + 1) {//最后一题
                        tv_previous_question.setVisibility(View.VISIBLE);
                        tv_answer_sheet.setVisibility(View.VISIBLE);
                        tv_submit.setText("进入答题卡交卷");
                        tv_submit.setBackgroundResource(R.drawable.btn_blue_r22_click);
                    } else if (totle_num == position) {//答题卡页
                        ((HeartHealthAnswerSheetFragment) mAdapter.getItem(position)).updateData(data.getData().getQuestions());
                        tv_previous_question.setVisibility(View.GONE);
                        tv_answer_sheet.setVisibility(View.GONE);
                        tv_submit.setText("结束测评");
                        tv_submit.setBackgroundResource(R.drawable.btn_orange_r22_click);
                    } else {
                        tv_previous_question.setVisibility(View.VISIBLE);
                        tv_answer_sheet.setVisibility(View.VISIBLE);
                        tv_submit.setText("下一题");
                        tv_submit.setBackgroundResource(R.drawable.btn_blue_r22_click);

                    }
                }

                // Any page change stops audio from the previous question.
                releaseMedia();

                // Runs after the branches above, so it overrides their VISIBLE on the first page.
                if (position == 0) {
                    tv_previous_question.setVisibility(View.GONE);
                }

                // Restarts the lock countdown on every question page; the answer-sheet page gets
                // none.
                handler.removeCallbacksAndMessages(null);
                if (totle_num != position) {
                    restTime = answerTime;
                    handler.sendEmptyMessageDelayed(0, 0);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        SoftKeyBoardListener.setListener(HeartHealthViewPageActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Tells the current page's fragment that the soft keyboard closed.
                sendEvent(new HideSoftEvent(cur_position));
            }
        });

    }

    /**
     * Guards against stacking error dialogs. Since the dialog cannot be cancelled, only its
     * confirm button clears the flag.
     */
    boolean isDialogShowed = false;

    /**
     * Lazily creates one error dialog and reuses it. The confirm listener is set again on each
     * call so that it clears isDialogShowed.
     */
    private void showErrorFillinDialog() {
        if (isDialogShowed) {
            return;
        }
        isDialogShowed = true;
        if (dialogFragmentWithErrorFillin == null) {
            dialogFragmentWithErrorFillin = new DialogFragmentWithErrorFillin();
            dialogFragmentWithErrorFillin.setCancelable(false);
        }
        dialogFragmentWithErrorFillin.setOnSingleConfirmClickListener(new DialogFragmentWithErrorFillin.OnSingleConfirmClickListener() {
            @Override
            public void onConfirmClick(String tag) {
                isDialogShowed = false;
            }
        });
        dialogFragmentWithErrorFillin.setMessage("");
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithErrorFillin, fragmentManager, "error_fill_in_activity");
    }

    /**
     * Mode 2 submit. Only wenjuans whose progress has reached max are included, in list order. For
     * example, [A done, B 3 of 5, C done] sends A and C. When a first_wenjuan exists, its answers,
     * taken from wenjuan 0's merged children, are always sent as their own group, whatever the
     * progress.
     */
    private void submitMultiResult() {
        showProgress();
        List<MultiAnswerBean> multiResult = new ArrayList<>();
        int index = 0;
        long totleTime = 0l;
        //判断是否存在对位问卷
        if (data.getData().getFirst_wenjuan() != null && data.getData().getFirst_wenjuan().getFirst_questions() != null && data.getData().getFirst_wenjuan().getFirst_questions().size() > 0) {
            String first_id = data.getData().getFirst_wenjuan().getFirst_info().getId();
            HHWenjuanBean hhWenjuanBean = data.getData().getWenjuan_list().get(0);
            List<AnswerBean> result = new ArrayList<>();
            MultiAnswerBean multiAnswerBean = new MultiAnswerBean();
            multiAnswerBean.wid = StringUtils.parseInt(first_id);
            for (QuestionsBean questionsBean : hhWenjuanBean.getChild_wenjuan()) {
                if (questionsBean.wenjuan_id.equals(first_id)) {
                    AnswerBean answerBean = new AnswerBean();
                    answerBean.wid = first_id;
                    answerBean.qid = questionsBean.getId();
                    answerBean.val = questionsBean.select;
                    answerBean.setUse_time(questionsBean.getUseTime());
                    totleTime = totleTime + questionsBean.getUseTime();
                    result.add(answerBean);
                }
            }
            multiAnswerBean.result = result;
            multiResult.add(multiAnswerBean);

            //后面所有其他问卷的
            for (HHWenjuanBean item : data.getData().getWenjuan_list()) {
                // Progress beans are read by the same index as wenjuan_list, as built in initData.
                HeartHealthProgressBean heartHealthProgressBean = progressAdapter.getItem(index);
                if (heartHealthProgressBean.progress >= heartHealthProgressBean.max) {
                    MultiAnswerBean child_multiAnswerBean = new MultiAnswerBean();
                    child_multiAnswerBean.wid = StringUtils.parseInt(item.getId());
                    List<AnswerBean> child_result = new ArrayList<>();

                    for (QuestionsBean questionsBean : item.getChild_wenjuan()) {
                        // Wenjuan 0 still holds the merged first questions, so they are left out
                        // here, because they were sent in the group above.
                        if (index == 0) {
                            if (!questionsBean.wenjuan_id.equals(first_id)) {
                                AnswerBean answerBean = new AnswerBean();
                                answerBean.wid = hhWenjuanBean.getId();
                                answerBean.qid = questionsBean.getId();
                                answerBean.val = questionsBean.select;
                                answerBean.setUse_time(questionsBean.getUseTime());
                                totleTime = totleTime + questionsBean.getUseTime();
                                child_result.add(answerBean);
                            }
                        } else {
                            AnswerBean answerBean = new AnswerBean();
                            answerBean.wid = "" + child_multiAnswerBean.wid;
                            answerBean.qid = questionsBean.getId();
                            answerBean.val = questionsBean.select;
                            answerBean.setUse_time(questionsBean.getUseTime());
                            totleTime = totleTime + questionsBean.getUseTime();
                            child_result.add(answerBean);
                        }
                    }
                    child_multiAnswerBean.result = child_result;
                    multiResult.add(child_multiAnswerBean);
                }
                index++;

            }
        } else {
            for (HHWenjuanBean item : data.getData().getWenjuan_list()) {
                HeartHealthProgressBean heartHealthProgressBean = progressAdapter.getItem(index);
                if (heartHealthProgressBean.progress >= heartHealthProgressBean.max) {
                    MultiAnswerBean multiAnswerBean = new MultiAnswerBean();

                    multiAnswerBean.wid = StringUtils.parseInt(item.getId());
                    List<AnswerBean> result = new ArrayList<>();
                    for (QuestionsBean questionsBean : item.getChild_wenjuan()) {
                        AnswerBean answerBean = new AnswerBean();
                        answerBean.wid = item.getId();
                        answerBean.qid = questionsBean.getId();
                        answerBean.val = questionsBean.select;
                        answerBean.setUse_time(questionsBean.getUseTime());
                        totleTime = totleTime + questionsBean.getUseTime();
                        result.add(answerBean);
                    }
                    multiAnswerBean.result = result;
                    multiResult.add(multiAnswerBean);
                }
                index++;
            }
        }


        String result = CommonUtils.getGson().toJson(multiResult);
        submitHeartHealthRequest.child_result = result;
        submitHeartHealthRequest.use_time = totleTime;
        submitHeartHealthPresenter.wenStudentResultSubmit(submitHeartHealthRequest);
    }

    /**
     * Fragments post this after an option changes. In mode 2 the progress strip is recounted for
     * that question's wenjuan.
     */
    @Subscribe
    public void subHHChoiceEvent(HHChoiceEvent event) {
        if (mode == 2) {
            refreshProgress(event);
        }
        setSubmitText();

    }

    /**
     * Recounts instead of incrementing: it resets the wenjuan's progress to 0 and counts children
     * with a non-empty select, so clearing an answer lowers it. With 5 questions of which 3 are
     * answered, progress becomes 3.
     */
    private void refreshProgress(HHChoiceEvent event) {
        if (progressAdapter != null) {
            HeartHealthProgressBean heartHealthProgressBean = progressAdapter.getItem(event.questionsBean.wenjuan_index);
            heartHealthProgressBean.progress = 0;
            int index = 0;
            for (HHWenjuanBean item : data.getData().getWenjuan_list()) {
                if (event.questionsBean.wenjuan_index == index) {
                    for (QuestionsBean questionsBean : item.getChild_wenjuan()) {
                        if (!StringUtils.isEmpty(questionsBean.select)) {
                            progressAdapter.getItem(index).progress++;
                        }
                    }
                }
                index++;

            }
            progressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops and frees any playing clip.
        releaseMedia();
    }

    /**
     * Plays a clip from local storage under GJConstant.APP_MUSIC, using the file name taken from
     * the event URL. Any previous player is released first, so only one exists at a time.
     */
    @Subscribe
    public void subStartPlayMusicEvent(StartPlayMusicEvent event) {
        if (mediaPlayer != null) {
            releaseMedia();
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, Uri.parse(GJConstant.APP_MUSIC
                        + File.separator + StringUtils.getHttpFileName((event.url))));
            }

            // Start, completion and error each post an event with cur_position, so the fragment
            // showing that question can update its play state; completion and error also free the
            // player.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    sendEvent(new PlayStartEvent(cur_position));
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    sendEvent(new PlayEndEvent(cur_position));
                    releaseMedia();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    sendEvent(new PlayEndEvent(cur_position));
                    releaseMedia();
                    return false;
                }
            });

        } catch (Exception e) {
            // Any exception during player setup is only printed, and no PlayStartEvent is sent.
            e.printStackTrace();
        }
    }


    @Subscribe
    public void subStopPlayMusicEvent(StopPlayMusicEvent event) {
        releaseMedia();
    }

    /**
     * Works when no player exists. Setting the field to null lets subStartPlayMusicEvent create a
     * fresh player next time.
     */
    private void releaseMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Stops audio, then asks before leaving. In mode 2 without a record_id, it offers to submit
     * the partial results when any wenjuan with a score_type other than 2 is fully answered;
     * otherwise it shows the plain finish confirmation.
     */
    @Override
    public void onBackPressed() {
        sendEvent(new PlayEndEvent(cur_position));
        releaseMedia();
        if (mode == 1 || record_id > 0) {
            showFinishDialog("mode_1_finish");
        } else {
            boolean is_show_commit = false;
            for (HeartHealthProgressBean item : progressAdapter.getAllData()) {
                if (item.score_type != 2 && item.progress >= item.max) {
                    is_show_commit = true;
                }
            }
            if (is_show_commit) {
                showSubmitDialogDialog("mode_2_submit");
            } else {
                showFinishDialog("mode_2_finish");
            }
        }

    }


    /**
     * Created once and reused: OK finishes the activity, cancel only closes the dialog. The tag is
     * updated on each show.
     */
    DialogWithConfirmInHeartHealthStuInfo finishDialog;

    private void showFinishDialog(String tag) {
        if (finishDialog == null) {
            finishDialog = new DialogWithConfirmInHeartHealthStuInfo();
            finishDialog.setOnClickCancleListener(new OnClickCancleListener() {
                @Override
                public void onClickCancle(String tag) {
                }
            });
            finishDialog.setOnClickOkListener(new OnClickOkListener() {
                @Override
                public void onCLickOk(String tag) {
                    finish();
                }
            });

            finishDialog.setCancelable(false);
        }
        finishDialog.setTag(tag);
        finishDialog.setMessage("测评尚未结束，是否继续测试？");

        finishDialog.setLeft_str("继续评估");
        finishDialog.setRight_str("结束评估");
        DialogHelp.showSpecifiedFragmentDialog(finishDialog, fragmentManager, tag);
    }


    DialogWithConfirmInHeartHealthStuInfo submitDialog;

    /**
     * The right button runs submitMultiResult, which sends only the fully answered wenjuans; the
     * left button keeps the user on the page.
     */
    private void showSubmitDialogDialog(String tag) {
        if (submitDialog == null) {
            submitDialog = new DialogWithConfirmInHeartHealthStuInfo();
            submitDialog.setOnClickCancleListener(new OnClickCancleListener() {
                @Override
                public void onClickCancle(String tag) {
                }
            });
            submitDialog.setOnClickOkListener(new OnClickOkListener() {
                @Override
                public void onCLickOk(String tag) {
                    submitMultiResult();
                }
            });

            submitDialog.setCancelable(false);

        }
        submitDialog.setTag(tag);
        submitDialog.setMessage("评估尚未结束，是否继续评估？");

        submitDialog.setLeft_str("继续评估");
        submitDialog.setRight_str("查看当前结果");
        DialogHelp.showSpecifiedFragmentDialog(submitDialog, fragmentManager, tag);
    }


    /**
     * Also creates the request object that initData fills in.
     */
    @Override
    public void initPresenter() {
        submitHeartHealthPresenter = new SubmitHeartHealthPresenter(this);
        submitHeartHealthRequest = new SubmitHeartHealthRequest();
    }

    /**
     * Sizes the status-bar spacer, then builds the pages, which needs totle_num from initData.
     * Home-school mode hides the answer-sheet button and starts the countdown at once; otherwise
     * the countdown waits until the warning dialog is dismissed.
     */
    @Override
    protected void initView() {
        super.initView();
        if (Build.VERSION.SDK_INT >= 18) {//API 18 及以上
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            v_status.setVisibility(View.GONE);
        }

        setupViewPager(viewpage);
        // A one-question questionnaire starts with the plain submit label.
        if (totle_num == 1) {
            tv_submit.setText("提交");
        }
        if (is_home_school) {
            tv_answer_sheet.setVisibility(View.GONE);
            tv_jkd.setText("家校调研");


            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            showWarnDialog();
        }


    }

    /**
     * Non-cancellable welcome dialog 310 dp wide. The guide text is appended to the title only
     * when it is non-empty. Dismissing it starts both the question clock and the countdown.
     */
    private void showWarnDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog_dim_style);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_heart_warn, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DisplayUtil.dp2px(this, 310), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, params);
        dialog.setCancelable(false);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(data.getData().getWenjuan_info().getDaoyu())) {
            tv_title.setText("欢迎进入心理健康评估室");
        } else {
            tv_title.setText("欢迎进入心理健康评估室，" + data.getData().getWenjuan_info().getDaoyu());
        }


        dialog.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startTime = System.currentTimeMillis();
                handler.sendEmptyMessageDelayed(0, 0);
            }
        });
        dialog.show();
    }

    /**
     * Returns true when the selection holds an invalid fill-in value. Only options of type
     * "number" are checked: a blank slot or "-1" counts as invalid, and with limittype 1 the
     * decoded value must lie within limitval "min~max". For limitval "10~200" and a slot that
     * decodes to "250", 250 > 200 gives true. Answer slot i is matched to option i.
     */
    public boolean isFillinResultRight(QuestionsBean questionsBean) {
        Type type = new TypeToken<ArrayList<QuestionOptionBean>>() {
        }.getType();
        List<QuestionOptionBean> options = CommonUtils.getGson().fromJson(questionsBean.getOptions(), type);

        boolean isFillinRight = true;
        String[] anwers = questionsBean.select.split(",");
        if (anwers != null && anwers.length > 0) {
            isFillinRight = false;
            for (int i = 0; i < anwers.length; i++) {
                if (options.get(i).getType().equals("number")) {//是填空题
                    if (!StringUtils.isEmpty(anwers[i]) && !"-1".equals(anwers[i])) {//填了答案

                        if (options != null && options.size() > 0) {
                            if (StringUtils.parseInt(options.get(i).getLimittype()) == 1) {//有取值限制
                                String[] limits = options.get(i).getLimitval().split("~");
                                if (limits != null && limits.length >= 2) {
                                    int min = StringUtils.parseInt(limits[0]);
                                    int max = StringUtils.parseInt(limits[1]);
                                    // Slots hold URL-safe Base64 written by
                                    // subscribePaintFillInEvent, so each one is decoded before its
                                    // number is parsed.
                                    String decodeStr = decodeBase64(anwers[i]);
                                    int input = StringUtils.parseInt(decodeStr);
                                    if (input > max || input < min || StringUtils.isEmpty(decodeStr)) {//在取值范围外
                                        isFillinRight = true;
                                    }

                                }

                            }
                        }
                    } else {
                        isFillinRight = true;
                    }
                }

            }
        }
        return isFillinRight;
    }

    /**
     * Reverses the URL-safe alphabet and restores the padding that Base64 decoding expects. A
     * 6-character input has length % 4 = 2, so two '=' are appended. Input that cannot be decoded
     * yields a single space.
     */
    private String decodeBase64(String string) {
        String str = string.replace('-', '+').replace('_', '/');
        int mod4 = str.length() % 4;
        if (mod4 > 0) {
            for (int i = 0; i < 4 - mod4; i++) {
                str += "=";
            }
        }
        String content = "";
        try {
            byte[] data = Base64.decode(str, Base64.NO_WRAP);
            content = new String(data);
        } catch (IllegalArgumentException e) {
            Timber.tag("IllegalArgument").e(e.getMessage());
            content = " ";
        }
        return content;
    }

    /******************* 问卷ViewPager及答题卡 *********************/
    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        int index = 0;
        for (QuestionsBean questionsBean : data.getData().getQuestions()) {
            if (StringUtils.parseInt(questionsBean.getType()) == HHQuestType.FILL_IN_Q) {//填空
                mAdapter.addFragment(HeartHealthFillInFragment.newInstance(questionsBean, index, totle_num));
            } else {
                mAdapter.addFragment(HeartHealthFragment.newInstance(questionsBean, index, totle_num));

            }
            index++;
        }
        if (!is_home_school) {
            mAdapter.addFragment(HeartHealthAnswerSheetFragment.newInstance(totle_num));
        }
        viewPager.setAdapter(mAdapter);
    }

    private void showCancleDialog(int num) {
        // Shows the number of unanswered questions instead of submitting.
        new AnswerTipDialog(HeartHealthViewPageActivity.this, num);
    }

    /**
     * Activity-level listener for the "finish" tag; the finish and submit dialogs above use their
     * own anonymous listeners.
     */
    @Override
    public void onCLickOk(String tag) {
        if ("finish".equals(tag)) {
            finish();
        }
    }

    @Override
    public void onClickCancle(String tag) {
        if ("submit".equals(tag)) {
            finish();
        }
    }

    /**
     * Same success path as the home-school call, except that is_home_school is passed from the
     * response data instead of -1.
     */
    @Override
    public void submitHeartHealthCallback(GetWenjuanResultResponse response) {
        hideProgress();
        if (response.code == 0) {
            sendEvent(new SubmitHeartHealthEvent(submitHeartHealthRequest.record_id, smart_id));
            sendEvent(new WenQuanEvent(0));
            Bundle bundle = new Bundle();
            bundle.putString("record_id", "" + data.getData().getRecord_id());
            bundle.putString("id", "" + response.getData().getStudent_record_id());
            bundle.putInt("is_see", data.getData().getIs_see());
            bundle.putInt("is_home_school", data.getData().getIs_home_school());
            toActivity(AchieveHeartActivity.class, bundle);

            finish();
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void submitHeartHealthError() {
        hideProgress();
        showToast(getString(R.string.net_error));
    }

    /**
     * Collects one blank of a fill-in question, only for the page being shown. Slots default to
     * "-1", are filled from fill_in_select, and the edited slot is replaced with URL-safe Base64,
     * which never contains a comma. With 2 blanks, nothing saved yet and position 1, the result is
     * "-1,<enc>". That is incomplete, so select stays empty.
     */
    @Subscribe
    public void subscribePaintFillInEvent(HHFillInAnswEvent event) {
        QuestionsBean questionsBean = data.getData().getQuestions().get(event.testIndex);
        if (cur_position == event.testIndex) {
            if (StringUtils.parseInt(questionsBean.getType()) == HHQuestType.FILL_IN_Q) {
                Type type = new TypeToken<ArrayList<QuestionOptionBean>>() {
                }.getType();
                List<QuestionOptionBean> list = CommonUtils.getGson().fromJson(questionsBean.getOptions(), type);
                String[] anwers = new String[list.size()];
                for (int i = 0; i < anwers.length; i++) {
                    anwers[i] = "-1";
                }
                if (!StringUtils.isEmpty(questionsBean.fill_in_select)) {
                    if (questionsBean.fill_in_select.contains(",")) {
                        String[] temp = questionsBean.fill_in_select.split(",");
                        for (int i = 0; i < temp.length; i++) {
                            anwers[i] = temp[i];
                        }
                    } else {
                        anwers[0] = questionsBean.fill_in_select;
                    }
                }

                String base64 = Base64.encodeToString(event.answer.getBytes(), Base64.NO_WRAP);
                base64 = base64.replace('+', '-').replace('/', '_');
                anwers[event.position] = base64;
                boolean isFillComplete = true;
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < anwers.length; i++) {
                    stringBuilder.append(anwers[i] + ",");
                    // A slot counts as missing when it is empty or parses to -1, so select is set
                    // only once every blank has text.
                    if (StringUtils.parseInt(anwers[i]) == -1 || StringUtils.isEmpty(anwers[i])) {
                        isFillComplete = false;
                    }
                }
                questionsBean.fill_in_select = stringBuilder.toString().substring(0, stringBuilder.length() - 1);

                if (mode == 2) {
                    if (isFillComplete) {
                        questionsBean.select = questionsBean.fill_in_select;
                    } else {
                        questionsBean.select = "";
                    }
                    // Progress is recounted from the bean the event carries, using its
                    // wenjuan_index.
                    HHChoiceEvent HHChoiceEvent = new HHChoiceEvent(event.questionsBean);
                    refreshProgress(HHChoiceEvent);
                } else {
                    if (isFillComplete) {
                        questionsBean.select = questionsBean.fill_in_select;
                    } else {
                        questionsBean.select = "";
                    }
                }
                setSubmitText();
            }
        }
    }

    private void setSubmitText() {
    }


    /**
     * Jumps to a page without animation.
     */
    public void setCurrentItem(int position) {
        viewpage.setCurrentItem(position, false);
    }

    /**
     * Branching for home-school surveys. A question with neither show_index nor parent is always
     * shown. Otherwise it is shown only if the question whose name equals parent has a select
     * containing one of the show_index values as a whole comma-separated token. show_index "2,3"
     * and parent select "1,3" match, because ",1,3," contains ",3,".
     */
    public void setHomeCurrentItem(int position) {
        QuestionsBean questionsBean = data.getData().getQuestions().get(position);

        if (StringUtils.isEmpty(questionsBean.show_index) && StringUtils.isEmpty(questionsBean.parent)) {
            viewpage.setCurrentItem(position);
        } else {
            List<String> show_index = Arrays.asList(questionsBean.show_index.split(","));
            boolean isNextQuestion = false;
            for (QuestionsBean item : data.getData().getQuestions()) {
                if (questionsBean.parent.equals(item.name)) {
                    Timber.e(StringUtils.buildGson().toJson(item));
                    for (String show : show_index) {
                        if (("," + item.select + ",").contains("," + show + ",")) {
                            isNextQuestion = true;
                        }
                    }
                }

            }

            // Stored so that updateDataNum can count this question as visible.
            questionsBean.isShow = isNextQuestion;
            Timber.e("isNextQuestion:" + isNextQuestion);

            if (isNextQuestion) {
                viewpage.setCurrentItem(position);
            } else {
                // A hidden question is skipped by trying the next one. When none remain, the pager
                // stays put and the button switches to the survey submit label.
                if (position + 1 < totle_num) {
                    setHomeCurrentItem(position + 1);
                } else {
                    tv_submit.setText("提交家校调研");
                }
            }

        }
    }

    /**
     * Gives the fragment "question N of M" over visible questions only: those without branching
     * plus those with isShow set. For [plain, hidden branch, plain] at position 2, both counts
     * come out as 2.
     */
    public void updateDataNum(int position) {
        int questionNum = 0;
        int totleNum = 0;
        int index = 0;
        for (QuestionsBean item : data.getData().getQuestions()) {
            if ((StringUtils.isEmpty(item.show_index) && StringUtils.isEmpty(item.parent))) {
                totleNum++;
            } else if (item.isShow) {
                totleNum++;
            }
            if (position == index) {
                questionNum = totleNum;
            }
            index++;
        }
        ((StuBaseFragment) mAdapter.getItem(position)).updateData(questionNum, totleNum);
    }
    /**
     * Read from the bundle in initData. It turns on survey behaviour: no answer-sheet page, branch
     * skipping, submission with blanks allowed and the direct ArchivesHttp call.
     */
    boolean is_home_school ;

}
