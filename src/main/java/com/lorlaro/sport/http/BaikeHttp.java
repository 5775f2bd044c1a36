/*
 * Fetches a category's article list and hands back parsed beans rather than the raw body. The JSON
 * is deserialized into an HttpResult holding a BaikeListBean list, and only code 0 counts as
 * success.
 */
package com.lorlaro.sport.http;

import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.retrofit.entity.HttpResult;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;
import com.lorlaro.sport.modules.main.model.GetBaikeListModel;
import com.lorlaro.sport.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaikeHttp {
    private static BaikeHttp http;

    public static BaikeHttp get() {
        if (http == null) {
            http = new BaikeHttp();
        }
        return http;
    }

    /**
     * Both numbers are sent as decimal strings: cate_id 3 and num 10 become "3" and "10".
     */
    public void getArticleByCate(int cate_id,int num, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", cate_id + "");
        map.put("num", num + "");

        GetBaikeListModel model=new GetBaikeListModel();
        model.getArticleByCate(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                // The anonymous TypeToken subclass keeps the full generic type at runtime, so the
                // deserializer is asked for HttpResult<List<BaikeListBean>> rather than an erased
                // type.
                HttpResult<List<BaikeListBean>> result = JsonUtils.deserialize(object, new TypeToken<HttpResult<List<BaikeListBean>>>() {
                }.getType());
                // A non-zero code goes to onFailure with the server's message, even though the
                // transport itself succeeded.
                if (result.getCode() == 0) {
                    httpCallBack.onSuccess(result.getData());
                } else {
                    httpCallBack.onFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                // Transport failures drop the exception details; the caller only sees the fixed
                // text 网络异常.
                httpCallBack.onFailure("网络异常");
            }
        });
    }


}
