/*
 * Shows an appreciation item as HTML in a WebView with no audio of its own: the download,
 * accompaniment and background-file hooks return null or 0, or do nothing. setContent loads
 * artPracticeBean.full_content with width-capping CSS, makes images open the preview dialog
 * through a JavaScript bridge, and hosts full-screen video in an overlay on the activity content.
 * Visibility changes pause or resume the WebView and remove any overlay still showing, and
 * onDestroy releases the WebView.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.modules.practice.beans.EbookAppreciationAnswer;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;

public class EbookAppreciationFragment extends BaseArtTestFragment<EbookAppreciationAnswer> {
    @Bind(R.id.webview)
    WebView webview;

    /**
     * 文件全屏
     */
    private View fullScreenView = null;
    /**
     * 文件视图容器
     */
    private ViewGroup contentParentView;
    /**
     * 全屏视图回调
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Can run before the views are bound or after onDestroy, hence the null check; hiding the page
     * also pauses JavaScript timers for every WebView and removes an open full-screen overlay,
     * telling the WebView through the saved callback.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (webview!=null) {
            if (isVisibleToUser) {
                webview.resumeTimers();
                webview.onResume();
            } else {
                webview.onPause();
                webview.pauseTimers();

                if(fullScreenView != null && contentParentView!=null) {
                    contentParentView.removeView(fullScreenView);
                    fullScreenView = null;
                    if (customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                        customViewCallback = null;
                    }
                }
            }
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void setContent() {
        // Full-screen overlays go on the activity's content frame rather than this fragment's
        // layout; the WebView must already be bound when this runs.
        contentParentView = (ViewGroup)mActivity.findViewById(android.R.id.content);
        WebSettings webSettings = webview.getSettings();
        // JavaScript must be enabled for the injected click script and for the imagelistner
        // bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webview.addJavascriptInterface(new EbookAppreciationFragment.JavascriptInterface(getContext()), "imagelistner");

        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                LinearLayout layout = new LinearLayout(mActivity);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setBackgroundColor(getResources().getColor(R.color.black));
                LinearLayout.LayoutParams LP_MM = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                LP_MM.gravity = Gravity.CENTER;
                layout.setLayoutParams(LP_MM);
                layout.addView(view);
                contentParentView.addView(layout);
                fullScreenView = layout;
                customViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                contentParentView.removeView(fullScreenView);
                fullScreenView = null;
            }
        });
        //使用webview显示html代码
        String css = "<style>img{max-width:100%;height:auto}video{max-width:100%;height:auto}</style>";
        // The style block caps image and video width at the view width; with a null base URL,
        // resources in full_content need absolute URLs.
        webview.loadDataWithBaseURL(null, css + artPracticeBean.full_content, "text/html", "utf-8", null);
        // After loading, the script gathers every img src into one comma-terminated string and
        // binds each image's click to openImage with that string and the clicked src, for example
        // "a.png,b.png," and "b.png".
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //注入
                webview.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\");" +
                        "var imgurl=''; " +//imgurl 存放所有img标签图片地址
                        "for(var i=0;i<objs.length;i++) " +
                        " {imgurl+=objs[i].src+',';}" +
                        "for(var i=0;i<objs.length;i++) " +
                        " {" +
                        "    objs[i].onclick=function() " +
                        "     { " +
                        "         window.imagelistner.openImage(imgurl,this.src); " +
                        "     } " +
                        " }" +
                        "})()");
            }
        });
    }

    /**
     * Bridge reached from page script as window.imagelistner.
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Splits the joined list, whose trailing empty entry String.split drops, and opens the
         * preview at index 0 with cur as the clicked image; an empty list opens nothing.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img,String cur) {
            if (!StringUtils.isEmpty(img)) {
                String[] imgs = img.split(",");
                ArrayList<String> imgsUrl = new ArrayList<>();

                for (int i = 0; i < imgs.length; i++) {
                    String imgUrl = imgs[i];
                    imgsUrl.add(imgUrl);
                }

                //点击图片预览
                showPreviewDialog(imgsUrl, 0,cur);
            }
        }
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    /**
     * Returns 0, while the accompaniment fragments return 7.
     */
    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String url) {

    }

    /**
     * Overridden empty, so no background-file check runs for this fragment.
     */
    @Override
    public void checkIfBackGroundFileExist() {

    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the base teardown, and the field is nulled so
        // setUserVisibleHint skips it afterwards.
        webview.destroy();
        webview = null;
        super.onDestroy();
    }

}
