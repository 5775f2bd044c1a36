/*
 * Shows a remote page in a WebView and connects it to the app. initView shows a progress dialog
 * and calls loadUrl, which builds the page address from the logged-in student and school ids and
 * sets up the WebView. The WebViewClient and onReceivedTitle set isLoadError, and onPageFinished
 * reads it to show either the page or the reload panel. Two JavaScript bridge objects post
 * messages to handler, which either passes user info back to the page as JSON or sends a refresh
 * event. The chrome client opens a system file picker, and onActivityResult hands the chosen file
 * to whichever callback the page registered. Audio focus is requested on pause and abandoned on
 * resume and destroy.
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
import com.lorlaro.sport.modules.health.event.RefreshTraceByWebEvent;
import com.lorlaro.sport.utils.MediaUtility;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;

import java.io.File;

/**
 *  缺勤详情
 */

public class QueqinWebActivity extends StuBaseActivity {

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;
    @BindView(R.id.iv_fliter)
    TextView iv_fliter;
    @BindView(R.id.reload)
    LinearLayout reload;

    /**
     * Set when the main frame fails to load or the page title contains "error". onPageFinished
     * reads it to choose between the WebView and the reload panel, and the reload click clears it
     * before reloading.
     */
    private boolean isLoadError = false;
    /**
     * Message codes that handler switches on. GET_USER_INFO carries the JSON string in obj, and
     * UOLOAD_HEALTH carries nothing.
     */
    private int GET_USER_INFO = 1;
    private int UOLOAD_HEALTH = 2;
    private int uid;
    /**
     * Read from shared preferences with "" as the default and sent to the page by getUserInfo.
     */
    private String mPassword;
    /**
     * Host of the first loaded URL, set once in initalWebView, which isHomePage compares against
     * the current page's host.
     */
    private String mHomeHost;
    /**
     * Volatile because onPageStarted writes it on the UI thread while getUserInfo reads it on the
     * WebView's JavaScript bridge thread.
     */
    private volatile String mPageUrl;

