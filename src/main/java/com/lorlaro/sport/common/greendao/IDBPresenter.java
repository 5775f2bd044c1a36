/*
 * Presenter side of the view contract: attach a view, then detach it when done.
 */
package com.lorlaro.sport.common.greendao;

public interface IDBPresenter<V extends IDBView> {
    void attachView(V mvpView);
    void detachView();
}
