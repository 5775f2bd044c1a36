/*
 * Shows a web page in a WebView and bridges it to the app. initData reads url, id and image from
 * the launching Intent's "bundle" extra, and initView appends the student's ids to that url and
 * loads it. The page calls three JavaScript interfaces to fetch user data, start a share or hide
 * the forward icon. Those calls arrive on a WebView background thread and go through the Handler
 * by message code, which writes back to the page with javascript: URLs. The share fields are
 * written by the bundle, the bridges and the WebViewClient, and read by the forward icon and the
 * share path.
 */
package com.lorlaro.sport.modules.main.widget;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.NoticWebShareSuccessEvent;
import com.lorlaro.sport.event.ShareGameToFriendEvent;
import com.lorlaro.sport.event.ShareNeedInfoEvent;
import com.lorlaro.sport.modules.main.beans.ShareBean;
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

public class NewStudentActionActivity extends StuBaseActivity{

    private String mPassword;
    private OpenFileWebChromeClient mOpenFileWebChromeClient;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;
    private String url;
    /**
     * Written by onPageStarted on the main thread and read by getUserInfo on the JavaScript bridge
     * thread, hence volatile.
     */
    private volatile String mPageUrl;// 当前加载的网页链接
    private String image;
    private String shareImg;
    //是否加载失败
    private boolean isLoadError = false;
    private int id;
    private String shareUrl;
    @BindView(R.id.reload)
     LinearLayout reload;
    private String js_json;
    /**
     * Becomes true once any followed link contains "plantree" and is never reset; it makes share
     * events use type 11 instead of 6.
     */
    private boolean isplantree = false;
    private int uid;
    /**
     * Local copy of the launcher icon, used as the share image when the page's share JSON has no
     * image.
     */
    private String icLuancherfile = GJConstant.STORAGEPATH+ "shareIcon.png";
    @BindView(R.id.image_forward)
    ImageView image_forward;
    /**
     * Handler message codes; the codes 3 and 4 used by ShowShareObject are written as literals.
     */
    private int GET_USER_INFO = 1;
    private int SHARE_TO_FRIEND = 2;
    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_ad_detail);
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void initData() {
        super.initData();
        // shareUrl and shareImg start as copies of url and image, and the page bridges may later
        // replace them.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if(bundle != null) {
            url = bundle.getString("url");
            shareUrl = url;
            id = bundle.getInt("id",0);
            image = bundle.getString("image");
            shareImg = image;
        }

        // The stored uid must be a decimal integer; otherwise parseInt throws
        // NumberFormatException.
        uid = Integer.parseInt(AppContext.getInstance().getLoginInfoFromDb().uid);
        mPassword = (String) SharedPreferencesUtils.getParam(this, "password", "");
        //创建分享的图片
        if(!new File(icLuancherfile).exists()){
            Bitmap ic_luancherBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            try {
                ImageUtils.saveBackgroundImage(null,icLuancherfile,ic_luancherBitmap,100 );
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        // The progress dialog is hidden in onPageFinished, which also fires for failed loads.
        showProgress(getResources().getString(R.string.waiting_moment));
        loadUrl();
    }

    @Override
    protected void initEvent() {
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before reloading so that onPageFinished judges only the new
                // load.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_adDetail.reload();
                reload.setVisibility(View.GONE);
            }
        });

        //分享点击事件
        image_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isplantree){
                    BusProvider.getBusInstance().post(new ShareNeedInfoEvent(id, uid, 11));
                }else{
                    BusProvider.getBusInstance().post(new ShareNeedInfoEvent(id, uid, 6));
                }

                // Uses whatever share fields are current: the bundle values, or those last set by
                // showShare or the share handler.
                ShareUtil.shareImageAndUrl(NewStudentActionActivity.this, StringUtils.nullToNone(shareContent).trim(),
                        StringUtils.nullToNone(shareTitle).trim(), shareImg, shareUrl);
            }
        });
    }

    /**
     * Example: "act?x=1" with student_id 7 and school_id 3 becomes
     * "act?x=1&student_id=7&school_id=3"; "act" becomes "act?student_id=7&school_id=3".
     */
    private void loadUrl() {
        if (url.contains("?")){
            initalWebView(url+"&student_id="+getLoginInfo().student_id+"&school_id="+getLoginInfo().school_id);
        }else{
            initalWebView(url+"?student_id="+getLoginInfo().student_id+"&school_id="+getLoginInfo().school_id);
        }
    }

    /**
     * Exposed to page scripts as getUserInfo.getUserInfo(). It returns the login data as a JSON
     * string. It also posts that string to the Handler, so the page gets it twice: as the return
     * value and through its Getuser_Info function.
     */
    class GerUserInfo {
        @JavascriptInterface
        public String getUserInfo() {
            // Compares the host of the page now loading with the host of the original bundle url,
            // ignoring case. Before any page has started, mPageUrl is null and the result is "". A
            // page on another host also gets "".
            String pageHost = mPageUrl == null ? null : Uri.parse(mPageUrl).getHost();
            if (pageHost == null || !pageHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                return "";
            }
            JsonObject data = new JsonObject();
            data.addProperty("uid",getLoginInfo().uid);
            data.addProperty("student_id", getLoginInfo().student_id);
            data.addProperty("account", getLoginInfo().account);
            data.addProperty("mobilePhone", getLoginInfo().mobile);
            data.addProperty("userName", getLoginInfo().name);
            data.addProperty("head_img", getLoginInfo().head_img);
            data.addProperty("gender", getLoginInfo().sex);
            data.addProperty("grade", Integer.valueOf(getLoginInfo().grade));
            data.addProperty("school_id", getLoginInfo().school_id);
            data.addProperty("semester", Integer.valueOf(getLoginInfo().semester));
            data.addProperty("password", mPassword);
            data.addProperty("apptype", "student");
            String GetuserInfo = data.toString();
            Message message = new Message();
            message.what = GET_USER_INFO;
            message.obj = GetuserInfo;
            handler.sendMessage(message);
            return GetuserInfo;
        }
    }

    /**
     * Exposed as forwardMessage.forwardMessage(json). Only the raw string is passed on; parsing
     * and sharing happen on the Handler's thread.
     */
    class Getstudent_Share {
        @JavascriptInterface
        public void forwardMessage(String data) {
            Message message = new Message();
            message.what = SHARE_TO_FRIEND;
            message.obj = data;
            handler.sendMessage(message);
        }
    }
    /**
     * Created during construction of the activity, so it is bound to the main looper; all view and
     * WebView work from the bridges runs here.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what ==GET_USER_INFO){
                String info = (String) msg.obj;
                // info is a JSON object literal and is inserted as the script argument, e.g.
                // javascript:Getuser_Info({"uid":...}).
                wv_adDetail.loadUrl("javascript:Getuser_Info("+info+")");
            }else if(msg.what ==SHARE_TO_FRIEND){
                js_json = (String) msg.obj;
                // If parsing yields null, the earlier share fields are kept and the share below
                // still runs with them.
                ShareBean shareBean = JsonUtils.deserializeWithNull(js_json, ShareBean.class);
                if(shareBean!=null){
                    shareTitle = shareBean.getTitle();
                    shareContent = shareBean.getContent();
                    shareUrl = shareBean.getUrl();
                    // With an empty img the cached icon path is used. hasNetImg tells
                    // shareHomeAction whether shareImg is a remote image or that local file.
                    if (!StringUtils.isEmpty(shareBean.getImg())) {
                        shareImg = shareBean.getImg();
                        hasNetImg = true;
                    } else {
                        shareImg = icLuancherfile;
                        hasNetImg = false;
                    }
                }
                if (isplantree){
                    BusProvider.getBusInstance().post(new ShareNeedInfoEvent(id, uid, 11));
                }else{
                    BusProvider.getBusInstance().post(new ShareNeedInfoEvent(id, uid, 6));
                }

                ShareUtil.shareHomeAction(NewStudentActionActivity.this,shareContent,shareTitle,shareImg,shareUrl,hasNetImg);

            }else if(msg.what ==3){
                image_forward.setVisibility(View.GONE);
            }else if(msg.what ==4){
                image_forward.setVisibility(View.GONE);
            }
        }
    };
    private boolean hasNetImg;

    @Subscribe
    public void subscribeShareToFriend(ShareGameToFriendEvent shareGameToFriendEvent) {

    }

    /**
     * Exposed as showShare.showShare(url, img, title, content). It writes the share fields
     * directly on the bridge thread and uses the Handler only for the view change.
     */
    class ShowShareObject {
        @JavascriptInterface
        public void showShare(String data,String img, String title , String Content ) {
            if (StringUtils.isEmpty(data)){
                handler.sendEmptyMessage(3);
            }else {
                shareUrl = data;
                shareImg = img;
                shareTitle = title;
                shareContent = Content;
                handler.sendEmptyMessage(4);
            }
        }
    }

    /**
     * The three openFileChooser overloads are not overrides; they are the hidden callback names
     * older WebView versions look up. onShowFileChooser is the public API. Each one stores its
     * callback and opens an ACTION_GET_CONTENT chooser for any MIME type with request code 1, and
     * onActivityResult completes the callback.
     */
    class OpenFileWebChromeClient extends WebChromeClient {
        public String TAG = "OpenFileWebChromeClient";
        public static final int REQUEST_FILE_PICKER = 1;
        public ValueCallback<Uri> mFilePathCallback;
        public ValueCallback<Uri[]> mFilePathCallbacks;
        private Activity mContext;
        private TextView textView;

        public OpenFileWebChromeClient(Activity activity) {
            mContext = activity;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mFilePathCallback = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_PICKER);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mFilePathCallback = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(i,"File Chooser"), REQUEST_FILE_PICKER);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mFilePathCallback = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_PICKER);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true commits the activity to call filePathCallback later; onActivityResult
            // does so, passing null when the pick is cancelled.
            mFilePathCallbacks = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            mContext.startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    REQUEST_FILE_PICKER);
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String tit) {
            if (StringUtils.isEmpty(tit)) {
                return;
            }
            // A title such as "404 Error" marks the load as failed. Only the reload click clears
            // the flag.
            if (tit.toLowerCase().contains("error")) {
                isLoadError = true;
            }
        }
    }

    /**
     * Settings and the three bridges are applied before loadUrl. The interface names given here
     * are the global objects the page scripts use.
     */
    void initalWebView(String url) {
        WebSettings webSetting = wv_adDetail.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // Always fetches from the network instead of the HTTP cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAppCacheEnabled(true);
        wv_adDetail.addJavascriptInterface(new GerUserInfo(), "getUserInfo");  //获取用户信息
        wv_adDetail.addJavascriptInterface(new Getstudent_Share(), "forwardMessage");
        wv_adDetail.addJavascriptInterface(new ShowShareObject(), "showShare");
        wv_adDetail.loadUrl(url);

        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        wv_adDetail.setWebChromeClient(mOpenFileWebChromeClient);
        wv_adDetail.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                if (url.contains("plantree")){
                    isplantree = true;
                }
                shareTitle = view.getTitle();
                return true;
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failed subresources such as images do not switch to the reload panel; only the
                // main document does.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded here so getUserInfo's host check follows redirects and link navigation.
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
                    //调用js方法
                    wv_adDetail.loadUrl("javascript: CDcode (-1,"+ AppContext.getUserId_2() +",'android','student')");
                }
            }
        });
        // onResume, onPause and onDestroy dereference audioManager and listener, so they depend on
        // this method having run.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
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
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        // Either callback kind may be pending. A cancelled pick or a missing Intent yields null. A
        // picked content Uri is resolved to a file path by MediaUtility and rewrapped as a file
        // Uri.
        if (requestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER) {
            if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                Uri result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();
                if (result != null) {
                    String path = MediaUtility.getPath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallback
                            .onReceiveValue(uri);
                } else {
                    mOpenFileWebChromeClient.mFilePathCallback
                            .onReceiveValue(null);
                }
            }
            if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                Uri result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();
                if (result != null) {
                    String path = MediaUtility.getPath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallbacks
                            .onReceiveValue(new Uri[]{uri});
                } else {
                    mOpenFileWebChromeClient.mFilePathCallbacks
                            .onReceiveValue(null);
                }
            }
            // Both callbacks are cleared so that a later chooser result cannot reach an
            // already-answered callback.
            mOpenFileWebChromeClient.mFilePathCallback = null;
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Releases the transient focus taken in onPause.
        audioManager.abandonAudioFocus(listener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The audio focus API exists only from API level 8, so older versions skip the request.
        if (Build.VERSION.SDK_INT <=7){//没有焦点不兼容
            return;
        }
        int i = 0;
        int status;
        // Retries until granted, at most 10 requests: each failure increments i, and the 10th
        // failure makes i 10 and breaks. status keeps the last result. Transient focus asks other
        // players to pause for a while.
        while ((status = audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            i++;
            if (i >= 10) {//请求焦点失败
                break;
            }
        }
        if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(TAG, "I get Audio right: " );

        }
    }

    @Override
    protected void onDestroy() {
        // Focus is released first. The WebView is then detached from its parent and its children
        // are removed before destroy, after which it must not be used.
        super.onDestroy();
        audioManager.abandonAudioFocus(listener);
        ViewGroup parent = (ViewGroup) wv_adDetail.getParent();
        if (parent != null) {
            parent.removeView(wv_adDetail);
        }
        wv_adDetail.removeAllViews();
        wv_adDetail.destroy();
    }
    /**
     * These start empty, not null, so the share calls get strings even before any page supplies
     * share data.
     */
    private String shareTitle="";
    private String shareContent="";

    /**
     * Tells the page that a share finished by calling its Getstudent_Share(1). The null check
     * covers the view field being cleared by unbind.
     */
    @Subscribe
    public void notiWebShareSuccess(NoticWebShareSuccessEvent event) {
        if (wv_adDetail != null) {
            wv_adDetail.loadUrl("javascript:Getstudent_Share(1)");
        }
    }
}
