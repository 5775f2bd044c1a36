/*
 * Public qid, audio and tag fields, all left at their defaults until assigned.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class CheckVoiceRequest extends BaseRequest{
    public int qid;
    public String audio;
    public Object tag;
}
