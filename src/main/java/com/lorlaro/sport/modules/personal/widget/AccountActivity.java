/*
 * Account settings screen that shows the bound phone, opens the password and phone screens, and
 * logs the user out after confirmation. initData loads the LoginEntity from AppContext and fills
 * the phone label, and two Otto subscribers refresh that label when a bind-phone or account-change
 * event arrives. The logout handler stops playback and UDP, clears stored user state and flags,
 * and removes the push alias. afterLogout then resets the network headers and app context and
 * finishes every tracked activity before the login screen opens.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.common.Jpush.TagAliasOperatorHelper;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.udpAPI.UDPProxy;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.event.BindPhoneEvent;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.personal.event.ChangeAccountSuccessEvent;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.UserUtils;
import com.squareup.otto.Subscribe;

public class AccountActivity extends BaseActivity {
    @BindView(R.id.tv_mod_password)
    TextView tvModPassword;
    @BindView(R.id.rl_mod_password)
    RelativeLayout rlModPassword;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.rl_bind_phone)
    RelativeLayout rlBindPhone;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;
    /**
     * Cached login record. initPersonView reads bind_phone from it, so it must be loaded before
     * that call.
     */
    private LoginEntity mLoginInfo;

    @Override
    protected void initData() {
        super.initData();
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        initPersonView();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_account);
    }


    @Override
    protected void initEvent() {
        rlModPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(ModifyPasswordActivity.class);
            }
        });
        rlBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(BindPhoneActivity.class);
            }
        });
        rlReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The negative listener does nothing, so cancelling leaves all state untouched.
                DialogHelp.getConfirmDialog(AccountActivity.this, "确定注销？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // The ACTION_PAUSE broadcast goes out before PlayService is stopped, so
                        // listeners can pause playback first.
                        Intent intent = new Intent("ACTION_PAUSE");
                        sendBroadcast(intent);
                        Intent intent1 = new Intent(AccountActivity.this, PlayService.class);
                        stopService(intent1);


                        SharedPreferencesUtils.setParam(AccountActivity.this, "LOGOUT", true);
                        SharedPreferencesUtils.setParam(AccountActivity.this, "need_confirm_info", true);
                        UserUtils.clearCurrentUserInfo(AccountActivity.this);

                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = 3;
                        // The alias is the stored login record's uid as a string; for example, uid
                        // 1024 gives the alias "1024".
                        tagAliasBean.alias = String.valueOf(AppContext.getInstance().getLoginInfoFromDb().uid);
                        tagAliasBean.isAliasAction = true;
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);

                        //统计
                        CommonUtils.getCountByUmeng(AccountActivity.this, UMengType.CLICK_LOGOUT);

                        SharedPreferencesUtils.setParam(AccountActivity.this, "version_tip_show", false);

                        // These are static fields shared app-wide; clearing loginMap removes every
                        // entry held there.
                        BaseApplication.isLogOut = true;
                        BaseApplication.loginMap.clear();

                        //关闭udp服务和链接
                        AccountActivity.this.stopService(UdpService.class);
                        UDPProxy.logout();

                        // afterLogout finishes every activity tracked by AppManager, and only then
                        // is LoginActivity started, so finishAllActivity cannot close the new
                        // login screen.
                        afterLogout();
                        toActivity(LoginActivity.class);
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

            }
        });
    }

    /**
     * 注销用户相关处理
     */
    private void afterLogout() {
        // Later requests through the shared OkHttpNetCenter no longer carry the logged-out
        // session's headers.
        OkHttpNetCenter.getInstance().removeAllHeaders();
        AppContext.getInstance().logout();
        BaseApplication.dialogFragmentWithSingleConfirm = null;
        AppManager.getAppManager().finishAllActivity();
    }


    /**
     * Shows bind_phone only when StringUtils.isTelNumber accepts it and 未绑定 otherwise; mLoginInfo
     * must be non-null here.
     */
    public void initPersonView() {
        if (StringUtils.isTelNumber(mLoginInfo.bind_phone)) {
            tvBindPhone.setText(mLoginInfo.bind_phone);
        } else {
            tvBindPhone.setText("未绑定");
        }
    }

    /**
     * Called by the Otto bus for each BindPhoneEvent. Unlike initPersonView, it shows any
     * non-empty phone without the isTelNumber check, and 未绑定 for an empty one.
     */
    @Subscribe
    public void bindPhoneCallBack(BindPhoneEvent event) {
        if (StringUtils.isEmpty(event.phone))
            tvBindPhone.setText("未绑定");
        else
            tvBindPhone.setText(event.phone);
    }

    /**
     * Reloads the login record so the label reflects the changed account's bind_phone.
     */
    @Subscribe
    public void subChangeAccountEvent(ChangeAccountSuccessEvent event){
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        initPersonView();
    }
}
