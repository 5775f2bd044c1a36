/*
 * View callbacks for showing a loading indicator with a message, and for hiding it.
 */
package com.lorlaro.sport.common.greendao;

public interface IDBView {
    void showLoding(String msg);
    void hideLoding();
}
