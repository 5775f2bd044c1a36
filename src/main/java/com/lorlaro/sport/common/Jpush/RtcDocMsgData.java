/*
 * Read-only holder for the note_id and expert_id fields of a consultation message push payload.
 */
package com.lorlaro.sport.common.Jpush;

/**
 * 咨询留言推送(1006)的 data
 */
public class RtcDocMsgData {
    private int note_id;
    private int expert_id;

    public int getNote_id() {
        return note_id;
    }

    public int getExpert_id() {
        return expert_id;
    }
}
