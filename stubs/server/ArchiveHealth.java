// Part of the backend's stand-in (see StubServer), joined through ArchiveEndpoints: school activities,
// the growth archive, bean rewards by task point, health Q&A (康名医), the health small tools, custom
// health plans (targets, daily workouts, body records) and the health-habit reminders. Fixed rows
// (activities, labels, tools, plan templates, habits, experts) come from content/archive.json; what
// students post is kept per user in the store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class ArchiveHealth {
    private ArchiveHealth() {
    }

    static void register(StubServer s) {
        s.handle("/api2/getActivityList", ArchiveHealth::activityList);
        s.handle("/api2/getActivityDetail", ArchiveHealth::activityDetail);
        s.handle("/api2/getActivityAttendanceInfo", ArchiveEndpoints::activityPosts);
        s.handle("/api2/GetArchivesEvaluationQuatoNew1", ArchiveHealth::labels);
        s.handle("/api2/mobileStudentGrowthArchiversDetail", ArchiveHealth::labels);
        s.handle("/api2/mobileStudentGrowthArchiversInfo", ArchiveHealth::archiveInfo);
        s.handle("/api2/getJkdNum", ArchiveHealth::jkdNum);
        s.handle("/api2/getBaikeCate", ArchiveHealth::baikeCate);
        s.handle("/api2/createHealthQuestion", ArchiveHealth::createQuestion);
        s.handle("/api2/getHealthQuestionList", ArchiveHealth::questionList);
        s.handle("/api2/getHealthQaInfo", ArchiveHealth::questionInfo);
        s.handle("/api2/doHealthQaAnswer", ArchiveHealth::answerOption);
        s.handle("/api2/studentReplyHealthQuestion", ArchiveHealth::answer);
        s.handle("/api2/studentReplyHealthQuestionComment", ArchiveHealth::answerComment);
        s.handle("/api2/studentEndHealthQuestion", ArchiveHealth::endQuestion);
        s.handle("/api2/getExpertInfo", ArchiveHealth::expertInfo);
        s.handle("/api2/getHealthToolTitle", ArchiveHealth::toolTitles);
        s.handle("/api2/getHealthToolVal", ArchiveHealth::toolValue);
        s.handle("/api2/getStudentHealthPlanList", ArchiveHealth::planList);
        s.handle("/api2/updateStudentHealthPlanTarget", ArchiveHealth::planTarget);
        s.handle("/api2/getStudentHealthPlanDetail", ArchiveHealth::planDetail);
        s.handle("/api2/delStudentHealthPlanTask", ArchiveHealth::planDelete);
        s.handle("/api2/completeStudentHealthPlan", ArchiveHealth::planComplete);
        s.handle("/api2/getStudentHealthPlanTZRecord", ArchiveHealth::planRecords);
        s.handle("/api2/healthPlanIndex", ArchiveHealth::habitIndex);
        s.handle("/api2/setHealthPlanProjectNotice", ArchiveHealth::habitNotice);
    }

    private static String uid(JsonObject u) {
        return Store.str(u, "uid");
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("list", rows);
        return data;
    }

    private static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    private static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(double v) {
        String t = String.format(Locale.US, "%.1f", v);
        return t.endsWith(".0") ? t.substring(0, t.length() - 2) : t;
    }

    // ---- school activities ----

    /** Stage by the time now: 1 upcoming, 2 running, 3 over. */
    static int stage(JsonObject a) {
        long now = System.currentTimeMillis() / 1000;
        if (now < (long) num(Store.str(a, "stime"))) return 1;
        return now <= (long) num(Store.str(a, "etime")) ? 2 : 3;
    }

    /** level ("" = all; 5 = the ones the caller posted to), stage (0 = all, 1 running, 2 over), stype (0 = all), keyword in the title; paged. */
    private static JsonObject activityList(StubServer.Req req) {
        JsonObject u = req.needUser();
        String level = req.param("level");
        int stage = req.intParam("stage", 0);
        String stype = req.param("stype");
        String keyword = req.param("keyword");
        List<String> joined = new ArrayList<>();
        for (JsonObject p : req.server.store.records("zone", uid(u))) joined.add(Store.str(p, "activity_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : req.server.contentList("zone_activities")) {
            if ("5".equals(level) ? !joined.contains(Store.str(a, "id")) : level != null && !level.equals(Store.str(a, "level"))) continue;
            if (stage != 0 && stage + 1 != stage(a)) continue;
            if (stype != null && !"0".equals(stype) && !stype.equals(Store.str(a, "stype"))) continue;
            if (keyword != null && !Store.str(a, "title").contains(keyword)) continue;
            a.addProperty("stage", String.valueOf(stage(a)));
            a.remove("grades");
            a.remove("room_names");
            rows.add(a);
        }
        return StubServer.ok(list(req.page(rows)));
    }

    private static JsonObject activityDetail(StubServer.Req req) {
        req.needUser();
        List<JsonObject> rows = req.filter(req.server.contentList("zone_activities"), "id");
        if (req.param("id") == null || rows.isEmpty()) throw new StubServer.Fail(1, "活动不存在");
        JsonObject a = rows.get(0);
        a.addProperty("stage", stage(a));
        return StubServer.ok(a);
    }

    // ---- growth archive ----

    private static JsonObject labels(StubServer.Req req) {
        req.needUser();
        return StubServer.ok(req.server.content("archive_labels"));
    }

    /**
     * A student's growth archive: their posts as student-archive entries (rt_type 1, stype 3: of
     * every subject), by tag and time (a term's "yyyy-MM-dd" bounds, as the archive screens send them).
     */
    private static JsonObject archiveInfo(StubServer.Req req) {
        JsonObject u = req.needUser();
        int student = req.intParam("student_id", 0);
        int rt = req.intParam("rt_type", 0);
        String tag = req.param("tag_id");
        long from = seconds(req.param("stime"), 0);
        long to = seconds(req.param("etime"), Long.MAX_VALUE);
        JsonArray out = new JsonArray();
        if (rt == 0 || rt == 1) {
            for (JsonObject p : req.server.store.records("zone", student > 0 ? String.valueOf(student) : uid(u))) {
                long t = (long) num(Store.str(p, "create_time"));
                if (t < from || t > to) continue;
                if (tag != null && !"0".equals(tag) && !tag.equals(Store.str(p, "tag_id"))) continue;
                JsonObject e = new JsonObject();
                e.addProperty("id", Store.str(p, "id"));
                e.addProperty("rt_type", 1);
                e.addProperty("type", 1);
                e.addProperty("stype", "3");
                e.addProperty("create_time", Store.str(p, "create_time"));
                e.addProperty("contents", Store.str(p, "contents"));
                e.addProperty("video", Store.str(p, "video"));
                e.addProperty("activity_id", (int) num(Store.str(p, "activity_id")));
                e.addProperty("tag_name", Store.str(p, "tag_name") == null ? "" : Store.str(p, "tag_name"));
                e.addProperty("admin_id", "0");
                e.addProperty("name", Store.str(p, "user_name"));
                JsonArray imgs = new JsonArray();
                for (String i : Store.str(p, "img").split(",")) if (!i.isEmpty()) imgs.add(i);
                e.add("img_arr", imgs);
                out.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        data.add("list", out);
        data.add("new_delete", new JsonObject());
        return StubServer.ok(data);
    }

    /** A day ("yyyy-MM-dd", its start) or epoch seconds, as seconds; none (or "null") gives dflt. */
    private static long seconds(String s, long dflt) {
        if (s == null || s.isEmpty() || "null".equals(s)) return dflt;
        try {
            return s.contains("-") ? new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime() / 1000 : (long) num(s);
        } catch (ParseException e) {
            return dflt;
        }
    }

    // ---- beans by task point ----

    private static JsonObject task(StubServer s, String point) {
        JsonElement tasks = s.content("tasks");
        if (!tasks.isJsonObject()) return null;
        for (String kind : new String[]{"daily_task", "novice_task"}) {
            if (!tasks.getAsJsonObject().has(kind)) continue;
            for (JsonElement t : tasks.getAsJsonObject().getAsJsonArray(kind)) {
                if (point.equals(Store.str(t.getAsJsonObject(), "point"))) {
                    t.getAsJsonObject().addProperty("kind", kind);
                    return t.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * A task point reached: a daily task pays its num once a day, a novice task pays num each time
     * until max_num is reached. Returns the beans added.
     */
    static int earn(StubServer.Req req, JsonObject u, String point) {
        Store store = req.server.store;
        JsonObject t = task(req.server, point);
        if (t == null) throw new StubServer.Fail(1, "未知的任务");
        JsonObject score = Store.obj(t, "score");
        int n = (int) num(Store.str(score, "num"));
        int max = (int) num(Store.str(score, "max_num"));
        boolean daily = "daily_task".equals(Store.str(t, "kind"));
        int add;
        if (daily) {
            add = Store.today().equals(store.taskDay(u, point)) ? 0 : Math.min(n, max);
        } else {
            add = store.taskCount(u, point) * n >= max ? 0 : n;
        }
        store.taskDone(u, point);
        if (add > 0) {
            store.addJkd(u, add);
            JsonObject log = new JsonObject();
            log.addProperty("change_type", "0");
            log.addProperty("jkd_num", String.valueOf(add));
            log.addProperty("point_name", Store.str(t, "name"));
            store.addRecord("jkd_log", uid(u), log);
        }
        store.changed();
        return add;
    }

    private static JsonObject beans(JsonObject u, int added) {
        JsonObject data = new JsonObject();
        data.addProperty("jkd_num", u.has("jkd_num") ? u.get("jkd_num").getAsInt() : 0);
        data.addProperty("add_jkd_num", added);
        data.addProperty("status", 1);
        return data;
    }

    private static JsonObject jkdNum(StubServer.Req req) {
        JsonObject u = req.needUser();
        String point = req.param("point");
        if (point == null) throw new StubServer.Fail(1, "参数错误");
        return StubServer.ok(beans(u, earn(req, u, point)));
    }

    private static JsonObject baikeCate(StubServer.Req req) {
        req.needUser();
        JsonArray out = new JsonArray();
        for (JsonObject c : req.server.contentList("baike_cates")) {
            if (!c.has("fid")) c.addProperty("fid", "0");
            out.add(c);
        }
        return StubServer.ok(out);
    }

    // ---- health Q&A ----

    private static String cateName(StubServer.Req req, String cateId) {
        for (JsonObject c : req.server.contentList("baike_cates")) {
            if (Store.str(c, "id").equals(cateId)) return Store.str(c, "name");
        }
        return "";
    }

    private static JsonObject question(StubServer.Req req) {
        JsonObject q = req.server.store.record("hq", req.param("qa_id"));
        if (q == null) throw new StubServer.Fail(1, "问题不存在");
        return q;
    }

    private static List<JsonObject> answers(StubServer.Req req, String qaId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : req.server.store.records("hq_answer", null)) if (qaId.equals(Store.str(a, "qa_id"))) out.add(a);
        return out;
    }

    private static JsonObject createQuestion(StubServer.Req req) {
        JsonObject u = req.needUser();
        String desc = req.param("q_desc");
        if (desc == null) throw new StubServer.Fail(1, "请描述您的问题");
        JsonObject q = new JsonObject();
        q.addProperty("student_id", uid(u));
        q.addProperty("student_name", Store.str(u, "name"));
        q.addProperty("student_head_img", Store.str(u, "head_img") == null ? "" : Store.str(u, "head_img"));
        q.addProperty("q_desc", desc);
        q.addProperty("q_img", req.param("q_img", ""));
        q.addProperty("view_img", req.param("v_img", ""));
        q.addProperty("view_health", req.param("v_health", ""));
        q.addProperty("q_focus", req.param("q_focus", ""));
        q.addProperty("is_anonymous", "2".equals(req.param("is_anonymous")) ? "1" : "0");
        q.addProperty("is_open", req.param("is_open", "1"));
        q.addProperty("expert_id", req.param("expert_id", ""));
        q.addProperty("cate_id", req.param("cate_id", ""));
        q.addProperty("cate_name", cateName(req, req.param("cate_id", "")));
        q.addProperty("state", "1");
        q.addProperty("end_state", "0");
        q.addProperty("view_num", "0");
        q.addProperty("time", System.currentTimeMillis() / 1000);
        req.server.store.addRecord("hq", uid(u), q);
        JsonObject data = new JsonObject();
        data.addProperty("qa_id", (int) num(Store.str(q, "id")));
        return StubServer.ok(data);
    }

    /** type 1: the caller's own questions; otherwise the open ones. cate_id; time_type 1..4 = last 1, 3, 6, 12 months. */
    private static JsonObject questionList(StubServer.Req req) {
        JsonObject u = req.needUser();
        boolean mine = req.intParam("type", 2) == 1;
        String cate = req.param("cate_id");
        int[] months = {0, 1, 3, 6, 12};
        int timeType = req.intParam("time_type", 0);
        long since = timeType > 0 && timeType < months.length ? System.currentTimeMillis() / 1000 - months[timeType] * 30L * 86400 : 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : req.server.store.records("hq", mine ? uid(u) : null)) {
            if (!mine && "2".equals(Store.str(q, "is_open"))) continue;
            if (cate != null && !"0".equals(cate) && !cate.equals(Store.str(q, "cate_id"))) continue;
            if ((long) num(Store.str(q, "time")) < since) continue;
            JsonObject r = q.deepCopy();
            r.addProperty("answer_num", String.valueOf(answers(req, Store.str(q, "id")).size()));
            r.addProperty("red_num", 1);
            r.addProperty("q_focus", Store.str(q, "q_focus") == null || Store.str(q, "q_focus").isEmpty() ? 0 : 1); // list rows: a 0/1 flag
            rows.add(r);
        }
        JsonObject data = list(req.page(rows));
        JsonArray cates = new JsonArray();
        for (JsonObject c : req.server.contentList("baike_cates")) cates.add(c);
        data.add("cate_list", cates);
        return StubServer.ok(data);
    }

    private static boolean marked(StubServer.Req req, String kind, String me, String answerId) {
        for (JsonObject m : req.server.store.records(kind, me)) if (answerId.equals(Store.str(m, "qa_a_id"))) return true;
        return false;
    }

    private static int count(StubServer.Req req, String kind, String answerId) {
        int n = 0;
        for (JsonObject m : req.server.store.records(kind, null)) if (answerId.equals(Store.str(m, "qa_a_id"))) n++;
        return n;
    }

    private static JsonObject answerView(StubServer.Req req, JsonObject a, String me) {
        JsonObject v = a.deepCopy();
        String id = Store.str(a, "id");
        v.addProperty("like_num", String.valueOf(count(req, "hq_like", id)));
        v.addProperty("collect_num", String.valueOf(count(req, "hq_collect", id)));
        v.addProperty("is_like", marked(req, "hq_like", me, id) ? 1 : 0);
        v.addProperty("is_collect", marked(req, "hq_collect", me, id) ? 1 : 0);
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject c : req.server.store.records("hq_comment", null)) if (id.equals(Store.str(c, "answer_id"))) comments.add(c);
        comments.sort(Comparator.comparingInt(c -> (int) num(Store.str(c, "id"))));
        v.add("comments", arr(comments));
        return v;
    }

    /** The question (is_view = 1 counts a view) and its answers: sort_type 1 most liked, 2 newest; paged. */
    private static JsonObject questionInfo(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject q = question(req);
        if (req.intParam("is_view", 0) == 1) {
            q.addProperty("view_num", String.valueOf((int) num(Store.str(q, "view_num")) + 1));
            req.server.store.changed();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : answers(req, Store.str(q, "id"))) rows.add(answerView(req, a, uid(u)));
        if (req.intParam("sort_type", 1) == 1) rows.sort((a, b) -> (int) (num(Store.str(b, "like_num")) - num(Store.str(a, "like_num"))));
        String first = req.param("qa_a_id");
        if (first != null) rows.sort(Comparator.comparingInt(a -> first.equals(Store.str(a, "id")) ? 0 : 1));
        JsonObject head = q.deepCopy();
        head.addProperty("answer_num", String.valueOf(rows.size()));
        head.addProperty("is_answered", rows.isEmpty() ? 0 : 1);
        head.addProperty("questioner_name", Store.str(q, "student_name"));
        head.addProperty("questioner_head_img", Store.str(q, "student_head_img"));
        JsonObject data = new JsonObject();
        data.add("question", head);
        data.add("answer_list", req.page(rows));
        return StubServer.ok(data);
    }

    /** type 1 likes, 2 collects an answer; a second call takes it back. */
    private static JsonObject answerOption(StubServer.Req req) {
        JsonObject u = req.needUser();
        String answerId = req.param("qa_a_id");
        if (answerId == null || req.server.store.record("hq_answer", answerId) == null) throw new StubServer.Fail(1, "回答不存在");
        String kind = req.intParam("type", 1) == 2 ? "hq_collect" : "hq_like";
        for (JsonObject m : req.server.store.records(kind, uid(u))) {
            if (answerId.equals(Store.str(m, "qa_a_id"))) {
                req.server.store.removeRecord(kind, Store.str(m, "id"));
                return StubServer.ok();
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("qa_a_id", answerId);
        m.addProperty("qa_id", req.param("qa_id", ""));
        req.server.store.addRecord(kind, uid(u), m);
        return StubServer.ok();
    }

    /** Another student's answer to an open question. */
    private static JsonObject answer(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject q = question(req);
        String desc = req.param("a_desc");
        if (desc == null) throw new StubServer.Fail(1, "请输入回答内容");
        if ("1".equals(Store.str(q, "end_state"))) throw new StubServer.Fail(1, "该问答已结束");
        JsonObject a = new JsonObject();
        a.addProperty("qa_id", Store.str(q, "id"));
        a.addProperty("a_type", "0"); // a student's answer: 1 marks an expert's (专家, 问他)
        a.addProperty("a_desc", desc);
        a.addProperty("answerer_id", uid(u));
        a.addProperty("answerer_name", Store.str(u, "name"));
        a.addProperty("answerer_head_img", Store.str(u, "head_img") == null ? "" : Store.str(u, "head_img"));
        a.addProperty("is_best", "0");
        a.addProperty("state", "1");
        req.server.store.addRecord("hq_answer", uid(u), a);
        return StubServer.ok();
    }

    /** A comment on an answer, or a reply to one of its comments (qa_a_c_id). */
    private static JsonObject answerComment(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject a = req.server.store.record("hq_answer", req.param("qa_a_id"));
        if (a == null) throw new StubServer.Fail(1, "回答不存在");
        String desc = req.param("a_desc");
        if (desc == null) throw new StubServer.Fail(1, "请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("qa_id", Store.str(a, "qa_id"));
        c.addProperty("answer_id", Store.str(a, "id"));
        c.addProperty("a_type", "1");
        c.addProperty("a_desc", desc);
        c.addProperty("answerer_id", uid(u));
        c.addProperty("answerer_name", Store.str(u, "name"));
        JsonObject to = req.server.store.record("hq_comment", req.param("qa_a_c_id"));
        if (to != null) {
            c.addProperty("to_id", Store.str(to, "id"));
            c.addProperty("to_answerer_name", Store.str(to, "answerer_name"));
        }
        c.addProperty("date", Store.today());
        req.server.store.addRecord("hq_comment", uid(u), c);
        JsonObject data = new JsonObject();
        data.addProperty("qa_a_c_id", (int) num(Store.str(c, "id")));
        return StubServer.ok(data);
    }

    /** The asker closes the question with a best answer. */
    private static JsonObject endQuestion(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject q = question(req);
        if (!uid(u).equals(Store.str(q, "student_id"))) throw new StubServer.Fail(1, "只能结束自己的提问");
        JsonObject best = req.server.store.record("hq_answer", req.param("qa_a_id"));
        if (best == null || !Store.str(q, "id").equals(Store.str(best, "qa_id"))) throw new StubServer.Fail(1, "请先选择最佳回答");
        best.addProperty("is_best", "1");
        q.addProperty("end_state", "1");
        req.server.store.changed();
        return StubServer.ok();
    }

    /** An expert of the content file, or a student who answered; counts from the answers kept here. */
    private static JsonObject expertInfo(StubServer.Req req) {
        req.needUser();
        String id = req.param("expert_id");
        JsonObject e = null;
        for (JsonObject x : req.server.contentList("hq_experts")) if (Store.str(x, "id").equals(id)) e = x;
        JsonObject user = id == null ? null : req.server.store.user(id);
        if (e == null && user == null) throw new StubServer.Fail(1, "专家不存在");
        JsonObject data = new JsonObject();
        data.addProperty("name", e != null ? Store.str(e, "name") : Store.str(user, "name"));
        data.addProperty("head_img", e != null ? Store.str(e, "head_img") : Store.str(user, "head_img"));
        data.addProperty("shop_name", e != null ? Store.str(e, "shop_name") : Store.str(user, "school_name"));
        data.addProperty("introduce", e != null ? Store.str(e, "introduce") : "");
        data.addProperty("tags", e != null ? Store.str(e, "tags") : "");
        int answers = 0, likes = 0;
        for (JsonObject a : req.server.store.records("hq_answer", id)) {
            answers++;
            likes += count(req, "hq_like", Store.str(a, "id"));
        }
        data.addProperty("answer_num", answers);
        data.addProperty("like_num", likes);
        return StubServer.ok(data);
    }

    // ---- health small tools ----

    private static JsonObject toolTitles(StubServer.Req req) {
        req.needUser();
        JsonArray info = new JsonArray();
        for (JsonObject t : req.server.contentList("health_tools")) {
            t.remove("conf");
            t.remove("normal");
            info.add(t);
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        return StubServer.ok(data);
    }

    /** The tool's value from the inputs (BMI = kg / m², waist-to-height = waist / height), rated by its ranges. */
    private static JsonObject toolValue(StubServer.Req req) {
        req.needUser();
        List<JsonObject> tools = req.filter(req.server.contentList("health_tools"), "id");
        String pid = req.param("project_id");
        JsonObject tool = null;
        for (JsonObject t : tools) if (Store.str(t, "id").equals(pid)) tool = t;
        if (tool == null) throw new StubServer.Fail(1, "工具不存在");
        double first = num(req.param("first")), second = num(req.param("second"));
        if (first <= 0 || second <= 0) throw new StubServer.Fail(1, "请输入正确的数值");
        String abbr = Store.str(tool, "abbreviation");
        double v = "bmi".equals(abbr) ? second / Math.pow(first / 100, 2) : first / second;
        String value = "bmi".equals(abbr) ? fmt(v) : String.format(Locale.US, "%.2f", v);
        JsonObject row = new JsonObject();
        row.addProperty("state", 0);
        row.addProperty("rt", Store.str(tool, "name") + " " + value);
        row.addProperty("range", "");
        for (JsonElement c : tool.getAsJsonArray("conf")) {
            JsonObject r = c.getAsJsonObject();
            if (v >= num(Store.str(r, "min")) && v <= num(Store.str(r, "max")) + 0.0999) {
                row.addProperty("state", r.get("state").getAsInt());
                row.addProperty("range", Store.str(r, "name"));
            }
        }
        row.addProperty("normal", Store.str(tool, "normal"));
        JsonArray info = new JsonArray();
        info.add(row);
        JsonObject data = new JsonObject();
        data.addProperty("type", tool.get("type").getAsInt());
        data.add("info", info);
        return StubServer.ok(data);
    }

    // ---- custom health plans ----

    private static JsonObject template(StubServer.Req req, String type) {
        for (JsonObject p : req.server.contentList("hp_plans")) if (Store.str(p, "type").equals(type)) return p;
        throw new StubServer.Fail(1, "计划不存在");
    }

    private static JsonArray conf(StubServer.Req req, String type) {
        for (JsonObject c : req.server.contentList("hp_plan_conf")) if (Store.str(c, "type").equals(type)) return c.getAsJsonArray("conf");
        return new JsonArray();
    }

    private static String level(JsonArray conf, double v) {
        for (JsonElement c : conf) {
            JsonObject r = c.getAsJsonObject();
            if (v >= num(Store.str(r, "min")) && v <= num(Store.str(r, "max")) + 0.0999) return Store.str(r, "level");
        }
        return "0";
    }

    private static JsonObject myTask(StubServer.Req req, JsonObject u, String taskId) {
        JsonObject t = req.server.store.record("hp_task", taskId);
        if (t == null || !uid(u).equals(Store.str(t, "uid"))) throw new StubServer.Fail(1, "计划不存在");
        return t;
    }

    private static JsonObject taskOfType(StubServer.Req req, JsonObject u, String type) {
        for (JsonObject t : req.server.store.records("hp_task", uid(u))) if (type.equals(Store.str(t, "type"))) return t;
        return null;
    }

    private static List<JsonObject> bodyRecords(StubServer.Req req, JsonObject u, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : req.server.store.records("hp_tz", uid(u))) if (type.equals(Store.str(r, "type"))) out.add(r);
        return out;
    }

    private static JsonObject taskView(JsonObject t) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"task_id", "plan_id", "name", "type", "target"}) v.add(k, t.get(k));
        v.addProperty("total_train", t.get("total_train").getAsInt());
        v.addProperty("complete_train", t.getAsJsonArray("done_days").size());
        return v;
    }

    /** The plan modules with the caller's latest values, the caller's plans and default targets. */
    private static JsonObject planList(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonArray confs = new JsonArray();
        for (JsonObject c : req.server.contentList("hp_plan_conf")) {
            JsonObject d = new JsonObject();
            d.addProperty("shengao", Store.str(u, "sg") == null ? "" : Store.str(u, "sg"));
            d.addProperty("tizhong", Store.str(u, "tz") == null ? "" : Store.str(u, "tz"));
            List<JsonObject> recs = bodyRecords(req, u, Store.str(c, "type"));
            d.addProperty("val", recs.isEmpty() ? "" : Store.str(recs.get(0), "val"));
            d.add("conf", c.get("conf"));
            JsonObject row = new JsonObject();
            row.add("type", c.get("type"));
            row.add("name", c.get("name"));
            row.add("data", d);
            confs.add(row);
        }
        JsonArray tasks = new JsonArray();
        for (JsonObject t : req.server.store.records("hp_task", uid(u))) tasks.add(taskView(t));
        JsonObject bmi = taskOfType(req, u, "1");
        JsonObject data = new JsonObject();
        data.addProperty("target", bmi == null ? "" : Store.str(bmi, "target"));
        data.add("plan_conf", confs);
        data.add("task_list", tasks);
        data.add("default_val", req.server.content("hp_default_val"));
        return StubServer.ok(data);
    }

    /**
     * target: a JSON array of {type, height, weight, current, target}. Each starts the plan of its type
     * (or sets a new target for the running one) and records the current body value.
     */
    private static JsonObject planTarget(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonArray items;
        try {
            items = JsonParser.parseString(req.param("target", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StubServer.Fail(1, "请设置目标");
        }
        if (items.size() == 0) throw new StubServer.Fail(1, "请设置目标");
        JsonObject last = null;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String type = Store.str(it, "type");
            JsonObject plan = template(req, type);
            JsonObject rec = new JsonObject();
            rec.addProperty("type", type);
            double value;
            if ("1".equals(type)) {
                double h = num(Store.str(it, "height")), w = num(Store.str(it, "weight"));
                if (h <= 0 || w <= 0) throw new StubServer.Fail(1, "请输入身高体重");
                value = w / Math.pow(h / 100, 2);
                rec.addProperty("height", Store.str(it, "height"));
                rec.addProperty("weight", Store.str(it, "weight"));
                rec.addProperty("bmi", fmt(value));
                rec.addProperty("val", fmt(value));
                u.addProperty("sg", Store.str(it, "height"));
                u.addProperty("tz", Store.str(it, "weight"));
            } else {
                value = num(Store.str(it, "current"));
                rec.addProperty("val", Store.str(it, "current"));
            }
            rec.addProperty("level", level(conf(req, type), value));
            rec.addProperty("create_time", Store.now());
            req.server.store.addRecord("hp_tz", uid(u), rec);
            JsonObject t = taskOfType(req, u, type);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("type", type);
                t.addProperty("plan_id", Store.str(plan, "plan_id"));
                t.addProperty("name", Store.str(plan, "name"));
                t.addProperty("total_train", plan.get("days").getAsInt());
                t.add("done_days", new JsonArray());
                req.server.store.addRecord("hp_task", uid(u), t);
                t.addProperty("task_id", Store.str(t, "id"));
            }
            // a re-measure (ResetCustomPlanData) sends target "0": the plan keeps its target
            if (num(Store.str(it, "target")) != 0 || !t.has("target")) t.addProperty("target", Store.str(it, "target"));
            last = t;
        }
        req.server.store.changed();
        JsonObject data = new JsonObject();
        data.addProperty("task_id", (int) num(Store.str(last, "id")));
        return StubServer.ok(data);
    }

    /** The plan's days (state 1 = done), each with the template's workout videos (media this server serves, by full address). */
    private static JsonObject planDetail(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject t = myTask(req, u, req.param("task_id"));
        JsonObject plan = template(req, Store.str(t, "type"));
        JsonArray days = new JsonArray();
        for (int d = 1; d <= t.get("total_train").getAsInt(); d++) {
            JsonArray videos = new JsonArray();
            int sort = 0;
            for (JsonElement v : plan.getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject().deepCopy();
                video.addProperty("day", d);
                video.addProperty("vedio_collection_id", String.valueOf(Integer.parseInt(Store.str(plan, "plan_id")) * 100 + d));
                video.addProperty("sort", String.valueOf(++sort));
                videos.add(video);
            }
            JsonObject day = new JsonObject();
            day.addProperty("day", d);
            day.addProperty("state", t.getAsJsonArray("done_days").contains(new JsonPrimitive(d)) ? 1 : 0);
            day.add("list", videos);
            days.add(day);
        }
        JsonObject data = new JsonObject();
        data.addProperty("plan_id", Store.str(t, "plan_id"));
        data.addProperty("task_id", (int) num(Store.str(t, "id")));
        data.addProperty("name", Store.str(t, "name"));
        data.addProperty("cycle", Store.str(plan, "cycle"));
        data.addProperty("week_do", Store.str(plan, "week_do"));
        data.add("vedio_arr", days);
        data.addProperty("descripe", Store.str(plan, "descripe"));
        data.addProperty("advice", Store.str(plan, "advice"));
        return StubServer.ok(data);
    }

    private static JsonObject planDelete(StubServer.Req req) {
        JsonObject u = req.needUser();
        req.server.store.removeRecord("hp_task", Store.str(myTask(req, u, req.param("task_id")), "id"));
        return StubServer.ok();
    }

    /** A plan day's workout done: the first time for that day earns 2 beans; the last day finishes the plan. */
    private static JsonObject planComplete(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject t = myTask(req, u, req.param("task_id"));
        int day = req.intParam("day", 0);
        if (day < 1 || day > t.get("total_train").getAsInt()) throw new StubServer.Fail(1, "训练日不存在");
        JsonArray done = t.getAsJsonArray("done_days");
        int add = 0;
        if (!done.contains(new JsonPrimitive(day))) {
            done.add(day);
            add = 2;
            req.server.store.addJkd(u, add);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("task_id", Store.str(t, "id"));
        rec.addProperty("day", day);
        rec.addProperty("vedio_collection_id", req.param("vedio_collection_id", ""));
        req.server.store.addRecord("hp_train", uid(u), rec);
        req.server.store.changed();
        JsonObject data = new JsonObject();
        data.addProperty("add_jkd_num", add);
        data.addProperty("student_total_jkd_num", u.get("jkd_num") == null ? 0 : u.get("jkd_num").getAsInt());
        data.addProperty("share_add_jdk_num", 0);
        data.addProperty("is_share", 0);
        data.addProperty("is_complete", done.size() >= t.get("total_train").getAsInt() ? 1 : 0);
        data.addProperty("complete_add_jkd_num", 0);
        data.addProperty("hp_train_record_id", (int) num(Store.str(rec, "id")));
        return StubServer.ok(data);
    }

    /** The body values recorded for a plan type, newest first, with the ranges to rate them. */
    private static JsonObject planRecords(StubServer.Req req) {
        JsonObject u = req.needUser();
        String type = String.valueOf(req.intParam("type", 1));
        List<JsonObject> recs = bodyRecords(req, u, type);
        if (recs.isEmpty()) throw new StubServer.Fail(1, "暂无记录");
        JsonObject t = taskOfType(req, u, type);
        JsonObject data = new JsonObject();
        data.addProperty("target", t == null ? "" : Store.str(t, "target"));
        data.add("last_record", recs.get(0));
        JsonArray list = new JsonArray();
        for (JsonObject r : recs) {
            JsonObject row = r.deepCopy();
            row.addProperty("create_time", seconds(Store.str(r, "create_time"), 0)); // the chart reads seconds
            list.add(row);
        }
        data.add("list", list);
        data.add("1".equals(type) ? "bmi_conf" : "conf", conf(req, type));
        return StubServer.ok(data);
    }

    // ---- health habits ----

    private static String day(String time) {
        return time == null || time.length() < 10 ? "" : time.substring(0, 10);
    }

    /** The four habits: reminder, today's and the last session (from the habit records), and a baike article each. */
    private static JsonObject habitIndex(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject notices = Store.obj(u, "habit_notice");
        List<JsonObject> baike = req.server.contentList("baike");
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonObject h : req.server.contentList("habits")) {
            String type = Store.str(h, "do_type");
            JsonObject n = notices.has(type) ? notices.getAsJsonObject(type) : null;
            String last = "";
            double distance = 0;
            for (JsonObject r : req.server.store.records("ht_habit", uid(u))) {
                if (!type.equals(Store.str(r, "do_type"))) continue;
                if (last.isEmpty()) last = Store.str(r, "create_time");
                distance += num(Store.str(r, "distance"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("do_type", type);
            row.addProperty("set_notice", n == null ? 0 : n.get("status").getAsInt());
            row.addProperty("notice_time", n == null ? Store.str(h, "notice_time") : Store.str(n, "time"));
            row.addProperty("today_done", Store.today().equals(day(last)) ? 1 : 0);
            row.addProperty("last_done", last);
            row.addProperty("distance", String.format(Locale.US, "%.2f", distance));
            row.addProperty("medal_status", 0);
            row.addProperty("medal_name", "");
            row.addProperty("medal_img", "");
            if (!baike.isEmpty()) row.add("baike_article", baike.get(i++ % baike.size()));
            out.add(row);
        }
        return StubServer.ok(list(out));
    }

    /** A habit reminder on (notice_status 1, at notice_time HH:mm) or off; switching one on counts for the novice task. */
    private static JsonObject habitNotice(StubServer.Req req) {
        JsonObject u = req.needUser();
        String type = req.param("do_type");
        boolean known = false;
        for (JsonObject h : req.server.contentList("habits")) known |= Store.str(h, "do_type").equals(type);
        if (!known) throw new StubServer.Fail(1, "未知的项目");
        String time = req.param("notice_time", "");
        try {
            new SimpleDateFormat("HH:mm").parse(time);
        } catch (ParseException e) {
            throw new StubServer.Fail(1, "提醒时间不正确");
        }
        int status = "1".equals(req.param("notice_status")) ? 1 : 0;
        JsonObject notices = Store.obj(u, "habit_notice");
        boolean first = !notices.has(type);
        JsonObject n = new JsonObject();
        n.addProperty("status", status);
        n.addProperty("time", time);
        notices.add(type, n);
        req.server.store.changed();
        int add = status == 1 && first ? earn(req, u, "healthplannotice") : 0;
        return StubServer.ok(beans(u, add));
    }
}
