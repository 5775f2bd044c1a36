/*
 * View callbacks for MP3 downloads: success passes a string and the tag, errors pass only the tag.
 */
package com.lorlaro.sport.modules.practice.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;

public interface IPracticeDownloadView extends IBaseView {
    void downloadMp3Callback(String success,Object tag);

    /**
     * Deprecated form that takes a DownloadBean instead of a tag.
     */
    @Deprecated
    void loadMp3Callback(DownloadBean downloadBean, String practiceResponses);

    void downloadMp3ErrorCallback(Object tag);
}
