/*
 * Response holding question categories as HealthQuestionCateBean items; GetHealthQuestionCateView
 * receives it through getHQCateCallBack.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionCateBean;

import java.util.List;

public class HealthQCateResponse extends BaseResponse {

    /**
     * getData returns this list as it is, which is null when it was never set.
     */
    private List<HealthQuestionCateBean> data;

    public List<HealthQuestionCateBean> getData() {
        return data;
    }

    public void setData(List<HealthQuestionCateBean> data) {
        this.data = data;
    }
}
