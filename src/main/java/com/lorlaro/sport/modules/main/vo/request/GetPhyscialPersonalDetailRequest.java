/*
 * Request carrying one record_id string, which the only constructor requires; there is no
 * no-argument form.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetPhyscialPersonalDetailRequest extends BaseRequest {

   public GetPhyscialPersonalDetailRequest(String record_id) {
      this.record_id = record_id;
   }
   public String record_id;
}
