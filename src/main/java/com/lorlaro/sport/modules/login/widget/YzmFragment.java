/*
 * Drives one screen shared by the three flows selected by YzmType.REGIST, FIND and MODIFY. The
 * user types an 11-character phone number, requests a code, and then submits a 4-character code.
 * Clicks are validated in onClick and passed to an ILoginPresenter, which answers through
 * getYzmCallback and checkYzmCallback. The flag argument, read once in initData, decides the
 * header text, whether the phone field is locked, and where a successful check leads. The
 * TimeButton counts down after a successful request, timeEnd restores it, and onDestroy passes
 * teardown on to it.
 */
package com.lorlaro.sport.modules.login.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.constants.YzmType;
import com.lorlaro.sport.common.views.CustomeEditText;
import com.lorlaro.sport.common.views.TimeButton;
import com.lorlaro.sport.modules.login.presenter.ILoginPresenter;
import com.lorlaro.sport.modules.login.presenter.LoginPresenterImpl;
import com.lorlaro.sport.modules.login.view.ILoginView;
import com.lorlaro.sport.modules.login.vo.request.CheckYzmRequest;
import com.lorlaro.sport.modules.login.vo.request.GetYzmRequest;
import com.lorlaro.sport.modules.login.vo.response.CheckYzmResponse;
import com.lorlaro.sport.modules.login.vo.response.GetYzmResponse;
import com.lorlaro.sport.utils.StringUtils;

