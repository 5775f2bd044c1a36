/*
 * Copies remote song records into local MusicEntity objects field by field. The list method calls
 * the single-record method for each element and collects the results.
 */
package com.lorlaro.sport.modules.health.util;

import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.modules.health.bean.SongListRemoteBean;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：RemoteMusicToLocalUtil.java
 * 描述：远程数据对象转化为本地数据
 */
public class RemoteMusicToLocalUtil {


    /**
     * A null argument still yields a new MusicEntity with default field values rather than null,
     * so callers get an object either way.
     */
    public static MusicEntity toLocalMusic(SongListRemoteBean songListRemoteBean) {
        MusicEntity music = new MusicEntity();
        if (songListRemoteBean != null) {
            // The only field that is converted rather than copied: the string id goes through
            // StringUtils.parseInt.
            music.music_id = StringUtils.parseInt(songListRemoteBean.getId());
            music.music_name = songListRemoteBean.getName();
            music.music_image = songListRemoteBean.getImg();
            music.music_url = songListRemoteBean.getUrl();
            music.music_time = songListRemoteBean.getTime();
            music.music_status = songListRemoteBean.getStatus();
            music.play_num = songListRemoteBean.getPlay_num();
            music.color = songListRemoteBean.getColor();
            music.cate_name = songListRemoteBean.getCate_name();
            music.fcate_name = songListRemoteBean.getFcate_name();
            music.cs_id = songListRemoteBean.getCs_id();
            music.collect_num = songListRemoteBean.getCollect_num();
            music.is_collect = songListRemoteBean.getIs_collect();
            music.wsfs_day = songListRemoteBean.getWsfs_day();
            music.wsfs_id = songListRemoteBean.getWsfs_id();
            music.wsfs_state = songListRemoteBean.getWsfs_state();
            music.wsfs_update_time = songListRemoteBean.getWsfs_update_time();
            music.reply_num = songListRemoteBean.getReply_num();
        }
        return music;
    }

    /**
     * Returns a new list in input order; a null list gives an empty list, and a null element
     * becomes a default MusicEntity instead of being skipped.
     */
    public static List<MusicEntity> toLocalMusicList(List<SongListRemoteBean> myCommodityRemoteBeans) {
        List<MusicEntity> myCommodities = new ArrayList<>();
        if (myCommodityRemoteBeans != null) {
            for (SongListRemoteBean myCommodityRemoteBean :
                    myCommodityRemoteBeans) {
                myCommodities.add(toLocalMusic(myCommodityRemoteBean));
            }
        }
        return myCommodities;
    }
}
