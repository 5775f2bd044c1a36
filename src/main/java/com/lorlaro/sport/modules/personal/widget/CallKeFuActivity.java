/*
 * Shows the support contact details passed in as a KeFuInfoBean and offers three actions: open the
 * dialer with the phone number, open a chat through an mqqwpa URI when its package is installed,
 * or start a launcher activity by explicit component. initData reads the bean from the intent and
 * initView fills the three labels, or finishes if no bean arrived. initEvent wires each action
 * view through NoDoubleClickListener.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.modules.personal.beans.KeFuInfoBean;
import com.lorlaro.sport.utils.Toast;

//联系客服
public class CallKeFuActivity extends BaseActivity {
    private KeFuInfoBean mData;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_qq)
    TextView tv_qq;

    @BindView(R.id.tv_wechat)
    TextView tv_wechat;

    @BindView(R.id.tv_call_phone)
    TextView tv_call_phone;

    @BindView(R.id.tv_call_qq)
    TextView tv_call_qq;

    @BindView(R.id.tv_call_wechat)
    TextView tv_call_wechat;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_call_ke_fu);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        // getBundleExtra returns null when the intent has no "bundle" extra, and getSerializable
        // on null would then throw, so callers must always pass it. A bundle that lacks "kefu"
        // leaves mData null instead, and initView handles that case.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mData = (KeFuInfoBean) bundle.getSerializable("kefu");
    }

    @Override
    protected void initView() {
        super.initView();
        // With no contact data there is nothing to show, so the screen closes instead of showing
        // labels built from null fields.
        if (mData == null) {
            finish();
            return;
        }
        tv_phone.setText("官方电话: " + mData.phone);
        tv_qq.setText("官方QQ: " + mData.qq);
        tv_wechat.setText("官方订阅号: " + mData.wechat);

    }

    @Override
    protected void initEvent() {
        tv_call_phone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                callPhone(mData.phone);
            }
        });

        tv_call_qq.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the chat URI only when the package is found. The uin parameter is mData.qq
                // inserted as it stands.
                if (checkApkExist(CallKeFuActivity.this, "com.tencent.mobileqq")){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="+mData.qq+"&version=1")));

                }else{
                    Toast.makeText(CallKeFuActivity.this, "本机未安装QQ应用", 0).show();
                }

            }
        });

        tv_call_wechat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // If the component's package is absent, startActivityForResult throws
                // ActivityNotFoundException, and the catch turns that into a toast. Request code 0
                // is passed, and this class handles no result.
                try {
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    Toast.makeText(CallKeFuActivity.this, "无法跳转到微信，请检查您是否安装了微信！", 0).show();
                }
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
     * call, so no call permission is needed.
     */
    private void callPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Returns false for a null or empty name without asking the package manager. Otherwise
     * getApplicationInfo throws NameNotFoundException for an unknown package, which also becomes
     * false. GET_UNINSTALLED_PACKAGES lets a package that was uninstalled but kept its data count
     * as present.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
