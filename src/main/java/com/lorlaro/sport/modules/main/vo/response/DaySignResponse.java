/*
 * Sign-in response: the inherited base fields plus a data object in which the gold amounts and the
 * signed flag are strings, while is_received and signed_else are booleans.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

public class DaySignResponse extends CallbackBaseResponse {

    /**
     * mine_gold_num  签到成功后个人金币数量
     * add_gold   新增金币数
     * signed   是否签到
     * is_received  是否领取金币
     */

    public SignBean data;

    public class SignBean {
        public String mine_gold_num;
        public String add_gold;

        public String signed;
        public boolean is_received;
        public boolean signed_else;// 当前日期前的日期是否有未签到的
    }


}
