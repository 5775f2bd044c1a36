/*
 * Shows a web page opened from a push notification in a WebView and connects it to the app through
 * three JavaScript bridges. The url comes from the intent's "bundle" extra, read in onCreate or,
 * when the activity is already open, in onNewIntent; initView passes it to initalWebView. Bridge
 * methods only store values and post message codes to the handler, which calls back into the page,
 * starts a share or shows or hides the share button. A WebViewClient tracks the current URL and
 * load errors to switch between the page and the reload panel, and a WebChromeClient sends file
 * picks back through onActivityResult.
 */
package com.lorlaro.sport.modules.main.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.event.ShareGameToFriendEvent;
import com.lorlaro.sport.modules.main.beans.ShareBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.ImageUtils;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.MediaUtility;
import com.lorlaro.sport.utils.ShareUtil;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;

/**
 * 推送详情页面
 */
public class PushDetailActivity extends StuBaseActivity {
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;
    @BindView(R.id.reload)
    LinearLayout reload;
    /**
     * Set by a main-frame error or an "error" title and cleared at every page start;
     * onPageFinished reads it to choose between the WebView and the reload panel.
     */
    private boolean isLoadError = false;
    /**
     * Volatile because onPageStarted writes it on the UI thread while getUserInfo reads it on the
     * JavaScript bridge thread.
     */
    private volatile String mPageUrl;// 当前加载的网页链接
    private boolean isplantree = false;
    private String mUrl;// 网页链接
    /**
     * Local fallback share image; initData writes the launcher icon here if the file does not
     * exist yet.
     */
    private String icLuancherfile = GJConstant.STORAGEPATH + "shareIcon.png";
    private String mPassword;

    private int uid;
    @BindView(R.id.image_forward)
    ImageView image_forward;

    /**
     * Holds either a remote image URL or the local icLuancherfile path; hasNetImg tells ShareUtil
     * which kind it is.
     */
    private String shareImg;
    private String shareUrl;
    private boolean hasNetImg;
    private int id;
    /**
     * 传递信息需要的常量*
     */
    private int GET_USER_INFO = 1;
    private int SHARE_TO_FRIEND = 2;
    private String image;

    /**
     * Built on the thread that creates the activity, so handleMessage runs on the UI thread where
     * the WebView and views may be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == GET_USER_INFO) {
                String js_json = (String) message.obj;
                // Pushes the JSON into the page by calling its global Getuser_Info function with
                // the object literal as the argument.
                String json_gs = "javascript:Getuser_Info(" + js_json + ")";
                wv_adDetail.loadUrl(json_gs);
            } else if (message.what == SHARE_TO_FRIEND) {
                js_json = (String) message.obj;
                // Parses the JSON sent by the page's forwardMessage call; an empty image field
                // falls back to the local icon.
                ShareBean shareBean = JsonUtils.deserializeWithNull(js_json, ShareBean.class);
                if (shareBean != null) {
                    shareTitle = shareBean.getTitle();
                    shareContent = shareBean.getContent();
                    shareUrl = shareBean.getUrl();
                    if (!StringUtils.isEmpty(shareBean.getImg())) {
                        shareImg = shareBean.getImg();
                        hasNetImg = true;
                    } else {
                        shareImg = icLuancherfile;
                        hasNetImg = false;
                    }
                }
                // Runs even when the JSON did not parse, then shares whatever title, content, url
                // and image are already stored from showShare or earlier shares.
                ShareUtil.shareHomeAction(PushDetailActivity.this, shareContent, shareTitle, shareImg, shareUrl, hasNetImg);
            } else if (message.what == 3) {
                // 隐藏右上角分享按钮
                image_forward.setVisibility(View.GONE);
            } else if (message.what == 4) {
                // 显示右上角分享按钮
                image_forward.setVisibility(View.VISIBLE);
            }
        }
    };
    private String js_json;
    private String shareTitle = "";
    private String shareContent = "";
    private OpenFileWebChromeClient mOpenFileWebChromeClient;
    AudioManager audioManager;

    AudioManager.OnAudioFocusChangeListener listener;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_push_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //接受传回来的url
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The launching intent must carry a "bundle" extra; otherwise getBundleExtra returns null
        // and this line throws. mUrl is set before super.onCreate runs.
        mUrl = bundle.getString("url");
        super.onCreate(savedInstanceState);

    }

    // onNewIntent, 代表app已打开，接到通知，激活app
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that processExtraData reads the new notification's bundle
        // and not the one that first opened the activity.
        setIntent(intent);
        processExtraData();
    }

    /**
     * 处理界面点击通知进来携带过来的数据
     */
    private void processExtraData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String url = bundle.getString("url");

