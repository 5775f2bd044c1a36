/*
 * Reply for the SendYZM request; its single boolean data flag is exposed through isData and
 * setData.
 */
package com.lorlaro.sport.modules.personal.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

public class SendYZMResponse extends CallbackBaseResponse {

    public boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

}
