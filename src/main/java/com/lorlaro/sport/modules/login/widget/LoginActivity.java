/*
 * Runs the login screen: it reads an account and password from two edit fields and requires
 * privacy consent, either from the checkbox or from a confirmation dialog. It then sends the
 * account and an MD5 hash of the password through DoLoginPresenterImpl. A successful loginCallback
 * stores the session and user data, then asks GetStudnetTaskPresenter for the student task. That
 * callback starts UdpService with the credentials and any push regId, then opens CheckInfoActivity
 * or RevisionMainActivity. The name and password fields are filled by doLogin and read later by
 * realLogin and both callbacks, so doLogin must run first. On devices where TDevice.isMIUI or
 * isEMUI is true, a broadcast receiver records the push regId and can start the login itself.
 */
package com.lorlaro.sport.modules.login.widget;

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
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.Jpush.TagAliasOperatorHelper;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.YzmType;
import com.lorlaro.sport.common.dialog.LoginCheckDialog;
import com.lorlaro.sport.common.dialog.listener.DialogOkListener;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.common.service.VersionUpdateService;
import com.lorlaro.sport.common.views.ChoseAccountPopupWindow;
import com.lorlaro.sport.common.views.CustomeEditText;
import com.lorlaro.sport.common.views.LoginConfirmDialog;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.db.entity.AccountDBEntity;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.event.ChangeAccountEvent;
import com.lorlaro.sport.event.DelAccountInLoginPopEvent;
import com.lorlaro.sport.event.LoginFailCallbackEvent;
import com.lorlaro.sport.event.LoginSuccessCallbackEvent;
import com.lorlaro.sport.modules.health.fragment.DialogFragmentPrivacyPolicy;
import com.lorlaro.sport.modules.login.presenter.DoLoginPresenterImpl;
import com.lorlaro.sport.modules.login.view.CompatibleStudentAccountView;
import com.lorlaro.sport.modules.login.view.IDoLoginView;
import com.lorlaro.sport.modules.login.vo.request.LoginRequest;
import com.lorlaro.sport.modules.login.vo.response.CompatibleStudentAccountResponse;
import com.lorlaro.sport.modules.login.vo.response.LoginResponse;
import com.lorlaro.sport.modules.main.presenter.GetGameConfPresenterImp;
import com.lorlaro.sport.modules.main.widget.CheckInfoActivity;
import com.lorlaro.sport.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.personal.presenter.GetStudnetTaskPresenter;
import com.lorlaro.sport.modules.personal.view.GetStudentTaskView;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.NetUtils;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.SoftKeyBoardListener;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.TDevice;
import com.lorlaro.sport.utils.UserUtils;
import com.squareup.otto.Subscribe;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the view for the login, student-task and student-account presenters, which report back
 * through the callback methods below. It is also the click listener for the forget, register,
 * privacy-link and password-visibility views.
 */
