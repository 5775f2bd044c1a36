/*
 * Broadcast receiver that, on every intent delivered to it, creates a WeChat API object and
 * registers the app id literal with it.
 */
package com.lorlaro.sport.common.wechatpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;


/**
 * 微信注册的广播
 */
public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		WXAPIFactory.createWXAPI(context, null).registerApp("YOUR_WECHAT_APP_ID");
	}

}
