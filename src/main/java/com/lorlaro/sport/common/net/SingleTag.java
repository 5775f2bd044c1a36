/*
 * BaseTag that also carries two caller-set positions; the one-argument constructor leaves both at
 * zero.
 */
package com.lorlaro.sport.common.net;

public class SingleTag extends BaseTag {

    public int position;
    public int item_position;

    public SingleTag(String url) {
        super(url);
    }

    public SingleTag(String url, int position, int item_position) {
        super(url);
        this.position = position;
        this.item_position = item_position;
    }
}
