/*
 * Shows a web page in a WebView, with the URL taken from the launching intent's "bundle" extra,
 * and swaps the page for a reload panel when the main frame fails or the page title contains
 * "error". Page script can call the "showShare" bridge to store share fields and show or hide the
 * forward button. Tapping that button posts a ShareNeedInfoEvent and opens sharing with the stored
 * fields. Back, from the key or the toolbar, walks WebView history first and then leaves for the
 * main screen or the login screen, depending on loginState. Audio focus is requested in onPause
 * and abandoned in onResume and onDestroy.
 */
package com.lorlaro.sport.modules.main.widget;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ShareNeedInfoEvent;
import com.lorlaro.sport.event.ShareSuccessEvent;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.main.presenter.ShareStatisticsRresenterImpl;
import com.lorlaro.sport.modules.main.view.IShareStatisticsView;
import com.lorlaro.sport.modules.main.vo.request.ShareStatisticsRequest;
import com.lorlaro.sport.utils.ShareUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

public class SplashAdDetailActivity extends StuBaseActivity implements IShareStatisticsView {

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;
    @BindView(R.id.reload)
    LinearLayout reload;
    @BindView(R.id.image_forward)
    ImageView image_forward;
    /**
     * Created in initalWebView, so it stays null until the page setup has run; onResume and
     * onDestroy check for null before using it.
     */
    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener;
    private String url;
    private String id;
    private boolean loginState;
    /**
     * Reset in onPageStarted and before a manual reload. Set by a main-frame error or an
     * error-like title. Read once in onPageFinished to choose between the page and the reload
     * panel.
     */
    private boolean isLoadError = false;
    private int uid;
    private String shareUrl;
    private String shareImg;
    private String shareTitle;
    private String shareContent;
    private ShareStatisticsRresenterImpl mStatisticsRresenter;
    /**
     * Checked by subscribeShareSuccess, where zero means no statistics request is sent.
     */
    public int shareId;
    public int shareUId;

