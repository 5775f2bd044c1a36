// Stand-in for GsonFactory (com.hjq.gson.factory), written from this app's calls.
package com.hjq.gson.factory;

/** Holds the app-wide callback for JSON type mismatches. */
public final class GsonFactory {
    private static JsonCallback jsonCallback;

    private GsonFactory() {
    }

    public static void setJsonCallback(JsonCallback callback) {
        jsonCallback = callback;
    }
}
