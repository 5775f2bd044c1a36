/*
 * Helpers shared by the health tests. login registers an account through LoginTestSupport on
 * StubServer and saves it as the app's login. home opens RevisionMainActivity and returns its Home
 * tab's view. tapRow and tapText find a view by its text and climb to the view that should take
 * the tap. get and post call StubServer's /api2/ endpoints over HTTP as a given uid and parse the
 * JSON reply. base asks StubServer.startForTests for the port on every call, so the HTTP helpers
 * do not rely on login having run first.
 */
package com.lorlaro.sport.modules.health;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlaro.sport.modules.login.LoginTestSupport;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/** What the health training tests share: a logged-in account and direct calls to the server stand-in. */
final class HealthTrainingTestSupport {
    /**
     * Only static helpers, so no instances.
     */
    private HealthTrainingTestSupport() {
    }

    /** Registers an account on the server stand-in and logs the app in with it; returns its uid. */
    static String login() throws Exception {
        // The server is started before registering, since registration goes through it.
        StubServer.startForTests();
        String mobile = LoginTestSupport.register("secret1");
        LoginTestSupport.saveLogin(mobile, "secret1");
        // The uid is read back from the app's stored login, so it is the one the app itself uses.
        return com.lorlaro.sport.AppContext.getInstance().getLoginInfoFromDb().uid;
    }

    /** The main screen's Home tab, as the app opens on it. */
    static View home() throws Exception {
        RevisionMainActivity main = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        // The Home fragment's tag is "tab" plus TAB_HOME, and it is added after setup, hence the
        // wait below.
        String tag = "tab" + RevisionMainActivity.TAB_HOME;
        LoginTestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Taps (as a user, through Tap) the list row that shows text. */
    static void tapRow(Activity a, String text) {
        // The text must sit inside a RecyclerView: the climb stops only at a view whose parent is
        // one, and that view, the row item, is tapped.
        View v = HealthRecordsTestSupport.find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no row shows \"" + text + "\": " + HealthRecordsTestSupport.shown(a));
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        com.lorlaro.sport.testhost.Tap.tap(v);
    }

    /** Taps (through Tap) the nearest view with a click listener that holds text. */
    static void tapText(Activity a, String text) {
        View v = HealthRecordsTestSupport.find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("\"" + text + "\" not shown: " + HealthRecordsTestSupport.shown(a));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        com.lorlaro.sport.testhost.Tap.tap(v);
    }

    /**
     * Returns null when the id is not in the layout; the view found must be a TextView.
     */
    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** GET /api2/path as the student uid (the server's no-header caller). */
    static JsonObject get(String uid, String path, String... kv) throws Exception {
        // uid always comes first and kv is read as name, value pairs. Only values are URL-encoded.
        // For example, get("7", "x", "page", "1") requests /api2/x?uid=7&page=1.
        StringBuilder sb = new StringBuilder("uid=").append(uid);
        for (int i = 0; i < kv.length; i += 2) sb.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        return read((HttpURLConnection) new URL(base() + path + "?" + sb).openConnection());
    }

    /**
     * The same uid-first form as get, sent as an x-www-form-urlencoded POST body instead of a
     * query.
     */
    static JsonObject post(String uid, String path, String... kv) throws Exception {
        StringBuilder sb = new StringBuilder("uid=").append(uid);
        for (int i = 0; i < kv.length; i += 2) sb.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body stream is closed before read asks for the response code.
        try (OutputStream out = c.getOutputStream()) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static String base() {
        return "http://127.0.0.1:" + StubServer.startForTests().port() + "/api2/";
    }

    private static JsonObject read(HttpURLConnection c) throws Exception {
        // A status of 400 or more is read from the error stream, so an error reply's JSON still
        // parses.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies 4096-byte chunks until read stops returning a positive count.
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            // The reply must be a JSON object; an array or plain text fails here.
            return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
