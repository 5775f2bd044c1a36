/*
 * Lets a logged-in user bind a system account, then logs in again with it. Typing enables the
 * confirm button, and a click sends a modify request. On success, modifyCallback copies the
 * returned profile into the stored login entity, posts a UDPEvent, may rewrite the saved account,
 * calls realLogin, posts BindAccountEvent and finishes after 700 ms. realLogin either starts
 * UdpService directly or, on MIUI/EMUI, registers for push and waits for the receiver to get a
 * regId. Login results arrive as bus events; success fetches the game config and opens
 * RevisionMainActivity, or opens ModifyNameActivity when student_no is empty.
 */
package com.lorlaro.sport.modules.login.widget;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.UDPMessage;
import com.lorlaro.sport.common.constants.ModifyInfoConstants;
import com.lorlaro.sport.common.db.DBUtil;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.event.BindAccountEvent;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.LoginFailCallbackEvent;
import com.lorlaro.sport.event.LoginSuccessCallbackEvent;
import com.lorlaro.sport.event.UDPEvent;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.login.presenter.CompatibleStudentNoPresenterImpl;
import com.lorlaro.sport.modules.login.view.IBindStudentNoView;
import com.lorlaro.sport.modules.login.vo.request.CompatibleStudentNoRequest;
import com.lorlaro.sport.modules.login.vo.response.CompatibleStudentNoResponse;
import com.lorlaro.sport.modules.login.vo.response.LoginResponse;
import com.lorlaro.sport.modules.main.beans.GoldPowerConfBean;
import com.lorlaro.sport.modules.main.presenter.GetGameConfPresenterImp;
import com.lorlaro.sport.modules.main.view.IGetGameConfView;
import com.lorlaro.sport.modules.main.vo.request.GetGameConfRequest;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.personal.presenter.IModifyInfoPresenter;
import com.lorlaro.sport.modules.personal.presenter.ModifyInfoPresenterImpl;
import com.lorlaro.sport.modules.personal.view.IModifyInfoView;
import com.lorlaro.sport.modules.personal.vo.request.ModifyInfo;
import com.lorlaro.sport.modules.personal.vo.response.ModifyInfoResponse;
import com.lorlaro.sport.modules.personal.widget.ModifyNameActivity;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.TDevice;
import com.huawei.android.pushagent.api.PushManager;
import com.lidroid.xutils.DbUtils;
import com.squareup.otto.Subscribe;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * 兼容兼容版本实现绑定学号
 */