        // An empty url keeps the page that is already showing.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        mUrl = url;
        wv_adDetail.loadUrl(url);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        CommonUtils.getCountByUmeng(this, UMengType.CLICK_PUSH);
        // The stored uid must be a numeric string, or parseInt throws NumberFormatException.
        uid = Integer.parseInt(AppContext.getInstance().getLoginInfoFromDb().uid);
        mPassword = (String) SharedPreferencesUtils.getParam(PushDetailActivity.this, "password", "");
        File file = new File(icLuancherfile);
        // The icon is written only once; later runs reuse the file. A failed write is only logged,
        // and the path is still used as the fallback share image.
        if (!file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
            try {
                ImageUtils.saveBackgroundImage(null, icLuancherfile, bitmap, 100);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        showProgress(getResources().getString(R.string.wait_moment));

        initalWebView(mUrl);
    }

    @Override
    protected void initEvent() {

    }


    /**
     * Exposed to the page as window.getUserInfo; the bridge method runs on a WebView background
     * thread, not the UI thread.
     */
    class GerUserInfo {

        @JavascriptInterface
        public String getUserInfo() {
            String pageHost = mPageUrl == null ? null : Uri.parse(mPageUrl).getHost();
            // Answers only while the current page's host matches, ignoring case, the host of the
            // url the activity was opened with. After navigation to another host it returns an
            // empty string and posts nothing.
            if (pageHost == null || !pageHost.equalsIgnoreCase(Uri.parse(mUrl).getHost())) {
                return "";
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("uid", getLoginInfo().uid);
            jsonObject.addProperty("student_id", getLoginInfo().student_id);
            jsonObject.addProperty("account", getLoginInfo().account);
            jsonObject.addProperty("mobilePhone", getLoginInfo().mobile);
            jsonObject.addProperty("userName", getLoginInfo().name);
            jsonObject.addProperty("head_img", getLoginInfo().head_img);
            jsonObject.addProperty("gender", getLoginInfo().sex);
            jsonObject.addProperty("grade", Integer.valueOf(getLoginInfo().grade));
            jsonObject.addProperty("school_id", getLoginInfo().school_id);
            jsonObject.addProperty("semester", Integer.valueOf(getLoginInfo().semester));
            jsonObject.addProperty("password", mPassword);
            jsonObject.addProperty("apptype", "student");
            String json = jsonObject.toString();

                /*传递用户信息*/
            Message message = new Message();
            message.what = GET_USER_INFO;
            message.obj = json;
            handler.sendMessage(message);
            return json;
        }
    }

    /**
     * Exposed as window.forwardMessage; the page passes share data as a JSON string and the
     * handler parses it and opens the share flow.
     */
    class Getstudent_Share {
        @JavascriptInterface
        public void forwardMessage(String js_json) {
            /*传递分享信息*/
            final Message message = new Message();
            message.what = SHARE_TO_FRIEND;
            message.obj = js_json;
            handler.sendMessage(message);
        }
    }

    /**
     * Exposed as window.showShare. An empty url posts code 3 to hide the share button; otherwise
     * the four values are stored for a later share and code 4 shows the button.
     */
    class ShowShareObject {
        @JavascriptInterface
        public void showShare(String url, String img, String title, String content) {
            if (StringUtils.isEmpty(url)) {
                handler.sendEmptyMessage(3);
            } else {
                shareUrl = url;
                shareImg = img;
                shareTitle = title;
                shareContent = content;
                handler.sendEmptyMessage(4);
            }
        }
    }

    /**
     * 初始化WebView
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    void initalWebView(String mUrl) {
        // The parameter shadows the field mUrl. The three bridge objects are added before the page
        // loads, under the names the page script uses.
        WebSettings wsSettings = wv_adDetail.getSettings();
        wsSettings.setJavaScriptEnabled(true);
        wsSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wsSettings.setDomStorageEnabled(true);
        wsSettings.setDatabaseEnabled(true);
        wsSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        wsSettings.setAppCacheEnabled(true);
        wv_adDetail.addJavascriptInterface(new GerUserInfo(), "getUserInfo");
        wv_adDetail.addJavascriptInterface(new Getstudent_Share(), "forwardMessage");
        wv_adDetail.addJavascriptInterface(new ShowShareObject(), "showShare");
        wv_adDetail.loadUrl(mUrl);
        // 重写此方法表明点入网页内部链接时，使用本app显示，不会打开系统浏览器
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        wv_adDetail.setWebChromeClient(mOpenFileWebChromeClient);
        // Keeps every link inside this WebView by loading it here and returning true. getTitle
        // still returns the title of the page being left, because the new page has not loaded yet.
        wv_adDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                if (url.contains("plantree")) isplantree = true;
                shareTitle = view.getTitle();
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures mark the page as failed; errors from images or scripts
                // are ignored.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Clears the previous page's error and records the URL that getUserInfo checks.
                isLoadError = false;
                mPageUrl = s;

            }

            @Override
            public void onPageCommitVisible(WebView webView, String s) {
                super.onPageCommitVisible(webView, s);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
                // Chooses between the page and the reload panel after each load; on success it
                // calls the page's CDcode function with -1, the user id, the platform and the app
                // type.
                if (isLoadError) {
                    wv_adDetail.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                } else {
                    wv_adDetail.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                    wv_adDetail.loadUrl("javascript: CDcode (-1," + AppContext.getUserId_2() + ",'android','student')");
                }
            }
        });
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.d(TAG, "onAudioFocusChange: " + focusChange);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求音频焦点，最多尝试10次
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Tries up to count times and stops at the first grant; if all ten attempts fail it
        // returns without logging.
        if (Build.VERSION.SDK_INT <= 7) return;
        int result = 0;
        int i = 0;
        int count = 10;
        while (true) {
            result = audioManager.requestAudioFocus(listener, 3, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                break;
            } else {
                if (++i >= count) return;
            }
        }
        Log.d(TAG, "I get Audio right: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gives up the focus taken in onPause when the activity is visible again.
        if (audioManager != null) audioManager.abandonAudioFocus(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioManager != null) audioManager.abandonAudioFocus(listener);
        // The WebView is detached from its parent before removeAllViews and destroy.
        ViewGroup parent = (ViewGroup) wv_adDetail.getParent();
        if (parent != null) {
            parent.removeView(wv_adDetail);
        }
        wv_adDetail.removeAllViews();
        wv_adDetail.destroy();
    }

    /**
     * Every chooser path starts an ACTION_GET_CONTENT picker for any MIME type under
     * REQUEST_FILE_PICKER and stores the WebView callback until onActivityResult answers it. The
     * openFileChooser overloads fill the single-Uri callback, and onShowFileChooser fills the
     * array callback.
     */
    class OpenFileWebChromeClient extends WebChromeClient {
        private Activity mContext;

        public OpenFileWebChromeClient(Activity _mContext) {
            mContext = _mContext;
        }

        public String TAG = "OpenFileWebChromeClient";
        public ValueCallback<Uri> mFilePathCallback;
        public ValueCallback<Uri[]> mFilePathCallbacks;

        public static final int REQUEST_FILE_PICKER = 1;

        public void openFileChooser(ValueCallback<Uri> ucb) {
            mFilePathCallback = ucb;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
        }

        public void openFileChooser(ValueCallback ucb, String acceptType) {

            mFilePathCallback = ucb;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
        }

        // For Lollipop 5.0+ Devices
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallbacks, FileChooserParams fileChooserParams) {

            mFilePathCallbacks = filePathCallbacks;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
            // Returning true means the app takes over the chooser and must later call
            // filePathCallbacks, which onActivityResult does.
            return true;

        }

        public void openFileChooser(ValueCallback uploadMsgs, String acceptType, String capture) {

            mFilePathCallback = uploadMsgs;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (StringUtils.isEmpty(title)) {
                return;
            }
            // Treats a title containing "error" in any case as a failed load; onPageFinished then
            // shows the reload panel.
            if (title.toLowerCase().contains("error")) {
                isLoadError = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER) {
            if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                Uri result = null;

                // A cancelled pick or a missing Intent leaves result null, so the callback gets
                // null and the page's file input is released.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    result = data.getData();
                }

                if (result != null) {
                    // Converts the content Uri to a filesystem path and passes it on as a file
                    // Uri.
                    String path = MediaUtility.getPath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                } else {
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                }

            }

            if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                Uri result = null;
                if (data != null && resultCode == Activity.RESULT_OK) {
                    result = data.getData();
                }

                if (result != null) {
                    String path = MediaUtility.getPath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                } else {
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                }

            }

            // Both callbacks are cleared so that a later result cannot answer a chooser that has
            // already been answered.
            mOpenFileWebChromeClient.mFilePathCallback = null;
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }


    }

    @Subscribe
    public void subscribeShareToFriend(ShareGameToFriendEvent event) {



    }



}
