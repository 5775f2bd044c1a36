// Stand-in for Huawei Push 2.x, written from this app's calls. There is no push server:
// requestToken makes a token on the device (kept across runs) and broadcasts it to the app's
// PushEventReceiver; setTags keeps the tags on the device.
package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.android.pushagent.PushReceiver;

import java.util.Map;
import java.util.UUID;

public class PushManager {

    public static void requestToken(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("hwpush_standin", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        Intent intent = new Intent(PushReceiver.ACTION_REGISTRATION);
        intent.setPackage(app.getPackageName());
        intent.putExtra(PushReceiver.EXTRA_TOKEN, token);
        app.sendBroadcast(intent);
    }

    public static void setTags(Context context, Map<String, String> tags) {
        if (tags == null) return;
        SharedPreferences.Editor editor = context.getApplicationContext()
                .getSharedPreferences("hwpush_standin_tags", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> e : tags.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.apply();
    }
}
