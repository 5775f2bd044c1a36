/*
 * Fragment form of the feedback screen, used as the second tab of HelpWebActivity: a 100-character
 * box with a live count, a version line and a done button that submits through a feedback
 * presenter. initData loads the login record from AppContext and creates the presenter. The done
 * button's click reads both, so they must be set before it fires. After a successful submit only a
 * toast is shown, and the typed text stays in the box.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.personal.presenter.FeedbackPresenterImpl;
import com.lorlaro.sport.modules.personal.presenter.IFeedbackPresenter;
import com.lorlaro.sport.modules.personal.view.IFeedbackView;
import com.lorlaro.sport.modules.personal.vo.request.FeedbackRequest;
import com.lorlaro.sport.modules.personal.vo.response.FeedbackResponse;
import com.lorlaro.sport.utils.SimpleTextWatcher;
import com.lorlaro.sport.utils.TDevice;

import timber.log.Timber;

public class FeedbackFragment extends StuBaseFragment implements IFeedbackView {
    private static final int MAX_TEXT_LENGTH = 100;

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_done)
    TextView tv_done;
    @BindView(R.id.tv_version)
    TextView tv_version;

    private IFeedbackPresenter iFeedbackPresenter;

    /**
     * Holds the login record from the local database; its uid string is parsed to an int when
     * feedback is sent.
     */
    private LoginEntity mLoginInfo;
    @Override
    public void initEvent() {
        et_content.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.e("onTextChanged: \ns:"+s + "start:" +start  + "before:" +before + "count:"+count);
                Editable editable = et_content.getText();
                if (editable.length() > MAX_TEXT_LENGTH) {
                    // The excess is cut from the new input, not from the end of the text.
                    int cutEnd = start + count;
                    // Example: with 100 characters already typed and 3 more typed at start 40,
                    // length is 103, cutEnd 43, excess 3 and selEndIndex 40. The result drops all
                    // 3 new characters and puts the cursor back at 40.
                    int selEndIndex = Math.max(cutEnd - (editable.length() - MAX_TEXT_LENGTH), 0);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, selEndIndex) + str.substring(cutEnd);
                    // setText fires this watcher again on the trimmed text. The old Editable no
                    // longer belongs to the box, so it is fetched again.
                    et_content.setText(newStr);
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
                    // s is the whole current text, so its length is the count shown.
                    tv_count.setText(s.length() + "/100");
                }
            }
        });

        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_content.getText().toString().length() != 0) {
                    iFeedbackPresenter.submitFeedback(new FeedbackRequest(2, et_content.getText().toString(), Integer.parseInt(mLoginInfo.uid), TDevice.getSDK(), TDevice.getVersionName()));
                } else {
                    showToast("请填写反馈内容");
                }

            }
        });
    }

    @Override
    public void initData() {
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        iFeedbackPresenter = new FeedbackPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feed_back;
    }

    @Override
    public void initView() {
        tv_version.setText("设备：Android系统     \n版本：v" + TDevice.getVersionName());
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void submitFeedbackCallback(FeedbackResponse baseResponse) {

        showToast("提交成功");
    }
}
