/*
 * View contract extending IBaseView with one download callback method.
 */
package com.lorlaro.sport.interfaces;

import com.lorlaro.sport.base.IBaseView;

/**
 * 下载view
 */

public interface IDownloadView extends IBaseView {
    void downlaodCallback();
}
