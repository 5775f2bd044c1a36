/*
 * Wraps one content string, passed in through the single constructor.
 */
package com.lorlaro.sport.modules.health.bean;

/**
 * 免责
 */
public class MianzeBean {
    public String content;

    public MianzeBean(String content) {
        this.content = content;
    }
}
