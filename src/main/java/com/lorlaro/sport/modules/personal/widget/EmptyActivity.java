/*
 * Shows a screen whose only content is a toolbar title passed in by the caller. initData reads the
 * title from the "bundle" extra, and initView then puts it in the toolbar.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;

public class EmptyActivity extends StuBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    String text;

    @Override
    protected void initData() {
        super.initData();
        // The caller must supply a Bundle extra named "bundle". Without it getBundleExtra returns
        // null and the next line throws NullPointerException.
        Bundle IntentBundle = getIntent().getBundleExtra("bundle");
        text=IntentBundle.getString("title");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_empty);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        super.initView();
        // If the bundle has no "title" key, text is null and the toolbar shows no title.
        toolbar_title.setText(text);
    }

}
