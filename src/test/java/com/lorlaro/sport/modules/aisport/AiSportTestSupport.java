/*
 * Shared setup for the AI sport tests. login() registers an account on the local server with plain
 * HttpURLConnection calls, then stores the login the way the app would, so screens find a user.
 * feedFrame() builds a blank YUV frame and runs the CameraView's registered frame processors on a
 * worker thread; it reaches that list by reflection and starts ML Kit first if needed. pose()
 * reads a landmark sample from the pose assets and centres it in a frame of FRAME_W × FRAME_H.
 * idleUntil() advances the main looper in small steps while real time passes, so replies from
 * background network threads get delivered.
 */
package com.lorlaro.sport.modules.aisport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.Image;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.PointF3D;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.common.service.AiSportService;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.engine.offset.Angles;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.frame.ImageFrameManager;
import com.otaliastudios.cameraview.size.Size;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * What the AI sport tests share: a logged-in account on the server stand-in, camera frames handed to
 * a screen's own frame processor (no camera opens under Robolectric), and body poses taken from the
 * shipped pose samples.
 */
final class AiSportTestSupport {
    /**
     * Portrait frame size, used both for the YUV planes and for centring poses.
     */
    static final int FRAME_W = 480;
    static final int FRAME_H = 640;
    /**
     * Seeded from the clock, then incremented per login, so every login in one run gets a distinct
     * number.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private AiSportTestSupport() {
    }

    // ---- account ----

    /** Registers a new account on the server stand-in and logs the app in with it, as LoginActivity does. */
    static String login() throws Exception {
        // The greenDAO session and the upload queue's service are static and would keep an earlier
        // test's database (each test has a new data dir; user ids restart with a restarted server)
        // and upload state, so this test gets its own.
        GreenDBUtil.daoSession = null;
        AiSportService.service = null;
        // "137" followed by the counter padded to eight digits; for example, a counter of 42 gives
        // 13700000042.
        String mobile = String.format("137%08d", SEQ.incrementAndGet() % 100000000);
        register(mobile, "secret1");
        // The server gets the MD5 of the password, and the uid in the reply's data becomes the
        // logged-in user.
        JsonObject data = post("mobileStudentLogin", "client", "android", "account", mobile, "passwd", md5("secret1"))
                .getAsJsonObject("data");
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        // Preferences get the plain password, while the server only ever saw its MD5.
        SharedPreferencesUtils.setParam(app, "account", mobile);
        SharedPreferencesUtils.setParam(app, "password", "secret1");
        LoginEntity entity = new LoginEntity();
        entity.uid = data.get("uid").getAsString();
        entity.account = mobile;
        entity.name = "小明";
        app.saveLoginInfo2Db(entity);
        return mobile;
    }

    /** The SMS-code registration the app walks through (send code, check it, register). */
    static void register(String mobile, String password) throws Exception {
        StubServer.startForTests();
        // Each step must reply with code 0. The SMS code is read back from the server with
        // lastCode.
        assertEquals(0, get("mobileSendMessage", "mobile", mobile, "type", "1").get("code").getAsInt());
        String code = StubServer.lastCode(mobile);
        assertEquals(0, get("checkMessageCode", "mobile", mobile, "code", code, "type", "1").get("code").getAsInt());
        assertEquals(0, post("mobileStudentRegister", "client", "android", "sex", "1", "mobile", mobile, "name", "小明",
                "passwd", md5(password), "re_passwd", md5(password), "grade", "5", "semester", "1").get("code").getAsInt());
    }

    /**
     * Built on every request from the port of the running server.
     */
    private static String base() {
        return "http://127.0.0.1:" + StubServer.startForTests().port() + "/api2/";
    }

