/*
 * Parses personal-module server JSON into response objects. School replies go straight through the
 * shared Gson instance. Profile-edit replies are read in two passes: common fields first, then the
 * data object, and the data object is read only on success.
 */
package com.lorlaro.sport.modules.personal;

import com.lorlaro.sport.modules.personal.vo.response.ModifyInfoResponse;
import com.lorlaro.sport.modules.personal.vo.response.SchoolResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.JsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import timber.log.Timber;

/**
 * 个人模块的json解析工具类
 */

public class PersonalJsonUtils {

	private static final String TAG = "PersonalJsonUtils";

	public static SchoolResponse readSchoolResponse(String response) {
		return CommonUtils.getGson().fromJson(response,SchoolResponse.class);
	}

	/**
	 * JsonUtils.readResponse fills the common fields such as code on a fresh response, then the
	 * string is parsed again as a tree to reach the nested data object.
	 */
	public static ModifyInfoResponse readModifyInfoResponse(String json) {
		ModifyInfoResponse response = new ModifyInfoResponse();
		JsonUtils.readResponse(response, json);
		JsonElement jsonElement = new JsonParser().parse(json);
		JsonObject jsonObject = jsonElement.getAsJsonObject();
		try {
			// Only a code of 0 leads to reading data; any other code returns the response with
			// data left unset.
			if (0 == response.code) {
				JsonObject dataObject = jsonObject.getAsJsonObject("data");
				response.data = JsonUtils.deserialize(dataObject, ModifyInfoResponse.Data.class);
			}
		} catch (Exception e){
			// A failure while reading data, such as a missing or non-object data field, is logged
			// and replaced by code -1, so callers see an ordinary failed response.
			Timber.e("readModifyInfoResponse error + \n "+ e);
			//仅使得应用不崩溃
			response.code = -1;
		}
		catch (Throwable e) {
		}
		return response;
	}
}
