/*
 * Retrofit callback that reports request problems to an IBaseView. Both outcomes hide the progress
 * indicator. A toast appears for transport failures, empty bodies or a nonzero code field, while a
 * body with code 0 gets no handling here.
 */
package com.lorlaro.sport.common.net.retrofit;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionRetrofitStringHandler<T extends BaseResponse> implements Callback<T> {

    public static final String TAG = "TransactionOkHttpStringHandler";

    public IBaseView iBaseView;

    public TransactionRetrofitStringHandler(IBaseView iBaseView){
        this.iBaseView=iBaseView;
    }

    /**
     * With this constructor iBaseView stays null, so both callbacks do nothing.
     */
    public TransactionRetrofitStringHandler() {

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if(iBaseView!=null) {
            iBaseView.hideProgress();
            T body = response.body();
            // Retrofit gives a null body for non-2xx responses, so HTTP errors end up here with
            // the generic message.
            if(body==null) {
                iBaseView.showErrorToast("请求失败");
            } else if(body.code!=0) {
                iBaseView.showErrorToast(body.msg);
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if(iBaseView!=null) {
            iBaseView.hideProgress();
            iBaseView.showErrorToast("请求失败");
        }
    }

}
