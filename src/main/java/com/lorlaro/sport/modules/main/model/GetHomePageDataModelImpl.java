/*
 * Fetches the home page over the network and caches HomePageBean objects in a local database,
 * keyed by an MD5 hash of the bean's url. Each database method sets that key, opens a new
 * HomePageDataDBImpl with the request's context and runs one operation. It then posts a message to
 * the caller's Handler in a finally block, so the caller hears back even when the database throws.
 * A load posts code 4 with the bean or null; a write posts code 0 with no payload.
 */
package com.lorlaro.sport.modules.main.model;

import android.os.Handler;
import android.os.Message;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.beans.HomePageBean;
import com.lorlaro.sport.modules.main.db.HomePageDataDBImpl;
import com.lorlaro.sport.modules.main.vo.request.HomePageBeanRequest;
import com.lorlaro.sport.utils.MD5;
import com.snappydb.SnappydbException;

/**
 * 获取首页信息接口
 */
public class GetHomePageDataModelImpl extends BaseModel implements IGetHomePageDataModel {

    /**
     * Reassigned by every database method, so it holds only the instance from the latest call.
     */
    private HomePageDataDBImpl homePageDataDBImpl;

    /**
     * Network path only; nothing here writes the response to the local cache.
     */
    @Override
    public void getHomePageData(TransactionListener transactionListener) {
        get(URLs.GETHOMEPAGEDATA, transactionListener);
    }

    @Override
    public void loadHomePageFromDB(HomePageBeanRequest homePageBeanRequest, final Handler handler) {
        // Stays null if opening or querying the database fails, so the message then carries null.
        HomePageBean homePageBean = null;
        try {
            // Same key rule as insertHomePageIntoDB, so a load and an insert for the same url use
            // the same key.
            homePageBeanRequest.homePageBean.key = MD5.getMD5Code(homePageBeanRequest.homePageBean.url);
            homePageDataDBImpl = new HomePageDataDBImpl(homePageBeanRequest.context);
            homePageBean = homePageDataDBImpl.query(homePageBeanRequest.homePageBean);
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            // Runs even after an exception. Code 4 is the one GetHomePageDataPresenterImpl's
            // handler treats as a load result.
            Message msg = handler.obtainMessage();
            msg.what = 4;
            msg.obj = homePageBean;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void updateHomePageBean(HomePageBeanRequest homePageBeanRequest, Handler handler) {
        try {
            homePageBeanRequest.homePageBean.key = MD5.getMD5Code(homePageBeanRequest.homePageBean.url);
            homePageDataDBImpl = new HomePageDataDBImpl(homePageBeanRequest.context);
            homePageDataDBImpl.update(homePageBeanRequest.homePageBean);
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            // Code 0 with no payload only signals that the write attempt ended, not whether it
            // succeeded, because the exception is caught above. insertHomePageIntoDB works the
            // same way.
            Message msg = handler.obtainMessage();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void insertHomePageIntoDB(HomePageBeanRequest homePageBeanRequest, final Handler handler) {
        try {
            homePageBeanRequest.homePageBean.key = MD5.getMD5Code(homePageBeanRequest.homePageBean.url);
            homePageDataDBImpl = new HomePageDataDBImpl(homePageBeanRequest.context);
            homePageDataDBImpl.insert(homePageBeanRequest.homePageBean);
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            Message msg = handler.obtainMessage();
            msg.what = 0;
            handler.sendMessage(msg);
        }

    }
}
