/*
 * Receives WeChat SDK payment callbacks: initData builds the IWXAPI and hands it the launch
 * intent, and onNewIntent hands later intents to the same instance. Each result reaches onResp,
 * which shows a toast for the error code and then closes the activity.
 */
package com.lorlaro.sport.wxapi;

import android.content.Intent;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.utils.StringUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    /**
     * Set in initData and reused by onNewIntent.
     */
    private IWXAPI api;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.pay_result);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent instead of the launch one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Codes -5 through 0 each show the SDK's errStr when it is present, or else a fixed
        // Chinese message; for example, errCode -2 with an empty errStr shows the cancel text.
        switch (resp.errCode) {
            case -5:
                showToast(StringUtils.isEmpty(resp.errStr) ? "不支持的操作" : resp.errStr);
                break;
            case -4:
                showToast(StringUtils.isEmpty(resp.errStr) ? "权限不足" : resp.errStr);
                break;
            case -3:
                showToast(StringUtils.isEmpty(resp.errStr) ? "支付失败" : resp.errStr);
                break;
            case -2:
                showToast(StringUtils.isEmpty(resp.errStr) ? "已取消" : resp.errStr);
                break;
            case -1:
                showToast(StringUtils.isEmpty(resp.errStr) ? "请求失败" : resp.errStr);
                break;
            case 0:
                showToast(StringUtils.isEmpty(resp.errStr) ? "支付成功" : resp.errStr);
                break;
            default:
                break;
        }
        // Runs for every response, including unlisted codes, which show no toast.
        finish();
    }
}
