/*
 * Parses a load-practices JSON string into a LoadPracticesResponse through the shared Gson
 * instance from CommonUtils.
 */
package com.lorlaro.sport.modules.practice;

import com.lorlaro.sport.modules.practice.vo.response.LoadPracticesResponse;
import com.lorlaro.sport.utils.CommonUtils;

public class PracticeJsonUtils {
    private static final String TAG = "PracticeJsonUtils";

    /**
     * Null input yields null, and malformed JSON throws Gson's JsonSyntaxException.
     */
    public static final LoadPracticesResponse readLoadPracticesResponse(String res) {
        return CommonUtils.getGson().fromJson(res, LoadPracticesResponse.class);
    }
}
