// Stand-in for the vendor UDP socket library (com.example.udpsocket), written from this app's
// calls: a real UDP client on DatagramSocket. connect() opens the socket on a worker thread and
// sends a hello carrying the key; the server's "welcome" marks the state connected. Pushed
// messages are handed, as text, to the callback object's subcallback(String) method (as
// MsgProcess has); a ping goes out when the line has been quiet, and after three unanswered pings
// the state says a reconnect is needed. Datagrams are UTF-8 JSON (see FORMAT.md beside this file).
// send() and setOtherCallBack() carry the native lksjni library's requests and answers over the
// same channel (its stand-in on the test host uses them).
package com.example.udpsocket;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class udpSocketApi {
    // Same values as UDPProxy's IS_* constants.
    public static final int STATE_UNCONNECT = 0;
    public static final int STATE_CONNECT = 1;
    public static final int STATE_RESEARCH = 3;

    private static final int QUIET_MS = 30000;
    private static final int MAX_MISSED_PINGS = 3;

    private String ip;
    private int port;
    private String key;
    private volatile int state = STATE_UNCONNECT;
    private volatile Object callback;
    private volatile Method callbackMethod;
    private volatile OtherCallBack otherCallBack;
    private Session session;

    /** Takes the datagrams whose type the channel itself doesn't use. */
    public interface OtherCallBack {
        void othercallback(String json);
    }

    public boolean init(String ip, int port, String key) {
        if (ip == null || port <= 0 || port > 65535) return false;
        this.ip = ip;
        this.port = port;
        this.key = key == null ? "" : key;
        return true;
    }

    /** Starts the connection; true when it was started (or is already running). */
    public synchronized boolean connect() {
        if (ip == null) return false;
        if (session != null) return true;
        session = new Session();
        session.start();
        return true;
    }

    public synchronized boolean reconnect() {
        close();
        return connect();
    }

    public boolean isconnect() {
        return state == STATE_CONNECT;
    }

    /** Says goodbye to the server and closes the socket; false when nothing was open. */
    public synchronized boolean close() {
        Session s = session;
        session = null;
        state = STATE_UNCONNECT;
        if (s == null) return false;
        s.shutdown();
        return true;
    }

    /** Takes an object with a public subcallback(String) method (static or not); false if it has none. */
    public boolean setCallBack(Object cb) {
        if (cb == null) return false;
        Class<?> type = cb instanceof Class ? (Class<?>) cb : cb.getClass();
        try {
            Method m = type.getMethod("subcallback", String.class);
            callback = cb instanceof Class ? null : cb;
            callbackMethod = m;
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public int getState() {
        return state;
    }

    /** Sends one datagram (a JSON object's text), after the hello; false when the channel is closed. */
    public boolean send(String json) {
        Session s;
        synchronized (this) {
            s = session;
        }
        return s != null && s.offer(json);
    }

    public void setOtherCallBack(OtherCallBack cb) {
        otherCallBack = cb;
    }

    private void deliver(String data) {
        Method m = callbackMethod;
        if (m == null) return;
        try {
            m.invoke(callback, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class Session extends Thread {
        private volatile boolean running = true;
        private DatagramSocket socket;
        private boolean open;
        private final List<String> waiting = new ArrayList<>();

        Session() {
            super("udpSocketApi");
            setDaemon(true);
        }

        @Override
        public void run() {
            int missed = 0;
            try {
                socket = new DatagramSocket();
                if (!running) return;
                socket.connect(new InetSocketAddress(ip, port));
                socket.setSoTimeout(QUIET_MS);
                send(new JSONObject().put("type", "hello").put("key", key));
                synchronized (this) {
                    open = true;
                    for (String w : waiting) sendText(w);
                    waiting.clear();
                }
                byte[] buf = new byte[65507];
                while (running) {
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    try {
                        socket.receive(packet);
                    } catch (SocketTimeoutException quiet) {
                        if (++missed > MAX_MISSED_PINGS) {
                            setState(STATE_RESEARCH);
                        }
                        send(new JSONObject().put("type", "ping"));
                        continue;
                    }
                    missed = 0;
                    handle(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                }
            } catch (IOException | JSONException e) {
                if (running) setState(STATE_RESEARCH);
            } finally {
                if (socket != null) socket.close();
            }
        }

        private void handle(String text) throws IOException, JSONException {
            JSONObject json;
            try {
                json = new JSONObject(text);
            } catch (JSONException notJson) {
                return;
            }
            String type = json.optString("type");
            if ("welcome".equals(type) || "pong".equals(type)) {
                setState(STATE_CONNECT);
            } else if ("refused".equals(type)) {
                setState(STATE_UNCONNECT);
                running = false;
            } else if ("msg".equals(type)) {
                if (json.has("id")) send(new JSONObject().put("type", "ack").put("id", json.get("id")));
                deliver(json.optString("data"));
            } else if (otherCallBack != null) {
                otherCallBack.othercallback(text);
            }
        }

        private void setState(int s) {
            if (running) state = s;
        }

        private void send(JSONObject json) throws IOException {
            byte[] data = json.toString().getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(data, data.length));
        }

        synchronized boolean offer(String text) {
            if (!running) return false;
            if (!open) return waiting.add(text);
            return sendText(text);
        }

        private boolean sendText(String text) {
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            try {
                socket.send(new DatagramPacket(data, data.length));
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        /** Runs on its own thread, since callers may be on the main thread. */
        void shutdown() {
            running = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DatagramSocket s = socket;
                    if (s == null) return;
                    try {
                        send(new JSONObject().put("type", "bye"));
                    } catch (Exception ignored) {
                    }
                    s.close();
                }
            }, "udpSocketApi-close").start();
        }
    }
}
