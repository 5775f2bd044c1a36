/*
 * BaseTag subtype adding nothing, so tags can be told apart by type.
 */
package com.lorlaro.sport.common.net;

public class RecordTag extends BaseTag {
    public RecordTag(String url) {
        super(url);
    }
}
