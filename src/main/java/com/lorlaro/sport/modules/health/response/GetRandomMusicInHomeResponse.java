/*
 * Response whose data is an ArrayList of SongListRemoteBean entries, declared as the concrete
 * ArrayList type rather than List; it is null until set.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.SongListRemoteBean;

import java.util.ArrayList;

public class GetRandomMusicInHomeResponse extends BaseResponse {

    private ArrayList<SongListRemoteBean> data;

    public ArrayList<SongListRemoteBean> getData() {
        return data;
    }

    public void setData(ArrayList<SongListRemoteBean> data) {
        this.data = data;
    }
}
