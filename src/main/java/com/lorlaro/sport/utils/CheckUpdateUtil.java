/*
 * Fetches version info with OkHttp and tells the caller, on the main thread, whether the server
 * version is newer than the installed one. The network callback reads the body, parse extracts the
 * version object, and isNewer compares dotted numbers with the app's version name. A failed body
 * read goes through onFailure, so it reports noversion.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.modules.main.vo.response.UpdateInfo;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 查询服务端最新版本（{code, data: {number, url, url_file, contents, time}}），与本机版本号比较
 */
public class CheckUpdateUtil {

    public interface CheckVersionCallback {
        void noversion();

        void newversion(UpdateInfo updateInfo);
    }

    /**
     * OkHttp's enqueue callbacks run on a worker thread, so results are posted through this
     * main-thread handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 结果在主线程回调；请求失败或应答读不出版本时按没有新版本处理
     */
    public void doCheckNetVersion(Context context, String url, final CheckVersionCallback callback) {
        Request request = new Request.Builder().url(url).get().build();
        OkHttpNetCenter.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                handler.post(callback::noversion);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final UpdateInfo info;
                try {
                    info = parse(response.body().string());
                } catch (IOException e) {
                    // Reuses the failure path so that a failed read also reports noversion.
                    onFailure(response.request(), e);
                    return;
                }
                handler.post(() -> {
                    if (info != null && isNewer(info.number, TDevice.getVersionName())) {
                        callback.newversion(info);
                    } else {
                        callback.noversion();
                    }
                });
            }
        });
    }

    private static UpdateInfo parse(String body) {
        try {
            JsonObject root = new JsonParser().parse(body).getAsJsonObject();
            // Accepts both a wrapped reply, with the fields under an object named data, and a bare
            // object with the fields at the top level.
            JsonObject data = root.has("data") && root.get("data").isJsonObject() ? root.getAsJsonObject("data") : root;
            return JsonUtils.deserialize(data.toString(), UpdateInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 按点分的数字逐段比较：1.9.0 比 1.8.9 新
     */
    static boolean isNewer(String remote, String local) {
        if (StringUtils.isEmpty(remote)) {
            return false;
        }
        String[] r = remote.trim().split("\\.");
        String[] l = StringUtils.nullToNone(local).trim().split("\\.");
        // Missing segments count as 0, so 1.9 and 1.9.0 are equal and give false. Segments compare
        // as numbers, so 1.10 is newer than 1.9.
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int a = i < r.length ? StringUtils.parseInt(r[i]) : 0;
            int b = i < l.length ? StringUtils.parseInt(l[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }
}
