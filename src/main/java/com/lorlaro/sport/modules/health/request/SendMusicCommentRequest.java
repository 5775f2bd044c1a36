package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

/**
 * id and type default to 0 until assigned; the meaning of id depends on type.
 */
public class SendMusicCommentRequest extends BaseRequest {
    /**
     * content : sdad
     * id : 10
     * type : 1
     */

    /**
     * id：课程或分类id
     * type：
     *
     *
     * 	获取testCate类型 1、power_flow 2、power_nutrition 3power_movement 4power_meditation 现在测试type为1
     *
     *
     * 	获取courseCate类型 1、power_flow 2、power_nutrition 3power_movement 4power_meditation 现在测试type为1，
     *
     *
     * 	获取html类型 5power_dharma
     */

    public String content;
    public int id;
    public int type;
}
