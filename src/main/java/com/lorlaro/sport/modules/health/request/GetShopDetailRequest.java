package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

/**
 * shop_id and type default to 0 until assigned; type is 1 or 2 per the note.
 */
public class GetShopDetailRequest extends BaseRequest {
    /**
     * shop_id : 12
     * type : 0
     */
/**
 * shop_id	商品id
 * type	咨询类型
 *
 *
 * 	1心理
 *
 *
 * 	2脊柱
 */
    public int shop_id;
    public int type;

}
