package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetHealthErrorRecordRequest extends BaseRequest {
    /**
     * Defaults are page 1 and state 0, which means all orders.
     */
    public  int page =1;
    public  int state ;//订单状态： 0全部  1待支付  2待接单，3已退款 4提问中 5解答中 6已解答 7已采纳 8已关闭 9已评论
    public  int record_id;  //订单id
}
