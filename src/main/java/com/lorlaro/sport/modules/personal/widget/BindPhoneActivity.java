/*
 * Binds a phone number to the logged-in account. One button asks for a verification code and
 * another submits the number and code, and both calls go through BindPhonePresenterImpl, which
 * answers through the IBindPhoneView callbacks. initPresenter creates the presenter and the two
 * request objects, so it has to run before any click. Each click handler refills the shared
 * request and then calls the presenter. After a successful bind, the number is written into the
 * login info, saved, posted as a BindPhoneEvent, and the screen closes.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.common.views.CountDownButton;
import com.lorlaro.sport.event.BindPhoneEvent;
import com.lorlaro.sport.modules.personal.presenter.BindPhonePresenterImpl;
import com.lorlaro.sport.modules.personal.view.IBindPhoneView;
import com.lorlaro.sport.modules.personal.vo.request.BindPhoneRequest;
import com.lorlaro.sport.modules.personal.vo.request.MobileSendMessageRequest;
import com.lorlaro.sport.modules.personal.vo.response.SendYZMResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends StuBaseActivity implements IBindPhoneView {
    BindPhonePresenterImpl presenter;
    MobileSendMessageRequest request;
    BindPhoneRequest bindPhoneRequest;

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.btn_getyzm)
    CountDownButton btn_getyzm;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.et_tel_number)
    EditText et_tel_number;
    @BindView(R.id.et_yzm)
    EditText et_yzm;

    String url_yzm;
    String url_bind_phone;

    @Override
    protected void initData() {
        super.initData();
        // Both requests go to URLs.bindPhone. What separates them is the step value the click
        // handlers set: 0 when sending a code, 1 when binding.
        url_yzm = URLs.bindPhone;
        url_bind_phone = URLs.bindPhone;
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected void initEvent() {
        btn_getyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each failed check shows a toast and returns, so only a non-empty string of
                // exactly 11 characters reaches the presenter. For example, a 10-character entry
                // stops at the length check. The check counts characters and does not test whether
                // they are digits.
                String phone = et_tel_number.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (phone.length() != 11) {
                    showToast(R.string.tel_error);
                    return;
                }
                // The same request object is reused and overwritten on every tap.
                request.phone = phone;
                request.step = 0;
                presenter.sendYZM(url_yzm, request);
            }
        });

        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same phone checks as the code button, then requires the code to be
                // non-empty and exactly 4 characters. A 3-character code such as "123" shows the
                // length error. Only when all four checks pass is the bind request filled with
                // step 1 and sent.
                String phone = et_tel_number.getText().toString();
                String code = et_yzm.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (phone.length() != 11) {
                    showToast(R.string.tel_error);
                    return;
                }
                if(StringUtils.isEmpty(code)){
                    showToast("请输入验证码");
                    return;
                }
                if(code.length()!=4){
                    showToast(R.string.yzm_lenght_error);
                    return;
                }
                bindPhoneRequest.code = code;
                bindPhoneRequest.phone = phone;
                bindPhoneRequest.step = 1;
                presenter.bindPhone(url_bind_phone,bindPhoneRequest);
            }
        });
        et_yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    public void initPresenter() {
        presenter = new BindPhonePresenterImpl(this);
        request = new MobileSendMessageRequest();
        bindPhoneRequest = new BindPhoneRequest();
    }

    @Override
    public void sendYZMCallBack(SendYZMResponse response) {
        // The countdown starts only when the server confirms the code was sent, not on the tap
        // itself, so a request that ends in sendYZMCallBackError does not start it.
        btn_getyzm.startCountdown();
    }

    @Override
    public void sendYZMCallBackError() {

    }

    @Override
    public void bindPhoneCallBack() {
        // Updates the inherited mLoginInfo and persists it through AppContext before posting the
        // event and finishing. The number is read again from the text field.
        mLoginInfo.bind_phone = et_tel_number.getText().toString();
        AppContext.getInstance().saveLoginInfo2Db(mLoginInfo);
        sendEvent(new BindPhoneEvent(et_tel_number.getText().toString()));
        finish();
    }

    @Override
    public void bindPhoneCallBackError() {

    }
}
