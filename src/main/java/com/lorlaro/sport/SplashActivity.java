/*
 * Shows a full-screen splash image for an ad stored in preferences, with a five-second countdown
 * on a skip button. When the countdown ends, it routes to the main screen or the login screen
 * according to a login flag from the launching intent. initData loads the ad and the flag, and
 * onStart starts the countdown. A tap on the image (only when the ad has a URL) or on the skip
 * button cancels the timer before navigating, and each exit path finishes this activity.
 */
package com.lorlaro.sport;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.main.beans.SplashAdBean;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.main.widget.SplashAdDetailActivity;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ValueUtils;

import java.io.File;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.sp_bg)
    ImageView sp_bg;

    @BindView(R.id.sp_jump_btn)
    TextView sp_jump_btn;
    private boolean mLoginState;

    /**
     * Ticks once a second for five seconds; onTick shows the whole seconds left, so 3999 ms
     * remaining shows 3 because integer division drops the fraction.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
            sp_jump_btn.setText(l / 1000 + "s\u8df3\u8fc7");
        }

        @Override
        public void onFinish() {
            sp_jump_btn.setVisibility(View.GONE);
            toMainActivity();

        }
    };
    private SplashAdBean mAdBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window setup comes before super.onCreate because requestWindowFeature must be called
        // before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        WindowManager.LayoutParams params = window.getAttributes();
        // Immersive mode together with a hidden navigation bar keeps the bars away until the user
        // swipes from the screen edge.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdBean= ValueUtils.get("SplashAdBean", SplashAdBean.class);
        // Only the last path segment of the ad image URL is used as the local file name, so
        // a/b/ad.jpg becomes ad.jpg under APP_SPLASH; with no slash, lastIndexOf gives -1 and the
        // whole string is kept.
        int start = mAdBean.image1.lastIndexOf("/");
        String name = mAdBean.image1.substring(start + 1);
        sp_bg.setImageURI(Uri.fromFile(new File(GJConstant.APP_SPLASH + name)));
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // This flag picks the destination in toMainActivity and is passed on to the ad detail
        // screen.
        mLoginState = bundle.getBoolean("loginSuccess");


    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting in onStart means the countdown begins only once the screen becomes visible.
        countDownTimer.start();
    }

    @Override
    protected void initEvent() {
        sp_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only ads with a URL respond to a tap. The countdown is stopped so it cannot
                // navigate, the login flag is forwarded for later routing, and this screen closes
                // so Back does not return here.
                if (!StringUtils.isEmpty(mAdBean.url)) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("loginSuccess", mLoginState);
                    bundle.putString("id", mAdBean.id);
                    bundle.putString("url", mAdBean.url);
                    toActivity(SplashAdDetailActivity.class, bundle);
                    finish();
                }
            }
        });

        sp_jump_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer is nulled after cancelling, so the ad tap, this button and onDestroy
                // all check the same condition and never cancel twice.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                toMainActivity();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_splash);
    }

    private void toMainActivity() {
        // True goes to the main screen, false to the login screen; finishing afterwards removes
        // the splash from the back stack.
        if (mLoginState) {
            toActivity(RevisionMainActivity.class);
        } else {
            toActivity(LoginActivity.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from navigating after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void initPresenter() {

    }
}
