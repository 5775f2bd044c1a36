/*
 * Runs the spine-health quiz as a ViewPager with one AssessmentTaskFragment per question, then
 * uploads the answers. The question list arrives in the launching intent's "bundle" extra, and
 * each bean's select field is the shared record of progress: below zero means unanswered. An Otto
 * SelectAssessmentAnswerEvent writes a chosen answer back into that list, and setNextStatus
 * recounts the answers to drive the progress views and the bottom button. The button moves through
 * three states: disabled, jump to an unanswered question, and submit. On submit the whole list is
 * encoded into one string for the presenter, and a successful callback broadcasts refresh events
 * and opens AssessmentResultActivity with the returned record.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.health.bean.AssessmentItemOptionBean;
import com.lorlaro.sport.modules.health.bean.AssessmentTestBean;
import com.lorlaro.sport.modules.health.event.RefreshHomeJizhuEvent;
import com.lorlaro.sport.modules.health.event.RefreshStartAssessmentEvent;
import com.lorlaro.sport.modules.health.event.SelectAssessmentAnswerEvent;
import com.lorlaro.sport.modules.health.fragment.AssessmentTaskFragment;
import com.lorlaro.sport.modules.health.iview.UploadAssessmentView;
import com.lorlaro.sport.modules.health.presenter.UploadAssessmentTestPresenter;
import com.lorlaro.sport.modules.health.request.UploadAssessmentRequest;
import com.lorlaro.sport.modules.health.response.UploadAssessmentResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.List;

/**
 * 脊柱健康测评答题页
 */
