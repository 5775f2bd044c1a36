// Stand-in for Tiny 1.0.x (com.zxy.tiny), written from this app's calls.
package com.zxy.tiny.callback;

/** Result of a file compression, on the main thread. */
public interface FileCallback {
    void callback(boolean isSuccess, String outfile);
}
