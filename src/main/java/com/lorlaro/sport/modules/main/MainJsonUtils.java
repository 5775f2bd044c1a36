/*
 * Builds an UpdateInfo from the "data" member of a JSON object string. It returns null when that
 * member is absent or when any step throws.
 */
package com.lorlaro.sport.modules.main;

import com.lorlaro.sport.modules.main.vo.response.UpdateInfo;
import com.lorlaro.sport.utils.JsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import timber.log.Timber;

public class MainJsonUtils {
    private static final String TAG = "MainJsonUtils";
    public static UpdateInfo readUpdateInfo(String jsonStr) {
        UpdateInfo uInfo = null;
        try {
            // A string that is not a JSON object throws here and ends up as null. A JSON null
            // under "data" is not a Java null, so it throws at getAsJsonObject below.
            JsonElement dataObj = new JsonParser().parse(jsonStr).getAsJsonObject().get("data");
            if(dataObj == null) {
                return null;
            }
            uInfo = JsonUtils.deserialize(dataObj.getAsJsonObject(), UpdateInfo.class);
        }catch(Exception e) {
            // The error is only logged, and the caller gets null.
            Timber.e( "readUpdateInfo error + \n " + e);
        }
        return uInfo;
    }

}
