/*
 * Fragment contract: a layout id plus view, data and event setup hooks.
 */
package com.lorlaro.sport.base;

public interface IBaseFragment {

    int getLayoutId();

    void initView();

    void initData();

    void initEvent();

}
