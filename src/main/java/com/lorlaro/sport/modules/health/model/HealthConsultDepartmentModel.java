/*
 * Request layer for online consultation: listing expert departments, creating a text note, listing
 * notes, setting the accept-message state, and fetching, reading and sending text messages.
 * Creating a note and sending a message go through post; the rest use get. The class declares no
 * fields, so each call carries everything it sends in its own arguments.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.bean.RtcSendMsgBean;
import com.lorlaro.sport.modules.health.request.CreatTextNoteRequest;
import com.lorlaro.sport.modules.health.request.GetConsultDepartmentRequest;
import com.lorlaro.sport.modules.health.request.GetStudentMsgRequest;
import com.lorlaro.sport.modules.health.request.ReadStudentMsgRequest;
import com.lorlaro.sport.modules.health.request.SendStudentMsgRequest;
import com.lorlaro.sport.modules.health.request.SetAcceptRtcMsgStateRequest;

public class HealthConsultDepartmentModel extends BaseModel {

    /**
     * Takes no request object, so only the endpoint and the listener are handed to get.
     */
    public void  getExpertAllDepartment(TransactionListener listener){
        this.get(URLs.getExpertAllDepartment, listener);
    }

    public void  studentCreateTextNote(CreatTextNoteRequest request, TransactionListener listener){
        this.post(URLs.studentCreateTextNote,request, listener);
    }


    public void  getStudentOnlineNoteList(GetConsultDepartmentRequest request, TransactionListener listener){
        this.get(URLs.getStudentOnlineNoteList,request, listener);
    }

    public void  setStudentAcceptMsgState(SetAcceptRtcMsgStateRequest request, TransactionListener listener){
        this.get(URLs.setStudentAcceptMsgState,request, listener);
    }

    public void  getStudentTextMessage(GetStudentMsgRequest request, TransactionListener listener){
        this.get(URLs.getStudentTextMessage,request, listener);
    }

    public void  readStudentMsg(ReadStudentMsgRequest request, TransactionListener listener){
        this.get(URLs.readStudentMsg,request, listener);
    }

    /**
     * The only call with two payload objects: it uses the four-argument post overload, passing the
     * SendStudentMsgRequest and the RtcSendMsgBean chat message together with the listener.
     */
    public void  sendStudentTextMessage(SendStudentMsgRequest request, RtcSendMsgBean chatMsg, TransactionListener listener){
        this.post(URLs.sendStudentTextMessage,request, chatMsg,listener);
    }

}
