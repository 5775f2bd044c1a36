/*
 * Shows a points-mall web page in a WebView and signs the user in by adding an authorization query
 * value to the URL. That value is built from the stored account and the MD5 of the stored
 * password. initData reads the detail flag and creates the presenter, and initView starts the load
 * through loadUrl and initalWebView. The page title drives the toolbar text, whether the address
 * link shows, and what back does from both the toolbar icon and the back key. When the page's
 * script calls finishExchange, a message on the main-thread handler makes the presenter fetch the
 * student task, and a successful reply posts an UpdataJkdEvent.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseRequestHeader;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.modules.personal.presenter.GetStudnetTaskPresenter;
import com.lorlaro.sport.modules.personal.view.GetStudentTaskView;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PointsMallActivity extends BaseActivity implements GetStudentTaskView {
  
  @BindView(R.id.al_main)
  AppBarLayout al_main;
  @BindView(R.id.rel_tool_bar)
  RelativeLayout rel_tool_bar;
  @BindView(R.id.toolbar_title)
  TextView toolbar_title;
  @BindView(R.id.tv_address)
  TextView tv_address;
  @BindView(R.id.wv_store)
  WebView wv_store;
  @BindView(R.id.reload)
  LinearLayout reload;
  
  /**
   * Set by a main-frame load error or a page title containing "error", and cleared on page start
   * and on reload; onPageFinished reads it to choose between the page and the reload panel.
   */
  private boolean isLoadError = false;
  private boolean isDetail = false;
  /**
   * Set only when the intent's "isDetail" flag is true; loadUrl then opens this URL instead of the
   * mall home.
   */
  private String detail_url;
  
  /**
   * URL-encoded authorization value followed by "&type=student", assigned in loadUrl; the back
   * handlers reuse it to rebuild mall routes, so they depend on loadUrl having run.
   */
  private String mUtfStr;
  
  private GetStudnetTaskPresenter getStudnetTaskPresenter;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mToolbar.setFitsSystemWindows(false);
    
  }
  
  @Override
  protected void initContentView() {
    setContentView(R.layout.activity_points_mall);
  }
  
  @Override
  protected void initData() {
    super.initData();
    // loadUrl reads isDetail and detail_url, so both must be set before initView starts the load.
    isDetail = getIntent().getBooleanExtra("isDetail", false);
    if (isDetail) {
      detail_url = getIntent().getStringExtra("detail_url");
    }
    getStudnetTaskPresenter = new GetStudnetTaskPresenter(this);
  }
  
  @Override
  protected void initEvent() {
    tv_address.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Acts only while the label reads "收货地址", which onReceivedTitle sets on the "健康豆兑换" page.
        if (tv_address.getText().toString().equals("收货地址")) {
          toActivity(AddressManageActivity.class);
          
        }
      }
    });
    
    reload.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The flag is cleared before reloading so that onPageFinished shows the WebView again
        // unless the new load also fails.
        isLoadError = false;
        showProgress(PointsMallActivity.this.getResources().getString(R.string.waiting_moment));
        wv_store.reload();
        reload.setVisibility(View.GONE);
      }
    });
    mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
      @Override
      public void onBackNavigationIconClick() {
        // The current page title decides the action: the exchange home closes the activity, and
        // the two sub-pages load a fixed mall route rather than using history. For example, on
        // "兑换详情" back opens the #/integral route. Any other page goes back in history, or finishes
        // when there is none.
        if (toolbar_title.getText().toString().equals("健康豆兑换")) {
          finish();
          
        } else if (toolbar_title.getText().toString().equals("积分明细")) {
          wv_store.loadUrl("https://mobile.integral.example/integral#/?authorization=" + mUtfStr);
          
        } else if (toolbar_title.getText().toString().equals("兑换详情")) {
          wv_store.loadUrl("https://mobile.integral.example/integral#/integral?authorization=" + mUtfStr);
          
        } else if (wv_store.canGoBack()) {
          wv_store.goBack();
        } else {
          finish();
        }
      }
    });
  }
  
  @Override
  protected void initView() {
    super.initView();
    
    showProgress(getResources().getString(R.string.waiting_moment));
    loadUrl();
    
  }
  
  private void loadUrl() {
    // Both values come from SharedPreferences and default to "" when absent; the password is
    // hashed with MD5 before the header value is built.
    String mapStr = BaseRequestHeader.createBasicUrlValue((String)
        SharedPreferencesUtils.getParam(PointsMallActivity.this, "account", ""),
      MD5.getMD5Code((String)
        SharedPreferencesUtils.getParam(PointsMallActivity.this, "password", "")));
    mUtfStr = null;
    try {
      // Encoding keeps the header value intact as a single query parameter. "&type=student" is
      // appended afterwards so that its "&" stays a parameter separator.
      mUtfStr = URLEncoder.encode(mapStr, "UTF-8") + "&type=student";
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    
    if (isDetail) {
      // "?authorization=" is appended directly, so the detail URL must not already carry a query
      // string.
      initalWebView(detail_url + "?authorization=" + mUtfStr);
    } else {
      initalWebView("https://mobile.integral.example/integral#/?authorization=" + mUtfStr);
    }
    
  }
  
  void initalWebView(String url) {
    // 加载WebView
    wv_store.getSettings().setJavaScriptEnabled(true);
    // With LOAD_NO_CACHE, every load fetches from the network instead of reusing cached responses.
    wv_store.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    wv_store.getSettings().setDomStorageEnabled(true);//是否开启本地DOM存储
    wv_store.getSettings().setDatabaseEnabled(true);
    wv_store.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    wv_store.getSettings().setAppCacheEnabled(true);
    //js交互
    wv_store.addJavascriptInterface(new FinishExchangeAgent(), "finishExchange");
    wv_store.loadUrl(url);
    wv_store.setWebChromeClient(new WebChromeClient() {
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
        // A title containing "error" in any case marks the load as failed and leaves the toolbar
        // unchanged. Any other title becomes the toolbar text, and the back logic compares against
        // that text.
        if (!StringUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
          isLoadError = true;
        } else {
          toolbar_title.setText(title);
          
          // The address link is visible only on the exchange home page and hidden on every other
          // title.
          if (title.equals("健康豆兑换")) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText("收货地址");
          } else {
            tv_address.setVisibility(View.GONE);
          }
          
        }
      }
    });
    wv_store.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every navigation stays in this WebView; returning true tells the WebView that the load
        // has been handled here.
        view.loadUrl(url);
        return true;
      }
      
      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures count; errors on images or scripts do not bring up the reload
        // panel.
        if (request.isForMainFrame()) {
          isLoadError = true;
        }
      }
      
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Resetting here stops an earlier failure from hiding a new page; an error or title during
        // this load can set the flag again.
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
        // Exactly one of the WebView and the reload panel is visible after each finished load.
        if (isLoadError) {
          wv_store.setVisibility(View.GONE);
          reload.setVisibility(View.VISIBLE);
        } else {
          wv_store.setVisibility(View.VISIBLE);
          reload.setVisibility(View.GONE);
        }
        
      }
    });
    
  }
  
  class FinishExchangeAgent {
    @JavascriptInterface
    public void finishExchange() {
      Message msg = new Message();
      msg.what = 3;
      handler.sendMessage(msg);
      
    }
  }
  
  /**
   * The handler is created when the activity is constructed, so it is bound to the main looper and
   * handles message 3 posted by the bridge.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 3) {
        // The result comes back through getStudentTaskCallBack or getStudentTaskError.
        getStudnetTaskPresenter.getStudentTask();
      }
    }
  };
  
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Same title-based rules as the toolbar icon. When there is no matching title and no history,
    // the key goes to super, whose default back finishes the activity.
    if (keyCode == KeyEvent.KEYCODE_BACK && toolbar_title.getText().toString().equals("健康豆兑换")) {
      finish();
      return true;
    } else if (keyCode == KeyEvent.KEYCODE_BACK && toolbar_title.getText().toString().equals("积分明细")) {
      wv_store.loadUrl("https://mobile.integral.example/integral#/?authorization=" + mUtfStr);
      return true;
    } else if (keyCode == KeyEvent.KEYCODE_BACK && toolbar_title.getText().toString().equals("兑换详情")) {
      
      wv_store.loadUrl("https://mobile.integral.example/integral#/integral?authorization=" + mUtfStr);
      return true;
    } else if (keyCode == KeyEvent.KEYCODE_BACK && wv_store.canGoBack()) {
      wv_store.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The WebView is detached from its parent and cleared of child views before destroy() frees
    // it.
    ViewGroup parent = (ViewGroup) wv_store.getParent();
    if (parent != null) {
      parent.removeView(wv_store);
    }
    wv_store.removeAllViews();
    wv_store.destroy();
  }
  
  @Override
  public void initPresenter() {
    
  }
  
  @Override
  public void getStudentTaskCallBack(GetStudentTaskResponse getTaskResponse) {
    // Only code 0 is acted on. It broadcasts the jkd_num from the response so other screens can
    // update; other codes and errors are ignored.
    if (getTaskResponse.code == 0) {
      sendEvent(new UpdataJkdEvent(getTaskResponse.getData().getJkd_num()));
      
    }
  }
  
  @Override
  public void getStudentTaskError() {
    
  }
}