public class YzmFragment extends StuBaseFragment implements View.OnClickListener,ILoginView,TimeButton.TimeCallback, CustomeEditText.OnClearCallback {

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_tag)
    TextView tv_tag;

    @BindView(R.id.btn_getyzm)
    TimeButton btn_getyzm;

    @BindView(R.id.et_tel_number)
    CustomeEditText et_tel_number;

    @BindView(R.id.et_yzm)
    EditText et_yzm;

    @BindView(R.id.tv_remark)
    TextView tv_remark;


    private ILoginPresenter iLoginPresenter;
    /**
     * Read from the arguments in initData, where Bundle.getInt gives 0 if the key is missing. The
     * value is also sent in both GetYzmRequest and CheckYzmRequest.
     */
    private int flag; //判断是找回密码还是注册还是修改密码

    /**
     * Starts as the tel argument, but onClick overwrites it with the phone field on every click.
     * checkYzmCallback therefore sends the value from the last click.
     */
    private String tel;// 手机
    @Override
    public void initEvent() {
        tv_next.setOnClickListener(this);
        btn_getyzm.setOnClickListener(this);
        // Registers this fragment for the button's timeStart, timeGo and timeEnd callbacks. Only
        // timeEnd does any work.
        btn_getyzm.setTimeCallback(this);
        et_tel_number.setOnClearCallback(this);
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
    public void initData() {
        iLoginPresenter = new LoginPresenterImpl(this);
        // getArguments() must not be null here, so the fragment has to be created with a Bundle
        // that holds flag and tel.
        flag = getArguments().getInt("flag");
        tel = getArguments().getString("tel");
    }

    @Override
    public void initView() {
        btn_getyzm.setClickbefore("获取验证码");
        btn_getyzm.setTimebefore("剩余");
        btn_getyzm.setTimeafter("s");
        btn_getyzm.initText();
        // initView reads flag, so it relies on initData having run first. A flag that matches none
        // of the three constants leaves tv_tag unchanged.
        if (flag ==YzmType.REGIST){
            tv_tag.setText("注册新用户");
        }else if(flag==YzmType.MODIFY){
            tv_tag.setText("修改密码");
            // In MODIFY the number comes from the stored login record, and the field is made
            // non-focusable so the user cannot edit it.
            et_tel_number.setFocusable(false);
            et_tel_number.setText(AppContext.getInstance().getLoginInfoFromDb().mobile);
        }else if (flag == YzmType.FIND){
            tv_tag.setText("找回密码");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yzm;
    }
    @Override
    public void getYzmCallback(GetYzmResponse getYzmResponse){
        // A null response is handled the same way as a failure.
        if (getYzmResponse==null){
            showToast("获取验证码失败");
            return;
        }
        switch (getYzmResponse.code) {
            // Code 0 starts the timer and sets the button text color to #A6A6A6. timeEnd sets it
            // back to #446BEB.
            case 0:
                btn_getyzm.initTimer();
                btn_getyzm.setTextColor(Color.parseColor("#A6A6A6"));
                break;
                default:
                // Any other code shows the server's msg. If msg is empty, or reading it throws,
                // the generic failure toast is shown instead.
                try {
                    if (StringUtils.isEmpty(getYzmResponse.msg))
                    showToast("获取验证码失败");
                    else
                    showToast(getYzmResponse.msg);
                }catch (Exception e){
                    showToast("获取验证码失败");
                }
                break;

        }
    }

    @Override
    public void checkYzmCallback(CheckYzmResponse response) {
        // The bundle carries the phone number and the typed code to whichever screen comes next.
        Bundle bundle = new Bundle();
        bundle.putString("tel",tel);
        bundle.putString("code",et_yzm.getText().toString());
        if (response.code == 0){
            switch (flag){
                case YzmType.REGIST:
                    ((RegistActivity)getLifecycleActivity()).setFragmentType("detail");
                    DetailFragment fragment2  = new DetailFragment();
                    fragment2.setArguments(bundle);
                    // commitAllowingStateLoss lets the replace run even after the activity has
                    // saved its state, but the transaction may then be lost on restore.
                    mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.frag_content, fragment2).commitAllowingStateLoss();
                    break;
                case YzmType.FIND:
                    // ResetPasswordActivity receives flag 1 for FIND and 2 for MODIFY. FIND also
                    // overwrites tel with the field's current text.
                    bundle.putInt("flag",1);
                    bundle.putString("tel",et_tel_number.getText().toString());
                    toActivity(ResetPasswordActivity.class,bundle);
                    break;
                case YzmType.MODIFY:
                    bundle.putInt("flag",2);
                    toActivity(ResetPasswordActivity.class,bundle);
                    break;
                default:
                    break;
            }

        }else {
            // Every non-zero code gets the same yzm_error string.
            showToast(getResources().getString(R.string.yzm_error));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both fields are read before the switch, so tel is refreshed even on clicks that then
        // fail validation.
        tel = et_tel_number.getText().toString();
        String yzm = et_yzm.getText().toString();
        switch (id){
            case R.id.btn_getyzm:
                if (!StringUtils.isEmpty(tel)){
                    // Length is the only check on the phone number. For example, "12345" (5
                    // characters) shows tel_error and sends no request.
                    if (tel.length() == 11){
                        iLoginPresenter.getYzm(new GetYzmRequest(tel,flag));
                    }else {
                        showToast(R.string.tel_error);
                    }
                }else {
                    showToast(R.string.tel_none);
                }

                break;
            case R.id.tv_next:
                if (StringUtils.isEmpty(tel)){
                    showToast(R.string.tel_none);
                    return;
                }
                // The checks run in this order: empty phone, phone length, empty code, code
                // length. The first failure shows its toast and stops.
                if (tel.length() != 11){
                    showToast(R.string.tel_error);
                    return;
                }
                if (!StringUtils.isEmpty(yzm)){
                    // The code must be exactly 4 characters. Both "123" and "12345" show
                    // yzm_lenght_error.
                    if (yzm.length() == 4){
                        iLoginPresenter.check(new CheckYzmRequest(tel,yzm,flag));
                    }else {
                        showToast(R.string.yzm_lenght_error);
                    }


                }else {
                    showToast("请把信息填写完整");
                }

                break;
                default:
                    break;
        }
    }

    @Override
    public void onClear() {

    }

    @Override
    public void timeGo(long l) {

    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the fragment's destruction on to the TimeButton after the base class has handled
        // it.
        btn_getyzm.onDestroy();
    }

    @Override
    public void timeStart() {

    }
    @Override
    public void timeEnd() {
        // Runs when the countdown ends. It clears the timer, restores the idle text and resets the
        // color to #446BEB.
        btn_getyzm.clearTimer();
        btn_getyzm.initText();
        btn_getyzm.setTextColor(Color.parseColor("#446BEB"));
    }

}
