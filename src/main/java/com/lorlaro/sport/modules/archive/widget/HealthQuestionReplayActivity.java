/*
 * Lets the user write a reply of at most 100 characters to a health question and submit it.
 * initData reads the question ID from the "bundle" extra, and initPresenter creates the presenter
 * and a reusable request. initEvent wires a text watcher that trims over-long input and updates
 * the counter, plus a submit button that sends the request. The presenter reports back through
 * replayHQCallBack or replayHQError. On success the screen posts a ReplayHQSuccessEvent and closes
 * half a second later.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.archive.baseview.ReplayHQView;
import com.lorlaro.sport.modules.archive.event.ReplayHQSuccessEvent;
import com.lorlaro.sport.modules.archive.presenter.ReplayHealthQPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.ReplayHealthQuestionRequest;
import com.lorlaro.sport.utils.SimpleTextWatcher;
import com.lorlaro.sport.utils.StringUtils;

import timber.log.Timber;

public class HealthQuestionReplayActivity extends StuBaseActivity implements ReplayHQView {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    ReplayHealthQPresenterImpl replayHealthQPresenter;
    ReplayHealthQuestionRequest replayHealthQuestionRequest;
    String qa_id;
    /**
     * Created together with the activity on the main thread, so the delayed finish runs on the UI
     * thread.
     */
    Handler handler = new Handler();

    /**
     * 可输入的字数
     */
    private static final int MAX_TEXT_LENGTH = 100;

    @Override
    protected void initEvent() {
        et_content.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.e("onTextChanged: " + "\ns:" + s + "start:" + start + "before:" + before + "count:" + count);
                Editable editable = et_content.getText();


                //当输入字符个数超过限制的大小时，进行截断操作
                if (editable.length() > MAX_TEXT_LENGTH) {
                    // The cursor position is worked out before setText, which replaces the text
                    // and resets the selection.
                    int cutEnd = start + count;
                    // Only the newly typed or pasted range [start, start+count) is cut, trimmed
                    // from its tail by the overflow amount. With 98 characters and 5 pasted at 10,
                    // the length is 103, cutEnd is 15 and cutStart is 15 − 3 = 12. Characters 12
                    // to 14 are removed, leaving 100.
                    int cutStart = Math.max(cutEnd - (editable.length() - MAX_TEXT_LENGTH), 0);
                    int selEndIndex = cutStart;
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, cutStart) + str.substring(cutEnd);
                    // setText fires this watcher again; the new text is exactly 100 long, so that
                    // nested call takes the else branch and does not cut again.
                    et_content.setText(newStr);
                    editable = et_content.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        // Clamps the cursor to the end if the kept text ends before the computed
                        // position.
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                    tv_count.setText(MAX_TEXT_LENGTH + "/" + MAX_TEXT_LENGTH);
                    showToast("已经达到可输入字数上限");
                } else {
                    tv_count.setText(s.length() + "/" + MAX_TEXT_LENGTH);
                }
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is refused with a toast instead of being sent.
                if(!StringUtils.isEmpty(et_content.getText().toString())) {
                    showProgress();
                    // The same request object is refilled on every tap, so a repeated submit sends
                    // the current text.
                    replayHealthQuestionRequest.qa_id = qa_id;
                    replayHealthQuestionRequest.a_desc = et_content.getText().toString();
                    replayHealthQPresenter.studentReplyHealthQuestion(replayHealthQuestionRequest);

                } else {
                    showToast("请填写回复内容");
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The launching intent must carry a Bundle under "bundle" holding "qa_id"; a missing
        // bundle throws here.
        qa_id = bundle.getString("qa_id");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_replay_question);
    }

    @Override
    public void initPresenter() {
        replayHealthQPresenter = new ReplayHealthQPresenterImpl(this);
        replayHealthQuestionRequest = new ReplayHealthQuestionRequest();

    }

    @Override
    protected void initView() {
        super.initView();

    }


    @Override
    public void replayHQCallBack(BaseResponse baseResponse) {
        hideProgress();
        if(baseResponse.code == 0) {
            showToast("提交成功");
            sendEvent(new ReplayHQSuccessEvent());
            // The 500 ms delay lets the success toast be seen before the screen closes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        } else {
            // A non-zero code keeps the screen open with the text intact, so the user can retry.
            showToast(baseResponse.msg);
        }
    }

    @Override
    public void replayHQError() {
        hideProgress();
        showToast(getResources().getString(R.string.net_error));
    }
}
