/*
 * Success and failure callbacks; success carries a JkdDaySignResponse from the personal module
 * rather than an archive type.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.response.JkdDaySignResponse;

public interface CreatArchivesView extends IBaseView {

    void creatSuccess(JkdDaySignResponse response);

    void creatFailure();
}
