// Stand-in for the legacy WeChat SDK: a request from WeChat to the app.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
    public String transaction;
}
