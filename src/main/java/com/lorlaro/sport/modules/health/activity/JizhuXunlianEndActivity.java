/*
 * Shows the result screen after a training session. initData takes the serialized detail bean from
 * the intent's "bundle" extra, and initView writes its name and session count into two labels.
 * initData must run before initView, because detailBean is read there.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.health.bean.JizhuxunlianDetailBean;
import com.lorlaro.sport.utils.DisplayUtil;

public class JizhuXunlianEndActivity extends StuBaseActivity {

    @BindView(R.id.view_status)
    View view_status;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_num)
    TextView tv_num;

    JizhuxunlianDetailBean detailBean;
    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_jizhu_xunlian_end);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        detailBean = (JizhuxunlianDetailBean) bundle.getSerializable("data");
    }

    @Override
    public void initView() {
        super.initView();
        // The status spacer takes the status bar height from API 18 and is hidden below that.
        if (Build.VERSION.SDK_INT >= 18) {
            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            view_status.setVisibility(View.GONE);
        }
        tv_name.setText(detailBean.getName());
        // train_num is shown as given, so "3" yields 成功完成第3次训练.
        tv_num.setText("成功完成第" + detailBean.getTrain_num() + "次训练");
    }

}
