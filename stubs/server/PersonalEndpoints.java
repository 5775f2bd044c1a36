// Part of the backend's stand-in (see StubServer): the personal centre's endpoints — schools,
// daily sign-in and bean log, step data and target, medal wall, notify switch, feedback and the
// help centre's Q&A. Content rows come from content/personal.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class PersonalEndpoints {
    private PersonalEndpoints() {
    }

    static void register(StubServer s) {
        s.handle("/api2/getTopSchool", PersonalEndpoints::topSchool);
        s.handle("/api2/searchSchool", PersonalEndpoints::searchSchool);
        s.handle("/api2/daySign", PersonalEndpoints::daySign);
        s.handle("/api2/setDaySignNotice", PersonalEndpoints::setDaySignNotice);
        s.handle("/api2/getStudentJkdLog", PersonalEndpoints::jkdLog);
        s.handle("/api2/healthPlanMedalList", PersonalEndpoints::medalList);
        s.handle("/api2/getStudentSportDataDetails", PersonalEndpoints::stepDetails);
        s.handle("/api2/setSportData", PersonalEndpoints::setSportData);
        s.handle("/api2/setSportTarget", PersonalEndpoints::setSportTarget);
        s.handle("/api2/setStudentAcceptMsgState", PersonalEndpoints::acceptMsgState);
        s.handle("/api2/healthAddIdea", PersonalEndpoints::feedback);
        s.handle("/api2/getUserServices", PersonalEndpoints::qaData);
        s.handle("/api2/getHealthQaAnswerFavoriteList", PersonalEndpoints::qaAnswerFavorites);
        s.handle("/api2/getfavoriteCateList", PersonalEndpoints::favoriteMusicCates);
    }

    // ---- schools (ModifySchool) ----

    private static JsonArray schools(StubServer.Req req, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject school : req.server.contentList("schools")) {
            String name = Store.str(school, "name");
            if (key == null || (name != null && name.contains(key))) out.add(school);
            if (out.size() >= req.pageSize(10)) break;
        }
        return out;
    }

    private static JsonObject topSchool(StubServer.Req req) {
        return StubServer.ok(schools(req, null));
    }

    private static JsonObject searchSchool(StubServer.Req req) {
        String key = req.param("search_key");
        if (key == null) throw new StubServer.Fail(1, "请输入学校名称");
        return StubServer.ok(schools(req, key));
    }

    // ---- health beans ----

    private static JsonObject task(StubServer s, String list, String point) {
        JsonElement tasks = s.content("tasks");
        if (!tasks.isJsonObject() || !tasks.getAsJsonObject().has(list)) return null;
        for (JsonElement t : tasks.getAsJsonObject().getAsJsonArray(list)) {
            if (point.equals(Store.str(t.getAsJsonObject(), "point"))) return t.getAsJsonObject();
        }
        return null;
    }

    private static int score(JsonObject task, String field) {
        return task == null ? 0 : parse(Store.str(Store.obj(task, "score"), field));
    }

    /** Adds n beans to the user's balance and logs them under pointName (getStudentJkdLog). */
    private static void earn(StubServer.Req req, JsonObject u, int n, String pointName) {
        if (n <= 0) return;
        req.server.store.addJkd(u, n);
        JsonObject log = new JsonObject();
        log.addProperty("change_type", "0");
        log.addProperty("jkd_num", String.valueOf(n));
        log.addProperty("point_name", pointName);
        req.server.store.addRecord("jkd_log", Store.str(u, "uid"), log);
    }

    private static JsonObject beans(JsonObject u, int added) {
        JsonObject data = new JsonObject();
        data.addProperty("jkd_num", u.has("jkd_num") ? u.get("jkd_num").getAsInt() : 0);
        data.addProperty("add_jkd_num", added);
        return data;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The sign-in streak for getStudentTask: sign_count (0 once a day was missed) and today_sign. */
    static JsonObject signData(JsonObject u) {
        String last = Store.str(u, "sign_day");
        boolean today = Store.today().equals(last);
        JsonObject data = new JsonObject();
        data.addProperty("sign_count", today || day(-1).equals(last) ? parse(Store.str(u, "sign_count")) : 0);
        data.addProperty("today_sign", today ? 1 : 0);
        return data;
    }

    /**
     * daySign: once a day. The streak grows by one after a signed yesterday and restarts after a
     * missed day or a finished cycle (the task's condition, in days); the cycle's last day earns
     * max_num beans, the others num.
     */
    private static JsonObject daySign(StubServer.Req req) {
        Store store = req.server.store;
        JsonObject u = req.needUser();
        JsonObject sign = signData(u);
        if (sign.get("today_sign").getAsInt() == 1) throw new StubServer.Fail(1, "今天已经签到过了");
        JsonObject task = task(req.server, "daily_task", "daysign");
        int cycle = Math.max(1, score(task, "condition"));
        int count = sign.get("sign_count").getAsInt();
        count = count >= cycle ? 1 : count + 1;
        u.addProperty("sign_count", count);
        u.addProperty("sign_day", Store.today());
        int added = count == cycle ? score(task, "max_num") : score(task, "num");
        earn(req, u, added, "每日签到");
        store.taskDone(u, "daysign");
        store.changed();
        return StubServer.ok(beans(u, added));
    }

    /** setDaySignNotice: turns the sign-in reminder on; the first time earns the novice task's beans. */
    private static JsonObject setDaySignNotice(StubServer.Req req) {
        Store store = req.server.store;
        JsonObject u = req.needUser();
        int added = 0;
        if (store.taskDay(u, "signnotice") == null) {
            added = score(task(req.server, "novice_task", "signnotice"), "num");
            earn(req, u, added, "设置签到提醒");
            store.taskDone(u, "signnotice");
        }
        u.addProperty("sign_notice", 1);
        store.changed();
        return StubServer.ok(beans(u, added));
    }

    private static JsonObject jkdLog(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject data = new JsonObject();
        data.add("list", req.page(req.server.store.records("jkd_log", Store.str(u, "uid"))));
        return StubServer.ok(data);
    }

    // ---- medal wall ----

    /** The medal wall of student_id (0: the caller), from the habits they keep. */
    private static JsonObject medalList(StubServer.Req req) {
        String student = req.param("student_id", "0");
        JsonObject data = new JsonObject();
        data.add("medal_list", HealthTrainingEndpoints.medalWall(req, "0".equals(student) ? Store.str(req.needUser(), "uid") : student));
        return StubServer.ok(data);
    }

    /** The header of a student's zone (student_main of getNewStudentArchives): name, avatar, medal wall. */
    static JsonObject studentMain(StubServer.Req req, String uid) {
        JsonObject u = req.server.store.user(uid);
        if (u == null) throw new StubServer.Fail(1, "该学生不存在");
        JsonObject main = new JsonObject();
        main.addProperty("name", Store.str(u, "name"));
        main.addProperty("head_img", Store.str(u, "head_img"));
        main.add("medal_list", HealthTrainingEndpoints.medalWall(req, uid));
        return main;
    }

    // ---- steps ----

    /** Stores the steps the app counted today (the app sends its running total, so the day's row is replaced). */
    private static JsonObject saveSteps(StubServer.Req req, JsonObject u) {
        String uid = Store.str(u, "uid");
        int steps = Math.max(0, req.intParam("steps", 0));
        long time = req.intParam("time", 0);
        String day = time > 0 ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(time * 1000)) : Store.today();
        for (JsonObject r : req.server.store.records("steps", uid)) {
            if (day.equals(Store.str(r, "upload_time"))) {
                r.addProperty("steps", Math.max(steps, parse(Store.str(r, "steps"))));
                req.server.store.changed();
                return r;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("upload_time", day);
        r.addProperty("steps", steps);
        return req.server.store.addRecord("steps", uid, r);
    }

    private static JsonObject setSportData(StubServer.Req req) {
        saveSteps(req, req.needUser());
        return StubServer.ok();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /**
     * getStudentSportDataDetails: stores today's steps, then answers today's distance, fat burnt,
     * rank among today's walkers, the last 30 days' averages and best/worst days, and the beans
     * of the daily step task (num per condition steps, at most max_num a day).
     */
    private static JsonObject stepDetails(StubServer.Req req) {
        Store store = req.server.store;
        JsonObject u = req.needUser();
        String uid = Store.str(u, "uid");
        int today = parse(Store.str(saveSteps(req, u), "steps"));
        JsonObject data = new JsonObject();
        data.addProperty("today_steps", today);
        data.addProperty("today_distance", round(today * 0.0007));
        data.addProperty("today_zhifang", round(today * 0.006));

        String from = day(-29);
        int total = 0;
        int days = 0;
        JsonObject more = null;
        JsonObject less = null;
        for (JsonObject r : store.records("steps", uid)) {
            if (Store.str(r, "upload_time").compareTo(from) < 0) continue;
            int s = parse(Store.str(r, "steps"));
            total += s;
            days++;
            if (more == null || s > parse(Store.str(more, "steps"))) more = r;
            if (less == null || s < parse(Store.str(less, "steps"))) less = r;
        }
        double avg = days == 0 ? 0 : (double) total / days;
        data.addProperty("avg_steps", round(avg));
        data.addProperty("avg_distance", round(avg * 0.0007));
        data.addProperty("month_zhifang", round(total * 0.006));
        if (more != null) data.add("more_step_data", more.deepCopy());
        if (less != null) data.add("less_step_data", less.deepCopy());

        List<JsonObject> todays = new ArrayList<>();
        for (JsonObject r : store.records("steps", null)) {
            if (Store.today().equals(Store.str(r, "upload_time"))) todays.add(r);
        }
        todays.sort((a, b) -> parse(Store.str(b, "steps")) - parse(Store.str(a, "steps")));
        JsonArray rank = new JsonArray();
        int myRank = 0;
        int below = 0;
        for (int i = 0; i < todays.size(); i++) {
            JsonObject r = todays.get(i);
            JsonObject walker = store.user(Store.str(r, "uid"));
            if (uid.equals(Store.str(r, "uid"))) myRank = i + 1;
            if (parse(Store.str(r, "steps")) < today) below++;
            if (rank.size() < 10) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.str(r, "id"));
                row.addProperty("m_student_id", Store.str(r, "uid"));
                row.addProperty("steps", Store.str(r, "steps"));
                row.addProperty("sort", i + 1);
                row.addProperty("name", walker == null ? "" : Store.str(walker, "name"));
                row.addProperty("head_img", walker == null ? "" : Store.str(walker, "head_img"));
                rank.add(row);
            }
        }
        data.addProperty("my_rank", myRank);
        data.add("rank_data", rank);
        data.addProperty("more_than", todays.size() <= 1 ? 0 : below * 100 / (todays.size() - 1));

        JsonObject task = task(req.server, "daily_task", "sportsteps");
        int condition = Math.max(1, score(task, "condition"));
        int due = Math.min(today / condition * score(task, "num"), score(task, "max_num"));
        int paid = Store.today().equals(Store.str(u, "steps_jkd_day")) ? parse(Store.str(u, "steps_jkd")) : 0;
        int added = Math.max(0, due - paid);
        if (added > 0) {
            earn(req, u, added, "每日运动步数");
            store.taskDone(u, "sportsteps");
            u.addProperty("steps_jkd_day", Store.today());
            u.addProperty("steps_jkd", due);
            store.changed();
        }
        data.addProperty("status", due > 0 ? 1 : 0);
        data.addProperty("jkd_num", u.has("jkd_num") ? u.get("jkd_num").getAsInt() : 0);
        data.addProperty("add_jkd_num", added);
        return StubServer.ok(data);
    }

    private static JsonObject setSportTarget(StubServer.Req req) {
        JsonObject u = req.needUser();
        int target = req.intParam("target", 0);
        if (target <= 0) throw new StubServer.Fail(1, "请设置目标步数");
        u.addProperty("moving_target", target);
        req.server.store.changed();
        return StubServer.ok();
    }

    // ---- settings, feedback ----

    private static JsonObject acceptMsgState(StubServer.Req req) {
        JsonObject u = req.needUser();
        u.addProperty("online_notify", String.valueOf(req.intParam("state", 1)));
        req.server.store.changed();
        return StubServer.ok();
    }

    private static JsonObject feedback(StubServer.Req req) {
        JsonObject u = req.needUser();
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) throw new StubServer.Fail(1, "请输入反馈内容");
        JsonObject rec = new JsonObject();
        rec.addProperty("content", content);
        rec.addProperty("client", req.param("client", ""));
        rec.addProperty("mobile_info", req.param("mobile_info", ""));
        rec.addProperty("version", req.param("version", ""));
        req.server.store.addRecord("feedback", Store.str(u, "uid"), rec);
        StubServer.log("feedback from " + Store.str(u, "account") + ": " + content);
        return StubServer.ok();
    }

    // ---- help centre ----

    /** getQaData: the categories, the answers of cat_id (all when 0) whose title has keyword, paged, and the support contacts. */
    private static JsonObject qaData(StubServer.Req req) {
        int cat = req.intParam("cat_id", 0);
        String keyword = req.param("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : req.server.contentList("qa_list")) {
            if (cat != 0 && cat != parse(Store.str(q, "cat_id"))) continue;
            if (keyword != null && !Store.str(q, "title").contains(keyword)) continue;
            rows.add(q);
        }
        JsonObject data = new JsonObject();
        JsonArray cats = new JsonArray();
        for (JsonObject c : req.server.contentList("qa_cats")) cats.add(c);
        data.add("cats", cats);
        data.add("list", req.page(rows));
        JsonElement kefu = req.server.content("kefu");
        if (kefu.isJsonObject()) data.add("extra", kefu);
        return StubServer.ok(data);
    }

    /** The answers the caller favourited (records "qa_answer_favorite"), pages counted from 0. */
    private static JsonObject qaAnswerFavorites(StubServer.Req req) {
        JsonObject u = req.needUser();
        List<JsonObject> rows = req.server.store.records("qa_answer_favorite", Store.str(u, "uid"));
        int size = req.pageSize(10);
        int page = Math.max(0, req.intParam("page", 0));
        JsonArray list = new JsonArray();
        for (int i = page * size; i < rows.size() && i < (page + 1) * size; i++) list.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return StubServer.ok(data);
    }

    /**
     * getfavoriteCateList: the relax-music themes (ht_music_themes groups) holding songs the caller
     * collected (collectSong's ht_song_collect records), songs_num = how many of them; empty groups left out.
     */
    private static JsonObject favoriteMusicCates(StubServer.Req req) {
        JsonObject u = req.needUser();
        List<String> mine = new ArrayList<>();
        for (JsonObject c : req.server.store.records("ht_song_collect", Store.str(u, "uid"))) mine.add(Store.str(c, "cs_id"));
        JsonArray groups = new JsonArray();
        for (JsonObject group : req.server.contentList("ht_music_themes")) {
            JsonArray themes = new JsonArray();
            for (JsonElement t : group.getAsJsonArray("musicBeanList")) {
                JsonObject theme = t.getAsJsonObject();
                int n = 0;
                for (JsonObject song : req.server.contentList("ht_songs")) {
                    if (Store.str(theme, "id").equals(Store.str(song, "cate_id")) && mine.contains(Store.str(song, "cs_id"))) n++;
                }
                if (n == 0) continue;
                theme.addProperty("songs_num", String.valueOf(n));
                themes.add(theme);
            }
            if (themes.size() == 0) continue;
            group.add("musicBeanList", themes);
            groups.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("list", groups);
        return StubServer.ok(data);
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
