/*
 * Exercises the account endpoints of a local HTTP server started once for the class. Each test
 * makes a fresh mobile number, then drives the SMS-code request, the code check and registration
 * in that order, and logs in or tries the steps again. get signs its query with an MD5 over the
 * joined pairs plus a fixed suffix, while post sends URL-encoded form fields. Both send a client
 * header and pass the connection to read, which demands HTTP 200 and parses the body as a JSON
 * object. Passwords travel only as lowercase hex MD5, and the tests judge replies by their code
 * field, where 0 is success.
 */
package com.lorlaro.sport.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import server.StubServer;

/**
 * The server stand-in's account rules, called over HTTP the way OkHttpNetCenter sends: GET with
 * the params and a signature in the query, POST as form fields, the password as its MD5.
 */
public class StubServerAccountsTest {
    /**
     * Seeded from the clock modulo 1,000,000, so separate runs start at different numbers. Within
     * a run, incrementAndGet never repeats a value, which keeps tests from clashing over one
     * account.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));
    /**
     * Root URL of the api2 endpoints, set once in startServer; each request path is appended to
     * it.
     */
    private static String base;

    @BeforeClass
    public static void startServer() {
        // The server picks its own port, so the base URL is only known once it has started.
        // @BeforeClass runs this before any test reads base.
        base = "http://127.0.0.1:" + StubServer.startForTests().port() + "/api2/";
    }

    @Test
    public void registerWithSmsCodeThenLogin() throws Exception {
        String mobile = newMobile();
        register(mobile, "secret1", "小明");

        // Login sends the MD5 of the same password that registration hashed, and matching digests
        // is what lets it succeed.
        JsonObject login = post("mobileStudentLogin", map("client", "android", "account", mobile, "passwd", md5("secret1")));
        assertEquals(0, login.get("code").getAsInt());
        JsonObject data = login.getAsJsonObject("data");
        assertEquals("小明", data.get("name").getAsString());
        assertEquals(mobile, data.get("account").getAsString());
        // uid is only required to be positive, not any fixed value.
        assertTrue(data.get("uid").getAsInt() > 0);
        // is_confirm is read at the top level of the reply, beside code, not inside data.
        assertEquals(0, login.get("is_confirm").getAsInt());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        String mobile = newMobile();
        register(mobile, "secret1", "小红");

        // secret2 is not the registered secret1, so the digests differ and login must fail with a
        // non-zero code and a message.
        JsonObject login = post("mobileStudentLogin", map("client", "android", "account", mobile, "passwd", md5("secret2")));
        assertNotEquals(0, login.get("code").getAsInt());
        assertNotNull(login.get("msg").getAsString());
    }

    @Test
    public void wrongSmsCodeVerifiesNothing() throws Exception {
        String mobile = newMobile();
        assertEquals(0, get("mobileSendMessage", map("mobile", mobile, "type", "1")).get("code").getAsInt());
        // Reads the last code issued for this mobile directly from the server object in the same
        // JVM.
        String code = StubServer.lastCode(mobile);
        // Adding 1 and wrapping at 10000 always gives a different 4-digit code, and %04d keeps
        // leading zeros. For example, 0427 becomes 0428 and 9999 becomes 0000.
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);

        assertNotEquals(0, get("checkMessageCode", map("mobile", mobile, "code", wrong, "type", "1")).get("code").getAsInt());
        // Unverified, the number cannot be registered.
        assertNotEquals(0, post("mobileStudentRegister", registration(mobile, "secret1", "小刚")).get("code").getAsInt());
    }

    @Test
    public void takenAccountCannotRegisterAgain() throws Exception {
        String mobile = newMobile();
        register(mobile, "secret1", "小军");

        // Asking for a code for a number that already has an account must be refused.
        assertNotEquals(0, get("mobileSendMessage", map("mobile", mobile, "type", "1")).get("code").getAsInt());
        // Registering again must fail even though a full registration is posted, and the following
        // login shows the account kept its first password.
        JsonObject again = post("mobileStudentRegister", registration(mobile, "secret3", "另一人"));
        assertNotEquals(0, again.get("code").getAsInt());
        // The first password still logs in.
        assertEquals(0, post("mobileStudentLogin", map("client", "android", "account", mobile, "passwd", md5("secret1"))).get("code").getAsInt());
    }

    /**
     * Runs sign-up in the order the server requires: request a type 1 code, read it back, confirm
     * it, then register. Each step must return code 0, and the code must be 4 characters long.
     */
    private static void register(String mobile, String password, String name) throws Exception {
        assertEquals(0, get("mobileSendMessage", map("mobile", mobile, "type", "1")).get("code").getAsInt());
        String code = StubServer.lastCode(mobile);
        assertEquals(4, code.length());
        assertEquals(0, get("checkMessageCode", map("mobile", mobile, "code", code, "type", "1")).get("code").getAsInt());
        assertEquals(0, post("mobileStudentRegister", registration(mobile, password, name)).get("code").getAsInt());
    }

    /**
     * The password and its confirmation are sent as the same MD5 hex, so they always match; grade,
     * semester and sex are fixed.
     */
    private static Map<String, String> registration(String mobile, String password, String name) throws Exception {
        return map("client", "android", "sex", "1", "mobile", mobile, "name", name, "passwd", md5(password),
                "re_passwd", md5(password), "grade", "5", "semester", "1");
    }

    private static String newMobile() {
        // Builds an 11-digit number starting with 139. The counter modulo 100,000,000 is
        // zero-padded to 8 digits, so 1234 gives 13900001234.
        return String.format("139%08d", SEQ.incrementAndGet() % 100000000);
    }

    /**
     * Pairs alternating key and value arguments into a map. LinkedHashMap keeps them in call
     * order, which get relies on because its signature covers the pairs in the order they are
     * sent. An odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** As OkHttpNetCenter's GET: k=v pairs joined by '&', then signature = MD5(pairs + suffix). */
    private static JsonObject get(String path, Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        // The signature is the MD5 of the joined pairs exactly as written into the query, followed
        // by a fixed suffix. It is added as the last parameter.
        String query = sb + "&signature=" + md5(sb + "www.sport-app.example");
        HttpURLConnection c = (HttpURLConnection) new URL(base + path + "?" + query).openConnection();
        c.setRequestProperty("client", "android");
        return read(c);
    }

    /** As OkHttpNetCenter's POST: every param as a form field. */
    private static JsonObject post(String path, Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            // Keys and values are URL-encoded as UTF-8, so non-ASCII names arrive intact; no
            // signature is added to POSTs.
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        // This must be set before getOutputStream, or the connection refuses to write a body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("client", "android");
        // Closing the stream completes the body before read asks for the response code.
        try (OutputStream out = c.getOutputStream()) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static JsonObject read(HttpURLConnection c) throws Exception {
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies until read returns -1 at end of stream; the whole body is then decoded as
            // UTF-8 and must be a JSON object.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits, giving 32 characters. %02x prints a
        // negative byte as unsigned, so -1 gives ff.
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
