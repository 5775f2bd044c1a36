/*
 * BaseTag subtype with no added fields, told apart only by its type.
 */
package com.lorlaro.sport.common.net;

public class SingTag extends BaseTag {
    public SingTag(String url) {
        super(url);
    }
}
