/*
 * Runs the launch screen: it fades a view in, then either logs in automatically with the saved
 * account or hands off to the guide, login, splash or main screen. After the one-second fade in
 * onResume, login() records whether this is the first start of the install or version. It then
 * either sends the stored account with an MD5 password through DoLoginPresenterImpl or goes
 * straight to the login path. A successful login runs through loginCallback and doLoginCallback,
 * which store the user, set the JPush alias and request the student task; only a successful task
 * reply starts UdpService and opens the main path. Each failure callback falls back to
 * toLoginActivity, and both exit paths read the shared first flag and the splash ad bean loaded in
 * initData.
 */
package com.lorlaro.sport;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.common.Jpush.TagAliasOperatorHelper;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.event.LoginFailCallbackEvent;
import com.lorlaro.sport.event.LoginSuccessCallbackEvent;
import com.lorlaro.sport.modules.guide.widget.GuideActivity;
import com.lorlaro.sport.modules.login.presenter.DoLoginPresenterImpl;
import com.lorlaro.sport.modules.login.view.CompatibleStudentAccountView;
import com.lorlaro.sport.modules.login.view.IDoLoginView;
import com.lorlaro.sport.modules.login.vo.request.LoginRequest;
import com.lorlaro.sport.modules.login.vo.response.CompatibleStudentAccountResponse;
import com.lorlaro.sport.modules.login.vo.response.LoginResponse;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.main.beans.SplashAdBean;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.personal.presenter.GetStudnetTaskPresenter;
import com.lorlaro.sport.modules.personal.view.GetStudentTaskView;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.UserUtils;
import com.lorlaro.sport.utils.ValueUtils;
import com.squareup.otto.Subscribe;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the view for the login, student account and student task callbacks, and these callbacks
 * decide where the launch screen goes next.
 */
public class AppStart extends BaseActivity implements IDoLoginView, CompatibleStudentAccountView, GetStudentTaskView {

    /**
     * Created in initPresenter; realLogin sends the request through it and the result comes back
     * through the IDoLoginView callbacks.
     */
    private DoLoginPresenterImpl mLoginPresenter;


    /**
     * Faded from half to full alpha in onResume; the end of that fade is what triggers login.
     */
    @BindView(R.id.app_start_view)
    View app_start_view;


    /**
     * Saved credentials read in initData; the password only leaves this class hashed with MD5,
     * both in LoginRequest and in the UdpService bundle.
     */
    String account;
    String password;


