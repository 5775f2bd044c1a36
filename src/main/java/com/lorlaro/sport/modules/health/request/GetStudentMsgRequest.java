/*
 * Fetches messages around a given note and message. message_id starts at 0, and page holds a count
 * of 20, not a page number.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetStudentMsgRequest extends BaseRequest {

    public int message_id = 0;
    /**
     * 一次加载多少条信息，默认20
     * */
    public int page = 20;
    /**
     * 获取某一条记录下的消息
     * */
    public int note_id;
    /**
     * 获取之前还是之后的信息
     * flg 0：获取该记录前边的数据
     *     1：获取该记录后边的数据（包含这一条）
     * */
    public int flg;

}
