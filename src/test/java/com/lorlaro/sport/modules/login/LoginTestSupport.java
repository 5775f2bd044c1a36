/*
 * Static helpers that the launch and screen tests share. They create accounts on StubServer over
 * plain HTTP, write the saved-login state the app reads when it starts, and drive Robolectric's
 * paused main looper until an expected screen or condition appears. register and saveLogin talk to
 * the server through get and post. Both build a form-style string from alternating key/value
 * varargs and decode the JSON reply through read. nextActivity and idleUntil are the waiting side:
 * they poll between short looper runs and give up after 15 seconds.
 */
package com.lorlaro.sport.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.utils.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** What the start/login/main tests share: accounts on the server stand-in and the app's saved state. */
public final class LoginTestSupport {
    /**
     * Counter behind newMobile. It is seeded from System.nanoTime() modulo 1,000,000, so its
     * starting point varies from run to run.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private LoginTestSupport() {
    }

    /**
     * Returns the prefix 136 followed by the counter's next value modulo 100000000, zero-padded to
     * eight digits. A counter of 42 gives 13600000042. Successive calls step the counter, so
     * registrations made in one run get different numbers.
     */
    public static String newMobile() {
        return String.format("136%08d", SEQ.incrementAndGet() % 100000000);
    }

    /** Registers an account through the server's SMS-code steps. */
    public static String register(String password) throws Exception {
        String mobile = newMobile();
        // Each step must answer code 0 or the assert fails the test. The code check takes
        // StubServer.lastCode for this mobile after the send step on the line above, so the two
        // calls keep this order.
        assertEquals(0, get("mobileSendMessage", "mobile", mobile, "type", "1").get("code").getAsInt());
        assertEquals(0, get("checkMessageCode", "mobile", mobile, "code", StubServer.lastCode(mobile), "type", "1").get("code").getAsInt());
        // Both password fields carry md5(password), the hashed form saveLogin also logs in with.
        // The name 小明 is also what saveLogin stores and the personal tab test expects in its
        // header.
        assertEquals(0, post("mobileStudentRegister", "client", "android", "sex", "1", "mobile", mobile, "name", "小明",
                "passwd", md5(password), "re_passwd", md5(password), "grade", "5", "semester", "1").get("code").getAsInt());
        return mobile;
    }

    /** The state a past login leaves: the saved account and the user row. */
    public static void saveLogin(String mobile, String password) throws Exception {
        // Logs in on the server first, so the uid saved below is the one the server gave this
        // account. A reply without a data object leaves data null, and the uid read then throws.
        JsonObject data = post("mobileStudentLogin", "account", mobile, "passwd", md5(password)).getAsJsonObject("data");
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(app, "account", mobile);
        // The plain password goes into preferences, not its hash. StartChainTest overwrites this
        // key to make a saved login fail.
        SharedPreferencesUtils.setParam(app, "password", password);
        LoginEntity entity = new LoginEntity();
        entity.uid = data.get("uid").getAsString();
        entity.account = mobile;
        entity.mobile = mobile;
        entity.name = "小明";
        // Writes the user row that the screen tests later read back through getLoginInfoFromDb.
        // The static isLogOut flag is then set to false.
        app.saveLoginInfo2Db(entity);
        BaseApplication.isLogOut = false;
    }

    /** Marks the app as started before with this version, so no guide is due. */
    public static void notFirstStart() {
        // commit writes before it returns, so a launch started right after sees FIRST false
        // together with the current version.
        BaseApplication.getPreferences("AppSP").edit().putBoolean("FIRST", false)
                .putString("VERSION", BaseApplication.getVersion()).commit();
    }

    /** Runs the main looper until the app starts another screen; returns its intent. */
    public static Intent nextActivity() throws InterruptedException {
        // The one-element array lets the lambda hand out the intent it found.
        // getNextStartedActivity removes the intent from Robolectric's queue, so the value has to
        // be kept from the successful check rather than asked for again.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper (where network replies land) until cond holds, for up to 15 s. */
    public static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        // The deadline is 15 seconds in nanoseconds, measured on the real clock rather than the
        // looper's.
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            // Advances the paused main looper by 20 ms, which runs posted tasks and delayed tasks
            // that have fallen due. The condition is then checked; past the deadline the assert
            // fails with "timed out".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.nanoTime() < end);
            // Real sleep, so background threads such as network calls get time to post their
            // replies before the next pass.
            Thread.sleep(20);
        }
    }

    /** The text view under root that reads text (a word a user taps), or null. */
    public static View byText(View root, String text) {
        // Depth-first search. A TextView matches when its text, converted to a String, equals text
        // exactly. Children of a ViewGroup are searched in index order and the first hit wins. A
        // tree without a match gives null, and text itself must not be null.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static String base() {
        // Looks up the port through StubServer.startForTests on every call. The URL is the
        // loopback address on that port with the /api2/ prefix.
        return "http://127.0.0.1:" + StubServer.startForTests().port() + "/api2/";
    }

    static JsonObject get(String path, String... kv) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Joins kv as k=v&k=v without URL-encoding, unlike post, so callers pass values that need
        // no escaping. kv must have an even length, since an odd one throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) sb.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(kv[i + 1]);
        return read((HttpURLConnection) new URL(base() + path + "?" + sb).openConnection());
    }

    static JsonObject post(String path, String... kv) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            // Values are URL-encoded as UTF-8 form data, which keeps non-ASCII values such as 小明
            // intact. Keys are sent as they stand.
            sb.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        c.setRequestMethod("POST");
        // setDoOutput must be set before getOutputStream. The try-with-resources block closes the
        // body stream, and read then sends the request and waits by asking for the response code.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static JsonObject read(HttpURLConnection c) throws Exception {
        // getInputStream throws on an error status, so codes of 400 and above are read from the
        // error stream instead. In both cases the body must parse as a JSON object.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads in 4 KB chunks until end of stream, then decodes the whole body as UTF-8
            // before parsing it.
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Produces lower-case hex, two digits per digest byte, so always 32 characters. A negative
        // byte such as -1 prints as ff, because Formatter treats a Byte as unsigned for %x.
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
