/*
 * Config reply whose single Data payload holds a String-to-String teacher_arr map plus the
 * rhythm_deviation string.
 */
package com.lorlaro.sport.modules.personal.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

import java.util.HashMap;

public class GetCfgResponse extends CallbackBaseResponse {


    public Data data;

    public static class Data {
        public HashMap<String, String> teacher_arr;
        public String rhythm_deviation;
    }


}
