/*
 * Displays HTML content, passed under "liucheng_content" in the intent bundle, in a WebView inside
 * a BaseScrollViewPopActivity popup. setContent sets up the WebView and puts a width-fitting style
 * block in front of the content. It then has getNewContent1 size the first image through Jsoup and
 * loads the result as Base64-encoded UTF-8. The Handler reloads the same stored content whenever
 * it receives a message.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.DisplayUtil;

import java.nio.charset.Charset;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class JizhuLiuchengScrollPopActivity extends BaseScrollViewPopActivity{

	@BindView(R.id.webview)
	WebView webview;

	String content;

	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			setContent(content);

		}
	};

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_pop_jizhuliucheng);
	}

	@Override
	protected void initData() {
		// The top margin is set to 100dp before super.initData() runs, so it is already in place
		// during the base initialisation.
		cur_top_margin = DisplayUtil.dp2px(this,100);
		super.initData();
	}

	@Override
	protected void initView() {
		super.initView();
		content = getIntent().getBundleExtra("bundle").getString("liucheng_content");
		setContent(content);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void setContent(String content) {
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// Mixed-content mode exists only from API 21.
		if (Build.VERSION.SDK_INT >= 21) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		webSettings.setDefaultTextEncodingName("UTF-8");
		// Empty overrides: requests from page content to enter or leave fullscreen are ignored.
		webview.setWebChromeClient(new WebChromeClient()  {

			//不处理全屏视图
			@Override
			public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
			}

			@Override
			public void onHideCustomView() {
			}
		});

		//加入样式使内容和图片适应屏幕宽度
		webview.loadData(
				Base64.encodeToString(getNewContent1("<style>body{width:100%;max-width:100%;margin: 0;}p{width:100%;max-width:100%;margin: 0;padding: 0;}img{width:100%;height:auto;max-width:100%;margin: 0;padding: 0;}</style>"
						+content).getBytes(Charset.forName("UTF-8")), Base64.NO_PADDING),

				"text/html; charset=utf-8", "base64");

		webview.setWebViewClient(new WebViewClient() {
			/*
				当WebView 执行完加载时候
			*/
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
	}

	public String getNewContent1(String htmltext){

		// Jsoup.parse wraps the fragment in a full html document, and doc.toString() returns that
		// whole document rather than just the fragment.
		Document doc= Jsoup.parse(htmltext);

		Iterator<Element> iterator=doc.getElementsByTag("img").iterator();

		//只处理第一张图片
		if (iterator.hasNext()) {

			// Only the first img gets width 100%, max-width 100% and height auto as attributes;
			// later images rely on the style block put in front.
			iterator.next().attr("width","100%").attr("max-width","100%").attr("height","auto");

		}

		return doc.toString();

	}

}
