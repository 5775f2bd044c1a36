/*
 * Shows a student's absence-record web page in a WebView, switching to a reload panel when loading
 * fails and giving the page the logged-in user's details through a JavaScript bridge. initView
 * builds the start URL from the login info, stores its host and sets up the WebView. Load errors
 * are tracked through onPageStarted, onReceivedError and the chrome client's title check, then
 * acted on in onPageFinished. The bridge answers only while the current page is on the stored
 * host, and posts its JSON to a main-thread handler that calls the page's Getuser_Info. File
 * choosers opened by the chrome client are answered in onActivityResult, and audio focus is
 * requested on pause and abandoned on resume and destroy.
 */
package com.lorlaro.sport.modules.main.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.utils.MediaUtility;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;

import java.io.File;

public class QueqinListWebActivity extends StuBaseActivity {
    @BindView(R.id.al_main)
    AppBarLayout      al_main;
    @BindView(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;
    @BindView(R.id.reload)
    LinearLayout      reload;
    @BindView(R.id.toolbar_title)
    TextView          toolbar_title;
    @BindView(R.id.iv_fliter)
    TextView          iv_fliter;

    /**
     * Kept as a field so onActivityResult can reach the file callbacks that the chooser methods
     * left pending.
     */
    private OpenFileWebChromeClient mOpenFileWebChromeClient;

    /**
     * Set by main-frame errors or by titles containing "error", cleared at each page start and by
     * the reload button, and read once per load in onPageFinished.
     */
    private boolean isLoadError = false;
    /**
     * Written on the UI thread in onPageStarted but read from the JavaScript bridge, which WebView
     * calls on a background thread, hence volatile.
     */
    private volatile String mPageUrl;
    /**
     * Host of the start URL; the bridge refuses to answer pages on any other host.
     */
    private String mHomeHost;
    private int uid;
    private String mPassword;
    private int GET_USER_INFO = 1;
    /**
     * A Handler built without a Looper binds to the thread that constructs the activity, the main
     * thread, so the bridge can pass its JSON here and have loadUrl run on the WebView's own
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_USER_INFO) {
                String user_info = (String) msg.obj;
                // The JSON is pasted in as an object literal, so the page receives a call such as
                // Getuser_Info({"uid":...,"apptype":"student"}).
                wv_adDetail.loadUrl("javascript:Getuser_Info(" + user_info + ")");
            }
        }
    };

    AudioManager.OnAudioFocusChangeListener listener;
    AudioManager                            audioManager;

    @Override
    protected void initData() {
        super.initData();
        // parseInt throws NumberFormatException if the stored uid is not a plain integer, which
        // would stop initData.
        uid = Integer.parseInt(AppContext.getInstance().getLoginInfoFromDb().uid);
        // Falls back to "" when no password was saved; the value goes into the bridge JSON
        // unchanged.
        mPassword = (String) SharedPreferencesUtils.getParam(this, "password", "");
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText("上报记录");
        iv_fliter.setVisibility(View.GONE);
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));

        // The progress dialog stays up until onPageFinished hides it, whether the load succeeded
        // or not.
        showProgress(getResources().getString(R.string.waiting_moment));
        loadUrl();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initEvent() {
        // The flag is cleared before reload so onPageFinished judges only the new attempt; the
        // panel is hidden at once and reshown there if the load fails again.
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_adDetail.reload();
                reload.setVisibility(View.GONE);
            }
        });
        // Toolbar back walks the WebView history first and closes the screen only when there is
        // none left, matching the back key in onKeyDown.
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                if (wv_adDetail.canGoBack()) {
                    wv_adDetail.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_queqin);
    }

    private void loadUrl() {
        // The student and school ids from the login info are sent as query parameters, so the page
        // lists records for that student only.
        String url = "https://mobile.sport-app.example/absence/absence_record?is_app=1&student_id=" + getLoginInfo().student_id + "&school_id=" + getLoginInfo().school_id;
        // Stored before any load so the bridge's host check has a reference from the first page
        // on.
        mHomeHost = Uri.parse(url).getHost();
        initalWebView(url);
    }

    void initalWebView(String url) {
        wv_adDetail.getSettings().setJavaScriptEnabled(true);
        wv_adDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        wv_adDetail.getSettings().setDomStorageEnabled(true);//启用或禁用DOM缓存
        wv_adDetail.getSettings().setDatabaseEnabled(true);
        wv_adDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_adDetail.getSettings().setAppCacheEnabled(true);
        // Exposes a GerUserInfo instance to page script as window.getUserInfo, whose getUserInfo()
        // method returns the user JSON.
        wv_adDetail.addJavascriptInterface(new GerUserInfo(), "getUserInfo");
        //加载需要显示的网页

        wv_adDetail.loadUrl(url);
        //设置Web视图
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(QueqinListWebActivity.this);
        wv_adDetail.setWebChromeClient(mOpenFileWebChromeClient);
        wv_adDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                webview.loadUrl(url);//goto网址;
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main document counts; a failed image or script leaves the page
                // visible.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resetting here keeps an error from an earlier page from hiding a later good one,
                // and updating mPageUrl moves the bridge's host check to the new page.
                isLoadError = false;
                mPageUrl = url;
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
                    // After every successful load the page's CDcode function is called with -1,
                    // the user id, "android" and "student".
                    wv_adDetail.loadUrl("javascript: CDcode (-1," + AppContext.getUserId_2() + ",'android','student')");
                }

            }
        });
        // audioManager and listener are first set here, and onResume, onPause and onDestroy use
        // them, so initView must run before those callbacks.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);//获得系统声音的服务
        listener = new AudioManager.OnAudioFocusChangeListener() {//实例化一个监听
            @Override
            public void onAudioFocusChange(int focusChange) {
                // Focus changes are only logged; playback is not paused or resumed here.
                Log.d(TAG, "onAudioFocusChange: " + focusChange);
            }
        };
    }

    class GerUserInfo {
        @JavascriptInterface
        public String getUserInfo() {
            // Example: after a link leads to another host, pageHost differs from mHomeHost, so the
            // method returns "" and posts nothing.
            String pageHost = mPageUrl == null ? null : Uri.parse(mPageUrl).getHost();
            if (pageHost == null || !pageHost.equalsIgnoreCase(mHomeHost)) {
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
            jsonObject.addProperty("grade", getLoginInfo().grade);
            jsonObject.addProperty("school_id", getLoginInfo().school_id);
            jsonObject.addProperty("semester", getLoginInfo().semester);
            jsonObject.addProperty("password", mPassword);
            jsonObject.addProperty("apptype", "student");
            // The same string is both returned to the calling script and posted to the handler, so
            // the page gets it directly and again through Getuser_Info.
            String user_infoJson = jsonObject.toString();
            Message msg = new Message();
            msg.what = GET_USER_INFO;
            msg.obj = user_infoJson;
            handler.sendMessage(msg);
            return user_infoJson;
        }
    }

    class OpenFileWebChromeClient extends WebChromeClient {

        /**
         * Request code checked in onActivityResult to tell chooser results from others.
         */
        public static final int REQUEST_FILE_PICKER = 1;
        public              String TAG              = OpenFileWebChromeClient.class.getSimpleName();

        private TextView textView;
        private Activity   mContext;
        /**
         * The single-Uri callback is filled by the openFileChooser overloads and the array
         * callback by onShowFileChooser; onActivityResult answers whichever is set and then clears
         * both.
         */
        public ValueCallback<Uri>   mFilePathCallback;
        public ValueCallback<Uri[]> mFilePathCallbacks;

        public OpenFileWebChromeClient(Activity context) {
            this.mContext = context;
        }

        /**
         * These overloads are not overrides of the public WebChromeClient API; they match
         * signatures that WebView looked up on older platform releases.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mFilePathCallback = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mFilePathCallback = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(intent, "File Chooser")
                    , REQUEST_FILE_PICKER);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            mFilePathCallback = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(intent, "File Chooser")
                    , REQUEST_FILE_PICKER);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            // Callback used to send a selected file back to the webView.
            mFilePathCallbacks = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");

            // Once one file is chosen, the result
            // arrives in onActivityResult
            mContext.startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"),
                    REQUEST_FILE_PICKER);

            // Returning true commits to calling filePathCallback exactly once; onActivityResult
            // does so, with null when the user cancels.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (StringUtils.isEmpty(title)) return;
            // The check ignores case, so a title like "404 Error" sets the flag that
            // onPageFinished reads.
            if (title.toLowerCase().contains("error")) {
                isLoadError = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus taken in onPause is given back whenever the screen returns to the foreground.
        audioManager.abandonAudioFocus(listener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR) {
            int i = 0;
            // Try up to 10 times to obtain transient audio focus
            while (audioManager.requestAudioFocus(listener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                i++;
                // Gives up after ten refused requests, returning without the success log.
                if (i >= 10) {
                    return;
                }
            }
            Log.d(TAG, "I get Audio right: ");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioManager.abandonAudioFocus(listener);
        // The WebView is detached from its parent before destroy so it is no longer in the view
        // tree when destroyed.
        ViewGroup parent = (ViewGroup) wv_adDetail.getParent();
        if (parent != null) {
            parent.removeView(wv_adDetail);
        }
        wv_adDetail.removeAllViews();
        wv_adDetail.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through page history first; only with no history does the activity handle the
        // key itself.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_adDetail.canGoBack()) {
            wv_adDetail.goBack();   //后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        if (requestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER) {
            // Returns early when no chooser is waiting, such as a second result after the
            // callbacks were cleared.
            if (null == mOpenFileWebChromeClient.mFilePathCallback && null == mOpenFileWebChromeClient.mFilePathCallbacks) return;
            // Null when the user cancelled, the result was not OK or no data came back.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (null != mOpenFileWebChromeClient.mFilePathCallback) {
                if (result != null) {
                    // The content Uri is turned into a file path through MediaUtility and then
                    // into a file Uri before it is handed to the page.
                    String path = MediaUtility.getPath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                } else {
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                }
            }

            if (null != mOpenFileWebChromeClient.mFilePathCallbacks) {
                if (result != null) {
                    String path = MediaUtility.getPath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                } else {
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                }
            }

            // Both are cleared so a later result cannot reach a callback that was already
            // answered.
            mOpenFileWebChromeClient.mFilePathCallback = null;
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }
}
