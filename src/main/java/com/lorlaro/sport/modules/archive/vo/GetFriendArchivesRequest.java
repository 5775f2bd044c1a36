/*
 * Request for a classmate's posts, paged by the last seen id and time; type chooses between
 * refreshing newer items (0) and loading older ones (1).
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetFriendArchivesRequest extends BaseRequest {
    public int fid;//同学的id
    public int last_id;//下啦刷新上次访问id
    public int last_time;//下啦更新上次的time
    public int type;//0是下拉，1是下啦更加旧的数据

    public GetFriendArchivesRequest() {
    }

    public GetFriendArchivesRequest(int fid, int last_id, int last_time, int type) {
        this.fid = fid;
        this.last_id = last_id;
        this.last_time = last_time;
        this.type = type;
    }
}
