/*
 * Sends a voice-check request as a GET to the CHECKVOICE endpoint, and the reply goes to the
 * caller's TransactionListener.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.practice.vo.request.CheckVoiceRequest;

/**
 * 语音
 */

public class CheckVoiceModelImpl extends BaseModel {
    /**
     * The request object supplies the query data; the reply comes only through the listener.
     */
    public void checkVoice(CheckVoiceRequest checkVoiceRequest, TransactionListener transactionListener) {
        get(URLs.CHECKVOICE, checkVoiceRequest, transactionListener);
    }

}