public class LoginActivity extends StuBaseActivity implements IDoLoginView, View.OnClickListener, CustomeEditText.OnClearCallback, GetStudentTaskView, CompatibleStudentAccountView {
    @BindView(R.id.et_name)
    CustomeEditText et_name;
    @BindView(R.id.et_password)
    CustomeEditText et_password;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_toregist)
    TextView tv_toregist;
    @BindView(R.id.tv_pass_visiable)
    ImageView tv_pass_visiable;
    @BindView(R.id.tv_chushi)
    TextView tv_chushi;
    @BindView(R.id.tv_check_account)
    ImageView tv_check_account;
    @BindView(R.id.fl_check_account)
    FrameLayout fl_check_account;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.text_version)
    TextView text_version;
    @BindView(R.id.fl_pass_visiable)
    FrameLayout fl_pass_visiable;
    @BindView(R.id.v_account_line)
    View v_account_line;
    VersionUpdateService versionUpdateService;

    /**
     * Push registration id taken from an AC_REGISTER or AC_HW_REGISTER broadcast. Only a non-empty
     * value replaces it, and getStudentTaskCallBack adds it to the UdpService bundle only when it
     * is not empty.
     */
    private String mRegId;
    private boolean mLoginSent;// 本页已发出登录，它会把 regId 带给通道
    /**
     * Consent flag, false on every new instance. It is set by the iv_check toggle or by confirming
     * LoginCheckDialog, and the receiver logs in on its own only while it is true.
     */
    boolean is_checked_yinsi = false;
    private DoLoginPresenterImpl mLoginPresenter;
    /**
     * Saved accounts from the database, reversed in initData. The switch-account button is shown,
     * and its popup opens, only when this holds more than one entry.
     */
    private List<AccountDBEntity> mUserInfoList;
    /**
     * name and password keep the values read by the last doLogin and are reused for the request,
     * the stored preferences and the UdpService bundle. mAutoLoginTip comes from the "loginTip"
     * key of the launching intent's "bundle" extra.
     */
    private String name, password, mAutoLoginTip;
    private GetGameConfPresenterImp getGameConfPresenterImp;

    /**
     * Account restored from the "account" preference by initUAndP, or an empty string when none
     * was saved.
     */
    private String mCurrAccount;
    /**
     * Created lazily and kept, so repeated showPrivacyPolicy calls reuse one fragment instance.
     */
    DialogFragmentPrivacyPolicy dialogFragmentPrivacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered only on these devices, and onDestroy repeats the same check
        // before unregistering. The two checks must stay in step, because unregisterReceiver
        // throws IllegalArgumentException for a receiver that was never registered.
        if (TDevice.isMIUI(this) || TDevice.isEMUI(this)) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("AC_REGISTER");
            filter.addAction("AC_HW_REGISTER");
            registerReceiver(miPushReceiver, filter);
            initMiPush();
        }
    }

    @Override
    protected void initEvent() {
        // Flips the consent flag and its checkbox image together. doLogin and the receiver read
        // the flag, not the image, so changing one without the other would desync the screen from
        // the logic.
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_checked_yinsi) {
                    is_checked_yinsi = false;
                    iv_check.setImageResource(R.mipmap.ic_check);
                } else {
                    is_checked_yinsi = true;
                    iv_check.setImageResource(R.mipmap.ic_checked);
                }
            }
        });
        // Both fields report clears to onClear, which empties the password, so clearing the
        // account also clears the password.
        et_name.setOnClearCallback(this);
        et_password.setOnClearCallback(this);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doLogin();
            }
        });
        tv_forget.setOnClickListener(this);
        tv_yinsi.setOnClickListener(this);
        tv_toregist.setOnClickListener(this);
        fl_pass_visiable.setOnClickListener(this);
        // Treats done, go and unspecified IME actions as a login tap. Returning true consumes
        // every action, including the ones not matched here, so default editor handling never runs
        // for this field.
        et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    doLogin();
                }
                return true;
            }
        });
        // Copies the account into the password field as the initial password. An empty account or
        // one StringUtils.isTelNumber accepts is refused with a toast instead.
        tv_chushi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String account = et_name.getText().toString();
                if (StringUtils.isEmpty(account)) {
                    showErrorToast("请输入账号");
                } else if (StringUtils.isTelNumber(account)) {
                    showErrorToast("手机号无法获取初始密码，请输入系统帐号");
                } else {
                    et_password.setText(account);
                }
            }
        });
        fl_check_account.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // With zero or one saved account there is nothing to switch to, so the tap is
                // ignored. This matches the visibility rule in setChangeAccountVisibility.
                if (mUserInfoList == null || mUserInfoList.size() <= 1) {
                    return;
                }
                // The arrow turns 0 to 180 degrees when the popup opens and 180 to 360 when it is
                // dismissed, so it ends where it started.
                rotateAnimation(0, 180);
                // The popup width leaves 60dp off the screen width. The height is computed here,
                // but the popup is sized with WRAP_CONTENT.
                int width = DisplayUtil.getWidthInPx(LoginActivity.this) - DisplayUtil.dp2px(LoginActivity.this, 60);
                int height = DisplayUtil.dp2px(LoginActivity.this, 120);
                ChoseAccountPopupWindow choseAccountPopupWindow = new ChoseAccountPopupWindow(LoginActivity.this, R.layout.account_pop, mUserInfoList, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Anchored below the account underline view with a 10px vertical offset.
                choseAccountPopupWindow.showAsDropDown(v_account_line, 0, 10);

                choseAccountPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        rotateAnimation(180, 360);
                    }
                });
            }
        });


        // Each time the keyboard appears, its height is written to the "KEYBROAD" preference. Hide
        // events do nothing.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                SharedPreferencesUtils.setParam(LoginActivity.this, "KEYBROAD", height);
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });

    }

    /**
     * True while the password is masked. Each tap on fl_pass_visiable flips it after swapping the
     * transformation.
     */
    private boolean isHidden=true;
    private void rotateAnimation(int fromDegrees, int toDegrees) {
        //参数1~6 分别为旋转起始的角度，旋转终止的角度，旋转所围绕的 X 轴的类型，
        //旋转所围绕的 X 轴的位置(自身的中心位置)，旋转所围绕的 Y 轴的类型，旋转所围绕的 Y 轴的位置(自身的中心位置)
        // 0.5 表示围绕自身中心位置旋转
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);   //动画持续时间
        rotateAnimation.setFillAfter(true); //保持动画结束后的状态
        rotateAnimation.setInterpolator(new LinearInterpolator());  //匀速
        // Skips the animation when the arrow view is null.
        if (null != tv_check_account) {
            tv_check_account.startAnimation(rotateAnimation);
        }
    }


    /**
     * 推送注册广播接收者
     */
    private BroadcastReceiver miPushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "AC_REGISTER":
                case "AC_HW_REGISTER":
                    // A broadcast without a regId keeps any value already stored.
                    if (!StringUtils.isEmpty(intent.getStringExtra("regId"))) {
                        mRegId = intent.getStringExtra("regId");
                    }
                    // Logs in automatically only if an earlier doLogin left a non-empty account
                    // and password, consent is given, and no request has gone out. mLoginSent is
                    // set in realLogin and never cleared in this class, so this path can send at
                    // most one request, and never after a manual login.
                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(password) && is_checked_yinsi && !mLoginSent) {
                        showProgress("正在登录");
                        realLogin();
                    }
                    break;
            }
        }
    };


    @Subscribe
    public void subDelAccountInLoginPopEvent(DelAccountInLoginPopEvent accountDelEvent) {
        // Fields and the saved account/password preferences are emptied only when the deleted
        // account equals the typed one. The button visibility is refreshed either way.
        if (!StringUtils.isEmpty(et_name.getText().toString()) && !StringUtils.isEmpty(accountDelEvent.account) && accountDelEvent.account.equals(et_name.getText().toString())) {
            et_name.setText("");
            et_password.setText("");
            SharedPreferencesUtils.setParam(this, "account", "");
            SharedPreferencesUtils.setParam(this, "password", "");
        }
        setChangeAccountVisibility();
    }


    private void doLogin() {
        // The fields are copied before any check, so a rejected attempt still overwrites the
        // values the receiver and callbacks read later.
        name = et_name.getText().toString();
        password = et_password.getText().toString();

        // Picks the most specific prompt: both empty, account empty, then password empty. Every
        // branch returns without sending anything.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(password)) {
            if (StringUtils.isEmpty(name) && StringUtils.isEmpty(password)) {
                showToast("请填写帐号/密码");
                return;
            }
            if (StringUtils.isEmpty(name)) {
                showToast("请填写帐号");
                return;
            }
            if (StringUtils.isEmpty(password)) {
                showToast("请填写密码");
            }
            return;
        }


        // Credentials are saved before the consent and network checks, so initUAndP restores them
        // even if the request never goes out.
        SharedPreferencesUtils.setParam(this, "account", name);
        SharedPreferencesUtils.setParam(this, "password", password);

        // Without consent, LoginCheckDialog's ok callback marks consent and logs in. The network
        // is checked only after confirmation, and on failure the consent flag stays unset.
        if (!is_checked_yinsi) {
            new LoginCheckDialog(activity, new DialogOkListener() {
                @Override
                public void ok() {
                    if (!NetUtils.isNetworkConnected(activity)) {
                        showErrorToast(getResources().getString(R.string.net_error));
                        return;
                    }
                    is_checked_yinsi = true;
                    iv_check.setImageResource(R.mipmap.ic_checked);

                    showProgress("正在登录");
                    realLogin();
                }
            });
        } else {
            if (!NetUtils.isNetworkConnected(this)) {
                showErrorToast(getResources().getString(R.string.net_error));
                return;
            }
            showProgress("正在登录");
            realLogin();
        }
    }

    private void realLogin() {
        // Set before sending, so a push-registration broadcast arriving afterwards cannot send a
        // second request.
        mLoginSent = true;
        // The request carries the account and MD5.getMD5Code of the password.
        // getStudentTaskCallBack hashes the same way for the UdpService bundle.
        mLoginPresenter.login(new LoginRequest(name, MD5.getMD5Code(password)));
    }

    private void startRightService(Bundle bundle) {
        // Starts UdpService with the bundle built in getStudentTaskCallBack.
        startService(UdpService.class, bundle);
    }

    /**
     * Returns true only when some running process has this pid and the package name as its process
     * name, that is, the main process. Any other process name returns false.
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

    private void initMiPush() {
        // Push registration happens only from the main process.
        if (shouldInit()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }

    @Override
    protected void initData() {
        // initView shows the auto-login tip and sets the button visibility from values assigned
        // here, so those take effect only if initData runs before initView.
        initUAndP();

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if(bundle!=null){
            mAutoLoginTip=bundle.getString("loginTip");
        }
        mUserInfoList = AppContext.getInstance().getAllAccountFromDb();

        //默认显示当前的账号列表会依次递减
        Collections.reverse(mUserInfoList);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reaching this instance refills both fields from preferences. The account
        // list and the tip are not reloaded.
        initUAndP();
    }

    private void initUAndP() {
        mCurrAccount = (String) SharedPreferencesUtils.getParam(this, "account", "");

        et_name.setText(mCurrAccount);
        et_password.setText(((String) SharedPreferencesUtils.getParam(this, "password", "")));

        // Focus goes to the password when an account was restored, otherwise to the account field.
        if (StringUtils.isEmpty(et_name.getText().toString())) {
            et_name.requestFocus();
        } else {
            et_password.requestFocus();
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initPresenter() {
        mLoginPresenter = new DoLoginPresenterImpl(this);
        versionUpdateService = new VersionUpdateService(activity);
    }

    @Override
    protected void initView() {
        super.initView();
        // The account field accepts only ASCII letters and digits; any other typed character is
        // dropped.
        et_name.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        toolbar_title.setText(getResources().getString(R.string.login));
        // The toolbar back icon does nothing; the hardware back key exits through onBackPressed.
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
            }
        });
        Timber.e("initViewfalse");
        text_version.setText("版本号V" + TDevice.getVersionName());

        // Shows the tip passed by the launching screen 800 ms after setup.
        if (!StringUtils.isEmpty(mAutoLoginTip)) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showToast(mAutoLoginTip);
                }
            }, 800);
        }

        setChangeAccountVisibility();

        showPrivacyPolicy();
    }

    public void showPrivacyPolicy() {
        // Defaults to true, so the dialog appears on each initView until "SHOW_PRIVACY_POLICY" is
        // stored as false. This class never stores it.
        boolean needShow = (boolean) SharedPreferencesUtils.getParam(this, "SHOW_PRIVACY_POLICY", true);
        if (needShow) {
            if (dialogFragmentPrivacyPolicy == null) {
                dialogFragmentPrivacyPolicy = new DialogFragmentPrivacyPolicy();
            }
            DialogHelp.showSpecifiedFragmentDialog(dialogFragmentPrivacyPolicy, fragmentManager, "policy");
        }
    }

    private void setChangeAccountVisibility() {
        if (mUserInfoList != null && mUserInfoList.size() > 1) {
            fl_check_account.setVisibility(View.VISIBLE);
        } else {
            fl_check_account.setVisibility(View.GONE);
        }
    }

    @Override
    public void loginCallback(LoginResponse response, String data) {
        // Only code 0 counts as success; any other code goes to the failure branch below.
        if (response.code == 0) {
            BaseApplication.isLogOut = false;
            // Stores whether is_confirm is 0. The delayed step in getStudentTaskCallBack reads
            // this to choose between CheckInfoActivity and RevisionMainActivity.
            SharedPreferencesUtils.setParam(this, "need_confirm_info", response.getIs_confirm() == 0);
            // "version_tip_show" is reset to false when no login is stored or either stored popup
            // field is null. It is also reset when a non-empty new popup_content or popup_url
            // differs from the stored one. In every other case it keeps its value.
            LoginEntity entity = AppContext.getInstance().getLoginInfoFromDb();
            if (entity == null) {
                SharedPreferencesUtils.setParam(LoginActivity.this, "version_tip_show", false);
            } else {
                if (entity.popup_content == null || entity.popup_url == null) {
                    SharedPreferencesUtils.setParam(LoginActivity.this, "version_tip_show", false);
                } else {
                    if (response != null && response.data != null) {
                        if (!StringUtils.isEmpty(response.data.popup_content) && !entity.popup_content.equals(response.data.popup_content)) {
                            SharedPreferencesUtils.setParam(LoginActivity.this, "version_tip_show", false);
                        }

                        if (!StringUtils.isEmpty(response.data.popup_url) && !entity.popup_url.equals(response.data.popup_url)) {
                            SharedPreferencesUtils.setParam(LoginActivity.this, "version_tip_show", false);
                        }
                    }
                }

            }
            // Acts only when loginMap's first value is 1. It then records system_id, calls
            // AppContext.loginSuccess and sets that entry to 2, so a repeated callback skips this
            // block.
            if (BaseApplication.loginMap.values().toArray(new Integer[0]).length > 0 && BaseApplication.loginMap.values().toArray(new Integer[0])[0] == 1) {
                SharedPreferencesUtils.setParam(this, "system_id", response.data.account);
                AppContext.getInstance().loginSuccess(response.data);
                BaseApplication.loginMap.entrySet().iterator().next().setValue(2);
            }

            // commit writes synchronously, so the values are on disk before the user data is saved
            // below.
            BaseApplication.getPreferences().edit()
                    .putString("username", name)
                    .putString("password", password)
                    .commit();

            // Registers the user's uid as the push alias through TagAliasOperatorHelper.
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            tagAliasBean.alias = String.valueOf(response.data.uid);
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);

            AppContext.getInstance().saveLoginInfo2Db(response.data);
            UserUtils.saveUserInfo(this, response, data);

            // The student task is requested only while this activity is in front. Its callback
            // drives the rest of the login.
            if (AppManager.getAppManager().currentActivity() instanceof LoginActivity) {
                initGameConf();
            }
        } else {

            // On failure, a first loginMap value of 1 clears the whole map.
            if (BaseApplication.loginMap.values().toArray(new Integer[0]).length > 0) {
                if (BaseApplication.loginMap.values().toArray(new Integer[0])[0] == 1) {
                    BaseApplication.loginMap.clear();
                } else {
                    BaseApplication.loginMap.values().toArray(new Integer[0])[0].intValue();
                }

            }
            hideProgress();

            // Uses a fixed wrong-account-or-password message when the server sends none.
            String err = StringUtils.isEmpty(response.msg) ? "帐号或者密码错误" : response.msg;

            showLoginDialog(err);
        }
    }

    @Override
    public void loginErrorCallback(int errCode) {

        // Reacts only while this is the current activity, so a late failure after navigation shows
        // no toast.
        if (AppManager.getAppManager().currentActivity() instanceof LoginActivity) {
            hideProgress();
            showToast("请求失败");
        }
    }


    @Override
    public void onClick(View view) {
        int vId = view.getId();
        Bundle bundle = new Bundle();
        switch (vId) {
            case R.id.tv_forget:
                // Forget-password passes the typed account as "tel" with flag FIND. The register
                // case sends only flag REGIST.
                bundle.putString("tel", et_name.getText().toString());
                bundle.putInt("flag", YzmType.FIND);
                toActivity(RegistActivity.class, bundle);
                break;
            case R.id.tv_toregist:
                bundle.putInt("flag", YzmType.REGIST);
                toActivity(RegistActivity.class, bundle);
                break;

            case R.id.fl_pass_visiable:
                // Switches between plain and masked text and swaps the eye icon to match.
                if (isHidden) {
                    //设置EditText文本为可见的
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tv_pass_visiable.setImageResource(R.mipmap.image_hide_psw);
                } else {
                    //设置EditText文本为隐藏的
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_pass_visiable.setImageResource(R.mipmap.image_watch_psw);
                }
                isHidden = !isHidden;
                et_password.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = et_password.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }

                break;
            case R.id.tv_yinsi:
                bundle.putString("url", "");
                bundle.putInt("type", 4);
                toActivity(HomeAdDetailActivity.class, bundle);
                break;

        }
    }

    @Override
    public void onClear() {
        // Runs when either field is cleared, and only the password is emptied.
        et_password.setText("");
        //如果EditView的内容清除之后有需要执行的代码。。。都放在这
    }

    @Override
    public void onBackPressed() {
        // Back exits the whole app through AppManager instead of returning to a previous screen.
        AppManager.getAppManager().appExit(this);
    }

    @Subscribe
    public void subscribeLoginCallbackEvent(LoginSuccessCallbackEvent loginSuccessCallbackEvent) {
        // Ignores success events while a logout is flagged. A successful loginCallback sets
        // isLogOut back to false.
        if (BaseApplication.isLogOut) {
            return;
        }
        this.loginCallback(loginSuccessCallbackEvent.loginResponse, loginSuccessCallbackEvent.data);
    }

    @Subscribe
    public void subscribeLoginCallbackEvent(LoginFailCallbackEvent loginFailCallbackEvent) {
        // Failure events always hide progress and show the message, with no current-activity
        // check.
        hideProgress();
        showLoginDialog(loginFailCallbackEvent.msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (TDevice.isMIUI(this) || TDevice.isEMUI(this)) {
            // Guarded by the same device check as registration in onCreate.
            unregisterReceiver(miPushReceiver);
        }
    }


    @Override
    public void compatibleStudentAccount(CompatibleStudentAccountResponse response) {

        if (response.code <= 0) {
            StringUtils.parseInt(response.getData().getStudent_id());
        } else {
            // A positive code shows the server message followed by a prompt to enter it again.
            hideProgress();
            showLoginDialog(response.msg + "请重新输入");
        }
    }

    @Override
    public void compatibleStudentAccountError() {
        hideProgressFailure("登录失败");

    }

    /**
     * Builds a one-button dialog whose button only dismisses it. It is not shown once the activity
     * is finishing.
     */
    public void showLoginDialog(String tip) {


        LoginConfirmDialog.Builder builder = new LoginConfirmDialog.Builder(this);
        builder.setMessage(tip);
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if (!this.isFinishing()) {
            builder.create().show();
        }
    }

    private void initGameConf() {
        // A new presenter is created on each call, and the result returns through
        // getStudentTaskCallBack or getStudentTaskError.
        GetStudnetTaskPresenter getStudnetTaskPresenter = new GetStudnetTaskPresenter(this);
        getStudnetTaskPresenter.getStudentTask();
    }


    @Subscribe
    public void changeAccountEvent(ChangeAccountEvent changeAccountEvent) {
        // Updates the fields and saved preferences only. The name and password fields of the
        // activity change on the next doLogin.
        et_name.setText(changeAccountEvent.account);
        et_password.setText(changeAccountEvent.password);
        SharedPreferencesUtils.setParam(this, "account", changeAccountEvent.account);
        SharedPreferencesUtils.setParam(this, "password", changeAccountEvent.password);

    }


    @Override
    public void getStudentTaskCallBack(GetStudentTaskResponse response) {
        if (response.code == 0) {
            // The UdpService bundle carries cmd 1, the name, the MD5 of the password and, when
            // set, the regId.
            AppContext.setStudentTask(response, this);
            Bundle bundle = new Bundle();
            bundle.putInt("cmd", 1);
            bundle.putString("username", name);
            bundle.putString("pwd", MD5.getMD5Code(password));
            if (!StringUtils.isEmpty(mRegId)) {
                bundle.putString("regId", mRegId);
            }

            startRightService(bundle);

            // Shows success, then after 100 ms hides progress, routes by need_confirm_info and
            // finishes this activity, so back does not lead to the login screen.
            hideProgressSuccess("登录成功");
            Handler postHandler = new Handler();
            postHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                    if ((boolean) SharedPreferencesUtils.getParam(LoginActivity.this, "need_confirm_info", false)) {
                        Intent intent = new Intent(LoginActivity.this, CheckInfoActivity.class);
                        intent.putExtra("from_login", true);
                        startActivity(intent);
                    } else {
                        toActivity(RevisionMainActivity.class);
                    }
                    LoginActivity.this.finish();

                }
            }, 100);

        } else {
            hideProgress();
            showToast(response.msg);
        }

    }

    @Override
    public void getStudentTaskError() {

        // Same front-activity check as loginErrorCallback, so a late error shows nothing after
        // navigation.
        if (AppManager.getAppManager().currentActivity() instanceof LoginActivity) {
            hideProgress();
            showToast("请求失败");
        }
    }


}
