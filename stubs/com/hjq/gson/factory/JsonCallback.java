// Stand-in for GsonFactory (com.hjq.gson.factory), written from this app's calls.
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/** Told when a JSON value's type does not match the field it is parsed into. */
public interface JsonCallback {
    void onTypeException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);
}
