package com.lorlaro.sport.modules.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.device.DeviceDataService;
import com.lorlaro.sport.common.device.bluetooth.BluetoothBroadcastService;
import com.lorlaro.sport.common.device.bluetooth.BluetoothManager;
import com.lorlaro.sport.common.device.usb.ZNKQService;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.bean.DeviceBean;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.monitor.device.UsbDeviceActivity;
import com.lorlaro.sport.modules.monitor.device.adapter.DeviceListAdapter;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * What the device tests share: a logged-in account on the server stand-in (with a height, as
 * UserInfoActivity keeps it), devices bound through DeviceHttp, and BLE adverts handed to the
 * scan callback that BluetoothBroadcastService registers with the platform scanner.
 */
public final class DeviceTestSupport {
    public static final String SCALE_MAC = "C8:47:8C:00:12:34";
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private DeviceTestSupport() {
    }

    // ---- account ----

    /** Registers an account, logs the app in with it (boy, 10 years) and stores height 150 cm; returns the uid. */
    public static String login() throws Exception {
        resetDeviceSingletons();
        StubServer.startForTests();
        String mobile = String.format("136%08d", SEQ.incrementAndGet() % 100000000);
        assertEquals(0, get("mobileSendMessage", "mobile", mobile, "type", "1").get("code").getAsInt());
        String code = StubServer.lastCode(mobile);
        assertEquals(0, get("checkMessageCode", "mobile", mobile, "code", code, "type", "1").get("code").getAsInt());
        assertEquals(0, post("mobileStudentRegister", "client", "android", "sex", "1", "mobile", mobile, "name", "小明",
                "passwd", md5("secret1"), "re_passwd", md5("secret1"), "grade", "5", "semester", "1").get("code").getAsInt());
        JsonObject data = post("mobileStudentLogin", "client", "android", "account", mobile, "passwd", md5("secret1"))
                .getAsJsonObject("data");
        String uid = data.get("uid").getAsString();
        assertEquals(0, post("editStudentInfo", "uid", uid, "sg", "150").get("code").getAsInt());
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(app, "account", mobile);
        SharedPreferencesUtils.setParam(app, "password", "secret1");
        SharedPreferencesUtils.setParam(app, "user_height", "150");
        LoginEntity entity = new LoginEntity();
        entity.uid = uid;
        entity.mobile = mobile;
        entity.name = "小明";
        entity.sex = "1";
        entity.age = "10";
        app.saveLoginInfo2Db(entity);
        return uid;
    }

