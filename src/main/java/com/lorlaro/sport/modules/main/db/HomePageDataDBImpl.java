/*
 * Stores and reads HomePageBean objects through the SnappyDB template inherited from BaseDB, for
 * the IBaseDB contract. Callers in this document create one instance per operation from a Context
 * and call either insert or query. Before each call, GetHomePageDataModelImpl sets the bean's key
 * to an MD5 hash of its url.
 */
package com.lorlaro.sport.modules.main.db;

import android.content.Context;

import com.lorlaro.sport.base.BaseDB;
import com.lorlaro.sport.base.IBaseDB;
import com.lorlaro.sport.modules.main.beans.HomePageBean;
import com.snappydb.SnappydbException;

import java.util.List;

public class HomePageDataDBImpl extends BaseDB implements IBaseDB<HomePageBean> {

    /**
     * Opening can throw SnappydbException, which is passed up to the caller rather than handled
     * here.
     */
    public HomePageDataDBImpl(Context mContext) throws SnappydbException {
        super(mContext);
    }

    @Override
    public void insert(HomePageBean homeDataBean) throws SnappydbException {
        template.insert(homeDataBean);
    }

    @Override
    public List<HomePageBean> queryListByCondition(HomePageBean snappy) throws SnappydbException {
        return null;
    }

    /**
     * 数据库插入数组
     *
     * @param key
     * @param beanList
     * @throws SnappydbException
     */
    @Override
    public void insertArray(String key, List<HomePageBean> beanList) throws SnappydbException {

    }

    /**
     * 更新数据库
     *
     * @param Bean
     * @throws SnappydbException
     */
    @Override
    public void update(HomePageBean Bean) throws SnappydbException {

    }

    /**
     * 删除数据库中对象
     *
     * @param Bean
     * @throws SnappydbException
     */
    @Override
    public void delete(HomePageBean Bean) throws SnappydbException {

    }

    /**
     * 关闭数据库
     *
     * @throws SnappydbException
     */
    @Override
    public void close() throws SnappydbException {

    }

    @Override
    public HomePageBean query(HomePageBean homePageBean) throws SnappydbException {
        // Gives the template the probe bean and the target class, and returns the HomePageBean it
        // yields. Callers in this document fill the probe's key first.
        return template.query(homePageBean, HomePageBean.class);
    }

}
