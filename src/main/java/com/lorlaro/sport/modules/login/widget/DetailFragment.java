/*
 * Collects name, password, confirmation, grade and sex for a new account and sends them as one
 * RegistRequest through the detail presenter. initData creates the presenter and reads the phone
 * number from the fragment arguments, so it must run before the done button is tapped. The
 * listeners set in initEvent keep selectGrade and sex current while the user picks options. The
 * presenter answers through one of the two doneCallback overloads. On success it stores the phone
 * number as the login name, blanks the stored password and opens LoginActivity half a second
 * later.
 */
package com.lorlaro.sport.modules.login.widget;

import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.CustomeEditText;
import com.lorlaro.sport.common.views.MyRadioGroup;
import com.lorlaro.sport.modules.login.presenter.DetailPresenterImpl;
import com.lorlaro.sport.modules.login.presenter.IDetailPresenter;
import com.lorlaro.sport.modules.login.view.IDetailView;
import com.lorlaro.sport.modules.login.vo.request.RegistRequest;
import com.lorlaro.sport.modules.login.vo.response.PRegistResponse;
import com.lorlaro.sport.modules.login.vo.response.RegistResponse;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Description: 输入名字、密码等详细资料
 */
public class DetailFragment extends StuBaseFragment implements IDetailView, CustomeEditText.OnClearCallback {


    @BindView(R.id.et_password)
    CustomeEditText et_password;

    @BindView(R.id.et_confirm_password)
    CustomeEditText et_confirm_password;

    @BindView(R.id.et_name)
    CustomeEditText et_name;

    @BindView(R.id.tv_done)
    TextView tv_done;

    @BindView(R.id.rg_grade_selector)
    MyRadioGroup rg_grade_selector;

    @BindView(R.id.tv_pass_visiable)
    TextView tv_pass_visiable;

    @BindView(R.id.layout_grade)
    ViewGroup layout_grade;

    @BindView(R.id.ll_name)
    LinearLayout ll_name;

    @BindView(R.id.tv_name_left)
    TextView tv_name_left;

    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;

    /**
     * True while the password field masks its text; the visibility toggle flips it after switching
     * the transformation.
     */
    private boolean isHidden = true;
    private IDetailPresenter iDetailPresenter;
    /**
     * Both are read from the fragment arguments in initData; tel is sent with the request and
     * saved as the login name after a successful registration.
     */
    private String tel, code;
    /**
     * Server grade code from 1 to 15, set by dealSelectedGrade; -1 means no grade has been chosen
     * yet and blocks submission.
     */
    private int selectGrade = -1;

    /**
     * 1 for male, 0 for female; starting at 0 means the female value is sent if the sex group is
     * never touched.
     */
    private int sex = 0;

    /**
     * Registered on all three edit fields in initEvent; no state here mirrors field contents,
     * since values are read fresh on each tap of done.
     */
    @Override
    public void onClear() {
    }

