/*
 * Sets up process-wide state when the app starts. onCreate stores the application context and
 * resources in static fields, reads endpoint strings, records screen metrics, starts third-party
 * SDKs and loads the face.json asset into two lookup maps, so static members such as
 * getPreferences, getVersion and those maps work only after onCreate has run. A lifecycle callback
 * counts started activities to tell foreground from background, and it shows or hides the
 * draggable float window at those changes. An uncaught-exception handler installed in initSDKs
 * stops UdpService, relaunches AppStart in a new task and exits. onTrimMemory resets the eye-timer
 * state when the UI is hidden.
 */
package com.lorlaro.sport.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.AppStart;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.oss.OssServiceUtil;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.sport.modules.health.activity.LockActivity;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.weight.DraggableFloatWindow;
import com.lorlaro.sport.modules.main.beans.FaceMapperBean;
import com.lorlaro.sport.utils.CustomCountDownTimer;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.gson.factory.JsonCallback;
import com.hjq.toast.Toaster;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.zxy.tiny.Tiny;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BaseApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate, so getInstance, getVersion and getLanguage see null before that.
     */
    private static BaseApplication mInstance;
    public static Resources _resource;
    public static Context _context;
    private boolean isBackground = true;
    /**
     * Stopped and set back to null in onTrimMemory when the UI is hidden, where saveEyeTimes also
     * goes back to 1.
     */
    private CustomCountDownTimer mCustomCountDownTimer= null;
    private int saveEyeTimes = 1;

    public static volatile Boolean isLogOut = true;

    private static String PREF_NAME = "creativelocker.pref";

    public static float screenDensity;// 屏幕密度
    public static int screenWidth;
    public static int screenHeight;

    public static String regId="";
    public static DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm;

    /**
     * 是否需要提示插入耳机
     */
    public static boolean isNeedRemindHeadset = true;

    public static int cur_note_id = 0;

    public static boolean is_forground=false;

    /**
     * Becomes the default handler for all threads in initSDKs. The order matters: the service is
     * stopped and the restart intent is sent before appExit tears the app down.
     */
    private  Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // 未捕获异常时停止服务、重启应用并退出
            stopService(UdpService.class);
            restartApp2();
            AppManager.getAppManager().appExit(BaseApplication.this.getApplicationContext());
        }
    };
    /**
     * 在新任务中重新启动应用
     */
    public  void restartApp2(){
        Intent intent = new Intent(getApplicationContext(), AppStart.class);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set first because initScreenSize reads _resource and getPreferences
        // reads _context.
        _context = getApplicationContext();
        _resource = _context.getResources();
        Toaster.init(this);
        SpUtils.getInstance().init(this);
        // Runs before mInstance is assigned; it needs only the context passed to it.
        setUrlByFlavors(this);
        mInstance = this;
        initScreenSize();
        initSDKs();
        initFaceMap();
        // SDK版本不低于18时设置VmPolicy
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // appCount counts activities between onStart and onStop, and the step from 0 to 1
                // marks a return to the foreground. Example: A starts (0→1, foreground), B starts
                // (1→2), A stops (2→1, nothing changes), B stops (1→0, background).
                if(appCount ==0){
                    //应用从后台进入前台
                    is_forground=true;
                    // The float window is shown only while PlayService reports status 1 and
                    // LockActivity is not showing.
                    if (PlayService.cur_play_status  == 1 && !LockActivity.is_show) {
                        DraggableFloatWindow draggableFloatWindow = DraggableFloatWindow.getDraggableFloatWindow(getApplicationContext(), null);
                        if (draggableFloatWindow != null) {
                            draggableFloatWindow.show();
                        }
                    }
                }
                appCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }


            @Override
            public void onActivityStopped(Activity activity) {
                // Paired with the increment in onActivityStarted, so the window is dismissed only
                // when the last started activity stops.
                appCount--;
                if (appCount == 0) {
                    //应用进入后台
                    is_forground=false;
                    DraggableFloatWindow draggableFloatWindow = DraggableFloatWindow.getDraggableFloatWindow(getApplicationContext(), null);
                    if (draggableFloatWindow != null){
                        draggableFloatWindow.dismiss();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
    /**
     * Changed only in the lifecycle callbacks above, which run on the main thread.
     */
    private int appCount = 0;


    /**
     * zh2FileNameMap maps each entry of face list 0 to the entry at the same index of list 1, and
     * fileName2ZhMap maps the other way.
     */
    public static Map<String, String> zh2FileNameMap, fileName2ZhMap;

    private void initFaceMap() {
        String Result = "";
        try {
            // The whole asset is joined into one string with its line breaks dropped, which JSON
            // parsing tolerates.
            InputStream in = this.getBaseContext().getResources().getAssets().open("face.json");
            if (in != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(in, "utf-8");
                BufferedReader bufReader = new BufferedReader(inputStreamReader);
                String line = "";
                while ((line = bufReader.readLine()) != null)
                    Result += line;
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        FaceMapperBean mapperBean = JsonUtils.deserialize(Result, FaceMapperBean.class);

        zh2FileNameMap = new HashMap<>();
        fileName2ZhMap = new HashMap<>();

        // Lists 0 and 1 are read as parallel lists, and the loop runs over the size of list 0, so
        // list 1 must be at least as long. A duplicate key keeps the value from its last index.
        for (int i = 0, size = mapperBean.face.get(0).size(); i < size; ++i) {
            zh2FileNameMap.put(mapperBean.face.get(0).get(i), mapperBean.face.get(1).get(i));
            fileName2ZhMap.put(mapperBean.face.get(1).get(i), mapperBean.face.get(0).get(i));
        }
    }


    public static BaseApplication getInstance() {
        return mInstance;
    }

    /**
     * Returns the package versionName, or "" if the lookup throws.
     */
    public static String getVersion() {
        try {
            PackageManager manager = mInstance.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mInstance.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The result comes from Locale.getDefault(), for example "zh_CN".
     */
    public static String getLanguage() {
        Locale l = mInstance.getResources().getConfiguration().locale;
        Locale locale = Locale.getDefault();
        return locale.toString();
    }

    /**
     * 初始化屏幕参数
     */
    private void initScreenSize() {
        // If resources were not set, the fields stay at their default of 0.
        if (_resource != null) {
            DisplayMetrics metrics = _resource.getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            screenDensity = metrics.density;
        }
    }

    /**
     * 初始化SDK
     */
    private void initSDKs() {
        OssServiceUtil.getInstance().init();

        Thread.setDefaultUncaughtExceptionHandler(restartHandler);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        // A Gson type mismatch is reported through the crash SDK as a caught exception, naming the
        // type, field and JSON token, instead of crashing.
        GsonFactory.setJsonCallback(new JsonCallback() {
            @Override
            public void onTypeException(TypeToken<?> type, String fieldName, JsonToken jsonToken) {
                // 记录错误日志
                CrashReport.postCatchedException(new IllegalArgumentException("类型解析异常：" +
                        type + "#" + fieldName + "，后台返回的类型为：" + jsonToken));
            }
        });

        // Fresco shares the app's OkHttp client. RGB_565 uses 2 bytes per pixel against 4 for
        // ARGB_8888, which halves bitmap memory.
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                .newBuilder(this.getApplicationContext(), OkHttpNetCenter.getInstance().getOkHttpClient())
                .setDownsampleEnabled(true)//开启图片下采样
                .setResizeAndRotateEnabledForNetwork(true)//网络图片也支持缩放和旋转
                .setBitmapsConfig(Bitmap.Config.RGB_565)//使用RGB_565降低内存占用
                .build();
        Fresco.initialize(this.getApplicationContext(), config);
        Tiny.getInstance().init(this);

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);



        // Privacy consent is set before initialize, and a BaiduMapSDKException from initialize is
        // only logged so startup goes on.
        SDKInitializer.setAgreePrivacy(this, true);
        try {
            SDKInitializer.initialize(this);
        } catch (BaiduMapSDKException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI goes out of view; other trim
        // levels leave this state untouched.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            isBackground = true;
            saveEyeTimes = 1;
            if (null != mCustomCountDownTimer) {
                mCustomCountDownTimer.stop();
                mCustomCountDownTimer = null;
            }
            Log.d("backGroud", "backGroud" + isBackground + System.currentTimeMillis());

        }
    }

    /**
     * Builds an explicit intent for the given service class; the crash handler uses it for
     * UdpService.
     */
    protected void stopService(Class clazz) {
        Intent intent2 = new Intent(this, clazz);
        stopService(intent2);
    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(this);
    }

    /**
     * 全局的缓存信息
     */
    public static SharedPreferences getPreferences() {
        // Needs _context from onCreate, and opens the PREF_NAME file in private mode.
        return _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Same as above, but with a file name chosen by the caller.
     */
    public static SharedPreferences getPreferences(String pref_name) {
        return _context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
    }

    private Map<String, Long> map;

    public void setMap(Map<String, Long> map) {
        this.map = map;
    }

    public Map<String, Long> getMap() {
        return map;
    }

    /**
     * 环境配置
     *
     */
    public static String host, upload, check_update_url;
    public static volatile Map<Integer, Integer> loginMap = new HashMap<Integer, Integer>();
    ;

    /**
     * Filled from string resources. onCreate calls it before SDK setup, so host, upload and
     * check_update_url are already set for network code.
     */
    public static void setUrlByFlavors(Context context) {
        host = context.getResources().getString(R.string.server);
        upload = context.getResources().getString(R.string.upload);
        check_update_url = context.getResources().getString(R.string.check_update_url);
    }


}
