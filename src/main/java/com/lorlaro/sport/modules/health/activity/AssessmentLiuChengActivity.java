package com.lorlaro.sport.modules.health.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.health.response.AssessmentTestResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.SharedPreferencesUtils;

import java.io.Serializable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AssessmentLiuChengActivity extends StuBaseActivity {


    @BindView(R.id.tv_i_know)
    TextView tv_i_know;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.webview)
    WebView webview;

    AssessmentTestResponse response;
    /**
     * The response is read only when this flag is true, and the button that uses it is visible
     * only then.
     */
    boolean isFirstAssessment=false;
    @Override
    protected void initData() {
        super.initData();
        // Set on every open, not only on the first.
        SharedPreferencesUtils.setParam(this,"WATCH_ASSESSMENT_LIUCHENG",true);
        isFirstAssessment=getIntent().getBundleExtra("bundle").getBoolean("isFirstAssessment",false);
        if(isFirstAssessment){
            response = (AssessmentTestResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        }
    }

    @Override
    protected void initEvent() {
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Bundle keys "data" and "liucheng" are the ones
                // AssessmentJizhuViewPageActivity.initData reads.
                bundle.putSerializable("data", (Serializable) response.getData().getQuestions());
                bundle.putString("liucheng", response.getData().getChecking_desc());
                toActivity(AssessmentJizhuViewPageActivity.class,bundle);
                finish();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_assessment_zijian);

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        // The line view is shown or hidden together with the button.
        if(isFirstAssessment){
            tv_i_know.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else{
            tv_i_know.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // Falls back to an empty string, which still loads a page with only the style block.
        String html=(String) SharedPreferencesUtils.getParam(this,"checking_desc","");
        setContent(html);
    }

    public void setContent(String html){
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持https,http混合
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setDefaultTextEncodingName("UTF-8");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }

            @Override
            public void onHideCustomView() {
            }
        });
        // CSS placed before the stored HTML forces body, paragraphs and images to the full view
        // width without margins.
        String js = "<style>body{width:100%;max-width:100%;margin: 0;}p{width:100%;max-width:100%;margin: 0;padding: 0;}img{width:100%;height:auto;max-width:100%;margin: 0;padding: 0;}</style>";
        // A null base URL means relative links in the HTML have no page to resolve against.
        webview.loadDataWithBaseURL(null, getNewContent1("" + js + html), "text/html", "utf-8", null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Parses the HTML with Jsoup and sets width, max-width and height attributes on every img tag,
     * returning the reserialised document.
     */
    public String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("max-width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Same as getNewContent, but the break after the first element means only the first img gets
     * the size attributes.
     */
    public String getNewContent1(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        // 只处理第一张图片
        for (Element element : elements) {
            element.attr("width", "100%").attr("max-width", "100%").attr("height", "auto");
            break;
        }
        return doc.toString();
    }


    /**
     * 通过JS调整页面中div和图片的尺寸
     */
    private void loadJS() {
        // Builds a javascript: URL whose first loop sets margin and padding on each div. Its
        // second loop visits img elements, skips those whose src matches the .gif pattern, and
        // inserts getScreenWidthPX into the script text.
        webview.loadUrl("javascript:(function(){ " +
                "var divs = document.getElementsByTagName(\"div\"); " +
                "for(var j=0;j<divs.length;j++){ " +
                "  divs[j].style.margin=\"0px\"; " +
                "  divs[j].style.padding=\"0px\"; " +
                "  divs[j].style.width=document.body.clientWidth-10; " +
                "} " +
                "var imgs = document.getElementsByTagName(\"img\");    " +
                "for(var i=0;i<imgs.length;i++)         " +
                "{    " +
                "var vkeyWords=/.gif$/;        " +
                "if(!vkeyWords.test(imgs[i].src)){         " +
                "var hRatio=" + getScreenWidthPX() + "/objs[i].width;         " +
                "objs[i].height= objs[i].height*hRatio;         " +
                "objs[i].width=" + getScreenWidthPX() + ";        " +
                "}" +
                "}" +
                "})()");
    }

    /**
     * 屏幕宽度(dp)
     */
    private int getScreenWidthPX() {
        int height;
        // Converts the display's pixel width to dp through DisplayUtil.px2dip. It returns 0 when
        // the window manager or its display is unavailable. The variable named height holds this
        // width.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null && wm.getDefaultDisplay() != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
            height = DisplayUtil.px2dip(metrics.widthPixels);
        } else {
            return 0;
        }
        return height;
    }
}
