/*
 * An Android service that implements the view callback interface but does not bind and leaves
 * every progress, toast and close callback empty. Only sendEvent does any work: it posts the event
 * to the shared bus from BusProvider, so subclasses can report to listeners without any UI.
 */
package com.lorlaro.sport.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorlaro.sport.event.BusProvider;

public class BaseService extends Service implements IBaseView {


    /**
     * Set per instance from the runtime class, so each subclass gets its own simple name as the
     * tag rather than this base class's name.
     */
    protected final String TAG = this.getClass().getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be used as a started service.
        return null;
    }

    @Override
    public <T extends BaseEvent> void sendEvent(T t) {
        BusProvider.getBusInstance().post(t);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String content) {

    }

    @Override
    public void showProgress(boolean cancelable) {

    }

    @Override
    public void showProgress(boolean cancelable, String content) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideProgressSuccess(String text) {

    }

    @Override
    public void hideProgressFailure(String text) {

    }

    @Override
    public void close() {

    }

    @Override
    public void cancelToast() {

    }

    @Override
    public void showToast(int msgId) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showRightToast(String msg) {

    }

    @Override
    public void showErrorToast(String msg) {

    }

}
