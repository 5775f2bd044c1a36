// Stand-in for the legacy WeChat SDK, written from this app's calls. registerApp succeeds only when
// the WeChat app (com.tencent.mm) is installed; handleIntent reads a response (errcode/errstr
// extras) or a request (command type extra) from the Intent and passes it to the handler.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * An Intent with both kinds of extras reaches only onResp, and a null intent or handler, or
 * neither extra, gives false. Requests and responses are always built as plain BaseReq and
 * BaseResp.
 */
public class WXAPIFactory {
    public static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    public static final String EXTRA_RESP_ERRCODE = "_wxapi_baseresp_errcode";
    public static final String EXTRA_RESP_ERRSTR = "_wxapi_baseresp_errstr";
    public static final String EXTRA_TRANSACTION = "_wxapi_transaction";

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String id) {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
                registeredAppId = id;
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || handler == null) return false;
                if (intent.hasExtra(EXTRA_RESP_ERRCODE)) {
                    BaseResp resp = new BaseResp();
                    resp.errCode = intent.getIntExtra(EXTRA_RESP_ERRCODE, 0);
                    resp.errStr = intent.getStringExtra(EXTRA_RESP_ERRSTR);
                    resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                    handler.onResp(resp);
                    return true;
                }
                if (intent.hasExtra(EXTRA_COMMAND_TYPE)) {
                    BaseReq req = new BaseReq();
                    req.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                    handler.onReq(req);
                    return true;
                }
                return false;
            }
        };
    }
}
