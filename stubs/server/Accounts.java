// Part of the backend's stand-in (see StubServer): accounts, SMS codes, profile, bean tasks and
// the version check. SMS codes are printed to the log: the SMS gateway's stand-in.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The app's own versionCode; the version check offers nothing newer unless the content file's "update" says so. */
    private static final String APP_VERSION = "1.8.9";

    private Accounts() {
    }

    static void register(StubServer s) {
        s.handle("/api2/mobileSendMessage", Accounts::sendCode);
        s.handle("/api2/checkMessageCode", Accounts::checkCode);
        s.handle("/api2/mobileStudentRegister", Accounts::regist);
        s.handle("/api2/mobileStudentLogin", Accounts::login);
        s.handle("/api2/mobileResetPasswd", Accounts::reset);
        s.handle("/api2/resetPassword", Accounts::changePassword);
        s.handle("/api2/mobileLogout", Accounts::logout);
        s.handle("/api2/deleteAccount", Accounts::deleteAccount);
        s.handle("/api2/bindPhone", Accounts::bindPhone);
        s.handle("/api2/getStudentTask", Accounts::studentTask);
        s.handle("/api2/saveStudentInfo", Accounts::saveStudentInfo);
        s.handle("/api2/editStudentInfo", Accounts::editStudentInfo);
        // check_update_url is R.string.check_update_url followed directly by the IMEI.
        s.handlePrefix("/api2/checkUpdate", Accounts::checkUpdate);
    }

    // ---- SMS codes ----

    private static String phone(StubServer.Req req, String... names) {
        for (String n : names) {
            String v = req.param(n);
            if (v != null) {
                if (!v.matches("\\d{11}")) throw new StubServer.Fail(1, "手机号格式错误");
                return v;
            }
        }
        throw new StubServer.Fail(1, "请输入手机号");
    }

    /** Makes a code (the app's code fields take exactly 4 characters) and "sends" it to the log. */
    private static void send(Store store, String phone, String type) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        store.putCode(phone, code, type);
        StubServer.log("SMS to " + phone + ": verification code " + code);
    }

    /** GET_YZM: type 1 registers a new number, 2 recovers and 3 changes the password of an existing one. */
    private static JsonObject sendCode(StubServer.Req req) {
        String mobile = phone(req, "mobile");
        int type = req.intParam("type", 1);
        boolean taken = req.server.store.findAccount(mobile) != null;
        if (type == 1 && taken) throw new StubServer.Fail(1, "该手机号已注册");
        if (type != 1 && !taken) throw new StubServer.Fail(1, "该手机号未注册");
        send(req.server.store, mobile, "yzm" + type);
        return StubServer.ok("验证码已发送");
    }

    private static JsonObject checkCode(StubServer.Req req) {
        String mobile = phone(req, "mobile", "tel");
        String code = req.param("code", req.param("yzm"));
        String type = "yzm" + req.intParam("type", req.intParam("flag", 1));
        if (!req.server.store.checkCode(mobile, code, type)) throw new StubServer.Fail(1, "验证码错误");
        return StubServer.ok();
    }

    // ---- accounts ----

    private static JsonObject regist(StubServer.Req req) {
        Store store = req.server.store;
        String mobile = phone(req, "mobile");
        String name = req.param("name");
        String passwd = req.param("passwd");
        if (name == null || passwd == null) throw new StubServer.Fail(1, "请把信息填写完整");
        if (store.findAccount(mobile) != null) throw new StubServer.Fail(2, "该账号已存在");
        if (!passwd.equalsIgnoreCase(req.param("re_passwd", ""))) throw new StubServer.Fail(1, "两次输入的密码不一致");
        if (!store.takeVerified(mobile, "yzm1")) throw new StubServer.Fail(1, "请先验证手机号");
        int id = store.nextId();
        JsonObject u = new JsonObject();
        u.addProperty("uid", id);
        u.addProperty("id", id);
        u.addProperty("student_id", id);
        u.addProperty("account", mobile);
        u.addProperty("mobile", mobile);
        u.addProperty("passwd", passwd.toLowerCase());
        u.addProperty("name", name);
        u.addProperty("sex", req.intParam("sex", 0));
        u.addProperty("grade", req.intParam("grade", 0));
        u.addProperty("real_grade", req.intParam("grade", 0));
        u.addProperty("semester", req.intParam("semester", 1));
        u.addProperty("client", 12);
        u.addProperty("user_type", 1);
        u.addProperty("state", "1");
        u.addProperty("create_time", (int) (System.currentTimeMillis() / 1000));
        for (String k : new String[]{"admin_id", "art_admin_id", "room_id", "jkd_num", "gold_num", "children_num",
                "moving_target", "biye_state", "age", "free_num", "zx_take_jkd", "is_confirm"}) {
            u.addProperty(k, 0);
        }
        u.addProperty("school_id", "0");
        for (String k : new String[]{"school_name", "room_name", "teacher_name", "art_teacher_name",
                "student_no", "system_no", "head_img", "birth", "city_region", "minzu", "id_card", "bind_phone", "sg", "tz"}) {
            u.addProperty(k, "");
        }
        u.addProperty("online_notify", "1");
        store.putUser(u);
        JsonObject reply = StubServer.ok(String.valueOf(id));
        reply.addProperty("msg", "注册成功");
        return reply;
    }

    /** LOGIN: the app sends the account and the MD5 of the password. */
    private static JsonObject login(StubServer.Req req) {
        JsonObject u = req.server.store.findAccount(req.param("account"));
        if (u == null) throw new StubServer.Fail(1, "账号不存在");
        if (!req.param("passwd", "").equalsIgnoreCase(Store.str(u, "passwd"))) throw new StubServer.Fail(1, "账号或者密码错误");
        u.addProperty("last_login_time", Store.now());
        u.addProperty("online", true);
        req.server.store.changed();
        JsonObject data = u.deepCopy();
        for (String k : new String[]{"passwd", "tasks_done", "tasks_count", "online", "last_login_time"}) data.remove(k);
        JsonObject reply = StubServer.ok(data);
        reply.addProperty("msg", "登录成功");
        reply.addProperty("is_confirm", u.get("is_confirm").getAsInt());
        return reply;
    }

    /** RESET: a forgotten password, after the number was verified with a type-2 code. */
    private static JsonObject reset(StubServer.Req req) {
        String mobile = phone(req, "mobile");
        JsonObject u = req.server.store.findAccount(mobile);
        if (u == null) throw new StubServer.Fail(1, "该手机号未注册");
        String pw = newPassword(req);
        if (!req.server.store.takeVerified(mobile, "yzm2")) throw new StubServer.Fail(1, "请先验证手机号");
        u.addProperty("passwd", pw);
        req.server.store.changed();
        return StubServer.ok();
    }

    /** RESET_PASSWORD: the old password must match; without one, the account's number must have been verified with a type-3 code. */
    private static JsonObject changePassword(StubServer.Req req) {
        JsonObject u = req.needUser();
        String pw = newPassword(req);
        String old = req.param("old_pwd");
        if (old != null) {
            if (!old.equalsIgnoreCase(Store.str(u, "passwd"))) throw new StubServer.Fail(1, "原密码错误");
        } else if (!req.server.store.takeVerified(Store.str(u, "mobile"), "yzm3")) {
            throw new StubServer.Fail(1, "请先验证手机号");
        }
        u.addProperty("passwd", pw);
        req.server.store.changed();
        return StubServer.ok();
    }

    private static String newPassword(StubServer.Req req) {
        String pw = req.param("new_passwd");
        if (pw == null) throw new StubServer.Fail(1, "请输入新密码");
        if (!pw.equalsIgnoreCase(req.param("re_passwd", ""))) throw new StubServer.Fail(1, "两次输入的密码不一致");
        return pw.toLowerCase();
    }

    private static JsonObject logout(StubServer.Req req) {
        JsonObject u = req.user();
        if (u != null) {
            u.addProperty("online", false);
            req.server.store.changed();
        }
        return StubServer.ok();
    }

    private static JsonObject deleteAccount(StubServer.Req req) {
        JsonObject u = req.needUser();
        req.server.store.removeUser(Store.str(u, "uid"));
        return StubServer.ok();
    }

    /** bindPhone: step 0 sends a code to phone; step 1 binds phone to the caller when the code matches. */
    private static JsonObject bindPhone(StubServer.Req req) {
        String phone = phone(req, "phone");
        if (req.intParam("step", 0) == 0) {
            send(req.server.store, phone, "bind");
            return StubServer.ok(true);
        }
        JsonObject u = req.needUser();
        if (!req.server.store.checkCode(phone, req.param("code"), "bind")) throw new StubServer.Fail(1, "验证码错误");
        u.addProperty("bind_phone", phone);
        req.server.store.changed();
        return StubServer.ok(true);
    }

    // ---- profile ----

    /** ModifyInfo's type numbers, as the profile screens send them, and the field each one sets. */
    private static String fieldOfType(int type) {
        switch (type) {
            case 1: return "name";
            case 2: return "sex";
            case 3: return "head_img";
            case 4: return "school_id";
            case 5: return "student_no";
            case 6: return "grade";
            case 7: return "admin_id";
            case 9: return "system_no";
            default: throw new StubServer.Fail(1, "不支持的修改类型");
        }
    }

    /** SAVESTUDENTINFO: sets the fields sent directly (head_img, name...), or type + key as ModifyInfo holds them. */
    private static JsonObject saveStudentInfo(StubServer.Req req) {
        Store store = req.server.store;
        JsonObject u = req.needUser();
        boolean hadHead = !"".equals(Store.str(u, "head_img"));
        if (req.param("type") != null && req.param("key") != null) {
            setField(req, u, fieldOfType(req.intParam("type", 0)), req.param("key"));
        } else {
            for (String f : new String[]{"name", "sex", "head_img", "school_id", "student_no", "grade", "admin_id", "system_no"}) {
                if (req.param(f) != null) setField(req, u, f, req.param(f));
            }
        }
        int added = 0;
        if (!hadHead && !"".equals(Store.str(u, "head_img")) && store.taskDay(u, "headimg") == null) {
            JsonObject task = task(req.server, "novice_task", "headimg");
            added = task == null ? 0 : parse(Store.str(Store.obj(task, "score"), "num"));
            store.addJkd(u, added);
            store.taskDone(u, "headimg");
        }
        store.changed();
        JsonObject data = new JsonObject();
        for (String k : new String[]{"name", "sex", "grade", "semester", "school_id", "school_name", "student_no", "room_id",
                "room_name", "teacher_name", "art_teacher_name", "admin_id", "art_admin_id", "system_no", "jkd_num"}) {
            data.add(k, u.get(k));
        }
        data.addProperty("add_jkd_num", added);
        return StubServer.ok(data);
    }

    private static void setField(StubServer.Req req, JsonObject u, String field, String value) {
        switch (field) {
            case "sex":
            case "admin_id":
                u.addProperty(field, parse(value));
                break;
            case "grade": {
                // "grade:semester" or "grade:semester:paper_range" (type 6), or a bare grade.
                String[] p = value.split(":");
                u.addProperty("grade", parse(p[0]));
                u.addProperty("real_grade", parse(p[0]));
                if (p.length > 1) u.addProperty("semester", parse(p[1]));
                if (p.length > 2) u.addProperty("paper_range", parse(p[2]));
                break;
            }
            case "school_id":
                u.addProperty("school_id", value);
                for (JsonObject school : req.server.contentList("schools")) {
                    if (value.equals(Store.str(school, "id"))) u.addProperty("school_name", Store.str(school, "name"));
                }
                break;
            case "system_no": {
                JsonObject other = req.server.store.findAccount(value);
                if (other != null && other != u) throw new StubServer.Fail(1, "该系统号已被绑定");
                u.addProperty(field, value);
                break;
            }
            default:
                u.addProperty(field, value);
        }
    }

    /** UPDATE_INFO: height, weight and sex from the profile screen. */
    private static JsonObject editStudentInfo(StubServer.Req req) {
        JsonObject u = req.needUser();
        if (req.param("sg") != null) u.addProperty("sg", req.param("sg"));
        if (req.param("tz") != null) u.addProperty("tz", req.param("tz"));
        if (req.param("sex") != null) u.addProperty("sex", parse(req.param("sex")));
        req.server.store.changed();
        return StubServer.ok();
    }

    // ---- bean tasks ----

    private static JsonObject task(StubServer s, String list, String point) {
        JsonElement tasks = s.content("tasks");
        if (!tasks.isJsonObject() || !tasks.getAsJsonObject().has(list)) return null;
        for (JsonElement t : tasks.getAsJsonObject().getAsJsonArray(list)) {
            if (point.equals(Store.str(t.getAsJsonObject(), "point"))) return t.getAsJsonObject();
        }
        return null;
    }

    /**
     * getStudentTask: the content file's novice and daily tasks with the caller's status (a novice
     * task once done stays done; a daily task counts as done on the day it was done), the caller's
     * bean balance, and the gift and medal lists.
     */
    private static JsonObject studentTask(StubServer.Req req) {
        Store store = req.server.store;
        JsonObject u = req.needUser();
        JsonObject data = new JsonObject();
        data.addProperty("jkd_num", u.get("jkd_num").getAsInt());
        JsonElement tasks = req.server.content("tasks");
        for (String list : new String[]{"novice_task", "daily_task"}) {
            JsonArray out = new JsonArray();
            if (tasks.isJsonObject() && tasks.getAsJsonObject().has(list)) {
                for (JsonElement e : tasks.getAsJsonObject().getAsJsonArray(list)) {
                    JsonObject t = e.getAsJsonObject();
                    String point = Store.str(t, "point");
                    String day = point == null ? null : store.taskDay(u, point);
                    boolean done = "novice_task".equals(list) ? day != null : Store.today().equals(day);
                    t.addProperty("status", done ? 1 : 0);
                    if ("novice_task".equals(list) && point != null) t.addProperty("completed", store.taskCount(u, point));
                    out.add(t);
                }
            }
            data.add(list, out);
        }
        JsonArray gifts = new JsonArray();
        for (JsonObject g : req.server.contentList("gifts")) gifts.add(g);
        data.add("gift_list", gifts);
        JsonArray medals = new JsonArray();
        for (JsonObject m : req.server.contentList("medals")) medals.add(m);
        data.add("medal_list", medals);
        data.add("sign_data", PersonalEndpoints.signData(u));
        return StubServer.ok(data);
    }

    // ---- version check ----

    private static JsonObject checkUpdate(StubServer.Req req) {
        JsonElement update = req.server.content("update");
        JsonObject data;
        if (update.isJsonObject()) {
            data = update.getAsJsonObject();
        } else {
            data = new JsonObject();
            data.addProperty("number", APP_VERSION);
            data.addProperty("url", "");
            data.addProperty("contents", "");
            data.addProperty("time", 0);
        }
        return StubServer.ok(data);
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
