/*
 * Shows one encyclopedia article in a WebView, lets the user collect or uncollect it, claims a
 * reading reward and can start a spine assessment. initData reads the intent bundle and fills
 * request objects, so it relies on initPresenter having created them first; initView then shows
 * progress and loads the page. The WebView callbacks share isLoadError, and onPageFinished uses it
 * to choose between the page and the reload panel. Page JavaScript can call pushArticleList, which
 * is passed through handler to open a list screen, but only while the page stays on the start
 * URL's host. Transient audio focus is requested in onPause and given back in onResume and
 * onDestroy.
 */
package com.lorlaro.sport.modules.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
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
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.event.RefreshBaikeListEvent;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.modules.archive.baseview.GetJkdNumView;
import com.lorlaro.sport.modules.archive.presenter.GetJkdNumPresenter;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumRequest;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;
import com.lorlaro.sport.modules.archive.widget.InformationListActivity;
import com.lorlaro.sport.modules.health.activity.StartAssessmentActivity;
import com.lorlaro.sport.modules.health.iview.SpineHealthCheckIndexView;
import com.lorlaro.sport.modules.health.presenter.GetAssessmentTestPresenter;
import com.lorlaro.sport.modules.health.response.AssessmentTestResponse;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;
import com.lorlaro.sport.modules.main.presenter.CollectBaikePresenter;
import com.lorlaro.sport.modules.main.view.CollectBaikeView;
import com.lorlaro.sport.modules.main.vo.request.CollectBaikeRequest;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

