/*
 * Base DBCallBack for TestBean lists whose default handlers only hide the loading indicator of the
 * view given to the constructor. They do nothing when it was built without a view. Subclasses that
 * override a handler skip this unless they call super.
 */
package com.lorlaro.sport.common.greendao;

import java.util.List;

public abstract class TestDbCallBack implements  DBCallBack<List<TestBean>> {

    IDBView idbView;

    public TestDbCallBack() {
    }

    public TestDbCallBack(IDBView sqlView) {
        this.idbView = sqlView;
    }

    @Override
    public void onDBSuccessful(List<TestBean> users) {
        if (idbView != null) {
            idbView.hideLoding();
        }
    }

    @Override
    public void onDBFaild(String errorMsg) {
        if (idbView != null) {
            idbView.hideLoding();
        }
    }
}
