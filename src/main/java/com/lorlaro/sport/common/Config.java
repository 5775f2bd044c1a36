/*
 * Holds three URL strings, each empty until set.
 */
package com.lorlaro.sport.common;

public class Config {

    public String IndexPageURL = "";
    public String CheckUpdataURL = "";
    public String NetErrorPage = "";

}