    /**
     * Created in initalWebView, so onResume, onPause and onDestroy need initView to have run
     * before them.
     */
    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_queqin);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        // parseInt throws NumberFormatException if the stored uid is not a decimal integer.
        uid = Integer.parseInt(AppContext.getInstance().getLoginInfoFromDb().uid);
        mPassword = (String) SharedPreferencesUtils.getParam(this, "password", "");
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        // The progress dialog stays up until onPageFinished calls hideProgress, which also happens
        // after a failed load.
        showProgress(getResources().getString(R.string.waiting_moment));
        loadUrl();
    }


    @Override
    protected void initEvent() {

        iv_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(QueqinListWebActivity.class);
            }
        });
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before reloading so a successful retry is not shown as
                // failed; an error during the reload sets it again.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_adDetail.reload();
                reload.setVisibility(View.GONE);
            }
        });
    }

    private void loadUrl(){
        // The query string carries is_app=1 and type=1 plus the student_id and school_id from
        // getLoginInfo, appended as they are.
        initalWebView("https://mobile.example/absence/index?is_app=1&type=1"+"&student_id="+getLoginInfo().student_id+"&school_id="+getLoginInfo().school_id);
    }

    void initalWebView(String url) {
        // JavaScript and DOM storage are needed for the page script and for the two bridge objects
        // registered below.
        wv_adDetail.getSettings().setJavaScriptEnabled(true);
        wv_adDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_adDetail.getSettings().setDomStorageEnabled(true);
        wv_adDetail.getSettings().setDatabaseEnabled(true);
        wv_adDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_adDetail.getSettings().setAppCacheEnabled(true);
        // The page reaches these as window.getUserInfo.getUserInfo() and
        // window.reportMsg.reportMsg(i).
        wv_adDetail.addJavascriptInterface(new GerUserInfo(), "getUserInfo");
        wv_adDetail.addJavascriptInterface(new UploadHealth(), "reportMsg");
        // The host is saved before loading so that isHomePage has a reference once onPageStarted
        // sets mPageUrl.
        mHomeHost = Uri.parse(url).getHost();
        wv_adDetail.loadUrl(url);
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        wv_adDetail.setWebChromeClient(mOpenFileWebChromeClient);
        wv_adDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView instead of being handed to
                // another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame errors count, so a failed image or script inside the page leaves
                // the flag unset.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the page being loaded so isHomePage can tell which host a bridge call
                // comes from.
                mPageUrl = url;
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
                // onPageFinished also fires after failed loads, so this is where failure and
                // success are told apart.
                if (isLoadError){
                    wv_adDetail.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                }else{
                    wv_adDetail.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                    // Runs after every successful finish, including reloads and later navigations,
                    // calling the page's CDcode with -1, the user id, the platform and the role.
                    wv_adDetail.loadUrl("javascript: CDcode (-1," + AppContext.getUserId_2() +",'android','student')");
                }
            }
        });
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The listener only logs focus changes.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the foreground gives up the focus gained in onPause.
        audioManager.abandonAudioFocus(listener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skips the request on API level 7 (ECLAIR_MR1) or lower.
        if (Build.VERSION.SDK_INT  <= Build.VERSION_CODES.ECLAIR_MR1 ) {
            return;
        }
        // 最多尝试 10 次获取音频焦点
        int countDown = 10;
        // Retries immediately with no delay. If every request is refused, countDown goes from 10
        // down to 0 after ten attempts and the method returns without logging.
        while (audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            countDown --;
            if(countDown <= 0){
                return;
            }
        }
        Log.d(TAG, "I get Audio right: " );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioManager.abandonAudioFocus(listener);
        // The WebView is detached from its parent before destroy so the view hierarchy no longer
        // holds it.
        ViewGroup view = (ViewGroup) wv_adDetail.getParent();
        if (view !=null){
            view.removeView(wv_adDetail);
        }
        wv_adDetail.removeAllViews();
        wv_adDetail.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(requestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER) {
            if(mOpenFileWebChromeClient.mFilePathCallback != null){
                // A cancelled picker or a missing intent gives null. The null is still passed to
                // the callback so the page's file input can be used again.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                if(result!=null){
                    String path = MediaUtility.getPath(getApplicationContext(),result);
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                }else{
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                }
            }
            // Same handling for the array callback set by onShowFileChooser, wrapping the single
            // Uri in a one-element array.
            if(mOpenFileWebChromeClient.mFilePathCallbacks != null){
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                if(result!=null){
                    String path = MediaUtility.getPath(getApplicationContext(),result);
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                }else{
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                }
            }
            // Both callbacks are cleared so a later result cannot be delivered to them again.
            mOpenFileWebChromeClient.mFilePathCallback = null;
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }



    class GerUserInfo {
        @JavascriptInterface
        public String getUserInfo() {
            // Returns "" unless the current page is on the same host as the first URL, so pages on
            // other hosts reached by navigation get no user data.
            if (!isHomePage()) {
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
            // Integer.valueOf throws NumberFormatException if grade or semester is not numeric.
            jsonObject.addProperty("grade", Integer.valueOf(getLoginInfo().grade));
            jsonObject.addProperty("school_id", getLoginInfo().school_id);
            jsonObject.addProperty("semester", Integer.valueOf(getLoginInfo().semester));
            jsonObject.addProperty("password", mPassword);
            jsonObject.addProperty("apptype","student");
            String data = jsonObject.toString();

            // The JSON is both returned and posted to handler. WebView methods must run on the UI
            // thread, and this method runs on the bridge thread.
            Message msg = new Message();
            msg.what = GET_USER_INFO;
            msg.obj = data;
            handler.sendMessage(msg);
            return data;
        }
    }

    /**
     * The host comparison ignores case. For example, a saved host "a.b" matches a page host "A.b"
     * but not "c.a.b".
     */
    private boolean isHomePage() {
        String pageUrl = mPageUrl;
        // Both values are null before the first load starts, so early bridge calls get false.
        if (pageUrl == null || mHomeHost == null) {
            return false;
        }
        return mHomeHost.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * Any call posts UOLOAD_HEALTH, and handler turns it into a RefreshTraceByWebEvent on the main
     * thread.
     */
    class UploadHealth{
        @JavascriptInterface
        public void reportMsg(int i){
            Message msg = new Message();
            msg.what = UOLOAD_HEALTH;
            handler.sendMessage(msg);
        }
    }

    private OpenFileWebChromeClient mOpenFileWebChromeClient;
    /**
     * Handles both file-chooser entry points. The openFileChooser overloads take a single-Uri
     * callback and onShowFileChooser takes an array callback; each stores its callback and opens a
     * picker for any openable file type.
     */
    class OpenFileWebChromeClient extends WebChromeClient {
        public String TAG = "OpenFileWebChromeClient";
        /**
         * onActivityResult matches on this request code to route the picked file back.
         */
        public static final int REQUEST_FILE_PICKER = 1;
        public ValueCallback<Uri> mFilePathCallback;
        public ValueCallback<Uri[]> mFilePathCallbacks;
        private Activity mContext;
        private TextView textView;
        public OpenFileWebChromeClient(Activity mContext) {
            this.mContext = mContext;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mFilePathCallback = valueCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mFilePathCallback = valueCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mFilePathCallback = valueCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            mFilePathCallbacks = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
            // Returning true tells the WebView that the app will call filePathCallback itself.
            return true;
        }

        // 页面标题含 error 时视为加载失败
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (!StringUtils.isEmpty(title)){
                // The match ignores case, so a title such as "404 Error" sets the flag. This
                // method only sets the flag and never clears it.
                if (title.toLowerCase().contains("error")){
                    isLoadError = true;
                }
            }
        }


    }


    /**
     * Created with the activity, so it is bound to the main looper, and messages from the
     * JavaScript thread reach the WebView on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == GET_USER_INFO) {
                // msg.obj is raw JSON, so it lands as an object literal argument, as in
                // javascript:Getuser_Info({"uid":...}).
                String string = "javascript:Getuser_Info(" + msg.obj + ")";
                wv_adDetail.loadUrl(string);
            } else if (msg.what == UOLOAD_HEALTH){
                sendEvent(new RefreshTraceByWebEvent());
            }
        }
    };
}
