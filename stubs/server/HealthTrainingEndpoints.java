// Part of the backend's stand-in (see StubServer): health training and habits — spine training
// sessions, physical training plans (logs, comments, likes), relax music (themes, songs, favourites,
// comments, plays), habit records and rankings (run, eye, tooth, relax) with the eye / tooth guide
// packages, online doctor consultations
// (departments, notes, messages, uploads), health shop sign-ups, the medal wall and Home's
// training parts. Content rows come from
// content/health_training.json; everything a student does is kept in the Store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class HealthTrainingEndpoints {
    private HealthTrainingEndpoints() {
    }

    static void register(StubServer s) {
        s.handle("/api2/studentHealthTrainDetail", HealthTrainingEndpoints::trainDetail);
        s.handle("/api2/studentHealthTrainStart", HealthTrainingEndpoints::trainStart);
        s.handle("/api2/studentHealthTrainComplete", HealthTrainingEndpoints::trainComplete);
        s.handle("/api2/studentHealthTrainRecordList", HealthTrainingEndpoints::trainRecordList);

        s.handle("/api2/getHealthTrainPlan", HealthTrainingEndpoints::planList);
        s.handle("/api2/getHealthTrainPlanInfo", HealthTrainingEndpoints::planInfo);
        s.handle("/api2/logHealthTrainPlan", HealthTrainingEndpoints::planLog);
        s.handle("/api2/healthTrainPlanCommentList", HealthTrainingEndpoints::planComments);
        s.handle("/api2/likesHealthTrainPlanComment", HealthTrainingEndpoints::planCommentLike);
        s.handle("/api2/commentHealthTrainPlan", HealthTrainingEndpoints::planComment);
        s.handle("/api2/studentHealthTrainPlanLog", HealthTrainingEndpoints::myPlans);

        s.handle("/api2/healthMentalIndex", HealthTrainingEndpoints::mentalIndex);
        s.handle("/api2/getMentalSongs", HealthTrainingEndpoints::songs);
        s.handle("/api2/getfavoriteSongsList", HealthTrainingEndpoints::favoriteSongs);
        s.handle("/api2/collectSong", HealthTrainingEndpoints::collectSong);
        s.handle("/api2/getMentalSongComment", HealthTrainingEndpoints::songComments);
        s.handle("/api2/studentMentalSongComment", HealthTrainingEndpoints::songComment);
        s.handle("/api2/shuffleSongs", HealthTrainingEndpoints::shuffleSongs);
        s.handle("/api2/playNumPlus", HealthTrainingEndpoints::playNumPlus);
        s.handle("/api2/recommendMentalSong", HealthTrainingEndpoints::recommendSongs);

        s.handle("/api2/healthPlanProjectInfoSubmit", HealthTrainingEndpoints::habitSubmit);
        s.handle("/api2/healthPlanProjectIndex", HealthTrainingEndpoints::habitIndex);
        habitPackages(s);

        s.handle("/api2/getExpertAllDepartment", HealthTrainingEndpoints::departments);
        s.handle("/api2/studentCreateTextNote", HealthTrainingEndpoints::createNote);
        s.handle("/api2/getStudentOnlineNoteList", HealthTrainingEndpoints::notes);
        s.handle("/api2/getStudentTextMessage", HealthTrainingEndpoints::messages);
        s.handle("/api2/sendStudentTextMessage", HealthTrainingEndpoints::sendMessage);
        s.handle("/api2/readStudentMsg", HealthTrainingEndpoints::readMessage);
        s.handle("/api2/messageUploadInterface", HealthTrainingEndpoints::upload);

        s.handle("/api2/getHealthShopInfo", HealthTrainingEndpoints::shopInfo);
        s.handle("/api2/healthShopDoSignin", HealthTrainingEndpoints::shopSignIn);
        s.handle("/api2/studentHealthShopSignList", HealthTrainingEndpoints::shopSignList);
    }

    // ---- helpers ----

    private static String uid(JsonObject u) {
        return Store.str(u, "uid");
    }

    private static JsonObject byId(List<JsonObject> rows, String field, String id) {
        if (id == null) return null;
        for (JsonObject r : rows) {
            if (id.equals(Store.str(r, field))) return r;
        }
        return null;
    }

    private static int num(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String day(JsonObject rec) {
        String t = Store.str(rec, "create_time");
        return t == null ? "" : t.substring(0, Math.min(10, t.length()));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    /** Adds n beans to the user and logs them like the other bean sources (getStudentJkdLog). */
    private static void earn(StubServer.Req req, JsonObject u, int n, String pointName) {
        if (n <= 0) return;
        req.server.store.addJkd(u, n);
        JsonObject log = new JsonObject();
        log.addProperty("change_type", "0");
        log.addProperty("jkd_num", String.valueOf(n));
        log.addProperty("point_name", pointName);
        req.server.store.addRecord("jkd_log", uid(u), log);
    }

    private static int jkd(JsonObject u) {
        return u.has("jkd_num") ? u.get("jkd_num").getAsInt() : 0;
    }

    // ---- spine training (studentHealthTrain*) ----

    private static int completedTimes(StubServer.Req req, String uid, String trainId) {
        int n = 0;
        for (JsonObject r : req.server.store.records("ht_train_record", uid)) {
            if (trainId.equals(Store.str(r, "train_id")) && "1".equals(Store.str(r, "state"))) n++;
        }
        return n;
    }

    /** The training row with the caller's next session number and the count of students who took it. */
    private static JsonObject training(StubServer.Req req, JsonObject t, String uid) {
        String id = Store.str(t, "id");
        Set<String> students = new HashSet<>();
        for (JsonObject r : req.server.store.records("ht_train_record", null)) {
            if (id.equals(Store.str(r, "train_id"))) students.add(Store.str(r, "uid"));
        }
        t.addProperty("all_student_num", String.valueOf(num(Store.str(t, "all_student_num")) + students.size()));
        t.addProperty("train_num", String.valueOf(completedTimes(req, uid, id) + 1));
        return t;
    }

    /**
     * Home's training parts: the spine trainings with how many students took each, tickers of the
     * latest finished trainings and songs played by students, songs to play, and the days the
     * caller finished a physical-training session.
     */
    static void home(StubServer.Req req, JsonObject u, JsonObject data) {
        JsonArray trainings = new JsonArray();
        for (JsonObject t : req.server.contentList("ht_spine_trainings")) {
            if (num(Store.str(t, "state")) == 0) continue;
            training(req, t, uid(u));
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "name", "cover", "time"}) row.add(k, t.get(k));
            row.add("student_num", t.get("all_student_num"));
            trainings.add(row);
        }
        data.add("health_train", trainings);
        JsonArray trained = new JsonArray();
        for (JsonObject r : req.server.store.records("ht_train_record", null)) {
            JsonObject t = byId(req.server.contentList("ht_spine_trainings"), "id", Store.str(r, "train_id"));
            if ("1".equals(Store.str(r, "state")) && t != null && trained.size() < 5) trained.add(ticker(req, r, "完成了" + Store.str(t, "name")));
        }
        data.add("health_train_dynamic", trained);
        JsonArray played = new JsonArray();
        for (JsonObject p : req.server.store.records("ht_song_play", null)) {
            JsonObject song = byId(req.server.contentList("ht_songs"), "id", Store.str(p, "song_id"));
            if (song != null && played.size() < 5) played.add(ticker(req, p, "正在听《" + Store.str(song, "name") + "》"));
        }
        data.add("metal_dynamic", played);
        List<JsonObject> songs = songsFor(req, uid(u), null);
        data.add("mental_song", array(songs.subList(0, Math.min(3, songs.size()))));
        Set<String> trainedDays = new HashSet<>(); // the physical-training card: days with a finished session
        for (JsonObject l : req.server.store.records("ht_plan_log", uid(u))) {
            if (num(Store.str(l, "is_end")) == 1) trainedDays.add(day(l));
        }
        JsonObject sports = new JsonObject();
        sports.addProperty("day_num", String.valueOf(trainedDays.size()));
        data.add("sports_train", sports);
    }

    /** One line of a Home ticker: the student of the record and what they did, with their avatar. */
    private static JsonObject ticker(StubServer.Req req, JsonObject rec, String did) {
        JsonObject who = req.server.store.user(Store.str(rec, "uid"));
        JsonObject row = new JsonObject();
        row.addProperty("title", (who == null ? "同学" : Store.str(who, "name")) + " " + did);
        row.addProperty("head_img", who == null ? "" : Store.str(who, "head_img"));
        return row;
    }

    private static JsonObject trainDetail(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject t = byId(req.server.contentList("ht_spine_trainings"), "id", req.param("id"));
        if (t == null) throw new StubServer.Fail(1, "训练不存在");
        return StubServer.ok(training(req, t, uid(u)));
    }

    private static JsonObject trainStart(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject t = byId(req.server.contentList("ht_spine_trainings"), "id", req.param("id"));
        if (t == null) throw new StubServer.Fail(1, "训练不存在");
        if (num(Store.str(t, "state")) == 0) throw new StubServer.Fail(1, "该训练已下架");
        JsonObject rec = new JsonObject();
        rec.addProperty("train_id", Store.str(t, "id"));
        rec.addProperty("state", "0");
        rec = req.server.store.addRecord("ht_train_record", uid(u), rec);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(rec, "id"));
        return StubServer.ok(data);
    }

    private static JsonObject trainComplete(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject rec = req.server.store.record("ht_train_record", req.param("record_id"));
        if (rec == null || !uid(u).equals(Store.str(rec, "uid"))) throw new StubServer.Fail(1, "训练记录不存在");
        if ("1".equals(Store.str(rec, "state"))) throw new StubServer.Fail(1, "本次训练已完成");
        rec.addProperty("state", "1");
        rec.addProperty("complete_time", Store.now());
        req.server.store.changed();
        return StubServer.ok();
    }

    /** The trainings the caller has started, the most recent first. */
    private static JsonObject trainRecordList(StubServer.Req req) {
        JsonObject u = req.needUser();
        List<JsonObject> all = req.server.contentList("ht_spine_trainings");
        List<JsonObject> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject r : req.server.store.records("ht_train_record", uid(u))) {
            String id = Store.str(r, "train_id");
            JsonObject t = byId(all, "id", id);
            if (t != null && seen.add(id)) rows.add(training(req, t, uid(u)));
        }
        return StubServer.ok(req.page(rows));
    }

    // ---- physical training plans ----

    /** Other students who trained the plan (planId, or any plan when null), the latest first, at most 10. */
    private static JsonArray otherStudents(StubServer.Req req, String me, String planId) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject l : req.server.store.records("ht_plan_log", null)) {
            String uid = Store.str(l, "uid");
            JsonObject who = req.server.store.user(uid);
            if (who == null || uid.equals(me) || (planId != null && !planId.equals(Store.str(l, "train_plan_id"))) || !seen.add(uid)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("m_student_id", uid);
            row.addProperty("name", Store.str(who, "name"));
            row.addProperty("head_img", Store.str(who, "head_img"));
            if (out.size() < 10) out.add(row);
        }
        return out;
    }

    private static JsonObject plan(StubServer.Req req) {
        JsonObject p = byId(req.server.contentList("ht_train_plans"), "id", req.param("train_plan_id"));
        if (p == null) throw new StubServer.Fail(1, "训练计划不存在");
        return p;
    }

    private static List<JsonObject> planLogs(StubServer.Req req, String uid, String planId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : req.server.store.records("ht_plan_log", uid)) {
            if (planId.equals(Store.str(r, "train_plan_id"))) out.add(r);
        }
        return out;
    }

    private static JsonObject planList(StubServer.Req req) {
        JsonObject u = req.needUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : req.server.contentList("ht_train_plans")) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "name", "title", "cover", "time"}) row.add(k, p.get(k));
            row.addProperty("is_continue", planLogs(req, uid(u), Store.str(p, "id")).isEmpty() ? "0" : "1");
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("plan_list", req.page(rows));
        data.add("train_other_student_arr", otherStudents(req, uid(u), null));
        return StubServer.ok(data);
    }

    private static JsonObject planInfo(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject p = plan(req);
        String planId = Store.str(p, "id");
        List<JsonObject> logs = planLogs(req, uid(u), planId);
        String lastVideo = logs.isEmpty() ? null : Store.str(logs.get(0), "pvb_id");
        int ends = 0;
        for (JsonObject l : logs) if (num(Store.str(l, "is_end")) == 1) ends++;
        JsonObject info = new JsonObject();
        for (String k : new String[]{"id", "name", "title", "cover", "content"}) info.add(k, p.get(k));
        info.addProperty("train_num", String.valueOf(ends));
        info.addProperty("is_end", ends > 0 ? "1" : "0");
        JsonArray lists = p.has("video_list") ? p.getAsJsonArray("video_list") : new JsonArray();
        for (JsonElement l : lists) {
            for (JsonElement v : l.getAsJsonObject().getAsJsonArray("video")) {
                JsonObject video = v.getAsJsonObject();
                video.addProperty("last_flag", Store.str(video, "id").equals(lastVideo) ? "1" : "0");
            }
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("video_list", lists);
        data.add("train_other_student_arr", otherStudents(req, uid(u), planId));
        return StubServer.ok(data);
    }

    /**
     * A video started (is_end 0) or the last video of a session finished (is_end 1). The first
     * finished session of a day earns 2 beans; the reply counts the days the plan was finished.
     */
    private static JsonObject planLog(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject p = plan(req);
        String planId = Store.str(p, "id");
        int isEnd = req.intParam("is_end", 0);
        Set<String> endDays = new HashSet<>();
        for (JsonObject l : planLogs(req, uid(u), planId)) {
            if (num(Store.str(l, "is_end")) == 1) endDays.add(day(l));
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("train_plan_id", planId);
        rec.addProperty("pvb_id", req.param("pvb_id", "0"));
        rec.addProperty("is_end", String.valueOf(isEnd));
        req.server.store.addRecord("ht_plan_log", uid(u), rec);
        int add = 0;
        if (isEnd == 1) {
            if (endDays.add(Store.today())) {
                add = 2;
                earn(req, u, add, "体能训练");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("train_day_num", String.valueOf(endDays.size()));
        data.addProperty("add_jkd_num", String.valueOf(add));
        return StubServer.ok(data);
    }

    private static JsonObject planComments(StubServer.Req req) {
        JsonObject u = req.needUser();
        String planId = Store.str(plan(req), "id");
        List<JsonObject> likes = req.server.store.records("ht_plan_comment_like", null);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.server.store.records("ht_plan_comment", null)) {
            if (!planId.equals(Store.str(c, "train_plan_id"))) continue;
            JsonObject row = c.deepCopy();
            int n = 0;
            boolean mine = false;
            for (JsonObject l : likes) {
                if (Store.str(c, "id").equals(Store.str(l, "tpc_id"))) {
                    n++;
                    if (uid(u).equals(Store.str(l, "uid"))) mine = true;
                }
            }
            row.addProperty("likes_num", String.valueOf(n));
            row.addProperty("is_likes", mine ? "1" : "0");
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", req.page(rows));
        return StubServer.ok(data);
    }

    /** Likes the comment, or takes the like back: type 1 liked, 0 no longer liked. */
    private static JsonObject planCommentLike(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject c = req.server.store.record("ht_plan_comment", req.param("tpc_id"));
        if (c == null) throw new StubServer.Fail(1, "评论不存在");
        String type = "1";
        for (JsonObject l : req.server.store.records("ht_plan_comment_like", uid(u))) {
            if (Store.str(c, "id").equals(Store.str(l, "tpc_id"))) {
                req.server.store.removeRecord("ht_plan_comment_like", Store.str(l, "id"));
                type = "0";
            }
        }
        if ("1".equals(type)) {
            JsonObject rec = new JsonObject();
            rec.addProperty("tpc_id", Store.str(c, "id"));
            req.server.store.addRecord("ht_plan_comment_like", uid(u), rec);
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        return StubServer.ok(data);
    }

    private static JsonObject planComment(StubServer.Req req) {
        JsonObject u = req.needUser();
        String planId = Store.str(plan(req), "id");
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) throw new StubServer.Fail(1, "请输入内容");
        boolean anonymous = req.intParam("is_anonymous", 0) == 1;
        JsonObject rec = new JsonObject();
        rec.addProperty("train_plan_id", planId);
        rec.addProperty("content", content.trim());
        rec.addProperty("student_name", anonymous ? "匿名用户" : Store.str(u, "name"));
        rec.addProperty("student_head_img", anonymous ? "" : Store.str(u, "head_img"));
        req.server.store.addRecord("ht_plan_comment", uid(u), rec);
        return StubServer.ok();
    }

    /** The plans the caller trained, the latest first, each with the course of the last video. */
    private static JsonObject myPlans(StubServer.Req req) {
        JsonObject u = req.needUser();
        List<JsonObject> plans = req.server.contentList("ht_train_plans");
        List<JsonObject> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject l : req.server.store.records("ht_plan_log", uid(u))) {
            String planId = Store.str(l, "train_plan_id");
            JsonObject p = byId(plans, "id", planId);
            if (p == null || !seen.add(planId)) continue;
            String listName = "";
            for (JsonElement list : p.getAsJsonArray("video_list")) {
                for (JsonElement v : list.getAsJsonObject().getAsJsonArray("video")) {
                    if (Store.str(v.getAsJsonObject(), "id").equals(Store.str(l, "pvb_id"))) {
                        listName = Store.str(list.getAsJsonObject(), "name");
                    }
                }
            }
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "name", "cover"}) row.add(k, p.get(k));
            row.addProperty("list_name", listName);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", req.page(rows));
        return StubServer.ok(data);
    }

    // ---- relax music ----

    /** The song with the caller's collect flag and the live collect / play / reply counts. */
    private static JsonObject song(StubServer.Req req, JsonObject s, String uid) {
        String csId = Store.str(s, "cs_id");
        String id = Store.str(s, "id");
        int collects = 0;
        boolean mine = false;
        for (JsonObject c : req.server.store.records("ht_song_collect", null)) {
            if (csId.equals(Store.str(c, "cs_id"))) {
                collects++;
                if (uid.equals(Store.str(c, "uid"))) mine = true;
            }
        }
        int plays = 0;
        for (JsonObject p : req.server.store.records("ht_song_play", null)) {
            if (id.equals(Store.str(p, "song_id"))) plays++;
        }
        int replies = 0;
        for (JsonObject c : req.server.store.records("ht_song_comment", null)) {
            if (id.equals(Store.str(c, "song_id"))) replies++;
        }
        s.addProperty("collect_num", String.valueOf(num(Store.str(s, "collect_num")) + collects));
        s.addProperty("is_collect", mine ? 1 : 0);
        s.addProperty("play_num", String.valueOf(num(Store.str(s, "play_num")) + plays));
        s.addProperty("reply_num", String.valueOf(replies));
        return s;
    }

    private static List<JsonObject> songsFor(StubServer.Req req, String uid, String cateId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : req.server.contentList("ht_songs")) {
            if (cateId == null || cateId.equals(Store.str(s, "cate_id"))) out.add(song(req, s, uid));
        }
        return out;
    }

    private static JsonObject mentalIndex(StubServer.Req req) {
        JsonObject u = req.needUser();
        int shuffle = 10;
        List<JsonObject> songs = songsFor(req, uid(u), null);
        JsonObject data = new JsonObject();
        data.addProperty("shuffle_num", shuffle);
        data.add("list", array(req.server.contentList("ht_music_themes")));
        data.add("song_list", array(songs.subList(0, Math.min(shuffle, songs.size()))));
        return StubServer.ok(data);
    }

    /** Listeners of the songs: how many students played them and the avatars of the last four. */
    private static JsonObject listeners(StubServer.Req req, List<JsonObject> songs) {
        Set<String> ids = new HashSet<>();
        for (JsonObject s : songs) ids.add(Store.str(s, "id"));
        Map<String, JsonObject> who = new LinkedHashMap<>();
        for (JsonObject p : req.server.store.records("ht_song_play", null)) {
            String id = Store.str(p, "uid");
            if (ids.contains(Store.str(p, "song_id")) && id != null && !who.containsKey(id)) {
                who.put(id, req.server.store.user(id));
            }
        }
        JsonArray heads = new JsonArray();
        for (JsonObject user : who.values()) {
            if (heads.size() >= 4) break;
            JsonObject h = new JsonObject();
            h.addProperty("head_img", user == null ? "" : Store.str(user, "head_img"));
            heads.add(h);
        }
        JsonObject head = new JsonObject();
        head.addProperty("play_num", who.size());
        head.add("view_data", heads);
        return head;
    }

    private static JsonObject songList(StubServer.Req req, List<JsonObject> songs) {
        JsonObject data = new JsonObject();
        data.addProperty("cnt", songs.size());
        data.add("list", req.page(songs));
        data.add("data", listeners(req, songs));
        return StubServer.ok(data);
    }

    private static JsonObject songs(StubServer.Req req) {
        JsonObject u = req.needUser();
        return songList(req, songsFor(req, uid(u), req.param("cate_id")));
    }

    private static JsonObject favoriteSongs(StubServer.Req req) {
        JsonObject u = req.needUser();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : songsFor(req, uid(u), req.param("cate_id"))) {
            if (s.get("is_collect").getAsInt() == 1) out.add(s);
        }
        return songList(req, out);
    }

    /** Collects the song, or takes it out of the favourites when already collected. */
    private static JsonObject collectSong(StubServer.Req req) {
        JsonObject u = req.needUser();
        String csId = req.param("cs_id");
        if (byId(req.server.contentList("ht_songs"), "cs_id", csId) == null) throw new StubServer.Fail(1, "音频不存在");
        for (JsonObject c : req.server.store.records("ht_song_collect", uid(u))) {
            if (csId.equals(Store.str(c, "cs_id"))) {
                req.server.store.removeRecord("ht_song_collect", Store.str(c, "id"));
                return StubServer.ok();
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("cs_id", csId);
        req.server.store.addRecord("ht_song_collect", uid(u), rec);
        return StubServer.ok();
    }

    private static JsonObject songComments(StubServer.Req req) {
        req.needUser();
        String id = req.param("id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.server.store.records("ht_song_comment", null)) {
            if (id != null && id.equals(Store.str(c, "song_id"))) rows.add(c);
        }
        JsonObject data = new JsonObject();
        data.addProperty("reply_num", rows.size());
        data.add("comment_list", req.page(rows));
        return StubServer.ok(data);
    }

    /** A comment under a song; type 1 posts it anonymously. */
    private static JsonObject songComment(StubServer.Req req) {
        JsonObject u = req.needUser();
        String id = req.param("id");
        if (byId(req.server.contentList("ht_songs"), "id", id) == null) throw new StubServer.Fail(1, "音频不存在");
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) throw new StubServer.Fail(1, "请输入内容");
        boolean anonymous = req.intParam("type", 0) != 0;
        JsonObject rec = new JsonObject();
        rec.addProperty("song_id", id);
        rec.addProperty("comment", content.trim());
        rec.addProperty("student_name", anonymous ? "匿名用户" : Store.str(u, "name"));
        rec.addProperty("head_img", anonymous ? "" : Store.str(u, "head_img"));
        req.server.store.addRecord("ht_song_comment", uid(u), rec);
        return StubServer.ok();
    }

    /** Songs for random play that are not among ids (comma separated); all songs once every one was sent. */
    private static JsonObject shuffleSongs(StubServer.Req req) {
        JsonObject u = req.needUser();
        Set<String> sent = new HashSet<>();
        for (String id : req.param("ids", "").split(",")) sent.add(id.trim());
        List<JsonObject> all = songsFor(req, uid(u), null);
        List<JsonObject> fresh = new ArrayList<>();
        for (JsonObject s : all) if (!sent.contains(Store.str(s, "id"))) fresh.add(s);
        if (fresh.isEmpty()) fresh = all;
        Collections.shuffle(fresh);
        int n = Math.max(1, req.intParam("shuffle_num", 10));
        JsonObject data = new JsonObject();
        data.add("song_list", array(fresh.subList(0, Math.min(n, fresh.size()))));
        return StubServer.ok(data);
    }

    /** limit random songs for the home page's music card (data is the song array). */
    private static JsonObject recommendSongs(StubServer.Req req) {
        JsonObject u = req.needUser();
        List<JsonObject> all = songsFor(req, uid(u), null);
        Collections.shuffle(all);
        int n = Math.max(1, req.intParam("limit", 3));
        return StubServer.ok(array(all.subList(0, Math.min(n, all.size()))));
    }

    private static JsonObject playNumPlus(StubServer.Req req) {
        JsonObject u = req.needUser();
        String id = req.param("id");
        if (byId(req.server.contentList("ht_songs"), "id", id) == null) throw new StubServer.Fail(1, "音频不存在");
        JsonObject rec = new JsonObject();
        rec.addProperty("song_id", id);
        req.server.store.addRecord("ht_song_play", uid(u), rec);
        return StubServer.ok();
    }

    // ---- habits: run, eye, tooth, relax ----

    private static final String[] HABITS = {"run", "eye", "tooth", "relax"};

    private static String habit(StubServer.Req req) {
        String type = req.param("do_type");
        for (String h : HABITS) if (h.equals(type)) return h;
        throw new StubServer.Fail(1, "未知的项目");
    }

    private static List<JsonObject> habitRecords(StubServer.Req req, String uid, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : req.server.store.records("ht_habit", uid)) {
            if (type.equals(Store.str(r, "do_type"))) out.add(r);
        }
        return out;
    }

    private static Set<String> days(List<JsonObject> recs) {
        Set<String> out = new HashSet<>();
        for (JsonObject r : recs) out.add(day(r));
        return out;
    }

    private static String dayOffset(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -back);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Days in a row with a record, up to today (or up to yesterday when today has none yet). */
    private static int streak(Set<String> days) {
        int back = days.contains(Store.today()) ? 0 : 1;
        int n = 0;
        while (days.contains(dayOffset(back + n))) n++;
        return n;
    }

    /** Today's value of a student for the ranking: km run, or sessions done. */
    private static double todayValue(List<JsonObject> recs, String type) {
        double v = 0;
        for (JsonObject r : recs) {
            if (!Store.today().equals(day(r))) continue;
            v += "run".equals(type) ? dbl(Store.str(r, "distance")) : 1;
        }
        return v;
    }

    /** Today's ranking of every student with a record of the habit today, best first. */
    private static List<JsonObject> ranking(StubServer.Req req, String type) {
        Map<String, List<JsonObject>> byUser = new LinkedHashMap<>();
        for (JsonObject r : habitRecords(req, null, type)) {
            byUser.computeIfAbsent(Store.str(r, "uid"), k -> new ArrayList<>()).add(r);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byUser.entrySet()) {
            double v = todayValue(e.getValue(), type);
            if (v <= 0) continue;
            JsonObject user = req.server.store.user(e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("uid", e.getKey());
            row.addProperty("name", user == null ? "" : Store.str(user, "name"));
            row.addProperty("head_img", user == null ? "" : Store.str(user, "head_img"));
            row.addProperty("num", "run".equals(type) ? String.format(java.util.Locale.US, "%.2f", v)
                    : String.valueOf(days(e.getValue()).size()));
            row.addProperty("value", v);
            rows.add(row);
        }
        rows.sort((a, b) -> Double.compare(b.get("value").getAsDouble(), a.get("value").getAsDouble()));
        return rows;
    }

    private static int rankOf(List<JsonObject> ranking, String uid) {
        for (int i = 0; i < ranking.size(); i++) {
            if (uid.equals(Store.str(ranking.get(i), "uid"))) return i + 1;
        }
        return 0;
    }

    private static JsonObject medal(StubServer.Req req, String type) {
        for (JsonObject m : req.server.contentList("medal_wall")) {
            if (type.equals(Store.str(m, "do_type"))) return m;
        }
        return new JsonObject();
    }

    /**
     * The medal wall of a student (content medal_wall, in order run, eye, tooth, relax): a medal
     * lights (medal_status 0; 1 = grey) once its habit was done 3 days in a row up to today or
     * yesterday; its level rises at 7 and 21 days in a row.
     */
    static JsonArray medalWall(StubServer.Req req, String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject m : req.server.contentList("medal_wall")) {
            int streak = streak(days(habitRecords(req, uid, Store.str(m, "do_type"))));
            m.addProperty("medal_status", streak >= 3 ? 0 : 1);
            m.addProperty("medal_level", streak >= 21 ? 3 : streak >= 7 ? 2 : 1);
            Store.obj(m, "achieve_list").addProperty("continue_day", String.valueOf(streak));
            out.add(m);
        }
        return out;
    }

    /** The medal of the habit is won after 3 days in a row. */
    private static int medalStatus(Set<String> days) {
        return streak(days) >= 3 ? 1 : 0;
    }

    /**
     * Stores one finished run / eye exercise / tooth brushing / relax session. The first of the
     * day earns 2 beans, and reaching the 3-day streak adds an achievement.
     */
    private static JsonObject habitSubmit(StubServer.Req req) {
        JsonObject u = req.needUser();
        String type = habit(req);
        List<JsonObject> before = habitRecords(req, uid(u), type);
        Set<String> daysBefore = days(before);
        JsonObject rec = new JsonObject();
        rec.addProperty("do_type", type);
        for (String k : new String[]{"calorie", "distance", "pace", "steps", "use_time"}) {
            rec.addProperty(k, req.param(k, "0"));
        }
        req.server.store.addRecord("ht_habit", uid(u), rec);
        Set<String> daysAfter = days(habitRecords(req, uid(u), type));
        int add = daysBefore.contains(Store.today()) ? 0 : 2;
        earn(req, u, add, "健康习惯");
        int achieve = medalStatus(daysAfter) == 1 && medalStatus(daysBefore) == 0 ? 1 : 0;
        JsonObject m = medal(req, type);
        JsonObject data = new JsonObject();
        data.addProperty("rank", rankOf(ranking(req, type), uid(u)));
        data.addProperty("jkd_num", jkd(u));
        data.addProperty("add_jkd_num", add);
        data.addProperty("add_achieve_num", achieve);
        data.addProperty("medal_name", Store.str(m, "medal_name"));
        data.addProperty("medal_img", Store.str(m, "medal_img"));
        data.addProperty("medal_status", medalStatus(daysAfter));
        data.addProperty("leiji_num", daysAfter.size());
        return StubServer.ok(data);
    }

    /**
     * Writes the placeholder media (/files/placeholder.wav), and zips each guide of content
     * ht_habit_packages (eye exercise, tooth brushing) into the files folder, served at
     * /files/habit_<name>.zip (the medals' download source): its json.txt and, for every GIF and
     * audio file it names, a plain placeholder (one colour, one second of silence).
     */
    private static void habitPackages(StubServer s) {
        try {
            // the media of the training videos and songs: plain placeholders
            Files.write(new File(s.filesDir, "placeholder.wav").toPath(), silence());
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        JsonElement all = s.content("ht_habit_packages");
        if (all == null || !all.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : all.getAsJsonObject().entrySet()) {
            JsonObject pkg = e.getValue().getAsJsonObject();
            Set<String> names = new LinkedHashSet<>();
            if (pkg.has("bgm")) names.add(Store.str(pkg, "bgm"));
            for (JsonElement step : pkg.getAsJsonArray("list")) {
                for (String k : new String[]{"img", "bgm"}) {
                    if (step.getAsJsonObject().has(k)) names.add(Store.str(step.getAsJsonObject(), k));
                }
            }
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(s.filesDir, "habit_" + e.getKey() + ".zip")))) {
                zip.putNextEntry(new ZipEntry("json.txt"));
                zip.write(pkg.toString().getBytes(StandardCharsets.UTF_8));
                for (String n : names) {
                    zip.putNextEntry(new ZipEntry(n));
                    zip.write(n.endsWith(".gif") ? placeholderGif() : silence());
                }
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
    }

    private static byte[] placeholderGif() throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x6FA8DC));
        g.fillRect(0, 0, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "gif", out);
        return out.toByteArray();
    }

    /** One second of silence: 8 kHz, 8-bit mono PCM in a WAV file. */
    private static byte[] silence() {
        int n = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) 0x80);
        return b.array();
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private static JsonObject habitIndex(StubServer.Req req) {
        JsonObject u = req.needUser();
        String type = habit(req);
        List<JsonObject> mine = habitRecords(req, uid(u), type);
        Set<String> myDays = days(mine);
        List<JsonObject> ranking = ranking(req, type);

        JsonObject today = new JsonObject();
        double distance = 0, calorie = 0;
        long useTime = 0;
        int steps = 0;
        for (JsonObject r : mine) {
            if (!Store.today().equals(day(r))) continue;
            distance += dbl(Store.str(r, "distance"));
            calorie += dbl(Store.str(r, "calorie"));
            useTime += num(Store.str(r, "use_time"));
            steps += num(Store.str(r, "steps"));
        }
        today.addProperty("distance", Math.round(distance * 100) / 100d);
        today.addProperty("steps", steps);
        // Pace in minutes per km, as the run screens show it.
        today.addProperty("pace", distance > 0 ? Math.round(useTime / 60d / distance * 100) / 100d : 0);
        today.addProperty("use_time", useTime);
        today.addProperty("calorie", Math.round(calorie * 10) / 10d);
        today.addProperty("rank", rankOf(ranking, uid(u)));
        today.addProperty("lianxu", streak(myDays));
        today.addProperty("leiji_num", myDays.size());
        today.addProperty("medal_img", Store.str(medal(req, type), "medal_img"));
        today.addProperty("medalo_status", medalStatus(myDays));

        // This week, Monday to Sunday (the chart's 一…日): steps run that day, or sessions done.
        JsonArray bars = new JsonArray();
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd");
        int monday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        for (int back = monday; back >= monday - 6; back--) {
            String d = dayOffset(back);
            int value = 0;
            for (JsonObject r : mine) {
                if (d.equals(day(r))) value += "run".equals(type) ? num(Store.str(r, "steps")) : 1;
            }
            JsonObject bar = new JsonObject();
            bar.addProperty("date", d.substring(5).replace('-', '.'));
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(full.parse(d));
                bar.addProperty("w", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
            } catch (ParseException e) {
                bar.addProperty("w", "");
            }
            bar.addProperty("num", value);
            bars.add(bar);
        }
        JsonObject data = new JsonObject();
        data.add("today_data", today);
        data.add("bar_list", bars);
        data.add("rank_list", array(ranking));
        return StubServer.ok(data);
    }

    // ---- online doctor consultation ----

    private static JsonObject departments(StubServer.Req req) {
        req.needUser();
        JsonObject data = new JsonObject();
        data.add("info", array(req.server.contentList("ht_departments")));
        return StubServer.ok(data);
    }

    /** The sub-department with this id and its parent, or null. */
    private static JsonObject[] department(StubServer.Req req, String id) {
        for (JsonObject d : req.server.contentList("ht_departments")) {
            for (JsonElement c : d.getAsJsonArray("child")) {
                if (Store.str(c.getAsJsonObject(), "id").equals(id)) return new JsonObject[]{d, c.getAsJsonObject()};
            }
        }
        return null;
    }

    private static JsonObject message(String noteId, String state, int type, String content, String url) {
        JsonObject m = new JsonObject();
        m.addProperty("note_id", noteId);
        m.addProperty("state", state);
        m.addProperty("type", String.valueOf(type));
        m.addProperty("content", content);
        m.addProperty("url", url);
        m.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        return m;
    }

    /**
     * Opens a consultation with the doctor of the chosen sub-department (is_self 1: for the
     * student, else for a teacher); the description becomes its first message.
     */
    private static JsonObject createNote(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject[] dep = department(req, req.param("department_id"));
        if (dep == null) throw new StubServer.Fail(1, "请选择科室");
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) throw new StubServer.Fail(1, "请输入内容");
        String childId = Store.str(dep[1], "id");
        List<JsonObject> doctors = req.server.contentList("ht_doctors");
        JsonObject doctor = byId(doctors, "depart_id", childId);
        if (doctor == null) doctor = doctors.isEmpty() ? new JsonObject() : doctors.get(0);
        JsonObject note = new JsonObject();
        note.addProperty("expert_id", Store.str(doctor, "expert_id"));
        note.addProperty("expert_name", Store.str(doctor, "expert_name"));
        note.addProperty("avatar", Store.str(doctor, "avatar"));
        note.addProperty("depart_name", Store.str(dep[0], "depart_name") + "-" + Store.str(dep[1], "depart_name"));
        note.addProperty("self_info", "1".equals(req.param("is_self")) ? "本人" : "老师");
        note.addProperty("content", content.trim());
        note.addProperty("is_see", req.param("is_see", ""));
        note.addProperty("img_url", req.param("img_url", ""));
        note.addProperty("tip", "图文咨询");
        note.addProperty("state", "2");
        note.addProperty("mode", "1");
        note.addProperty("online_time", "0");
        note = req.server.store.addRecord("ht_consult_note", uid(u), note);
        String noteId = Store.str(note, "id");
        JsonObject first = message(noteId, "2", 1, content.trim(), "");
        first.addProperty("head_img", Store.str(u, "head_img"));
        first.addProperty("sex", Store.str(u, "sex"));
        req.server.store.addRecord("ht_consult_msg", uid(u), first);
        for (String img : req.param("img_url", "").split(",")) {
            if (!img.trim().isEmpty()) req.server.store.addRecord("ht_consult_msg", uid(u), message(noteId, "2", 2, "", img.trim()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("expert_id", num(Store.str(doctor, "expert_id")));
        data.addProperty("note_id", num(noteId));
        data.addProperty("jkd_num", jkd(u));
        return StubServer.ok(data);
    }

    /** The caller's consultations: state 1 all, 2 in progress, 3 ended. */
    private static JsonObject notes(StubServer.Req req) {
        JsonObject u = req.needUser();
        int state = req.intParam("state", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : req.server.store.records("ht_consult_note", uid(u))) {
            if (state == 1 || String.valueOf(state).equals(Store.str(n, "state"))) rows.add(n);
        }
        JsonObject data = new JsonObject();
        data.add("info", req.page(rows));
        return StubServer.ok(data);
    }

    private static JsonObject myNote(StubServer.Req req, JsonObject u) {
        JsonObject note = req.server.store.record("ht_consult_note", req.param("note_id"));
        if (note == null || !uid(u).equals(Store.str(note, "uid"))) throw new StubServer.Fail(1, "咨询不存在");
        return note;
    }

    /**
     * Messages of a consultation in time order: flg 0 those after message_id (the latest "page"
     * when message_id is 0), flg 1 the "page" before message_id.
     */
    private static JsonObject messages(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject note = myNote(req, u);
        String noteId = Store.str(note, "id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : req.server.store.records("ht_consult_msg", null)) {
            if (noteId.equals(Store.str(m, "note_id"))) all.add(0, m);
        }
        int messageId = req.intParam("message_id", 0);
        int count = Math.max(1, req.intParam("page", 20));
        List<JsonObject> picked = new ArrayList<>();
        if (req.intParam("flg", 0) == 0) {
            for (JsonObject m : all) if (num(Store.str(m, "id")) > messageId) picked.add(m);
            if (messageId == 0 && picked.size() > count) picked = picked.subList(picked.size() - count, picked.size());
        } else {
            for (JsonObject m : all) if (num(Store.str(m, "id")) < messageId) picked.add(m);
            if (picked.size() > count) picked = picked.subList(picked.size() - count, picked.size());
        }
        JsonObject data = new JsonObject();
        data.addProperty("expert_name", Store.str(note, "expert_name"));
        data.addProperty("state", Store.str(note, "state"));
        data.add("info", array(picked));
        return StubServer.ok(data);
    }

    /** A message from the student: content is the JSON {type, content, url}; refused (511) once ended. */
    private static JsonObject sendMessage(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject note = myNote(req, u);
        if (!"2".equals(Store.str(note, "state"))) throw new StubServer.Fail(511, "当前会话已结束");
        JsonObject body;
        try {
            body = JsonParser.parseString(req.param("content", "")).getAsJsonObject();
        } catch (JsonSyntaxException | IllegalStateException e) {
            throw new StubServer.Fail(1, "消息格式错误");
        }
        int type = body.has("type") ? body.get("type").getAsInt() : 1;
        String text = Store.str(body, "content");
        String url = Store.str(body, "url");
        if (type == 1 && (text == null || text.trim().isEmpty())) throw new StubServer.Fail(1, "请输入内容");
        if (type == 2 && (url == null || url.isEmpty())) throw new StubServer.Fail(1, "图片上传失败");
        JsonObject m = message(Store.str(note, "id"), "2", type, type == 1 ? text : "", type == 2 ? url : "");
        m.addProperty("head_img", Store.str(u, "head_img"));
        m.addProperty("sex", Store.str(u, "sex"));
        m = req.server.store.addRecord("ht_consult_msg", uid(u), m);
        JsonObject data = new JsonObject();
        data.addProperty("id", num(Store.str(m, "id")));
        return StubServer.ok(data);
    }

    private static JsonObject readMessage(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject note = myNote(req, u);
        note.addProperty("read_message_id", req.intParam("message_id", 0));
        req.server.store.changed();
        return StubServer.ok();
    }

    /** A picture for a consultation: stored with the other uploads and served at /files/. */
    private static JsonObject upload(StubServer.Req req) throws Exception {
        JsonObject u = req.needUser();
        if (req.files().isEmpty()) throw new StubServer.Fail(1, "没有上传文件");
        StubServer.Req.Part p = req.files().get(0);
        String clean = p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        if (clean.startsWith(".")) clean = "_" + clean;
        String name = req.server.store.nextId() + "_" + clean;
        Files.write(new File(req.server.filesDir, name).toPath(), p.data);
        String url = req.baseUrl() + "/files/" + name;
        JsonObject rec = new JsonObject();
        rec.addProperty("name", p.filename);
        rec.addProperty("url", url);
        req.server.store.addRecord("files", uid(u), rec);
        JsonObject reply = StubServer.ok();
        reply.addProperty("msg", "上传成功");
        reply.addProperty("img_path", url);
        return reply;
    }

    // ---- health shops ----

    private static JsonObject shop(StubServer.Req req) {
        JsonObject s = byId(req.server.contentList("ht_shops"), "id", req.param("shop_id"));
        if (s == null) throw new StubServer.Fail(1, "机构不存在");
        return s;
    }

    private static boolean signedToday(StubServer.Req req, String uid, String shopId) {
        for (JsonObject r : req.server.store.records("ht_shop_sign", uid)) {
            if (shopId.equals(Store.str(r, "shop_id")) && Store.today().equals(Store.str(r, "sign_date"))) return true;
        }
        return false;
    }

    private static JsonObject shopInfo(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject s = shop(req);
        JsonObject data = new JsonObject();
        data.addProperty("is_sign", signedToday(req, uid(u), Store.str(s, "id")) ? "1" : "0");
        data.add("info", s);
        return StubServer.ok(data);
    }

    /** Signs the caller up for the shop today; once a day. */
    private static JsonObject shopSignIn(StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject s = shop(req);
        if (signedToday(req, uid(u), Store.str(s, "id"))) throw new StubServer.Fail(1, "今日已报名");
        JsonObject rec = new JsonObject();
        rec.addProperty("shop_id", Store.str(s, "id"));
        rec.addProperty("sign_type", req.param("type", Store.str(s, "type")));
        rec.addProperty("sign_date", Store.today());
        rec.addProperty("state", "0");
        req.server.store.addRecord("ht_shop_sign", uid(u), rec);
        return StubServer.ok();
    }

    /** The caller's sign-ups with their shops, and the shop offered for a new sign-up. */
    private static JsonObject shopSignList(StubServer.Req req) {
        JsonObject u = req.needUser();
        List<JsonObject> shops = req.server.contentList("ht_shops");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : req.server.store.records("ht_shop_sign", uid(u))) {
            JsonObject s = byId(shops, "id", Store.str(r, "shop_id"));
            if (s == null) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"shop_id", "sign_type", "sign_date", "state"}) row.add(k, r.get(k));
            for (String k : new String[]{"type_name", "name", "open_time", "addr", "mobile", "door_img", "latitude", "longitude"}) {
                row.add(k, s.get(k));
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        JsonObject offer = shops.isEmpty() ? new JsonObject() : shops.get(0);
        data.addProperty("shop_id", num(Store.str(offer, "id")));
        data.addProperty("shop_type", num(Store.str(offer, "type")));
        data.add("list", req.page(rows));
        return StubServer.ok(data);
    }
}
