/*
 * Base for every screen. It registers with AppManager and the event bus, binds views and then runs
 * the init hooks in a fixed order. On destroy it undoes those steps, cancels this screen's queued
 * network requests and dismisses its dialogs. It also gives navigation helpers that pass a Bundle
 * under the "bundle" extra, and the progress dialogs and toasts of IBaseView. Forced logout goes
 * through one app-wide dialog and then back to the login screen. sendEvent wraps the bus post in
 * OkHttpNetCenter's hold and release, and it rearranges AppManager's stack so requests sent by
 * handlers belong to a screen that survives the event.
 */
package com.lorlaro.sport.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.sport.common.views.DialogWithGif;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.login.beans.LoginInfo;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.Toast;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：布局、绑定、事件总线、进度框、提示和页面跳转。
 * onCreate 依次调用 initContentView、绑定控件、initPresenter、initData、initView、initEvent。
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Points at this screen so anonymous listeners and subclasses can reach it.
     */
    public BaseActivity activity;
    public FragmentManager fragmentManager;
    public MyToolBar mToolbar;
    /**
     * Snapshot read at creation; getLoginInfo re-reads it and replaces this value.
     */
    public LoginEntity mLoginInfo;
    public int type;

    /** 点击输入框以外的区域时收起软键盘 */
    public boolean isNeedHide = true;
    /**
     * True from onPause until the next onResume.
     */
    public boolean isPaused = false;

    /** 被挤下线、密码被修改：页面不在前台时记下，回到前台再提示 */
    public boolean isLoginOther = false;
    public boolean isUserPwChange = false;
    public String pwOrAccount;

    /** 本人修改密码或注销账号时，服务端随后的下线通知不再弹框 */
    private boolean isSelfChangePw = false;

    private ProgressDialog progressDialog;
    private DialogWithGif gifDialog;
    private android.widget.Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        fragmentManager = getSupportFragmentManager();
        // Pushed before the init hooks run, so code in those hooks already sees this screen as
        // AppManager's current one.
        AppManager.getAppManager().addActivity(this);
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();

        // The subclass must set its layout here. ButterKnife and the toolbar lookup below search
        // the views it creates.
        initContentView();
        // bound for the whole life: subclasses still use their views after super.onDestroy()
        ButterKnife.bind(this);
        // Only a view with id toolbar that is a MyToolBar becomes the action bar. Its title is
        // blanked so the default title is not shown.
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof MyToolBar) {
            mToolbar = (MyToolBar) toolbar;
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
        }
        // Registered before the hooks so events posted while they run already reach this screen.
        BusProvider.getBusInstance().register(this);

        initPresenter();
        initData();
        initView();
        initEvent();
    }

    protected abstract void initContentView();

    public void initPresenter() {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initEvent() {
    }

    @Override
    protected void onResume() {
        // the resumed screen becomes the current one, which tags the requests it (and its fragments) send now
        AppManager.getAppManager().removeActivity(this);
        // Removing and then adding moves this screen to the top of the stack without leaving a
        // duplicate.
        AppManager.getAppManager().addActivity(this);
        super.onResume();
        isPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no bus event reaches a screen that is being torn down.
        BusProvider.getBusInstance().unregister(this);
        // Drops the requests queued under this screen.
        OkHttpNetCenter.getInstance().clearRequestQueue(this);
        // Closes any progress or GIF dialog still showing on this window.
        dismissDialogs();
        // Removed last, so while the steps above run this screen is still in AppManager's stack.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    private void dismissDialogs() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (gifDialog != null && gifDialog.isShowing()) {
            gifDialog.dismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN. The event is always passed on to super, so the touched view
        // still gets it.
        if (isNeedHide && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Hides the keyboard only when an EditText has focus and the touch lands outside it.
            if (v instanceof EditText && !isTouchInView(v, ev)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the view's window rectangle, edges included. For example, a
     * view at (100, 200) sized 300x80: a touch at (150, 250) is inside, and one at (50, 250) is
     * outside.
     */
    private boolean isTouchInView(View v, MotionEvent ev) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        return ev.getX() >= location[0] && ev.getX() <= location[0] + v.getWidth()
                && ev.getY() >= location[1] && ev.getY() <= location[1] + v.getHeight();
    }

    public void hideKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    // ---------------- 页面跳转 ----------------

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 参数放在 intent 的 "bundle" 里，目标页面用 getIntent().getBundleExtra("bundle") 读取
     */
    public void toActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the intent carries no extra.
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    public void toActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void toActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Same "bundle" extra convention as toActivity, applied to services.
     */
    public void startService(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startService(intent);
    }

    public void stopService(Class<?> cls) {
        stopService(new Intent(this, cls));
    }

    // ---------------- 用户信息 ----------------

    public LoginEntity getLoginInfo() {
        // Reads the database on every call and refreshes the cached field.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        return mLoginInfo;
    }

    /**
     * 当前用户的基本信息，按 LoginInfo 的字段取自登录信息
     */
    public LoginInfo getNetLoginInfo() {
        LoginEntity entity = getLoginInfo();
        // Null when no login is stored.
        if (entity == null) {
            return null;
        }
        // Copies fields by a JSON round trip with Gson. Only the entity's JSON fields whose names
        // match fields of LoginInfo carry over.
        return JsonUtils.deserialize(new Gson().toJson(entity), LoginInfo.class);
    }

    // ---------------- 下线提示 ----------------

    public void setLoginOther(boolean loginOther) {
        isLoginOther = loginOther;
    }

    public void setPwChange(boolean pwChange) {
        isUserPwChange = pwChange;
    }

    public void setPwOrAccount(String pwOrAccount) {
        this.pwOrAccount = pwOrAccount;
    }

    public void setSelfChangePw(boolean selfChangePw) {
        isSelfChangePw = selfChangePw;
    }

    /**
     * 账号在别处登录
     */
    public void showHint() {
        // Clears the pending flag first, so the prompt is not raised again for the same event.
        isLoginOther = false;
        showOfflineDialog("您的账号已在其他设备登录，请重新登录");
    }

    /**
     * 密码被修改或被挤下线（UDP 224）：提示后回到登录页
     */
    public void showPwChange(String msg) {
        isUserPwChange = false;
        // The flag is cleared even when the prompt is skipped for the user's own change.
        if (isSelfChangePw) {
            return;
        }
        showOfflineDialog(msg);
    }

    private void showOfflineDialog(String msg) {
        // The static dialog field is an app-wide guard: while an offline dialog exists, no other
        // screen shows a second one. Finishing screens never show it.
        if (BaseApplication.dialogFragmentWithSingleConfirm != null || isFinishing()) {
            return;
        }
        final DialogFragmentWithSingleConfirm dialog = DialogFragmentWithSingleConfirm.newInstance(msg);
        // Not cancelable, so the only way out is the confirm button and the logout that follows
        // it.
        dialog.setCancelable(false);
        dialog.setOnSingleConfirmClickListener(new DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener() {
            @Override
            public void onConfirmClick(String text) {
                dialog.dismiss();
                toLoginAfterOffline();
            }
        });
        // Set before showing so a second call that arrives before display also sees the guard.
        BaseApplication.dialogFragmentWithSingleConfirm = dialog;
        DialogHelp.showSpecifiedFragmentDialog(dialog, getSupportFragmentManager(), "offline");
    }

    /**
     * Marks the user logged out in preferences and in memory, clears the login map, stops the UDP
     * service, drops the request headers and logs out of AppContext.
     */
    private void toLoginAfterOffline() {
        SharedPreferencesUtils.setParam(this, "LOGOUT", true);
        BaseApplication.isLogOut = true;
        BaseApplication.loginMap.clear();
        stopService(UdpService.class);
        OkHttpNetCenter.getInstance().removeAllHeaders();
        AppContext.getInstance().logout();
        // Cleared before the screens close so a later offline event can show the dialog again.
        BaseApplication.dialogFragmentWithSingleConfirm = null;
        AppManager.getAppManager().finishAllActivity();
        // The login screen is started after the stack was emptied, so it becomes the only screen
        // AppManager tracks once it is created.
        toActivity(LoginActivity.class);
    }

    // ---------------- IBaseView ----------------

    @Override
    public <T extends BaseEvent> void sendEvent(T t) {
        // the handlers' requests go out once all have run, tagged with the top screen that stays: not this one (it often
        // closes next) nor one beneath that closes on the same event, whose onDestroy would cancel them; one screen stays
        AppManager screens = AppManager.getAppManager();
        // hold() tells whether this is the outermost hold. Only the outermost call rearranges the
        // stack and releases, so a nested sendEvent from a handler does not release early.
        boolean outer = OkHttpNetCenter.getInstance().hold();
        java.util.Deque<BaseActivity> aside = new java.util.ArrayDeque<>();
        try {
            BusProvider.getBusInstance().post(t);
            // Moves this screen, and any screens under it that are finishing, off the top into
            // aside. For example, with the stack [A, B, this], where B finishes on the event, this
            // and B are set aside and A is current at release.
            for (BaseActivity top = screens.currentActivity(); outer && top != null && (top == this || top.isFinishing()); top = screens.currentActivity()) {
                screens.removeActivity(top);
                aside.push(top);
            }
            // If every screen was set aside, the last one pushed, which was the lowest in the
            // stack, goes back so a current screen exists at release. For example, [this] alone
            // puts this back.
            if (screens.currentActivity() == null && !aside.isEmpty()) screens.addActivity(aside.pop());
        } finally {
            // In finally, so the hold is balanced even if a handler throws. aside pops in the
            // reverse order of pushing, which restores the original stack order; for [A, B, this]
            // it adds B and then this.
            if (outer) OkHttpNetCenter.getInstance().release();
            while (!aside.isEmpty()) screens.addActivity(aside.pop());
        }
    }

    @Override
    public void showProgress() {
        showProgress(true, null);
    }

    @Override
    public void showProgress(String content) {
        showProgress(true, content);
    }

    @Override
    public void showProgress(boolean cancelable) {
        showProgress(cancelable, null);
    }

    @Override
    public void showProgress(boolean cancelable, String content) {
        // Shows nothing on a screen that is finishing.
        if (isFinishing()) {
            return;
        }
        // Created once and reused. Every dismissal, whatever its cause, goes through
        // onProgressDismiss.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnDismissListener(dialog -> onProgressDismiss());
        }
        // Cancelable and message are updated on every call, even while the dialog is showing, so a
        // second call changes the text in place.
        progressDialog.setCancelable(cancelable);
        // A null content shows the default waiting text.
        progressDialog.setMessage(content == null ? getResources().getString(R.string.waiting_moment) : content);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Called whenever the progress dialog goes away (hidden, cancelled or closed with the screen). */
    protected void onProgressDismiss() {
    }

    @Override
    public void hideProgressSuccess(String successText) {
        hideProgress();
        // Hides the dialog and then shows the success toast.
        showRightToast(successText);
    }

    @Override
    public void hideProgressFailure(String failureText) {
        hideProgress();
        showErrorToast(failureText);
    }

    public void showGifProgress() {
        if (isFinishing()) {
            return;
        }
        // Created once and reused; the finishing check above keeps it off closing screens.
        if (gifDialog == null) {
            gifDialog = new DialogWithGif(this);
        }
        if (!gifDialog.isShowing()) {
            gifDialog.show();
        }
    }

    public void hideGifProgress() {
        if (gifDialog != null && gifDialog.isShowing()) {
            gifDialog.dismiss();
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public void showToast(int msgId) {
        showToast(getResources().getString(msgId));
    }

    @Override
    public void showToast(String msg) {
        // Cancels the previous toast so a new message replaces it at once instead of queuing
        // behind it.
        cancelToast();
        // The plain toast uses the application context; the right and error variants use the
        // project's Toast helper with this screen.
        toast = android.widget.Toast.makeText(getApplicationContext(), msg, android.widget.Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void showRightToast(String msg) {
        cancelToast();
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void showErrorToast(String msg) {
        cancelToast();
        toast = Toast.makeTextError(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
