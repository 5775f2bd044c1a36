/*
 * Sends one GET to URLs.collecteBaike with a CollectBaikeRequest. As the class comment says, this
 * same call serves both saving and unsaving an article.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.CollectBaikeRequest;

/**
 * 收藏文章（取消收藏文章）
 */

public class CollectBaikeModel extends BaseModel {

    public void collectBaike(CollectBaikeRequest request, TransactionListener transactionListener) {
        get(URLs.collecteBaike, request, transactionListener);
    }
}
