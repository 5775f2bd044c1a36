/*
 * Shows one help answer. onCreate reads title and url from the intent's "bundle" extra, initView
 * puts the title in the toolbar and loads the url into a WebView, and a reload bar replaces the
 * page when loading fails. The extras are read before super.onCreate, so they are already set if
 * the base class runs the init methods from there. isLoadError links the error callback,
 * onPageFinished and the reload bar.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;

/**
 * One help-centre answer: the "title" and "url" of a Q&A entry (bundle extra), the page in a WebView.
 */
public class QaDetailWebActivity extends StuBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.wv_qa)
    WebView wv_qa;
    @BindView(R.id.reload)
    LinearLayout reload;

    private String title;
    private String url;
    /**
     * Set by onReceivedError, read in onPageFinished and cleared by the reload bar before
     * retrying.
     */
    private boolean isLoadError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle, title and url stay null: the toolbar shows no text and no page is
        // loaded.
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_qa_detail_web);
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText(title);
        wv_qa.getSettings().setJavaScriptEnabled(true);
        wv_qa.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isLoadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A failed load hides the WebView and shows the reload bar; a successful one does
                // the reverse.
                wv_qa.setVisibility(isLoadError ? View.GONE : View.VISIBLE);
                reload.setVisibility(isLoadError ? View.VISIBLE : View.GONE);
            }
        });
        // A null url leaves the WebView empty rather than loading anything.
        if (url != null) {
            wv_qa.loadUrl(url);
        }
    }

    @Override
    protected void initEvent() {
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before reloading so a successful retry shows the page again instead of
                // the bar.
                isLoadError = false;
                reload.setVisibility(View.GONE);
                wv_qa.reload();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wv_qa.destroy();
    }
}
