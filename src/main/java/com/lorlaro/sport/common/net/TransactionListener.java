/*
 * Base result listener for network calls whose default handlers only update an optional view.
 * Success hides its progress indicator; failure hides it and shows a toast whose text is chosen
 * from the exception's error code. The tag variants behave the same as the plain ones unless a
 * subclass overrides them.
 */
package com.lorlaro.sport.common.net;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.utils.StringUtils;

/**
 * Describe:请求结果的总监听
 */

public abstract class TransactionListener<T> {

    public IBaseView view;
    public TransactionListener(IBaseView view) {
        this.view = view;
    }

    /**
     * With no view, the default callbacks do nothing.
     */
    public TransactionListener() {

    }

    public void onSuccess(String content) {

        if (null != view) {
            view.hideProgress();
        }

    }

    public void onSuccess(String content, Object tag) {

        if (null != view) {
            view.hideProgress();
        }

    }

    public void onFailure(NetWorkException e) {
        netFailure(e);
    }

    public void onFailure(NetWorkException e, Object tag) {
        netFailure(e);
    }

    private void netFailure(NetWorkException e) {
        if (null != view) {
            String errorString = "";
            // A code outside these cases leaves the text empty; a service error shows its own
            // message, or a generic one when that message is empty.
            switch (e.errorCode) {
                case ResponseCode.ERROR_NETWORK:
                case ResponseCode.ERROR_NETWORK_NOT_AVAILABLE:
                    errorString = "网络异常";
                    break;
                case ResponseCode.ERROR_PARSE:
                    errorString = "数据解析异常";
                    break;
                case ResponseCode.ERROR_CONNECT_TIMEOUT:
                    errorString = "网络连接超时";
                    break;
                case ResponseCode.ERROR_FROM_SERVICE:
                    errorString = StringUtils.isEmpty(e.errorMSg) ? "请求失败" : e.errorMSg;
                    break;
            }
            view.hideProgress();
            view.showErrorToast(errorString);
        }
    }


}