    /**
     * The device services are app-wide singletons that outlive a test in the reused sandbox (with
     * the previous test's adapter and scan state); each test starts from fresh ones and a fresh
     * database.
     */
    private static void resetDeviceSingletons() throws Exception {
        // The greenDAO session is static too and would keep an earlier test's database, whose
        // rows (user and device ids restart with a restarted server) would mix with this test's.
        GreenDBUtil.daoSession = null;
        for (Class<?> c : new Class<?>[]{BluetoothBroadcastService.class, BluetoothManager.class,
                DeviceDataService.class, ZNKQService.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /**
     * Binds a device as the bind screens do and returns its local row. The app tags each request
     * with the screen on top and answers a screen's request through it, so the request is made
     * from one (UsbDeviceActivity, closed again once the reply is in).
     */
    public static HealthDeviceEntity bind(int type, String name, String mac) throws Exception {
        ActivityController<UsbDeviceActivity> host = Robolectric.buildActivity(UsbDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UsbDeviceActivity.class)
                        .putExtra("deviceType", type).putExtra("deviceName", name)).setup();
        final HealthDeviceEntity[] bound = {null};
        DeviceHttp.get().bindDevice(name, name, mac, type, new HttpCallBack<HealthDeviceEntity>() {
            @Override
            public void onSuccess(HealthDeviceEntity e) {
                bound[0] = e;
            }

            @Override
            public void onFailure(String msg) {
                throw new AssertionError(msg);
            }
        });
        idleUntil(() -> bound[0] != null);
        host.pause().stop().destroy();
        for (HealthDeviceEntity e : AppContext.getInstance().getHealthDeviceList(true)) {
            if (e.getDevice_type() == type) return e;
        }
        throw new AssertionError("no local row for type " + type);
    }

    /**
     * The device's card as the user finds it: the main screen's 健康 tab lists the bound devices;
     * the card of this type is scrolled into view and returned, laid out.
     */
    public static View card(int type) throws Exception {
        return card(Robolectric.buildActivity(RevisionMainActivity.class).setup().get(), type);
    }

    public static View card(Activity main, int type) throws Exception {
        Tap.tap(main.findViewById(R.id.ll_health));
        idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.rv_device_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = main.findViewById(R.id.rv_device_list);
        DeviceListAdapter devices = (DeviceListAdapter) list.getAdapter();
        for (int i = 0; i < devices.getData().size(); i++) {
            if (devices.getItem(i).getDevice_type() == type) {
                list.scrollToPosition(i);
                idleFor(100);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no card for type " + type);
    }

    /** Taps the row of this device type in DeviceSelectDialog's list (rv_list). */
    public static void pick(RecyclerView list, int type) {
        BaseQuickAdapter<?, ?> devices = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < devices.getData().size(); i++) {
            if (((DeviceBean) devices.getItem(i)).type == type) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Tap.tap(list.findViewHolderForAdapterPosition(i).itemView);
                return;
            }
        }
        throw new AssertionError("no device type " + type);
    }

    /** The card's name shows, and what is laid out under its top line (picture, 监测结果, 开始监测) starts below it. */
    public static void assertNameShows(View card, String name) {
        TextView tv = card.findViewById(R.id.tv_name);
        assertEquals(name, tv.getText().toString());
        assertTrue(name, tv.isShown() && tv.getWidth() > 0 && tv.getHeight() > 0);
        for (int id : new int[]{R.id.iv_pic, R.id.tv_data_title, R.id.tv_start_monitor}) {
            assertTrue(name + " is covered", card.findViewById(id).getTop() >= tv.getBottom());
        }
    }

    // ---- BLE adverts ----

    /** Turns Bluetooth on and starts the app's scan from a host screen; returns the registered callback. */
    public static ScanCallback startScan(Activity host) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothBroadcastService.get().init(host);
        BluetoothBroadcastService.get().startBleScan();
        ScanCallback cb = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()
                .iterator().next();
        return cb;
    }

    /**
     * The body-fat scale's advert: one manufacturer-data AD structure laid out as BroadcastDataParsing
     * reads it; weight in hundredths of a kg, impedance adc, status 0xFF once the reading is locked.
     */
    public static byte[] scaleAdvert(int weightHundredths, int adc, int status) {
        byte[] m = new byte[15];
        m[0] = (byte) 0xC0;                      // company id (little endian)
        m[1] = (byte) 0xAC;
        m[6] = 0x00;                             // device type 0x0002: body-fat scale
        m[7] = 0x02;
        m[8] = (byte) status;
        m[9] = 0x22;                             // stable, kg, 2 decimals
        m[10] = (byte) (weightHundredths >> 8);
        m[11] = (byte) weightHundredths;
        m[12] = (byte) (adc >> 8);
        m[13] = (byte) adc;
        byte[] adv = new byte[m.length + 2];
        adv[0] = (byte) (m.length + 1);
        adv[1] = (byte) 0xFF;
        System.arraycopy(m, 0, adv, 2, m.length);
        return adv;
    }

    /** A scan result for the advert bytes as the platform hands it to the scan callback. */
    public static ScanResult scanResult(String mac, byte[] advert) throws Exception {
        Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        ScanRecord record = (ScanRecord) parse.invoke(null, (Object) advert);
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), record, -60,
                System.nanoTime());
    }

    // ---- USB camera ----

    /** A UVC camera as UsbManager lists it: device class 14 (video); the constructor requires a serial reader. */
    public static UsbDevice uvcCamera() throws Exception {
        for (Constructor<?> c : UsbDevice.class.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length == 16 && p[0] == String.class) {
                c.setAccessible(true);
                return (UsbDevice) c.newInstance("/dev/bus/usb/001/002", 0x1234, 0x5678, 14, 1, 0,
                        "maker", "endoscope", "1.0", new UsbConfiguration[0], new IUsbSerialReader.Default(), false, false, false, false, true);
            }
        }
        throw new AssertionError("no UsbDevice constructor");
    }

    // ---- server ----

    private static String base() {
        return "http://127.0.0.1:" + StubServer.startForTests().port() + "/api2/";
    }

    public static JsonObject get(String path, String... kv) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            sb.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return read((HttpURLConnection) new URL(base() + path + "?" + sb).openConnection());
    }

    public static JsonObject post(String path, String... kv) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            sb.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static JsonObject read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Readings stored on the server for one of the caller's devices (via its latest report). */
    public static JsonObject report(String path, String uid, long deviceId) throws Exception {
        return get(path, "uid", uid, "device_id", String.valueOf(deviceId));
    }

    // ---- waiting ----

    /** Runs the main looper (where network replies land), 10 ms a turn, until cond holds, for up to 15 s. */
    public static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while (to show that something does NOT happen). */
    public static void idleFor(long ms) throws InterruptedException {
        long end = System.nanoTime() + ms * 1_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
    }
}
