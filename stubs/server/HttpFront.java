// Part of the backend's stand-in (see StubServer): the loopback port the app talks to. The app's GET
// queries carry raw characters such as '|' (OkHttp 2 leaves them as they are), which the JDK
// HttpServer refuses (400) before any handler runs; this front percent-encodes such bytes in each
// request line, asks the JDK server behind it to close after the reply, and passes the rest through.
package server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class HttpFront {
    private static final String LEGAL = "-._~:/?#[]@!$&'()*+,;=%";
    private final ServerSocket server;
    private final int target;
    /** Accepted connections still being forwarded; close() ends them with the listening socket. */
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    /** Binds 127.0.0.1:port (0 = any free port) and forwards to 127.0.0.1:target. */
    HttpFront(int port, int target) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.target = target;
        Thread t = new Thread(this::accept, "stub-http-front");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void close() throws IOException {
        server.close();
        for (Socket c : open) c.close();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket c = server.accept();
                open.add(c);
                Thread t = new Thread(() -> forward(c), "stub-http-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** One request per connection: the request line made legal, Connection: close both ways, bodies passed raw. */
    private void forward(Socket client) {
        try (Socket c = client; Socket up = new Socket(InetAddress.getLoopbackAddress(), target)) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream upOut = up.getOutputStream();
            String line = readLine(in);
            if (line == null) return;
            StringBuilder head = new StringBuilder(legalRequestLine(line)).append("\r\n");
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                if (!h.regionMatches(true, 0, "connection:", 0, 11)) head.append(h).append("\r\n");
            }
            head.append("Connection: close\r\n\r\n");
            upOut.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            upOut.flush();
            Thread body = new Thread(() -> pipe(in, upOut), "stub-http-body");
            body.setDaemon(true);
            body.start();
            // The reply says so too, so the app opens a new connection for its next request.
            InputStream upIn = new BufferedInputStream(up.getInputStream());
            StringBuilder reply = new StringBuilder();
            for (String h = readLine(upIn); h != null && !h.isEmpty(); h = readLine(upIn)) {
                if (!h.regionMatches(true, 0, "connection:", 0, 11)) reply.append(h).append("\r\n");
            }
            reply.append("Connection: close\r\n\r\n");
            c.getOutputStream().write(reply.toString().getBytes(StandardCharsets.ISO_8859_1));
            pipe(upIn, c.getOutputStream());
        } catch (IOException ignored) {
        } finally {
            open.remove(client);
        }
    }

    /** "GET /a?b=1|2 HTTP/1.1" -> "GET /a?b=1%7C2 HTTP/1.1"; bytes kept as ISO-8859-1 chars. */
    static String legalRequestLine(String line) {
        int a = line.indexOf(' '), b = line.lastIndexOf(' ');
        if (a < 0 || b <= a) return line;
        String target = line.substring(a + 1, b);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < target.length(); i++) {
            char ch = target.charAt(i);
            boolean escape = ch == '%' && (i + 2 >= target.length()
                    || Character.digit(target.charAt(i + 1), 16) < 0 || Character.digit(target.charAt(i + 2), 16) < 0);
            if (!escape && ch < 0x7f && (Character.isLetterOrDigit(ch) || LEGAL.indexOf(ch) >= 0)) {
                out.append(ch);
            } else {
                out.append('%').append(String.format("%02X", ch & 0xff));
            }
        }
        return line.substring(0, a + 1) + out + line.substring(b);
    }

    /** A CRLF- or LF-ended line without its end, or null at end of stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int ch;
        while ((ch = in.read()) != -1 && ch != '\n') buf.write(ch);
        if (ch == -1 && buf.size() == 0) return null;
        String s = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    private static void pipe(InputStream in, OutputStream out) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }
}
