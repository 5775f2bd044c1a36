package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.login.LoginTestSupport;
import com.lorlaro.sport.modules.main.widget.PersonalFragment;

import org.robolectric.Robolectric;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlaro.sport.utils.MD5;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/** What the personal-centre tests share: a logged-in account and the Personal tab as the main screen hosts it. */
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

    /** The Personal tab in an activity of its own (the main screen adds it the same way). */
    static PersonalFragment personalTab() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PersonalFragment f = new PersonalFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, "personal").commitNow();
        idleUntil(() -> f.getView() != null);
        return f;
    }

    /** Logs in on the server stand-in the way the app does (MD5 password); returns the reply's code. */
    static int serverLogin(String account, String password) throws Exception {
        String body = "account=" + account + "&passwd=" + MD5.getMD5Code(password);
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.startForTests().port()
                + "/api2/mobileStudentLogin").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            return JsonParser.parseString(new String(buf.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsInt();
        }
    }

    /** Presses the positive button of the confirm dialog the screen just showed (DialogHelp.getConfirmDialog). */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }
}
