/*
 * Request with package-private time_type, student_id and page fields, set only through its single
 * constructor; student_id is an int, the other two are strings.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetStudentAdviceRequest extends BaseRequest {
   String time_type;
   int student_id;
   String page;

   public GetStudentAdviceRequest(String time_type, int student_id, String page) {
      this.time_type = time_type;
      this.student_id = student_id;
      this.page = page;
   }
}
