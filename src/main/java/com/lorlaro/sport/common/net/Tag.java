/*
 * BaseTag that also carries the leftOrRight value given at construction.
 */
package com.lorlaro.sport.common.net;

public class Tag extends BaseTag {

    public int leftOrRight;

    public Tag(String url, int leftOrRight) {
        super(url);
        this.leftOrRight = leftOrRight;
    }
}
