/*
 * Request with a school_id string and an int type that defaults to 5.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetHomeAdsDataRequest extends BaseRequest {

   public String school_id;

   public GetHomeAdsDataRequest() {
   }

   /**
    * The field initializer for type runs before this body, so the argument replaces the default 5.
    */
   public GetHomeAdsDataRequest(int type) {
      this.type = type;
   }

   public int type=5;



}
