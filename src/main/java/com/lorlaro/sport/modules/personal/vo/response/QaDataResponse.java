/*
 * Q&A page reply whose payload groups a category list, a question list and a KeFuInfoBean extra.
 */
package com.lorlaro.sport.modules.personal.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.modules.personal.beans.KeFuInfoBean;
import com.lorlaro.sport.modules.personal.beans.QaCateBean;
import com.lorlaro.sport.modules.personal.beans.QaInfoBean;

import java.util.List;

public class QaDataResponse extends CallbackBaseResponse {
    public QaData data;

    /**
     * Because QaData is a non-static inner class, each instance is tied to an enclosing
     * QaDataResponse.
     */
    public class QaData {
        public List<QaCateBean> cats;
        public List<QaInfoBean> list;
        public KeFuInfoBean extra;
    }


}
