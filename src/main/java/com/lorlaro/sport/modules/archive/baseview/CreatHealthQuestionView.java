/*
 * Delivers the CreatHQResponse after a health question is created, or a detail-free error call.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.CreatHQResponse;

public interface CreatHealthQuestionView extends IBaseView {

    void creatHealthQCallBack(CreatHQResponse response);

    void creatHealthQError();
}
