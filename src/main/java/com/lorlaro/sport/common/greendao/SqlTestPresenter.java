/*
 * Drives the demo screen. Each action calls SqlTestModle with fixed values. For queries, a
 * TestDbCallBack forwards rows or a message to the view and hides the loading indicator.
 * lastUserId links the actions: insterUser records the id it inserts, and updataUser and
 * deleteUser target that id. Before any insert the id is 0, so those two act on whatever row has
 * id 0, if any.
 */
package com.lorlaro.sport.common.greendao;

import java.util.List;

public class SqlTestPresenter extends BaseDBPresenter<SqlTestContract.ISqlView> implements SqlTestContract.ISqlPresenter {

    private SqlTestModle sqlTestModle;
    private long lastUserId;

    public SqlTestPresenter(SqlTestModle modle) {
        this.sqlTestModle = modle;
    }

    @Override
    public void insterUser() {
        checkViewAttach();
        // The current time in milliseconds becomes the primary key, so two inserts in the same
        // millisecond would use the same key.
        lastUserId = System.currentTimeMillis();
        sqlTestModle.insertUser(lastUserId, "testuser", "2017", "男", "1000", "2014");
    }

    @Override
    public void queryUser() {
        // Requires an attached view; sqlView is null before attachView and after detachView.
        sqlView.showLoding("正在查询.....");
        // Both handlers are overridden without calling super, so the base class's hideLoding on
        // the passed view does not run, and the indicator is hidden once.
        sqlTestModle.queryAllUser(new TestDbCallBack(sqlView) {
            @Override
            public void onDBSuccessful(List<TestBean> users) {
                sqlView.showData(users);
                sqlView.hideLoding();
            }

            @Override
            public void onDBFaild(String errorMsg) {
                sqlView.showInfo(errorMsg);
                sqlView.hideLoding();
            }
        });
    }

    @Override
    public void queryUserByName() {
        sqlView.showLoding("正在查询.....");
        // Built without a view, which is harmless here because both overrides use sqlView
        // directly.
        sqlTestModle.queryUserByName("testuser", new TestDbCallBack(){
            @Override
            public void onDBSuccessful(List<TestBean> users) {
                sqlView.showData(users);
                sqlView.hideLoding();
            }

            @Override
            public void onDBFaild(String errorMsg) {
                sqlView.showInfo(errorMsg);
                sqlView.hideLoding();
            }
        });
    }

    @Override
    public void updataUser() {
        // Year is not passed, so the model leaves the stored year unchanged.
        sqlTestModle.updataUser(lastUserId, "testuser", "2017", "男", "1000");
    }

    @Override
    public void deleteUser() {
        sqlTestModle.deleteUser(lastUserId);
    }
}
