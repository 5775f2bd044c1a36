// Part of the backend's stand-in (see StubServer): health-exam records and advice, result
// feedback, the AI report, growth prediction, health-sign tracking, the daily quiz, mental-health
// questionnaires and files with their music plans, and the spine self-assessment with its video
// plans. Content rows come from content/health_records.json; what the student posts is stored.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class HealthRecordsEndpoints {
    private HealthRecordsEndpoints() {
    }

    static void register(StubServer s) {
        s.handle("/api2/getStudentHealthProjectList", HealthRecordsEndpoints::recordList);
        s.handle("/api2/getStudentHealthProjectInfo", HealthRecordsEndpoints::recordProjects);
        s.handle("/api2/getStudentHealthRecordDetail", HealthRecordsEndpoints::recordDetail);
        s.handle("/api2/getStudentHealthUnnormalAdvice", HealthRecordsEndpoints::unnormalAdvice);
        s.handle("/api2/getStudentHealthRecordInfo", req -> StubServer.ok(cates(record(req))));
        s.handle("/api2/getStudentHealthRecordCateInfo", HealthRecordsEndpoints::recordCateInfo);
        s.handle("/api2/getStudentWenChildResultInfo", HealthRecordsEndpoints::xinliChild);
        s.handle("/api2/getStudentHealthErrorInfo", HealthRecordsEndpoints::errorInfo);
        s.handle("/api2/uploadStudentHealthErrorInfo", HealthRecordsEndpoints::uploadError);
        s.handle("/api2/getStudentHealthErrorList", HealthRecordsEndpoints::errorList);
        s.handle("/api2/uploadHealthError", HealthRecordsEndpoints::uploadCateError);
        s.handle("/api2/getStudentHealthAiReport", HealthRecordsEndpoints::aiReport);
        s.handle("/api2/healthYuce", HealthRecordsEndpoints::yuce);
        s.handle("/api2/getAppStudentMonitorList", req -> monitor(req, "monitor"));
        s.handle("/api2/getAppStuAllYearAdviceList", req -> monitor(req, "advice"));
        s.handle("/api2/healthTraceIndex", HealthRecordsEndpoints::traceIndex);
        s.handle("/api2/healthTraceSubmit", HealthRecordsEndpoints::traceSubmit);
        s.handle("/api2/healthTraceProjectIndex", HealthRecordsEndpoints::traceProject);
        s.handle("/api2/healthTraceHistoryList", HealthRecordsEndpoints::traceHistory);
        s.handle("/api2/studentDailyQuestion", HealthRecordsEndpoints::dayAsk);
        s.handle("/api2/studentDailyQuestionUpload", HealthRecordsEndpoints::dayAskUpload);
        s.handle("/api2/studentDailyQuestionAnalysis", HealthRecordsEndpoints::dayAskAnalysis);
        s.handle("/api2/getStudentWenList", HealthRecordsEndpoints::wenList);
        s.handle("/api2/getStuIsConfirm", HealthRecordsEndpoints::confirmInfo);
        s.handle("/api2/getStudentWenInfo", HealthRecordsEndpoints::wenInfo);
        s.handle("/api2/setStudentWenAppRecord", HealthRecordsEndpoints::wenStuInfo);
        s.handle("/api2/startStuWenjuanRecord", HealthRecordsEndpoints::wenStart);
        s.handle("/api2/wenjuanStudentResultSubmit", HealthRecordsEndpoints::wenSubmit);
        s.handle("/api2/getStudentWenjuanRecord", HealthRecordsEndpoints::heartFiles);
        s.handle("/api2/getStuXinliRecordResult", HealthRecordsEndpoints::heartReport);
        s.handle("/api2/getStudentWenResultInfo", HealthRecordsEndpoints::heartFileDetail);
        s.handle("/api2/getStudentWenResultSongs", HealthRecordsEndpoints::wenSongs);
        s.handle("/api2/setStudentWenResultSongsState", HealthRecordsEndpoints::wenSongDone);
        s.handle("/api2/spineHealthCheckingIndex", HealthRecordsEndpoints::spineIndex);
        s.handle("/api2/spineHealthCheckingUpload", HealthRecordsEndpoints::spineUpload);
        s.handle("/api2/spineHealthCheckingRecordResult", HealthRecordsEndpoints::spineResult);
        s.handle("/api2/spineHealthCheckingRecordList", HealthRecordsEndpoints::spineList);
        s.handle("/api2/spineHealthCheckingDiseasePlan", HealthRecordsEndpoints::spinePlan);
        s.handle("/api2/spineHealthCheckingDiseasePlanVedioComplete", HealthRecordsEndpoints::spineVideoDone);
    }

    // ---- shared helpers ----

    private static String uid(JsonObject u) {
        return Store.str(u, "uid");
    }

    private static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(Store.str(o, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    private static JsonObject dataList(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("list", rows);
        return data;
    }

    private static JsonObject section(StubServer.Req req, String key) {
        JsonElement e = req.server.content(key);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Epoch seconds of "yyyy-MM-dd HH:mm" (or a date), now when absent or unreadable. */
    private static long seconds(String time) {
        if (time != null) {
            for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
                try {
                    return new SimpleDateFormat(f).parse(time).getTime() / 1000;
                } catch (ParseException ignored) {
                }
            }
        }
        return System.currentTimeMillis() / 1000;
    }

    private static JsonObject task(StubServer s, String point) {
        JsonElement tasks = s.content("tasks");
        if (!tasks.isJsonObject()) return null;
        for (JsonElement t : arr(tasks.getAsJsonObject(), "daily_task")) {
            if (point.equals(Store.str(t.getAsJsonObject(), "point"))) return t.getAsJsonObject();
        }
        return null;
    }

    /** Awards a daily task's beans once a day (n times its num, at most max_num); returns the beans added. */
    private static int earnDaily(StubServer.Req req, JsonObject u, String point, int times) {
        Store store = req.server.store;
        if (Store.today().equals(store.taskDay(u, point))) return 0;
        JsonObject task = task(req.server, point);
        JsonObject score = task == null ? null : Store.obj(task, "score");
        int added = Math.min(num(score, "num") * times, num(score, "max_num"));
        store.taskDone(u, point);
        if (added > 0) {
            store.addJkd(u, added);
            JsonObject log = new JsonObject();
            log.addProperty("change_type", "0");
            log.addProperty("jkd_num", String.valueOf(added));
            log.addProperty("point_name", Store.str(task, "name"));
            store.addRecord("jkd_log", uid(u), log);
        }
        store.changed();
        return added;
    }

    private static JsonObject beans(JsonObject u, int added) {
        JsonObject data = new JsonObject();
        data.addProperty("add_jkd_num", added);
        data.addProperty("jkd_num", num(u, "jkd_num"));
        return data;
    }

    // ---- exam records ----

    /** The record named by record_id (or result_id); without one, the current record, else the first. */
    private static JsonObject record(StubServer.Req req) {
        req.needUser();
        List<JsonObject> rows = req.server.contentList("health_records");
        String id = req.param("record_id");
        if (id == null || "0".equals(id)) id = req.param("result_id");
        for (JsonObject r : rows) {
            if (id != null && !"0".equals(id) ? id.equals(Store.str(r, "record_id")) : num(r, "is_current_edu") == 1) return r;
        }
        if ((id == null || "0".equals(id)) && !rows.isEmpty()) return rows.get(0);
        throw new StubServer.Fail(1, "暂无体检记录");
    }

    private static JsonObject recordList(StubServer.Req req) {
        req.needUser();
        JsonArray out = new JsonArray();
        for (JsonObject r : req.server.contentList("health_records")) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"record_id", "name", "year", "start_time", "end_time", "student_edu_stage",
                    "student_edu_stage_name", "is_current_edu"}) {
                if (r.has(k)) row.add(k, r.get(k));
            }
            row.add("id", r.get("record_id"));
            out.add(row);
        }
        return StubServer.ok(out);
    }

    /** Every measured project of a record: the entries of its departments' lists. */
    private static List<JsonObject> projects(JsonObject record) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement dept : arr(record, "health_data")) {
            for (JsonElement p : arr(dept.getAsJsonObject(), "list")) out.add(p.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject recordProjects(StubServer.Req req) {
        JsonObject r = record(req);
        JsonArray projectList = new JsonArray();
        int normal = 0;
        int abnormal = 0;
        for (JsonObject p : projects(r)) {
            JsonObject row = new JsonObject();
            row.addProperty("project_id", Store.str(p, "abbreviation"));
            row.addProperty("name", Store.str(p, "name"));
            int result = num(p, "analysis_result");
            row.addProperty("analysis_result", result);
            projectList.add(row);
            if (result == 2) abnormal++;
            else normal++;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("zhengchang_num", normal);
        counts.addProperty("yichang_num", abnormal);
        JsonObject rec = new JsonObject();
        for (String k : new String[]{"record_id", "name", "year", "start_time", "end_time"}) rec.add(k, r.get(k));
        JsonObject data = new JsonObject();
        data.add("num_arr", counts);
        data.addProperty("file_url", Store.str(r, "file_url"));
        data.add("record", rec);
        data.add("project_list", projectList);
        data.add("unnormal_data", arr(r, "unnormal_data"));
        return StubServer.ok(data);
    }

    private static JsonObject recordDetail(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject r = record(req);
        JsonObject rec = new JsonObject();
        rec.addProperty("record_id", num(r, "record_id"));
        rec.addProperty("record_name", Store.str(r, "name"));
        rec.addProperty("jigou", Store.str(r, "jigou"));
        rec.addProperty("ceeate_time", Store.str(r, "create_time"));
        rec.addProperty("analysis_status", num(r, "analysis_status"));
        rec.addProperty("study_year", Store.str(r, "year"));
        JsonArray depts = new JsonArray();
        JsonArray focus = new JsonArray();
        for (JsonElement e : arr(r, "health_data")) {
            JsonObject dept = e.getAsJsonObject().deepCopy();
            int abnormal = 0;
            // The focus items are sent under the department whose readings found them (the screen opens that group).
            JsonObject group = new JsonObject();
            group.addProperty("name", Store.str(dept, "name"));
            group.add("list", new JsonArray());
            for (JsonElement p : arr(dept, "list")) {
                if (num(p.getAsJsonObject(), "analysis_result") == 2) abnormal++;
                JsonArray readings = arr(p.getAsJsonObject(), "list");
                for (JsonElement a : readings) {
                    // Two readings (视力: 左眼, 右眼) are the form's two columns; the row under each holds its value.
                    if (readings.size() == 2) {
                        JsonObject row = a.getAsJsonObject().deepCopy();
                        row.addProperty("name", Store.str(p.getAsJsonObject(), "name"));
                        a.getAsJsonObject().add("list", new JsonArray());
                        a.getAsJsonObject().getAsJsonArray("list").add(row);
                    }
                    for (JsonElement f : arr(r, "focus")) {
                        if (!Store.str(f.getAsJsonObject(), "name").equals(Store.str(a.getAsJsonObject(), "analysis_desc"))) continue;
                        group.getAsJsonArray("list").addAll(arr(f.getAsJsonObject(), "list"));
                        group.addProperty("tips", Store.str(f.getAsJsonObject(), "tips"));
                    }
                }
            }
            if (group.has("tips")) focus.add(group);
            dept.addProperty("unnormal_project_num", abnormal);
            dept.addProperty("record_id", Store.str(r, "record_id"));
            depts.add(dept);
        }
        boolean reported = false;
        for (JsonObject f : req.server.store.records("health_error", uid(u))) {
            if (Store.str(r, "record_id").equals(Store.str(f, "record_id"))) reported = true;
        }
        JsonObject data = new JsonObject();
        data.add("record", rec);
        data.add("unnormal_data", focus);
        data.add("health_data", depts);
        data.addProperty("student_project_result_error_record", reported ? 1 : 0);
        return StubServer.ok(data);
    }

    private static JsonObject unnormalAdvice(StubServer.Req req) {
        return StubServer.ok(arr(record(req), "unnormal_data"));
    }

    /** A record's results by department: category, project, readings. */
    private static JsonArray cates(JsonObject r) {
        JsonArray out = new JsonArray();
        int cateId = 0;
        for (JsonElement e : arr(r, "health_data")) {
            JsonObject dept = e.getAsJsonObject();
            JsonObject cate = new JsonObject();
            cate.addProperty("cate_id", ++cateId);
            cate.addProperty("cate_name", Store.str(dept, "name"));
            JsonArray projects = new JsonArray();
            for (JsonElement p : arr(dept, "list")) {
                JsonObject project = new JsonObject();
                project.addProperty("project_name", Store.str(p.getAsJsonObject(), "name"));
                project.add("list", arr(p.getAsJsonObject(), "list"));
                projects.add(project);
            }
            cate.add("list", projects);
            out.add(cate);
        }
        return out;
    }

    private static JsonObject recordCateInfo(StubServer.Req req) {
        JsonObject r = record(req);
        JsonObject info = new JsonObject();
        info.addProperty("name", Store.str(r, "name"));
        info.addProperty("study_year", Store.str(r, "year"));
        info.addProperty("start_time", Store.str(r, "start_time"));
        info.addProperty("end_time", Store.str(r, "end_time"));
        JsonObject data = new JsonObject();
        data.add("record_info", info);
        JsonArray list = new JsonArray(); // cate_name (e.g. 眼科) keeps that department only
        for (JsonElement c : cates(r)) {
            if (req.param("cate_name") == null || req.param("cate_name").equals(Store.str(c.getAsJsonObject(), "cate_name"))) list.add(c);
        }
        data.add("list", list);
        return StubServer.ok(data);
    }

    private static JsonObject xinliChild(StubServer.Req req) {
        return StubServer.ok(dataList(arr(record(req), "xinli")));
    }

    // ---- wrong results ----

    /** What may be reported for a record: items it lacks and its measured projects. */
    private static JsonObject errorInfo(StubServer.Req req) {
        JsonObject r = record(req);
        JsonArray cateArr = new JsonArray();
        for (JsonObject p : projects(r)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(p, "abbreviation"));
            row.addProperty("abbreviation", Store.str(p, "abbreviation"));
            row.addProperty("name", Store.str(p, "name"));
            row.addProperty("tag", "1");
            JsonArray readings = arr(p, "list");
            row.addProperty("val", readings.size() > 0 ? Store.str(readings.get(0).getAsJsonObject(), "val") : "");
            cateArr.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("record_id", num(r, "record_id"));
        data.add("un_upload", arr(r, "un_upload"));
        data.add("cate_arr", cateArr);
        return StubServer.ok(data);
    }

    private static JsonArray jsonArray(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static JsonObject uploadError(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonArray errors = jsonArray(req.param("error_upload"));
        JsonArray missing = jsonArray(req.param("un_upload"));
        if (errors.size() == 0 && missing.size() == 0) throw new StubServer.Fail(1, "请填写需要反馈的项目");
        JsonObject rec = new JsonObject();
        rec.addProperty("record_id", req.param("record_id"));
        rec.add("error_upload", errors);
        rec.add("un_upload", missing);
        rec.addProperty("state", "0");
        rec.addProperty("result", "");
        req.server.store.addRecord("health_error", uid(u), rec);
        return StubServer.ok();
    }

    /** Reports a whole result category of a record as wrong. */
    private static JsonObject uploadCateError(StubServer.Req req) {
        JsonObject u = req.needUser();
        if (req.intParam("cate_id", 0) <= 0) throw new StubServer.Fail(1, "请选择反馈的项目");
        JsonObject rec = new JsonObject();
        rec.addProperty("record_id", req.param("record_id"));
        rec.addProperty("cate_id", req.param("cate_id"));
        rec.addProperty("state", "0");
        req.server.store.addRecord("health_cate_error", uid(u), rec);
        return StubServer.ok();
    }

    private static JsonObject errorList(StubServer.Req req) {
        JsonObject u = req.needUser();
        List<JsonObject> rows = req.server.store.records("health_error", uid(u));
        String recordId = req.param("record_id");
        int state = req.intParam("state", -1);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : rows) {
            if (state >= 0 && state != num(r, "state")) continue;
            if (recordId == null || "0".equals(recordId) || recordId.equals(Store.str(r, "record_id"))) mine.add(r);
        }
        return StubServer.ok(req.page(mine));
    }

    // ---- AI report ----

    /** The first request starts the analysis (status 1); later ones get the report built from the record. */
    private static JsonObject aiReport(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject r = record(req);
        Store store = req.server.store;
        JsonObject started = null;
        for (JsonObject a : store.records("ai_report", uid(u))) {
            if (Store.str(r, "record_id").equals(Store.str(a, "record_id"))) started = a;
        }
        JsonObject data = new JsonObject();
        if (started == null) {
            JsonObject a = new JsonObject();
            a.addProperty("record_id", Store.str(r, "record_id"));
            store.addRecord("ai_report", uid(u), a);
            data.addProperty("status", 1);
            return StubServer.ok(data);
        }
        StringBuilder md = new StringBuilder("# ").append(Store.str(r, "name")).append("\n\n");
        JsonArray focus = arr(r, "focus");
        md.append("## 重点关注（").append(focus.size()).append("项）\n\n");
        for (JsonElement f : focus) {
            JsonObject item = f.getAsJsonObject();
            md.append("- **").append(Store.str(item, "name")).append("**");
            if (Store.str(item, "tips") != null) md.append("：").append(Store.str(item, "tips"));
            md.append("\n");
        }
        md.append("\n## 建议\n\n");
        for (JsonElement c : arr(r, "unnormal_data")) {
            for (JsonElement p : arr(c.getAsJsonObject(), "list")) {
                for (JsonElement a : arr(p.getAsJsonObject(), "list")) {
                    md.append("- ").append(Store.str(p.getAsJsonObject(), "project_name")).append("：")
                            .append(Store.str(a.getAsJsonObject(), "advice")).append("\n");
                }
            }
        }
        data.addProperty("status", 2);
        data.addProperty("report_md", md.toString());
        data.addProperty("time", Store.str(started, "create_time"));
        return StubServer.ok(data);
    }

    // ---- growth prediction ----

    /**
     * Each field of content health_yuce (its levels, best first) for the caller: cur is the level
     * the latest exam gives; the prediction moves one level on from it the way the value went
     * between the two latest measures (the exams, then the caller's tracked signs since).
     */
    private static JsonObject yuce(StubServer.Req req) {
        JsonObject u = req.needUser();
        List<JsonObject> exams = req.server.contentList("health_records");
        exams.sort((a, b) -> Store.str(b, "create_time").compareTo(Store.str(a, "create_time")));
        JsonArray list = req.server.content("health_yuce").getAsJsonArray();
        for (JsonElement group : list) {
            for (JsonElement f : group.getAsJsonArray()) {
                JsonObject field = f.getAsJsonObject();
                String name = Store.str(field, "field");
                List<Double> values = new ArrayList<>();
                String cur = null;
                for (int i = exams.size() - 1; i >= 0; i--) {
                    JsonObject m = "肥胖等级".equals(name) ? examItem(exams.get(i), "BMI", "体重")
                            : "身高发育".equals(name) ? examItem(exams.get(i), "SG", "身高") : examItem(exams.get(i), "SL", name);
                    if (m == null) continue;
                    double v = dbl(Store.str(m, "肥胖等级".equals(name) ? "analysis_remark" : "val"));
                    if ("身高发育".equals(name)) {
                        String[] range = String.valueOf(Store.str(m, "normal_val")).split("~");
                        v = range.length == 2 ? (v - dbl(range[0])) / (dbl(range[1]) - dbl(range[0])) : 0.5;
                    }
                    values.add(v);
                    cur = "身高发育".equals(name) ? (v < 1 / 3.0 ? "中下" : v < 2 / 3.0 ? "中等" : "中上") : Store.str(m, "analysis_desc");
                }
                if (cur == null) continue;
                List<JsonObject> weights = traces(req, u, "tizhong");
                List<JsonObject> eyes = traces(req, u, "shili");
                if ("肥胖等级".equals(name) && !weights.isEmpty()) values.add(dbl(Store.str(weights.get(0), "bmi")));
                if ("左眼".equals(name) && !eyes.isEmpty()) values.add(dbl(Store.str(eyes.get(0), "luoyan_zuo")));
                if ("右眼".equals(name) && !eyes.isEmpty()) values.add(dbl(Store.str(eyes.get(0), "luoyan_you")));
                int at = -1;
                JsonArray levels = arr(field, "list");
                for (int i = 0; i < levels.size(); i++) if (cur.equals(Store.str(levels.get(i).getAsJsonObject(), "name"))) at = i;
                double moved = values.size() < 2 ? 0 : values.get(values.size() - 1) - values.get(values.size() - 2);
                // a larger BMI or a taller place in the range moves right; a lower vision moves right
                int step = (int) Math.signum(name.endsWith("眼") ? -moved : moved);
                field.addProperty("cur", cur);
                field.addProperty("yuce", at < 0 ? cur : Store.str(levels.get(Math.max(0, Math.min(levels.size() - 1, at + step))).getAsJsonObject(), "name"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return StubServer.ok(data);
    }

    /** The exam record's measure named name within the item of this abbreviation, or null. */
    private static JsonObject examItem(JsonObject exam, String abbreviation, String name) {
        for (JsonElement cate : arr(exam, "health_data")) {
            for (JsonElement item : arr(cate.getAsJsonObject(), "list")) {
                if (!abbreviation.equals(Store.str(item.getAsJsonObject(), "abbreviation"))) continue;
                for (JsonElement m : arr(item.getAsJsonObject(), "list")) {
                    if (name.equals(Store.str(m.getAsJsonObject(), "name"))) return m.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- health monitoring and yearly check-up advice ----

    /**
     * Monitoring items or check-up advice rows of project_id (0 = all) made within time_type
     * (1..3 = the last 1, 3, 6 months; 0 = any time), paged; red_num counts abnormal ones.
     */
    private static JsonObject monitor(StubServer.Req req, String key) {
        req.needUser();
        JsonObject sec = section(req, "health_monitor");
        String project = req.param("project_id", "0");
        int[] months = {0, 1, 3, 6};
        int timeType = req.intParam("time_type", 0);
        Calendar since = Calendar.getInstance();
        if (timeType > 0 && timeType < months.length) since.add(Calendar.MONTH, -months[timeType]);
        String from = timeType > 0 && timeType < months.length ? new SimpleDateFormat("yyyy-MM-dd").format(since.getTime()) : "";
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : arr(sec, key)) {
            JsonObject r = e.getAsJsonObject();
            if (("0".equals(project) || project.equals(Store.str(r, "item_id"))) && Store.str(r, "create_time").compareTo(from) >= 0) picked.add(r);
        }
        int red = 0;
        for (JsonObject r : picked) if ("1".equals(Store.str(r, "is_yichang"))) red++;
        JsonObject data = new JsonObject();
        data.add("item_info", arr(sec, "item_info"));
        data.add("info", req.page(picked));
        data.addProperty("total", picked.size());
        data.addProperty("page", Math.max(1, req.intParam("page", 1)));
        data.addProperty("red_num", red);
        return StubServer.ok(data);
    }

    // ---- health-sign tracking ----

    private static JsonObject level(JsonArray levels, double value) {
        for (JsonElement l : levels) {
            JsonObject lv = l.getAsJsonObject();
            if (dbl(Store.str(lv, "min")) <= value && dbl(Store.str(lv, "max")) >= value) return lv;
        }
        return null;
    }

    /** Judges a submitted sign against the content's levels: fills value, result and status. */
    private static void judge(StubServer.Req req, JsonObject rec) {
        JsonObject trace = section(req, "health_trace");
        String type = Store.str(rec, "do_type");
        if ("tizhong".equals(type)) {
            double h = dbl(Store.str(rec, "height")) / 100;
            double bmi = h > 0 ? dbl(Store.str(rec, "weight")) / (h * h) : 0;
            JsonObject lv = level(arr(trace, "bmi_level"), Math.round(bmi * 10) / 10.0);
            rec.addProperty("bmi", String.format("%.1f", bmi));
            rec.addProperty("value", Store.str(rec, "weight") + "kg");
            rec.addProperty("result", lv == null ? "" : Store.str(lv, "level_name"));
            rec.addProperty("status", lv == null ? "1" : Store.str(lv, "status"));
        } else if ("tiwen".equals(type)) {
            JsonObject lv = level(arr(trace, "tiwen_level"), dbl(Store.str(rec, "tiwen")));
            rec.addProperty("value", Store.str(rec, "tiwen") + "℃");
            rec.addProperty("result", lv == null ? "" : Store.str(lv, "level_name"));
            rec.addProperty("status", lv == null ? "1" : Store.str(lv, "status"));
        } else if ("shili".equals(type)) {
            rec.addProperty("value", "左眼" + Store.str(rec, "luoyan_zuo") + " 右眼" + Store.str(rec, "luoyan_you"));
            boolean poor = dbl(Store.str(rec, "luoyan_zuo")) < 5.0 || dbl(Store.str(rec, "luoyan_you")) < 5.0;
            rec.addProperty("result", poor ? "视力不良" : "视力正常");
            rec.addProperty("status", poor ? "2" : "1");
        } else {
            // The ticked fields by their content names, 其他 by its typed text: "咳嗽、头痛".
            JsonObject ticked = ticked(rec);
            List<String> names = new ArrayList<>();
            for (JsonElement f : arr(trace, "shenti_fields")) {
                String key = Store.str(f.getAsJsonObject(), "key");
                if (ticked.has(key)) names.add("qita".equals(key) ? Store.str(ticked, key) : Store.str(f.getAsJsonObject(), "name"));
            }
            rec.addProperty("value", String.join("、", names));
            rec.addProperty("result", "");
            rec.addProperty("status", "1");
        }
    }

    private static JsonObject ticked(JsonObject rec) {
        String json = Store.str(rec, "shenti_json");
        return json == null ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }

    /** The body-status chart: a bar a month for the last six, each field with how many records ticked it that month. */
    private static JsonArray bodyMonths(JsonObject trace, List<JsonObject> rows) {
        JsonArray months = new JsonArray();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -5);
        for (int m = 0; m < 6; m++, c.add(Calendar.MONTH, 1)) {
            String ym = String.format("%tY-%<tm", c);
            JsonArray fields = new JsonArray();
            for (JsonElement f : arr(trace, "shenti_fields")) {
                JsonObject field = f.getAsJsonObject().deepCopy();
                int n = 0;
                for (JsonObject r : rows) {
                    if (Store.str(r, "do_day").startsWith(ym) && ticked(r).has(Store.str(field, "key"))) n++;
                }
                field.addProperty("num", n);
                fields.add(field);
            }
            JsonObject month = new JsonObject();
            month.addProperty("month", String.valueOf(c.get(Calendar.MONTH) + 1));
            month.add("list", fields);
            months.add(month);
        }
        return months;
    }

    private static List<JsonObject> traces(StubServer.Req req, JsonObject u, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : req.server.store.records("health_trace", uid(u))) {
            if (type == null || type.equals(Store.str(r, "do_type"))) out.add(r);
        }
        return out;
    }

    private static JsonObject traceIndex(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(section(req, "health_trace"), "items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject last = null;
            for (JsonObject r : traces(req, u, Store.str(item, "type"))) {
                if (Store.str(r, "create_time").startsWith(Store.today())) {
                    last = r;
                    break;
                }
            }
            item.addProperty("is_submit", last == null ? 0 : 1);
            JsonArray results = new JsonArray();
            if (last != null) {
                item.addProperty("do_time", Store.str(last, "do_day"));
                JsonObject res = new JsonObject();
                res.addProperty("value", Store.str(last, "value"));
                res.addProperty("result", Store.str(last, "result"));
                res.addProperty("status", num(last, "status"));
                results.add(res);
            }
            item.add("result_list", results);
            items.add(item);
        }
        return StubServer.ok(dataList(items));
    }

    private static JsonObject traceSubmit(StubServer.Req req) {
        JsonObject u = req.needUser();
        String type = req.param("do_type");
        if (type == null) throw new StubServer.Fail(1, "请选择记录项目");
        JsonObject rec = new JsonObject();
        for (java.util.Map.Entry<String, String> p : req.params().entrySet()) {
            if (!"signature".equals(p.getKey()) && req.param(p.getKey()) != null) rec.addProperty(p.getKey(), p.getValue());
        }
        if ("tizhong".equals(type) && dbl(req.param("weight")) <= 0) throw new StubServer.Fail(1, "请填写体重");
        if ("tiwen".equals(type) && dbl(req.param("tiwen")) <= 0) throw new StubServer.Fail(1, "请填写体温");
        // the list shows the day as the student entered it; the charts and the history take seconds
        rec.addProperty("do_day", req.param("do_time", Store.now().substring(0, 16)));
        rec.addProperty("do_time", String.valueOf(seconds(req.param("do_time"))));
        judge(req, rec);
        req.server.store.addRecord("health_trace", uid(u), rec);
        return StubServer.ok(beans(u, earnDaily(req, u, "dayhealth", 1)));
    }

    /** One item's chart: the content's levels and the student's records, oldest first. */
    private static JsonObject traceProject(StubServer.Req req) {
        JsonObject u = req.needUser();
        String type = req.param("do_type");
        JsonObject trace = section(req, "health_trace");
        List<JsonObject> rows = traces(req, u, type);
        java.util.Collections.reverse(rows);
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("do_time", Store.str(r, "do_time"));
            row.addProperty("status", "shili".equals(type) ? null : Store.str(r, "status"));
            if ("tizhong".equals(type)) {
                row.addProperty("weight", Store.str(r, "weight"));
                row.addProperty("bmi", Store.str(r, "bmi"));
                row.addProperty("result", Store.str(r, "result"));
            } else if ("tiwen".equals(type)) {
                row.addProperty("tiwen", Store.str(r, "tiwen"));
            } else if ("shili".equals(type)) {
                JsonArray eyes = new JsonArray();
                for (String side : new String[]{"zuo", "you"}) {
                    JsonObject eye = new JsonObject();
                    String v = Store.str(r, "luoyan_" + side);
                    eye.addProperty("num", v);
                    boolean poor = dbl(v) < 5.0;
                    eye.addProperty("result", poor ? "视力不良" : "正常");
                    eye.addProperty("status", poor ? 2 : 1);
                    eyes.add(eye);
                }
                row.add("list", eyes);
            }
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("link_url", Store.str(trace, "link_url"));
        data.addProperty("is_shop", "0");
        if ("tizhong".equals(type)) data.add("level", arr(trace, "bmi_level"));
        if ("tiwen".equals(type)) data.add("level", arr(trace, "tiwen_level"));
        if ("shenti".equals(type)) data.add("field_list", arr(trace, "shenti_fields"));
        data.add("list", "shenti".equals(type) ? bodyMonths(trace, rows) : list);
        return StubServer.ok(data);
    }

    private static JsonObject traceHistory(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonArray list = new JsonArray();
        for (JsonElement e : req.page(traces(req, u, req.param("do_type")))) {
            JsonObject r = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("weight", Store.str(r, "weight"));
            row.addProperty("tiwen", Store.str(r, "tiwen"));
            row.addProperty("field_str", Store.str(r, "value"));
            row.addProperty("status", Store.str(r, "status"));
            row.addProperty("do_time", Store.str(r, "do_time"));
            list.add(row);
        }
        return StubServer.ok(dataList(list));
    }

    // ---- daily quiz ----

    /** Today's questions: a window of the content's question bank that moves on each day. */
    private static List<JsonObject> todayQuestions(StubServer.Req req) {
        List<JsonObject> bank = req.server.contentList("day_questions");
        List<JsonObject> out = new ArrayList<>();
        int n = Math.min(bank.size(), 5);
        int start = bank.isEmpty() ? 0 : Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % bank.size();
        for (int i = 0; i < n; i++) out.add(bank.get((start + i) % bank.size()));
        return out;
    }

    private static JsonObject todayAnswer(StubServer.Req req, JsonObject u) {
        for (JsonObject r : req.server.store.records("day_ask", uid(u))) {
            if (Store.today().equals(Store.str(r, "day"))) return r;
        }
        return null;
    }

    private static int correctIndex(JsonObject question) {
        try {
            JsonArray correct = arr(JsonParser.parseString(Store.str(question, "answer")).getAsJsonObject(), "correct");
            return correct.size() > 0 ? correct.get(0).getAsInt() : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static JsonObject dayResult(JsonObject answer, JsonObject u) {
        JsonObject res = new JsonObject();
        res.addProperty("correct_num", Store.str(answer, "correct_num"));
        res.addProperty("error_num", Store.str(answer, "error_num"));
        res.addProperty("add_jkd_num", Store.str(answer, "add_jkd_num"));
        res.addProperty("student_total_jkd_num", String.valueOf(num(u, "jkd_num")));
        return res;
    }

    private static JsonObject dayAsk(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject answer = todayAnswer(req, u);
        JsonObject data = new JsonObject();
        data.addProperty("state", answer == null ? 0 : 1);
        data.add("data", answer == null ? list(todayQuestions(req)) : dayResult(answer, u));
        return StubServer.ok(data);
    }

    /** result: "id:select|id:select|..." (select -1 = unanswered). */
    private static JsonObject dayAskUpload(StubServer.Req req) {
        JsonObject u = req.needUser();
        if (todayAnswer(req, u) != null) throw new StubServer.Fail(1, "今天已经答过题了");
        String result = req.param("result");
        if (result == null) throw new StubServer.Fail(1, "请先答题");
        JsonObject picks = new JsonObject();
        for (String part : result.split("\\|")) {
            String[] kv = part.split(":");
            if (kv.length == 2) picks.addProperty(kv[0], kv[1]);
        }
        int correct = 0;
        int wrong = 0;
        for (JsonObject q : todayQuestions(req)) {
            String pick = Store.str(picks, Store.str(q, "id"));
            if (pick != null && pick.equals(String.valueOf(correctIndex(q)))) correct++;
            else wrong++;
        }
        int added = correct > 0 ? earnDaily(req, u, "dayquestion", correct) : 0;
        JsonObject rec = new JsonObject();
        rec.addProperty("day", Store.today());
        rec.add("picks", picks);
        rec.addProperty("correct_num", String.valueOf(correct));
        rec.addProperty("error_num", String.valueOf(wrong));
        rec.addProperty("add_jkd_num", String.valueOf(added));
        req.server.store.addRecord("day_ask", uid(u), rec);
        return StubServer.ok(dayResult(rec, u));
    }

    private static JsonObject dayAskAnalysis(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject answer = todayAnswer(req, u);
        if (answer == null) throw new StubServer.Fail(1, "今天还没有答题");
        JsonObject picks = Store.obj(answer, "picks");
        JsonArray out = new JsonArray();
        for (JsonObject q : todayQuestions(req)) {
            String pick = Store.str(picks, Store.str(q, "id"));
            q.addProperty("upload_answer", pick == null ? "-1" : pick);
            q.addProperty("student_result", pick != null && pick.equals(String.valueOf(correctIndex(q))) ? "1" : "2");
            out.add(q);
        }
        return StubServer.ok(out);
    }

    // ---- mental-health questionnaires ----

    private static JsonObject questionnaire(StubServer.Req req, String id) {
        for (JsonObject w : req.server.contentList("questionnaires")) {
            if (id != null && id.equals(Store.str(w, "id"))) return w;
        }
        throw new StubServer.Fail(1, "问卷不存在");
    }

    private static JsonObject wenList(StubServer.Req req) {
        req.needUser();
        List<JsonObject> rows = req.server.contentList("questionnaires");
        String cate = req.param("cate_id");
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject w : rows) {
            w.remove("questions");
            w.addProperty("total_student", String.valueOf(taken(req, Store.str(w, "id"))));
            if (cate == null || "0".equals(cate) || cate.equals(Store.str(w, "cate_id"))) picked.add(w);
        }
        JsonObject data = new JsonObject();
        data.addProperty("cnt", picked.size());
        data.addProperty("limit", req.pageSize(10));
        data.add("cate_list", req.server.content("questionnaire_cates"));
        data.add("top_list", new JsonArray());
        data.add("list", req.page(picked));
        return StubServer.ok(data);
    }

    private static JsonObject confirmInfo(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject data = new JsonObject();
        data.addProperty("is_confirm", Store.str(u, "name") == null ? 0 : 1);
        return StubServer.ok(data);
    }

    /** A questionnaire's start page; with a record_id, the run to resume. */
    private static JsonObject wenInfo(StubServer.Req req) {
        JsonObject u = req.needUser();
        String recordId = req.param("record_id");
        JsonObject run = recordId == null || "0".equals(recordId) ? null : req.server.store.record("heart_run", recordId);
        JsonObject w = questionnaire(req, run != null ? Store.str(run, "wenjuan_id") : req.param("wenjuan_id")).deepCopy();
        w.addProperty("wenjuan_id", Store.str(w, "id"));
        w.addProperty("record_id", run != null && uid(u).equals(Store.str(run, "uid")) ? num(run, "id") : 0);
        w.addProperty("total_student", String.valueOf(taken(req, Store.str(w, "id"))));
        JsonArray cates = new JsonArray();
        cates.add(Store.str(w, "cate_name"));
        w.add("cate_name_arr", cates);
        return StubServer.ok(w);
    }

    /** How many results (of all students) are filed for questionnaire id. */
    private static int taken(StubServer.Req req, String id) {
        int n = 0;
        for (JsonObject r : req.server.store.records("heart_record", null)) {
            if (id.equals(Store.str(r, "wenjuan_id"))) n++;
        }
        return n;
    }

    /**
     * Files the sex, grade, height and weight the student gives before a questionnaire; replies
     * with the questionnaire sent, or without one, the first that covers the grade sent.
     */
    private static JsonObject wenStuInfo(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject rec = new JsonObject();
        for (String k : new String[]{"wenjuan_id", "grade", "s_sex", "s_grade", "s_shenggao", "s_tizhong"}) rec.addProperty(k, req.param(k));
        req.server.store.addRecord("heart_info", uid(u), rec);
        String id = req.param("wenjuan_id");
        for (JsonObject w : req.server.contentList("questionnaires")) {
            if ((id == null || id.isEmpty()) && arr(w, "grade").contains(rec.get("grade"))) id = Store.str(w, "id");
        }
        JsonObject w = questionnaire(req, id);
        w.addProperty("wenjuan_id", id);
        return StubServer.ok(w);
    }

    private static JsonObject wenStart(StubServer.Req req) {
        JsonObject u = req.needUser();
        Store store = req.server.store;
        String recordId = req.param("record_id");
        JsonObject run = recordId == null || "0".equals(recordId) ? null : store.record("heart_run", recordId);
        if (run == null) {
            run = new JsonObject();
            run.addProperty("wenjuan_id", questionnaire(req, req.param("wenjuan_id")).get("id").getAsString());
            store.addRecord("heart_run", uid(u), run);
        }
        JsonObject w = questionnaire(req, Store.str(run, "wenjuan_id"));
        JsonObject info = new JsonObject();
        for (String k : new String[]{"id", "mode", "remark", "daoyu"}) info.addProperty(k, Store.str(w, k));
        JsonObject data = new JsonObject();
        data.addProperty("record_id", num(run, "id"));
        data.addProperty("app_wenjuan_id", num(w, "id"));
        data.addProperty("answer_time", num(w, "answer_time"));
        data.addProperty("is_see", 0);
        data.addProperty("is_home_school", 0);
        data.add("wenjuan_info", info);
        data.add("questions", arr(w, "questions"));
        data.add("wenjuan_list", arr(w, "wenjuan_list"));
        return StubServer.ok(data);
    }

    /** Scores the answers (each picked option's score) and files the result under the run. */
    private static JsonObject wenSubmit(StubServer.Req req) {
        JsonObject u = req.needUser();
        Store store = req.server.store;
        JsonObject run = store.record("heart_run", req.param("record_id"));
        if (run == null || !uid(u).equals(Store.str(run, "uid"))) throw new StubServer.Fail(1, "测评记录不存在");
        JsonObject w = questionnaire(req, Store.str(run, "wenjuan_id"));
        JsonObject picks = new JsonObject();
        for (JsonElement group : jsonArray(req.param("child_result"))) {
            for (JsonElement a : arr(group.getAsJsonObject(), "result")) {
                picks.addProperty(Store.str(a.getAsJsonObject(), "qid"), Store.str(a.getAsJsonObject(), "val"));
            }
        }
        int score = 0;
        JsonObject scores = new JsonObject();
        for (JsonElement q : arr(w, "questions")) {
            String pick = Store.str(picks, Store.str(q.getAsJsonObject(), "id"));
            JsonArray options = jsonArray(Store.str(q.getAsJsonObject(), "options"));
            int i = pick == null ? -1 : (int) dbl(pick);
            if (i >= 0 && i < options.size()) {
                int s = num(options.get(i).getAsJsonObject(), "score");
                score += s;
                scores.addProperty(Store.str(q.getAsJsonObject(), "id"), s);
            }
        }
        JsonObject l = levelOf(arr(w, "levels"), score);
        String level = l == null ? "" : Store.str(l, "name");
        String info = l == null ? "" : Store.str(l, "info");
        // each factor's score: its questions' scores summed, with the factor level it falls in
        JsonArray factors = new JsonArray();
        for (JsonElement f : arr(w, "factors")) {
            int fs = 0;
            for (JsonElement q : arr(f.getAsJsonObject(), "questions")) fs += num(scores, q.getAsString());
            JsonObject fl = levelOf(arr(w, "factor_levels"), fs);
            JsonObject row = new JsonObject();
            row.addProperty("factor_name", Store.str(f.getAsJsonObject(), "name"));
            row.addProperty("factor_score", String.valueOf(fs));
            row.addProperty("factor_level", Store.str(fl, "name"));
            row.addProperty("factor_color", Store.str(fl, "color"));
            row.addProperty("factor_info", Store.str(fl, "info"));
            factors.add(row);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("record_id", Store.str(run, "id"));
        rec.addProperty("wenjuan_id", Store.str(w, "id"));
        rec.addProperty("title", Store.str(w, "title"));
        rec.addProperty("cate_name", Store.str(w, "cate_name"));
        rec.addProperty("score", String.valueOf(score));
        rec.addProperty("level", level);
        rec.addProperty("info", info);
        rec.addProperty("use_time", String.valueOf(Math.max(1, req.intParam("use_time", 1))));
        rec.add("answers", picks);
        rec.add("factors", factors);
        store.addRecord("heart_record", uid(u), rec);
        JsonObject data = new JsonObject();
        data.addProperty("student_record_id", num(rec, "id"));
        data.addProperty("score", String.valueOf(score));
        data.addProperty("level", level);
        data.add("method", arr(w, "levels"));
        return StubServer.ok(data);
    }

    /** The level whose "min~max" range holds score (the last such), null when none does. */
    private static JsonObject levelOf(JsonArray levels, int score) {
        JsonObject found = null;
        for (JsonElement l : levels) {
            String[] range = Store.str(l.getAsJsonObject(), "value").split("~");
            if (range.length == 2 && score >= dbl(range[0]) && score <= dbl(range[1])) found = l.getAsJsonObject();
        }
        return found;
    }

    private static JsonObject heartFiles(StubServer.Req req) {
        JsonObject u = req.needUser();
        // Records taken now belong to the student's current school stage (that of the current exam record).
        JsonObject stage = new JsonObject();
        for (JsonObject r : req.server.contentList("health_records")) {
            if (num(r, "is_current_edu") == 1) stage = r;
        }
        JsonArray list = new JsonArray();
        List<JsonObject> rows = req.server.store.records("heart_record", uid(u));
        for (JsonElement e : req.page(rows)) {
            JsonObject r = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(r, "record_id"));
            row.addProperty("name", Store.str(r, "title"));
            row.addProperty("info", Store.str(r, "level"));
            row.addProperty("school_id", 1);
            row.addProperty("state", 2);
            row.addProperty("is_see", 0);
            row.addProperty("answer_type", 3);
            row.addProperty("is_home_school", 0);
            row.addProperty("create_time", Store.str(r, "create_time"));
            row.addProperty("use_time", Store.str(r, "use_time"));
            row.addProperty("study_year", Store.str(r, "create_time").substring(0, 4) + "学年");
            row.addProperty("start_time", Store.str(r, "create_time").substring(0, 10));
            row.addProperty("student_edu_stage", num(stage, "student_edu_stage"));
            row.addProperty("student_edu_stage_name", Store.str(stage, "student_edu_stage_name"));
            row.addProperty("is_current_edu", 1);
            JsonArray cates = new JsonArray();
            cates.add(Store.str(r, "cate_name"));
            row.add("cate_arr", cates);
            list.add(row);
        }
        JsonObject data = dataList(list);
        data.addProperty("student_edu_stage", num(stage, "student_edu_stage"));
        data.addProperty("student_edu_stage_name", Store.str(stage, "student_edu_stage_name"));
        data.addProperty("cnt", rows.size());
        data.addProperty("pagesize", req.pageSize(10));
        return StubServer.ok(data);
    }

    /** The filed result of a run (record_id), or the one named by student_record_id. */
    private static JsonObject heartRecord(StubServer.Req req, JsonObject u) {
        String sid = req.param("student_record_id");
        String rid = req.param("record_id");
        for (JsonObject r : req.server.store.records("heart_record", uid(u))) {
            if (sid != null && !"0".equals(sid) ? sid.equals(Store.str(r, "id")) : String.valueOf(rid).equals(Store.str(r, "record_id"))) return r;
        }
        throw new StubServer.Fail(1, "测评报告不存在");
    }

    private static JsonObject heartReport(StubServer.Req req) {
        JsonObject r = heartRecord(req, req.needUser());
        JsonObject child = new JsonObject();
        child.addProperty("id", Store.str(r, "wenjuan_id"));
        child.addProperty("title", Store.str(r, "title"));
        child.addProperty("result_title", Store.str(r, "level"));
        child.addProperty("score", Store.str(r, "score"));
        child.addProperty("info", Store.str(r, "info"));
        child.addProperty("remark", "");
        child.addProperty("xingwei_advice", "");
        child.add("factor_list", arr(r, "factors"));
        JsonArray children = new JsonArray();
        children.add(child);
        JsonObject data = new JsonObject();
        data.addProperty("name", Store.str(r, "title"));
        data.addProperty("student_record_id", num(r, "id"));
        data.addProperty("record_id", num(r, "record_id"));
        data.addProperty("mode", "1");
        data.addProperty("wenjuan_id", Store.str(r, "wenjuan_id"));
        data.add("wenjuan_child", children);
        return StubServer.ok(data);
    }

    private static JsonObject heartFileDetail(StubServer.Req req) {
        JsonObject r = heartRecord(req, req.needUser());
        JsonObject data = new JsonObject();
        data.addProperty("record_id", num(r, "record_id"));
        data.addProperty("student_record_id", Store.str(r, "id"));
        data.addProperty("wenjuan_id", Store.str(r, "wenjuan_id"));
        data.addProperty("name", Store.str(r, "title"));
        data.addProperty("title", Store.str(r, "title"));
        data.addProperty("use_time", num(r, "use_time"));
        data.addProperty("create_time", Store.str(r, "create_time"));
        data.addProperty("info", Store.str(r, "info"));
        data.addProperty("level", Store.str(r, "level"));
        data.addProperty("score", Store.str(r, "score"));
        data.addProperty("status", 1);
        data.addProperty("mode", "1");
        // The music plan is offered for a result past the questionnaire's first (normal) level.
        JsonObject w = questionnaire(req, Store.str(r, "wenjuan_id"));
        JsonArray levels = arr(w, "levels");
        boolean past = levels.size() > 0 && !Store.str(levels.get(0).getAsJsonObject(), "name").equals(Store.str(r, "level"));
        data.addProperty("is_qr_plan", past && arr(section(req, "heart_music_plan"), "student_factor").size() > 0 ? 1 : 0);
        // the level chart: the questionnaire's levels; the tag and the detail: the filed result's
        data.add("method", levels);
        data.addProperty("cate_name", Store.str(r, "cate_name"));
        data.addProperty("result", Store.str(r, "info"));
        // the factor chart, legend and list: the questionnaire's factor levels, up to the top one's end; the filed factors
        JsonArray factorLevels = arr(w, "factor_levels");
        String[] top = factorLevels.size() > 0 ? Store.str(factorLevels.get(factorLevels.size() - 1).getAsJsonObject(), "value").split("~") : new String[]{"0"};
        data.addProperty("max_num", top[top.length - 1]);
        data.add("yinzi", factorLevels);
        data.add("student_factor", arr(r, "factors"));
        data.add("wenjuan_child", new JsonArray());
        return StubServer.ok(data);
    }

    /** The music plan of a filed result: its factors, and for factor wsf_id the days with done counts. */
    private static JsonObject wenSongs(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject plan = section(req, "heart_music_plan");
        String wsf = req.param("wsf_id");
        JsonArray factors = arr(plan, "student_factor");
        if (wsf == null && factors.size() > 0) wsf = Store.str(factors.get(0).getAsJsonObject(), "wsf_id");
        JsonObject done = new JsonObject();
        for (JsonObject r : req.server.store.records("heart_song_done", uid(u))) {
            if (String.valueOf(req.param("record_id")).equals(Store.str(r, "record_id"))) done.add(Store.str(r, "wsfs_id"), r.get("create_time"));
        }
        JsonArray days = new JsonArray();
        for (JsonElement d : arr(plan, "days")) {
            JsonObject day = new JsonObject();
            JsonArray songs = new JsonArray();
            int count = 0;
            String last = null;
            for (JsonElement s : arr(d.getAsJsonObject(), "list")) {
                JsonObject song = s.getAsJsonObject().deepCopy();
                String wsfsId = wsf + "-" + Store.str(song, "id");
                song.addProperty("wsfs_id", wsfsId);
                song.addProperty("wsfs_day", Store.str(d.getAsJsonObject(), "day"));
                boolean isDone = done.has(wsfsId);
                song.addProperty("wsfs_state", isDone ? "1" : "0");
                if (isDone) {
                    count++;
                    last = Store.str(done, wsfsId);
                    song.addProperty("wsfs_update_time", last);
                }
                songs.add(song);
            }
            day.addProperty("done", count);
            day.addProperty("total", songs.size());
            day.addProperty("last_time", last);
            day.add("list", songs);
            days.add(day);
        }
        JsonObject data = new JsonObject();
        data.add("student_factor", factors);
        data.add("day_list", days);
        return StubServer.ok(data);
    }

    private static JsonObject wenSongDone(StubServer.Req req) {
        JsonObject u = req.needUser();
        String wsfsId = req.param("wsfs_id");
        if (wsfsId == null) throw new StubServer.Fail(1, "参数错误");
        JsonObject rec = new JsonObject();
        rec.addProperty("record_id", req.param("record_id"));
        rec.addProperty("wsf_id", req.param("wsf_id"));
        rec.addProperty("wsfs_id", wsfsId);
        req.server.store.addRecord("heart_song_done", uid(u), rec);
        JsonObject data = new JsonObject();
        data.addProperty("complete_time", Store.str(rec, "create_time"));
        return StubServer.ok(data);
    }

    // ---- Home's cards ----

    /**
     * Home's spine card (the latest assessment: its problems, the days with correction videos
     * watched, whether every video of its plans is watched) and heart tasks: each questionnaire
     * as a task of the caller's (a run made for it the first time), done once its result is filed.
     */
    static void home(StubServer.Req req, JsonObject u, JsonObject data) {
        List<JsonObject> done = spineRecords(req, u);
        JsonObject spine = new JsonObject();
        spine.addProperty("record_id", done.isEmpty() ? "0" : Store.str(done.get(0), "id"));
        if (!done.isEmpty()) {
            JsonObject rec = done.get(0);
            Set<String> days = new HashSet<>();
            Set<String> watched = new HashSet<>();
            for (JsonElement w : arr(rec, "videos_done")) {
                days.add(Store.str(w.getAsJsonObject(), "complete_time").substring(0, 10));
                watched.add(Store.str(w.getAsJsonObject(), "plan_vedio_id"));
            }
            boolean all = true;
            for (JsonElement id : arr(rec, "disease_ids")) {
                for (JsonElement d : arr(section(req, "spine"), "diseases")) {
                    if (!id.getAsString().equals(Store.str(d.getAsJsonObject(), "id"))) continue;
                    for (JsonElement p : arr(d.getAsJsonObject(), "plan")) {
                        for (JsonElement v : arr(p.getAsJsonObject(), "vedios")) all &= watched.contains(Store.str(v.getAsJsonObject(), "id"));
                    }
                }
            }
            spine.addProperty("disease_num", arr(rec, "disease_ids").size());
            spine.addProperty("day_num", days.size());
            spine.addProperty("is_complete", all ? 1 : 0);
        }
        data.add("spine_checking", spine);

        Store store = req.server.store;
        JsonArray tasks = new JsonArray();
        for (JsonObject w : req.server.contentList("questionnaires")) {
            JsonObject run = null;
            for (JsonObject r : store.records("heart_run", uid(u))) {
                if (Store.str(w, "id").equals(Store.str(r, "wenjuan_id")) && r.has("task")) run = r;
            }
            if (run == null) {
                run = new JsonObject();
                run.addProperty("wenjuan_id", Store.str(w, "id"));
                run.addProperty("task", 1);
                store.addRecord("heart_run", uid(u), run);
            }
            boolean filed = false;
            for (JsonObject r : store.records("heart_record", uid(u))) filed |= Store.str(run, "id").equals(Store.str(r, "record_id"));
            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(seconds(Store.str(run, "create_time")) * 1000);
            end.add(Calendar.DAY_OF_MONTH, 30);
            JsonObject task = new JsonObject();
            task.addProperty("record_id", Store.str(run, "id"));
            task.addProperty("state", filed ? "1" : "0");
            task.addProperty("is_see", 0);
            task.addProperty("is_home_school", 0);
            task.addProperty("answer_type", 1);
            task.addProperty("wenjuan_title", Store.str(w, "title"));
            task.addProperty("wenjuan_subtitle", Store.str(w, "subtitle"));
            task.addProperty("wenjuan_cover", Store.str(w, "cover"));
            task.addProperty("end_time", new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()));
            tasks.add(task);
        }
        data.add("xl_wenjuan", tasks);
    }

    // ---- spine self-assessment ----

    private static List<JsonObject> spineRecords(StubServer.Req req, JsonObject u) {
        return req.server.store.records("spine_record", uid(u));
    }

    private static JsonObject spineIndex(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject spine = section(req, "spine");
        List<JsonObject> done = spineRecords(req, u);
        JsonObject data = new JsonObject();
        data.add("questions", arr(spine, "questions"));
        data.addProperty("checking_desc", Store.str(spine, "checking_desc"));
        data.addProperty("last_record_id", done.isEmpty() ? 0 : num(done.get(0), "id"));
        return StubServer.ok(data);
    }

    private static JsonArray diseases(StubServer.Req req, JsonObject record) {
        JsonArray out = new JsonArray();
        for (JsonElement id : arr(record, "disease_ids")) {
            for (JsonElement d : arr(section(req, "spine"), "diseases")) {
                if (id.getAsString().equals(Store.str(d.getAsJsonObject(), "id"))) {
                    JsonObject row = d.getAsJsonObject().deepCopy();
                    row.remove("plan");
                    out.add(row);
                }
            }
        }
        return out;
    }

    /**
     * result: "qid:select:flag|..." where flag 2 = the answer the app marks right, 1 = other, 0 =
     * unanswered. A question answered with its symptom option (flag 1) points at its disease.
     */
    private static JsonObject spineUpload(StubServer.Req req) {
        JsonObject u = req.needUser();
        String result = req.param("result");
        if (result == null) throw new StubServer.Fail(1, "请先完成评估");
        JsonArray ids = new JsonArray();
        for (String part : result.split("\\|")) {
            String[] f = part.split(":");
            if (f.length < 3 || !"1".equals(f[2])) continue;
            for (JsonElement q : arr(section(req, "spine"), "questions")) {
                String disease = Store.str(q.getAsJsonObject(), "disease_id");
                if (f[0].equals(Store.str(q.getAsJsonObject(), "id")) && disease != null && !ids.contains(q.getAsJsonObject().get("disease_id"))) {
                    ids.add(disease);
                }
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("answers", result);
        rec.add("disease_ids", ids);
        rec.addProperty("result", ids.size() > 0 ? 1 : 0);
        rec.addProperty("submit_month", Store.today().substring(0, 7));
        rec.add("videos_done", new JsonArray());
        req.server.store.addRecord("spine_record", uid(u), rec);
        int added = earnDaily(req, u, "spinehealth", 1);
        JsonObject data = beans(u, added);
        data.addProperty("record_id", num(rec, "id"));
        data.addProperty("result", num(rec, "result"));
        data.add("disease_info", diseases(req, rec));
        return StubServer.ok(data);
    }

    private static JsonObject spineRecord(StubServer.Req req, JsonObject u) {
        JsonObject rec = req.server.store.record("spine_record", req.param("record_id"));
        if (rec == null || !uid(u).equals(Store.str(rec, "uid"))) throw new StubServer.Fail(1, "评估记录不存在");
        return rec;
    }

    private static JsonObject spineResult(StubServer.Req req) {
        JsonObject rec = spineRecord(req, req.needUser());
        JsonObject data = new JsonObject();
        data.addProperty("result", Store.str(rec, "result"));
        data.add("disease_info", diseases(req, rec));
        return StubServer.ok(data);
    }

    /** type 1: spine assessments; type 2: finished mental-health questionnaires. */
    private static JsonObject spineList(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonArray list = new JsonArray();
        if (req.intParam("type", 1) == 2) {
            for (JsonElement e : req.page(req.server.store.records("heart_record", uid(u)))) {
                JsonObject r = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.str(r, "id"));
                row.addProperty("record_id", Store.str(r, "record_id"));
                for (String k : new String[]{"title", "cate_name", "create_time", "level", "score"}) row.addProperty(k, Store.str(r, k));
                row.addProperty("sub_title", Store.str(r, "info"));
                row.addProperty("mode", "1");
                list.add(row);
            }
            return StubServer.ok(dataList(list));
        }
        for (JsonElement e : req.page(spineRecords(req, u))) {
            JsonObject r = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(r, "id"));
            row.addProperty("title", "脊柱健康自测");
            row.addProperty("result", Store.str(r, "result"));
            row.addProperty("disease_num", String.valueOf(arr(r, "disease_ids").size()));
            row.addProperty("create_time", Store.str(r, "create_time"));
            row.addProperty("submit_month", Store.str(r, "submit_month"));
            list.add(row);
        }
        return StubServer.ok(dataList(list));
    }

    /** A found problem's correction plan: its stages with videos, marked watched per this record. */
    private static JsonObject spinePlan(StubServer.Req req) {
        JsonObject rec = spineRecord(req, req.needUser());
        JsonArray watched = arr(rec, "videos_done");
        JsonArray stages = new JsonArray();
        for (JsonElement d : arr(section(req, "spine"), "diseases")) {
            if (!String.valueOf(req.param("disease_id")).equals(Store.str(d.getAsJsonObject(), "id"))) continue;
            for (JsonElement p : arr(d.getAsJsonObject(), "plan")) {
                JsonObject stage = p.getAsJsonObject().deepCopy();
                int doneNum = 0;
                String last = null;
                for (JsonElement v : arr(stage, "vedios")) {
                    JsonObject video = v.getAsJsonObject();
                    int isDone = 0;
                    for (JsonElement w : watched) {
                        if (Store.str(video, "id").equals(Store.str(w.getAsJsonObject(), "plan_vedio_id"))) {
                            isDone = 1;
                            last = Store.str(w.getAsJsonObject(), "complete_time");
                        }
                    }
                    video.addProperty("is_complete", isDone);
                    doneNum += isDone;
                }
                stage.addProperty("vedio_num", arr(stage, "vedios").size());
                stage.addProperty("complete_vedio_num", doneNum);
                stage.addProperty("complete_time", last);
                stages.add(stage);
            }
        }
        return StubServer.ok(stages);
    }

    private static JsonObject spineVideoDone(StubServer.Req req) {
        JsonObject rec = spineRecord(req, req.needUser());
        JsonObject w = new JsonObject();
        w.addProperty("plan_id", req.param("plan_id"));
        w.addProperty("plan_vedio_id", req.param("plan_vedio_id"));
        w.addProperty("complete_time", Store.now());
        if (!rec.has("videos_done")) rec.add("videos_done", new JsonArray());
        rec.getAsJsonArray("videos_done").add(w);
        req.server.store.changed();
        JsonObject data = new JsonObject();
        data.addProperty("complete_time", Store.now());
        return StubServer.ok(data);
    }
}
