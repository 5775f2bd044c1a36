/*
 * Shows a web knowledge page in a WebView, with reload, share and back handling around it.
 * initData reads options from the intent bundle. It then either loads at once or requests coarse
 * location, and both the success and error callbacks of the location listener end in loadUrl.
 * loadUrl builds the address and hands it to initalWebView, which sets up the page and its
 * clients. The clients track isLoadError across each load; onPageFinished then either shows the
 * reload panel or posts a message to handler, which sets canFinish. canFinish decides whether back
 * closes the activity or steps back through WebView history, and page script feeds share data and
 * analytics events through the same handler.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.utils.AMapLocationUtil;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ShareUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.Toast;

/**
 *  getIntent: 是否只需要url，question_id ，isFromEB
 *  question_id 代表问题的id
 *  url 代表url
 */
public class RepositoryActivity extends StuBaseActivity   {

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.wv_repository)
    WebView wv_repository;
    @Bind(R.id.image_forward)
    ImageView image_forward;

    @Bind(R.id.reload)
    LinearLayout reload;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;


    /**
     * Set by the chrome and web clients during a load and read in onPageFinished to choose between
     * showing the page and showing the reload panel.
     */
    private boolean isLoadError = false;

    /**
     * These four share values are filled only by page script through ShowShareObject and are read
     * when the forward icon is tapped.
     */
    private String shareContent;
    private String shareImg;
    private String shareTitle;
    private String shareUrl;
    private String question_id;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * When true, back closes the activity even if the WebView has history; handler rewrites it
     * after each successful page load.
     */
    private boolean canFinish = true ;
    /**
     * isFromEB, onlyUrl and url come from the intent bundle and select the address in loadUrl.
     */
    private boolean isFromEB = false;
    private boolean onlyUrl = false;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
        // From API 18 the toolbar gets a fixed 45dp height, and the outer bar is made 45dp plus
        // the status bar height, so the bar spans the status bar area while fitsSystemWindows is
        // off.
        if(Build.VERSION.SDK_INT>=18){
            mToolbar.getLayoutParams().height =  DisplayUtil.dp2px(this,45);
            rel_tool_bar.getLayoutParams().height =  DisplayUtil.dp2px(this,45) + DisplayUtil.getStatusHeight(this);
        }
    }

    @Override
    protected void initEvent() {
        toolbar_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag before the reload lets a successful retry show the page again
                // in onPageFinished. The progress dialog stays up until onPageFinished calls
                // hideProgress.
                RepositoryActivity.this.isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_repository.reload();
                reload.setVisibility(View.GONE);
            }
        });

        image_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getCountByUmeng(RepositoryActivity.this,UMengType.CLICK_REPOSITORY_SHARE);
                // Shares whatever the page last pushed through showShare; by then the content is
                // either its first 50 trimmed characters or empty.
                ShareUtil.shareImageAndUrl(RepositoryActivity.this,shareContent,shareTitle.trim(),shareImg,shareUrl);
            }
        });

        // Location success and failure both call loadUrl, so whenever a location result arrives
        // from the shared utility, the page loads either way.
        AMapLocationUtil.getInstance().setAmapListener(new AMapLocationUtil.AmapListener() {
            @Override
            public void getLocation(String city) {
                if (!StringUtils.isEmpty(city)){
                    city = city.replace("市","");
                }
                loadUrl();
            }

            @Override
            public void getPOILocation(String city, LatLonPoint lp) {

            }

            @Override
            public void getLocationError(String reason) {
                loadUrl();
            }
        });
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                // Closes the activity when there is no WebView history or canFinish is set;
                // otherwise it steps back one page.
                if (!wv_repository.canGoBack() || canFinish) {
                    finish();
                } else {
                    wv_repository.goBack();
                }
            }
        });


    }

    private void loadUrl(){
        // The address is chosen in priority order: the passed url when onlyUrl is set, then the
        // isFromEB form, then the default form. When question_id is null, both built forms reduce
        // to the base path. For example, question_id "12" with isFromEB false gives the base path
        // plus "/#related/12/".
        if(onlyUrl){
            initalWebView(url);
        }else if(isFromEB){
            initalWebView("http://mobile.example-edu.example/zhishi" + (question_id == null ? "" : "/#related/"+question_id+"/textbook_item_id"));
        }else {
            initalWebView("http://mobile.example-edu.example/zhishi"+(question_id == null ?  "" :"/#related/"+question_id+"/"));
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the results so that the PermissionsResultAction passed in startLocation
        // receives onGranted or onDenied.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    /**
     * 开始定位
     */
    private void startLocation() {
        // On grant, the shared AMapLocationUtil is started, and its listener from initEvent later
        // calls loadUrl. On denial only a toast is shown, and loadUrl is not reached from this
        // path. Both callbacks do nothing while isPaused is set.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(RepositoryActivity.this,
                new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        if (!isPaused){
                            AMapLocationUtil.getInstance().initClient(RepositoryActivity.this);
                            AMapLocationUtil.getInstance().start();
                        }
                    }

                    @Override
                    public void onDenied(String permission) {
                        if(!isPaused) {
                           Toast.makeText(RepositoryActivity.this,"没有读取位置权限,请到设置->应用管理 添加本应用的相关权限", 0).show();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();

        // The bundle is optional; without it every option keeps its default, and loadUrl uses the
        // base path.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if(bundle != null) {
            question_id = bundle.getString("qid");
            isFromEB = bundle.getBoolean("isFromEB", false);
            onlyUrl = bundle.getBoolean("onlyUrl", false);
            url = bundle.getString("url");
        }
        // On a device whose Build.MODEL equals this string, location is skipped and the page loads
        // at once; other devices go through the location request first.
        if ("SM-G3589W".equals(Build.MODEL)) {
            loadUrl();
        } else {
            startLocation();
        }
    }


    @Override
    protected void initView() {
        super.initView();
        mToolbar.setBackgroundResource(0);
        rel_tool_bar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // This progress dialog stays until onPageFinished calls hideProgress.
        showProgress(getResources().getString(R.string.waiting_moment));
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_repository);

    }

    @Override
    public void initPresenter() {

    }

    /**
     * 加载出错的时候，不显示出来，显示reload页面
     * @param url
     */
    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    void initalWebView(String url) {

        // JavaScript must be on for the two bridge objects below and for the javascript: call made
        // in onPageFinished.
        wv_repository.getSettings().setJavaScriptEnabled(true);
        wv_repository.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wv_repository.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启 DOM storage API 功能
        wv_repository.getSettings().setDomStorageEnabled(true);
        //开启 database storage API 功能
        wv_repository.getSettings().setDatabaseEnabled(true);
        wv_repository.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //开启 Application Caches 功能
        wv_repository.getSettings().setAppCacheEnabled(true);
        // Page script sees these objects as showShare and onMobEvent. Their methods run on the
        // WebView's bridge thread, so they reach the UI only through handler messages.
        wv_repository.addJavascriptInterface(new ShowShareObject(), "showShare");
        wv_repository.addJavascriptInterface(new MobclickAgent(),"onMobEvent");
        wv_repository.loadUrl(url);

        wv_repository.setWebChromeClient(new WebChromeClient(){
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
               // A title containing "error" in any letter case, or the not-found text, marks the
               // load as failed even when no network error was reported.
               if((!StringUtils.isEmpty(title) && title.toLowerCase().contains("error")) || title.contains("找不到网页")){
                   isLoadError = true;
               }
            }
        });

        wv_repository.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("web","shouldOverrideUrlLoading:"+url);
                // Returning false lets the WebView load each link itself. In-page navigation
                // therefore stays in this activity, and every new page passes through
                // onPageStarted and onPageFinished again.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a failed image or script inside a page that
                // did load leaves the page shown.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each navigation starts with the flag cleared, so an earlier failure does not
                // hide a later page that loads fine.
                isLoadError = false;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
                // On success the URL picks the handler message: one containing "/home/" or
                // "/related/" sends 0, so back closes the activity. One containing "/search/"
                // sends 2, and any other URL sends 1, so back steps through WebView history. For
                // example, .../home/x sends 0 and .../search/x sends 2.
                if(isLoadError) {
                    wv_repository.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                }else {
                    wv_repository.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);

                    wv_repository.loadUrl("javascript: CDcode (," + AppContext.getUserId_2() + ",'android','student')");
                    if (url.contains("/home/")||url.contains("/related/")) {
                        handler.sendEmptyMessage(0);
                    } else if(url.contains("/search/")){
                        handler.sendEmptyMessage(2);
                    }else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With WebView history, back either goes to default handling when canFinish is set or
        // steps back one page and consumes the key. Without history it always falls through to
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_repository.canGoBack()) {
            if (canFinish) {
                return super.onKeyDown(keyCode, event);
            } else {
                wv_repository.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy, and the shared location utility
        // is then stopped, since its listener refers to this activity.
        ViewGroup parent = (ViewGroup) wv_repository.getParent();
        if (parent != null) {
            parent.removeView(wv_repository);
        }
        wv_repository.removeAllViews();
        wv_repository.destroy();
        AMapLocationUtil.getInstance().stop();
    }


    /**
     * 显示的按钮分享，回退
     */
    Handler handler = new Handler() {

        // Created on the main thread, so it runs there. Messages 0, 1 and 2 hide the share icon; 0
        // sets canFinish true, while 1 and 2 set it false. Message 3 reports msg.obj as an event
        // through getCountByUmeng.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                canFinish = true;
                image_forward.setVisibility(View.GONE);
            } else if (msg.what == 1){
                canFinish = false;
                image_forward.setVisibility(View.GONE);
            }else if (msg.what == 2){
                canFinish = false;
                image_forward.setVisibility(View.GONE);
            }else if (msg.what == 3){
                String event = (String) msg.obj;
                CommonUtils.getCountByUmeng(RepositoryActivity.this,event);
            }
        }
    };

    class ShowShareObject {
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void showShare(String url, String img, String title, String content) {
            // An empty url sends message 0. Otherwise the share data is stored and message 1 is
            // sent. Content longer than 50 characters after trimming keeps its first 50 and
            // shorter content becomes empty, so 80 characters become 50 and 30 characters become
            // "".
            if (StringUtils.isEmpty(url)) {
                handler.sendEmptyMessage(0);
            } else {
                if (!StringUtils.isEmpty(content.trim()) && content.trim().length() > 50) {
                    content = content.trim().substring(0, 50);
                }else{
                    content = "";
                }
                shareUrl = url;
                shareImg = img;
                shareTitle = title;
                shareContent = content;
                handler.sendEmptyMessage(1);
            }
        }
    }

    class MobclickAgent{
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void onMobEvent(String eventCode){
            // Wraps the event code in a what=3 message, so the analytics call runs on the
            // handler's thread instead of the bridge thread.
            Message message = new Message();
            message.obj = eventCode;
            message.what = 3;
            handler.sendMessage(message);
        }
    }

}
