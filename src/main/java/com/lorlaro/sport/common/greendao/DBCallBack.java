/*
 * Receives a database operation's outcome: a result on success, or an error message.
 */
package com.lorlaro.sport.common.greendao;

public interface DBCallBack<T>  {
    void onDBSuccessful(T result);
    void onDBFaild(String errorMsg);
}
