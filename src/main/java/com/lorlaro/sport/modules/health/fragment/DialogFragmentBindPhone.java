/*
 * Dialog that binds a phone number to the logged-in account in two steps: send a verification
 * code, then submit the number together with that code. initData creates the presenter and two
 * reusable request objects. The code button and the complete button each validate the input, fill
 * their request and call the presenter, which was built with this fragment as its view and reports
 * back through the callback methods below. A successful send starts the button countdown, and a
 * successful bind writes the number into the stored login record and closes the dialog.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.common.views.CountDownButton;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.personal.presenter.BindPhonePresenterImpl;
import com.lorlaro.sport.modules.personal.view.IBindPhoneView;
import com.lorlaro.sport.modules.personal.vo.request.BindPhoneRequest;
import com.lorlaro.sport.modules.personal.vo.request.MobileSendMessageRequest;
import com.lorlaro.sport.modules.personal.vo.response.SendYZMResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

public class DialogFragmentBindPhone extends BaseFragment implements IBindPhoneView {
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.et_tel_number)
    EditText et_tel_number;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.btn_getyzm)
    CountDownButton btn_getyzm;
    @BindView(R.id.tv_complete)
    TextView tv_complete;

    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;

    MobileSendMessageRequest request;
    BindPhoneRequest bindPhoneRequest;
    BindPhonePresenterImpl presenter;
    String url_yzm;
    String url_bind_phone;

    public DialogFragmentBindPhone() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The window is set up before the base class inflates the view: a transparent background,
        // no title bar, the dialogAnim animation style, and horizontal padding of space_20 on the
        // decor view.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        Window window = this.getDialog().getWindow();
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_20), 0, (int) getResources().getDimension(R.dimen.space_20), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        new DisplayUtil(getContext());
        // Screens at least 800dp wide get a fixed width of 540 pixels, narrower ones fill the
        // width, and the height always wraps the content.
        if (DisplayUtil.getWidthInDp(getContext()) >= 800) {
            params.width = 540; // 设置宽度 固定宽度
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度 手机
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }



    @Override
    public void initEvent() {


        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



        btn_getyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String charSequence = et_tel_number.getText().toString();
                if (StringUtils.isEmpty(charSequence)) {
                    showToast("请输入手机号");
                    return;
                }
                // Only the length is checked, so any 11-character input passes, while an empty
                // field gets its own prompt first.
                if (charSequence.length() != 11) {
                    showToast(R.string.tel_error);
                    return;
                }
                request.phone = charSequence;
                // Step 0 marks this as the code-sending request; the same request object is
                // refilled on each tap.
                request.step = 0;
                presenter.sendYZM(url_yzm, request);


            }
        });
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tel = et_tel_number.getText().toString();
                String code = et_yzm.getText().toString();
                if (StringUtils.isEmpty(tel)) {
                    showToast("请输入手机号");
                    return;
                }
                if (tel.length() != 11) {
                    showToast(R.string.tel_error);
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // The code must be exactly 4 characters, after the number has passed the same
                // checks used when sending the code.
                if (code.length() != 4) {
                    showToast(R.string.yzm_lenght_error);
                    return;
                }
                bindPhoneRequest.code = code;
                bindPhoneRequest.phone = tel;
                // Step 1 marks the binding request; the object is reused, so each tap overwrites
                // the previous values.
                bindPhoneRequest.step = 1;
                presenter.bindPhone(url_bind_phone,bindPhoneRequest);
            }
        });

        et_yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {
        // Both requests go to URLs.bindPhone and differ only in the step value that their click
        // handlers set.
        url_yzm = URLs.bindPhone;
        url_bind_phone = URLs.bindPhone;

        // Both click handlers use the presenter and the request objects created here, so these
        // must exist before any click.
        presenter = new BindPhonePresenterImpl(this);
        request = new MobileSendMessageRequest();
        bindPhoneRequest = new BindPhoneRequest();
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener) {
        this.onClickCancleListener = onClickCancleListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_bind_phone;
    }

    @Override
    public void initView() {

    }
    @Override
    public void sendYZMCallBackError() {

    }
    @Override
    public void sendYZMCallBack(SendYZMResponse response) {
        // The countdown starts only after the presenter reports the code as sent; the error
        // callback leaves the button as it is.
        btn_getyzm.startCountdown();
    }

    @Override
    public void bindPhoneCallBackError() {

    }

    @Override
    public void bindPhoneCallBack() {
        // The number is taken from the request that was sent, not from the input field.
        LoginEntity loginInfoFromDb = AppContext.getInstance().getLoginInfoFromDb();
        loginInfoFromDb.bind_phone = bindPhoneRequest.phone;
        // Writing the entity back stores the bound number with the login info before the dialog
        // closes.
        AppContext.getInstance().saveLoginInfo2Db(loginInfoFromDb);
        dismiss();
    }

    public void setTag(String tag) {
    }

    public void setMessage(String message) {
    }
}
