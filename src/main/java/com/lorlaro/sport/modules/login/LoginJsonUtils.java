/*
 * Turns raw JSON reply strings from the login flow into typed response objects using Gson's tree
 * parser. Each reader takes the integer "code" field into response.code. The verification-code
 * reader also takes "data" on code 0 or "msg" otherwise. The login reader lets
 * JsonUtils.readResponse fill the response first, then maps "data" onto a LoginEntity with the
 * shared Gson instance. An exception inside the try blocks is logged and becomes code 1, so
 * callers check code rather than catching.
 */
package com.lorlaro.sport.modules.login;

import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.login.vo.response.CheckYzmResponse;
import com.lorlaro.sport.modules.login.vo.response.GetYzmResponse;
import com.lorlaro.sport.modules.login.vo.response.LoginResponse;
import com.lorlaro.sport.modules.login.vo.response.RegistResponse;
import com.lorlaro.sport.modules.login.vo.response.ResetPasswordResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.JsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import timber.log.Timber;

public class LoginJsonUtils {

    private static final String TAG = "LoginJsonUtils";

    public static GetYzmResponse readGetYzmResponse(String json){
        GetYzmResponse response = new GetYzmResponse();
        try {
            JsonParser jsonParser = new JsonParser();
            JsonObject object = jsonParser.parse(json).getAsJsonObject();
            JsonElement codeElement = object.get("code");
            // A reply with no "code" field is returned as constructed, with no code set, unlike
            // unparseable input, which gets code 1.
            if (codeElement == null) {
                return response;
            }
            response.code = codeElement.getAsInt();
            // Code 0 is read as success; a missing "data" or "msg" throws, and the catch then
            // replaces the server's code with 1.
            if(response.code == 0){
                response.data = object.get("data").getAsString();
            }else{
                response.msg = object.get("msg").getAsString();
            }
        }catch (Exception e){
            Timber.e("readGetYzmResponse error + \n " + e);
            response.code = 1;
        }
        return response;
    }

    public static CheckYzmResponse readCheckYzmResponse(String json){
        CheckYzmResponse response = new CheckYzmResponse();
        try {
            JsonParser jsonParser = new JsonParser();
            JsonObject object = jsonParser.parse(json).getAsJsonObject();
            JsonElement codeElement = object.get("code");
            if (codeElement == null) {
                return response;
            }
            // Only the code is kept; any other fields in the reply are ignored.
            response.code = codeElement.getAsInt();
        }catch (Exception e){
            Timber.e("readCheckYzmResponse error + \n " + e);
            response.code = 1;
        }
        return response;
    }

    public static RegistResponse readRegistResponse(String json){
        RegistResponse response = new RegistResponse();
        try {
            JsonParser jsonParser = new JsonParser();
            JsonObject object = jsonParser.parse(json).getAsJsonObject();
            JsonElement codeElement = object.get("code");
            if (codeElement == null) {
                return response;
            }
            // Same handling as the check reader: a missing code leaves the defaults, and a parse
            // error gives 1.
            response.code = codeElement.getAsInt();
        }catch (Exception e){
            Timber.e("readCheckYzmResponse error + \n " + e);
            response.code = 1;
        }
        return response;
    }

    public static LoginResponse readLoginResponse(String json){
        LoginResponse response = new LoginResponse();
        // Runs outside the try block, so response.code already holds the reply's code when it is
        // checked below; the JSON is parsed a second time only to reach "data".
        JsonUtils.readResponse(response,json);
        try {
            if(response.code == 0){
                JsonParser jsonParser = new JsonParser();
                JsonObject object = jsonParser.parse(json).getAsJsonObject();
                // A "data" value that Gson cannot map onto LoginEntity throws and turns the result
                // into code 1.
                response.data = CommonUtils.getGson().fromJson(object.get("data"),LoginEntity.class);
            }
        }catch (Exception e){
            Timber.e("readLoginResponse error + \n " + e);
            response.code = 1;
        }finally {
            // Logs the final response whether parsing succeeded or failed.
            Timber.d(response.toString());
        }
        return response;
    }

    public static ResetPasswordResponse readResetPasswordResponse(String json){
        ResetPasswordResponse response = new ResetPasswordResponse();
        try {
            JsonParser jsonParser = new JsonParser();
            JsonObject object = jsonParser.parse(json).getAsJsonObject();
            JsonElement codeElement = object.get("code");
            if (codeElement == null) {
                return response;
            }
            // Only the code is read from a password-reset reply.
            response.code = codeElement.getAsInt();
        }catch (Exception e){
            Timber.e("readResetPasswordResponse error + \n " + e);
            response.code = 1;
        }
        return response;
    }

}
