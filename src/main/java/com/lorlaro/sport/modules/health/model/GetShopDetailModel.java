/*
 * Request layer for health shop entries: shop detail, sign-up and the student's sign-up list, all
 * sent through get.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.request.GetShopDetailRequest;
import com.lorlaro.sport.modules.health.request.GetShopSignListRequest;

public class GetShopDetailModel extends BaseModel {



    public void getShopDetail(GetShopDetailRequest request, TransactionListener listener) {
        this.get(URLs.getHealthShopInfo, request, listener);
    }

    /**
     * Sign-up reuses GetShopDetailRequest, so the object built for getShopDetail can also be
     * passed here; it is sent through get to healthShopDoSignin.
     */
    public void signUp(GetShopDetailRequest request, TransactionListener listener){
        this.get(URLs.healthShopDoSignin, request, listener);
    }


    public void studentHealthShopSignList(GetShopSignListRequest request, TransactionListener listener){
        this.get(URLs.studentHealthShopSignList, request, listener);
    }

}
