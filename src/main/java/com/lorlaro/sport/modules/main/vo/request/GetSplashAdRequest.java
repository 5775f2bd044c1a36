/*
 * Request whose only own field, type, defaults to 2, the launch ad.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetSplashAdRequest extends BaseRequest {

   public int type=2;// 启动广告

}
