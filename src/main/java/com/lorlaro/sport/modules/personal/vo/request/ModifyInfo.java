/*
 * Request with id, type and key, set by the three-argument constructor or left as 0 and null by
 * the empty one.
 */
package com.lorlaro.sport.modules.personal.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class ModifyInfo extends BaseRequest {
    public int id;
    public int type;
    public String key;

    public ModifyInfo(int id, int type, String key) {
        this.id = id;
        this.type = type;
        this.key = key;
    }

    public ModifyInfo() {
    }
}
