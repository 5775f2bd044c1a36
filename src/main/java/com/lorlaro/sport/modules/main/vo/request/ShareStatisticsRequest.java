/*
 * Request that records a share: source and client default to 1, while type, id and uid, the
 * sharer's id, start at 0.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class ShareStatisticsRequest extends BaseRequest {

    public int source = 1;
    public int type;
    public int id;
    public int uid;//分享人id
    public int client = 1;
}
