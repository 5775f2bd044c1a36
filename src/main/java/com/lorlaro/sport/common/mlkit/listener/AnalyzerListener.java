/*
 * Callbacks an analyzer reports to: a final count, a failure message, progress, or an onTixing
 * count.
 */
package com.lorlaro.sport.common.mlkit.listener;

public interface AnalyzerListener {

    /**
     * 成功
     */
    void onSuccess(int count);

    /**
     * 失败
     */
    void onFailure(String message);

    void progress(int progress);

    void onTixing(int count);

}
