// Stand-in for GsonFactory (com.hjq.gson.factory), written from this app's calls.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds the app-wide callback for JSON type mismatches and the app's Gson. That Gson reads a
 * value of the wrong JSON type inside a reply as null (the field keeps its default), tells the
 * callback, and parses the rest of the reply.
 */
public final class GsonFactory {
    private static JsonCallback jsonCallback;
    private static Gson gson;

    private GsonFactory() {
    }

    public static void setJsonCallback(JsonCallback callback) {
        jsonCallback = callback;
    }

    public static synchronized Gson getSingletonGson() {
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                    return skipping(gson.getDelegateAdapter(this, type), type);
                }
            }).create();
        }
        return gson;
    }

    /** Reads each value below the root whole first, so a value that does not parse is skipped. */
    private static <T> TypeAdapter<T> skipping(TypeAdapter<T> delegate, TypeToken<T> type) {
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                String path = in.getPath();
                if ("$".equals(path)) return delegate.read(in);
                JsonToken token = in.peek();
                JsonElement value = TypeAdapters.JSON_ELEMENT.read(in);
                try {
                    return delegate.fromJsonTree(value);
                } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                    if (jsonCallback != null) {
                        jsonCallback.onTypeException(type, path.substring(path.lastIndexOf('.') + 1), token);
                    }
                    return null;
                }
            }
        };
    }
}
