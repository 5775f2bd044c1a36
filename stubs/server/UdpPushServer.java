// Stand-in for the app's UDP push server (the realtime channel UdpService keeps through UDPProxy and
// com.example.udpsocket.udpSocketApi): one DatagramSocket on the loopback interface speaking the
// datagram format of stubs/com/example/udpsocket/FORMAT.md. Clients say hello and are kept until
// they say bye; push() sends a message to every client (acks are logged, not waited for).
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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class UdpPushServer {
    private final DatagramSocket socket;
    private final Set<SocketAddress> clients = ConcurrentHashMap.newKeySet();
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

    /**
     * Pushes one app message (the UDPMessage JSON UdpService reads: code, content, uid, apns_msg;
     * e.g. 211 zone message, 212 activity, 213 notification, 224 kicked out) to every client.
     * Returns how many clients it went to.
     */
    public int push(int code, String content, String apnsMsg) {
        JsonObject m = new JsonObject();
        m.addProperty("code", code);
        m.addProperty("content", content);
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
                default:
                    break;
            }
        }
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
