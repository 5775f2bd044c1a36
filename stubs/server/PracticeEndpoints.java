// Part of the backend's stand-in (see StubServer): the art/music practice — questions drawn by
// subject and question type (content/practice.json), answer sheets submitted and scored, single
// answers (painting photos), textbook study records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PracticeEndpoints {
    private PracticeEndpoints() {
    }

    static void register(StubServer s) {
        s.handle("/api2/getSpecialQuestion", PracticeEndpoints::specialQuestion);
        s.handle("/api2/uploadPracticeResult", req -> submit(req, "practice", "practice_id"));
        s.handle("/api2/uploadTestResult", req -> submit(req, "practice", "paper_id"));
        s.handle("/api2/uploadReviewResultNew", req -> submit(req, "review", "review_id"));
        s.handle("/api2/homeworkTestResult", req -> submit(req, "homework", "homework_id"));
        s.handle("/api2/homeworkWeekTestResult", req -> submit(req, "homework", "homework_id"));
        s.handle("/api2/errorQuestionTestResult", req -> submit(req, "error", null));
        s.handle("/api2/uploadQuestionAnswer", PracticeEndpoints::questionAnswer);
        s.handle("/api2/uploadTextbookStudyRecord", PracticeEndpoints::textbookStudy);
    }

    /** The practice question with this id (a fresh copy), or null. */
    static JsonObject question(StubServer s, String id) {
        for (JsonObject q : s.contentList("practice_questions")) {
            if (id != null && id.equals(Store.str(q, "id"))) return q;
        }
        return null;
    }

    /**
     * Draws up to num questions of the subject (stype) whose question type is in the comma list
     * type, grouped by question type; the draw is stored as a practice whose id the sheet returns.
     */
    private static JsonObject specialQuestion(StubServer.Req req) {
        JsonObject u = req.needUser();
        String stype = req.param("stype");
        Set<String> types = new HashSet<>(Arrays.asList(req.param("type", "").split(",")));
        int num = req.intParam("num", 5);
        JsonObject practice = new JsonObject();
        practice.addProperty("stype", stype);
        JsonArray ids = new JsonArray();
        practice.add("question_ids", ids);
        practice = req.server.store.addRecord("practices", Store.str(u, "uid"), practice);
        String practiceId = Store.str(practice, "id");

        Map<String, JsonArray> groups = new LinkedHashMap<>();
        int count = 0;
        for (JsonObject q : req.server.contentList("practice_questions")) {
            if (count >= num) break;
            if (stype != null && !stype.equals(Store.str(q, "stype"))) continue;
            if (!types.contains(Store.str(q, "question_type"))) continue;
            JsonElement answer = q.get("answer");
            // the app reads the answer as a JSON string
            if (answer != null && !answer.isJsonPrimitive()) q.addProperty("answer", answer.toString());
            q.addProperty("practice_id", practiceId);
            groups.computeIfAbsent(Store.str(q, "question_type"), k -> new JsonArray()).add(q);
            ids.add(Store.str(q, "id"));
            count++;
        }
        req.server.store.changed();
        JsonObject questions = new JsonObject();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) questions.add(e.getKey(), e.getValue());
        JsonObject data = new JsonObject();
        data.addProperty("practice_id", practiceId);
        data.add("questions", questions);
        return StubServer.ok(data);
    }

    /**
     * An answer sheet: result is "id[,sub_id]:seconds:select" per question, joined by '|'; select
     * "-1" is unanswered. Each question with an answer key is marked right or wrong; the stored
     * record keeps every item and the counts.
     */
    private static JsonObject submit(StubServer.Req req, String kind, String refParam) {
        JsonObject u = req.needUser();
        String result = req.param("result");
        if (result == null) throw new StubServer.Fail(1, "没有答题结果");
        JsonArray items = new JsonArray();
        int right = 0, answered = 0, total = 0;
        for (String part : result.split("\\|")) {
            String[] f = part.split(":", 3);
            if (f.length < 3) continue;
            total++;
            String id = f[0].split(",")[0];
            String select = f[2];
            boolean done = !"-1".equals(select) && !select.isEmpty();
            if (done) answered++;
            JsonObject q = question(req.server, id);
            Boolean ok = q == null || !done ? Boolean.FALSE : isRight(q, select);
            if (Boolean.TRUE.equals(ok)) right++;
            JsonObject item = new JsonObject();
            item.addProperty("qid", id);
            item.addProperty("used_time", f[1]);
            item.addProperty("select", select);
            if (ok != null) item.addProperty("correct", ok ? 1 : 0);
            items.add(item);
        }
        if (total == 0) throw new StubServer.Fail(1, "答题结果格式错误");
        JsonObject rec = new JsonObject();
        if (refParam != null) rec.addProperty(refParam, req.param(refParam));
        rec.addProperty("total", total);
        rec.addProperty("answered", answered);
        rec.addProperty("right", right);
        rec.addProperty("accuracy", right * 100 / total);
        rec.add("items", items);
        rec = req.server.store.addRecord("practice_" + kind, Store.str(u, "uid"), rec);

        JsonObject data = new JsonObject();
        data.addProperty("record_id", Store.str(rec, "id"));
        data.addProperty("correct", right * 100 / total);
        return StubServer.ok(data);
    }

    /**
     * Whether select answers the question: choices compare the set of option numbers, fill-ins each
     * blank (spaces ignored), ligatures the set of "left-right" pairs, sorts the option order.
     * Null when the question has no key (singing, rhythm, drawing: marked by the teacher).
     */
    static Boolean isRight(JsonObject q, String select) {
        JsonElement a = q.get("answer");
        JsonObject answer;
        try {
            answer = a.isJsonObject() ? a.getAsJsonObject()
                    : com.google.gson.JsonParser.parseString(a.getAsString()).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        int stype = parse(Store.str(q, "stype"));
        int type = parse(Store.str(q, "question_type"));
        JsonElement correct = answer.get("correct");
        if (stype == 2 && type == 6 || stype == 2 && type == 7) {
            int n = answer.has("options") ? answer.getAsJsonArray("options").size() : 0;
            StringBuilder order = new StringBuilder();
            for (int i = 1; i <= n; i++) order.append(i > 1 ? "," : "").append(i);
            return n > 0 && order.toString().equals(select.replace(" ", ""));
        }
        if (correct == null || correct.isJsonNull()) return null;
        if (correct.isJsonPrimitive()) {
            return set(correct.getAsString()).equals(set(select));
        }
        List<String> keys = new ArrayList<>();
        for (JsonElement e : correct.getAsJsonArray()) keys.add(e.getAsString().replaceAll("\\s", ""));
        if (stype == 2 && type == 11) {
            List<String> mine = new ArrayList<>();
            for (String s : select.split(",")) mine.add(s.replaceAll("\\s", ""));
            return keys.equals(mine);
        }
        return new HashSet<>(keys).equals(set(select));
    }

    private static Set<String> set(String csv) {
        Set<String> out = new HashSet<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One question's uploaded answer (a painting photo's URL) for a paper. */
    private static JsonObject questionAnswer(StubServer.Req req) {
        JsonObject u = req.needUser();
        String answer = req.param("upload_answer");
        if (answer == null) throw new StubServer.Fail(1, "没有答案");
        JsonObject rec = new JsonObject();
        rec.addProperty("paper_id", req.param("paper_id"));
        rec.addProperty("qid", req.param("qid"));
        rec.addProperty("upload_answer", answer);
        req.server.store.addRecord("practice_answers", Store.str(u, "uid"), rec);
        return StubServer.ok();
    }

    /** A textbook track listened to (textbook_item_id, index), once per track. */
    private static JsonObject textbookStudy(StubServer.Req req) {
        JsonObject u = req.needUser();
        String uid = Store.str(u, "uid");
        String item = req.param("textbook_item_id");
        String index = req.param("index", "0");
        if (item == null) throw new StubServer.Fail(1, "缺少教材条目");
        for (JsonObject r : req.server.store.records("textbook_study", uid)) {
            if (item.equals(Store.str(r, "textbook_item_id")) && index.equals(Store.str(r, "index"))) {
                return StubServer.ok();
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("textbook_id", req.param("textbook_id"));
        rec.addProperty("textbook_item_id", item);
        rec.addProperty("index", index);
        req.server.store.addRecord("textbook_study", uid, rec);
        return StubServer.ok();
    }
}
