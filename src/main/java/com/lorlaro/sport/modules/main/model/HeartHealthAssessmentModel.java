/*
 * Wraps the questionnaire endpoints for mental health assessment: the list, the basic content,
 * single and multiple evaluation results, marking a record as used, and two answer submissions.
 * Reads and the mark-as-used update go out as GET, and only the two submissions use POST. Each
 * method makes one call with no state kept, and its reply goes to the caller's
 * TransactionListener.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.request.GetHHMultiResultRequest;
import com.lorlaro.sport.modules.health.request.SetStudentWenAppRequest;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthRequest;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthResultRequest;
import com.lorlaro.sport.modules.main.vo.GetWenjuanListRequest;
import com.lorlaro.sport.modules.main.vo.SubmitHeartHealthRequest;

import java.util.Map;

public class HeartHealthAssessmentModel extends BaseModel {


    /** 获取学生问卷列表 */
    public void getStudentWenList(GetWenjuanListRequest getWenjuanListRequest ,TransactionListener transactionListener){
        get(URLs.getStudentWenList,getWenjuanListRequest,transactionListener);
    }

    /** 获取学生问卷基本内容 */
    public void getStudentWenInfo(GetStudentHeartHealthRequest getStudentHeartHealthRequest , TransactionListener transactionListener){
        get(URLs.getStudentWenInfo,getStudentHeartHealthRequest,transactionListener);
    }

    /** 获取学生问卷评估结果 */
    public void getStudentWenResultInfo(GetStudentHeartHealthResultRequest getStudentWenResultInfoRequest , TransactionListener transactionListener){
        get(URLs.getStudentWenResultInfo,getStudentWenResultInfoRequest,transactionListener);
    }

    /** 修改学生问卷记录为已使用过 */
    public void setStudentWenAppRecord(SetStudentWenAppRequest setStudentWenAppRequest , TransactionListener transactionListener){
        get(URLs.setStudentWenAppRecord,setStudentWenAppRequest,transactionListener);
    }

    /** 学生回答心理健康问卷调查 */
    public void wenStudentResultSubmit(SubmitHeartHealthRequest request , TransactionListener transactionListener){
        // Submitted answers are sent with post, unlike the read calls in this class.
        post(URLs.wenStudentResultSubmit,request,transactionListener);
    }

    /** 获取学生多次问卷评估结果 */
    public void getHHMultiResult(GetHHMultiResultRequest getHHMultiResultRequest , TransactionListener transactionListener){
        get(URLs.getStudentMultiWenResultInfo,getHHMultiResultRequest,transactionListener);
    }

    /** 学生回答心理健康问卷调查 */
    public void wenStudentHomeSchoolResultSubmit(Map<String,String> request , TransactionListener transactionListener){
        // Takes a raw string map instead of a request object, so the caller builds the parameter
        // keys. It posts to the separate wenStudentHomeSchoolResultSubmit endpoint.
        post(URLs.wenStudentHomeSchoolResultSubmit,request,transactionListener);
    }

}
