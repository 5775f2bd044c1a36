// Stand-in for ImageSelector (com.yongchun.library), written from this app's calls.
package com.yongchun.library.model;

import java.io.Serializable;

/** One picked image file. */
public class LocalMedia implements Serializable {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
