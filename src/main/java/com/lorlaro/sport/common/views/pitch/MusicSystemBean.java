/*
 * Groups the pitch range entries with the user's sung pitch samples.
 */
package com.lorlaro.sport.common.views.pitch;

import java.util.List;

public class MusicSystemBean {
    public List<MusicPitchSystemBean> xml; //音高范围列表
    public List<MusicPitchUserBean> user; //用户跟唱音高列表
}
