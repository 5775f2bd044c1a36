// Stands in, on the JVM test host (the tests and the start command), for the native liblksjni
// behind com.zennerio.frame.jni.Liblksjni (UDP login, exit), which ships only as an Android .so.
// lksudprequest sends each request over the app's UDP channel (UDPProxy.udp, udpSocketApi) to the
// UDP push server as an "lks" datagram (stubs/com/example/udpsocket/FORMAT.md) and returns its
// ackid; the server's answers (the login result, "logged in elsewhere") are handed to
// Liblksjni.lksudpcallback as the library hands them, and a request left unanswered for 10 s
// (or that can't be sent) comes back as SS_ANDROID_TIMEOUT with its cmd and ackid.
package com.lorlaro.sport.testhost;

import com.example.udpsocket.udpSocketApi;
import com.lorlaro.sport.common.net.udpAPI.UDPProxy;
import com.zennerio.frame.jni.Liblksjni;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@Implements(value = Liblksjni.class, isInAndroidSdk = false)
public class ShadowLiblksjni {
    private static final AtomicInteger NEXT_ACK = new AtomicInteger();
    /** Requests waiting for their answer: ackid to cmd. */
    private static final Map<Integer, Integer> PENDING = new ConcurrentHashMap<>();
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "lksjni-timeout");
        t.setDaemon(true);
        return t;
    });

    @Implementation
    protected static void __staticInitializer__() {
        // The real class loads liblksjni here.
    }

    @Implementation
    protected int lksudprequest(int cmd, String params) {
        int ackid = NEXT_ACK.incrementAndGet();
        udpSocketApi udp = UDPProxy.udp;
        String request;
        try {
            request = new JSONObject().put("type", "lks").put("cmd", cmd).put("ackid", ackid).put("params", params).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (udp != null) udp.setOtherCallBack(ShadowLiblksjni::answer);
        boolean sent = udp != null && udp.send(request);
        // An exit gets no answer.
        if (cmd != Liblksjni.SS_EXIT) {
            PENDING.put(ackid, cmd);
            TIMER.schedule(() -> timeout(ackid), sent ? 10 : 0, TimeUnit.SECONDS);
        }
        return ackid;
    }

    private static void answer(String json) {
        try {
            JSONObject o = new JSONObject(json);
            if (!"lks".equals(o.optString("type"))) return;
            if (o.has("ackid")) PENDING.remove(o.optInt("ackid"));
            if (o.has("result")) Liblksjni.lksudpcallback(o.getInt("cmd"), o.getString("result"));
        } catch (JSONException ignored) {
            // not an answer of the server's
        }
    }

    private static void timeout(int ackid) {
        Integer cmd = PENDING.remove(ackid);
        if (cmd != null) {
            Liblksjni.lksudpcallback(Liblksjni.SS_ANDROID_TIMEOUT, "{\"cmd\":" + cmd + ",\"ackid\":" + ackid + "}");
        }
    }
}
