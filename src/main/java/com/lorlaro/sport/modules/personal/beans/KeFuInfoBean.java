/*
 * Serializable holder of three contact Strings, each noted by its own comment.
 */
package com.lorlaro.sport.modules.personal.beans;

import java.io.Serializable;

public class KeFuInfoBean implements Serializable {

    public String phone;//运营接入号
    public String wechat;//微信号
    public String qq;//qq号
}
