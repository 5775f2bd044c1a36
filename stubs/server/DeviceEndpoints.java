// Part of the backend's stand-in (see StubServer): health devices and check-up reports — binding
// and unbinding devices, readings pushed by the app (scale, vision chart, BP meter, toothbrush,
// scoliosis, oral endoscope) with reports computed from them, the mouth self-check, the hospital
// exam forms and the oral-health articles. Content rows come from content/devices.json.
// The oral photos are stored and listed back; this stand-in does no image analysis, so a check
// with photos is reported as finished with no problem found.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class DeviceEndpoints {
    private DeviceEndpoints() {
    }

    static void register(StubServer s) {
        s.handle("/api2/bindDevice", DeviceEndpoints::bindDevice);
        s.handle("/api2/unBindDevice", DeviceEndpoints::unBindDevice);
        s.handle("/api2/deviceList", DeviceEndpoints::deviceList);
        s.handle("/api2/iotDataPush", DeviceEndpoints::iotDataPush);
        s.handle("/api2/getIotCheckReport", req -> report(req, 4));
        s.handle("/api2/getIotVisionCheckReport", req -> report(req, 3));
        s.handle("/api2/getIotBpCheckReport", req -> report(req, 5));
        s.handle("/api2/getIotToothCheckReport", req -> report(req, 1));
        s.handle("/api2/getIotSpineCheckReport", req -> report(req, 6));
        s.handle("/api2/getIotMouthCheckReport", DeviceEndpoints::mouthCheckReport);
        s.handle("/api2/getIotMouthMonitorHistory", DeviceEndpoints::mouthMonitorHistory);
        s.handle("/api2/submitStudentSelfCheckMouth", DeviceEndpoints::submitSelfCheckMouth);
        s.handle("/api2/getStudentSelfCheckMouthDetail", DeviceEndpoints::selfCheckMouthDetail);
        s.handle("/api2/getStudentSelfCheckMouthList", DeviceEndpoints::selfCheckMouthList);
        s.handle("/api2/hpPatientAppExamFormHistory", DeviceEndpoints::examFormHistory);
        s.handle("/api2/getAppStudentExamFormReport", DeviceEndpoints::examFormReport);
        s.handle("/api2/hpAppStudentProjectDetail", DeviceEndpoints::examProjectDetail);
        s.handle("/api2/getArticleByCate", DeviceEndpoints::articleByCate);
    }

    private static final String DEVICES = "devices";
    private static final String READINGS = "iot_readings";
    private static final String MOUTH_CHECKS = "mouth_self_checks";

    // attr ids the app sends (IotPushEntity) and reads back (init_result keys)
    static final String WEIGHT = "174", BODY_FAT = "587", LYSL_L = "251", LYSL_R = "252", DJSL_L = "294",
            DJSL_R = "295", BP_HIGH = "385", BP_LOW = "386", SPINE = "571", MOUTH = "584", BRUSH = "588";

    private static String uid(StubServer.Req req) {
        return Store.str(req.needUser(), "uid");
    }

    // ---- devices ----

    private static JsonObject device(StubServer.Req req, String uid, String id) {
        JsonObject d = req.server.store.record(DEVICES, id);
        return d != null && uid.equals(Store.str(d, "uid")) ? d : null;
    }

    /** bindDevice: one device per type and user; binding again replaces its address and name. */
    private static JsonObject bindDevice(StubServer.Req req) {
        String uid = uid(req);
        int type = req.intParam("device_type", 0);
        if (type < 1 || type > 6) throw new StubServer.Fail(1, "设备类型错误");
        JsonObject d = null;
        for (JsonObject r : req.server.store.records(DEVICES, uid)) {
            if (Store.str(r, "device_type").equals(String.valueOf(type))) d = r;
        }
        if (d == null) {
            d = new JsonObject();
            d.addProperty("device_type", type);
            req.server.store.addRecord(DEVICES, uid, d);
        }
        // the scoliosis check uses the phone's own sensors and binds with no address
        d.addProperty("mac", req.param("mac", ""));
        d.addProperty("name", req.param("name", ""));
        d.addProperty("bound", true);
        req.server.store.changed();
        JsonObject out = d.deepCopy();
        out.addProperty("device_id", d.get("id").getAsLong());
        return StubServer.ok(out);
    }

    /** unBindDevice: the device stays listed with no address. */
    private static JsonObject unBindDevice(StubServer.Req req) {
        JsonObject d = device(req, uid(req), req.param("device_id"));
        if (d == null) throw new StubServer.Fail(1, "设备不存在");
        d.addProperty("mac", "");
        d.addProperty("bound", false);
        req.server.store.changed();
        return StubServer.ok();
    }

    /** deviceList: the caller's devices, each with its latest reading's details. */
    private static JsonObject deviceList(StubServer.Req req) {
        String uid = uid(req);
        List<JsonObject> devices = req.server.store.records(DEVICES, uid);
        Collections.reverse(devices);
        JsonArray list = new JsonArray();
        for (JsonObject d : devices) {
            JsonObject row = new JsonObject();
            row.addProperty("id", d.get("id").getAsLong());
            row.add("name", d.get("name"));
            row.add("device_type", d.get("device_type"));
            row.add("mac", d.get("mac"));
            List<JsonObject> readings = readings(req, uid, Store.str(d, "id"));
            if (!readings.isEmpty()) {
                JsonObject last = readings.get(0);
                row.addProperty("create_time", Store.str(last, "create_time"));
                row.addProperty("check_id", last.get("id").getAsLong());
                row.add("detail_map", details(req, uid, last));
            } else {
                row.addProperty("create_time", Store.str(d, "create_time"));
                row.add("detail_map", new JsonObject());
            }
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return StubServer.ok(data);
    }

    // ---- readings ----

    /**
     * iotDataPush: metrics is the app's JSON list of {project_id, attr_id, init_result}. The device
     * must be one of the caller's bound devices, and each value must lie in its measuring range.
     */
    private static JsonObject iotDataPush(StubServer.Req req) {
        String uid = uid(req);
        JsonObject d = device(req, uid, req.param("device_id"));
        if (d == null || !d.get("bound").getAsBoolean()) {
            throw new StubServer.Fail(1, "设备未绑定");
        }
        JsonArray metrics;
        try {
            metrics = JsonParser.parseString(req.param("metrics", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StubServer.Fail(1, "数据格式错误");
        }
        JsonObject values = new JsonObject();
        for (JsonElement m : metrics) {
            String attr = Store.str(m.getAsJsonObject(), "attr_id");
            String v = Store.str(m.getAsJsonObject(), "init_result");
            if (attr == null || v == null) throw new StubServer.Fail(1, "数据格式错误");
            if (!MOUTH.equals(attr)) checkRange(attr, v);
            values.addProperty(attr, v);
        }
        if (values.size() == 0) throw new StubServer.Fail(1, "没有检测数据");
        JsonObject r = new JsonObject();
        r.addProperty("device_id", Store.str(d, "id"));
        r.addProperty("device_type", Store.str(d, "device_type"));
        r.add("values", values);
        req.server.store.addRecord(READINGS, uid, r);
        JsonObject data = new JsonObject();
        data.addProperty("data_id", Store.str(r, "id"));
        return StubServer.ok(data);
    }

    private static void checkRange(String attr, String v) {
        double x;
        try {
            x = Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(1, "数据格式错误");
        }
        double min, max;
        switch (attr) {
            case WEIGHT: min = 2; max = 250; break;
            case BODY_FAT: min = 1; max = 70; break;
            case LYSL_L: case LYSL_R: case DJSL_L: case DJSL_R: min = 3.0; max = 5.3; break;
            case BP_HIGH: min = 50; max = 260; break;
            case BP_LOW: min = 30; max = 180; break;
            case SPINE: min = 0; max = 45; break;
            case BRUSH: min = 1; max = 600; break;
            default: throw new StubServer.Fail(1, "未知检测项: " + attr);
        }
        if (x < min || x > max) throw new StubServer.Fail(1, "检测数据超出范围");
    }

    /** The caller's readings of one device, newest first. */
    private static List<JsonObject> readings(StubServer.Req req, String uid, String deviceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : req.server.store.records(READINGS, uid)) {
            if (deviceId.equals(Store.str(r, "device_id"))) out.add(r);
        }
        return out;
    }

    private static double num(JsonObject values, String attr) {
        return Double.parseDouble(Store.str(values, attr));
    }

    private static String fmt(double v) {
        return String.format(java.util.Locale.US, "%.1f", v);
    }

    private static JsonObject detail(String attr, String value, String remark, String desc, String result) {
        JsonObject o = new JsonObject();
        o.addProperty("attr_id", attr);
        o.addProperty("init_result", value);
        o.addProperty("analysis_remark", remark);
        o.addProperty("analysis_desc", desc);
        o.addProperty("analysis_result", result);
        return o;
    }

    private static JsonArray bands(String[][] bands) {
        JsonArray a = new JsonArray();
        for (String[] b : bands) {
            JsonObject o = new JsonObject();
            o.addProperty("color", b[0]);
            o.addProperty("tip", b[1]);
            a.add(o);
        }
        return a;
    }

    private static final String[][] BMI_BANDS = {{"#909DB4", "中重度消瘦"}, {"#44B4FE", "轻度消瘦"},
            {"#43DB9D", "正常"}, {"#F7C73A", "超重"}, {"#FF8A05", "肥胖"}};
    private static final String[][] FAT_BANDS = {{"#44B4FE", "偏低"}, {"#43DB9D", "正常"},
            {"#F7C73A", "偏高"}, {"#FF8A05", "肥胖"}};

    /** BMI from the weight and the height (sg, cm) kept on the account; null without a height. */
    static Double bmi(double weight, JsonObject user) {
        double h;
        try {
            h = Double.parseDouble(Store.str(user, "sg"));
        } catch (RuntimeException e) {
            return null;
        }
        if (h <= 0) return null;
        return weight / ((h / 100) * (h / 100));
    }

    static String bmiDesc(double bmi) {
        return bmi < 16 ? "中重度消瘦" : bmi < 18.5 ? "轻度消瘦" : bmi < 24 ? "正常" : bmi < 28 ? "超重" : "肥胖";
    }

    static String fatDesc(double bfr, boolean female) {
        double low = female ? 20 : 10, normal = female ? 30 : 20, high = female ? 35 : 25;
        return bfr < low ? "偏低" : bfr < normal ? "正常" : bfr < high ? "偏高" : "肥胖";
    }

    /** 五分记录：5.0 及以上正常，4.9 轻度，4.6-4.8 中度，4.5 及以下重度视力不良 */
    static String visionDesc(double v) {
        return v >= 5.0 ? "正常" : v >= 4.9 ? "轻度视力不良" : v >= 4.6 ? "中度视力不良" : "重度视力不良";
    }

    static String bpDesc(double high, double low) {
        if (high >= 140 || low >= 90) return "高血压";
        if (high < 90 || low < 60) return "低血压";
        if (high >= 120 || low >= 80) return "正常高值";
        return "正常";
    }

    /** 躯干旋转角（ATR）：5° 以下正常，5-7° 轻度，7° 及以上建议就医检查 */
    static String spineDesc(double angle) {
        return angle < 5 ? "正常" : angle < 7 ? "轻度侧弯风险" : "侧弯风险高，建议就医";
    }

    /** 刷牙得分：满 2 分钟为 100 */
    static int brushScore(double seconds) {
        return (int) Math.min(100, Math.round(seconds * 100 / 120));
    }

    /** The analysed details of one reading, keyed by attr id (init_result / detail_map). */
    private static JsonObject details(StubServer.Req req, String uid, JsonObject reading) {
        JsonObject values = reading.getAsJsonObject("values");
        JsonObject user = req.server.store.user(uid);
        JsonObject out = new JsonObject();
        for (String attr : values.keySet()) {
            String v = Store.str(values, attr);
            JsonObject d;
            switch (attr) {
                case WEIGHT: {
                    Double bmi = bmi(num(values, attr), user);
                    d = detail(attr, v, bmi == null ? "--" : fmt(bmi), bmi == null ? "请填写身高" : bmiDesc(bmi), null);
                    d.add("option", bands(BMI_BANDS));
                    break;
                }
                case BODY_FAT:
                    d = detail(attr, v, v, fatDesc(num(values, attr), "2".equals(Store.str(user, "sex"))), null);
                    d.add("option", bands(FAT_BANDS));
                    break;
                case LYSL_L: case LYSL_R: case DJSL_L: case DJSL_R:
                    d = detail(attr, v, v, visionDesc(num(values, attr)), null);
                    break;
                case BP_HIGH: case BP_LOW: {
                    String desc = values.has(BP_HIGH) && values.has(BP_LOW)
                            ? bpDesc(num(values, BP_HIGH), num(values, BP_LOW)) : "--";
                    d = detail(attr, v, v, desc, null);
                    break;
                }
                case SPINE:
                    d = detail(attr, v, v, spineDesc(num(values, attr)), null);
                    break;
                case BRUSH: {
                    double sec = num(values, attr);
                    d = detail(attr, v, String.valueOf(brushScore(sec)),
                            sec >= 120 ? "刷牙时长达标" : "刷牙时间不足，建议每次刷满2分钟", null);
                    break;
                }
                case MOUTH:
                    d = detail(attr, v, "", "", "1");
                    break;
                default:
                    d = detail(attr, v, "", "", null);
            }
            out.add(attr, d);
        }
        return out;
    }

    private static String day(JsonObject r) {
        return Store.str(r, "create_time").substring(0, 10);
    }

    private static JsonObject summaryRow(JsonObject r, String... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("time", day(r));
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** The last 7 readings that hold attr, oldest first (the charts run left to right). */
    private static List<JsonObject> history(List<JsonObject> readings, String attr) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : readings) {
            if (r.getAsJsonObject("values").has(attr) && out.size() < 7) out.add(r);
        }
        Collections.reverse(out);
        return out;
    }

    /**
     * The latest-check report of one device: last reading's details, history for the charts and a
     * tip. A device with no readings yet answers an error (the screens show their error view).
     */
    private static JsonObject report(StubServer.Req req, int type) {
        String uid = uid(req);
        JsonObject dev = device(req, uid, req.param("device_id"));
        if (dev == null) throw new StubServer.Fail(1, "设备不存在");
        List<JsonObject> readings = readings(req, uid, Store.str(dev, "id"));
        if (readings.isEmpty()) throw new StubServer.Fail(1, "暂无检测数据");
        JsonObject last = readings.get(0);
        JsonObject lastRt = new JsonObject();
        lastRt.addProperty("id", Store.str(last, "id"));
        lastRt.addProperty("uid", uid);
        lastRt.addProperty("device_id", Store.str(dev, "id"));
        lastRt.addProperty("create_time", Store.str(last, "create_time"));
        JsonObject details = details(req, uid, last);
        lastRt.add("init_result", details);
        JsonObject data = new JsonObject();
        data.add("last_rt", lastRt);
        JsonObject summary = new JsonObject();
        JsonObject user = req.server.store.user(uid);
        switch (type) {
            case 4: {
                JsonArray tz = new JsonArray(), bmi = new JsonArray(), bfr = new JsonArray();
                for (JsonObject r : history(readings, WEIGHT)) {
                    JsonObject v = r.getAsJsonObject("values");
                    tz.add(summaryRow(r, "val", Store.str(v, WEIGHT)));
                    Double b = bmi(num(v, WEIGHT), user);
                    if (b != null) bmi.add(summaryRow(r, "val", fmt(b), "desc", bmiDesc(b)));
                }
                for (JsonObject r : history(readings, BODY_FAT)) {
                    bfr.add(summaryRow(r, "val", Store.str(r.getAsJsonObject("values"), BODY_FAT)));
                }
                summary.add("TZ", tz);
                summary.add("BMI", bmi);
                summary.add("BFR", bfr);
                JsonObject w = details.getAsJsonObject(WEIGHT);
                data.addProperty("tip", w == null ? "" : "本次体重 " + Store.str(w, "init_result") + "kg，BMI "
                        + Store.str(w, "analysis_remark") + "（" + Store.str(w, "analysis_desc") + "）。");
                break;
            }
            case 3: {
                summary.add("LYSL", eyes(readings, LYSL_L, LYSL_R));
                summary.add("DJSL", eyes(readings, DJSL_L, DJSL_R));
                data.addProperty("tip", "视力低于 5.0 时请注意用眼卫生，定期复查。");
                break;
            }
            case 5: {
                JsonArray xy = new JsonArray();
                double sumH = 0, sumL = 0, maxH = 0, maxL = 0;
                List<JsonObject> hist = history(readings, BP_HIGH);
                for (JsonObject r : hist) {
                    JsonObject v = r.getAsJsonObject("values");
                    double h = num(v, BP_HIGH), l = v.has(BP_LOW) ? num(v, BP_LOW) : 0;
                    sumH += h;
                    sumL += l;
                    maxH = Math.max(maxH, h);
                    maxL = Math.max(maxL, l);
                    xy.add(summaryRow(r, "ssy", Store.str(v, BP_HIGH), "szy", String.valueOf((int) l)));
                }
                summary.add("XY", xy);
                JsonObject v = last.getAsJsonObject("values");
                String desc = v.has(BP_HIGH) && v.has(BP_LOW) ? bpDesc(num(v, BP_HIGH), num(v, BP_LOW)) : "--";
                data.addProperty("last_xy_desc", desc);
                int n = Math.max(1, hist.size());
                data.addProperty("ssy_avg", String.valueOf(Math.round(sumH / n)));
                data.addProperty("szy_avg", String.valueOf(Math.round(sumL / n)));
                data.addProperty("max_ssy", String.valueOf((int) maxH));
                data.addProperty("max_szy", String.valueOf((int) maxL));
                data.addProperty("tips", "本次血压" + desc + "。");
                break;
            }
            case 1: {
                data.add("summary", brushWeek(readings));
                int sum = 0, n = 0;
                for (JsonObject r : readings) {
                    if (!r.getAsJsonObject("values").has(BRUSH) || n >= 14) continue;
                    sum += brushScore(num(r.getAsJsonObject("values"), BRUSH));
                    n++;
                }
                data.addProperty("avg", String.valueOf(n == 0 ? 0 : sum / n));
                JsonObject b = details.getAsJsonObject(BRUSH);
                data.addProperty("tips", b == null ? "" : Store.str(b, "analysis_desc"));
                return StubServer.ok(data);
            }
            case 6: {
                JsonArray jz = new JsonArray();
                for (JsonObject r : history(readings, SPINE)) {
                    String v = Store.str(r.getAsJsonObject("values"), SPINE);
                    jz.add(summaryRow(r, "val", v, "desc", spineDesc(Double.parseDouble(v))));
                }
                summary.add("JZCW", jz);
                JsonObject sp = details.getAsJsonObject(SPINE);
                data.addProperty("tips", sp == null ? "" : "躯干旋转角 " + Store.str(sp, "init_result") + "°，"
                        + Store.str(sp, "analysis_desc") + "。");
                break;
            }
            default:
                break;
        }
        data.add("summary", summary);
        return StubServer.ok(data);
    }

    private static JsonArray eyes(List<JsonObject> readings, String left, String right) {
        JsonArray a = new JsonArray();
        for (JsonObject r : history(readings, left)) {
            JsonObject v = r.getAsJsonObject("values");
            String l = Store.str(v, left), rr = v.has(right) ? Store.str(v, right) : "0";
            a.add(summaryRow(r, "zuo", l, "zuo_desc", visionDesc(Double.parseDouble(l)),
                    "you", rr, "you_desc", visionDesc(Double.parseDouble(rr))));
        }
        return a;
    }

    /** Last 7 days of brushing: per day the morning (before 12:00) and evening longest brush. */
    private static JsonArray brushWeek(List<JsonObject> readings) {
        JsonArray out = new JsonArray();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        long dayMs = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        for (int i = 6; i >= 0; i--) {
            String date = f.format(new java.util.Date(now - i * dayMs));
            int am = 0, pm = 0;
            for (JsonObject r : readings) {
                JsonObject v = r.getAsJsonObject("values");
                if (!v.has(BRUSH) || !date.equals(day(r))) continue;
                int sec = (int) num(v, BRUSH);
                boolean morning = Store.str(r, "create_time").substring(11, 13).compareTo("12") < 0;
                if (morning) am = Math.max(am, sec);
                else pm = Math.max(pm, sec);
            }
            JsonObject o = new JsonObject();
            o.addProperty("date", date);
            o.addProperty("am", am);
            o.addProperty("am_score", am == 0 ? 0 : brushScore(am));
            o.addProperty("am_tooth_color", am >= 120 ? "#43DB9D" : "#F7C73A");
            o.addProperty("pm", pm);
            o.addProperty("pm_score", pm == 0 ? 0 : brushScore(pm));
            o.addProperty("pm_tooth_color", pm >= 120 ? "#43DB9D" : "#F7C73A");
            out.add(o);
        }
        return out;
    }

    // ---- oral endoscope (device flow) ----

    private static JsonArray photos(String joined) {
        JsonArray a = new JsonArray();
        if (joined == null) return a;
        for (String p : joined.split(",")) {
            if (p.trim().isEmpty()) continue;
            JsonObject c = new JsonObject();
            c.addProperty("img_url", p.trim());
            c.addProperty("mark_url", p.trim());
            c.addProperty("content", "未见明显异常");
            a.add(c);
        }
        return a;
    }

    /** getIotMouthCheckReport: state 1 = finished, nothing found (0 analysing, 2 problems found). */
    private static JsonObject mouthCheckReport(StubServer.Req req) {
        String uid = uid(req);
        JsonObject r = req.server.store.record(READINGS, req.param("id"));
        if (r == null || !uid.equals(Store.str(r, "uid")) || !r.getAsJsonObject("values").has(MOUTH)) {
            throw new StubServer.Fail(1, "检测记录不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("state", 1);
        data.add("info", photos(Store.str(r.getAsJsonObject("values"), MOUTH)));
        data.add("tips", new JsonObject());
        return StubServer.ok(data);
    }

    /** getIotMouthMonitorHistory: the device's photo checks, newest first, create_time in seconds. */
    private static JsonObject mouthMonitorHistory(StubServer.Req req) {
        String uid = uid(req);
        List<JsonObject> rows = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonObject r : readings(req, uid, req.param("device_id", ""))) {
            if (!r.getAsJsonObject("values").has(MOUTH)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(r, "id"));
            try {
                o.addProperty("create_time", f.parse(Store.str(r, "create_time")).getTime() / 1000);
            } catch (java.text.ParseException e) {
                o.addProperty("create_time", 0);
            }
            o.addProperty("analysis_result", "1");
            o.addProperty("analysis_desc", "");
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("info", req.page(rows));
        return StubServer.ok(data);
    }

    // ---- mouth self-check (photos taken with the phone) ----

    /** submitStudentSelfCheckMouth: img_url is the uploaded photos' addresses, comma-separated. */
    private static JsonObject submitSelfCheckMouth(StubServer.Req req) {
        String uid = uid(req);
        JsonArray photos = photos(req.param("img_url"));
        if (photos.size() == 0) throw new StubServer.Fail(1, "请上传口腔照片");
        JsonObject r = new JsonObject();
        r.addProperty("img_url", req.param("img_url"));
        r.addProperty("state", 2);
        req.server.store.addRecord(MOUTH_CHECKS, uid, r);
        JsonObject data = new JsonObject();
        data.addProperty("mouth_id", Store.str(r, "id"));
        data.addProperty("state", 2);
        data.addProperty("mouth_num", photos.size());
        data.addProperty("total", req.server.store.records(MOUTH_CHECKS, uid).size());
        return StubServer.ok(data);
    }

    /** Home's mouth card: the latest self-check (its state and problems found) and how many were made; state 0 = none yet. */
    static JsonObject mouthCheck(StubServer.Req req, String uid) {
        List<JsonObject> checks = req.server.store.records(MOUTH_CHECKS, uid);
        JsonObject card = new JsonObject();
        card.addProperty("state", checks.isEmpty() ? 0 : checks.get(0).get("state").getAsInt());
        card.addProperty("total", checks.size());
        card.addProperty("mouth_num", 0);
        if (!checks.isEmpty()) card.addProperty("mouth_id", Store.str(checks.get(0), "id"));
        return card;
    }

    /** Self-check report: state 2 = finished, nothing found (1 analysing, 3 problems found). */
    private static JsonObject selfCheckMouthDetail(StubServer.Req req) {
        String uid = uid(req);
        JsonObject r = req.server.store.record(MOUTH_CHECKS, req.param("mouth_id"));
        if (r == null || !uid.equals(Store.str(r, "uid"))) throw new StubServer.Fail(1, "检测记录不存在");
        JsonObject data = new JsonObject();
        data.add("state", r.get("state"));
        JsonObject mouth = new JsonObject();
        mouth.add("child", photos(Store.str(r, "img_url")));
        data.add("mouth_info", mouth);
        data.add("info", new JsonArray());
        return StubServer.ok(data);
    }

    private static JsonObject selfCheckMouthList(StubServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : req.server.store.records(MOUTH_CHECKS, uid(req))) {
            JsonObject o = new JsonObject();
            o.add("id", r.get("id"));
            o.add("create_time", r.get("create_time"));
            o.add("state", r.get("state"));
            o.add("tag", new JsonArray());
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("info", req.page(rows));
        return StubServer.ok(data);
    }

    // ---- hospital exam forms (content rows) ----

    private static JsonObject exam(StubServer.Req req, String id) {
        for (JsonObject e : req.server.contentList("hospital_exams")) {
            if (id != null && id.equals(Store.str(e, "id"))) return e;
        }
        throw new StubServer.Fail(1, "体检报告不存在");
    }

    /** The hospital exam forms of the caller. */
    static List<JsonObject> examForms(StubServer.Req req) {
        req.needUser();
        return req.server.contentList("hospital_exams");
    }

    private static JsonObject examFormHistory(StubServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : examForms(req)) {
            JsonObject o = new JsonObject();
            o.add("id", e.get("id"));
            o.add("created_at", e.get("check_time"));
            o.add("shop_name", e.get("shop_name"));
            JsonArray names = new JsonArray();
            for (JsonElement p : e.getAsJsonArray("exam_project_list")) names.add(p.getAsJsonObject().get("name"));
            o.add("projectNameList", names);
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", req.page(rows));
        return StubServer.ok(data);
    }

    private static JsonObject examFormReport(StubServer.Req req) {
        req.needUser();
        JsonObject e = exam(req, req.param("exam_id"));
        e.remove("projects");
        return StubServer.ok(e);
    }

    /** hpAppStudentProjectDetail: the exam's detail for one project code (AI, SL, QG, TC, KQ, XL). */
    private static JsonObject examProjectDetail(StubServer.Req req) {
        req.needUser();
        JsonObject e = exam(req, req.param("exam_id"));
        JsonObject projects = e.getAsJsonObject("projects");
        String code = req.param("code");
        if (projects == null || code == null || !projects.has(code)) throw new StubServer.Fail(1, "该项目暂无报告");
        return StubServer.ok(projects.get(code));
    }

    // ---- oral-health articles ----

    /** getArticleByCate: the articles of cate_id, at most num of them. */
    private static JsonObject articleByCate(StubServer.Req req) {
        List<JsonObject> all = req.server.contentList("articles");
        all.addAll(req.server.contentList("oral_articles"));
        List<JsonObject> rows = req.filter(all, "cate_id");
        int num = req.intParam("num", rows.size());
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size() && i < num; i++) out.add(rows.get(i));
        return StubServer.ok(out);
    }
}
