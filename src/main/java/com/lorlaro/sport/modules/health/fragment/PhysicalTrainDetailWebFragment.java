/*
 * Reads the plan response from its arguments, pulls the HTML introduction out of it, sets every
 * img to full width and hands the page to the WebView. The fragment must be created through
 * newInstance, since initData reads the "data" argument, and initView uses the field that initData
 * sets. onDestroy releases the WebView.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.modules.health.response.GetPhysicalTrainInfoResponse;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * First tab of PhysicalTrainDetailActivity: the plan's introduction (info.content, HTML) in a
 * WebView, images scaled to the page width.
 */
public class PhysicalTrainDetailWebFragment extends StuBaseFragment {
    @BindView(R.id.webview)
    WebView webview;

    GetPhysicalTrainInfoResponse response;

    public static PhysicalTrainDetailWebFragment newInstance(GetPhysicalTrainInfoResponse response) {
        Bundle args = new Bundle();
        args.putSerializable("data", response);
        PhysicalTrainDetailWebFragment fragment = new PhysicalTrainDetailWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_physical_train_detail_web;
    }

    @Override
    public void initData() {
        // A missing "data" entry leaves response null, which initView shows as an empty page.
        response = (GetPhysicalTrainInfoResponse) getArguments().getSerializable("data");
    }

    @Override
    public void initView() {
        String content = null;
        // A null response, data or info leaves content null.
        if (response != null && response.getData() != null && response.getData().getInfo() != null) {
            content = response.getData().getInfo().getContent();
        }
        // An empty string makes Jsoup produce an empty document, so the WebView shows a blank
        // page.
        if (content == null) {
            content = "";
        }
        Document doc = Jsoup.parse(content);
        // For example <img src=a.png width=300> becomes width="100%" height="auto", so each image
        // scales to the WebView width.
        for (Element element : doc.getElementsByTag("img")) {
            element.attr("width", "100%").attr("height", "auto");
        }
        // With a null base URL, relative image paths in the content have no page address to
        // resolve against.
        webview.loadDataWithBaseURL(null, doc.toString(), "text/html", "utf-8", null);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where the view was never bound.
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }
}
