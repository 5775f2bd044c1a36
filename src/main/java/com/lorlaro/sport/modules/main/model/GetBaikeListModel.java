/*
 * Loads health knowledge categories through getBaikeList and the articles of a category through
 * getArticleByCate. Both are GET calls whose results reach the listener.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.GetBaikeRequest;

import java.util.Map;

/**
 * 加载学生健康知识分类列表
 */

public class GetBaikeListModel extends BaseModel {

    public void getBaikeList(GetBaikeRequest request, TransactionListener transactionListener) {
        get(URLs.getBaikeList, request, transactionListener);
    }

    /**
     * Takes a raw string map instead of a request object, so the caller must supply the parameter
     * keys the endpoint expects.
     */
    public void getArticleByCate(Map<String, String> map, TransactionListener transactionListener) {
        get(URLs.getArticleByCate, map, transactionListener);
    }
}
