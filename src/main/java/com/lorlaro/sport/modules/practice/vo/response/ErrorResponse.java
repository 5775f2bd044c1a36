/*
 * Response model read through getters. record_id is a primitive int, so a data block without it
 * reads as 0.
 */
package com.lorlaro.sport.modules.practice.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

/**
 * 错题练习提交（UPLOADERRORRESULT）的返回，带本次记录 id。
 */
public class ErrorResponse extends CallbackBaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int record_id;

        public int getRecord_id() {
            return record_id;
        }
    }
}
