/*
 * Lets the user enter and confirm a new password, then sends it to one of two presenters chosen by
 * flag. Flag 1 sends a reset request keyed by the phone number; flag 2 sends a modify request
 * keyed by the logged-in user's uid; both carry MD5 hashes. The presenters answer through the view
 * callbacks. On success the new credentials are stored and LoginActivity opens 500 ms later; on
 * failure the server message or a fallback is shown. initData must run before initView and before
 * any click, because both read flag and the flag-2 path needs mLoginInfo.
 */
package com.lorlaro.sport.modules.login.widget;

import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.CustomeEditText;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.login.presenter.IResetPasswordPresenter;
import com.lorlaro.sport.modules.login.presenter.ResetPasswordPresenterIpml;
import com.lorlaro.sport.modules.login.view.IResetPasswordView;
import com.lorlaro.sport.modules.login.vo.request.ResetPasswordRequest;
import com.lorlaro.sport.modules.login.vo.response.ResetPasswordResponse;
import com.lorlaro.sport.modules.personal.presenter.IModifyPresenter;
import com.lorlaro.sport.modules.personal.presenter.ModifyPresenterImpl;
import com.lorlaro.sport.modules.personal.response.ParentChangePasswordResponse;
import com.lorlaro.sport.modules.personal.response.ParentResetPasswordResponse;
import com.lorlaro.sport.modules.personal.view.IModifyPasswordView;
import com.lorlaro.sport.modules.personal.view.IParentChangePasswordView;
import com.lorlaro.sport.modules.personal.view.IParentResetPasswordView;
import com.lorlaro.sport.modules.personal.vo.request.ModifyPasswordRequest;
import com.lorlaro.sport.modules.personal.vo.response.ModifyPasswordResponse;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

public class ResetPasswordActivity extends StuBaseActivity implements IResetPasswordView, IModifyPasswordView, CustomeEditText.OnClearCallback, IParentChangePasswordView, IParentResetPasswordView {

    @BindView(R.id.tv_unsure)
    TextView tv_unsure;
    @BindView(R.id.et_password_new)
    CustomeEditText et_password_new;
    @BindView(R.id.et_password_re)
    CustomeEditText et_password_re;
    @BindView(R.id.tv_pass_visiable)
    TextView tv_pass_visiable;

