/*
 * Login screen that checks the typed account and password, sends a login carrying the MD5 of the
 * password through DoLoginPresenterImpl, and on success tears down the previous session before
 * storing the new one. A successful login leads to a student-task request, but only while this
 * screen is in front. When that request succeeds, it starts UdpService with the credentials and an
 * optional push regId, then closes the screen after 300 ms. On MIUI or EMUI devices a broadcast
 * receiver collects the push regId and may start the login itself if credentials were already
 * captured but no request went out. Results also arrive as Otto events, which feed the same
 * handlers.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.Jpush.TagAliasOperatorHelper;
import com.lorlaro.sport.common.constants.YzmType;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.udpAPI.UDPProxy;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.common.views.CustomeEditText;
import com.lorlaro.sport.common.views.LoginConfirmDialog;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.event.ChangeAccountEvent;
import com.lorlaro.sport.event.LoginFailCallbackEvent;
import com.lorlaro.sport.event.LoginSuccessCallbackEvent;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.login.presenter.DoLoginPresenterImpl;
import com.lorlaro.sport.modules.login.view.IDoLoginView;
import com.lorlaro.sport.modules.login.vo.request.LoginRequest;
import com.lorlaro.sport.modules.login.vo.response.LoginResponse;
import com.lorlaro.sport.modules.login.widget.RegistActivity;
import com.lorlaro.sport.modules.personal.event.ChangeAccountSuccessEvent;
import com.lorlaro.sport.modules.personal.presenter.GetStudnetTaskPresenter;
import com.lorlaro.sport.modules.personal.view.GetStudentTaskView;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.NetUtils;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.TDevice;
import com.lorlaro.sport.utils.UserUtils;
import com.squareup.otto.Subscribe;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class AccountLoginActivity extends StuBaseActivity implements IDoLoginView, View.OnClickListener,
        CustomeEditText.OnClearCallback, GetStudentTaskView {

    @BindView(R.id.et_name)
    CustomeEditText et_name;
    @BindView(R.id.et_password)
    CustomeEditText et_password;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_pass_visiable)
    ImageView tv_pass_visiable;
    @BindView(R.id.tv_chushi)
    TextView tv_chushi;
    @BindView(R.id.fl_pass_visiable)
    FrameLayout fl_pass_visiable;
    @BindView(R.id.v_account_line)
    View v_account_line;

    /**
     * True while the password is masked; it starts true and each tap on fl_pass_visiable flips it
     * after the transformation method is swapped.
     */
    private boolean isHidden = true;
    private DoLoginPresenterImpl mLoginPresenter;
    private String name;
    private String password;
    /**
     * Push registration id from the last register broadcast that carried a non-empty one; it is
     * handed to UdpService only when non-empty.
     */
    private String mRegId;
    /**
     * Set in realLogin and never reset in this class, so after the first request the receiver only
     * records regId and leaves any further login to doLogin.
     */
    private boolean mLoginSent;// 本页已发出登录，它会把 regId 带给通道
    /**
     * Registered only on MIUI or EMUI devices. For either register action it stores a non-empty
     * regId, then starts a login itself when doLogin has already captured a non-empty account and
     * password but no request was sent, for example after the network check failed. With name set
     * and password empty it only records the regId.
     */
    private BroadcastReceiver miPushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "AC_HW_REGISTER":
                case "AC_REGISTER":
                    if (!StringUtils.isEmpty(intent.getStringExtra("regId"))) {
                        mRegId = intent.getStringExtra("regId");
                    }
                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(password) && !mLoginSent) {
                        showProgress("正在登录");
                        realLogin();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy use the same device check, so the
        // receiver is unregistered exactly when it was registered; unregistering a receiver that
        // was never registered would throw.
        if (TDevice.isMIUI(this) || TDevice.isEMUI(this)) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("AC_REGISTER");
            filter.addAction("AC_HW_REGISTER");
            registerReceiver(miPushReceiver, filter);
            initMiPush();
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_account_login);
    }

    @Override
    public void initPresenter() {
        mLoginPresenter = new DoLoginPresenterImpl(AccountLoginActivity.this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Restricts account input to ASCII letters and digits, so characters such as '@' or '_'
        // cannot be typed.
        et_name.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
    }

    @Override
    protected void initEvent() {
        // Both fields share onClear, so clearing either the account or the password empties the
        // password.
        et_name.setOnClearCallback(this);
        et_password.setOnClearCallback(this);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });

        tv_forget.setOnClickListener(this);
        fl_pass_visiable.setOnClickListener(AccountLoginActivity.this);
        // Done, Go and IME_NULL (the Enter key of a hardware keyboard) trigger a login; returning
        // true consumes every editor action, including others such as Next.
        et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_NULL) {
                    doLogin();
                }
                return true;
            }
        });

        // Copies the account text into the password field; empty input and anything StringUtils
        // treats as a phone number are rejected with an error toast instead.
        tv_chushi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = et_name.getText().toString();
                if (StringUtils.isEmpty(str)) {
                    showErrorToast("请输入帐号");
                } else if (StringUtils.isTelNumber(str)) {
                    showErrorToast("手机号无法获取初始密码，请输入系统帐号");
                } else {
                    et_password.setText(str);
                }
            }
        });
    }

    /**
     * Picks the toast that names whichever field is empty. Otherwise it saves both values to
     * preferences before the network check, so they persist even offline. Because name and
     * password stay set while mLoginSent stays false, a later register broadcast can still start
     * the login.
     */
    private void doLogin() {
        name = et_name.getText().toString();
        password = et_password.getText().toString();

        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(password)) {
            if (StringUtils.isEmpty(name) && StringUtils.isEmpty(password)) {
                showToast("请填写帐号/密码");
            } else if (StringUtils.isEmpty(name)) {
                showToast("请填写帐号");
            } else if (StringUtils.isEmpty(password)) {
                showToast("请填写密码");
            }
        } else {
            SharedPreferencesUtils.setParam(this, "account", name);
            SharedPreferencesUtils.setParam(this, "password", password);

            if (!NetUtils.isNetworkConnected(this)) {
                showErrorToast(this.getResources().getString(R.string.net_error));
                return;
            }
            showProgress("正在登录");
            realLogin();
        }
    }

    private void realLogin() {
        mLoginSent = true;
        // The request carries the MD5 of the password rather than the typed text;
        // getStudentTaskCallBack hashes the same field again for UdpService.
        mLoginPresenter.login(new LoginRequest(name, MD5.getMD5Code(password)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (TDevice.isMIUI(this) || TDevice.isEMUI(this)) {
            unregisterReceiver(miPushReceiver);
        }
    }

    private void startRightService(Bundle bundle) {
        startService(UdpService.class, bundle);
    }

    /**
     * True only when the calling pid appears in the running-process list under the package name,
     * meaning this is the app's main process and not one of its other processes.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * MiPush registration is skipped in any process other than the main one, as decided by
     * shouldInit.
     */
    private void initMiPush() {
        if (shouldInit()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void loginCallback(LoginResponse loginResponse, String data) {
        // On success the previous session is torn down first: audio is paused, PlayService
        // stopped, loginMap cleared, the UDP service and channel logged out, HTTP headers removed
        // and AppContext logged out, all before any new state is stored.
        if (loginResponse.code == 0) {

            //重置之前登录的状态
            sendBroadcast(new Intent("ACTION_PAUSE"));
            stopService(new Intent(this, PlayService.class));
            BaseApplication.loginMap.clear();
            stopService(UdpService.class);
            UDPProxy.logout();
            OkHttpNetCenter.getInstance().removeAllHeaders();
            AppContext.getInstance().logout();
            //重置属性
            BaseApplication.dialogFragmentWithSingleConfirm = null;
            BaseApplication.isLogOut = false;

            // Read before saveLoginInfo2Db overwrites it below, so these popup fields belong to
            // the previous login. version_tip_show is set false when there was no previous login,
            // when the old record lacks popup content or url, or when a non-empty new value
            // differs. For example, old url a with new url b resets the flag, while an empty new
            // url leaves it unchanged.
            LoginEntity lastLoginEntity = AppContext.getInstance().getLoginInfoFromDb();
            if (lastLoginEntity == null) {
                SharedPreferencesUtils.setParam(this, "version_tip_show", false);
            } else {
                if (lastLoginEntity.popup_content != null && lastLoginEntity.popup_url != null) {
                    if ((loginResponse != null && loginResponse.data != null)) {
                        if (!StringUtils.isEmpty(loginResponse.data.popup_content)) {
                            if (!lastLoginEntity.popup_content.equals(loginResponse.data.popup_content)) {
                                SharedPreferencesUtils.setParam(this, "version_tip_show", false);
                            }
                        }
                        if (!StringUtils.isEmpty(loginResponse.data.popup_url)) {
                            if (!lastLoginEntity.popup_url.equals(loginResponse.data.popup_url)) {
                                SharedPreferencesUtils.setParam(this, "version_tip_show", false);
                            }
                        }
                    }
                } else {
                    SharedPreferencesUtils.setParam(this, "version_tip_show", false);
                }
            }
            // Runs only when the first value in loginMap's iteration order is 1; it stores the
            // account, passes the data to AppContext and moves that entry to 2.
            if (BaseApplication.loginMap.values().toArray(new Integer[0]).length > 0 && (BaseApplication.loginMap.values().toArray(new Integer[0]))[0] == 1) {
                SharedPreferencesUtils.setParam(this, "system_id", loginResponse.data.account);
                AppContext.getInstance().loginSuccess(loginResponse.data);
                BaseApplication.loginMap.entrySet().iterator().next().setValue(2);
            }

            // commit writes these preferences synchronously, so they are saved before the alias
            // call and the database save that follow.
            BaseApplication.getPreferences().edit().putString("username", name).putString("password", password).commit();

            //每次登录成功设置别名
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            tagAliasBean.alias = String.valueOf(loginResponse.data.uid);
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);

            AppContext.getInstance().saveLoginInfo2Db(loginResponse.data);
            // The student-task request, and with it the UdpService start and finish, happens only
            // while this screen is the current activity; a success handled while another activity
            // is in front stores the session but leaves this screen open.
            if (AppManager.getAppManager().currentActivity() instanceof AccountLoginActivity) {
                initGameConf();
            }
            UserUtils.saveUserInfo(activity, loginResponse, data);
        } else {

            // On failure a first loginMap value of 1 clears the map; any other value leaves the
            // map as it is.
            if (BaseApplication.loginMap.values().toArray(new Integer[0]).length > 0) {
                if (BaseApplication.loginMap.values().toArray(new Integer[0])[0] == 1) {
                    BaseApplication.loginMap.clear();
                } else {
                    (BaseApplication.loginMap.values().toArray(new Integer[0]))[0].intValue();
                }
            }
            hideProgress();
            // An empty server message falls back to a generic wrong account or password text.
            showLoginDialog(StringUtils.isEmpty(loginResponse.msg) ? "帐号或者密码错误" : loginResponse.msg);
        }
    }

    @Override
    public void loginErrorCallback(int status) {
        // Errors are shown only while this screen is in front, so a late failure does not toast
        // over another activity.
        if (AppManager.getAppManager().currentActivity() instanceof AccountLoginActivity) {
            hideProgress();
            showToast("请求失败");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Bundle bundle = new Bundle();
        switch (id) {
            case R.id.tv_forget:
                // Whatever is in the account field is passed as tel to RegistActivity in
                // find-password mode.
                bundle.putString("tel", et_name.getText().toString());
                bundle.putInt("flag", YzmType.FIND);
                toActivity(RegistActivity.class, bundle);
                break;
            case R.id.fl_pass_visiable:
                // While hidden, switching to HideReturnsTransformationMethod shows the text and
                // sets the hide icon; the other branch masks it again and sets the watch icon.
                if (isHidden) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    tv_pass_visiable.setImageResource(R.mipmap.image_hide_psw);
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    tv_pass_visiable.setImageResource(R.mipmap.image_watch_psw);
                }
                isHidden = !isHidden;
                et_password.postInvalidate();
                // Puts the cursor back at the end of the text after the transformation change.
                CharSequence text = et_password.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;
        }

    }

    @Override
    public void onClear() {
        et_password.setText("");
    }

    /**
     * Ignores success events while BaseApplication.isLogOut is true; loginCallback itself sets
     * that flag back to false on success.
     */
    @Subscribe
    public void subscribeLoginCallbackEvent(LoginSuccessCallbackEvent event) {
        if (BaseApplication.isLogOut) {
            return;
        } else {
            loginCallback(event.loginResponse, event.data);
        }
    }

    /**
     * Failure events bypass loginCallback and show the event's message directly, without touching
     * loginMap.
     */
    @Subscribe
    public void subscribeLoginCallbackEvent(LoginFailCallbackEvent event) {
        hideProgress();
        showLoginDialog(event.msg);
    }

    public void showLoginDialog(String msg) {
        LoginConfirmDialog.Builder builder = new LoginConfirmDialog.Builder(AccountLoginActivity.this);
        builder.setMessage(msg);
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog is built regardless but shown only when the activity is not finishing, since
        // showing on a finishing window can fail with a bad token.
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    private void initGameConf() {
        new GetStudnetTaskPresenter(AccountLoginActivity.this).getStudentTask();

    }

    /**
     * Only fills both fields; the user still has to trigger the login.
     */
    @Subscribe
    public void changeAccountEvent(ChangeAccountEvent event) {
        et_name.setText(event.account);
        et_password.setText(event.password);
    }

    @Override
    public void getStudentTaskCallBack(GetStudentTaskResponse taskResponse) {
        // name and password are the fields captured by doLogin, so the service gets the same
        // account and MD5 hash as the login request, with regId added only when one was received.
        if (taskResponse.code == 0) {
            AppContext.setStudentTask(taskResponse, this);
            Bundle bundle = new Bundle();
            bundle.putInt("cmd", 1);
            bundle.putString("username", name);
            bundle.putString("pwd", MD5.getMD5Code(password));
            if (!StringUtils.isEmpty(mRegId)) {
                bundle.putString("regId", mRegId);
            }
            startRightService(bundle);
            hideProgressSuccess("登录成功");
            sendEvent(new ChangeAccountSuccessEvent());
            // Keeps the success indicator visible for 300 ms before the screen closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                    finish();
                }
            }, 300);
        } else {
            hideProgress();
            showToast(taskResponse.msg);
        }
    }

    @Override
    public void getStudentTaskError() {
        if (AppManager.getAppManager().currentActivity() instanceof AccountLoginActivity) {
            hideProgress();
            showToast("请求失败");
        }
    }
}
