package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

/**
 * Carries a single state value fixed at construction; the constructor accepts any int, not only 0
 * or 1.
 */
public class SetAcceptRtcMsgStateRequest extends BaseRequest {
    /**
     * 	state
     * 	0
     * 当前控制信息状态
     * 禁用：0、启用：1
     * */
    public int state;

    public SetAcceptRtcMsgStateRequest(int state) {
        this.state = state;
    }
}
