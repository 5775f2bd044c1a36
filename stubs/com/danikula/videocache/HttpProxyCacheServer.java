// Stand-in for AndroidVideoCache (com.danikula.videocache), written from this app's calls.
package com.danikula.videocache;

import android.content.Context;

/**
 * Plain stand-in for the caching video proxy: there is no local proxy, so a url is played from
 * its source as given.
 */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
