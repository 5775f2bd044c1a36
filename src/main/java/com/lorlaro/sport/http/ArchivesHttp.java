/*
 * Wraps two archive calls behind one lazily created shared instance. Each call builds a new model
 * object and passes a TransactionListener that forwards the unparsed response string to the
 * caller's HttpCallBack. Neither method checks a result code. On failure, both join the
 * exception's message and code with a space.
 */
package com.lorlaro.sport.http;

import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.health.model.GetHealthModel;
import com.lorlaro.sport.modules.health.request.GetStudentHomeSchoolQuestionInfoRequest;
import com.lorlaro.sport.modules.main.model.HeartHealthAssessmentModel;

import java.util.Map;

public class ArchivesHttp {
    private static ArchivesHttp http;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static ArchivesHttp get() {
        if (http == null) {
            http = new ArchivesHttp();
        }
        return http;
    }


    /**
     * The request object goes to a fresh GetHealthModel unchanged. On success the raw body is
     * passed through, so the caller must parse it.
     */
    public void GetStudentHomeSchoolQuestionInfo(GetStudentHomeSchoolQuestionInfoRequest request,final HttpCallBack httpCallBack) {
        GetHealthModel model = new GetHealthModel();
        model.getStudentHomeSchoolQuestionInfo(request, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);

                httpCallBack.onSuccess(object);

            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                // For example, an errorMSg of "timeout" with an errorCode of 504 reaches the
                // caller as "timeout 504".
                httpCallBack.onFailure(errorInfo.errorMSg + " " + errorInfo.errorCode);
            }
        });
    }
    /**
     * Same flow as above, but through HeartHealthAssessmentModel, with the given map sent as the
     * request parameters.
     */
    public void wenStudentHomeSchoolResultSubmit(Map<String, String> map, final HttpCallBack httpCallBack) {
        HeartHealthAssessmentModel model = new HeartHealthAssessmentModel();
        model.wenStudentHomeSchoolResultSubmit(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);

                httpCallBack.onSuccess(object);
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                httpCallBack.onFailure(errorInfo.errorMSg + " " + errorInfo.errorCode);
            }
        });
    }


}