    /**
     * kv holds key and value pairs in turn; for example, ("mobile", "137…", "type", "1") gives
     * "?mobile=137…&type=1". An odd count throws on kv[i + 1].
     */
    private static JsonObject get(String path, String... kv) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) sb.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(kv[i + 1]);
        return read((HttpURLConnection) new URL(base() + path + "?" + sb).openConnection());
    }

    /**
     * Values are URL-encoded as UTF-8, so the Chinese name goes out as percent-encoded bytes; keys
     * are written as given.
     */
    private static JsonObject post(String path, String... kv) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            sb.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Closing the stream ends the body, and read() then sends the request and waits for the
        // reply.
        try (OutputStream out = c.getOutputStream()) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    /**
     * getInputStream throws for HTTP error statuses, so only successful replies get parsed. The
     * whole body must be one JSON object.
     */
    private static JsonObject read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Lowercase hex, two digits per byte (byte −1 prints "ff"), so the result is always 32
     * characters.
     */
    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---- waiting ----

    /**
     * Runs the main looper (where the app's network replies land), its clock 10 ms a turn, until
     * cond holds, for up to 15 s.
     */
    static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        // The deadline is in real time, 15 s, not looper time.
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            // The condition is checked after each 10 ms looper step. The 20 ms real sleep gives
            // network threads time to post their replies before the next step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(20);
        }
    }

    // ---- camera frames ----

    /** A blank YUV_420_888 camera image. */
    static final class YuvImage extends Image {
        /**
         * Y is 480 × 640 = 307200 bytes with row stride 480. U and V are a quarter of that, 76800
         * bytes each, with row stride 240, and every plane has a pixel stride of 1.
         */
        private final Plane[] planes = {plane(FRAME_W * FRAME_H, FRAME_W), plane(FRAME_W * FRAME_H / 4, FRAME_W / 2),
                plane(FRAME_W * FRAME_H / 4, FRAME_W / 2)};

        /**
         * allocateDirect fills the buffer with zeros, and each call to getBuffer returns that same
         * buffer.
         */
        private static Plane plane(int size, int rowStride) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(size);
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return FRAME_W;
        }

        @Override
        public int getHeight() {
            return FRAME_H;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }

    /**
     * Hands one camera frame to the frame processors the screen added to its CameraView, on a
     * background thread as CameraView does (the app awaits detection there).
     */
    @SuppressWarnings("unchecked")
    static void feedFrame(CameraView cameraView) throws Exception {
        // ML Kit must be set up before any processor runs a detector on the frame.
        startMlKit();
        // mFrameProcessors is a private field of CameraView. The list is copied so the worker
        // thread loops over a snapshot.
        Field f = CameraView.class.getDeclaredField("mFrameProcessors");
        f.setAccessible(true);
        List<FrameProcessor> processors = new ArrayList<>((List<FrameProcessor>) f.get(cameraView));
        assertTrue("no frame processor added", !processors.isEmpty());
        // A pool of one frame. setUp fixes the format and size before getFrame wraps the image,
        // stamped with the current time.
        ImageFrameManager manager = new ImageFrameManager(1);
        manager.setUp(ImageFormat.YUV_420_888, new Size(FRAME_W, FRAME_H), new Angles());
        Frame frame = manager.getFrame(new YuvImage(), System.currentTimeMillis());
        Throwable[] error = new Throwable[1];
        Thread t = new Thread(() -> {
            try {
                for (FrameProcessor p : processors) p.process(frame);
            } catch (Throwable e) {
                error[0] = e;
            }
        });
        t.start();
        t.join(10000);
        // Failures on the worker thread are carried back here, so a processor's exception fails
        // the test.
        if (error[0] != null) throw new AssertionError(error[0]);
        // Gives the frame back to its manager once every processor has finished with it.
        frame.release();
    }

    /**
     * On a device the platform creates the manifest's MlKitInitProvider when the app starts;
     * Robolectric creates no providers, so do it here, once per sandbox (MlKitContext is static).
     */
    static void startMlKit() {
        // getInstance throws IllegalStateException until ML Kit is set up, so the provider is
        // created only on that first call.
        try {
            MlKitContext.getInstance();
        } catch (IllegalStateException notYet) {
            Robolectric.setupContentProvider(MlKitInitProvider.class);
        }
    }

    // ---- poses ----

    /** The first sample of class cls in assets/pose/file, moved to the middle of the frame. */
    static Pose pose(String file, String cls) throws Exception {
        // In each line, field 1 is the class name and fields 2 to 67 hold the x and y values of
        // the 33 landmarks in order.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("pose/" + file)))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.split(",");
                if (!parts[1].equals(cls)) continue;
                PointF[] points = new PointF[33];
                float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
                for (int i = 0; i < 33; i++) {
                    points[i] = new PointF(Float.parseFloat(parts[2 + i * 2]), Float.parseFloat(parts[3 + i * 2]));
                    minX = Math.min(minX, points[i].x);
                    maxX = Math.max(maxX, points[i].x);
                    minY = Math.min(minY, points[i].y);
                    maxY = Math.max(maxY, points[i].y);
                }
                // Moves the box around all points so its centre lands at (240, 320). For example,
                // if x runs from 100 to 300, dx = 240 − 200 = 40.
                float dx = FRAME_W / 2f - (minX + maxX) / 2, dy = FRAME_H / 2f - (minY + maxY) / 2;
                List<PoseLandmark> landmarks = new ArrayList<>();
                for (int i = 0; i < 33; i++) {
                    // Each landmark keeps its index as its type and gets z = 0 and a likelihood of
                    // 0.99.
                    landmarks.add(new PoseLandmark(i, PointF3D.from(points[i].x + dx, points[i].y + dy, 0), 0.99f));
                }
                return new Pose(landmarks);
            }
        }
        // Reached only when no line has class cls; the error names it.
        throw new AssertionError(cls);
    }
}
