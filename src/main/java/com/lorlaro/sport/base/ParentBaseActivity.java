/*
 * On resume, calls showHint only when this activity is AppManager's current activity, isLoginOther
 * is set, and AppManager.isTopActivity returns true.
 */
package com.lorlaro.sport.base;

import com.lorlaro.sport.AppManager;

public abstract class ParentBaseActivity extends BaseActivity {


    @Override
    protected void onResume() {
        super.onResume();

        if (AppManager.getAppManager().currentActivity()==this){
            if (isLoginOther && AppManager.isTopActivity()) {
                showHint();
            }
        }

    }
}
