/*
 * Screen where a user types feedback of at most 100 characters and submits it through a feedback
 * presenter. A text watcher on et_content trims any input past the limit and keeps tv_count
 * showing "n/100". The done button sends the text, the uid parsed from the inherited login info,
 * the SDK and the version name to the presenter, which answers through submitFeedbackCallback.
 * initPresenter must have run before the done button is tapped, because the click uses
 * iFeedbackPresenter.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.personal.presenter.FeedbackPresenterImpl;
import com.lorlaro.sport.modules.personal.presenter.IFeedbackPresenter;
import com.lorlaro.sport.modules.personal.view.IFeedbackView;
import com.lorlaro.sport.modules.personal.vo.request.FeedbackRequest;
import com.lorlaro.sport.modules.personal.vo.response.FeedbackResponse;
import com.lorlaro.sport.utils.SimpleTextWatcher;
import com.lorlaro.sport.utils.TDevice;
import com.google.android.material.appbar.AppBarLayout;

import timber.log.Timber;

public class FeedbackActivity extends StuBaseActivity implements IFeedbackView {
    private static final int MAX_TEXT_LENGTH = 100;

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_done)
    TextView tv_done;
    @BindView(R.id.tv_version)
    TextView tv_version;

    private IFeedbackPresenter iFeedbackPresenter;
    @Override
    protected void initEvent() {
        et_content.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.tag(TAG).e("onTextChanged: \ns:"+s + "start:" +start  + "before:" +before + "count:"+count);
                Editable editable = et_content.getText();
                if (editable.length() > MAX_TEXT_LENGTH) {
                    // The excess is cut from the new input, not from the end of the text.
                    int cutEnd = start + count;
                    // Example: 98 characters with 5 pasted at start 10 gives length 103, cutEnd 15
                    // and excess 3, so selEndIndex is 12. Keeping str[0,12) and str[15,end) drops
                    // the last 3 pasted characters and leaves exactly 100. The max with 0 keeps
                    // the substring index from going negative.
                    int selEndIndex = Math.max(cutEnd - (editable.length() - MAX_TEXT_LENGTH), 0);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, selEndIndex) + str.substring(cutEnd);
                    // setText notifies this watcher again with the trimmed text, which now fits,
                    // so the else branch runs before the lines below.
                    et_content.setText(newStr);
                    // setText replaces the old Editable, so the cursor must be placed on the new
                    // one.
                    editable = et_content.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                    tv_count.setText("100/100");
                    showToast("已经达到可输入字数上限");
                } else {
                    tv_count.setText(s.length() + "/100");
                }
            }
        });

        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text only shows a prompt, and nothing is sent.
                if (et_content.getText().toString().length() != 0) {
                    iFeedbackPresenter.submitFeedback(new FeedbackRequest(2, et_content.getText().toString(), Integer.parseInt(mLoginInfo.uid), TDevice.getSDK(), TDevice.getVersionName()));
                } else {
                    showToast("请填写反馈内容");
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initPresenter() {
        iFeedbackPresenter = new FeedbackPresenterImpl(this);
    }


    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        tv_version.setText("设备：Android系统     \n客户端版本：v" + TDevice.getVersionName());
    }

    @Override
    public void submitFeedbackCallback(FeedbackResponse baseResponse) {

        showToast("提交成功");
        // Clearing the box also runs the watcher, which resets the count to 0/100.
        et_content.setText("");
    }
}