    /**
     * Presenter for flag 1, built in initPresenter with this activity as its view.
     */
    private IResetPasswordPresenter iResetPasswordPresenter;
    /**
     * Phone number taken from the bundle. It is sent with a reset request and saved as "account"
     * by dealCallback.
     */
    private String tel;
    private String code;
    private IModifyPresenter iModifyPresenter;
    /**
     * flag=1表示为找回密码，2表示为修改密码
     */
    private int flag;
    /**
     * True while both fields mask their text; the eye toggle flips it.
     */
    private boolean isHidden = true;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.al_main)
    AppBarLayout al_main;

    @Override
    protected void initEvent() {
        tv_unsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure: new field empty, confirm
                // field empty, fields differ, then StringUtils.isPasswordValid. Each check has its
                // own toast.
                final String newPassword = et_password_new.getText().toString();
                String rePassword = et_password_re.getText().toString();
                if (StringUtils.isEmpty(newPassword)){
                    showToast("密码不能为空");
                    return;
                }
                if (StringUtils.isEmpty(rePassword)){
                    showToast("请输入确认密码");
                    return;
                }
                if (!newPassword.equals(rePassword)){
                    showToast("两次输入的密码不一致");
                    return;
                }
                if (!StringUtils.isPasswordValid(newPassword)){
                    showToast("密码需要符合规则");
                    return;
                }
                // The progress indicator stays up until a callback hides it with success or
                // failure.
                showProgress(getResources().getString(R.string.waiting_moment));
                if (flag == 1) {
                    ResetPasswordRequest request;
                    // The request carries both hashed values. The fields are equal at this point,
                    // so the two hashes match.
                    request = new ResetPasswordRequest(tel, MD5.getMD5Code(newPassword), MD5.getMD5Code(rePassword));
                    iResetPasswordPresenter.reset(request);
                } else if (flag == 2) {
                    ModifyPasswordRequest request;
                    // mLoginInfo was loaded from the database in initData when flag is 2.
                    request = new ModifyPasswordRequest(mLoginInfo.uid, MD5.getMD5Code(newPassword), MD5.getMD5Code(rePassword));
                    iModifyPresenter.modify(request);
                }
            }
        });
        tv_pass_visiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isHidden starts true, so the first click reveals both fields and sets the
                // closed-eye image. The next click masks them again and sets the open-eye image.
                if (isHidden) {
                    et_password_new.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_password_re.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tv_pass_visiable.setBackgroundResource(R.mipmap.gj_eye_closs);
                } else {
                    et_password_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_password_re.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_pass_visiable.setBackgroundResource(R.mipmap.gj_eye_open);
                }
                isHidden = !isHidden;
                et_password_new.postInvalidate();
                et_password_re.postInvalidate();
                // Puts the cursor at the end of the new-password text after the switch; the
                // confirm field's cursor is not moved.
                CharSequence text = et_password_new.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });
        et_password_re.setOnClearCallback(this);
        et_password_new.setOnClearCallback(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // An absent "flag" entry reads as 0, which matches neither the title branch nor the
        // request branch.
        flag = bundle.getInt("flag");

        if (flag == 2) {
            // Only the modify path needs the stored login entity: it uses its uid and later saves
            // the new hash into it.
            mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        }
        tel = bundle.getString("tel");
        code = bundle.getString("code");

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    public void initPresenter() {
        iResetPasswordPresenter = new ResetPasswordPresenterIpml(this);
        iModifyPresenter = new ModifyPresenterImpl(this);

    }

    @Override
    protected void initView() {
        // The base initView runs first; then the background and the flag-based title are applied.
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this,R.color.colorBackground));
        if (flag == 1) {
            toolbar_title.setText(getResources().getString(R.string.reset));
        } else if (flag == 2) {
            toolbar_title.setText(getResources().getString(R.string.modify_password));
        }
    }

    @Override
    public void resetCallback(ResetPasswordResponse response) {
        // Reset results share dealCallback with both parent password callbacks.
        dealCallback(response.code,response.msg);
    }

    @Override
    public void modifyCallback(ModifyPasswordResponse response) {
        // On success, the entity's stored password becomes the MD5 of the field text and is saved
        // through AppContext. The plain "password" preference is then removed.
        if (response.code == 0) {
            hideProgressSuccess("密码重置成功");
            LoginEntity loginInfo = mLoginInfo;
            loginInfo.password = MD5.getMD5Code(et_password_new.getText().toString());
            AppContext.getInstance().updateLoginInfo(loginInfo);
            BaseApplication.getPreferences().edit().remove("password").commit();
            // LoginActivity opens 500 ms later, after the success state has been shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toActivity(LoginActivity.class);
                }
            }, 500);
        } else {
            // An empty server message falls back to a generic failure text.
            if (StringUtils.isEmpty(response.msg)) {
                hideProgressFailure("数据请求失败");
            } else {
                hideProgressFailure(response.msg);
            }
        }
    }

    @Override
    public void getParentChangePasswordCallback(ParentChangePasswordResponse response) {
        dealCallback(response.code,response.msg);
    }

    @Override
    public void getParentChangePasswordErrorCallback(int errorCode) {

    }

    private void dealCallback(int code,String msg){
        // Code 0 is success; any other code is a failure.
        if (code == 0) {
            hideProgressSuccess("密码修改成功");

            // Saves the raw field text and the phone number to preferences, then logs out before
            // the delayed jump to LoginActivity.
            SharedPreferencesUtils.setParam(ResetPasswordActivity.this,"password", et_password_new.getText().toString());
            SharedPreferencesUtils.setParam(ResetPasswordActivity.this,"account", tel);
            AppContext.getInstance().logout();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toActivity(LoginActivity.class);
                }
            }, 500);
        } else {
            if (StringUtils.isEmpty(msg)) {
                hideProgressFailure("数据请求失败");
            } else {
                hideProgressFailure(msg);
            }
        }
    }

    @Override
    public void getParentResetPasswordCallback(ParentResetPasswordResponse response) {
        dealCallback(response.code,response.msg);
    }

    @Override
    public void getParentResetPasswordErrorCallback(int errorCode) {

    }

    @Override
    public void onClear() {

    }
}
