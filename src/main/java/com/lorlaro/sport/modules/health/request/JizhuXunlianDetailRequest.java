/*
 * Carries one int id, set by the constructor or left at 0 by the empty one.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class JizhuXunlianDetailRequest extends BaseRequest {
    /**
     * id : 1
     */

    public int id;

    public JizhuXunlianDetailRequest() {

    }

    public JizhuXunlianDetailRequest(int id) {
        this.id = id;
    }
}
