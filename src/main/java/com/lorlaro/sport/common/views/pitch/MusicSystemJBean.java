/*
 * Wraps a single list of pitch range entries, with no user samples.
 */
package com.lorlaro.sport.common.views.pitch;

import java.util.List;

public class MusicSystemJBean {
    public List<MusicPitchSystemBean> PList; //音高范围列表
}