public class BaikeDetailActivity extends StuBaseActivity implements CollectBaikeView, GetJkdNumView, SpineHealthCheckIndexView{

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;
    @BindView(R.id.reload)
    LinearLayout reload;
    @BindView(R.id.goto_assessment)
    LinearLayout goto_assessment;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.image_forward)
    TextView image_collect;
    /**
     * Page address from the bundle; besides being loaded, its host is the reference that
     * isSameHostAsStartUrl compares against.
     */
    private String url;
    private String first_cate_name;
    /**
     * Only the value 1 has an effect: it triggers the push-click count in initData.
     */
    private int type;//0:默认; 1:点击推送进来


    /**
     * When null, the collect button is hidden and no reading reward is requested.
     */
    BaikeListBean baike;//选中的百科文章信息
    CollectBaikePresenter presenter;//收藏百科Presenter
    CollectBaikeRequest request;//收藏百科Request
    GetJkdNumPresenter getJkdNumPresenter;//获取健康豆
    GetJkdNumRequest getJkdNumRequest;
    GetAssessmentTestPresenter testPresenter;
    /**
     * Created in initalWebView, so onPause, onResume and onDestroy depend on initView having run
     * first; it only logs focus changes.
     */
    AudioManager.OnAudioFocusChangeListener listener;

    @Override
    protected void initData() {
        super.initData();
        // With no "bundle" extra, url and first_cate_name stay null and type stays 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            url = bundle.getString("url");
            first_cate_name = bundle.getString("first_cate_name", "");
            type = bundle.getInt("type", 0);
            if(bundle.containsKey("baike")){
                baike = (BaikeListBean) bundle.getSerializable("baike");
            }
        }
        if(type == 1){
            CommonUtils.getCountByUmeng(this, UMengType.CLICK_PUSH);
        }
        if(baike != null){
            // request and getJkdNumRequest come from initPresenter; if that has not run yet, these
            // assignments throw a NullPointerException.
            request.id = baike.id;
            getJkdNumRequest.id = baike.id;
            // The "readbaike" point marks this as a reading reward; the reply arrives in
            // getJkdNumCallBack.
            getJkdNumRequest.point = "readbaike";
            getJkdNumPresenter.getJKDNum(getJkdNumRequest);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setVisibility(View.VISIBLE);
        // With an empty category name, goto_assessment keeps the visibility set in the layout.
        if(!StringUtils.isEmpty(first_cate_name)){
            toolbar_title.setText(first_cate_name);
            if(first_cate_name.equals("脊柱")){
                goto_assessment.setVisibility(View.VISIBLE);
            }else{
                goto_assessment.setVisibility(View.GONE);
            }
        }
        if(baike != null){
            setCollectView();
        }else{
            image_collect.setVisibility(View.GONE);
        }
        // Dismissed in onPageFinished, whether the load worked or failed.
        showProgress(getResources().getString(R.string.waiting_moment));
        loadUrl();
    }

    private void setCollectView() {
        // Zero means not collected; every other value is treated as collected.
        if(baike.is_collection == 0){
            image_collect.setText("收藏");
        }else{
            image_collect.setText("取消收藏");
        }
    }

    @Override
    protected void initEvent() {
        goto_assessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed in spineHealthCheckingCallback or spineHealthCheckingError.
                showProgress();
                testPresenter.spineHealthCheckingIndex();
            }
        });
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag first lets onPageFinished show the page again unless the new
                // load sets the flag.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_adDetail.reload();
                reload.setVisibility(View.GONE);
            }
        });
        image_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress("请稍等");
                // request.id was set in initData; collectBaikeCallback flips the local state only
                // after a success reply.
                presenter.collectBaike(request);
            }
        });
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                finish();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_baike_detail);
    }

    @Override
    public void initPresenter() {
        // Each presenter gets this activity as its view, so replies come back through the callback
        // methods below.
        presenter = new CollectBaikePresenter(this);
        request = new CollectBaikeRequest();
        getJkdNumPresenter = new GetJkdNumPresenter(this);
        getJkdNumRequest = new GetJkdNumRequest();
        testPresenter = new GetAssessmentTestPresenter(this);
    }

    private void loadUrl() {
        initalWebView(url);
    }

    void initalWebView(String url) {
        wv_adDetail.getSettings().setJavaScriptEnabled(true);
        /**
         * LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
         * LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
         * LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
         * LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
         */
        wv_adDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_adDetail.getSettings().setPluginState(WebSettings.PluginState.ON);
        wv_adDetail.getSettings().setDomStorageEnabled(true);
        wv_adDetail.getSettings().setDatabaseEnabled(true);
        wv_adDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_adDetail.getSettings().setAppCacheEnabled(true);

        // Page script reaches PushArticle under the name pushArticleList; JavascriptInterface
        // methods run on a WebView background thread, so PushArticle hands its work to handler.
        wv_adDetail.addJavascriptInterface(new PushArticle(), "pushArticleList");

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
                // isLoadError is set here, from a title containing error in any letter case, or
                // by a main-frame load error, and cleared only by the reload button.
                if(!StringUtils.isEmpty(title)){
                    if(title.toLowerCase().contains("error")){
                        isLoadError = true;
                    }
                }
            }
        });
        wv_adDetail.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link in this same WebView keeps navigation in the app, which is
                // why the host check in handler is needed.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failed images or scripts do not count; only a failed main document switches to
                // the reload panel.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
                // isLoadError may have been set by onReceivedTitle or onReceivedError during this
                // load.
                if(isLoadError){
                    wv_adDetail.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                }else{
                    wv_adDetail.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                }
            }
        });

        //在听音乐的时候，打开网页，会自动停掉声音
        audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.d(TAG,"onAudioFocusChange: " + focusChange);
            }
        };
    }

    private boolean isLoadError = false;
    AudioManager audioManager;

    @Override
    protected void onPause() {
        super.onPause();
        // Below API level 8 the audio-focus calls are skipped.
        if(Build.VERSION.SDK_INT<= 7) {
            return;
        }
        // Each refused request adds one to i; after the tenth refusal (i reaches 10) the method
        // returns without focus, so at most 10 requests are made.
        int i = 0;
        while(audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            i++;
            if(i>=10) {
                return;
            }
        }
        Log.d(TAG,"I get Audio right: ");
    }

    /**
     * Gives back the transient focus taken in onPause once the page is in front again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first start before any pause; abandoning a listener that holds no
        // focus is harmless.
        audioManager.abandonAudioFocus(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioManager.abandonAudioFocus(listener);
        // The WebView is detached from its parent before destroy() is called on it.
        ViewGroup parent = (ViewGroup) wv_adDetail.getParent();
        if (parent != null) {
            parent.removeView(wv_adDetail);
        }
        wv_adDetail.removeAllViews();
        wv_adDetail.destroy();
    }

    @Override
    public void collectBaikeCallback(BaseResponse response) {
        hideProgress();
        if(response.code == 0){
            // The branch follows the state from before the request, e.g. collected with count "12"
            // becomes uncollected with "11".
            if(baike.is_collection == 0){
                baike.is_collection = 1;
                baike.collection_num = String.valueOf(StringUtils.parseInt(baike.collection_num) + 1);
                showRightToast("收藏成功");
            }else{
                baike.is_collection = 0;
                baike.collection_num = String.valueOf(StringUtils.parseInt(baike.collection_num) - 1);
                showRightToast("取消收藏");
            }
            setCollectView();
            // The event carries the updated bean, so the list screens can show the new state and
            // count.
            sendEvent(new RefreshBaikeListEvent(baike));
        }else{
            showToast(response.msg);
        }
    }

    @Override
    public void collectBaikeError() {
        hideProgress();
    }

    @Override
    public void getJkdNumCallBack(GetJkdNumResponse response) {
        // The event is sent even when add_jkd_num is 0; the toast appears only for a positive
        // reward.
        if(response.code == 0){
            UpdataJkdEvent event = new UpdataJkdEvent();
            event.jkd_num = response.getData().getJkd_num();
            event.is_read_baike = true;
            if(response.getData().add_jkd_num > 0){
                showToast("完成阅读健康百科，获得+" + response.getData().add_jkd_num + "健康豆");
            }
            sendEvent(event);
        }
    }

    @Override
    public void getJkdNumError() {

    }

    @Override
    public void spineHealthCheckingCallback(AssessmentTestResponse response) {
        hideProgress();
        if(response.code == 0){
            Bundle bundle = new Bundle();
            // The whole response is handed to StartAssessmentActivity under the key "data".
            bundle.putSerializable("data", response);
            toActivity(StartAssessmentActivity.class, bundle);
        }else{
            showErrorToast(response.msg);
        }
    }

    @Override
    public void spineHealthCheckingError() {
        hideProgress();
        showToast(R.string.net_error);
    }

    /**
     * True when both URLs have the same host, ignoring letter case; false when either URL is null
     * or the start URL has no host.
     */
    private boolean isSameHostAsStartUrl(String pageUrl) {
        if (url == null || pageUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * Bridge object that page JavaScript calls; it does no work itself and only posts a message to
     * handler.
     */
    class PushArticle{
        @JavascriptInterface
        public void pushArticleList(String articleList){
            Message msg = new Message();
            msg.what = 0;
            // A null argument from the page arrives later as the string "null" because of
            // String.valueOf.
            msg.obj = articleList;
            handler.sendMessage(msg);
        }
    }

    /**
     * Created while the activity is being constructed on the main thread, so messages are handled
     * on the main thread, where views can be touched.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Drops the request once the view is gone or the user has navigated to another
                    // host.
                    if(wv_adDetail == null || !isSameHostAsStartUrl(wv_adDetail.getUrl())){
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(msg.obj));
                    toActivity(InformationListActivity.class, bundle);
                    break;
            }
        }
    };
}
