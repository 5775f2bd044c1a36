package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

/**
 * Both ids are strings; disease_id takes "1", "2" or "3" per the note.
 */
public class GetspineVideoPlanRequest extends BaseRequest {
    /**
     * record_id : 1155
     * disease_id : 2
     */

    /**
     *
     * 传如参数
     *
     * record_id	测评record_id
     *
     *disease_id	疾病id 填1/2/3
     *
     */
    public String record_id;
    public String disease_id;
}
