/*
 * Checks the progress wrappers that ProgressHelper installs. A wrapped RequestBody reports bytes
 * written during an upload, and an OkHttpClient with a response listener reports bytes read during
 * a download. UIProgressListener moves callbacks from a worker thread onto the main looper and
 * wraps them in start and finish events. Recorder stores each call as {current, total, done flag}
 * together with its tag, so tests can check ordering, totals, tags, and that done appears only on
 * the final call. The download test serves a fixed payload from a JDK HttpServer on a free
 * loopback port.
 */
package com.lorlaro.sport.common.net.coreprogress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lorlaro.sport.common.net.coreprogress.helper.ProgressHelper;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.sport.common.net.coreprogress.listener.impl.UIProgressListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressCallbackTest {

    /**
     * Records progress calls in arrival order; calls and tags share an index, and onProgress is
     * synchronized so the two lists grow as a pair.
     */
    private static class Recorder implements ProgressListener {
        final List<long[]> calls = new ArrayList<>();
        final List<Object> tags = new ArrayList<>();
        int failed;

        @Override
        public synchronized void onProgress(long currentBytes, long contentLength, boolean done, Object tag) {
            calls.add(new long[]{currentBytes, contentLength, done ? 1 : 0});
            tags.add(tag);
        }

        @Override
        public void failed() {
            failed++;
        }
    }

    @Test
    public void uploadReportsBytesWrittenUpToTheLengthThenDone() throws Exception {
        // Only the length matters: 20000 zero bytes.
        byte[] file = new byte[20000];
        Recorder recorder = new Recorder();
        Object tag = new Object();
        // A fresh object, so assertSame can prove the tag is passed through unchanged.
        RequestBody body = ProgressHelper.addProgressRequestListener(
                RequestBody.create(MediaType.parse("application/octet-stream"), file), recorder, tag);
        // Writing into an in-memory okio Buffer drives the progress reporting with no network
        // involved.
        body.writeTo(new Buffer());

        // The final call must report all 20000 of 20000 bytes with done set.
        long[] last = recorder.calls.get(recorder.calls.size() - 1);
        assertEquals(20000, last[0]);
        assertEquals(20000, last[1]);
        assertEquals(1, last[2]);
        long previous = 0;
        // Starting from 0, each call's byte count must be strictly larger than the previous one. A
        // zero-byte or repeated report fails, and done may be 1 only on the last call.
        for (int i = 0; i < recorder.calls.size(); i++) {
            long[] call = recorder.calls.get(i);
            assertTrue(call[0] > previous);
            previous = call[0];
            assertEquals(i == recorder.calls.size() - 1 ? 1 : 0, call[2]);
            assertSame(tag, recorder.tags.get(i));
        }
    }

    @Test
    public void downloadReportsBytesReadAndDoneAtTheEnd() throws Exception {
        final byte[] payload = new byte[50000];
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            // Sending the payload length as the response length gives a known total, which the
            // last call's total is checked against as 50000.
            exchange.sendResponseHeaders(200, payload.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(payload);
            }
        });
        server.start();
        try {
            Recorder recorder = new Recorder();
            // The "t1" tag given here is expected back with every callback.
            OkHttpClient client = ProgressHelper.addProgressResponseListenerWithTag(new OkHttpClient(), recorder, "t1");
            Response response = client.newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + server.getAddress().getPort() + "/file").build()).execute();
            // The whole body is read before the assertions, so progress has run to the end.
            assertEquals(50000, response.body().bytes().length);

            long[] last = recorder.calls.get(recorder.calls.size() - 1);
            assertEquals(50000, last[0]);
            assertEquals(50000, last[1]);
            assertEquals(1, last[2]);
            assertEquals("t1", recorder.tags.get(0));
            // Every call except the last must have done 0.
            for (int i = 0; i < recorder.calls.size() - 1; i++) {
                assertEquals(0, recorder.calls.get(i)[2]);
            }
        } finally {
            // Stopped in finally so the server's port is released even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void uiListenerDeliversOnMainThreadWithStartFinishAndFailureTag() throws Exception {
        final List<String> events = new ArrayList<>();
        final UIProgressListener listener = new UIProgressListener() {
            @Override
            public void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag) {
                // Fails if a UI callback runs anywhere other than on the main looper.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                events.add("progress " + currentBytes + "/" + contentLength + " " + done + " " + tag);
            }

            @Override
            public void onUIStart(long currentBytes, long contentLength, boolean done) {
                events.add("start");
            }

            @Override
            public void onUIFinish(long currentBytes, long contentLength, boolean done) {
                events.add("finish");
            }

            @Override
            public void onFailed(Object tag) {
                events.add("failed " + tag);
            }
        };
        // Reports from a worker thread, and join() waits until both calls have returned before
        // anything is checked.
        Thread worker = new Thread(() -> {
            listener.onProgress(512, 2048, false, "a");
            listener.onProgress(2048, 2048, true, "a");
        });
        worker.start();
        worker.join();
        // Nothing has been delivered yet, because the callbacks wait on the main looper's queue.
        assertFalse(events.contains("start"));
        // Running the queue delivers exactly four events: start before the first progress call,
        // then both progress calls, then finish after the one with done set.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("start", events.get(0));
        assertEquals("progress 512/2048 false a", events.get(1));
        assertEquals("progress 2048/2048 true a", events.get(2));
        assertEquals("finish", events.get(3));
        assertEquals(4, events.size());

        // Checked right after failed() with no idle. onFailed must get the tag from the last
        // progress call, "a".
        listener.failed();
        assertEquals("failed a", events.get(4));
    }
}
