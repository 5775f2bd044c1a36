/*
 * Groups the presenter, view and model interfaces for the TestBean demo screen. Presenter actions
 * take no arguments and supply their own values. The model reports query results through
 * DBCallBack. The view receives rows through showData, and messages through showInfo.
 */
package com.lorlaro.sport.common.greendao;

import java.util.List;

public interface SqlTestContract {

    interface ISqlPresenter {
        void insterUser();

        void queryUser();

        void queryUserByName();

        void updataUser();

        void deleteUser();
    }

    interface ISqlView extends IDBView {

        void showData(List<TestBean> users);

        void showInfo(String msg);
    }

    interface ISqlModle<T> extends IDBModle<T> {

        void insertUser(Long id, String name, String age, String sex, String salary, String year);

        void queryAllUser(DBCallBack<List<T>> callBack);

        void queryUserByName(String name, DBCallBack<List<T>> callBack);

        void updataUser(Long id, String name, String age, String sex, String salary);

        void deleteUser(Long id);

    }


}