    @Override
    public void initEvent() {
        et_password.setOnClearCallback(this);
        et_confirm_password.setOnClearCallback(this);
        et_name.setOnClearCallback(this);
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both passwords are hashed before the checks, so the match test compares hashes
                // and only hashes go into the request.
                String name = et_name.getText().toString();
                String password = MD5.getMD5Code(et_password.getText().toString());
                String confirmPassword = MD5.getMD5Code(et_confirm_password.getText().toString());
                // Checks run in order and return at the first failure, so each tap shows at most
                // one toast.
                if (StringUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    showToast("请填写密码");
                    return;
                }
                // Length is taken from the raw trimmed text, not the hash; e.g. " abc12 " trims to
                // 5 characters and is rejected, while "abc123" passes.
                if (et_password.getText().toString().trim().length() < 6) {
                    showToast("请输入6位或以上密码");
                    return;
                }
                if (StringUtils.isEmpty(et_confirm_password.getText().toString())) {
                    showToast("请确认密码");
                    return;
                }
                if (selectGrade == -1) {
                    showToast("请选择年级");
                    return;
                }
                if (!password.equals(confirmPassword)) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(password) && !StringUtils.isEmpty(confirmPassword) && password.equals(confirmPassword)) {
                    if (selectGrade == -1) {
                        showToast("请选择年级");
                    } else {
                        // The progress dialog stays up until a doneCallback overload replaces it
                        // with a success or failure message.
                        showProgress(getResources().getString(R.string.waiting_moment));
                        // The hashed password is sent as both password and confirmation; the
                        // semester is computed at the moment of the tap.
                        iDetailPresenter.done(new RegistRequest(
                                sex,
                                tel,
                                name,
                                password,
                                confirmPassword,
                                selectGrade,
                                getSemester()
                        ));
                    }
                }

            }
        });
        rg_grade_selector.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                dealSelectedGrade(checkedId);
            }
        });
        tv_pass_visiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHidden) {
                    //设置EditText文本为可见的
                    et_password.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //设置EditText文本为隐藏的
                    et_password.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                isHidden = !isHidden;
                // Redraws so the new transformation shows at once instead of on the next layout
                // pass.
                et_password.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = et_password.getText();
                // Selection.setSelection needs a Spannable, hence the type check before the cast.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two sex buttons leave the current value unchanged.
                switch (checkedId) {
                    case R.id.rb_male:
                        sex = 1;
                        break;
                    case R.id.rb_female:
                        sex = 0;
                        break;
                }
            }
        });

    }

    /**
     * Maps the checked button to the server's grade code. The grade-7, 8 and 9 buttons give 1 to
     * 3, grade-1 to grade-6 give 4 to 9, and grade-10 to grade-15 keep their own number; e.g.
     * rb_grade_1 yields 4. An unknown id leaves selectGrade as it was.
     */
    private void dealSelectedGrade(int checkedId) {
        switch (checkedId) {
            case R.id.rb_grade_7:
                selectGrade = 1;
                break;
            case R.id.rb_grade_8:
                selectGrade = 2;
                break;
            case R.id.rb_grade_9:
                selectGrade = 3;
                break;
            case R.id.rb_grade_1:
                selectGrade = 4;
                break;
            case R.id.rb_grade_2:
                selectGrade = 5;
                break;
            case R.id.rb_grade_3:
                selectGrade = 6;
                break;
            case R.id.rb_grade_4:
                selectGrade = 7;
                break;
            case R.id.rb_grade_5:
                selectGrade = 8;
                break;
            case R.id.rb_grade_6:
                selectGrade = 9;
                break;
            case R.id.rb_grade_10:
                selectGrade = 10;
                break;
            case R.id.rb_grade_11:
                selectGrade = 11;
                break;
            case R.id.rb_grade_12:
                selectGrade = 12;
                break;
            case R.id.rb_grade_13:
                selectGrade = 13;
                break;
            case R.id.rb_grade_14:
                selectGrade = 14;
                break;
            case R.id.rb_grade_15:
                selectGrade = 15;
                break;
        }
    }

    // August through January is the first semester, the rest the second
    private int getSemester() {
        Calendar c = Calendar.getInstance(Locale.CHINESE);
        // Calendar.MONTH is zero-based, hence the +1; e.g. January reads 0, becomes 1, is below 2
        // and gives 1, while March becomes 3 and gives 2.
        int month = c.get(Calendar.MONTH) + 1;
        if (month >= 8 || month < 2) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void initData() {
        iDetailPresenter = new DetailPresenterImpl(this);
        // The fragment must be created with an arguments bundle; a missing "tel" or "code" key
        // leaves that field null.
        tel = getArguments().getString("tel");
        code = getArguments().getString("code");
    }

    @Override
    public void initView() {
        tv_name_left.setText("姓名");
        et_name.setHint("例：张三");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void doneCallback(RegistResponse response) {
        // Code 0 means success; any other code shows a failure message and stays on this screen so
        // the user can retry.
        if (response.code == 0) {
            hideProgressSuccess("注册成功");
            // The 500 ms delay lets the success message be seen before the screen changes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // commit writes synchronously, so both values are stored before LoginActivity
                    // starts.
                    BaseApplication.getPreferences().edit().putString("password", "").commit();
                    BaseApplication.getPreferences().edit().putString("username", tel).commit();
                    toActivity(LoginActivity.class);

                }
            }, 500);
        } else {
            hideProgressFailure("注册失败");
        }

    }

    @Override
    public void doneCallback(PRegistResponse response) {
        // Same flow as the RegistResponse overload. Here values go through SharedPreferencesUtils
        // under "account" instead of the application preferences under "username".
        if (response.code == 0) {
            hideProgressSuccess("注册成功");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharedPreferencesUtils.setParam(getLifecycleActivity(), "account", tel);
                    SharedPreferencesUtils.setParam(getLifecycleActivity(), "password", "");
                    toActivity(LoginActivity.class);
                }
            }, 500);
        } else {
            hideProgressFailure("注册失败");
        }
    }
}
