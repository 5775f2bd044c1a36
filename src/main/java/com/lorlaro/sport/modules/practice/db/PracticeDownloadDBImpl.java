/*
 * Stores and reads DownloadBean records through the template inherited from BaseDB, under the
 * IBaseDB contract for that type. insert hands the bean straight to the template, and query passes
 * a bean together with DownloadBean.class to get a stored bean back.
 */
package com.lorlaro.sport.modules.practice.db;

import android.content.Context;

import com.lorlaro.sport.base.BaseDB;
import com.lorlaro.sport.base.IBaseDB;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.snappydb.SnappydbException;

import java.util.List;

public class PracticeDownloadDBImpl extends BaseDB implements IBaseDB<DownloadBean> {

    /**
     * The BaseDB constructor runs with the context and may throw SnappydbException, so creating
     * this object can fail.
     */
    public PracticeDownloadDBImpl(Context mContext) throws SnappydbException {
        super(mContext);
    }

    @Override
    public void insert(DownloadBean downloadBean) throws SnappydbException {
       template.insert(downloadBean);
    }

    @Override
    public void insertArray(String key, List<DownloadBean> downloadBeans) throws SnappydbException {

    }

    @Override
    public void update(DownloadBean downloadBean) throws SnappydbException {

    }

    @Override
    public void delete(DownloadBean downloadBean) throws SnappydbException {

    }

    @Override
    public DownloadBean query(DownloadBean downloadBean) throws SnappydbException {
        // The class argument sets the type of the returned bean; the passed bean is what the
        // template looks up by.
        return template.query(downloadBean,DownloadBean.class);
    }

    @Override
    public List<DownloadBean> queryListByCondition(DownloadBean downloadBean) throws SnappydbException {
        return null;
    }

    @Override
    public void close() throws SnappydbException {

    }

}
