/*
 * Callbacks that a screen or service offers: posting events, showing and hiding progress with
 * optional text or cancelability, closing, and toasts.
 */
package com.lorlaro.sport.base;

public interface IBaseView {

    <T extends BaseEvent> void sendEvent(T t);

    void showProgress();

    void showProgress(String content);

    void showProgress(boolean cancelable);

    void showProgress(boolean cancelable, String content);

    void hideProgress();

    void hideProgressSuccess(String successText);

    void hideProgressFailure(String failureText);

    void close();

    void cancelToast();

    void showToast(int msgId);

    void showToast(String msg);

    void showRightToast(String msg);

    void showErrorToast(String msg);

}
