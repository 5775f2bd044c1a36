/*
 * Full-screen view of a long text passed in the intent extra "content", shown in one TextView;
 * tapping the root layout finishes the activity.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;

/**
 * 全文: the whole text of a post, comment or answer (extra "content"); a tap anywhere closes it.
 */
public class AllTextActivity extends StuBaseActivity {
    TextView tv_content;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_all_text);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_content = (TextView) findViewById(R.id.tv_content);
        String content = getIntent().getStringExtra("content");
        // A missing extra shows as empty text rather than passing null to setText.
        tv_content.setText(content == null ? "" : content);
        findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
    }
}
