/*
 * Loads the help page from the server host into a WebView, with JavaScript and DOM storage
 * enabled, and swaps in a reload bar when loading fails. The WebViewClient's error callback sets
 * isLoadError. onPageFinished reads the flag to show either the page or the bar. Tapping the bar
 * clears the flag and reloads.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.net.URLs;

/**
 * Help tab of HelpWebActivity: the help page in a WebView, with a reload bar when it fails.
 */
public class HelpWebFragment extends StuBaseFragment {
    @BindView(R.id.wv_help)
    WebView wv_help;
    @BindView(R.id.reload)
    LinearLayout reload;

    /**
     * Has to be cleared before each retry, otherwise a later successful load would still be shown
     * as failed.
     */
    private boolean isLoadError = false;

    @Override
    public void initEvent() {
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadError = false;
                reload.setVisibility(View.GONE);
                wv_help.reload();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        WebSettings settings = wv_help.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wv_help.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only records the failure; which view is visible is decided once the page
                // finishes.
                isLoadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                wv_help.setVisibility(isLoadError ? View.GONE : View.VISIBLE);
                reload.setVisibility(isLoadError ? View.VISIBLE : View.GONE);
            }
        });
        wv_help.loadUrl(URLs.host + "/help.html");
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before the base teardown so its resources are freed with the
        // fragment.
        wv_help.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_web;
    }
}
