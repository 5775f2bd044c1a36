/*
 * Shows one health course (name, study year, grade and semester) and renders its HTML content in a
 * WebView, and checks reading time when the user leaves. initData reads the course and the
 * reading-time settings from the "bundle" extra, and initView reads that data, so it relies on
 * initData having run first. The content passes through two resizing steps: Jsoup rewrites the img
 * tags before loading, then injected JavaScript rescales divs and images once the page has
 * finished. The toolbar back icon and the system back button both go to onBackPressed. For status
 * 0 or 1 it posts an UploadReadTimeEvent only if the required seconds have passed, and otherwise
 * shows a confirm dialog.
 */
package com.lorlaro.sport.modules.main.widget;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.event.UploadReadTimeEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.main.vo.response.HealthCourseInfoResponse;
import com.lorlaro.sport.utils.DialogHelp;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HealthCourseContentActivity extends BaseActivity implements  OnClickOkListener, OnClickCancleListener{
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_seme)
    TextView tv_seme;


    /**
     * Root content view of the window; it holds the black full-screen container while the WebView
     * shows a custom view.
     */
    private ViewGroup contentParentView;
    /**
     * Container added in onShowCustomView and removed in onHideCustomView; it is null while
     * nothing is full screen.
     */
    private View fullScreenView = null;
    private HealthCourseInfoResponse.DataBeanX.DataBean data;

    /**
     * readTime is the minimum number of seconds the course must stay open. status decides whether
     * that minimum is enforced at all, which happens only for 0 and 1.
     */
    private int status, readTime;
    private DialogFragmentWithConfirm readTimeConfirm;

    /**
     * Wall-clock millisecond timestamp taken in initData; onBackPressed measures the reading time
     * from this moment.
     */
    private long curTime;

    private int course_id;
    private int record_id;
    private int task_id;

    @Override
    protected void initEvent() {
        // Sends the toolbar back icon through onBackPressed, so it gets the same reading-time
        // check as the hardware back button.
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                onBackPressed();
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        curTime = System.currentTimeMillis();
        // Every value comes from the "bundle" extra. If that bundle is absent, getBundleExtra
        // returns null and each of these calls throws.
        readTime = getIntent().getBundleExtra("bundle").getInt("readTime");
        course_id = getIntent().getBundleExtra("bundle").getInt("course_id");
        record_id = getIntent().getBundleExtra("bundle").getInt("record_id");
        task_id = getIntent().getBundleExtra("bundle").getInt("task_id");
        status = getIntent().getBundleExtra("bundle").getInt("status");
        data = (HealthCourseInfoResponse.DataBeanX.DataBean) getIntent().getBundleExtra("bundle").getSerializable("data");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_course_content);
    }

    @Override
    protected void initView() {
        super.initView();
        // data must be non-null here; it is the Serializable stored under "data" in the bundle.
        tv_name.setText(data.getName());
        tv_year.setText(data.getStudy_year()+" | ");
        tv_seme.setText(data.getGrade_name() + " | " + data.getSemester_name());
        setContent(data.getContent());
    }

    /**
     * 加载content内容
     * @param content
     */
    public void setContent(String content) {
        // Takes android.R.id.content, the window's content root, as the parent for full-screen
        // video so that it covers the whole activity layout.
        contentParentView = (ViewGroup) findViewById(android.R.id.content);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDefaultTextEncodingName("UTF-8");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Wraps the supplied view in a black, match-parent container and stacks it on top
                // of the content root. The container is kept in fullScreenView so onHideCustomView
                // can remove exactly this view. The callback is not stored.
                LinearLayout fullScreenContainer = new LinearLayout(HealthCourseContentActivity.this);
                fullScreenContainer.setOrientation(LinearLayout.VERTICAL);
                fullScreenContainer.setBackgroundColor(getResources().getColor(R.color.black));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER;
                fullScreenContainer.setLayoutParams(lp);
                fullScreenContainer.addView(view);
                contentParentView.addView(fullScreenContainer);
                fullScreenView = fullScreenContainer;
            }

            @Override
            public void onHideCustomView() {
                contentParentView.removeView(fullScreenView);
                fullScreenView = null;
            }
        });
        // Images are rewritten before the HTML is loaded. A null base URL means relative links in
        // the content have no origin to resolve against.
        String mHtmlStr = getNewContent(content);
        webview.loadDataWithBaseURL(null, mHtmlStr, "text/html", "utf-8", null);

        // After the page loads, loadJS runs the second resizing pass on the live DOM.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadJS();
            }
        });
    }


    /**
     * 重置content中图片的大小
     * @param htmltext
     * @return
     */
    public String getNewContent(String htmltext){

        // Jsoup.parse wraps a fragment in html, head and body tags, so the returned string is a
        // full document.
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");

        for (Element element : elements) {
            // Each img gets width 100% and height auto. Setting the style attribute replaces any
            // inline style the image already had with "float: left;".
            element.attr("width","100%").attr("max-width","100%").attr("height","auto").attr("style", "float: left;");
        }
        return doc.toString();
    }

    /**
     * 返回事件，判断学习时长是否够
     */
    @Override
    public void onBackPressed() {
        // Whole seconds elapsed since initData; integer division truncates, so 59.9 s counts as
        // 59.
        int readTime_cur = (int) ((System.currentTimeMillis() - curTime) / 1000);
        // Any status other than 0 or 1 closes the page straight away, with no event and no dialog.
        if (status != 1 && status != 0) {
            finish();
            return;
        }
        // The comparison is strict. With readTime 60, leaving after 75 s posts an event with 75
        // and finishes, but leaving at exactly 60 s shows the dialog.
        if(readTime_cur > readTime){
            sendEvent(new UploadReadTimeEvent(course_id, record_id, task_id, readTime_cur));
            finish();
        } else {
            showPop();
        }
    }


    /**
     * 学习时长未够提示
     */
    public void showPop(){
        // The dialog is built once and reused for later back presses. Making it non-cancelable
        // means the user has to choose one of its two buttons.
        if (readTimeConfirm == null) {
            readTimeConfirm = DialogHelp.newInstance("阅读时间尚未达到，是否退出学习?", "继续学习", "退出", this, this, "readTime");
            readTimeConfirm.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(readTimeConfirm, fragmentManager, "readTime");
    }


    @Override
    public void onDestroy() {
        // Destroys the WebView before super.onDestroy. The field is then null, so nothing may
        // touch webview after this point.
        webview.destroy();
        webview = null;
        super.onDestroy();
    }

    @Override
    public void onCLickOk(String flag) {

    }

    @Override
    public void onClickCancle(String flag) {
        // Cancel closes the page without posting an UploadReadTimeEvent, so the time read is not
        // reported.
        finish();
    }



    /**
     * Runs after onPageFinished. It zeroes div margins and padding and sets their width from the
     * body width. It then scales every img whose src does not match /.gif$/ to the screen width in
     * dp, keeping the aspect ratio. Example: a 1080 px screen at density 3 gives 360, so a 720×480
     * image gets ratio 0.5, height 240 and width 360. Height is scaled before width changes
     * because the ratio is read from the old width.
     */
    private void loadJS(){

        /**
         * 适配图片的大小
         */
        webview.loadUrl("javascript:(function(){" +
                "var divs = document.getElementsByTagName(\"div\");" +
                "for(var j=0;j<divs.length;j++){" +
                "   divs[j].style.margin=\"0px\";" +
                "   divs[j].style.padding=\"0px\";" +
                "   divs[j].style.width=document.body.clientWidth-10;" +
                "}" +
        "var imgs = document.getElementsByTagName(\"img\");" +
                "   for(var i=0;i<imgs.length;i++)" +
                "        {" +
                "            var vkeyWords=/.gif$/;" +
                "        if(!vkeyWords.test(imgs[i].src)){" +
                "            var hRatio=" + getScreenWidthPX() + "/imgs[i].width;" +
                "            imgs[i].height= imgs[i].height*hRatio;" +
                "            imgs[i].width=" + getScreenWidthPX() + ";" +
                "           }}})()");
    }

    private void initWebSettings() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    /**
     * Returns the display width converted to dp, not pixels. It returns 0 when the window manager
     * or its default display is unavailable.
     */
    private int getScreenWidthPX() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null || wm.getDefaultDisplay() == null) {
            return 0;
        }
        wm.getDefaultDisplay().getMetrics(dm);
        return px2dip(dm.widthPixels);
    }

    public int px2dip(float pxValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: 1080 px at density 2.75
        // gives 392.7, which becomes 393.
        return (int) (pxValue / scale + 0.5f);
    }

}