public class AssessmentJizhuViewPageActivity extends StuBaseActivity implements UploadAssessmentView, OnClickOkListener, OnClickCancleListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_next)
    RoundTextView tv_next;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.sdv_hint_slide_right)
    SimpleDraweeView sdv_hint_slide_right;
    /**
     * Questions in page order; the fragment index, event.position and cur_position all index into
     * this list, and select < 0 marks an unanswered question.
     */
    List<AssessmentTestBean> data;
    /**
     * Created once in initPresenter and reused; only its result field is filled, at submit time.
     */
    UploadAssessmentRequest request;
    BaseViewPagerFragmentAdapter mAdapter;
    DialogFragmentWithConfirm cancleDialog;
    UploadAssessmentTestPresenter uploadAssessmentTestPresenter;
    /**
     * Created on the thread that builds the activity, so the delayed jump to the result screen
     * runs on the UI thread.
     */
    Handler handler = new Handler();
    //用于设置按钮的状态  0 不可点击  1 下一题  2 提交
    int NEXT_BTN_STATUS = 0;
    //当前展示的fragment的position
    int cur_position;
    //总数量
    int totle_num;
    /**
     * Last encoded answer string, kept after submit.
     */
    String resultStr;
    @BindView(R.id.v_status)
    View v_status;

    /**
     * Text taken from the intent's "liucheng" key and handed unchanged to every question fragment.
     */
    String liucheng;

    @Override
    protected void initEvent() {

        tv_next.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // State 0 is set whenever the shown question has no answer, so taps are ignored
                // until one is chosen.
                if (NEXT_BTN_STATUS == 0) {
                    return;
                } else if (NEXT_BTN_STATUS == 1) {
                    boolean foundAfter = false;//当前题之后是否还有未作答的题
                    int position = -1;
                    // Searches forward first: with 5 questions, current 2 and only index 3
                    // unanswered, it jumps to 3.
                    for (int i = 0; i < totle_num; i++) {
                        AssessmentTestBean bean = data.get(i);
                        if (i > cur_position) {
                            if (bean.select < 0) {
                                //未作答
                                position = i;
                                foundAfter = true;
                                break;
                            }
                        }
                    }
                    if (!foundAfter) {

                        // If nothing later is unanswered, it wraps to the earliest unanswered one
                        // before the current page: with current 2 and only index 1 unanswered, it
                        // goes to 1. If both searches fail, position stays -1 and the page does
                        // not move.
                        for (int i = 0; i < totle_num; i++) {
                            AssessmentTestBean bean = data.get(i);
                            if (i < cur_position) {
                                if (bean.select < 0) {
                                    //未作答
                                    position = i;
                                    break;
                                }
                            }
                        }
                    }
                    if (position >= 0 && position < totle_num) {
                        viewpage.setCurrentItem(position);
                    }
                } else if (NEXT_BTN_STATUS == 2) {
                    // Encodes each question as id:select:flag, with flag 2 when select equals the
                    // option JSON's correct index, 1 when it differs, and 0 when unanswered. The
                    // entries are joined with "|". For example, id 5 answered 1 with correct
                    // answer 1 and id 6 unanswered give "5:1:2|6:-1:0".
                    StringBuilder result = new StringBuilder();
                    for (AssessmentTestBean testBean : data) {
                        result.append(testBean.id).append(":").append(testBean.select);
                        //对错情况

                        if (testBean.select >= 0) {
                            // The options field holds JSON that is parsed again for each answered
                            // question just to read the correct index.
                            AssessmentItemOptionBean  assessmentItemOptionBean= CommonUtils.getGson().fromJson(testBean.options, AssessmentItemOptionBean.class);
                            if (StringUtils.parseInt(assessmentItemOptionBean.getCorrect()) == testBean.select) {
                                result.append(":").append("2");

                            } else {
                                result.append(":").append("1");
                            }
                        } else {
                            result.append(":").append("0");

                        }
                        result.append("|");
                    }
                    //去掉最后一个|
                    result.deleteCharAt(result.length() - 1);
                    resultStr = result.toString();


                    // The progress indicator stays up until uploadAssessmentCallback or
                    // uploadAssessmentError hides it.
                    showProgress();
                    request.result = resultStr;
                    uploadAssessmentTestPresenter.spineHealthCheckingUpload(request);
                }
            }
        });
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Records the current page so the next-button search knows where to start.
                cur_position = position;
                // The slide-right hint is hidden only on the last page.
                if (position >= data.size() - 1) {
                    //最后一个 隐藏
                    sdv_hint_slide_right.setVisibility(View.GONE);
                } else {
                    sdv_hint_slide_right.setVisibility(View.VISIBLE);
                }
                if (data.get(position).select < 0) {
                    //未选择  下一题不可点击
                    NEXT_BTN_STATUS = 0;
                    tv_next.setShow_click_state(false);
                    tv_next.setBackgroungColor(Color.parseColor("#BCBCBC"));

                } else {
                    // An answered page re-enables the button and sets it to "next" or "submit"
                    // from the total answer count, not from this page alone.
                    setNextStatus();

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the back icon through the same confirmation as the system back key.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Leaving is never immediate; only the dialog's OK, via onCLickOk with tag "finish",
        // closes the activity.
        showCancleDialog("finish", "正在答题，是否继续退出？");
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the intent's "bundle" extra, which must be present or these calls throw a
        // NullPointerException; AssessmentLiuChengActivity supplies "liucheng" and "data" under
        // that key.
        liucheng = getIntent().getBundleExtra("bundle").getString("liucheng");

        data = (List<AssessmentTestBean>) getIntent().getBundleExtra("bundle").getSerializable("data");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_jizhu_assessment_viewpage);
    }

    @Override
    public void initPresenter() {
        uploadAssessmentTestPresenter = new UploadAssessmentTestPresenter(this);
        request = new UploadAssessmentRequest();

    }

    @Override
    protected void initView() {
        super.initView();
        // On API 18 and later the spacer view is resized to the status bar height; on older
        // versions it is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroup.LayoutParams lp = v_status.getLayoutParams();
            lp.height = DisplayUtil.getStatusHeight(this);
        } else {
            v_status.setVisibility(View.GONE);
        }
        setupViewPager(viewpage);
        initFingerAnimation();

    }

    private void setupViewPager(ViewPager viewPager) {
        // Adapter is created even when data is null, but is then never attached, and totle_num
        // stays 0.
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        if (data == null) {
            return;
        }
        int num = 0;
        for (AssessmentTestBean bean : data) {
            // num is the question's index in data, and the fragment is expected to send it back as
            // event.position.
            mAdapter.addFragment(AssessmentTaskFragment.newInstance(bean, num, liucheng));
            num++;
        }
        viewPager.setAdapter(mAdapter);
        totle_num = data.size();
        progress_bar.setMax(totle_num);
        // The counter starts at 0 answered and does not reflect answers already stored in the
        // beans.
        tv_progress.setText(0 + "/" + totle_num);
    }

    @Subscribe
    public void subSelectAnswerEvent(SelectAssessmentAnswerEvent event) {

        // Copies only the selected index from the event into the activity's own list, which is
        // what every count and the submit string read.
        data.get(event.position).select = event.testBean.select;
        // The returned value is the number of answered questions, so the progress shows
        // answered/total, for example 3/10, regardless of which page is visible.
        int position = setNextStatus();
        tv_progress.setText(position + "/" + totle_num);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The animated setProgress overload exists only from API 24.
            progress_bar.setProgress(position, true);
        } else {
            progress_bar.setProgress(position);

        }
    }

    /**
     * Enables the button and counts answered beans; fewer than totle_num gives state 1 ("next
     * question"), and all answered gives state 2 ("submit"), returning the count.
     */
    private int setNextStatus() {
        tv_next.setShow_click_state(true);
        tv_next.setBackgroungColor(Color.parseColor("#2A8CF8"));
        int position = 0;
        for (AssessmentTestBean bean : data) {
            if (bean.select >= 0) {
                position++;
            }
        }

        if (position < totle_num) {
            NEXT_BTN_STATUS = 1;
            tv_next.setText("下一题");
        } else {
            NEXT_BTN_STATUS = 2;
            tv_next.setText("提交");
        }
        return position;
    }

    /**
     * 选择框
     */
    private void showCancleDialog(String tag, String msg) {
        // One dialog instance is created lazily and reused; only its tag, message and button
        // labels change per call.
        if (cancleDialog == null) {
            cancleDialog = new DialogFragmentWithConfirm();
            cancleDialog.setOnClickCancleListener(this);
            cancleDialog.setOnClickOkListener(this);
            cancleDialog.setCancelable(false);
        }
        cancleDialog.setTag(tag);
        cancleDialog.setMessage(msg);
        // The tag chooses the button labels and is passed back to onCLickOk and onClickCancle to
        // decide what closing the dialog does.
        if (tag.equals("submit")) {
            cancleDialog.setOk("继续作答");
            cancleDialog.setCancel("放弃");
        } else if (tag.equals("finish")) {
            cancleDialog.setOk("确定");
            cancleDialog.setCancel("取消");
        }
        DialogHelp.showSpecifiedFragmentDialog(cancleDialog, fragmentManager, tag);
    }

    @Override
    public void onCLickOk(String tag) {
        //点击选择框
        if ("submit".equals(tag)) {

        } else if ("finish".equals(tag)) {
            finish();
        }

    }

    @Override
    public void onClickCancle(String tag) {
        //点击选择框
        if ("submit".equals(tag)) {
            //放弃
            finish();
        }
    }


    @Override
    public void uploadAssessmentCallback(UploadAssessmentResponse response) {
        hideProgress();
        // Only code 0 with a non-null data body moves on. Code 0 with no data just clears the
        // progress and leaves the user on the quiz.
        if (response.code == 0) {
            if (response.getData() != null) {
                // Sends events so other screens can refresh with the new record id before this
                // activity finishes.
                sendEvent(new RefreshStartAssessmentEvent(response.getData().getRecord_id()));
                sendEvent(new RefreshHomeJizhuEvent());
                Bundle bundle = new Bundle();
                bundle.putSerializable("disease_info", (Serializable) response.getData().getDisease_info());
                bundle.putInt("result", response.getData().getResult());
                bundle.putInt("record_id", response.getData().getRecord_id());
                // When health beans were earned, a toast shows the gain, an UpdataJkdEvent carries
                // the new total, and the result screen opens after 1000 ms instead of at once.
                if (response.getData().getAdd_jkd_num() > 0) {
                    showToast("完成记录健康状况，获得+" + response.getData().getAdd_jkd_num() + "健康豆");
                    UpdataJkdEvent jkdEvent = new UpdataJkdEvent(response.getData().getJkd_num());
                    jkdEvent.is_assessment_done = true;
                    sendEvent(jkdEvent);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toActivity(AssessmentResultActivity.class, bundle);
                            finish();

                        }
                    }, 1000);


                } else {
                    toActivity(AssessmentResultActivity.class, bundle);
                    finish();

                }
            }
        } else {
            showErrorToast(response.msg);
        }

    }

    @Override
    public void uploadAssessmentError() {
        // An upload failure only clears the progress; the answers stay in place and the user can
        // press submit again.
        hideProgress();

    }

    public void initFingerAnimation() {
        // The loaded resource is cast to AnimationSet, so its root element must be a set, or the
        // cast throws.
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.animation_test_finger);
        sdv_hint_slide_right.startAnimation(animationSet);
    }

}
