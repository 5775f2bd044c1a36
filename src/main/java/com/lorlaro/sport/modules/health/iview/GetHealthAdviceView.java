/*
 * Extends IBaseView with a paged-list callback and an error callback that takes no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.bean.HealthExaminationAdviseBean;

import java.util.List;

public interface GetHealthAdviceView extends IBaseView {
    /**
     * Receives one page of beans, with the current page as an int but the page count as a String,
     * so comparing them needs a conversion.
     */
    void getHealthAdviceCallBack(List<HealthExaminationAdviseBean> healthExaminationAdviseBeanList,
                                 int currentPage, String countPage);

    void getHealthAdviceError();
}
