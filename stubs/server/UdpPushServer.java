// Stand-in for the app's UDP push server (the realtime channel UdpService keeps through UDPProxy and
// com.example.udpsocket.udpSocketApi): one DatagramSocket on the loopback interface speaking the
// datagram format of stubs/com/example/udpsocket/FORMAT.md. Clients say hello and are kept until
// they say bye; push() sends a message to every client (acks are logged, not waited for). It also
// answers the native lksjni library's requests ("lks"): a login is checked against the backend's
// accounts (Store) and keeps one session per account, so a login of the same account from another
// address logs the first out ("logged in elsewhere"); an exit ends the session.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class UdpPushServer {
    private final DatagramSocket socket;
    private final Set<SocketAddress> clients = ConcurrentHashMap.newKeySet();
    /** The logged-in sessions: account uid to the client's address. */
    private final Map<String, SocketAddress> sessions = new ConcurrentHashMap<>();
    /** The backend's accounts (set by StubServer.start). */
    volatile Store store;
    private int nextId = 1;
    private volatile boolean running = true;

    /** Binds 127.0.0.1:port (0 = any free port) and starts answering. */
    public UdpPushServer(int port) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread t = new Thread(this::run, "stub-udp-push");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        running = false;
        socket.close();
    }

    /** The number of clients that said hello (and not bye). */
    public int clientCount() {
        return clients.size();
    }

    /** Test hook: waits up to ms for at least one client; true when one is there. */
    public boolean awaitClient(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (clients.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);
        return !clients.isEmpty();
    }

    /** Test hook: forgets every session, as a restart of the server does. */
    public void dropSessions() {
        sessions.clear();
    }

    /** Whether the account (its mobile, account name or system number) has a session. */
    public boolean isLoggedIn(String account) {
        JsonObject u = store == null ? null : store.findAccount(account);
        return u != null && sessions.containsKey(Store.str(u, "uid"));
    }

    /**
     * Pushes one app message (the UDPMessage JSON UdpService reads: code, content, uid (the
     * message's number, which the app's notification takes as its id), apns_msg; e.g. 211 zone
     * message, 212 activity, 213 notification, 224 kicked out) to every client. Returns how many
     * clients it went to.
     */
    public synchronized int push(int code, String content, String apnsMsg) {
        JsonObject m = new JsonObject();
        m.addProperty("code", code);
        m.addProperty("content", content);
        m.addProperty("uid", nextId);
        if (apnsMsg != null) m.addProperty("apns_msg", apnsMsg);
        m.addProperty("time", System.currentTimeMillis() / 1000);
        return push(m.toString());
    }

    /** Pushes data (any text) as a "msg" datagram to every client; returns how many. */
    public synchronized int push(String data) {
        int id = nextId++;
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "msg");
        msg.addProperty("id", id);
        msg.addProperty("data", data);
        int n = 0;
        for (SocketAddress c : clients) {
            send(c, msg.toString());
            n++;
        }
        StubServer.log("udp push #" + id + " to " + n + " client(s): " + data);
        return n;
    }

    private void run() {
        byte[] buf = new byte[65507];
        while (running) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(p);
            } catch (IOException e) {
                if (running) StubServer.log("udp push: " + e);
                return;
            }
            JsonObject o;
            try {
                o = JsonParser.parseString(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException notJson) {
                continue;
            }
            SocketAddress from = p.getSocketAddress();
            String type = o.has("type") ? o.get("type").getAsString() : "";
            switch (type) {
                case "hello":
                    clients.add(from);
                    send(from, "{\"type\":\"welcome\"}");
                    break;
                case "ping":
                    clients.add(from);
                    send(from, "{\"type\":\"pong\"}");
                    break;
                case "ack":
                    StubServer.log("udp ack #" + o.get("id") + " from " + from);
                    break;
                case "bye":
                    clients.remove(from);
                    break;
                case "lks":
                    lks(from, o);
                    break;
                default:
                    break;
            }
        }
    }

    /** A request of the app's lksjni library: cmd 1 login ("account,md5 password,regId,IMEI,rand,"), 2 exit. */
    private void lks(SocketAddress from, JsonObject o) {
        int cmd = o.has("cmd") ? o.get("cmd").getAsInt() : 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "lks");
        answer.addProperty("cmd", cmd);
        answer.add("ackid", o.get("ackid"));
        if (cmd == 2) {
            sessions.values().remove(from);
            StubServer.log("udp exit from " + from);
            return;
        }
        if (cmd == 1) {
            String[] p = (o.has("params") ? o.get("params").getAsString() : "").split(",", -1);
            JsonObject u = store == null ? null : store.findAccount(p[0]);
            JsonObject result = new JsonObject();
            if (u == null || p.length < 2 || !p[1].equalsIgnoreCase(Store.str(u, "passwd"))) {
                sessions.values().remove(from);
                result.addProperty("code", 1);
                result.addProperty("msg", u == null ? "账号不存在" : "账号或者密码错误");
            } else {
                SocketAddress before = sessions.put(Store.str(u, "uid"), from);
                if (before != null && !before.equals(from)) {
                    JsonObject exit = new JsonObject();
                    exit.addProperty("type", "lks");
                    exit.addProperty("cmd", 2);
                    exit.addProperty("result", "{\"cmd\":2,\"exit_type\":1}");
                    send(before, exit.toString());
                }
                result.addProperty("code", 0);
                result.addProperty("msg", "登录成功");
            }
            answer.addProperty("result", result.toString());
            StubServer.log("udp login " + p[0] + " from " + from + ": " + result);
        }
        send(from, answer.toString());
    }

    private void send(SocketAddress to, String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        try {
            socket.send(new DatagramPacket(b, b.length, to));
        } catch (IOException e) {
            StubServer.log("udp send to " + to + ": " + e);
        }
    }
}
