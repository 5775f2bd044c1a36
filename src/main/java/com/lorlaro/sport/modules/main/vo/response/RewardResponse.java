/*
 * Reward response whose data holds the gold total and the gold added, both as strings.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

public class RewardResponse extends CallbackBaseResponse {

    public FullSignBean data;

    public class FullSignBean {
        public String mine_gold_num;
        public String add_gold;
    }
}
