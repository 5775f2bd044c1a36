/*
 * Shows a web page in a WebView, with the toolbar title and sometimes the address chosen by an
 * integer type taken from the launching intent. initData reads url and type, and initView sets the
 * title and starts the load through loadUrl and initalWebView. The WebView callbacks set
 * isLoadError, and onPageFinished reads it to show either the page or the reload panel; tapping
 * that panel clears the flag and reloads. Page script can call pushArticleList, which passes an id
 * to the main-thread handler to open InformationListActivity. onPause requests transient audio
 * focus, onResume abandons it, and onDestroy detaches and destroys the WebView.
 */
package com.lorlaro.sport.modules.main.widget;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.modules.archive.widget.InformationListActivity;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

public class HomeAdDetailActivity extends StuBaseActivity {
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;
    @BindView(R.id.reload)
    LinearLayout reload;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    private String url;
    /**
     * Set by onReceivedTitle or onReceivedError during a load and read in onPageFinished. Nothing
     * in the page callbacks resets it, so only the reload click clears it before retrying.
     */
    private boolean isLoadError = false;
    /**
     * Only assigned in initalWebView, yet onResume, onPause and onDestroy all dereference it and
     * the listener.
     */
    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener ;
    /**
     * Stays 0 when the bundle lacks it. Type 1 only counts an event; types 2 to 7 set a title, and
     * types 4, 6 and 7 also replace url.
     */
    private int type;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        // A missing bundle leaves url null and type 0, so initView sets no title.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            url = bundle.getString("url");
            type = bundle.getInt("type", 0);
        }
        if (type == 1) CommonUtils.getCountByUmeng(this, UMengType.CLICK_PUSH);
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        // Types 4, 6 and 7 discard the bundle's url for a fixed address, while other types keep
        // it. Types outside 2 to 7 leave toolbar_title untouched.
        if (type == 2) {
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar_title.setText("资讯详情");
        } else if (type == 3) {
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar_title.setText("规则");
        } else if (type == 4) {
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar_title.setText("隐私政策");
            url = "http://www.app.example/download/explain";
        } else if (type == 5) {
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar_title.setText("心理科普");
        } else if (type == 6) {
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar_title.setText("未成年人保护");
            url = "http://www.app.example/download/protection_minors";
        } else if (type == 7) {
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar_title.setText("第三方信息数据共享");
            url = "http://www.app.example/download/datainfo_share";
        }
        // Relies on initData having already set type and url. The progress shown here is hidden in
        // onPageFinished.
        showProgress(getResources().getString(R.string.waiting_moment));
        loadUrl();

    }

    @Override
    protected void initEvent() {

        // The flag is cleared before reload so that a successful retry shows the page again.
        // onPageFinished hides the progress once the retry ends.
        reload.setOnClickListener(v -> {
            isLoadError = false;
            showProgress(getResources().getString(R.string.waiting_moment));
            wv_adDetail.reload();
            reload.setVisibility(View.GONE);
        });
        //标题栏后退通知
        mToolbar.setOnBackNavigationIconClickListener(() -> finish());
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_ad_detail);
    }

    /**
     * Loads the url field, which initView may have replaced according to type.
     */
    private void loadUrl() {
        initalWebView(url);
    }

    /**
     * Applies the settings, registers the script bridge, starts the load and then attaches both
     * clients. It also creates audioManager and listener for the lifecycle methods.
     */
    void initalWebView(String url) {
        wv_adDetail.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network instead of the HTTP cache.
        wv_adDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_adDetail.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 开启 DOM storage API 功能
        wv_adDetail.getSettings().setDomStorageEnabled(true);
        // 开启 database storage API 功能
        wv_adDetail.getSettings().setDatabaseEnabled(true);
        // 允许 JavaScript 自动打开窗口
        wv_adDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启H5(APPCache)缓存功能
        wv_adDetail.getSettings().setAppCacheEnabled(true);
        // Exposes a PushArticle instance to page script as the global object pushArticleList. Its
        // methods run on a WebView background thread rather than the main thread, so it posts to
        // handler.
        wv_adDetail.addJavascriptInterface(new PushArticle(), "pushArticleList");
        wv_adDetail.loadUrl(url);
        // Every override except onReceivedTitle only delegates to the default behaviour.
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
                // A title containing error in any letter case marks the load failed. For example,
                // a page titled Not Found Error sets isLoadError. Titles that StringUtils.isEmpty
                // reports as empty are skipped.
                if (!StringUtils.isEmpty(title)) {
                    if (title.toLowerCase().contains("error")) {
                        isLoadError = true;
                    }
                }
            }


        });

        wv_adDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count. Errors for subresources such as images leave the
                // flag unchanged.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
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

        // The same listener object is passed to both request and abandon calls, so they refer to
        // one focus request. The listener itself only logs the change.
        audioManager= (AudioManager) getSystemService(AUDIO_SERVICE);
        listener=new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.d(TAG, "onAudioFocusChange: "+focusChange);
            }
        };


    }

    @Override
    protected void onResume() {
        super.onResume();
        audioManager.abandonAudioFocus(listener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Does nothing on API level 7 and below.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1){
            return;
        }
        int count=0;
        int result=0;
        while(count<10){
            result=audioManager.requestAudioFocus(listener,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                Log.d(TAG, "I get Audio right: ");
                break;
            }
            count++;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Focus is abandoned before the WebView is torn down. After destroy the WebView must not
        // be touched again.
        audioManager.abandonAudioFocus(listener);
        // 先从父布局移除，再销毁 WebView
        ViewGroup parent = (ViewGroup) wv_adDetail.getParent();
        if (parent != null) {
            parent.removeView(wv_adDetail);
        }

        wv_adDetail.removeAllViews();
        wv_adDetail.destroy();
    }

    /**
     * Created as a field on the main thread, so it handles messages there. Messages with what 0
     * open InformationListActivity with the id under the key id; any other what value is ignored.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                Bundle bundle = new Bundle();
                // String.valueOf turns a null id into the text null instead of throwing.
                bundle.putString("id", String.valueOf(msg.obj));
                toActivity(InformationListActivity.class, bundle);
            }
        }
    };

    /**
     * Does no UI work itself; the id is posted to handler with what 0, and the activity is started
     * from there.
     */
    class PushArticle {
        @JavascriptInterface
        public void pushArticleList(String id){
            Message message = new Message();
            message.what = 0;
            message.obj=id;
            handler.sendMessage(message);

        }
    }



}
