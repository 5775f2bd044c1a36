/*
 * Lists the accounts saved in the local database and lets the user switch to one, add one, or
 * delete one in an edit mode. Tapping a saved account stops music playback and logs in through the
 * login presenter with the stored password hashed by MD5. On success it tears down the previous
 * session, persists the new credentials and login info, then fetches the student task
 * configuration. Only when that also succeeds is UdpService started with the new credentials and a
 * ChangeAccountSuccessEvent sent. The fields account and password hold the account being logged in
 * and are shared by the tap handler, the push receiver and both callbacks.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.Jpush.TagAliasOperatorHelper;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.udpAPI.UDPProxy;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.LoginConfirmDialog;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.entity.AccountDBEntity;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.DeviceConnectEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.login.presenter.DoLoginPresenterImpl;
import com.lorlaro.sport.modules.login.view.IDoLoginView;
import com.lorlaro.sport.modules.login.vo.request.LoginRequest;
import com.lorlaro.sport.modules.login.vo.response.LoginResponse;
import com.lorlaro.sport.modules.personal.adapter.AccountManageAdapter;
import com.lorlaro.sport.modules.personal.beans.AccountBean;
import com.lorlaro.sport.modules.personal.event.ChangeAccountSuccessEvent;
import com.lorlaro.sport.modules.personal.event.DelAccountEvent;
import com.lorlaro.sport.modules.personal.presenter.GetStudnetTaskPresenter;
import com.lorlaro.sport.modules.personal.view.GetStudentTaskView;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.TDevice;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AccountManageActivity extends StuBaseActivity implements IDoLoginView, GetStudentTaskView, OnClickOkListener, OnClickCancleListener {


    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;

    /**
     * 0 means normal list mode (button text 编辑) and 1 means edit mode (button text 完成); only the
     * tv_edit listener changes it.
     */
    private int cur_status;
    /**
     * Rows last handed to the adapter, rebuilt by setData and by entering edit mode; onCLickOk
     * walks this list to clear the delete-animation flag.
     */
    List<AccountBean> accountBeanList;

    /**
     * Credentials of the account being logged in: loaded from preferences in onCreate, replaced on
     * each account tap, and written back to preferences only after a successful login. The
     * password is kept plain here and hashed with MD5 each time it is sent.
     */
    private String account;
    private String password;
    private DoLoginPresenterImpl mLoginPresenter;
    /**
     * Push registration id taken from the receiver; it is put in the UdpService bundle only when
     * non-empty.
     */
    private String mRegId;
    DialogFragmentWithConfirm dialogFragmentWithConfirm;
    AccountManageAdapter accountManageAdapter;
    /**
     * Set when leaving edit mode so setData flags each rebuilt row to play the hide-delete
     * animation; cleared again when a ChangeAccountSuccessEvent arrives.
     */
    private boolean need_show_hide_del_animation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = (String) SharedPreferencesUtils.getParam(this, "account", "");
        password = (String) SharedPreferencesUtils.getParam(this, "password", "");

        // The push receiver is registered only on MIUI or EMUI devices, so on other systems a
        // login starts only from an account tap.
        if(TDevice.isMIUI(this) || TDevice.isEMUI(this)){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("AC_REGISTER");
            intentFilter.addAction("AC_HW_REGISTER");

            registerReceiver(miPushReceiver, intentFilter);
        }
    }

    @Override
    protected void initEvent() {
        // Needs accountManageAdapter, which initData creates. Type 1 is the trailing add row and
        // type 0 a saved account; type 2 rows, used in edit mode, do nothing on tap.
        accountManageAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AccountBean accountBean = accountManageAdapter.getItem(position);
                if(accountBean.type == 1){
                    //添加
                    toActivity(AccountLoginActivity.class);
                }else if(accountBean.type == 0){
                    //切换用户
                    Intent intent = new Intent("ACTION_PAUSE");
                    sendBroadcast(intent);
                    //停止音乐
                    Intent re_Service = new Intent(AccountManageActivity.this, PlayService.class);
                    stopService(re_Service);

                    // The tapped row's credentials replace the current ones before the request and
                    // stay there even if login fails, so a later push registration broadcast
                    // retries with them.
                    account = accountBean.account;
                    password = accountBean.password;
                    showProgress("正在登录");
                    realLogin();
                }
            }
        });

        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加
                toActivity(AccountLoginActivity.class);
            }
        });
        tv_edit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Entering edit mode hides the rl_bg add bar and rebuilds the list from the
                // database as type 2 rows flagged to show the delete animation, with no add row;
                // leaving it rebuilds the normal list through setData with the hide-animation flag
                // set.
                if(cur_status == 0){
                    rl_bg.setVisibility(View.GONE);
                    tv_edit.setText("完成");
                    cur_status = 1;
                    accountBeanList = new ArrayList<>();
                    List<AccountDBEntity> accountList = AppContext.getInstance().getAllAccountFromDb();
                    if(accountList != null){
                        for(int i = 0, size = accountList.size(); i < size; i++){
                            // Same newest-first reversal as in setData.
                            AccountDBEntity accountDBEntity = accountList.get(size - i - 1);
                            AccountBean accountBean = new AccountBean();
                            accountBean.uid = accountDBEntity.uid;
                            accountBean.account = accountDBEntity.account;
                            accountBean.password = accountDBEntity.password;
                            accountBean.name = accountDBEntity.name;
                            accountBean.head_image = accountDBEntity.head_image;
                            accountBean.type = 2;
                            accountBean.need_show_del_animation = true;
                            accountBeanList.add(accountBean);
                        }
                    }
                    accountManageAdapter.clear();
                    accountManageAdapter.addAll(accountBeanList);
                }else {
                    cur_status = 0;
                    tv_edit.setText("编辑");
                    need_show_hide_del_animation = true;
                    setData();
                }

            }
        });
    }

    DelAccountEvent event;
    @Subscribe
    public void subDelEvnet(DelAccountEvent event){
        this.event = event;
        if(dialogFragmentWithConfirm == null)
            dialogFragmentWithConfirm = DialogHelp.newInstance("是否确定删除该帐号？", "确定", "取消",
                    AccountManageActivity.this, AccountManageActivity.this, "del");
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, fragmentManager, "del");

    }

    /*选中帐号登录检测*/
    private void realLogin() {

        // The response arrives in loginCallback on a server reply or in loginErrorCallback on a
        // request failure.
        mLoginPresenter.login(new LoginRequest(account, MD5.getMD5Code(password)));

    }
    @Override
    public void initPresenter() {
        mLoginPresenter = new DoLoginPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        accountManageAdapter = new AccountManageAdapter(this);
    }

    /**
     * Rebuilds the normal list: saved accounts in reverse database order, so a stored list A, B, C
     * shows as C, B, A, followed by a single type 1 add row. Saved rows get no explicit type and
     * keep AccountBean's default.
     */
    private void setData(){
        accountBeanList = new ArrayList<>();
        List<AccountDBEntity> accountList = AppContext.getInstance().getAllAccountFromDb();
        if(accountList != null){
            for(int i = 0, size = accountList.size(); i < size; i++){
                AccountDBEntity accountDBEntity = accountList.get(size - i - 1);
                AccountBean accountBean = new AccountBean();
                accountBean.uid = accountDBEntity.uid;
                accountBean.account = accountDBEntity.account;
                accountBean.password = accountDBEntity.password;
                accountBean.name = accountDBEntity.name;
                accountBean.head_image = accountDBEntity.head_image;
                if(need_show_hide_del_animation){
                    accountBean.need_show_hide_del_animation = true;
                }
                accountBeanList.add(accountBean);
            }
        }
        //添加按钮跟随
        AccountBean accountBean = new AccountBean();
        accountBean.type = 1;
        accountBeanList.add(accountBean);

        // The rl_bg add bar is shown only when the rows would overflow the screen: 65 dp per row
        // plus 50 dp plus the status bar, against the screen height. At 3 px per dp with 9
        // accounts plus the add row and a 72 px status bar, 1950 + 150 + 72 = 2172 px exceeds a
        // 1920 px screen, so the bar is shown.
        if(DisplayUtil.dp2px(this,65)*accountBeanList.size()+ DisplayUtil.dp2px(this, 50)+ DisplayUtil.getStatusHeight(this) > DisplayUtil.getHeightInPx(this)){
            rl_bg.setVisibility(View.VISIBLE);
        }else {
            rl_bg.setVisibility(View.GONE);
        }
        // The adapter contents are replaced as a whole, not merged.
        accountManageAdapter.clear();
        accountManageAdapter.addAll(accountBeanList);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_account_manage);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(accountManageAdapter);

        // Runs after the adapter is attached to the RecyclerView, so the first rows appear as soon
        // as the view is built.
        setData();
    }

    @Subscribe
    public void subAccountChangeEvent(ChangeAccountSuccessEvent event){
        // The hide-animation flag is reset so rows built afterward do not replay it; the list is
        // rebuilt only when dont_change is false.
        need_show_hide_del_animation = false;
        if(!event.dont_change){
            setData();
        }
    }

    @Override
    public void loginCallback(LoginResponse response, String s) {
        // Code 0 is success. The previous session is torn down first: login map cleared,
        // UdpService stopped, UDP logged out, HTTP headers removed and the app context logged out,
        // all before the new account is written anywhere.
        if(response.code == 0){
            BaseApplication.loginMap.clear();

            stopService(UdpService.class);
            UDPProxy.logout();
            OkHttpNetCenter.getInstance().removeAllHeaders();
            AppContext.getInstance().logout();
            BaseApplication.dialogFragmentWithSingleConfirm = null;

            SharedPreferencesUtils.setParam(AccountManageActivity.this, "account", account);
            SharedPreferencesUtils.setParam(AccountManageActivity.this, "password", password);
            BaseApplication.isLogOut = false;

            // version_tip_show is reset to false when there is no stored login info, when the
            // stored popup content or url is null, or when the response carries a non-empty popup
            // content or url that differs from the stored one; otherwise it keeps its value. The
            // stored info is read here, before saveLoginInfo2Db below overwrites it.
            LoginEntity loginEntity = AppContext.getInstance().getLoginInfoFromDb();
            if(loginEntity == null){
                SharedPreferencesUtils.setParam(AccountManageActivity.this, "version_tip_show",false);
            }else if(loginEntity.popup_content != null && loginEntity.popup_url!=null){
                if(response!=null && response.data!=null){
                    if(!StringUtils.isEmpty(response.data.popup_content)){
                        if(!loginEntity.popup_content.equals(response.data.popup_content)){
                            SharedPreferencesUtils.setParam(AccountManageActivity.this, "version_tip_show",false);
                        }
                    }
                    if(!StringUtils.isEmpty(response.data.popup_url)){
                        if(!loginEntity.popup_url.equals(response.data.popup_url)){
                            SharedPreferencesUtils.setParam(AccountManageActivity.this, "version_tip_show",false);
                        }
                    }
                }
            }else {
                SharedPreferencesUtils.setParam(AccountManageActivity.this, "version_tip_show",false);
            }

            // system_id is saved and loginSuccess called only when the first map value is 1, after
            // which that same entry is set to 2. values() and entrySet() iterate the map in the
            // same order, so the checked value and the updated entry match.
            Integer[] selectChildArray = BaseApplication.loginMap.values().toArray(new Integer[0]);
            if(selectChildArray.length > 0){
                if(selectChildArray[0] == 1){
                    SharedPreferencesUtils.setParam(AccountManageActivity.this, "system_id", response.data.account);
                    AppContext.getInstance().loginSuccess(response.data);//登录成功保存相关信息到用户缓存
                    BaseApplication.loginMap.entrySet().iterator().next().setValue(2);
                }
            }


            // The credentials are also kept under username and password in the application
            // preferences, besides the account and password keys written above.
            BaseApplication.getPreferences().edit().putString("username",account)
                    .putString("password",password).commit();
            // The push alias is set to the new user's uid.
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            tagAliasBean.alias = String.valueOf(response.data.uid);
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
            AppContext.getInstance().saveLoginInfo2Db(response.data);
            // The task configuration, and with it the UdpService start, is requested only while
            // this activity is the current one.
            if(AppManager.getAppManager().currentActivity() instanceof AccountManageActivity){
                initGameConf();
            }
            //通知设备重新连接
            BusProvider.getBusInstance().post(new DeviceConnectEvent(true));

        }else {

            // On failure, a first map value of 1 clears the map; the progress is hidden and the
            // server message is shown, or 帐号或者密码错误 (wrong account or password) when the message is
            // empty.
            Integer[] selectChildArray = BaseApplication.loginMap.values().toArray(new Integer[0]);
            if(selectChildArray.length > 0){
                if(selectChildArray[0] == 1){
                    BaseApplication.loginMap.clear();
                }else{
                    selectChildArray[0].intValue();
                }
            }

            hideProgress();
            showLoginDialog(StringUtils.isEmpty(response.msg)?"帐号或者密码错误": response.msg);
        }
    }

    @Override
    public void loginErrorCallback(int status) {
        // Request failures update the UI only when this activity is the current one.
        if(AppManager.getAppManager().currentActivity() instanceof AccountManageActivity){
            hideProgress();
            showToast("请求失败");
        }
    }

    //获取学生任务配置
    private void initGameConf() {
        // The result arrives in getStudentTaskCallBack or getStudentTaskError.
        GetStudnetTaskPresenter getStudnetTaskPresenter = new GetStudnetTaskPresenter(this);
        getStudnetTaskPresenter.getStudentTask();

    }

    @Override
    public void getStudentTaskCallBack(GetStudentTaskResponse response) {
        // On success the task configuration is stored, then UdpService is started with cmd 1, the
        // account, the MD5 password and the push id when known. The progress ends with 登录成功, a
        // ChangeAccountSuccessEvent is sent and the list is redrawn.
        if(response.code == 0){
            //保存并且刷新数据
            AppContext.setStudentTask(response , this);
            Bundle startService_bundle = new Bundle();
            //发送账号信息(账号/密码)
            startService_bundle.putInt("cmd", 1);

            startService_bundle.putString("username", account);
            startService_bundle.putString("pwd", MD5.getMD5Code(password));
            if(!StringUtils.isEmpty(mRegId)){
                startService_bundle.putString("regId", mRegId);
            }

            startRightService(startService_bundle);
            hideProgressSuccess("登录成功");

            sendEvent(new ChangeAccountSuccessEvent(true));
            accountManageAdapter.notifyDataSetChanged();
        }else {
            hideProgress();
            showToast(response.msg);
        }
    }

    @Override
    public void getStudentTaskError() {
        if(AppManager.getAppManager().currentActivity() instanceof AccountManageActivity){
            hideProgress();
            showToast("请求失败");
        }
    }

    //开启连接服务
    private void startRightService(Bundle bundle) {
        startService(UdpService.class, bundle);
    }

    public void showLoginDialog(String message) {
        LoginConfirmDialog.Builder builder = new LoginConfirmDialog.Builder(this);
        builder.setMessage(message);

        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // A dialog shown for a finishing activity can fail with a bad window token, so it is
        // skipped then.
        if(!isFinishing()){
            builder.create().show();
        }
    }

    @Override
    public void onClickCancle(String tag) {
        if(dialogFragmentWithConfirm != null)
            dialogFragmentWithConfirm.dismiss();
    }

    @Override
    public void onCLickOk(String tag) {
        // The show-delete flag is cleared on every row so later binds do not replay the animation.
        // Then the stored event's bean is removed from the adapter and its database record deleted
        // by uid; if no delete event has arrived yet, only the flags change.
        for(AccountBean accountBean : accountBeanList){
            accountBean.need_show_del_animation = false;
        }

        if(event != null){
            accountManageAdapter.remove(event.data);
            AppContext.getInstance().delAccount(event.data.uid);
        }
    }


    /**
     * When a push registration broadcast arrives, takes its regId if it is non-empty and starts
     * another login with the current credentials. The id is later sent to UdpService once the task
     * request succeeds.
     */
    private BroadcastReceiver miPushReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "AC_REGISTER":
                case "AC_HW_REGISTER": {
                    if (!StringUtils.isEmpty(intent.getStringExtra("regId"))) {
                        mRegId = intent.getStringExtra("regId");
                    }
                    mLoginPresenter.login(new LoginRequest(account, MD5.getMD5Code(password)));
                    break;
                }

            }
        }
    };
}
