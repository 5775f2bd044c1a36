package com.lorlaro.sport.modules.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.login.LoginTestSupport;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.utils.MD5;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/** What the personal-centre tests share: a logged-in account, the server's view of it, dialogs and guarded taps. */
final class PersonalTestSupport {
    static final String PASSWORD = "secret1";

    private PersonalTestSupport() {
    }

    /** Registers an account on the server stand-in and logs the app in with it; returns its mobile. */
    static String login() throws Exception {
        StubServer.startForTests();
        String mobile = LoginTestSupport.register(PASSWORD);
        LoginTestSupport.saveLogin(mobile, PASSWORD);
        return mobile;
    }

    static LoginEntity me() {
        return AppContext.getInstance().getLoginInfoFromDb();
    }

    /** A field of the server's record of the logged-in user ("" when unset). */
    static String serverField(String name) {
        JsonObject u = StubServer.startForTests().store.user(me().uid);
        return u == null || !u.has(name) || u.get(name).isJsonNull() ? "" : u.get(name).getAsString();
    }

    /** POSTs form fields to /api2/path on the server stand-in (as another client would); returns the reply. */
    static JsonObject serverCall(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.startForTests().port()
                + "/api2/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            return JsonParser.parseString(new String(buf.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Logs in on the server stand-in the way the app does (MD5 password); returns the reply's code. */
    static int serverLogin(String account, String password) throws Exception {
        return serverCall("mobileStudentLogin", "account", account, "passwd", MD5.getMD5Code(password)).get("code").getAsInt();
    }

    /** Presses the positive button of the confirm dialog the screen just showed (DialogHelp.getConfirmDialog). */
    static void confirm() {
        Tap.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view whose handler ignores taps within a second of the last one (ClickUtil). */
    static void tap(View v) throws InterruptedException {
        Thread.sleep(1000);
        v.performClick();
    }

    /** Taps as a user (Tap.tap) a view whose handler ignores taps within a second of the last one (ClickUtil). */
    static void tapLate(View v) throws InterruptedException {
        Thread.sleep(1000);
        Tap.tap(v);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