    /**
     * Brings visibility changes from the JavaScript bridge onto the thread that created this
     * handler, since bridge methods are not called on the UI thread. Message 3 hides the forward
     * button and 4 shows it; any other code is ignored.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 3){
                image_forward.setVisibility(View.GONE);
            }else if(msg.what == 4){
                image_forward.setVisibility(View.VISIBLE);
            }
        };
    };

    @Override
    protected void initData() {
        super.initData();
        // Without the bundle, url, id and loginState keep their defaults: null, null and false.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            url = bundle.getString("url");
            id = bundle.getString("id");
            loginState = bundle.getBoolean("loginSuccess");
        }
        LoginEntity loginEntity = AppContext.getInstance().getLoginInfoFromDb();
        if (loginEntity != null) {
            // uid stays 0 when no login record is stored.
            uid = Integer.parseInt(loginEntity.uid);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        showProgress(getResources().getString(R.string.waiting_moment));
        loadUrl();
    }

    @Override
    protected void initEvent() {
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear the flag before reloading so that only a new error can set it again
                // for this load.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_adDetail.reload();
                // The WebView itself is shown again only when onPageFinished sees no error.
                reload.setVisibility(View.GONE);
            }
        });
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                // Steps back through pages opened inside the WebView before leaving the screen.
                if(wv_adDetail.canGoBack()){
                    wv_adDetail.goBack();
                }else {
                    goToNextActivity();
                }

            }
        });

        image_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the ad id parsed from the bundle string, the logged-in uid (0 if none)
                // and the type code 9 to whoever handles the event.
                BusProvider.getBusInstance().post(new ShareNeedInfoEvent(StringUtils.parseInt(id),uid,9));
                ShareUtil.shareImageAndUrl(SplashAdDetailActivity.this,shareContent,shareTitle,shareImg,shareUrl);
            }
        });
    }

    /**
     * Leaves this screen for the main activity if the bundle reported a successful login, or for
     * the login activity otherwise. It then finishes so that back does not return here.
     */
    private void goToNextActivity(){
        if(loginState){
            toActivity(RevisionMainActivity.class);
        }else{
            toActivity(LoginActivity.class);
        }
        finish();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_splash_ad_detail);
    }

    @Override
    public void initPresenter() {
        mStatisticsRresenter = new ShareStatisticsRresenterImpl(this);
    }

    /**
     * Uses the url field filled by initData.
     */
    private void loadUrl() {
        initalWebView(url);
    }

    /**
     * Sets up the WebView before loading: JavaScript, DOM storage and the "showShare" bridge. The
     * two clients set below drive isLoadError and the reload panel. The audio manager and focus
     * listener used by the lifecycle methods are also created here.
     */
    void initalWebView(String url) {
        wv_adDetail.getSettings().setJavaScriptEnabled(true);
        // 取消缓存， 每次都去读网络数据
        wv_adDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_adDetail.getSettings().setDomStorageEnabled(true);
        wv_adDetail.getSettings().setDatabaseEnabled(true);
        //支持javascript弹框
        wv_adDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启缓存
        wv_adDetail.getSettings().setAppCacheEnabled(true);
        wv_adDetail.addJavascriptInterface(new ShowShareObject(), "showShare");

        wv_adDetail.loadUrl(url);
        wv_adDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Case-insensitive match, so a title such as "404 Error" becomes "404 error" and
                // marks the load as failed even when the server answered.
                if (!StringUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    isLoadError = true;
                }
            }

        });

        wv_adDetail.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView and returns true, so navigation never
                // leaves the app and builds the history used by back.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource failures such as images or scripts are ignored; only a failed
                // top-level document counts as a load error.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page starts clean, so an error from an earlier page cannot hide this
                // one.
                isLoadError = false;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the spinner shown by initView or the reload button, whether or not the
                // load failed.
                hideProgress();

                if (isLoadError) {
                    wv_adDetail.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                } else {
                    wv_adDetail.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                }

            }
        });

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        listener = new AudioManager.OnAudioFocusChangeListener() {
            /**
             * Callback for when audio focus changes.  This may be the
             * result of another app taking or releasing audio focus.
             * @param focusChange The type of focus change that occurred or the result
             *                    of an audio focus request.
             */
            @Override
            public void onAudioFocusChange(int focusChange) {
                // Only logs the change; focus is not acted on here.
                Log.d(TAG, "onAudioFocusChange: " + focusChange);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back while the WebView has history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_adDetail.canGoBack()) {
            wv_adDetail.goBack();
            return true;
        }
        // Back on the first page goes to the next screen before the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToNextActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skips the focus request on API level 7 and below.
        if (Build.VERSION.SDK_INT <= 7) {
            return;
        }
        int requestCount = 0;
        // Retries until focus is granted, giving up silently after 10 refusals. Granted on the
        // third try, requestCount ends at 2 and the log line runs; ten refusals return before
        // logging.
        while (audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            requestCount++;
            if (requestCount >= 10) {
                return;
            }
        }
        Log.d(TAG, "I get Audio right: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioManager != null) {
            // Gives back the transient focus taken in onPause once the screen is visible again.
            audioManager.abandonAudioFocus(listener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
        }
        // The WebView is detached from its parent before it is destroyed.
        ViewGroup parent = (ViewGroup) wv_adDetail.getParent();
        if (parent != null) {
            parent.removeView(wv_adDetail);
        }
        wv_adDetail.removeAllViews();
        wv_adDetail.destroy();
    }

    /**
     * Exposed to page script as window.showShare. An empty url hides the forward button. Otherwise
     * the four share fields are stored for the forward button's click and the button is shown.
     */
    class ShowShareObject {
        @JavascriptInterface
        public void showShare(String url, String img, String title, String content) {
            if (StringUtils.isEmpty(url)) {
                handler.sendEmptyMessage(3);
            } else {
                shareUrl = url;
                shareImg = img;
                // Title and content are trimmed before being handed to ShareUtil.
                shareTitle = title.trim();
                shareContent = content.trim();
                handler.sendEmptyMessage(4);
            }
        }
    }

    @Override
    public void shareError() {

    }

    @Override
    public void shareSuccessCall(BaseResponse info) {

    }

    //分享成功
    @Subscribe
    public void subscribeShareSuccess(ShareSuccessEvent event){
        // Sends a statistics request with type 9 only when shareId is non-zero.
        if(shareId != 0){
            ShareStatisticsRequest mRecord = new ShareStatisticsRequest();
            mRecord.id = shareId;
            mRecord.uid = shareUId;
            mRecord.type = 9;
            mStatisticsRresenter.shareStatistics(mRecord);
        }
    }
}
