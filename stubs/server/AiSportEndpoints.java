// Part of the backend's stand-in (see StubServer): AI sport — the fun-sport projects and their
// saved scores, and the school sport homework tasks (task list, a task's projects with the
// student's results, result submission, task report). Projects and tasks come from
// content/aisport.json; results are per-user records ("ai_result", "homework_result").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AiSportEndpoints {
    private AiSportEndpoints() {
    }

    static void register(StubServer s) {
        s.handle("/api2/getAiProjectItem", AiSportEndpoints::aiProjects);
        s.handle("/api2/saveStudentAiResult", AiSportEndpoints::saveAiResult);
        s.handle("/api2/getStudentAiRecordList", AiSportEndpoints::aiRecords);
        s.handle("/api2/getStuHomeworkSportTaskRecordList", AiSportEndpoints::taskList);
        s.handle("/api2/getStuHomeworkSportTaskRecordDetail", AiSportEndpoints::taskDetail);
        s.handle("/api2/submitStuHomeworkTrainResult", AiSportEndpoints::submitTrainResult);
        s.handle("/api2/getStuHomeworkSportReport", AiSportEndpoints::taskReport);
    }

    // ---- AI fun sport ----

    private static JsonObject aiProjects(StubServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject p : req.server.contentList("ai_projects")) out.add(p);
        return StubServer.ok(out);
    }

    private static JsonObject aiProject(StubServer.Req req, String type) {
        for (JsonObject p : req.server.contentList("ai_projects")) {
            if (type != null && type.equals(Store.str(p, "project_type"))) return p;
        }
        return null;
    }

    /** saveStudentAiResult: one fun-sport score (actual_num against target_num within target_time seconds). */
    private static JsonObject saveAiResult(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject project = aiProject(req, req.param("project_type"));
        if (project == null) throw new StubServer.Fail(1, "项目不存在");
        String actual = req.param("actual_num");
        if (actual == null || !actual.matches("\\d+")) throw new StubServer.Fail(1, "成绩不能为空");
        int target = req.intParam("target_num", 0);
        if (target <= 0) throw new StubServer.Fail(1, "目标次数不能为空");
        JsonObject r = new JsonObject();
        r.addProperty("project_type", Store.str(project, "project_type"));
        r.addProperty("project_name", Store.str(project, "name"));
        r.addProperty("small_icon", Store.str(project, "small_icon"));
        r.addProperty("target_time", req.intParam("target_time", 0));
        r.addProperty("target_num", String.valueOf(target));
        r.addProperty("actual_time", String.valueOf(req.intParam("target_time", 0)));
        r.addProperty("actual_num", actual);
        r.addProperty("reach_rate", rate(Integer.parseInt(actual), target));
        String video = req.param("train_video");
        if (video != null) r.addProperty("train_video", video);
        req.server.store.addRecord("ai_result", Store.str(u, "uid"), r);
        return StubServer.ok();
    }

    private static JsonObject aiRecords(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject data = new JsonObject();
        data.add("list", req.page(req.server.store.records("ai_result", Store.str(u, "uid"))));
        return StubServer.ok(data);
    }

    // ---- school sport homework ----

    private static JsonObject task(StubServer.Req req, String id) {
        for (JsonObject t : req.server.contentList("sport_tasks")) {
            if (id != null && id.equals(Store.str(t, "id"))) return t;
        }
        throw new StubServer.Fail(1, "任务不存在");
    }

    /** 0 not started, 1 in progress, 2 ended, from the task's dates (yyyy-MM-dd) and today. */
    private static int state(JsonObject task) {
        String today = Store.today();
        if (today.compareTo(Store.str(task, "start_time")) < 0) return 0;
        if (today.compareTo(Store.str(task, "end_time")) > 0) return 2;
        return 1;
    }

    private static JsonObject result(StubServer.Req req, JsonObject u, String taskId, String projectType) {
        for (JsonObject r : req.server.store.records("homework_result", Store.str(u, "uid"))) {
            if (taskId.equals(Store.str(r, "record_id")) && projectType.equals(Store.str(r, "project_type"))) return r;
        }
        return null;
    }

    private static String rate(int done, int target) {
        if (target <= 0) return "0";
        return String.valueOf(Math.min(100f, done * 100f / target));
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The task's projects with this student's result (init_result, reach_rate, train_video) joined in. */
    private static List<JsonObject> projects(StubServer.Req req, JsonObject u, JsonObject task) {
        List<JsonObject> out = new ArrayList<>();
        String taskId = Store.str(task, "id");
        for (JsonElement e : task.getAsJsonArray("projects")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject r = result(req, u, taskId, Store.str(p, "project_type"));
            int value = r == null ? 0 : parse(Store.str(r, "init_result"));
            p.addProperty("init_result", value);
            p.addProperty("reach_rate", r == null ? 0f : Float.parseFloat(rate(value, parse(Store.str(p, "target_num")))));
            if (r != null && Store.str(r, "train_video") != null) p.addProperty("train_video", Store.str(r, "train_video"));
            if (r != null) p.addProperty("submit_time", Store.str(r, "create_time"));
            out.add(p);
        }
        return out;
    }

    private static JsonObject taskList(StubServer.Req req) {
        JsonObject data = new JsonObject();
        data.add("info", req.page(taskRows(req, req.needUser())));
        return StubServer.ok(data);
    }

    /** Home's sport homework card: how many tasks the student has, and the running one (else the first). */
    static JsonObject homework(StubServer.Req req, JsonObject u) {
        List<JsonObject> rows = taskRows(req, u);
        JsonObject card = new JsonObject();
        card.addProperty("total", rows.size());
        for (JsonObject r : rows) {
            if (r.get("state").getAsInt() == 1 || !card.has("info")) card.add("info", r);
        }
        return card;
    }

    /** Each task with its state and the student's progress in it. */
    private static List<JsonObject> taskRows(StubServer.Req req, JsonObject u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : req.server.contentList("sport_tasks")) {
            List<JsonObject> projects = projects(req, u, t);
            int done = 0;
            float reach = 0;
            for (JsonObject p : projects) {
                if (p.has("submit_time")) done++;
                reach += p.get("reach_rate").getAsFloat();
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(t, "id"));
            row.addProperty("name", Store.str(t, "name"));
            row.addProperty("state", state(t));
            row.addProperty("start_time", Store.str(t, "start_time"));
            row.addProperty("end_time", Store.str(t, "end_time"));
            row.addProperty("done_num", done);
            row.addProperty("total_num", projects.size());
            row.addProperty("done_rate", rate(done, projects.size()));
            row.addProperty("reach_rate", projects.isEmpty() ? "0" : String.valueOf(reach / projects.size()));
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject taskDetail(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonArray out = new JsonArray();
        for (JsonObject p : projects(req, u, task(req, req.param("record_id")))) out.add(p);
        return StubServer.ok(out);
    }

    /** submitStuHomeworkTrainResult: a project's result in a running task; a new try replaces the old one. */
    private static JsonObject submitTrainResult(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject task = task(req, req.param("record_id"));
        if (state(task) != 1) throw new StubServer.Fail(1, state(task) == 0 ? "任务未开始" : "任务已结束");
        String type = req.param("project_type");
        boolean inTask = false;
        for (JsonElement e : task.getAsJsonArray("projects")) {
            if (type != null && type.equals(Store.str(e.getAsJsonObject(), "project_type"))) inTask = true;
        }
        if (!inTask) throw new StubServer.Fail(1, "任务中没有该项目");
        String value = req.param("init_result");
        if (value == null || !value.matches("\\d+")) throw new StubServer.Fail(1, "成绩不能为空");
        JsonObject old = result(req, u, Store.str(task, "id"), type);
        if (old != null) req.server.store.removeRecord("homework_result", Store.str(old, "id"));
        JsonObject r = new JsonObject();
        r.addProperty("record_id", Store.str(task, "id"));
        r.addProperty("project_type", type);
        r.addProperty("init_result", value);
        String video = req.param("train_video");
        if (video != null) r.addProperty("train_video", video);
        req.server.store.addRecord("homework_result", Store.str(u, "uid"), r);
        return StubServer.ok();
    }

    private static JsonObject taskReport(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject task = task(req, req.param("record_id"));
        JsonArray info = new JsonArray();
        float complete = 0;
        String submitDate = "";
        for (JsonObject p : projects(req, u, task)) {
            boolean done = p.has("submit_time");
            int limit = parse(Store.str(p, "limit_ts"));
            JsonObject row = new JsonObject();
            row.addProperty("name", Store.str(p, "name"));
            row.addProperty("is_do", done ? 1 : 0);
            row.addProperty("icon", Store.str(Store.obj(p, "bg_info"), "small_icon"));
            row.addProperty("target_min_time", limit / 60);
            row.addProperty("target_sec_time", limit % 60);
            row.addProperty("target_num", parse(Store.str(p, "target_num")));
            row.addProperty("unit", Store.str(p, "unit"));
            row.addProperty("complete_rate", p.get("reach_rate").getAsFloat());
            if (done) {
                row.addProperty("train_num", Store.str(p, "init_result"));
                row.addProperty("time_str", Store.str(p, "submit_time"));
                if (p.has("train_video")) row.addProperty("train_video", Store.str(p, "train_video"));
                if (Store.str(p, "submit_time").compareTo(submitDate) > 0) submitDate = Store.str(p, "submit_time");
            }
            complete += p.get("reach_rate").getAsFloat();
            info.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("task_name", Store.str(task, "name"));
        data.addProperty("submit_date", submitDate);
        data.addProperty("stu_name", Store.str(u, "name"));
        data.addProperty("grade", Store.str(u, "grade"));
        data.addProperty("room_name", Store.str(u, "room_name"));
        data.addProperty("student_no", Store.str(u, "student_no"));
        data.addProperty("system_no", Store.str(u, "system_no"));
        data.addProperty("id_card", Store.str(u, "id_card"));
        data.addProperty("avg_complete", info.size() == 0 ? 0f : complete / info.size());
        data.add("project_info", info);
        return StubServer.ok(data);
    }
}
