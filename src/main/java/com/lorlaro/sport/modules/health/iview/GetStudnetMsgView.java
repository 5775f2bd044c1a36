/*
 * Extends IBaseView with four callbacks; new and old messages both arrive as
 * GetStudentMsgResponse, so only the method called tells them apart.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.bean.RtcSendMsgBean;
import com.lorlaro.sport.modules.health.response.GetStudentMsgResponse;
import com.lorlaro.sport.modules.health.response.SendMsgResponse;

public interface GetStudnetMsgView extends IBaseView {

    void getStudentNewMsgCallBack(GetStudentMsgResponse response);

    void getStudentOldMsgCallBack(GetStudentMsgResponse response);

    /**
     * Receives the RtcSendMsgBean alongside the SendMsgResponse, so the implementor has the sent
     * message at hand together with its reply.
     */
    void sendMsgCallBack(SendMsgResponse response, RtcSendMsgBean sendMsgBean);

    void readMsgCallBack(BaseResponse response);
}