public class CompatibleBindStudentIdActivity extends StuBaseActivity implements IBindStudentNoView, IGetGameConfView, IModifyInfoView {
    /**
     * The three bound views are filled in by the companion ViewBinder and set back to null on
     * unbind, so they can be used only between those calls.
     */
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.et_modify)
    EditText et_modify;
    @Bind(R.id.tv_ensure)
    TextView tv_ensure;
    private DbUtils imDB;
    CompatibleStudentNoPresenterImpl presenter;
    CompatibleStudentNoRequest request;
    private GetGameConfPresenterImp getGameConfPresenterImp;
    private IModifyInfoPresenter iModifyInfoPresenter;
    /**
     * Holds the text captured on the last confirm click; modifyCallback later writes it to the
     * saved "account" preference, so it must be set before the modify response arrives.
     */
    private String mSystemNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* 注册广播 */
        if (TDevice.isMIUI(this) || TDevice.isEMUI(this)) {
            IntentFilter intentFilter = new IntentFilter();
            // The receiver handles both actions the same way, so either push service can trigger
            // the login.
            intentFilter.addAction("AC_REGISTER");
            intentFilter.addAction("AC_HW_REGISTER");
            registerReceiver(miPushReceiver, intentFilter);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        imDB = DBUtil.initIM_DB(this);
        // The button starts grey and disabled; the watcher added in initEvent enables it once the
        // field holds text.
        tv_ensure.setBackgroundResource(R.drawable.bg_grey_angle_25);
        tv_ensure.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (TDevice.isMIUI(this) || TDevice.isEMUI(this)) {
            unregisterReceiver(miPushReceiver);
        }
    }

    @Override
    protected void initEvent() {
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSystemNo = et_modify.getText().toString();
                if (StringUtils.isEmpty(mSystemNo)) {
                    showToast("请输入系统帐号");
                } else {
                    // The request carries the numeric user id, the MODIFY_BIND_ACCOUNT type and
                    // the entered text. Integer.parseInt requires mLoginInfo.uid to be a decimal
                    // integer string. The reply comes back through modifyCallback.
                    iModifyInfoPresenter.modify(new ModifyInfo(Integer.parseInt(mLoginInfo.uid), ModifyInfoConstants.MODIFY_BIND_ACCOUNT, mSystemNo));
                }
            }
        });
        et_modify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "a" turns the button on with the active background; deleting back to an
                // empty field turns it grey and disabled again.
                if (s.length() > 0) {
                    tv_ensure.setBackgroundResource(R.drawable.selector_btn_test_miss_answer);
                    tv_ensure.setEnabled(true);
                } else {
                    tv_ensure.setBackgroundResource(R.drawable.bg_grey_angle_25);
                    tv_ensure.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_compatible_bind_student_id);
    }

    @Override
    public void initPresenter() {
        // Each presenter gets this activity as its view, so results land in bindStudentNoCallBack,
        // modifyCallback and the other view callbacks here.
        presenter = new CompatibleStudentNoPresenterImpl(this);
        request = new CompatibleStudentNoRequest();
        iModifyInfoPresenter = new ModifyInfoPresenterImpl(this);

    }

    @Override
    public void bindStudentNoCallBack(CompatibleStudentNoResponse response) {

    }

    private void realLogin() {
        showProgress("正在登录，请稍等...");
        // MIUI is tested first, so a device that reports both MIUI and EMUI takes the MiPush
        // route. On both push routes, the login service is started later by miPushReceiver rather
        // than here.
        if (TDevice.isMIUI(this)) {
            initMiPush();
        } else if (TDevice.isEMUI(this)) {
            initHwPush();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("cmd", 1);
            // Credentials come from the saved preferences, with "" when a key is absent; only the
            // password is MD5-hashed before being handed to the service.
            bundle.putString("username", (String) SharedPreferencesUtils.getParam(this, "account", ""));
            bundle.putString("pwd", MD5.getMD5Code((String) SharedPreferencesUtils.getParam(this, "password", "")));
            startRightService(bundle);
        }
    }

    /**
     * 启动服务
     */
    private void startRightService(Bundle bundle) {

        startService(UdpService.class, bundle);
    }


    private void initMiPush() {
        // Registration happens only in the app's main process; in any other process nothing is
        // registered, no regId broadcast arrives and the login service is not started.
        if (shouldInit()) {
            MiPushClient.registerPush(CompatibleBindStudentIdActivity.this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }

    private void initHwPush() {
        PushManager.requestToken(this);
    }

    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // The main process is the entry whose pid is this process's and whose name equals the
            // package name; if no entry matches, the method returns false.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private BroadcastReceiver miPushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "AC_REGISTER":
                case "AC_HW_REGISTER":
                    // Without a non-empty regId, no login service is started from this broadcast.
                    if (!StringUtils.isEmpty(intent.getStringExtra("regId"))) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("cmd", 1);
                        bundle.putString("username", (String) SharedPreferencesUtils.getParam(CompatibleBindStudentIdActivity.this, "account", ""));
                        bundle.putString("pwd", MD5.getMD5Code((String) SharedPreferencesUtils.getParam(CompatibleBindStudentIdActivity.this, "password", "")));
                        // This bundle matches the one built in realLogin's plain path, plus the
                        // regId extra.
                        bundle.putString("regId", intent.getStringExtra("regId"));
                        startRightService(bundle);
                    }
                    break;
            }
        }
    };

    @Subscribe
    public void subscribeLoginCallbackEvent(LoginSuccessCallbackEvent event) {
        // While BaseApplication.isLogOut is set, success events are ignored.
        if (!BaseApplication.isLogOut) {
            loginCallback(event.loginResponse, event.data);
        }
    }

    @Subscribe
    public void subscribeLoginCallbackEvent(LoginFailCallbackEvent event) {
        // The failure is shown only when this activity is the current one, so a failure posted
        // while another screen is in front does nothing here.
        if (AppManager.getAppManager().currentActivity() instanceof CompatibleBindStudentIdActivity) {
            hideProgress();
            showToast(event.msg);
        }
    }

    public void loginCallback(LoginResponse loginResponse, String data) {
        hideProgress();
        if (loginResponse.code == 0) {
            //插入loginInfo到本地数据库
            AppContext.getInstance().saveLoginInfo2Db(loginResponse.data);
            // An empty student_no sends the user to ModifyNameActivity with flag 2. Otherwise the
            // game config is fetched, but only while this activity is still current.
            if (StringUtils.isEmpty(loginResponse.data.student_no)) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);
                toActivity(ModifyNameActivity.class, bundle);
            } else {
                if (AppManager.getAppManager().currentActivity() instanceof CompatibleBindStudentIdActivity) {
                    initGameConf();
                }
            }
        } else {
            // Falls back to a fixed message when the server's msg is empty.
            showToast(StringUtils.isEmpty(loginResponse.msg) ? "帐号或者密码错误" : loginResponse.msg);
        }
    }

    private void initGameConf() {
        GetGameConfRequest request = new GetGameConfRequest();
        request.update_time = "0";
        getGameConfPresenterImp = new GetGameConfPresenterImp(this);
        getGameConfPresenterImp.getGameConf(request);
    }

    @Override
    public void getGameConfViewCallBack(GoldPowerConfBean response) {
        // The config contents are not read here; any successful fetch opens the main screen.
        toActivity(RevisionMainActivity.class);
    }

    @Override
    public void getGameConfViewError() {
        showToast("登陆失败");
    }

    @Override
    public void modifyCallback(ModifyInfoResponse response) {
        if (response.code == 0) {
            hideProgressSuccess("绑定成功");
            // The new account is written both to the in-memory mLoginInfo and, below, to the
            // stored entity.
            mLoginInfo.account = response.data.system_no;
            //刷新用户信息
            LoginEntity loginInfo = AppContext.getInstance().getLoginInfoFromDb();
            loginInfo.student_no = response.data.student_no;
            loginInfo.name = response.data.name;
            // room_id and sex are converted with String.valueOf because the entity stores them as
            // strings.
            loginInfo.room_id = String.valueOf(response.data.room_id);
            loginInfo.room_name = response.data.room_name;
            loginInfo.art_teacher_name = response.data.art_teacher_name;
            loginInfo.teacher_name = response.data.teacher_name;
            loginInfo.admin_id = response.data.admin_id;
            loginInfo.art_admin_id = response.data.art_admin_id;
            loginInfo.school_id = response.data.school_id;
            loginInfo.school_name = response.data.school_name;
            loginInfo.grade = response.data.grade;
            loginInfo.sex = String.valueOf(response.data.sex);
            loginInfo.account = response.data.system_no;
            AppContext.getInstance().updateLoginInfo(loginInfo);
            UDPMessage udpMessage = new UDPMessage();
            // An empty UDPMessage is stored through putUdpMessage and then posted on the bus as a
            // UDPEvent.
            UDPMessage.putUdpMessage(udpMessage);
            BusProvider.getBusInstance().post(new UDPEvent(udpMessage));
            //如果当前是否系统帐号登陆，更新保存的登陆帐号
            String loginAccount = (String) SharedPreferencesUtils.getParam(this, "account", "");
            // A saved account that passes isChinaPhoneLegal is kept. Any other non-empty saved
            // account is replaced by the newly bound mSystemNo, so the login that follows uses it.
            if (!StringUtils.isEmpty(loginAccount) && !StringUtils.isChinaPhoneLegal(loginAccount)) {
                SharedPreferencesUtils.setParam(this, "account", mSystemNo);
            }
            // The channel logs in again with the saved account.
            realLogin();
            sendEvent(new BindAccountEvent());
            //延迟finish
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 700);
        } else {
            // On failure, the server's message is shown and the screen stays open.
            hideProgressFailure(response.msg);
        }
    }
}
