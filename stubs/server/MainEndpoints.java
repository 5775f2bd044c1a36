// Part of the backend's stand-in (see StubServer): the start and main screens — the launch advert,
// the home banner, the home health index, health courses and the basic-info confirmation, the
// health encyclopaedia (baike), mental-health articles, news, the physical-fitness archive, exam
// scores and share counts. Rows come from content/main.json; what a user does (confirmation,
// finished courses, baike collections and votes, shares) is stored on the account or as records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class MainEndpoints {
    private MainEndpoints() {
    }

    static void register(StubServer s) {
        s.handle("/api2/getLandingAd", req -> StubServer.ok(req.server.content("splash_ads")));
        s.handle("/api2/getTeacherAd", req -> StubServer.ok(req.server.content("home_ads")));
        s.handle("/api2/getStudentHealthIndex", MainEndpoints::healthIndex);
        s.handle("/api2/studentHealthCourseList", MainEndpoints::courseList);
        s.handle("/api2/studentHealthTaskCourseInfo", MainEndpoints::courseInfo);
        s.handle("/api2/confirmStuBasicInfo", MainEndpoints::confirmInfo);
        s.handle("/api2/studentCompleteHealthCourse", MainEndpoints::completeCourse);
        s.handle("/api2/getBaikeList", MainEndpoints::baikeList);
        s.handle("/api2/collecteBaike", MainEndpoints::collectBaike);
        s.handle("/api2/doBaikeUseful", MainEndpoints::baikeUseful);
        s.handle("/api2/getXinliArticle", MainEndpoints::xinliArticles);
        s.handle("/api2/getExploreIndex", MainEndpoints::exploreIndex);
        s.handle("/api2/getInformationArticle", MainEndpoints::informationArticles);
        s.handle("/api2/sportsTaskInfo", MainEndpoints::physicalRecord);
        s.handle("/api2/getStudentArchivesScoreNew1", MainEndpoints::archivesScore);
        s.handle("/api2/getHomePageData", MainEndpoints::homePageData);
        s.handle("/api2/shareStatistics", MainEndpoints::shareStatistics);
    }

    private static String uid(JsonObject u) {
        return Store.str(u, "uid");
    }

    /** The baike articles, with the oral-health ones (cate 40, content/devices.json) that the oral screens show. */
    private static List<JsonObject> baike(StubServer.Req req) {
        List<JsonObject> rows = req.server.contentList("baike");
        rows.addAll(req.server.contentList("oral_articles"));
        return rows;
    }

    /** A parameter the app sends as an int field: absent, "0" and "null" all mean unset. */
    private static String set(StubServer.Req req, String name) {
        String v = req.param(name);
        return v == null || "0".equals(v) ? null : v;
    }

    private static List<JsonObject> byField(List<JsonObject> rows, String field, String value) {
        if (value == null) return rows;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (value.equals(Store.str(r, field))) out.add(r);
        return out;
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("list", rows);
        return StubServer.ok(data);
    }

    /**
     * Home: the caller's height/weight and confirmation state, whether an exam report is served,
     * the health courses with the caller's finished ones, the latest news, and each module's card
     * (sport homework, spine trainings, tickers and songs, physical training, spine check, heart tasks,
     * mouth check).
     */
    private static JsonObject healthIndex(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject data = new JsonObject();
        data.addProperty("time", "");
        data.add("radar", new JsonArray());
        JsonObject score = new JsonObject();
        score.addProperty("record_id", "0");
        score.addProperty("level", "0");
        score.addProperty("level_name", "");
        data.add("health_score_data", score);
        data.addProperty("has_exam_form", DeviceEndpoints.examForms(req).isEmpty() ? 0 : 1);
        data.addProperty("jianyi_red_num", 0);
        data.addProperty("shengao", Store.str(u, "sg"));
        data.addProperty("tizhong", Store.str(u, "tz"));
        data.addProperty("school_health_record_id", "0");
        JsonArray courses = new JsonArray();
        for (JsonObject c : courses(req, u)) courses.add(c);
        data.add("course_list", courses);
        List<JsonObject> news = req.server.contentList("explore_articles");
        news.sort(Comparator.comparingInt((JsonObject r) -> Integer.parseInt(Store.str(r, "id"))).reversed());
        JsonArray information = new JsonArray();
        for (JsonObject n : news.subList(0, Math.min(3, news.size()))) information.add(n);
        data.add("information_list", information);
        data.add("homework_sport_train", AiSportEndpoints.homework(req, u));
        HealthTrainingEndpoints.home(req, u, data);
        HealthRecordsEndpoints.home(req, u, data);
        data.add("mouth_check", DeviceEndpoints.mouthCheck(req, uid(u)));
        return StubServer.ok(data);
    }

    /** The health courses, state 2 for the ones this user finished. */
    private static List<JsonObject> courses(StubServer.Req req, JsonObject u) {
        List<JsonObject> rows = req.server.contentList("health_courses");
        for (JsonObject done : req.server.store.records("health_course_done", uid(u))) {
            for (JsonObject c : rows) if (Store.str(c, "course_id").equals(Store.str(done, "course_id"))) c.addProperty("state", 2);
        }
        return rows;
    }

    /** Courses with keywords in the name, published within time_type (1..4 = the last 1, 3, 6, 12 months; 0 = any time), paged. */
    private static JsonObject courseList(StubServer.Req req) {
        JsonObject u = req.needUser();
        String keywords = req.param("keywords");
        int[] months = {0, 1, 3, 6, 12};
        int timeType = req.intParam("time_type", 0);
        Calendar since = Calendar.getInstance();
        if (timeType > 0 && timeType < months.length) since.add(Calendar.MONTH, -months[timeType]);
        String from = timeType > 0 && timeType < months.length ? new SimpleDateFormat("yyyy-MM-dd").format(since.getTime()) : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.filter(courses(req, u), "course_id")) {
            if (keywords != null && !Store.str(c, "course_name").contains(keywords)) continue;
            if (Store.str(c, "create_time").compareTo(from) >= 0) rows.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("list", req.page(rows));
        return StubServer.ok(data);
    }

    private static JsonObject courseInfo(StubServer.Req req) {
        req.needUser();
        List<JsonObject> rows = req.filter(req.server.contentList("health_courses"), "course_id");
        if (rows.isEmpty()) throw new StubServer.Fail(1, "课程不存在");
        JsonObject c = rows.get(0);
        JsonObject info = new JsonObject();
        for (String k : new String[]{"study_year", "grade_name", "semester_name", "content"}) info.add(k, c.get(k));
        info.add("name", c.get("course_name"));
        JsonObject data = new JsonObject();
        data.add("data", info);
        return StubServer.ok(data);
    }

    /** CheckInfoActivity's confirmation: name, birth, sex, nation, height, weight. */
    private static JsonObject confirmInfo(StubServer.Req req) {
        JsonObject u = req.needUser();
        for (String k : new String[]{"name", "birth", "minzu", "sg", "tz"}) {
            if (req.param(k) != null) u.addProperty(k, req.param(k));
        }
        if (req.param("sex") != null) u.addProperty("sex", req.intParam("sex", 0));
        u.addProperty("is_confirm", 1);
        req.server.store.changed();
        return StubServer.ok();
    }

    /** HealthCourseContentActivity's read time reached: the course counts as finished (state 2) for this user. */
    private static JsonObject completeCourse(StubServer.Req req) {
        JsonObject u = req.needUser();
        String courseId = req.param("course_id");
        if (req.filter(req.server.contentList("health_courses"), "course_id").isEmpty() || courseId == null) {
            throw new StubServer.Fail(1, "课程不存在");
        }
        for (JsonObject done : req.server.store.records("health_course_done", uid(u))) {
            if (courseId.equals(Store.str(done, "course_id"))) return StubServer.ok();
        }
        JsonObject rec = new JsonObject();
        for (String k : new String[]{"course_id", "record_id", "task_id", "read_time"}) rec.addProperty(k, req.param(k, ""));
        req.server.store.addRecord("health_course_done", uid(u), rec);
        return StubServer.ok();
    }

    /**
     * Baike list: filtered by cate_id, is_index; is_collect = the caller's collection only;
     * is_remen = most viewed first, is_newest = newest first; paged. Each row says whether the
     * caller collected it. Also the category list.
     */
    private static JsonObject baikeList(StubServer.Req req) {
        JsonObject u = req.needUser();
        List<String> mine = new ArrayList<>();
        for (JsonObject c : req.server.store.records("baike_collect", uid(u))) mine.add(Store.str(c, "baike_id"));
        List<JsonObject> rows = byField(baike(req), "cate_id", set(req, "cate_id"));
        if (set(req, "is_index") != null) rows = byField(rows, "is_index", "1");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            boolean collected = mine.contains(Store.str(r, "id"));
            if (set(req, "is_collect") != null && !collected) continue;
            r.addProperty("is_collection", collected ? 1 : 0);
            r.addProperty("collection_num", String.valueOf(req.server.store.records("baike_collect", null).stream()
                    .filter(c -> Store.str(c, "baike_id").equals(Store.str(r, "id"))).count()));
            out.add(r);
        }
        if (set(req, "is_remen") != null) {
            out.sort(Comparator.comparingInt((JsonObject r) -> Integer.parseInt(Store.str(r, "view_num"))).reversed());
        } else if (set(req, "is_newest") != null) {
            out.sort(Comparator.comparingInt((JsonObject r) -> Integer.parseInt(Store.str(r, "id"))).reversed());
        }
        JsonObject data = new JsonObject();
        data.add("list", req.page(out));
        JsonArray cates = new JsonArray();
        for (JsonObject c : req.server.contentList("baike_cates")) cates.add(c);
        data.add("baike_cate_list", cates);
        return StubServer.ok(data);
    }

    /** Collects the baike article, or takes it out of the collection when already there. */
    private static JsonObject collectBaike(StubServer.Req req) {
        JsonObject u = req.needUser();
        String id = req.param("id");
        if (id == null || byField(baike(req), "id", id).isEmpty()) throw new StubServer.Fail(1, "文章不存在");
        for (JsonObject c : req.server.store.records("baike_collect", uid(u))) {
            if (id.equals(Store.str(c, "baike_id"))) {
                req.server.store.removeRecord("baike_collect", Store.str(c, "id"));
                return StubServer.ok();
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("baike_id", id);
        req.server.store.addRecord("baike_collect", uid(u), rec);
        return StubServer.ok();
    }

    /** The caller's vote on a baike article: useful_type 1 useful, 2 not; a new vote replaces the old. */
    private static JsonObject baikeUseful(StubServer.Req req) {
        JsonObject u = req.needUser();
        String id = req.param("id");
        int type = req.intParam("useful_type", 0);
        if (id == null || byField(baike(req), "id", id).isEmpty()) throw new StubServer.Fail(1, "文章不存在");
        if (type != 1 && type != 2) throw new StubServer.Fail(1, "参数错误");
        for (JsonObject v : req.server.store.records("baike_useful", uid(u))) {
            if (id.equals(Store.str(v, "baike_id"))) req.server.store.removeRecord("baike_useful", Store.str(v, "id"));
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("baike_id", id);
        rec.addProperty("useful_type", type);
        req.server.store.addRecord("baike_useful", uid(u), rec);
        return StubServer.ok();
    }

    /** HEART_KP: the categories, and the articles of cate_id (all when none is sent). */
    private static JsonObject xinliArticles(StubServer.Req req) {
        req.needUser();
        JsonObject cate = new JsonObject();
        JsonArray child = new JsonArray();
        for (JsonObject c : req.server.contentList("xinli_cates")) child.add(c);
        cate.add("child", child);
        JsonArray info = new JsonArray();
        for (JsonObject a : byField(req.server.contentList("xinli_articles"), "cate_id", set(req, "cate_id"))) info.add(a);
        JsonObject data = new JsonObject();
        data.add("cate", cate);
        data.add("info", info);
        return StubServer.ok(data);
    }

    /** The explore page: the news categories, the featured articles and the school activities going on now. */
    private static JsonObject exploreIndex(StubServer.Req req) {
        req.needUser();
        JsonObject data = new JsonObject();
        JsonArray cates = new JsonArray();
        for (JsonObject c : req.server.contentList("explore_cates")) cates.add(c);
        data.add("first_cate", cates);
        data.add("article_list", req.page(channel(req, "1"))); // the 精选 page shows it
        JsonArray going = new JsonArray();
        for (JsonObject a : req.server.contentList("zone_activities")) {
            if (ArchiveHealth.stage(a) == 2) going.add(a);
        }
        data.add("activitying_data", going);
        return StubServer.ok(data);
    }

    /** News of a channel, paged: cate_id 1 精选 (the featured ones), 2 热门 (most visited first), 3 最新 (newest first), else a category's (0 = all). */
    private static JsonObject informationArticles(StubServer.Req req) {
        req.needUser();
        return list(req.page(channel(req, set(req, "cate_id"))));
    }

    private static List<JsonObject> channel(StubServer.Req req, String cate) {
        List<JsonObject> rows = req.server.contentList("explore_articles");
        if ("2".equals(cate)) {
            rows.sort(Comparator.comparingInt((JsonObject r) -> Integer.parseInt(Store.str(r, "visited_num"))).reversed());
            return rows;
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> Integer.parseInt(Store.str(r, "id"))).reversed());
        if ("1".equals(cate)) return byField(rows, "featured", "1");
        return "3".equals(cate) ? rows : byField(rows, "cate_id", cate);
    }

    /** The physical-fitness archive: record_id's test (0 = the latest), its results and advice, and the years to pick from. */
    private static JsonObject physicalRecord(StubServer.Req req) {
        req.needUser();
        List<JsonObject> records = req.server.contentList("physical_records");
        JsonObject data = new JsonObject();
        JsonArray years = new JsonArray();
        for (JsonObject r : records) {
            JsonObject y = new JsonObject();
            y.add("record_id", r.get("record_id"));
            y.add("name", r.get("study_year"));
            years.add(y);
        }
        data.add("select_record", years);
        String id = set(req, "record_id");
        List<JsonObject> picked = id == null ? records : byField(records, "record_id", id);
        if (picked.isEmpty()) throw new StubServer.Fail(1, "暂无体质档案");
        JsonObject r = picked.get(0);
        JsonObject student = new JsonObject();
        for (String k : new String[]{"record_id", "level", "level_name", "color", "study_year"}) student.add(k, r.get(k));
        data.add("student_record", student);
        data.add("result_list", r.get("result_list"));
        data.add("advice_list", r.get("advice_list"));
        return StubServer.ok(data);
    }

    /**
     * Exam scores of the caller's grade by subject ("1" 音乐, "2" 美术: the score screen's tabs), and
     * the current semester; with score_record, each exam's grade, semester and school year (counted
     * back from the caller's grade) and how many growth-archive posts the caller made in that term.
     */
    private static JsonObject archivesScore(StubServer.Req req) {
        JsonObject u = req.needUser();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.MONTH) >= Calendar.SEPTEMBER ? now.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 1;
        JsonObject list = new JsonObject();
        JsonObject records = new JsonObject();
        for (String type : new String[]{"1", "2"}) {
            JsonArray rows = new JsonArray();
            JsonArray recs = new JsonArray();
            for (JsonObject r : req.server.contentList("exam_scores")) {
                if (!Store.str(r, "grade").equals(Store.str(u, "grade")) || !type.equals(Store.str(r, "type"))) continue;
                rows.add(r);
                JsonObject rec = new JsonObject();
                for (String k : new String[]{"grade", "semester", "my_total_score", "full_score"}) rec.add(k, r.get(k));
                int y = year - (Integer.parseInt(Store.str(u, "grade")) - r.get("grade").getAsInt());
                rec.addProperty("year", y);
                // the term: semester 1 from Sep 1 to Mar 1, semester 2 from Mar 1 to Sep 1
                boolean first = "1".equals(Store.str(r, "semester"));
                String from = first ? y + "-09-01" : (y + 1) + "-03-01";
                String to = first ? (y + 1) + "-03-01" : (y + 1) + "-09-01";
                int posts = 0;
                for (JsonObject p : req.server.store.records("zone", uid(u))) {
                    String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(Store.str(p, "create_time")) * 1000));
                    if (day.compareTo(from) >= 0 && day.compareTo(to) < 0) posts++;
                }
                rec.addProperty("record_count", posts);
                recs.add(rec);
            }
            JsonObject bean = new JsonObject();
            bean.add("score_list", rows);
            list.add(type, bean);
            JsonObject recBean = new JsonObject();
            recBean.add("score_record", recs);
            records.add(type, recBean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("semester", u.has("semester") ? u.get("semester").getAsInt() : 1);
        data.add("score_list", list);
        data.add("score_record", records);
        return StubServer.ok(data);
    }

    /** The study tab's counts, from what the caller has done here. */
    private static JsonObject homePageData(StubServer.Req req) {
        JsonObject u = req.needUser();
        Store store = req.server.store;
        JsonObject data = new JsonObject();
        data.addProperty("done_homework_num", store.records("homework_result", uid(u)).size());
        data.addProperty("err_question_num", store.records("health_error", uid(u)).size());
        data.addProperty("favorite_question_num", store.records("qa_answer_favorite", uid(u)).size());
        data.addProperty("practice_num", store.records("practices", uid(u)).size());
        data.addProperty("exam_num", 0);
        data.addProperty("review_num", 0);
        return StubServer.ok(data);
    }

    /** A share of a result page or article, counted per user. */
    private static JsonObject shareStatistics(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject rec = new JsonObject();
        for (String k : new String[]{"source", "type", "client"}) rec.addProperty(k, req.param(k, ""));
        rec.addProperty("shared_id", req.param("id", ""));
        req.server.store.addRecord("share", uid(u), rec);
        return StubServer.ok();
    }
}
