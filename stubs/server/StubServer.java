// Stand-in for the app's backend (R.string.server, R.string.upload, R.string.check_update_url):
// a small plain-Java HTTP server on the loopback interface that answers the common/net/URLs
// endpoints with real logic over its Store and the content file it ships (content.json), and
// serves the files the content names (/files/..., placeholders and a page per content row).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Usage: {@code java server.StubServer [port] [dataFolder]} (port 18080 by default). With a data
 * folder the store is kept in dataFolder/store.json, uploads in dataFolder/files, and
 * dataFolder/content.json (if present) replaces the shipped content file.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 18080;
    static final Gson GSON = new Gson();

    /** Answers one endpoint; returns the whole reply object (see ok / error). */
    public interface Handler {
        JsonObject handle(Req req) throws Exception;
    }

    /** Thrown by a handler to answer {"code":code,"msg":msg}. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final String TEST_HOLDER = "stubserver.testHolder";
    private static volatile StubServer current;
    private static StubServer forTests;

    private final HttpServer http;
    private HttpFront front;
    /** The realtime channel's push server, on the same port number (UDP). */
    public UdpPushServer udp;
    private final ExecutorService executor;
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    public final Store store;
    final File filesDir;
    private final JsonObject content;
    private Runnable testHook;
    private boolean stopped;

    private StubServer(HttpServer http, File dataDir) throws IOException {
        this.http = http;
        store = new Store(dataDir);
        if (dataDir != null) {
            filesDir = new File(dataDir, "files");
            filesDir.mkdirs();
        } else {
            filesDir = Files.createTempDirectory("stubserver-files").toFile();
        }
        content = loadContent(dataDir);
        servedFiles();
        handle("/upload", this::upload);
        Modules.registerAll(this);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File data = args.length > 1 ? new File(args[1]) : null;
        if (data != null) data.mkdirs();
        StubServer s = start(port, data);
        log("listening on http://127.0.0.1:" + s.port() + " and udp 127.0.0.1:" + s.udp.port() + (data == null ? " (store in memory)" : " (data in " + data + ")"));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    public static StubServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Binds 127.0.0.1:port (0 = any free port; TCP through HttpFront, and UDP) and starts serving. */
    public static StubServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        HttpFront front = null;
        UdpPushServer udp = null;
        try {
            front = new HttpFront(port, http.getAddress().getPort());
            udp = new UdpPushServer(front.port());
        } catch (IOException e) {
            http.stop(0);
            if (front != null) front.close();
            throw e;
        }
        StubServer s = new StubServer(http, dataDir);
        s.front = front;
        s.udp = udp;
        udp.store = s.store;
        http.start();
        current = s;
        return s;
    }

    /**
     * The server at the app's address (127.0.0.1:18080) for tests: started once per JVM, kept
     * running, in memory. While another process holds the port it retries for up to 60 s.
     */
    public static synchronized StubServer startForTests() {
        if (forTests != null) return forTests;
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                forTests = start(DEFAULT_PORT, null);
                forTests.testHook = forTests::stop;
                System.getProperties().put(TEST_HOLDER, forTests.testHook);
                return forTests;
            } catch (BindException e) {
                // A copy of this class in another class loader of this JVM (another Robolectric
                // sandbox) holds the port: it leaves its stop hook here, and this copy takes over.
                Object holder = System.getProperties().remove(TEST_HOLDER);
                if (holder instanceof Runnable) {
                    ((Runnable) holder).run();
                    continue;
                }
                if (System.currentTimeMillis() > end) throw new IllegalStateException("port " + DEFAULT_PORT + " stays busy", e);
                try {
                    Thread.sleep(250);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(ie);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public synchronized void stop() {
        if (stopped) return;
        stopped = true;
        if (testHook != null) System.getProperties().remove(TEST_HOLDER, testHook);
        http.stop(0);
        try {
            front.close();
        } catch (IOException ignored) {
        }
        udp.stop();
        executor.shutdownNow();
        synchronized (store) {
            store.saveIfDirty();
        }
        if (current == this) current = null;
        synchronized (StubServer.class) {
            if (forTests == this) forTests = null;
        }
    }

    public int port() {
        return front.port();
    }

    /** The last SMS code the running server made for phone (the SMS gateway's stand-in), or null. */
    public static String lastCode(String phone) {
        StubServer s = current;
        return s == null ? null : s.store.lastCode(phone);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    // ---- registry ----

    /** Answers requests for exactly this path, e.g. "/api2/getBaikeList". */
    public synchronized void handle(String path, Handler h) {
        exact.put(path, h);
    }

    /** Answers every path that starts with prefix (longest prefix wins after exact paths). */
    public synchronized void handlePrefix(String prefix, Handler h) {
        prefixes.put(prefix, h);
    }

    private synchronized Handler find(String path) {
        Handler h = exact.get(path);
        if (h != null) return h;
        String best = null;
        for (String p : prefixes.keySet()) {
            if (path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
        }
        return best == null ? null : prefixes.get(best);
    }

    // ---- replies ----

    public static JsonObject ok() {
        return ok(null);
    }

    /** {"code":0,"msg":"操作成功","data":data}; data may be a JsonElement or any Gson-able object. */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "操作成功");
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    // ---- content file ----

    /** A section of the content file (articles, news, courses, music, projects, questions, tasks...), or JsonNull. */
    public JsonElement content(String key) {
        JsonElement e = content.get(key);
        return e == null ? JsonNull.INSTANCE : e.deepCopy();
    }

    /** A list section of the content file as fresh copies of its rows (empty when absent). */
    public List<JsonObject> contentList(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = content.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement r : e.getAsJsonArray()) out.add(r.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /**
     * Reads, in order: dataDir/content.json; -Dstubserver.content or $STUBSERVER_CONTENT; the class
     * path's server/content.json; stubs/server/content.json in the working folder or a parent.
     * Each content/*.json beside the file found adds (or replaces) its top-level sections.
     */
    private static JsonObject loadContent(File dataDir) {
        List<File> files = new ArrayList<>();
        if (dataDir != null) files.add(new File(dataDir, "content.json"));
        String prop = System.getProperty("stubserver.content", System.getenv("STUBSERVER_CONTENT"));
        if (prop != null) files.add(new File(prop));
        URL res = StubServer.class.getResource("content.json");
        if (res != null && "file".equals(res.getProtocol())) {
            try {
                files.add(new File(res.toURI()));
            } catch (Exception ignored) {
            }
        }
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            files.add(new File(d, "stubs/server/content.json"));
        }
        try {
            for (File f : files) {
                if (!f.isFile()) continue;
                JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                File[] more = new File(f.getParentFile(), "content").listFiles((d, n) -> n.endsWith(".json"));
                if (more != null) {
                    java.util.Arrays.sort(more);
                    for (File m : more) {
                        JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(m.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                        for (Map.Entry<String, JsonElement> e : part.entrySet()) o.add(e.getKey(), e.getValue());
                    }
                }
                log("content from " + f);
                return o;
            }
            if (res != null) {
                try (InputStream in = res.openStream()) {
                    return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("content file: " + e, e);
        }
        log("no content file found; content lists are empty");
        return new JsonObject();
    }

    // ---- files this server serves ----

    /** Names every file of this server (a "/files/..." string in a reply) by its full address, as the app loads it. */
    private static void files(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (isFile(f.getValue())) f.setValue(new JsonPrimitive(base + f.getValue().getAsString()));
                else files(f.getValue(), base);
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isFile(a.get(i))) a.set(i, new JsonPrimitive(base + a.get(i).getAsString()));
                else files(a.get(i), base);
            }
        }
    }

    private static boolean isFile(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/");
    }

    /**
     * Writes the placeholders the content names (/files/placeholder.png, one colour) and a page for
     * each content row with an id and a title or name: /files/SECTION_ID.html, with its text.
     */
    private void servedFiles() throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x6FA8DC));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        javax.imageio.ImageIO.write(img, "png", new File(filesDir, "placeholder.png"));
        for (Map.Entry<String, JsonElement> section : content.entrySet()) {
            if (!section.getValue().isJsonArray()) continue;
            for (JsonElement r : section.getValue().getAsJsonArray()) {
                if (!r.isJsonObject()) continue;
                JsonObject row = r.getAsJsonObject();
                String title = Store.str(row, "title") != null ? Store.str(row, "title") : Store.str(row, "name");
                if (Store.str(row, "id") == null || title == null) continue;
                StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title)
                        .append("</title></head><body><h3>").append(title).append("</h3>");
                for (String k : new String[]{"subtitle", "sub_title", "content", "description"}) {
                    if (Store.str(row, k) != null) page.append("<p>").append(Store.str(row, k)).append("</p>");
                }
                Files.write(new File(filesDir, section.getKey() + "_" + Store.str(row, "id") + ".html").toPath(),
                        page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Handler h = find(path);
            JsonObject reply;
            int status = 200;
            if (h == null) {
                status = 404;
                reply = error(404, "接口不存在: " + path);
            } else {
                Req req = new Req(this, ex);
                synchronized (store) {
                    try {
                        reply = h.handle(req);
                    } catch (Fail f) {
                        reply = error(f.code, f.getMessage());
                    }
                    store.saveIfDirty();
                }
                files(reply, req.baseUrl());
            }
            log(ex.getRequestMethod() + " " + path + " -> " + (reply.has("code") ? reply.get("code") : "?"));
            send(ex, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log(ex.getRequestURI() + " failed: " + e);
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", error(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = new File(filesDir, name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    /** The upload endpoint (R.string.upload): stores each sent file and answers its URL as img_path. */
    private JsonObject upload(Req req) throws IOException {
        List<Req.Part> files = req.files();
        if (files.isEmpty()) throw new Fail(1, "没有上传文件");
        JsonObject user = req.user();
        JsonObject reply = null;
        for (Req.Part p : files) {
            String clean = p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            if (clean.startsWith(".")) clean = "_" + clean;
            String name = store.nextId() + "_" + clean;
            Files.write(new File(filesDir, name).toPath(), p.data);
            String url = req.baseUrl() + "/files/" + name;
            JsonObject rec = new JsonObject();
            rec.addProperty("name", p.filename);
            rec.addProperty("url", url);
            store.addRecord("files", user == null ? null : Store.str(user, "uid"), rec);
            if (reply == null) {
                reply = ok();
                reply.addProperty("msg", "上传成功");
                reply.addProperty("img_path", url);
            }
        }
        return reply;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One request: its parameters (query and form/multipart fields, "signature" dropped), caller and files. */
    public static class Req {
        public final StubServer server;
        public final String method;
        public final String path;
        private final HttpExchange ex;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final List<Part> parts = new ArrayList<>();

        public static class Part {
            public final String name;
            public final String filename;
            public final byte[] data;

            Part(String name, String filename, byte[] data) {
                this.name = name;
                this.filename = filename;
                this.data = data;
            }
        }

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            // The app's GET query is not URL-encoded by the app, so a '+' in it is a plain '+'.
            parseForm(ex.getRequestURI().getRawQuery(), false);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) {
                if (type != null && type.toLowerCase().startsWith("multipart/")) {
                    parseMultipart(body, type);
                } else if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), true);
                } else {
                    String name = params.containsKey("name") ? params.get("name") : "file";
                    parts.add(new Part("file", name, body));
                }
            }
            params.remove("signature");
        }

        private void parseForm(String s, boolean plusIsSpace) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(decode(k, plusIsSpace), decode(v, plusIsSpace));
            }
        }

        private static String decode(String s, boolean plusIsSpace) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                    out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 2;
                } else if (c == '+' && plusIsSpace) {
                    out.write(' ');
                } else {
                    byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                    out.write(b, 0, b.length);
                }
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }

        private static boolean isHex(char c) {
            return Character.digit(c, 16) >= 0;
        }

        private void parseMultipart(byte[] body, String type) {
            int bi = type.indexOf("boundary=");
            if (bi < 0) return;
            String boundary = type.substring(bi + 9).split(";")[0].trim();
            if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0) break;
                int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
                if (next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                String name = null, filename = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition")) {
                        name = attr(line, "name");
                        filename = attr(line, "filename");
                    }
                }
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
                if (filename != null) parts.add(new Part(name, filename, data));
                else if (name != null) params.put(name, new String(data, StandardCharsets.UTF_8));
                pos = next + 2;
            }
        }

        private static String attr(String line, String key) {
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(key + "=")) {
                    String v = piece.substring(key.length() + 1).trim();
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
                }
            }
            return null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        public Map<String, String> params() {
            return Collections.unmodifiableMap(params);
        }

        /** The parameter, or null when absent, empty or "null" (the app sends unset fields as "null"). */
        public String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        public String param(String name, String def) {
            String v = param(name);
            return v == null ? def : v;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public List<Part> files() {
            return parts;
        }

        /** http://host:port as the client addressed this server. */
        public String baseUrl() {
            String host = header("Host");
            return "http://" + (host == null ? "127.0.0.1:" + server.port() : host);
        }

        /**
         * The caller: the account named by the Authorization header (Basic account:MD5(password),
         * which the app sends once logged in) when the password still matches; with no header, the
         * account named by a uid or student_id parameter. Null when none matches.
         */
        public JsonObject user() {
            String auth = header("Authorization");
            if (auth != null) {
                if (!auth.startsWith("Basic ")) return null;
                String pair;
                try {
                    pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    return null;
                }
                int colon = pair.indexOf(':');
                if (colon < 0) return null;
                JsonObject u = server.store.findAccount(pair.substring(0, colon));
                return u != null && pair.substring(colon + 1).equalsIgnoreCase(Store.str(u, "passwd")) ? u : null;
            }
            String id = param("uid", param("student_id"));
            return server.store.user(id);
        }

        /** The caller, or a code-700 reply (the app then asks the user to log in again). */
        public JsonObject needUser() {
            JsonObject u = user();
            if (u == null) throw new Fail(700, "账号或密码错误，请重新登录");
            return u;
        }

        /** Rows whose field equals this request's parameter of the same name, for each field the request sends. */
        public List<JsonObject> filter(List<JsonObject> rows, String... fields) {
            List<JsonObject> out = new ArrayList<>();
            row:
            for (JsonObject r : rows) {
                for (String f : fields) {
                    String want = param(f);
                    if (want != null && !want.equals(Store.str(r, f))) continue row;
                }
                out.add(r);
            }
            return out;
        }

        /** Page size from pagesize / pageSize / page_size / limit / size, else def. */
        public int pageSize(int def) {
            for (String k : new String[]{"pagesize", "pageSize", "page_size", "limit", "size"}) {
                int v = intParam(k, -1);
                if (v > 0) return v;
            }
            return def;
        }

        /** The request's page (1-based "page", default 1) of rows, page size pageSize(10). */
        public JsonArray page(List<JsonObject> rows) {
            int size = pageSize(10);
            int page = Math.max(1, intParam("page", 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) out.add(rows.get(i));
            return out;
        }
    }
}
