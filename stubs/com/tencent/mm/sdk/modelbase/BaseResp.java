// Stand-in for the legacy WeChat SDK: WeChat's answer to the app (errCode 0 is success).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
}
