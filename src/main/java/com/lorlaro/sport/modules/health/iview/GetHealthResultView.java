/*
 * Extends IBaseView with a paged-list callback and an error callback that takes no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.bean.HealthExaminationResultBean;

import java.util.List;

public interface GetHealthResultView extends IBaseView {
    /**
     * Like GetHealthAdviceView, delivers one page of beans with currentPage as an int and
     * countPage as a String.
     */
    void getHealthResultCallBack(List<HealthExaminationResultBean> healthExaminationResultBeanList,
                                 int currentPage, String countPage);

    void getHealthResultError();
}
