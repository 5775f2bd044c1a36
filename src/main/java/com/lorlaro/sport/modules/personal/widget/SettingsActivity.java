/*
 * Shows the settings screen for the signed-in user: it reflects the stored login record and local
 * preferences into an account label, avatar and three toggles, and routes row taps to other
 * screens, an update check, logout or account cancellation. Server work goes through
 * SettingsPresenterImpl and SetRtcMsgTipImpl, which report back via logoutCallback,
 * unsubscribeCallback and setRtcMsgTipCallBack. The state field carries the chosen notification
 * value from the toggle handler to its callback. Both logout and cancellation end in afterLogout,
 * which clears network headers, the app context and all tracked activities before the login screen
 * is opened.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.Jpush.TagAliasOperatorHelper;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.udpAPI.UDPProxy;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.common.service.VersionUpdateService;
import com.lorlaro.sport.common.views.widget.togglebutton.ToggleButton;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.health.iview.SetRtcMsgTipView;
import com.lorlaro.sport.modules.health.presenter.SetRtcMsgTipImpl;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.request.SetAcceptRtcMsgStateRequest;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.sport.modules.personal.event.ChangeAccountSuccessEvent;
import com.lorlaro.sport.modules.personal.presenter.ISettingsPresenter;
import com.lorlaro.sport.modules.personal.presenter.SettingsPresenterImpl;
import com.lorlaro.sport.modules.personal.view.ISettingsView;
import com.lorlaro.sport.modules.personal.vo.request.UnsubscribeRequest;
import com.lorlaro.sport.modules.personal.vo.response.LogoutResponse;
import com.lorlaro.sport.modules.personal.vo.response.UnsubscribeResponse;
import com.lorlaro.sport.utils.ClickUtil;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.UIHelper;
import com.lorlaro.sport.utils.UserUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

/**
 * Serves as the shared click listener for most rows and as the view for the settings presenter and
 * the notification-state presenter.
 */
