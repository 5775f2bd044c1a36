/*
 * Response whose data object holds an int shuffle_num, a list of MusicThemeListBean entries and a
 * song_list of SongListRemoteBean entries. The two lists are independent of each other and of
 * shuffle_num; nothing here ties a count to either list's size, and all accessors are plain.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.MusicThemeListBean;
import com.lorlaro.sport.modules.health.bean.SongListRemoteBean;

import java.util.List;

public class HeartRelaxResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 0 when unset, since it is a primitive int.
         */
        private int shuffle_num;
        private List<MusicThemeListBean> list;
        private List<SongListRemoteBean> song_list;

        public int getShuffle_num() {
            return shuffle_num;
        }

        public void setShuffle_num(int shuffle_num) {
            this.shuffle_num = shuffle_num;
        }

        public List<MusicThemeListBean> getList() {
            return list;
        }

        public void setList(List<MusicThemeListBean> list) {
            this.list = list;
        }

        public List<SongListRemoteBean> getSong_list() {
            return song_list;
        }

        public void setSong_list(List<SongListRemoteBean> song_list) {
            this.song_list = song_list;
        }
    }
}
