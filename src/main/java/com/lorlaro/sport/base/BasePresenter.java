/*
 * The constructor sets mView and then calls the subclass's initModel, which therefore runs before
 * subclass field initializers but can already use mView.
 */
package com.lorlaro.sport.base;

/**
 * 控制层接口，用于持有Model 和 View 的代理
 *
 */
public abstract class BasePresenter<V extends IBaseView> {
    // 标记
    protected final String TAG = getClass().getSimpleName();

    public V mView;

    public BasePresenter(V iBaseView) {
        initView(iBaseView);
        initModel();
    }

    public void initView(V iBaseView) {
        mView = iBaseView;
    }

    public abstract void initModel();

}
