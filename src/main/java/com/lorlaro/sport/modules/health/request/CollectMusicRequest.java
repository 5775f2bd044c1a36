/*
 * Carries the cs_id string of the music to collect; it is null until set.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class CollectMusicRequest extends BaseRequest {
    /**收藏的音乐id
     * */
    public String cs_id;
}
