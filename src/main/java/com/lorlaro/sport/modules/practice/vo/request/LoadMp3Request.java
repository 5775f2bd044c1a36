/*
 * Parameters for loading an MP3 from a url with an Android Context. Neither constructor sets
 * leftOrRight, which stays -1 until assigned directly. musicType stays 0 unless the four-argument
 * constructor is used.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import android.content.Context;

import com.lorlaro.sport.base.BaseRequest;

public class LoadMp3Request extends BaseRequest {

    public int leftOrRight = -1;
    public int type;
    public Context context;
    public String url;
    public int musicType ;

    public LoadMp3Request() {
    }

    public LoadMp3Request(Context context, String url, int type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    public LoadMp3Request(Context context, String url, int type, int musicType) {
        this.context = context;
        this.url = url;
        this.type = type;
        this.musicType = musicType;
    }
}
