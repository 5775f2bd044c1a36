/*
 * Plain result holder with an int code and a String data, and unlike the other responses it
 * extends no base response class.
 */
package com.lorlaro.sport.modules.login.vo.response;

public class RegistResponse {


    public int code;
    public String data;

    public RegistResponse(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public RegistResponse() {
    }
}
