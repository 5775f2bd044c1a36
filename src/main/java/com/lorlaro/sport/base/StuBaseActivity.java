/*
 * On resume, this activity base may call showHint or showPwChange based on state from
 * BaseActivity, and it can also set the window's alpha.
 */
package com.lorlaro.sport.base;

import android.view.WindowManager;

import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.db.entity.LoginEntity;

public abstract class StuBaseActivity extends BaseActivity {
    private String ApkString;

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoginOther && AppManager.isTopActivity()) {
            showHint();
        } else if (!BaseApplication.isLogOut) {
            LoginEntity mLoginInfo = this.mLoginInfo;
        }

        // This check runs separately from the first branch, so both prompts can be requested in
        // the same resume.
        if (isUserPwChange && AppManager.isTopActivity()) {
            showPwChange(pwOrAccount);
        }
    }



    /**
     * 设置添加屏幕的背景透明度
     *  alpha 透明度的数值
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        // The new alpha takes effect only when setAttributes passes the params back to the window.
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

}