    /**
     * Set by firstStart before login() can navigate; when true, toLoginActivity, toMainActivity
     * and compatibleStudentAccount open GuideActivity instead of the splash, login or main screen.
     */
    private boolean first = true;
    /**
     * Set once the fade has ended and login began, so later onResume calls neither restart the
     * fade nor log in a second time.
     */
    private boolean mLoginStarted;
    /**
     * Held only so onPause can cancel a running fade; set back to null afterwards.
     */
    private ObjectAnimator mAnimator;
    /**
     * Copied from BaseApplication.regId just before UdpService starts, and left out of the service
     * bundle when empty.
     */
    private String mRegId;
    /**
     * Splash ad settings; a null bean or an empty image1 skips the splash screen on both exit
     * paths.
     */
    private SplashAdBean mAdBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 不是任务根且由桌面图标启动（action 为 android.intent.action.MAIN，
        // category 包含 android.intent.category.LAUNCHER）时直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    // A launcher start on a task that already has a root closes at once, and the
                    // return also skips the push setup and the LoginActivity check.
                    finish();
                    return;
                }
            }
        }
        initMiPush();

        // When a LoginActivity is still alive and not finishing, the launch screen closes so that
        // login screen stays in front.
        Activity loginActivity = AppManager.getActivity(LoginActivity.class);
        if (loginActivity != null && !loginActivity.isFinishing()) {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Both default to an empty string, so a fresh install reaches redirectTo with an empty
        // account and takes the login path.
        account = (String) SharedPreferencesUtils.getParam(this, "account", "");
        password = (String) SharedPreferencesUtils.getParam(this, "password", "");
        mAdBean = ValueUtils.get("SplashAdBean", SplashAdBean.class);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.app_start);
    }

    @Override
    public void initPresenter() {
        mLoginPresenter = new DoLoginPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Once the fade has led to login, returning to this screen does nothing; before that, each
        // onResume starts a fresh fade from 0.5 alpha.
        if (mLoginStarted) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(app_start_view, "alpha", 0.5f, 1f);
        mAnimator = animator;
        animator.setDuration(1000).start();
        // The listener is added right after start(), and login runs only when the 1s fade from 0.5
        // to 1 alpha ends. A fade cancelled by onPause does not run login, and login runs once.
        animator.addListener(new Animator.AnimatorListener() {
            // Needed because Animator.cancel() calls onAnimationCancel and then onAnimationEnd;
            // without this flag a fade cut short by onPause would still log in.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && !mLoginStarted) {
                    mLoginStarted = true;
                    login();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * 登录
     */
    private void login() {
        // firstStart must run first, because it sets the first flag that the navigation methods
        // read to choose the guide.
        firstStart();
        redirectTo();
    }

    private void redirectTo() {
        // LOGOUT defaults to false; when it is true the saved account is ignored and the user goes
        // to the login path.
        boolean logout = (boolean) SharedPreferencesUtils.getParam(this, "LOGOUT",false);
        //含有账号直接登录，进入主页
        if(!StringUtils.isEmpty(account) && !logout){
            realLogin();
        }else{
            toLoginActivity();
        }
    }

    private void realLogin() {
        // mLoginInfo is inherited state; while it is null no request is sent even when an account
        // is saved.
        if(mLoginInfo!=null){
            mLoginPresenter.login(new LoginRequest(account, MD5.getMD5Code(password)));
        }else{
            toLoginActivity();
        }
    }

    private void startRightService(Bundle b) {
        // Receives the bundle built in getStudentTaskCallBack: cmd 1, username, hashed password
        // and an optional regId.
        startService(UdpService.class, b);
    }

    /**
     * 判断当前进程是否为主进程
     * @return 当前进程为主进程时返回 true
     */
    private boolean shouldInit() {
        //默认UI进程的名称和包名是一样的.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        // A process counts as main only when its pid is ours and its name equals the package name;
        // a process with a suffixed name returns false.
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
        if (shouldInit()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }

    private void initHwPush() {
    }

    private void firstStart() {
        // FIRST and VERSION live in the AppSP preferences; each commit is synchronous, so the next
        // launch already sees the new values.
        SharedPreferences mPreferences = BaseApplication.getPreferences("AppSP");
        Timber.d("" + mPreferences.getBoolean("FIRST", true));
        Timber.d("" + BaseApplication.getVersion().equals(mPreferences.getString("VERSION", "1.0")));

        // The fresh-install check comes first and also stores the version. Example: stored VERSION
        // 2.0 with current 2.1 takes the update branch, sets first and stores 2.1; the next launch
        // finds them equal and clears first.
        if (mPreferences.getBoolean("FIRST", true)) { // 第一次启动
            first = true;
            mPreferences.edit().putBoolean("FIRST", false).commit();
            // 储存版本号
            mPreferences.edit().putString("VERSION", BaseApplication.getVersion()).commit();
            Timber.i("安装：第一次启动");
            SharedPreferencesUtils.setParam(AppStart.this, "version_tip_show", false);
        } else if (!BaseApplication.getVersion().equals(mPreferences.getString("VERSION", "1.0"))) { // 更新版本
            first = true;
            mPreferences.edit().putString("VERSION", BaseApplication.getVersion()).commit();
            Timber.i("更新版本：第一次启动");
            SharedPreferencesUtils.setParam(AppStart.this, "version_tip_show", false);
        } else {
            first = false;
            Timber.i("不是第一次启动");
        }
    }

    @Override
    public void loginCallback(LoginResponse loginResponse,String respData) {
        // User info is saved before the code is checked, so it is stored even for a response whose
        // code is not 0.
        UserUtils.saveUserInfo(AppStart.this, loginResponse,respData);
        doLoginCallback(loginResponse);
    }

    @Override
    public void loginErrorCallback(int code) {
        toLoginActivity();
    }

    /**
     * Login results can also arrive as Otto events; the success event reuses loginCallback, and
     * the fail event shows its message and then takes the login path.
     */
    @Subscribe
    public void subscribeLoginCallbackEvent(LoginSuccessCallbackEvent event) {
        loginCallback(event.loginResponse,event.data);
    }

    @Subscribe
    public void subscribeLoginCallbackEvent(LoginFailCallbackEvent event) {
        showToast(event.msg);
        toLoginActivity();
    }

    /**
     * 登陆结果处理
     *
     * @param loginResponse
     */
    private void doLoginCallback(LoginResponse loginResponse) {
        // Code 0 is success; any other code goes to the login path.
        if (loginResponse.code == 0) {
            BaseApplication.isLogOut = false;

            // Read before saveLoginInfo2Db overwrites it below, so the popup compare sees the
            // previous login's values.
            LoginEntity entity = AppContext.getInstance().getLoginInfoFromDb();

            // version_tip_show is cleared when there is no stored record, when either stored popup
            // field is null, or when a non-empty popup_content or popup_url in the response
            // differs from the stored one; an empty new value keeps the flag.
            if(entity==null){
                SharedPreferencesUtils.setParam(AppStart.this, "version_tip_show", false);
            }else{
                if(entity.popup_content !=null && entity.popup_url!=null){
                    if (loginResponse!=null && loginResponse.data !=null){
                        if(!StringUtils.isEmpty(loginResponse.data.popup_content)){
                            if(!entity.popup_content.equals(loginResponse.data.popup_content)){
                                SharedPreferencesUtils.setParam(AppStart.this, "version_tip_show", false);
                            }
                        }
                        if(!StringUtils.isEmpty(loginResponse.data.popup_url)){
                            if(!entity.popup_url.equals(loginResponse.data.popup_url)){
                                SharedPreferencesUtils.setParam(AppStart.this, "version_tip_show", false);
                            }
                        }
                    }
                }else{
                    SharedPreferencesUtils.setParam(AppStart.this, "version_tip_show", false);
                }

            }

            // Only the first value of loginMap is read. A type of 1 stores system_id, hands the
            // data to AppContext and sets that entry to 2, so a later login skips this block.
            if (BaseApplication.loginMap.values().toArray(new Integer[]{}).length > 0) {
                Integer currentLoginType = BaseApplication.loginMap.values().toArray(new Integer[]{})[0];
                if (currentLoginType == 1) {
                    SharedPreferencesUtils.setParam(this, "system_id", loginResponse.data.account);
                    AppContext.getInstance().loginSuccess(loginResponse.data);
                    BaseApplication.loginMap.entrySet().iterator().next().setValue(2);
                }
            }

            // Sets the JPush alias to the user's uid; action 2 and sequence 1 are passed to
            // TagAliasOperatorHelper unchanged.
            TagAliasOperatorHelper.TagAliasBean jpushAlias = new TagAliasOperatorHelper.TagAliasBean();
            jpushAlias.action = 2;
            jpushAlias.alias = String.valueOf(loginResponse.data.uid);
            jpushAlias.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, jpushAlias);
            //保存用户登录信息
            AppContext.getInstance().saveLoginInfo2Db(loginResponse.data);

            // Navigation goes on only in the student-task callbacks: success opens the main path,
            // and an error opens the login path.
            initGameConf();

        } else {
            toLoginActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here fires onAnimationCancel, so the listener cannot log in while the screen
        // is hidden; the null lets onResume build a fresh animator.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void compatibleStudentAccount(CompatibleStudentAccountResponse info) {
        // A positive code with first set opens GuideActivity; otherwise LoginActivity receives
        // info.msg as loginTip. A code of 0 or less retries realLogin only when student_id parses
        // to 0 or more, and otherwise nothing navigates.
        if (info.code > 0) {
            if (first) {
                Intent intent = new Intent(AppStart.this, GuideActivity.class);
                intent.putExtra("loginSuccess", false);
                AppContext.getInstance().isFirst = true;
                AppStart.this.startActivity(intent);
                AppStart.this.finish();
                return;
            } else {
                Bundle b = new Bundle();
                b.putString("loginTip", info.msg);
                toActivity(LoginActivity.class, b);
                finish();
                return;
            }
        } else {
            if (StringUtils.parseInt(info.getData().getStudent_id()) >= 0) {
                realLogin();
            }
        }
    }

    @Override
    public void compatibleStudentAccountError() {
        toLoginActivity();
    }

    private void initGameConf() {
        new GetStudnetTaskPresenter(this).getStudentTask();
    }

    private void toLoginActivity() {
        // On a first start GuideActivity opens with loginSuccess false, whatever the splash ad
        // says.
        if(first){
            Intent intent = new Intent(AppStart.this, GuideActivity.class);
            intent.putExtra("loginSuccess", false);
            AppContext.getInstance().isFirst = true;
            AppStart.this.startActivity(intent);
            AppStart.this.finish();
            return;
        }else{

            if(mAdBean == null || StringUtils.isEmpty(mAdBean.image1)){
                nextLoginActivity();
                return;
            }

            // The local file name is the part of image1 after the last slash. Example: image1
            // ending in ad/summer.jpg gives summer.jpg under GJConstant.APP_SPLASH; with no slash,
            // lastIndexOf gives -1 and the whole string is used.
            int lastIndex = mAdBean.image1.lastIndexOf("/");
            String fileName = mAdBean.image1.substring(lastIndex + 1);
            String filePath = GJConstant.APP_SPLASH + fileName;
            File splashImg = new File(filePath);

            Bundle b = new Bundle();
            b.putBoolean("loginSuccess", false);
            // Type 1 shows SplashActivity whenever the image is on disk; any other type also
            // requires the current time to fall inside the ad window.
            if (mAdBean.show_type == 1) {
                if (splashImg.exists()) {
                    toActivity(SplashActivity.class, b);
                    finish();
                } else {
                    nextLoginActivity();
                }
            } else {
                // Example: start_time 1000 and end_time 2000 seconds give a window of 1,000,000 to
                // 2,000,000 ms; now at 1,500,000 shows the splash, 2,000,001 skips it, and a time
                // equal to either end still shows it.
                long current = System.currentTimeMillis();
                if (splashImg.exists()) {
                    // 广告起止时间以秒为单位
                    if (current > mAdBean.end_time * 1000L || current < mAdBean.start_time * 1000L) {
                        nextLoginActivity();
                    } else {
                        toActivity(SplashActivity.class, b);
                        finish();
                    }
                } else {
                    nextLoginActivity();
                }
            }



        }


    }

    /**
     * Used whenever no splash is shown; the launch screen closes right after starting
     * LoginActivity.
     */
    private void nextLoginActivity() {
        toActivity(LoginActivity.class);
        finish();
    }


    private void toMainActivity() {
        // Mirrors toLoginActivity, with loginSuccess true and the main screen as the fallback, so
        // any change to the splash rules belongs in both methods.
        if(first){
            Intent intent = new Intent(AppStart.this, GuideActivity.class);
            intent.putExtra("loginSuccess", true);
            AppContext.getInstance().isFirst = true;
            AppStart.this.startActivity(intent);
            AppStart.this.finish();
            return;
        }else{
            if(mAdBean == null || StringUtils.isEmpty(mAdBean.image1)){
                nextMainActivity();
                return;
            }

            int lastIndex = mAdBean.image1.lastIndexOf("/");
            String fileName = mAdBean.image1.substring(lastIndex + 1);
            String filePath = GJConstant.APP_SPLASH + fileName;
            File splashImg = new File(filePath);

            Bundle b = new Bundle();
            b.putBoolean("loginSuccess", true);
            if (mAdBean.show_type == 1) {
                if (splashImg.exists()) {
                    toActivity(SplashActivity.class, b);
                    finish();
                } else {
                    nextMainActivity();
                }
            } else {
                // Same window check as on the login path: start_time and end_time are seconds,
                // multiplied by 1000L to compare with currentTimeMillis.
                long current = System.currentTimeMillis();
                if (splashImg.exists()) {
                    if (current > mAdBean.end_time * 1000L || current < mAdBean.start_time * 1000L) {
                        nextMainActivity();
                    } else {
                        toActivity(SplashActivity.class, b);
                        finish();
                    }
                } else {
                    nextMainActivity();
                }
            }



        }


    }

    private void nextMainActivity() {
        toActivity(RevisionMainActivity.class);
        finish();
    }

    @Override
    public void getStudentTaskCallBack(GetStudentTaskResponse getStudentTaskResponse) {
        // Only code 0 stores the task and starts UdpService, and the service starts whether
        // toMainActivity then shows the guide, the splash or the main screen.
        if (getStudentTaskResponse.code == 0) {
            AppContext.setStudentTask(getStudentTaskResponse, this);
            // MiPushMessageReceiver keeps the regId that registerPush brought.
            mRegId = BaseApplication.regId;
            Bundle b = new Bundle();
            // cmd 1 and the MD5 password go into the bundle as they are; regId is added only when
            // non-empty.
            b.putInt("cmd", 1);
            b.putString("username", account);

            b.putString("pwd", MD5.getMD5Code(password));
            if(!StringUtils.isEmpty(mRegId)){
                b.putString("regId", mRegId);
            }
            startRightService(b);
            toMainActivity();
        } else {
            toLoginActivity();
        }
    }

    @Override
    public void getStudentTaskError() {
        toLoginActivity();
    }
}
