/*
 * Callback pair for initialisation: a Config on success, a message string on failure.
 */
package com.lorlaro.sport.interfaces;

import com.lorlaro.sport.common.Config;

public interface InitListen {
    void initSuccess(Config config);
    void initFailed(String message);
}
