/*
 * Static string constants for WeChat Pay: the app ID, the partner ID and a fixed package value.
 */
package com.lorlaro.sport.common.wechatpay;

public class Constants {
	// APP_ID 替换为你的应用从官方网站申请到的合法appID
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String PARTNERID = "YOUR_WECHAT_PARTNER_ID";
	public static final String PACKAGEVALUE = "Sign=WXPay";
	
}
