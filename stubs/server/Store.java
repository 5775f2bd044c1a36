// Stand-in for the backend's database: the server stand-in's store of accounts, SMS codes and
// posted records, kept in memory and, when the server has a data folder, in <data>/store.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * One JSON tree: {"next_id", "users": {uid: user}, "codes": {phone: code state},
 * "records": {kind: [record]}}. Every method is synchronized on the store, which is also the lock
 * the server holds while a handler runs.
 */
public final class Store {
    static final long CODE_TTL_MS = 10 * 60 * 1000L;
    static final long VERIFIED_TTL_MS = 30 * 60 * 1000L;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final File file;
    private JsonObject root;
    private boolean dirty;

    Store(File dataDir) {
        file = dataDir == null ? null : new File(dataDir, "store.json");
        root = new JsonObject();
        if (file != null && file.isFile()) {
            try {
                root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                StubServer.log("store: cannot read " + file + " (" + e + "), starting empty");
            }
        }
        for (String k : new String[]{"users", "codes", "records"}) {
            if (!root.has(k)) root.add(k, new JsonObject());
        }
        if (!root.has("next_id")) root.addProperty("next_id", 10001);
    }

    public synchronized int nextId() {
        int id = root.get("next_id").getAsInt();
        root.addProperty("next_id", id + 1);
        dirty = true;
        return id;
    }

    public synchronized void changed() {
        dirty = true;
    }

    synchronized void saveIfDirty() {
        if (!dirty || file == null) return;
        dirty = false;
        try {
            File tmp = new File(file.getPath() + ".tmp");
            Files.write(tmp.toPath(), GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            StubServer.log("store: cannot write " + file + ": " + e);
        }
    }

    // ---- accounts ----

    private JsonObject users() {
        return root.getAsJsonObject("users");
    }

    public synchronized JsonObject user(String uid) {
        if (uid == null) return null;
        JsonElement u = users().get(uid);
        return u == null ? null : u.getAsJsonObject();
    }

    /** The account a login name names: its mobile, its account name or its system number. */
    public synchronized JsonObject findAccount(String name) {
        if (name == null || name.isEmpty()) return null;
        for (Map.Entry<String, JsonElement> e : users().entrySet()) {
            JsonObject u = e.getValue().getAsJsonObject();
            if (name.equals(str(u, "mobile")) || name.equals(str(u, "account")) || name.equals(str(u, "system_no")))
                return u;
        }
        return null;
    }

    synchronized void putUser(JsonObject u) {
        users().add(u.get("uid").getAsString(), u);
        dirty = true;
    }

    /** Removes the account and every record it posted. */
    synchronized void removeUser(String uid) {
        users().remove(uid);
        JsonObject records = root.getAsJsonObject("records");
        for (Map.Entry<String, JsonElement> e : records.entrySet()) {
            JsonArray keep = new JsonArray();
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                if (!uid.equals(str(r.getAsJsonObject(), "uid"))) keep.add(r);
            }
            records.add(e.getKey(), keep);
        }
        dirty = true;
    }

    // ---- SMS codes ----

    private JsonObject codeState(String phone) {
        JsonObject codes = root.getAsJsonObject("codes");
        if (!codes.has(phone)) codes.add(phone, new JsonObject());
        return codes.getAsJsonObject(phone);
    }

    synchronized void putCode(String phone, String code, String type) {
        JsonObject c = codeState(phone);
        c.addProperty("code", code);
        c.addProperty("type", type);
        c.addProperty("time", System.currentTimeMillis());
        dirty = true;
    }

    /** True when code is the live code sent to phone for type; the phone then counts as verified for type. */
    synchronized boolean checkCode(String phone, String code, String type) {
        JsonObject c = codeState(phone);
        if (code == null || !c.has("code") || !code.equals(str(c, "code")) || !type.equals(str(c, "type"))
                || System.currentTimeMillis() - c.get("time").getAsLong() > CODE_TTL_MS) {
            return false;
        }
        c.remove("code");
        c.addProperty("verified_type", type);
        c.addProperty("verified_time", System.currentTimeMillis());
        dirty = true;
        return true;
    }

    /** Uses up a verification made by checkCode for this phone and type. */
    synchronized boolean takeVerified(String phone, String type) {
        if (phone == null) return false;
        JsonObject c = codeState(phone);
        if (!type.equals(str(c, "verified_type")) || System.currentTimeMillis() - c.get("verified_time").getAsLong() > VERIFIED_TTL_MS)
            return false;
        c.remove("verified_type");
        c.remove("verified_time");
        dirty = true;
        return true;
    }

    synchronized String lastCode(String phone) {
        JsonElement c = root.getAsJsonObject("codes").get(phone);
        return c == null ? null : str(c.getAsJsonObject(), "code");
    }

    // ---- records posted per user ----

    private JsonArray kind(String kind) {
        JsonObject records = root.getAsJsonObject("records");
        if (!records.has(kind)) records.add(kind, new JsonArray());
        return records.getAsJsonArray(kind);
    }

    /** Stores rec (given an id, uid and create_time unless it has them) under kind; returns it. */
    public synchronized JsonObject addRecord(String kind, String uid, JsonObject rec) {
        if (!rec.has("id")) rec.addProperty("id", nextId());
        if (uid != null) rec.addProperty("uid", uid);
        if (!rec.has("create_time")) rec.addProperty("create_time", now());
        kind(kind).add(rec);
        dirty = true;
        return rec;
    }

    /** The records of kind posted by uid (every record when uid is null), newest first. */
    public synchronized List<JsonObject> records(String kind, String uid) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = kind(kind);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i).getAsJsonObject();
            if (uid == null || uid.equals(str(r, "uid"))) out.add(r);
        }
        return out;
    }

    public synchronized JsonObject record(String kind, String id) {
        for (JsonElement r : kind(kind)) {
            if (id != null && id.equals(str(r.getAsJsonObject(), "id"))) return r.getAsJsonObject();
        }
        return null;
    }

    public synchronized boolean removeRecord(String kind, String id) {
        JsonArray all = kind(kind);
        for (int i = 0; i < all.size(); i++) {
            if (id != null && id.equals(str(all.get(i).getAsJsonObject(), "id"))) {
                all.remove(i);
                dirty = true;
                return true;
            }
        }
        return false;
    }

    // ---- bean tasks (getStudentTask) ----

    /** Marks task point done by the user today and counts it. */
    public synchronized void taskDone(JsonObject user, String point) {
        JsonObject done = obj(user, "tasks_done");
        JsonObject count = obj(user, "tasks_count");
        done.addProperty(point, today());
        count.addProperty(point, (count.has(point) ? count.get(point).getAsInt() : 0) + 1);
        dirty = true;
    }

    public synchronized String taskDay(JsonObject user, String point) {
        return str(obj(user, "tasks_done"), point);
    }

    public synchronized int taskCount(JsonObject user, String point) {
        JsonObject count = obj(user, "tasks_count");
        return count.has(point) ? count.get(point).getAsInt() : 0;
    }

    /** Adds n health beans to the user's balance; returns the new balance. */
    public synchronized int addJkd(JsonObject user, int n) {
        int v = (user.has("jkd_num") ? user.get("jkd_num").getAsInt() : 0) + n;
        user.addProperty("jkd_num", v);
        dirty = true;
        return v;
    }

    // ---- helpers ----

    static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
