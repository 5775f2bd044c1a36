/*
 * Keeps the attached view in sqlView from attachView until detachView. Subclasses read it directly
 * and find null after detaching.
 */
package com.lorlaro.sport.common.greendao;

public  class BaseDBPresenter<T extends IDBView> implements  IDBPresenter<T> {

    T sqlView;

    @Override
    public void attachView(T mvpView) {
        sqlView = mvpView;
    }

    @Override
    public void detachView() {
        sqlView = null;
    }

    public void checkViewAttach(){

    }

}
