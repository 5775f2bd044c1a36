/*
 * Declares the Retrofit calls used against the server. Every method takes its endpoint through
 * @Url instead of a fixed path, and every response comes back as an RxJava Observable of the raw
 * body string, so parsing is left to the caller. GET and DELETE send parameters as a query map.
 * PUT and POST come either as form-encoded fields or as query parameters plus a prebuilt request
 * body. Uploads are multipart, with one file part, one part plus named text parts, or a list of
 * parts plus named text parts.
 */
package com.lorlaro.sport.common.retrofit;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AntuanService {

    @GET
    Observable<String> apiGet(@Url String path , @QueryMap Map<String, Object> Map);

    @POST
    Observable<String> apiJson(@Url String path ,@Body RequestBody requestBody);

    @PUT
    Observable<String> apiPut(@Url String path , @QueryMap Map<String, Object> Map,@Body RequestBody requestBody);

    @FormUrlEncoded
    @PUT
    Observable<String> apiPut(@Url String path , @FieldMap Map<String, Object> Map);

    @DELETE
    Observable<String> apiDelete(@Url String path , @QueryMap Map<String, Object> Map);

    @FormUrlEncoded
    @POST
    Observable<String> api(@Url String path , @FieldMap Map<String, Object> Map);

    @POST
    Observable<String> api(@Url String path , @QueryMap Map<String, Object> Map,@Body RequestBody requestBody);

    @Multipart
    @POST
    Observable<String> upload(@Url String path, @Part MultipartBody.Part file);

    @Multipart
    @POST
    Observable<String> upload(@Url String path, @Part MultipartBody.Part file,@PartMap HashMap<String, RequestBody> params);

    @Multipart
    @POST
    Observable<String> upload(@Url String path, @Part List<MultipartBody.Part> parts, @PartMap HashMap<String, RequestBody> params);

}
