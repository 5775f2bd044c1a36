/*
 * Empty Retrofit service interface; RetrofitClient.getService builds its proxy with
 * Retrofit.create.
 */
package com.lorlaro.sport.common.net.retrofit;

public interface GJHttpService{

}
