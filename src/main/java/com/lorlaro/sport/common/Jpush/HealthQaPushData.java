/*
 * Read-only holder for the two integer fields, qa_id and type, of a health consultation push
 * payload.
 */
package com.lorlaro.sport.common.Jpush;

/**
 * 健康咨询推送(1101)的 data
 */
public class HealthQaPushData {
    private int qa_id;
    private int type;

    public int getQa_id() {
        return qa_id;
    }

    public int getType() {
        return type;
    }
}
