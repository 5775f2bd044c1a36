/*
 * Gives the archive tests a logged-in student, direct HTTP calls to the test server, and an
 * activity that hosts one fragment. login clears the event bus singleton, starts the server,
 * registers and logs in through LoginTestSupport, then rewrites the stored login row so student_id
 * equals uid. get and post build a form query that always begins with uid, send it to /api2/ on
 * the port the running StubServer reports, and parse the whole reply as one JSON object. host
 * builds a Host activity through Robolectric and adds the fragment synchronously into its single
 * frame.
 */
package com.lorlaro.sport.modules.archive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.login.LoginTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/** What the archive-module tests share: a logged-in student, direct server calls, a host for fragments. */
public final class ArchiveTestSupport {
    private ArchiveTestSupport() {
    }

    /** Registers a student on the server stand-in and logs the app in as them (with the student id the login gives); returns the uid. */
    public static String login() throws Exception {
        // a fresh app: screens left over from an earlier test no longer receive bus events
        org.robolectric.util.ReflectionHelpers.setStaticField(com.lorlaro.sport.event.BusProvider.class, "instance", null);
        // The server is started before registering, because registration talks to it.
        StubServer.startForTests();
        String mobile = LoginTestSupport.register("secret1");
        LoginTestSupport.saveLogin(mobile, "secret1");
        AppContext app = AppContext.getInstance();
        LoginEntity entity = app.getLoginInfoFromDb();
        // Both fields hold the same value after this, and the row is written back so later reads
        // of the login info see it.
        entity.student_id = entity.uid;
        app.saveLoginInfo2Db(entity);
        return entity.uid;
    }

    /**
     * Returns null when no view has that id; a view that is not a TextView throws
     * ClassCastException in the overload.
     */
    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    public static String text(View v) {
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The shown TextView whose text is text. */
    public static TextView find(View v, String text) {
        // isShown is false when the view or any ancestor is not visible, so a hidden branch is
        // skipped whole. The first match in depth-first child order wins.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * The bundle rides under the key "bundle" as a single extra.
     */
    public static Intent intent(Class<?> cls, Bundle bundle) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("bundle", bundle);
    }

    /** A plain screen of the app's kind that shows one fragment. */
    public static class Host extends StuBaseActivity {
        @Override
        protected void initContentView() {
            FrameLayout root = new FrameLayout(this);
            // This id is the container that host adds the fragment to.
            root.setId(android.R.id.custom);
            setContentView(root);
        }

        @Override
        protected void initEvent() {
        }
    }

    public static <T extends Fragment> T host(T fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow rather than commit, so the fragment's view exists when host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        return fragment;
    }

    /** GET /api2/path as the student uid. */
    public static JsonObject get(String uid, String path, String... kv) throws Exception {
        return read((HttpURLConnection) new URL(base() + path + "?" + query(uid, kv)).openConnection());
    }

    public static JsonObject post(String uid, String path, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(query(uid, kv).getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static String query(String uid, String... kv) throws Exception {
        StringBuilder sb = new StringBuilder("uid=").append(uid);
        // kv is read as key, value pairs, and only values are URL-encoded. For example, uid "7"
        // with "page","1" gives "uid=7&page=1". An odd length throws
        // ArrayIndexOutOfBoundsException at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) sb.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        return sb.toString();
    }

    private static String base() {
        // The port is asked of the running server on every call.
        return "http://127.0.0.1:" + StubServer.startForTests().port() + "/api2/";
    }

    private static JsonObject read(HttpURLConnection c) throws Exception {
        // For status 400 and above getInputStream throws, so the error stream is read instead and
        // the server's JSON error body still parses.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies the body in 4096-byte chunks until read stops returning a positive count.
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            // A reply that is not a JSON object makes getAsJsonObject throw IllegalStateException.
            return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
