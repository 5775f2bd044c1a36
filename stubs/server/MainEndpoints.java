// Part of the backend's stand-in (see StubServer): the start and main screens — the launch advert,
// the home banner, the home health index, health courses and the basic-info confirmation.
// Rows come from content/main.json; the confirmation is stored on the account.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
    }

    /** Home: the caller's height/weight and confirmation state, health courses; no exam record yet. */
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
        data.addProperty("has_exam_form", 0);
        data.addProperty("jianyi_red_num", 0);
        data.addProperty("shengao", Store.str(u, "sg"));
        data.addProperty("tizhong", Store.str(u, "tz"));
        data.addProperty("school_health_record_id", "0");
        JsonArray courses = new JsonArray();
        for (JsonObject c : req.server.contentList("health_courses")) courses.add(c);
        data.add("course_list", courses);
        return StubServer.ok(data);
    }

    private static JsonObject courseList(StubServer.Req req) {
        req.needUser();
        List<JsonObject> rows = req.filter(req.server.contentList("health_courses"), "course_id");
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
}
