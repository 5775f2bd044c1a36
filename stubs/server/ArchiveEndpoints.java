// Part of the backend's stand-in (see StubServer): the growth/class zone — posts, likes, comments,
// deletes and reports. Posts are per-user records ("zone"); likes and comments live inside the
// post, as the feed (getNewStudentArchives list / getArchivesDetail) returns them. Also school
// activities, the growth archive, health Q&A, health small tools, custom health plans and the
// health-habit reminders (rows from content/archive.json).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ArchiveEndpoints {
    private ArchiveEndpoints() {
    }

    static void register(StubServer s) {
        s.handle("/api2/createArchives", ArchiveEndpoints::create);
        s.handle("/api2/getNewStudentArchives", ArchiveEndpoints::feed);
        s.handle("/api2/getArchives", ArchiveEndpoints::detail);
        s.handle("/api2/archivesAddSupport", ArchiveEndpoints::support);
        s.handle("/api2/archivesAddComment", ArchiveEndpoints::comment);
        s.handle("/api2/archivesDelComment", ArchiveEndpoints::delComment);
        s.handle("/api2/archivesDelete", ArchiveEndpoints::delete);
        s.handle("/api2/juBaoArchives", ArchiveEndpoints::report);
        s.handle("/api2/blackListStudent", ArchiveEndpoints::block);
        ArchiveHealth.register(s);
    }

    private static String seconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static JsonObject post(StubServer.Req req, String param) {
        JsonObject p = req.server.store.record("zone", req.param(param));
        if (p == null) throw new StubServer.Fail(1, "该动态不存在");
        return p;
    }

    private static JsonObject create(StubServer.Req req) {
        JsonObject u = req.needUser();
        String content = req.param("content");
        String files = req.param("files");
        String video = req.param("video");
        if (content == null && files == null && video == null) throw new StubServer.Fail(1, "请输入内容");
        JsonObject p = new JsonObject();
        p.addProperty("m_student_id", Store.str(u, "uid"));
        p.addProperty("user_name", Store.str(u, "name"));
        p.addProperty("head_img", Store.str(u, "head_img"));
        p.addProperty("sex", Store.str(u, "sex"));
        p.addProperty("school_name", Store.str(u, "school_name"));
        p.addProperty("contents", content == null ? "" : content);
        p.addProperty("img", files == null ? "" : files);
        p.addProperty("video", video == null ? "" : video);
        p.addProperty("img_height", req.param("height", ""));
        p.addProperty("location", req.param("location", ""));
        p.addProperty("longitude", req.param("longitude", ""));
        p.addProperty("latitude", req.param("latitude", ""));
        p.addProperty("type", req.param("type", "1"));
        p.addProperty("sub_type", req.param("sub_type", "1"));
        p.addProperty("limit_type", req.intParam("limit_type", 1));
        p.addProperty("activity_id", req.intParam("activity_id", 0));
        p.addProperty("create_time", seconds());
        p.add("support", new JsonArray());
        p.add("comment", new JsonArray());
        req.server.store.addRecord("zone", Store.str(u, "uid"), p);
        int added = ArchiveHealth.earn(req, u, "dayevaluate"); // the daily-post task (每日动态发布)
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(p, "id"));
        data.addProperty("add_jkd_num", added);
        data.addProperty("jkd_num", u.get("jkd_num").getAsInt());
        return StubServer.ok(data);
    }

    /**
     * Newest first (after last_id when given); m_student_id > 0 keeps one student's posts, type 1 (my zone) the caller's own,
     * type 11 the caller's school; type 3 (hot) puts the most liked and commented first. is_support
     * is the caller's own like. With m_student_id, data.student_main heads that student's zone.
     */
    private static JsonObject feed(StubServer.Req req) {
        JsonObject u = req.user();
        String me = u == null ? null : Store.str(u, "uid");
        int student = req.intParam("m_student_id", 0);
        int type = req.intParam("type", 0);
        String owner = student > 0 ? String.valueOf(student) : type == 1 ? me : null;
        if (type == 1 && owner == null) throw new StubServer.Fail(700, "请重新登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : req.server.store.records("zone", owner)) {
            if (blocked(req, me, Store.str(p, "uid"))) continue;
            if (type == 11 && u != null && !String.valueOf(Store.str(u, "school_name")).equals(String.valueOf(Store.str(p, "school_name")))) continue;
            if (req.param("keyword") != null && !Store.str(p, "contents").contains(req.param("keyword"))) continue;
            rows.add(p);
        }
        if (type == 3) rows.sort((a, b) -> heat(b) - heat(a));
        String lastId = req.param("last_id"); // load-more cursor: the posts after that one
        if (lastId != null && !"0".equals(lastId)) {
            int i = 0;
            while (i < rows.size() && !lastId.equals(Store.str(rows.get(i), "id"))) i++;
            rows = rows.subList(Math.min(i + 1, rows.size()), rows.size());
        }
        JsonObject reply = posts(req, rows, me);
        if (student > 0) reply.getAsJsonObject("data").add("student_main", PersonalEndpoints.studentMain(req, owner));
        return reply;
    }

    private static int heat(JsonObject p) {
        return p.getAsJsonArray("support").size() + p.getAsJsonArray("comment").size();
    }

    /** A student's posts for one activity (getActivityAttendanceInfo), as the feed returns them. */
    static JsonObject activityPosts(StubServer.Req req) {
        JsonObject u = req.needUser();
        String activity = req.param("activity_id", "0");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : req.server.store.records("zone", Store.str(u, "uid"))) {
            if (activity.equals(Store.str(p, "activity_id"))) rows.add(p);
        }
        return posts(req, rows, Store.str(u, "uid"));
    }

    private static JsonObject posts(StubServer.Req req, List<JsonObject> rows, String me) {
        JsonArray list = new JsonArray();
        for (JsonElement e : req.page(rows)) {
            list.add(view(e.getAsJsonObject(), me));
        }
        JsonObject data = new JsonObject();
        data.addProperty("time", seconds());
        data.add("list", list);
        return StubServer.ok(data);
    }

    private static JsonObject detail(StubServer.Req req) {
        JsonObject u = req.user();
        return StubServer.ok(view(post(req, "evaluation_id"), u == null ? null : Store.str(u, "uid")));
    }

    private static JsonObject view(JsonObject p, String me) {
        JsonObject v = p.deepCopy();
        int liked = 0;
        for (JsonElement s : p.getAsJsonArray("support")) {
            if (me != null && me.equals(Store.str(s.getAsJsonObject(), "m_student_id"))) liked = 1;
        }
        v.addProperty("is_support", liked);
        return v;
    }

    /** state 1 likes, state 2 takes the like back; with no state a second call removes it. */
    private static JsonObject support(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject p = post(req, "evaluation_id");
        String me = Store.str(u, "uid");
        JsonArray supports = p.getAsJsonArray("support");
        JsonObject data = new JsonObject();
        data.addProperty("evaluation_id", Store.str(p, "id"));
        for (int i = 0; i < supports.size(); i++) {
            JsonObject s = supports.get(i).getAsJsonObject();
            if (me.equals(Store.str(s, "m_student_id"))) {
                if (req.intParam("state", 0) != 1) supports.remove(i);
                data.addProperty("id", Store.str(s, "id"));
                req.server.store.changed();
                return StubServer.ok(data);
            }
        }
        if (req.intParam("state", 0) == 2) return StubServer.ok(data);
        JsonObject s = new JsonObject();
        s.addProperty("id", req.server.store.nextId());
        s.addProperty("evaluation_id", Store.str(p, "id"));
        s.addProperty("m_student_id", me);
        s.addProperty("user_name", Store.str(u, "name"));
        s.addProperty("user_avatar", Store.str(u, "head_img"));
        s.addProperty("create_time", seconds());
        supports.add(s);
        req.server.store.changed();
        data.addProperty("id", Store.str(s, "id"));
        return StubServer.ok(data);
    }

    /** type 2 = comment, 3 = reply to comment to_id. */
    private static JsonObject comment(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject p = post(req, "evaluation_id");
        String content = req.param("content");
        if (content == null) throw new StubServer.Fail(1, "请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("id", req.server.store.nextId());
        c.addProperty("evaluation_id", Store.str(p, "id"));
        c.addProperty("m_student_id", Store.str(u, "uid"));
        c.addProperty("user_name", Store.str(u, "name"));
        c.addProperty("context", content);
        c.addProperty("type", req.param("type", "2"));
        if ("3".equals(req.param("type"))) {
            for (JsonElement e : p.getAsJsonArray("comment")) {
                JsonObject to = e.getAsJsonObject();
                if (Store.str(to, "id").equals(req.param("to_id"))) {
                    c.addProperty("to_id", Store.str(to, "id"));
                    c.addProperty("to_m_student_id", Store.str(to, "m_student_id"));
                    c.addProperty("to_user_name", Store.str(to, "user_name"));
                }
            }
        }
        p.getAsJsonArray("comment").add(c);
        req.server.store.changed();
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(c, "id"));
        return StubServer.ok(data);
    }

    /** Only the comment's writer or the post's owner may delete it. */
    private static JsonObject delComment(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject p = post(req, "evaluation_id");
        String me = Store.str(u, "uid");
        JsonArray comments = p.getAsJsonArray("comment");
        for (int i = 0; i < comments.size(); i++) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (Store.str(c, "id").equals(req.param("comment_id"))) {
                if (!me.equals(Store.str(c, "m_student_id")) && !me.equals(Store.str(p, "uid"))) {
                    throw new StubServer.Fail(1, "无权删除该评论");
                }
                comments.remove(i);
                req.server.store.changed();
                return StubServer.ok(new JsonObject());
            }
        }
        throw new StubServer.Fail(1, "该评论不存在");
    }

    private static JsonObject delete(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject p = post(req, "evaluation_id");
        if (!Store.str(u, "uid").equals(Store.str(p, "uid"))) throw new StubServer.Fail(1, "只能删除自己的动态");
        req.server.store.removeRecord("zone", Store.str(p, "id"));
        return StubServer.ok(new JsonObject());
    }

    private static JsonObject report(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject r = new JsonObject();
        r.addProperty("evaluation_id", req.param("evaluation_id", ""));
        r.addProperty("content", req.param("content", ""));
        req.server.store.addRecord("zone_report", Store.str(u, "uid"), r);
        return StubServer.ok(new JsonObject());
    }

    /** state 1 blocks b_student_id's posts from the caller's feed; any other state lifts it. */
    private static JsonObject block(StubServer.Req req) {
        JsonObject u = req.needUser();
        String other = req.param("b_student_id");
        if (other == null) throw new StubServer.Fail(1, "参数错误");
        for (JsonObject r : req.server.store.records("zone_block", Store.str(u, "uid"))) {
            if (other.equals(Store.str(r, "b_student_id"))) req.server.store.removeRecord("zone_block", Store.str(r, "id"));
        }
        if (req.intParam("state", 1) == 1) {
            JsonObject r = new JsonObject();
            r.addProperty("b_student_id", other);
            req.server.store.addRecord("zone_block", Store.str(u, "uid"), r);
        }
        return StubServer.ok(new JsonObject());
    }

    private static boolean blocked(StubServer.Req req, String me, String author) {
        if (me == null) return false;
        for (JsonObject r : req.server.store.records("zone_block", me)) {
            if (author != null && author.equals(Store.str(r, "b_student_id"))) return true;
        }
        return false;
    }
}
