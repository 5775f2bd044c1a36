/*
 * Screen where the logged-in user changes the password. initEvent wires the confirm button to
 * onClick and two eye icons that switch the old field, and the new and confirm fields together,
 * between masked and plain text. onClick validates the three inputs locally, then sends MD5 hashes
 * of them through the presenter; modifyCallback receives the result, and on success stores the new
 * password, logs out and opens the login screen after a short delay.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.personal.presenter.IModifyPresenter;
import com.lorlaro.sport.modules.personal.presenter.ModifyPresenterImpl;
import com.lorlaro.sport.modules.personal.view.IModifyPasswordView;
import com.lorlaro.sport.modules.personal.vo.request.ModifyPasswordRequest;
import com.lorlaro.sport.modules.personal.vo.response.ModifyPasswordResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

public class ModifyPasswordActivity extends StuBaseActivity implements View.OnClickListener ,IModifyPasswordView {

    @BindView(R.id.al_main)
    AppBarLayout al_main;

    @BindView(R.id.et_password_old)
    EditText et_password_old;

    @BindView(R.id.et_password_new)
    EditText et_password_new;

    @BindView(R.id.et_password_re)
    EditText et_password_re;

    @BindView(R.id.tv_unsure)
    TextView tv_unsure;

    @BindView(R.id.tv_old_pass_visiable)
    ImageView tv_old_pass_visiable;

    @BindView(R.id.tv_pass_visiable)
    ImageView tv_pass_visiable;



    /**
     * Visibility states, both starting masked: isHidden drives the old-password field and
     * isHidden_old drives the new and confirm fields.
     */
    private boolean isHidden = true;
    private boolean isHidden_old = true;

    private IModifyPresenter iModifyPresenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_modify_password);
    }

    @Override
    protected void initEvent() {
        tv_unsure.setOnClickListener(this);
        tv_old_pass_visiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True means currently masked, so this click shows plain text and swaps the icon;
                // the flag is flipped after either branch.
                if (isHidden) {

                    tv_old_pass_visiable.setImageResource(R.mipmap.gj_eye_closs);
                    //设置EditText文本为可见的
                    et_password_old.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    tv_old_pass_visiable.setImageResource(R.mipmap.password_visiable);
                    //设置EditText文本为隐藏的
                    et_password_old.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                isHidden = !isHidden;
                // Redraws the field so the new transformation shows at once.
                et_password_old.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = et_password_old.getText();
                // Changing the transformation can move the cursor, so it is put back at the end;
                // an EditText's text is an Editable, which is Spannable, so the cast check passes.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });

        tv_pass_visiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One flag and one icon control both the new and confirm fields, so the two are
                // shown or masked together.
                if (isHidden_old) {

                    tv_pass_visiable.setImageResource(R.mipmap.gj_eye_closs);
                    //设置EditText文本为可见的
                    et_password_new.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    et_password_re.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    tv_pass_visiable.setImageResource(R.mipmap.password_visiable);
                    //设置EditText文本为隐藏的
                    et_password_new.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    et_password_re.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                isHidden_old = !isHidden_old;
                et_password_new.postInvalidate();
                et_password_re.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence_one = et_password_new.getText();
                if (charSequence_one instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence_one;
                    Selection.setSelection(spanText, charSequence_one.length());
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void initPresenter() {
        iModifyPresenter = new ModifyPresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this,R.color.colorBackground));
    }


    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener.
        switch (v.getId()) {

            case R.id.tv_unsure:
                String old_password = et_password_old.getText().toString();
                String new_password = et_password_new.getText().toString();
                String re_password = et_password_re.getText().toString();

                if (StringUtils.isEmpty(old_password)) {
                    showToast("请输入旧密码");
                    return;
                } else {
                    // The old password is compared with the value saved under "password" in shared
                    // preferences; with nothing saved the default is the empty string, which the
                    // empty check above has already ruled out, so any entry then fails.
                    String password = (String) SharedPreferencesUtils.getParam(this, "password", "");
                    if (!old_password.equals(password)) {
                        showToast("旧密码错误，请重新输入");
                        return;
                    }
                }
                if (StringUtils.isEmpty(new_password)) {
                    showToast("请输入新密码");
                    return;
                }
                // Checks run in a fixed order and stop at the first failure, e.g. a 5-character
                // new password reports the length rule even if the confirm field is still empty.
                if (new_password.length()<6){
                    showToast("请输入6位或以上新密码");
                    return;
                }
                if (new_password.equals(old_password)) {
                    showToast("新密码不能与旧密码相同");
                    return;
                }
                if (StringUtils.isEmpty(re_password)) {
                    showToast("请输入确认密码");
                    return;
                }
                if (!new_password.equals(re_password)) {
                    showToast("两次输入的密码不一致");
                    return;
                }

                // Marks the change as self-initiated before the request; modifyCallback sets it
                // back to false on failure.
                setSelfChangePw(true);
                showProgress(getResources().getString(R.string.waiting_moment));

              // All three passwords go out as MD5 hashes; the confirm value equals the new one at
              // this point, so two of the hashes are the same.
              iModifyPresenter.modify(new ModifyPasswordRequest(mLoginInfo.uid,MD5.getMD5Code(new_password),MD5.getMD5Code(re_password),MD5.getMD5Code(old_password)));
                break;
        }
    }

    @Override
    public void modifyCallback(ModifyPasswordResponse response) {
        if (response.code == 0) {
            // Success path: count the event, show success, save the new password so the next
            // old-password check compares against it, then log out.
            CommonUtils.getCountByUmeng(this, UMengType.PersonalRevisePassword);
            hideProgressSuccess("密码修改成功");
            SharedPreferencesUtils.setParam(this, "password", et_password_new.getText().toString());
            AppContext.getInstance().logout();
            // The login screen opens 500 ms later, after the success message has been shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toActivity(LoginActivity.class);
                }
            },500);
        } else {
            // On failure the flag is cleared and the server's msg shown; the fields keep their
            // input for another try.
            setSelfChangePw(false);
            hideProgressFailure(response.msg);
        }
    }
}