public class SettingsActivity extends StuBaseActivity implements View.OnClickListener,ISettingsView, SetRtcMsgTipView{

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.rl_manage_account)
    RelativeLayout rl_manage_account;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.rl_about)
    RelativeLayout rl_about;
    @BindView(R.id.rl_feedback)
    RelativeLayout rl_feedback;
    @BindView(R.id.tb_vibration)
    ToggleButton tb_vibration;
    @BindView(R.id.tb_ring)
    ToggleButton tb_ring;
    @BindView(R.id.toggle)
    ToggleButton toggle;
    @BindView(R.id.rl_clear)
    RelativeLayout rl_clear;
    @BindView(R.id.tv_logout_account)
    TextView tv_logout_account;
    @BindView(R.id.rl_check_update)
    RelativeLayout rl_check_update;
    @BindView(R.id.rl_privacy_policy)
    RelativeLayout rl_privacy_policy;
    @BindView(R.id.rl_protect)
    RelativeLayout rlProtect;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_other)
    RelativeLayout rlOther;

    private ISettingsPresenter iSettingsPresenter;
    private LoginEntity mLoginInfo;
    private UnsubscribeRequest mRequest;
    private SetRtcMsgTipImpl rtcMsgTip;
    /**
     * Holds 1 when the notification toggle was last switched on and 2 when switched off, so
     * setRtcMsgTipCallBack stores the same value that was sent to the server.
     */
    int state = 1 ;
    /**
     * Built in initPresenter and used only by the check-update row; checkUpdate is called with
     * true there.
     */
    VersionUpdateService versionUpdateService;
    @Override
    protected void initEvent() {
        rl_about.setOnClickListener(this);
        rl_feedback.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        rl_check.setOnClickListener(this);
        // Vibration and ring choices are saved locally only, committed synchronously under the
        // keys "vibration" and "ring". initView and initPersonalView read them back with a default
        // of true, so a fresh install shows both on.
        tb_vibration.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                BaseApplication.getPreferences().edit().putBoolean("vibration", on).commit();
            }
        });

        tb_ring.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                BaseApplication.getPreferences().edit().putBoolean("ring", on).commit();
            }
        });

        // These two rows and the privacy row in onClick open the same detail screen with an empty
        // url. Only the int "type" differs between them: 6 here, 7 for rlOther and 4 for privacy.
        rlProtect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url","");
                bundle.putInt("type",6);
                toActivity(HomeAdDetailActivity.class, bundle);
            }
        });
        rlOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url","");
                bundle.putInt("type",7);
                toActivity(HomeAdDetailActivity.class, bundle);
            }
        });
        rlAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(AccountActivity.class);
            }
        });
        // Unlike the local toggles, this one sends the new state to the server. A progress
        // indicator is shown here and hidden again in setRtcMsgTipCallBack, whatever the response.
        toggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                showProgress();
                if (on) {
                    state = 1;
                }else {
                    state = 2;
                }
                SetAcceptRtcMsgStateRequest request = new SetAcceptRtcMsgStateRequest(state);
                rtcMsgTip.setStudentAcceptMsgState(request);
            }
        });

        rl_clear.setOnClickListener(this);
        tv_logout_account.setOnClickListener(this);
        rl_check_update.setOnClickListener(this);
        rl_manage_account.setOnClickListener(this);
        rl_privacy_policy.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the login record once. Later edits to the account reach this field only through
        // subChangeAccountEvent.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_settings);
    }

    @Override
    public void initPresenter() {
        // One empty request object is created here and reused for every cancellation attempt.
        mRequest = new UnsubscribeRequest();
        iSettingsPresenter = new SettingsPresenterImpl(this);
        rtcMsgTip = new SetRtcMsgTipImpl(this);
        versionUpdateService = new VersionUpdateService(activity);
    }

    @Override
    protected void initView() {
        super.initView();
        // Reloads the record if initData left it null. The reads below assume the database returns
        // a record.
        if (mLoginInfo == null) {
            mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        }
        al_main.setBackgroundColor(ContextCompat.getColor(this,R.color.colorBackground));
        if (BaseApplication.getPreferences().getBoolean("vibration", true)) {
            tb_vibration.setToggleOn();
        }else {
            tb_vibration.setToggleOff();
        }

        // Only a notify value that parses to 1 shows the toggle on; any other value shows it off.
        // is_on is assigned directly alongside the setToggle call.
        if (StringUtils.parseInt(mLoginInfo.getOnline_notify()) == 1) {
            toggle.is_on = true;
            toggle.setToggleOn();
        }else {
            toggle.is_on = false;
            toggle.setToggleOff();
        }

        initPersonalView();

    }


    private void initPersonalView() {
        // The label falls back from name to account to a fixed placeholder text. For example, an
        // empty name with account "0" shows the placeholder, while an empty name with account
        // "13800000000" shows that account.
        if (StringUtils.isEmpty(mLoginInfo.name)) {
            if(StringUtils.isEmpty(mLoginInfo.account) || "0".equals(mLoginInfo.account) ){
                tv_account.setText("未绑定");
            }else {
                tv_account.setText(mLoginInfo.account);
            }
        }else {
            tv_account.setText(mLoginInfo.name);
        }

        UIHelper.updatePhoto(this, iv_head);
        if (BaseApplication.getPreferences().getBoolean("ring", true)) {
            tb_ring.setToggleOn();
        }else {
            tb_ring.setToggleOff();
        }
        // The cancel-account entry is hidden unless student_no is non-empty and not "0".
        if(StringUtils.isEmpty(mLoginInfo.student_no) || mLoginInfo.student_no.equals("0") ){
            tv_logout_account.setVisibility(View.GONE);
        }else{
            tv_logout_account.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // isNotFastClick drops rapid repeat taps, so a double tap cannot open two screens or two
        // dialogs.
        if (ClickUtil.isNotFastClick()) {
            switch (view.getId()) {
                case R.id.rl_about:
                    toActivity(AboutActivity.class);
                    break;
                case R.id.rl_check:
                    toActivity(CheckActivity.class);
                    break;
                case R.id.rl_check_update:
                    versionUpdateService.checkUpdate(true);
                    break;
                case R.id.rl_clear:
                    toActivity(ClearMemoryActivity.class);
                    break;
                case R.id.rl_feedback:
                    toActivity(FeedbackActivity.class);
                    break;
                case R.id.rl_privacy_policy:
                    Bundle bundle = new Bundle();
                    bundle.putString("url","");
                    bundle.putInt("type",4);
                    toActivity(HomeAdDetailActivity.class, bundle);
                    break;
                case R.id.rl_manage_account:
                    toActivity(AccountManageActivity.class);
                    break;
                case R.id.tv_logout:
                    // Logout happens only after the user confirms. The steps run in this order:
                    // pause and stop music playback, set the local logout flags, clear stored user
                    // info, remove the push alias, record analytics, reset the global login state,
                    // stop the UDP service, then run afterLogout before opening the login screen.
                    DialogHelp.getConfirmDialog(this, "确定退出？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 退出停止播放音乐
                                    Intent actionIntent = new Intent("ACTION_PAUSE");
                                    sendBroadcast(actionIntent);
                                    Intent intent = new Intent(SettingsActivity.this, PlayService.class);
                                    stopService(intent);

                                    SharedPreferencesUtils.setParam(SettingsActivity.this,"LOGOUT",true);
                                    SharedPreferencesUtils.setParam(SettingsActivity.this,"need_confirm_info",true);
                                    UserUtils.clearCurrentUserInfo(SettingsActivity.this);
                                    TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
                                    bean.action = 3;
                                    // The alias is the uid as a string, read from the database
                                    // after clearCurrentUserInfo has already run.
                                    bean.alias = String.valueOf(AppContext.getInstance().getLoginInfoFromDb().uid);
                                    bean.isAliasAction = true;
                                    TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, bean);
                                    CommonUtils.getCountByUmeng(SettingsActivity.this, UMengType.CLICK_LOGOUT);
                                    SharedPreferencesUtils.setParam(SettingsActivity.this,"version_tip_show",false);
                                    BaseApplication.isLogOut = true;
                                    BaseApplication.loginMap.clear();
                                    stopService(UdpService.class);
                                    UDPProxy.logout();
                                    afterLogout();

                                    toActivity(LoginActivity.class);
                                    finish();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                    break;
                case R.id.tv_logout_account:
                    // Account cancellation is a server call. Progress stays up and setSelfChangePw
                    // stays true until unsubscribeCallback resolves the request.
                    DialogHelp.getConfirmDialog(this, "确定注销帐户？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showProgress(getResources().getString(R.string.waiting_moment));
                            setSelfChangePw(true);
                            iSettingsPresenter.unsubscribe(mRequest);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                    break;
            }
        }
    }
    /**
     * Shared teardown for both exit paths: removes every HTTP header from the network client, logs
     * out the app context, drops the shared single-confirm dialog and finishes every activity
     * AppManager tracks. Callers start LoginActivity after this call.
     */
    private void afterLogout() {
        OkHttpNetCenter.getInstance().removeAllHeaders();
        AppContext.getInstance().logout();
        BaseApplication.dialogFragmentWithSingleConfirm = null;
        AppManager.getAppManager().finishAllActivity();
    }
    /**
     * Response code 0 means success. On success the progress is hidden, the session is torn down
     * and the login screen opens. On any other code only a failure toast is shown and the user
     * stays signed in.
     */
    @Override
    public void logoutCallback(LogoutResponse response) {
        if (response.code == 0) {
            hideProgress();
            afterLogout();
            CommonUtils.getCountByUmeng(this, UMengType.PersonalLoginOut);
            toActivity(LoginActivity.class);

        }else {
            hideProgress();
            showToast("退出失败");
        }
    }

    /**
     * On success this repeats the global reset, UDP shutdown and afterLogout steps of the
     * confirmed-logout path, but without the preference flags or push-alias removal. On failure it
     * clears the setSelfChangePw flag, hides progress and shows the server's message.
     */
    @Override
    public void unsubscribeCallback(UnsubscribeResponse response) {
        if (response.code == 0) {
            BaseApplication.isLogOut = true;
            BaseApplication.loginMap.clear();//清楚当前用户数据
            stopService(UdpService.class);
            UDPProxy.logout();
            afterLogout();
            toActivity(LoginActivity.class);
            finish();
        }else {
            setSelfChangePw(false);
            hideProgress();
            showErrorToast(response.msg);
        }
    }

    /**
     * An Otto subscriber for the account-change event. It rereads the record from the database and
     * redraws the label, avatar, ring toggle and cancel entry, but not the notification toggle.
     */
    @Subscribe
    public void subChangeAccountEvent(ChangeAccountSuccessEvent event) {
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        initPersonalView();
    }

    /**
     * Only a non-null response with code 0 updates the in-memory record. After a failure the
     * toggle keeps showing the user's choice while mLoginInfo keeps the old value.
     */
    @Override
    public void setRtcMsgTipCallBack(BaseResponse response) {
        hideProgress();
        if (response != null && response.code == 0){
            mLoginInfo.setOnline_notify(String.valueOf(state));
        }
    }
}
