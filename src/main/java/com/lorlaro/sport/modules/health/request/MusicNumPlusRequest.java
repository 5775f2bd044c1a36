/*
 * Carries a single id as a string; it is null until the caller sets it.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class MusicNumPlusRequest extends BaseRequest {
    /**
     * id : 10
     */

    /**
     *
     *id值
     */
    public String id;
}
