/*
 * Carries one page of songs with a count and a header: getData, then getList, getCnt and getData
 * on the inner bean.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.MusicHeadBean;
import com.lorlaro.sport.modules.health.bean.SongListRemoteBean;
import java.util.List;

/**
 * getMentalSongs / getfavoriteSongsList: one page of songs, the total (cnt) and the listeners (data).
 */
public class GetMusicListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * cnt counts across all pages rather than this page, so it can be larger than list.size().
         */
        private int cnt;
        private List<SongListRemoteBean> list;
        /**
         * Shares its name with the outer data field but holds a MusicHeadBean, so the path is
         * response.getData().getData().
         */
        private MusicHeadBean data;

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        public List<SongListRemoteBean> getList() {
            return list;
        }

        public void setList(List<SongListRemoteBean> list) {
            this.list = list;
        }

        public MusicHeadBean getData() {
            return data;
        }

        public void setData(MusicHeadBean data) {
            this.data = data;
        }
    }
}
