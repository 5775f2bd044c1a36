/*
 * greenDAO-backed model for TestBean rows. It reads TestBeanDao from GreenDBUtil.daoSession when
 * constructed, so setupDatabase must have run first. Queries run synchronously on the calling
 * thread and report through the callback before returning: a non-empty list goes to
 * onDBSuccessful, and an empty result goes to onDBFaild with a fixed message. Update and delete
 * first look the row up by id and do nothing when no row matches.
 */
package com.lorlaro.sport.common.greendao;

import java.util.List;

public class SqlTestModle extends BaseDBModel<TestBean> implements SqlTestContract.ISqlModle<TestBean> {
    TestBeanDao testBeanDao = GreenDBUtil.daoSession.getTestBeanDao();

    @Override
    public void insert(TestBean testBean) {

    }

    @Override
    public void delete(TestBean testBean) {

    }

    @Override
    public void update(TestBean testBean) {

    }


    @Override
    public void insertUser(Long id, String name, String age, String sex, String salary, String year) {
        // Arguments follow TestBean's constructor order: id, name, age, sex, salary, year.
        TestBean testBean = new TestBean(id, name, age, sex, salary, year);
        testBeanDao.insert(testBean);
    }

    @Override
    public void queryUserByName(String name, DBCallBack<List<TestBean>> callBack) {
        // Builds an equality query on the Name column on every call and returns all matching rows.
        List<TestBean> users = testBeanDao.queryBuilder().where(TestBeanDao.Properties.Name.eq(name)).build().list();
        if (users != null && users.size() > 0) {
            callBack.onDBSuccessful(users);
        } else {
            callBack.onDBFaild("无数据");
        }

    }

    @Override
    public void queryAllUser(DBCallBack<List<TestBean>> callBack) {
        List<TestBean> users = testBeanDao.loadAll();
        if (users != null && users.size() > 0) {
            callBack.onDBSuccessful(users);
        } else {
            callBack.onDBFaild("无数据");
        }
    }


    @Override
    public void updataUser(Long id, String name, String age, String sex, String salary) {
        // Matching on the id gives at most one row, so unique() returns that row, or null when
        // none exists.
        TestBean user = testBeanDao.queryBuilder().where(TestBeanDao.Properties.Id.eq(id)).build().unique();
        if (user != null) {
            user.setName(name);
            user.setAge(age);
            user.setSex(sex);
            user.setSalary(salary);
            // Writes back every column of the loaded entity. Year is not set above, so it keeps
            // its stored value.
            testBeanDao.update(user);

        }

    }

    @Override
    public void deleteUser(Long id) {
        TestBean user = testBeanDao.queryBuilder().where(TestBeanDao.Properties.Id.eq(id)).build().unique();
        if (user != null) {
            testBeanDao.delete(user);
        }
    }
}
