/*
 * Request fields record_id, cate_name and type; all stay unset until the caller assigns them.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class CateRecordRequest extends BaseRequest {


    /**
     * record_id : 1
     * cate_name :
     * type : 1
     */

    public int record_id;
    public String cate_name;
    public int type;

}
