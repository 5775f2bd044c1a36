/*
 * View callbacks for tagged downloads: one receives a progress object, the other receives the tag
 * on error.
 */
package com.lorlaro.sport.interfaces;

import com.lorlaro.sport.base.IBaseView;

public interface IDownloadProgressView extends IBaseView {
    void downlaodWithProgressCallback(Object progress);
    void downlaodWithProgressError(Object tag);
}
