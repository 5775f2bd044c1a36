/*
 * Converts between JSON and objects with one shared Gson from GsonFactory, and returns null after
 * logging through Timber when parsing fails. The deserialize overloads differ only in their input
 * and target type. readResponse builds on them to fall back to a given object. deserializeWithNull
 * uses a freshly built Gson instead of the shared one.
 */
package com.lorlaro.sport.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.hjq.gson.factory.GsonFactory;

import java.lang.reflect.Type;

import timber.log.Timber;

/**
 * Json 与对象互转。解析失败时返回 null。
 */
public class JsonUtils {

    /**
     * One instance serves all calls, and Gson instances may be used from several threads.
     */
    private static final Gson GSON = GsonFactory.getSingletonGson();

    public static Gson buildGson() {
        return GSON;
    }

    public static <T> T deserialize(String json, Class<T> clazz) {
        try {
            // Only JsonParseException is caught. Gson returns null for null or empty input without
            // throwing.
            return buildGson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            Timber.e(e);
            return null;
        }
    }

    public static <T> T deserialize(JsonElement json, Class<T> clazz) {
        try {
            return buildGson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            Timber.e(e);
            return null;
        }
    }

    public static <T> T deserialize(String json, Type type) {
        try {
            return buildGson().fromJson(json, type);
        } catch (JsonParseException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * 保留 json 里的 null 值（字段显式为 null 时覆盖默认值）
     */
    public static <T> T deserializeWithNull(String json, Class<T> clazz) {
        try {
            // A new Gson is built on every call, without the settings of the shared GsonFactory
            // instance.
            return new GsonBuilder().serializeNulls().create().fromJson(json, clazz);
        } catch (JsonParseException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * 把 json 解析成与 response 同类的对象；解析不了时返回传入的 response
     */
    @SuppressWarnings("unchecked")
    public static <T> T readResponse(T response, String json) {
        // The target type is the runtime class of response, so response must not be null. A parse
        // failure or empty json hands back the original response unchanged.
        T result = (T) deserialize(json, response.getClass());
        return result == null ? response : result;
    }

    public static String serialize(Object object) {
        return buildGson().toJson(object);
    }
}
