/*
 * Presenter for the home page. It loads fresh data over the network, and it reads or writes a
 * cached HomePageBean through IGetHomePageDataModel. Network results arrive through
 * TransactionListener callbacks. Database results arrive as Handler messages posted back by the
 * model, and only message code 4 (a load) is acted on. initModel must run before any call, since
 * it creates the model.
 */
package com.lorlaro.sport.modules.main.presenter;

import android.os.Handler;
import android.os.Message;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.beans.HomePageBean;
import com.lorlaro.sport.modules.main.model.GetHomePageDataModelImpl;
import com.lorlaro.sport.modules.main.model.IGetHomePageDataModel;
import com.lorlaro.sport.modules.main.view.IGetHomePageDataView;
import com.lorlaro.sport.modules.main.vo.request.HomePageBeanRequest;
import com.lorlaro.sport.modules.main.vo.response.GetHomePageDataResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHomePageDataPresenterImpl extends BasePresenter<IGetHomePageDataView> implements IGetHomePageDataPresenter {

    private IGetHomePageDataModel iGetHomePageDataModel;

    public GetHomePageDataPresenterImpl(IGetHomePageDataView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getHomePageData() {
        // Unlike the other callbacks in this package, onFailure does not call the base method; it
        // passes the exception straight to the view.
        iGetHomePageDataModel.getHomePageData(new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getHomePageDataCallback(JsonUtils.deserialize(result, GetHomePageDataResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                mView.getHomePageDataError(e);
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates this presenter, and handleMessage runs on that thread. Code 0, posted after
     * inserts, matches no case and is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4:
                    HomePageBean homePageBean = (HomePageBean) msg.obj;
                    // A failed or empty load arrives as null. An empty bean is passed instead, so
                    // the view's callback never receives null.
                    if (homePageBean == null) {
                        homePageBean = new HomePageBean();
                    }
                    mView.loadHomePageFromDBCallback(homePageBean);
                    break;
            }
        }
    };

    @Override
    public void initModel() {
        iGetHomePageDataModel = new GetHomePageDataModelImpl();
    }

    @Override
    public void loadHomePageFromDB(HomePageBeanRequest homePageBeanRequest) {
        iGetHomePageDataModel.loadHomePageFromDB(homePageBeanRequest, handler);
    }

    @Override
    public void updateHomePageBean(HomePageBeanRequest homePageBeanRequest) {

    }

    @Override
    public void insertHomePageIntoDB(HomePageBeanRequest homePageBeanRequest) {
        // Reuses the same handler, but the completion message for an insert has code 0 and causes
        // no view call.
        iGetHomePageDataModel.insertHomePageIntoDB(homePageBeanRequest, handler);
    }
}
