/*
 * Request with three package-private string fields, time_type, project_id and page, set only
 * through its single constructor; it has no no-argument form.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetHealthMonitorRequest extends BaseRequest {
   String time_type;
   String project_id;
   String page;

   public GetHealthMonitorRequest(String time_type, String project_id, String page) {
      this.time_type = time_type;
      this.project_id = project_id;
      this.page = page;
   }
}
