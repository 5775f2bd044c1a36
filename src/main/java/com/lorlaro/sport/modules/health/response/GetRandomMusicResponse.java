/*
 * Carries a batch of songs in the field song_list rather than list as in the other song replies,
 * so the path is getData then getSong_list.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.SongListRemoteBean;
import java.util.List;

/**
 * shuffleSongs: more songs for random play.
 */
public class GetRandomMusicResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null rather than empty when never assigned, so callers need a null check before
         * iterating.
         */
        private List<SongListRemoteBean> song_list;

        public List<SongListRemoteBean> getSong_list() {
            return song_list;
        }

        public void setSong_list(List<SongListRemoteBean> song_list) {
            this.song_list = song_list;
        }
    }
}
