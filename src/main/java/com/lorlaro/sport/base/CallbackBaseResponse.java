/*
 * Holds a numeric result code and a message; the no-arg constructor leaves code 0 and msg null.
 */
package com.lorlaro.sport.base;

public class CallbackBaseResponse {

    public int code;
    public String msg;


    public CallbackBaseResponse(String msg,int code) {
        super();
        this.msg = msg;
        this.code = code;
    }

    public CallbackBaseResponse() {

    }
}
