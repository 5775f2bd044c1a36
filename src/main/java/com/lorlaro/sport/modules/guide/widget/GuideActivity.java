/*
 * Runs a three-page intro and, once the user leaves it, sends them to the next screen. init reads
 * a stored SplashAdBean and the loginSuccess extra, adds the slides and registers this activity as
 * the last-page swipe-left callback. Skip, Done and a left swipe past the last page all call
 * loadMainActivity. That method opens SplashActivity when a cached ad image exists and the ad is
 * eligible, and otherwise calls toNextActivity, which opens the main screen or the login screen
 * depending on loginSuccess.
 */
package com.lorlaro.sport.modules.guide.widget;

import android.content.Intent;
import android.os.Bundle;

import com.lorlaro.sport.R;
import com.lorlaro.sport.SplashActivity;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.views.appintro.AppIntro;
import com.lorlaro.sport.common.views.appintro.LastPageSwipeLeftCallback;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.main.beans.SplashAdBean;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ValueUtils;

import java.io.File;

public class GuideActivity extends AppIntro implements LastPageSwipeLeftCallback {
    /**
     * Ad settings, read once in init. When nothing is stored this is null, and every exit goes
     * straight to toNextActivity.
     */
    private SplashAdBean mAdBean;
    /**
     * Login state passed in by the launching intent, false when the extra is absent. It is handed
     * to each slide and forwarded to SplashActivity.
     */
    boolean loginSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mAdBean = ValueUtils.get("SplashAdBean", SplashAdBean.class);
        loginSuccess = getIntent().getBooleanExtra("loginSuccess", false);
        addSlide(SampleSlide.newInstance(R.layout.intro, loginSuccess));
        addSlide(SampleSlide.newInstance(R.layout.intro2, loginSuccess));
        addSlide(SampleSlide.newInstance(R.layout.intro3, loginSuccess));
        // A left swipe on the last slide now ends the intro the same way Done does.
        setLastPageSwipeLeftCallback(this);
    }

    @Override
    public void onSkipPressed() {
        // Do something when users tap on Skip button.
        loadMainActivity();
    }

    @Override
    public void onDonePressed() {
        // Do something when users tap on Done button.
        loadMainActivity();
    }

    private void loadMainActivity() {
        if (mAdBean != null && !StringUtils.isEmpty(mAdBean.image1)) {
            int index_nd = mAdBean.image1.lastIndexOf("/");   // 找到最后一个字符'/'出现的位置
            String fileName_nd = mAdBean.image1.substring(index_nd + 1); // 获取下标从index+1开始到结束的字符串
            // The ad image is looked up under GJConstant.APP_SPLASH by the part of image1 after
            // its last '/'. For example, "a/b/ad.png" gives ad.png; with no '/' the index is -1
            // and the whole string is used.
            File file = new File(GJConstant.APP_SPLASH + fileName_nd);
            Bundle bundle = new Bundle();
            bundle.putBoolean("loginSuccess", loginSuccess);
            // With show_type 1 the ad shows whenever the image is cached. Any other value also
            // requires the current time to fall inside the ad's time window.
            if (mAdBean.show_type == 1) {
                if (file.exists()) {
                    toActivity(SplashActivity.class, bundle);
                    finish();
                } else {
                    toNextActivity();
                }
            } else {
                long time = System.currentTimeMillis();
                if (file.exists()) {
                    // Both bounds are inclusive and compared in milliseconds. For example,
                    // start_time 100 and end_time 200 accept times from 100000 to 200000 ms.
                    if (time <= mAdBean.end_time * 1000L && time >= mAdBean.start_time * 1000L) {
                        toActivity(SplashActivity.class, bundle);
                        finish();
                    } else {
                        toNextActivity();
                    }
                } else {
                    toNextActivity();
                }
            }
        } else {
            toNextActivity();
        }
    }

    private void toNextActivity() {
        // Each branch finishes this activity after starting the next one, so the intro leaves the
        // back stack.
        if (loginSuccess) {
            toActivity(RevisionMainActivity.class);
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onSlideChanged() {
        // Do something when the slide changes.
    }

    @Override
    public void swipeLeftCallback() {
        loadMainActivity();
    }

    @Override
    public void onNextPressed() {
        // Do something when users tap on Next button.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initContentView() {

    }
}
