/*
 * Game reward response whose data holds the gold total and the gold added, both as strings.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

public class GetGameRewardResponse extends CallbackBaseResponse {

    public RewardBean data;

    public class RewardBean {
        public String mine_gold_num;
        public String add_gold;//新增金币数
    }


}
