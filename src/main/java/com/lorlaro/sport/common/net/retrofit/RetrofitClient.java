/*
 * Holds one shared Retrofit instance pointed at URLs.host and hands out GJHttpService proxies from
 * it. init reads the stored account and password and hashes the password with MD5. It then builds
 * an OkHttp client with a 10-second connect timeout and fixed header parameters. getService needs
 * init to have run, because retrofit stays null until then. The headers are captured once, so a
 * credential change takes effect only after init is called again.
 */
package com.lorlaro.sport.common.net.retrofit;

import android.content.Context;
import android.util.Base64;

import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.TDevice;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static volatile RetrofitClient instance;
    private static final String BASE_URL = URLs.host;
    /**
     * 连接超时设置
     */
    protected static final long CONNECT_TIMEOUT = 10 * 1000L;
    /**
     * Set only by init and replaced on each later init call.
     */
    private Retrofit retrofit;


    /**
     * 单例获取实例
     * @return
     */
    public static RetrofitClient getInstance(){
        // Creates the instance on the first call; later calls return the same object.
        if(instance==null){
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * 框架
     * @param context
     */
    public void init(Context context){
        // Missing preferences fall back to empty strings, so a header is still built before login;
        // the header carries the MD5 digest, not the stored password text.
        String username = (String) SharedPreferencesUtils.getParam(context,"account","");
        String password = MD5.getMD5Code((String) SharedPreferencesUtils.getParam(context,"password",""));
        HttpBaseParamsInterceptor interceptor = new HttpBaseParamsInterceptor.Builder()
                .addHeaderParam("client", "android")
                .addHeaderParam("version", TDevice.getVersionName())
                .addHeaderParam("Authorization", createBasicValue(username, password))
                .build();

        //基本对象
        OkHttpClient client = new OkHttpClient.Builder()
                //设置超时
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                //拦截器
                .addInterceptor(interceptor)
                .build();

        // Gson parses response bodies into the service return types, and the RxJava2 adapter lets
        // service methods return RxJava types as well as Call.
        retrofit = new Retrofit.Builder().baseUrl(BASE_URL).client(client).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build();
    }

    public GJHttpService getService(){
        // Each call asks Retrofit for a new proxy of the interface; it throws NullPointerException
        // if init has not yet set retrofit.
        return retrofit.create(GJHttpService.class);
    }

    //////////////////////////////////基础配置///////////////////////////////////////////////////////

    public static String createBasicValue(String userName, String passWord) {
        // Joins name and password with a colon and Base64-encodes the bytes; NO_WRAP keeps the
        // value on one line, as a header value needs. For example, ("a", "b") encodes "a:b" and
        // yields "Basic YTpi".
        return "Basic " + Base64.encodeToString((userName+":"+passWord).getBytes(), Base64.NO_WRAP);
    }
}
