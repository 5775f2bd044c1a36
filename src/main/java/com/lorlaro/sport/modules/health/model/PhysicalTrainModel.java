/*
 * Request layer for physical training plans: the plan list and plan info, logging a plan, the
 * comment list, liking a comment, posting a comment and the student's plan log. Each method takes
 * a request object and the caller's listener. Only commentHealthTrainPlan uses post; the rest use
 * get. The class declares no fields.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.request.GetPageRequest;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainCommentRequest;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainInfoRequest;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainLikeRequest;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainListRequest;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainLogRequest;
import com.lorlaro.sport.modules.health.request.PostPhysicalTrainCommentRequest;

public class PhysicalTrainModel extends BaseModel {

    /**
     * The plan list and plan info take separate request types, GetPhysicalTrainListRequest here
     * and GetPhysicalTrainInfoRequest below.
     */
    public void getHealthTrainPlan(GetPhysicalTrainListRequest request,TransactionListener listener){
        this.get(URLs.getHealthTrainPlan,request,listener);
    }
    public void getHealthTrainPlanInfo(GetPhysicalTrainInfoRequest request,TransactionListener listener){
        this.get(URLs.getHealthTrainPlanInfo,request,listener);
    }
    public void logHealthTrainPlan(GetPhysicalTrainLogRequest request,TransactionListener listener){
        this.get(URLs.logHealthTrainPlan,request,listener);
    }

    public void healthTrainPlanCommentList(GetPhysicalTrainCommentRequest request,TransactionListener listener){
        this.get(URLs.healthTrainPlanCommentList,request,listener);
    }

    /**
     * Liking is also sent through get, with GetPhysicalTrainLikeRequest as its request.
     */
    public void likesHealthTrainPlanComment(GetPhysicalTrainLikeRequest request,TransactionListener listener){
        this.get(URLs.likesHealthTrainPlanComment,request,listener);
    }

    public void commentHealthTrainPlan(PostPhysicalTrainCommentRequest request,TransactionListener listener){
        this.post(URLs.commentHealthTrainPlan,request,listener);
    }

    /**
     * Unlike the other methods, this one takes the shared GetPageRequest rather than a
     * training-specific request type.
     */
    public void studentHealthTrainPlanLog(GetPageRequest request,TransactionListener listener){
        this.get(URLs.studentHealthTrainPlanLog,request,listener);
    }

}
