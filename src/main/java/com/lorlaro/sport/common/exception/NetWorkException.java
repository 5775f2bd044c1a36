/*
 * IOException that carries an int error code plus, optionally, a message or an inner exception in
 * public fields.
 */
package com.lorlaro.sport.common.exception;

import java.io.IOException;

public class NetWorkException extends IOException {
    public int errorCode;
    public String errorMSg;
    public Exception exception;
    /**
     * No constructor passes anything to IOException, so getMessage and getCause stay null.
     */
    public NetWorkException(int errorCode) {
        this.errorCode=errorCode;
    }
    public NetWorkException(int errorCode, String errorMSg) {
        this.errorCode=errorCode;
        this.errorMSg=errorMSg;
    }

    public NetWorkException(int errorCode, Exception exception) {
        this.errorCode=errorCode;
        this.exception=exception;
    }
}
