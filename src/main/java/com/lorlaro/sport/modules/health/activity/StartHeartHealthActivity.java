/*
 * Shows the intro screen for a heart-health assessment and starts it on request. initData reads a
 * serialized GetStudentHeartHealthResponse and an optional smart_id from the intent's "bundle"
 * extra; initView and the start-button handler both dereference that data, so initData has to run
 * first. initPresenter creates both the presenter and the reusable request that the click handler
 * fills. initView fills the header views and renders the introduction HTML in the WebView after
 * removing scripts and event attributes. A successful startHeartCallback checks the file
 * permission and then opens HeartHealthViewPageActivity with the response; a
 * SubmitHeartHealthEvent closes the screen.
 */
package com.lorlaro.sport.modules.health.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.permission.PermissionConstants;
import com.lorlaro.sport.common.permission.PermissionHelper;
import com.lorlaro.sport.common.permission.inface.PermissionInface;
import com.lorlaro.sport.common.views.FlowLayout;
import com.lorlaro.sport.modules.health.bean.HHWenjuanBean;
import com.lorlaro.sport.modules.health.event.SubmitHeartHealthEvent;
import com.lorlaro.sport.modules.health.iview.StartHeartView;
import com.lorlaro.sport.modules.health.presenter.StartHeartPresenter;
import com.lorlaro.sport.modules.health.request.StartHeartRequest;
import com.lorlaro.sport.modules.health.response.StartHeartResponse;
import com.lorlaro.sport.modules.main.beans.QuestionsBean;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.TDevice;
import com.squareup.otto.Subscribe;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class StartHeartHealthActivity extends StuBaseActivity implements StartHeartView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_test_num)
    TextView tv_test_num;
    @BindView(R.id.tv_num_person)
    TextView tv_num_person;
    @BindView(R.id.tv_cate_name)
    TextView tv_cate_name;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_auther)
    TextView tv_auther;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.flow_layout)
    FlowLayout flow_layout;

    private StartHeartPresenter presenter;
    /**
     * Deserialized assessment data set in initData; initView and the start click read it without a
     * null check.
     */
    GetStudentHeartHealthResponse data;

    private StartHeartRequest request;
    /**
     * Forwarded unchanged to the next screen; stays 0 when the bundle has no "smart_id" key.
     */
    int smart_id;
    /**
     * Request code sent with the runtime storage-permission request in initView.
     */
    int REQUEST_WRITE_EXTERNAL_STORAGE = 1234567;

    @Override
    protected void initData() {
        super.initData();
        // The intent must carry a "bundle" extra, because every read here dereferences it
        // directly.
        data = (GetStudentHeartHealthResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        if (getIntent().getBundleExtra("bundle").containsKey("smart_id")) {
            smart_id = getIntent().getBundleExtra("bundle").getInt("smart_id");
        }
    }

    @Override
    protected void initEvent() {
        tv_start.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // A positive record_id is sent in the request; otherwise the questionnaire id from
                // the same data is sent instead.
                if (data.getData().getRecord_id() > 0) {
                    request.record_id = data.getData().getRecord_id();
                } else {
                    request.wenjuan_id = data.getData().getWenjuan_id();
                }
                // The progress indicator shown here is hidden again by startHeartCallback or
                // startHeartError, whichever the presenter calls.
                showProgress();
                presenter.startHeart(request);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_start_heart_assessment);
    }

    @Override
    public void initPresenter() {
        // The presenter reports back through the StartHeartView callbacks that this activity
        // implements.
        presenter = new StartHeartPresenter(this);
        request = new StartHeartRequest();

    }

    @Override
    protected void initView() {
        super.initView();

        String title = data.getData().getTitle();
        String cate_name = data.getData().getCate_name();
        // This local shadows the request field inside initView; its value is shown in tv_auther.
        String request = data.getData().getRequest();

        // Mode 1 counts the flat questions list and shows a single category name; any other mode
        // counts questionnaires and their child items and shows one tag per category instead.
        if (StringUtils.parseInt(data.getData().getMode()) == 1) {
            if (data.getData().getQuestions() != null) {
                int test_num_int = data.getData().getQuestions().size();
                SpannableString spannableString = new SpannableString(test_num_int + " 题");
                // Only the number is styled: for 12 questions the text is "12 题" and the span
                // covers indices 0 to 2, the characters "12".
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF408CFF")), 0, String.valueOf(test_num_int).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(test_num_int).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_test_num.setText(spannableString);
            }
            tv_cate_name.setText(cate_name);
            tv_cate_name.setVisibility(View.VISIBLE);
            flow_layout.setVisibility(View.GONE);
        } else {
            if (data.getData().getWenjuan_list() != null) {
                int test_num_int = data.getData().getWenjuan_list().size();
                int total = 0;
                for (HHWenjuanBean wenjuanBean : data.getData().getWenjuan_list()) {
                    // Adds up the child entries of every questionnaire; for three questionnaires
                    // holding 4, 5 and 6 children, total is 15.
                    for (QuestionsBean questionsBean : wenjuanBean.getChild_wenjuan()) {
                        total ++;
                    }
                }
                // With those numbers the text reads "3套 (共15题)", and the colour and bold spans
                // cover only the leading "3".
                SpannableString spannableString = new SpannableString(test_num_int + "套 (共"+total+"题)");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF408CFF")), 0, String.valueOf(test_num_int).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(test_num_int).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_test_num.setText(spannableString);
            }
            tv_cate_name.setVisibility(View.GONE);
            flow_layout.setVisibility(View.VISIBLE);
            if (data.getData().getCate_name_arr() != null) {
                LayoutInflater inflater;
                inflater = LayoutInflater.from(this);

                for (String cate_name_item : data.getData().getCate_name_arr()) {
                    // Inflating with flow_layout as parent but attachToRoot false gives the tag
                    // layout params from flow_layout; the view is then added explicitly below.
                    View view = inflater.inflate(R.layout.item_heart_health_tag, flow_layout, false);
                    TextView textView = (TextView) view.findViewById(R.id.tv_tag);
                    textView.setText(cate_name_item);

                    flow_layout.addView(view);

                }
            }
        }

        tv_grade.setText("适用年级：" + data.getData().getGrade_str());
        tv_title.setText(title);
        tv_sub_title.setText(data.getData().getSubtitle());
        tv_auther.setText(request);
        SpannableString spannableString = new SpannableString(data.getData().getTotal_student() + " 人已测");
        // total_student is a String, so the span length is its character length; "250" gives a
        // span over indices 0 to 3.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF408CFF")), 0, data.getData().getTotal_student().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, data.getData().getTotal_student().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_num_person.setText(spannableString);

        setContent(data.getData().getIntroduction());
        // Runtime permission checks exist only from API 23, and the request is made only while the
        // storage permission is not granted.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (this.checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(permissions, REQUEST_WRITE_EXTERNAL_STORAGE);//自定义的code
            }
        }

    }


    public void setContent(String content) {

        WebSettings mWebview = webview.getSettings();
        mWebview.setJavaScriptCanOpenWindowsAutomatically(true);  //支持js
        mWebview.setJavaScriptEnabled(true);
        mWebview.setSupportZoom(false);
        mWebview.setBuiltInZoomControls(false);
        mWebview.setDisplayZoomControls(false);

        mWebview.setDefaultTextEncodingName("UTF-8");
        mWebview.setUseWideViewPort(true);
        // Mixed-content mode is set only when the SDK level is above 21.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            mWebview.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link navigation is loaded in this same WebView, and returning true marks
                // the URL as handled here.
                webview.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The one-second delay lets the WebView lay out the loaded page before its size is
                // read.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The cast requires the WebView's parent to be a LinearLayout.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webview.getLayoutParams();
                        params.width = TDevice.getScreenWidth();
                        // A positive direction asks whether the view can still scroll down; if so,
                        // the height grows by the content height divided by scale, e.g. 600 + 1500
                        // / 1.5 = 1600 px, otherwise it wraps its content.
                        if (webview.canScrollVertically(130)) {
                            params.height = webview.getHeight() + (int) ((float) webview.getContentHeight() / webview.getScale());
                        } else {
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        webview.setLayoutParams(params);

                    }
                }, 1000);


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        // The content is wrapped in a full HTML page and loaded with no base URL.
        webview.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
    }

    /**
     * 将html代码转成网页
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport disables user scaling, the style resets margins and padding, and images are
        // capped at the page width.
        String head = "<html><head>" + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + "<style>*{margin:0;padding:0;color:#555550}img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";
        String end = "</body></html>";
        return head + stripScripts(bodyHTML) + end;
    }

    /**
     * Returns null unchanged; otherwise it parses the text as a body fragment and returns the
     * body's inner HTML after filtering.
     */
    private String stripScripts(String html) {
        if (html == null) {
            return html;
        }
        Document doc = Jsoup.parseBodyFragment(html);
        // These elements are removed together with everything inside them.
        doc.select("script, iframe, frame, frameset, object, embed, base, meta, link").remove();
        for (Element element : doc.body().getAllElements()) {
            List<Attribute> attributes = element.attributes().asList();
            for (Attribute attribute : attributes) {
                String key = attribute.getKey().toLowerCase(Locale.ROOT);
                // Whitespace and control characters are removed before the prefix test, so
                // "Java\tScript:x" becomes "javascript:x" and is caught.
                String value = attribute.getValue() == null ? "" : attribute.getValue().replaceAll("[\\s\\x00-\\x1f]", "").toLowerCase(Locale.ROOT);
                // Attribute names starting with "on" cover event handlers such as onclick;
                // matching attributes are removed by their original key.
                if (key.startsWith("on") || value.startsWith("javascript:") || value.startsWith("vbscript:")) {
                    element.removeAttr(attribute.getKey());
                }
            }
        }
        // Only the body's inner HTML is returned, because getHtmlData adds its own html, head and
        // body wrapper.
        return doc.body().html();
    }

    /**
     * 调整第一张图片尺寸，使其适应屏幕宽度
     */
    public String getNewContent(String content) {
        // Null gives an empty string; otherwise only the first img element gets width, max-width
        // and height attributes, and the whole parsed document, including its html wrapper, is
        // returned.
        if (content == null) {
            return "";
        }

        Document doc = Jsoup.parse(content);
        Iterator<Element> iterator = doc.getElementsByTag("img").iterator();

        if (iterator.hasNext()) {
            iterator.next().attr("width", "100%").attr("max-width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }



    @Subscribe
    public void subSubmitHeartHealthEvent(SubmitHeartHealthEvent event) {
        // Closes this screen once the assessment is submitted.
        finish();
    }


    @Override
    public void startHeartCallback(StartHeartResponse response) {
        hideProgress();
        // Code 0 means success; the next screen opens only after the file permission is granted,
        // and on denial the user stays on this screen.
        if (response.code == 0) {
            PermissionHelper.getInstance().hasPermission(PermissionConstants.getFileInfo(), activity, new PermissionInface() {
                @Override
                public void granted() {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", response);
                    bundle.putInt("smart_id", smart_id);
                    toActivity(HeartHealthViewPageActivity.class, bundle);

                }

                @Override
                public void denied() {

                }
            });


        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void startHeartError() {
        hideProgress();
        // Any request failure reaches here and is shown as a generic network-error toast.
        showToast("网络异常");
    }
}
