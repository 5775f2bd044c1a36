/*
 * Shows an address management web page in a WebView, authenticated by a query parameter built from
 * the stored account and the MD5 of the stored password. A progress indicator is shown before
 * loading and hidden when a page finishes. At that point isLoadError, set by a main-frame load
 * error or a page title containing error, decides whether the WebView or the reload panel is
 * visible. Tapping reload clears the flag and loads again, and a page titled 健康豆兑换 closes the
 * activity.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseRequestHeader;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AddressManageActivity extends BaseActivity {
    @BindView(R.id.wv_address)
    WebView wv_address;
    @BindView(R.id.reload)
    LinearLayout reload;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @BindView(R.id.al_main)
    AppBarLayout al_main;

    /**
     * Once set, stays true until the reload panel is tapped, including across later pages.
     */
    private boolean isLoadError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_address_manage);
    }

    @Override
    protected void initEvent() {
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before reloading; otherwise onPageFinished would show the reload panel
                // again even after a good load.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_address.reload();
                reload.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        showProgress(getResources().getString(R.string.waiting_moment));
        loadUrl();
    }
    private void loadUrl(){
        // Uses the same account and password preferences the login screens write, with the
        // password hashed by MD5 before createBasicUrlValue combines them.
        String article = BaseRequestHeader.createBasicUrlValue((String) SharedPreferencesUtils.getParam(AddressManageActivity.this, "account", ""), MD5.getMD5Code((String) SharedPreferencesUtils.getParam(AddressManageActivity.this, "password", "")));

        String authorization = null;
        // The value is URL-encoded so its characters do not break the query; type=student is
        // appended after encoding so its ampersand stays a separator. UTF-8 is always supported,
        // so the catch is not expected to run; if it did, authorization would stay null and be
        // appended as the text null.
        try {
            authorization = URLEncoder.encode(article, "UTF-8")+"&type=student";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "https://mobile.sport-app.example/integral#/studentAddr/-1/-1/-1/-1?authorization="+authorization;
        initalWebView(url);

    }
    void initalWebView(String url) {
        WebSettings settings = wv_address.getSettings();
        // JavaScript, DOM storage and database storage are enabled for the page, and LOAD_NO_CACHE
        // makes each load go to the network.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);

        wv_address.loadUrl(url);

        wv_address.setWebChromeClient(new WebChromeClient() {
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
                // A title containing error, in any letter case, marks the load as failed.
                if(!StringUtils.isEmpty(title) && title.toLowerCase().contains("error")){
                    isLoadError = true;
                }
                // A page titled 健康豆兑换 ends this activity.
                if(!StringUtils.isEmpty(title) && title.equals("健康豆兑换")){
                    finish();
                }

            }
        });
        wv_address.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main page counts; failed images or scripts leave the page
                // visible.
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
                // Runs for every finished page, so the progress shown by initView or a reload tap
                // is hidden whether or not the load succeeded.
                hideProgress();
                if(isLoadError){
                    wv_address.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                }else {
                    wv_address.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent and its children removed before destroy, since
        // destroy expects a WebView that is no longer in the view tree.
        ViewGroup parent = (ViewGroup) wv_address.getParent();
        if(parent!=null){
            parent.removeView(wv_address);
        }
        wv_address.removeAllViews();
        wv_address.destroy();

    }


}
