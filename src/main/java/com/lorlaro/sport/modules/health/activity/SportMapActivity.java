/*
 * Runs an outdoor run screen. After a 500 ms delay a countdown animation plays; when it ends, the
 * elapsed-time loop and Baidu location updates start. Each location fix is added to a PathRecord,
 * and distance, pace and a smoothed track line are recalculated from it. Step events from the
 * event bus update the step and calorie views. Swiping the ViewPager to page 0 pauses the run,
 * other pages resume it, and the adapter's finish option ends it. Finishing needs more than 0.3
 * km; it then draws start and end markers, stops location, and submits a HealthPlanSubmitRequest
 * whose callback shows the medal and rewards.
 */
package com.lorlaro.sport.modules.health.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.ShadowLayout;
import com.lorlaro.sport.event.RefreshStepEvent;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.archive.event.PublishZoneEvent;
import com.lorlaro.sport.modules.health.RunService;
import com.lorlaro.sport.modules.health.adapter.ViewPagerButtonAdapter;
import com.lorlaro.sport.modules.health.bean.PathRecord;
import com.lorlaro.sport.modules.health.event.RefreshHealthPlanListEvent;
import com.lorlaro.sport.modules.health.iview.SubmitHealthPlanView;
import com.lorlaro.sport.modules.health.presenter.SubmitHealthPlanPresenter;
import com.lorlaro.sport.modules.health.request.HealthPlanSubmitRequest;
import com.lorlaro.sport.modules.health.response.HealthPlanSubmitResponse;
import com.lorlaro.sport.modules.health.util.ScreenManager;
import com.lorlaro.sport.modules.health.util.ScreenReceiverUtil;
import com.lorlaro.sport.modules.health.weight.GPSStatusView;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.CountTimerUtil;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.PathSmoothTool;
import com.lorlaro.sport.utils.RunUtils;
import com.lorlaro.sport.utils.ScreenShotHelper;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The activity is its own map snapshot callback, submit view and dialog listener, so the tag
 * passed to showCancleDialog decides what the dialog's OK and cancel buttons do.
 */
public class SportMapActivity extends BaseActivity implements BaiduMap.SnapshotReadyCallback, SubmitHealthPlanView, OnClickOkListener, OnClickCancleListener {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_step_num)
    TextView tv_step_num;
    @BindView(R.id.tv_kaluli)
    TextView tv_kaluli;
    @BindView(R.id.rlMap)
    RelativeLayout rlMap;
    @BindView(R.id.tvSpeed)
    TextView tvSpeed;
    @BindView(R.id.tvMileage)
    TextView tvMileage;
    @BindView(R.id.cm_passtime)
    Chronometer cmPasstime;
    @BindView(R.id.sl_in_result)
    ShadowLayout sl_in_result;
    @BindView(R.id.sl_in_map)
    ShadowLayout sl_in_map;

    @BindView(R.id.tv_time_in_result)
    TextView tv_time_in_result;
    @BindView(R.id.tv_step_in_result)
    TextView tv_step_in_result;
    @BindView(R.id.tv_km_in_result)
    TextView tv_km_in_result;
    @BindView(R.id.tv_peisu_in_result)
    TextView tv_peisu_in_result;
    @BindView(R.id.tv_kaluli_in_result)
    TextView tv_kaluli_in_result;

    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.iv_order)
    ImageView iv_order;
    private Dialog tipDialog = null;
    private BaiduMap aMap;//地图控制器对象
    /**
     * Distances show with exactly two decimals, e.g. 3.456 km shows as "3.46".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");//里程显示格式
    private int cur_step;//当前步数 包含歇息时的总步数
    private int old_step;//暂停时的总步数 开始后改为暂停时的步数
    /**
     * Holds steps banked from earlier running segments; the shown count is this plus (cur_step -
     * old_step). pauseRun adds the current segment into it.
     */
    private int cur_totle_step;//当前页面显示的步数
    /**
     * Total length in metres of the raw, unsmoothed path. getDistance recomputes it from every
     * recorded point on each fix.
     */
    private float distance;
    /**
     * In milliseconds; passed to setScanSpan, so a fix arrives about every 3 seconds.
     */
    private final int interval = 3000;//定位间隔
    private PathSmoothTool mpathSmoothTool = null;//轨迹优化
    private List<LatLng> mSportLatLngs = new ArrayList<LatLng>(0);
    private PathRecord record;//线路对象记录
    /**
     * Elapsed running seconds. formatseconds adds one on each timer tick, and onResume's gap in
     * times is added on top.
     */
    private long seconds = 0;
    /**
     * Milliseconds the activity spent in the background while running; the next timer tick folds
     * them into seconds and resets this to 0.
     */
    long times;

    private PolylineOptions polylineOptions;
    private long mStartTime = 0;
    private long mEndTime = 0;
    private boolean ISSTARTUP = false;//判断是否开始运动
    private boolean ISFINISH = false;//判断是否结束运动
    private final int LOCATION = 0;

    HealthPlanSubmitRequest submitRequest;
    SubmitHealthPlanPresenter submitPresenter;
    Intent mForegroundService;

    /**
     * cur_km is the run distance in kilometres, and cur_peisu is the pace in minutes per kilometre
     * (e.g. 5.75 means 5'45'').
     */
    float cur_km, cur_peisu;
    @BindView(R.id.iv_cur_location)
    ImageView iv_cur_location;
    @BindView(R.id.fl_count_timer)
    FrameLayout flCountTimer;
    @BindView(R.id.tv_number_anim)
    ImageView tvNumberAnim;
    @BindView(R.id.sport_content)
    RelativeLayout sportContent;
    @BindView(R.id.ll_no_map)
    LinearLayout ll_no_map;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    LocationManager locationManager;
    /**
     * Last accepted fix; stays null until the first GPS or network result, so the recentre button
     * does nothing before then.
     */
    LatLng curLocationValue;
    @BindView(R.id.tv_km_in_map)
    TextView tv_km_in_map;
    @BindView(R.id.tv_time_in_map)
    TextView tv_time_in_map;
    @BindView(R.id.tv_step_in_map)
    TextView tv_step_in_map;
    @BindView(R.id.tv_kaluli_in_map)
    TextView tv_kaluli_in_map;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_peisu_in_map)
    TextView tv_peisu_in_map;
    @BindView(R.id.gps_status_view)
    GPSStatusView gps_status_view;
    GnssStatus.Callback gps_listener;
    DialogFragmentWithConfirm cancleDialog;
    /**
     * Signal level from the GNSS callback: 1 no satellites in fix, 2 weak, 3 good. It starts at 3,
     * so step-based distance is not added until the callback reports 1.
     */
    int gps_status = 3;
    private Overlay mOriginPolyline;
    private ScreenReceiverUtil mScreenListener;
    private ScreenManager mScreenManager;
    private LocationClient mLocationClient;
    private LocationClientOption mLocationOption;
    private final int HANDLE_WHAT = 1;
    /**
     * Each HANDLE_WHAT message shows the time and then queues the next one 1000 ms later, forming
     * a self-repeating 1-second loop. pauseRun, onPause, finishRun and onDestroy stop it by
     * removing the pending message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLE_WHAT){
                // Adds the background gap in whole seconds, e.g. times=65400 adds 65, so time
                // spent away is still counted.
                if (times > 0){
                    seconds = times/1000+seconds;
                    times =0;
                }
                // formatseconds also advances seconds, so this call is made even when the views
                // are not updated.
                String     time = formatseconds();
                if (!is_activity_pause) {
                    cmPasstime.setText(time);
                    Log.e("run_time",time);
                    tv_time_in_result.setText(time);
                    tv_time_in_map.setText(time);
                }
                // Reschedules itself, so the loop runs until its pending message is removed.
                mHandler.sendEmptyMessageDelayed(HANDLE_WHAT,1000);
            }

        }
    };
    /**
     * True between onPause and onResume; while set, the timer and location fixes skip their view
     * updates.
     */
    boolean is_activity_pause;

    /**
     * All three callbacks are empty, so the screen receiver registered in onCreate triggers no
     * action here.
     */
    private ScreenReceiverUtil.SreenStateListener mScreenListenerer = new ScreenReceiverUtil.SreenStateListener() {

        @Override
        public void onSreenOn() {

        }

        @Override
        public void onSreenOff() {


        }

        @Override
        public void onUserPresent() {

        }

    };

    @Override
    public void submitHealthPlanCallback(HealthPlanSubmitResponse response) {
        hideProgress();
        // Code 0 means success. Any other code only shows the server's message, and the medal
        // views are left empty.
        if (response.code == 0) {
            if (response.getData() != null) {
                sendEvent(new RefreshHealthPlanListEvent());
                tv_order.setText(response.getData().getMedal_name());
                ImageLoaderUtils.loadImageWithPlaceholder(this, response.getData().getMedal_img(), iv_order);
                // The reward toast is built piece by piece and shown only if at least one of
                // health beans or achievements went up.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("获得");
                if (response.getData().getAdd_jkd_num() > 0) {
                    stringBuilder.append("+").append(response.getData().getAdd_jkd_num()).append("健康豆  ");
                    // Carries the new bean total, not the increment, and flags it as coming from a
                    // finished run.
                    UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent(response.getData().getJkd_num());
                    updataJkdEvent.is_run_done = true;
                    sendEvent(updataJkdEvent);
                }
                if (response.getData().getAdd_achieve_num() > 0) {
                    stringBuilder.append("+").append(response.getData().getAdd_achieve_num()).append("成就");
                }
                if (response.getData().getAdd_jkd_num() > 0 || response.getData().getAdd_achieve_num() > 0) {
                    showToast(stringBuilder.toString());
                }
            }

        } else {
            showToast(response.msg);
        }

    }

    @Override
    public void submitHealthPlanError() {
        hideProgress();
    }

    /**
     * The cancel button reads "确认退出" (confirm exit); for tag "finish" it closes the screen without
     * saving the run.
     */
    @Override
    public void onClickCancle(String tag) {
        if (tag.equals("finish")){
            finish();

        }
    }

    /**
     * The OK button reads "坚持一下" (keep going); selecting page 1 fires onPageSelected, which calls
     * continueRun.
     */
    @Override
    public void onCLickOk(String tag) {
        if (tag.equals("finish")){
            view_pager.setCurrentItem(1);

        }
    }

    /**
     * Writing the screenshot runs in an AsyncTask, off the UI thread.
     */
    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        ImageAsyn imageAsyn = new ImageAsyn(bitmap);
        imageAsyn.execute();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScreenListener = new ScreenReceiverUtil(this);
        mScreenManager = ScreenManager.getScreenManagerInstance(this);
        mScreenListener.setScreenReceiverListener(mScreenListenerer);
        // The map view needs its own lifecycle calls; this class also forwards onResume, onPause,
        // onSaveInstanceState and onDestroy.
        mapView.onCreate(this, savedInstanceState);
    }

    private void stopPlayMusicService(){
        if (PlayerMusicService.is_alive){
            Intent i = new Intent(SportMapActivity.this, PlayerMusicService.class);
            stopService(i);
        }
    }

    private void startPlayMusicService(){
        if (!PlayerMusicService.is_alive){
            Intent i = new Intent(SportMapActivity.this, PlayerMusicService.class);
            startService(i);
        }
    }

    /**
     * The event carries today's total step count, not a delta. Example: cur_totle_step=500,
     * old_step=3000, event step 3200 shows 700. While paused, only cur_step is stored.
     */
    @Subscribe
    public void subRefreshView (RefreshStepEvent refreshStepEvent){
        cur_step = refreshStepEvent.step;
        if (ISSTARTUP) {
            int step = cur_totle_step + refreshStepEvent.step - old_step;
            // If the event count drops below the baseline, the display is clamped to 0 rather than
            // going negative.
            if (step<0){
                step=0;
            }
            tv_step_num.setText(String.valueOf(step));
            tv_kaluli.setText(String.valueOf(RunUtils.getKCalorieByStep(step)));
            tv_step_in_result.setText(String.valueOf(step));
            tv_kaluli_in_result.setText(String.valueOf(RunUtils.getKCalorieByStep(step)));
            tv_step_in_map.setText(String.valueOf(step));
            tv_kaluli_in_map.setText(String.valueOf(RunUtils.getKCalorieByStep(step)));
            // While no satellites are in fix, step deltas build up in gps_step, and updateLocation
            // turns them into distance. The old_gps_step==0 check makes the first event only set
            // the baseline. Example: baseline 3200, next event 3260 adds 60.
            if (gps_status == 1){
                if (old_gps_step!=0){
                    gps_step = gps_step + cur_step-old_gps_step;
                }
                old_gps_step = cur_step;
            }else {
                old_gps_step = cur_step;
            }

        }
    }

    /**
     * Step count at the previous step event; it is the baseline for gps_step increments.
     */
    int old_gps_step;
    /**
     * Steps taken while gps_status was 1; updateLocation adds them to the distance through
     * RunUtils.getDistanceByStep.
     */
    int gps_step;
    @Override
	protected void initData() {
		super.initData();
        // Starts RunService only if it is not already live. From API 26 a background start must
        // use startForegroundService.
        mForegroundService= new Intent(this, RunService.class);
        if (!RunService.serviceIsLive){
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(mForegroundService);
            } else {
                startService(mForegroundService);
            }
        }
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // GnssStatus is there from API 24; below it no signal status is shown.
        gps_listener = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? null : new GnssStatus.Callback() {
            //卫星状态改变
            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                // Counts satellites that usedInFix reports as contributing to the current fix.
                int unFix = 0;
                for (int i = 0; i < status.getSatelliteCount(); i++) {
                    if (status.usedInFix(i)){
                        unFix++;
                    }
                }

                // 0 satellites gives status 1, 1 to 6 gives 2, and 7 or more gives 3; e.g. 4
                // satellites shows the weak state.
                if (unFix < 1) {
                    //获取不到卫星
                    gps_status = 1;
                } else if (unFix < 7) {
                    //信号不好
                    gps_status = 2;
                } else {
                    //信号可以
                    gps_status = 3;
                }
                gps_status_view.setGps_status(gps_status);
            }
        };
        // Both counters start at today's count, so the first shown step delta is 0 and earlier
        // steps of the day are left out.
        cur_step = CommonUtils.getTodayStep();
        old_step = CommonUtils.getTodayStep();

        record = new PathRecord();
        ViewPagerButtonAdapter adapter = new ViewPagerButtonAdapter(this);
        view_pager.setAdapter(adapter);
        // Page 1 is the running page. It is selected before the page listener is added below, so
        // this initial selection does not call continueRun.
        view_pager.setCurrentItem(1);
        adapter.setListener(new ViewPagerButtonAdapter.RunOptionListener() {
            @Override
            public void optionFinishRun() {
                finishRun();

            }

            @Override
            public void optionContinueRun() {
                view_pager.setCurrentItem(1);
            }
        });
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 pauses. Selecting any other page resumes, which also restarts the timer
                // loop and location.
                if (position == 0 ){
                    pauseRun();
                }else {
                    continueRun();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The countdown starts 500 ms after initData. Its end callback is where the run actually
        // begins.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CountTimerUtil.start(tvNumberAnim, new CountTimerUtil.AnimationState() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void end() {
                        flCountTimer.setVisibility(View.GONE);
                        //开始运动
                        SportMapActivity.this.ISSTARTUP = true;
                        seconds = 0;
                        cmPasstime.setBase(SystemClock.elapsedRealtime());
                        mStartTime = System.currentTimeMillis();
                        // record is already set in initData; this only recreates it if it has been
                        // cleared.
                        if (record == null) {
                            record = new PathRecord();
                        }
                        record.setStartTime(mStartTime);//记录起始时间

                        mHandler.sendEmptyMessage(HANDLE_WHAT);
                        startUpLocation();
                    }

                    @Override
                    public void repeat() {

                    }
                });
            }
        }, 500);
        // The map controller is fetched and styled only once, even if initData runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        // Must run before the first fix, because updateLocation uses polylineOptions and
        // mpathSmoothTool. Fixes only start after the countdown, so this order holds.
        initPolyline();
	}

    /**
     * Runs of 0.3 km or less cannot be saved, and the dialog offers to continue or exit. cur_km is
     * only set in updateLocation after a point is added, so above 0.3 the path has at least one
     * point for the markers.
     */
    private void finishRun() {
        if (cur_km>0.3){
            ISSTARTUP = false;
            ISFINISH = true;
            mHandler.removeMessages(HANDLE_WHAT);
            aMap.addOverlay(new MarkerOptions().position(record.getPathline().get(0))
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.image_cur_location)));
            aMap.addOverlay(new MarkerOptions().position(record.getPathline().get(record.getPathline().size() - 1))
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.image_end_location)));
            // Swaps in the R.mipmap.translate icon with a zero-alpha accuracy fill, so the live
            // location marker stops standing out on the finished map.
            MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, BitmapDescriptorFactory.fromResource(R.mipmap.translate),
                    Color.parseColor("#00408CFF"), 0);
            aMap.setMyLocationConfiguration(myLocationConfiguration);
            // Stops location updates and the keep-screen-on flag, so the finished path no longer
            // changes.
            unBindService();
            tv_share.setVisibility(View.VISIBLE);
            sl_in_result.setVisibility(View.VISIBLE);
            view_pager.setVisibility(View.GONE);
            sl_in_map.setVisibility(View.GONE);
            ll_no_map.setVisibility(View.GONE);
            iv_cur_location.setVisibility(View.GONE);
            showProgress();
            // Calories and steps are taken from the displayed text, so they match exactly what the
            // user saw.
            submitRequest.calorie = tv_kaluli.getText().toString();
            submitRequest.steps = tv_step_in_map.getText().toString();
            // formatseconds increments after formatting, so seconds is one above the last shown
            // time, e.g. 00:10:00 shown leaves 601.
            submitRequest.use_time = String.valueOf(seconds);
            submitRequest.distance = String.valueOf(cur_km);
            // The pace is sent in seconds, truncated to whole seconds.
            // Example: cur_peisu=5.75 sends 345.
            submitRequest.pace = String.valueOf((int)(cur_peisu*60));
            submitPresenter.submitHealthPlan(submitRequest);
        }else {
            showCancleDialog("finish", "本次跑步距离太短，现在退出无法保存记录，再坚持一下吧");
        }
    }
    /**
     * One dialog instance is created and reused; only its tag and message change between calls.
     */
    private void showCancleDialog(String tag, String message) {
        if (cancleDialog ==null){
            cancleDialog = new DialogFragmentWithConfirm();
            cancleDialog.setOnClickCancleListener(this);
            cancleDialog.setOnClickOkListener(this);
            cancleDialog.setCancelable(false);
        }
        cancleDialog.setTag(tag);
        cancleDialog.setMessage(message);
        cancleDialog.setOk("坚持一下");
        cancleDialog.setCancel("确认退出");
        DialogHelp.showSpecifiedFragmentDialog(cancleDialog, fragmentManager,tag );
    }

    /**
     * Banks the segment's steps, e.g. cur_totle_step 700 + (3500 - 3200) = 1000. It then stops the
     * timer and location and fits the map to the smoothed path with 60 dp padding on each side.
     */
    private void pauseRun() {
        ISSTARTUP = false;
        cur_totle_step = cur_step - old_step + cur_totle_step;
        mHandler.removeMessages(HANDLE_WHAT);
        unBindService();
        mEndTime = System.currentTimeMillis();
        aMap.animateMapStatus(
                MapStatusUpdateFactory.newLatLngBounds(getBounds(mSportLatLngs),
                        DisplayUtil.dp2px(this, 60), DisplayUtil.dp2px(this, 60), DisplayUtil
                                .dp2px(this, 60), DisplayUtil.dp2px(this, 60)));
    }

    /**
     * Resets the step baseline to the current count, so steps taken while paused are not counted.
     */
    private void continueRun() {
        old_step = cur_step;
        ISSTARTUP = true;
        mHandler.sendEmptyMessage(HANDLE_WHAT);
        startUpLocation();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sportmap);
    }

    @Override
    public void initPresenter() {
        submitPresenter = new SubmitHealthPlanPresenter(this);
        submitRequest = new HealthPlanSubmitRequest();
        // Every submission from this screen is tagged as a run.
        submitRequest.do_type = "run";
    }

    @Override
    protected void initView() {
        super.initView();
        tv_name.setText(AppContext.getInstance().getLoginInfoFromDb().name);
        tv_date.setText(CommonUtils.parseDate(System.currentTimeMillis()));
        CommonUtils.load_head(this, AppContext.getInstance().getLoginInfoFromDb().head_img, iv_head);
    }

    @Override
    protected void initEvent() {
        // Null below API 24, so no signal status is registered or shown there.
        if (gps_listener != null) locationManager.registerGnssStatusCallback(gps_listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only adds a gap when a run was active and the activity had actually been paused. If
        // pause_time was never set, it is taken as now, giving a gap of 0.
        if (ISSTARTUP&&is_activity_pause){
            long l = System.currentTimeMillis();
            if (pause_time <=0)      {
                pause_time = System.currentTimeMillis();

            }
             times = l- pause_time;
            mHandler.sendEmptyMessage(HANDLE_WHAT);
        }
        is_activity_pause = false;
        mapView.onResume();

    }

    long pause_time;
    @Override
    public void onPause() {
        super.onPause();
        is_activity_pause = true;
        if (ISSTARTUP){
            // Remembers when the activity left the foreground and stops the timer loop; onResume
            // adds the gap back.
            pause_time = System.currentTimeMillis();
            mHandler.removeMessages(HANDLE_WHAT);
        }
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * Builds HH:MM:SS from seconds and then adds one, so each tick both shows and advances the
     * time. Example: 3725 gives "01:02:05" and leaves 3726. More than 99 hours shows more hour
     * digits.
     */
    public String formatseconds() {

        String hour = (seconds / 3600) > 9 ? (seconds / 3600) + "" : "0" + (seconds / 3600);
        String minute = (seconds % 3600) / 60 > 9 ? (seconds % 3600) / 60 + "" : "0" + (seconds % 3600) / 60;
        String second = (seconds % 3600) % 60 > 9 ? (seconds % 3600) % 60 + "" : "0" + (seconds % 3600) % 60;
        seconds = seconds + 1;
        return hour + ":" + minute + ":" + second;

    }

    /**
     * 设置定位样式和缩放级别
     */
    private void setUpMap() {
        // Follows the user with a custom point and a partly transparent blue accuracy circle, and
        // hides the scale and compass.
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, BitmapDescriptorFactory.fromResource(R.drawable.mylocation_point),
                Color.parseColor("#20408CFF"), 0);
        aMap.setMyLocationConfiguration(myLocationConfiguration);
        mapView.showScaleControl(false);
        aMap.setCompassEnable(false);
        aMap.setMyLocationEnabled(true);
        // zoomBy changes the zoom relative to the current level.
        aMap.animateMapStatus(MapStatusUpdateFactory.zoomBy(18));
    }

    /**
     * 初始化轨迹变量
     */
    private void initPolyline() {
        // The track is drawn in one colour, 5 dp wide. The smoother is created here, and
        // updateLocation uses it on every fix.
        polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.parseColor("#00CEAB"));
        polylineOptions.width(DisplayUtil.dp2px(this, 5));
        polylineOptions.isGradient(true);
        mpathSmoothTool = new PathSmoothTool();
        mpathSmoothTool.setIntensity(4);
    }

    @OnClick({R.id.tv_mode, R.id.iv_hide_map, R.id.tv_share, R.id.iv_cur_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mode:
                ll_no_map.setVisibility(View.GONE);
                break;
            case R.id.iv_hide_map:
                // Once the run is finished this button closes the screen; before that it shows the
                // no-map panel.
                if (ISFINISH) {
                    finish();
                } else {
                    ll_no_map.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_share:
                showProgress("正在生成图片");
                // The map bitmap arrives later in onSnapshotReady.
                aMap.snapshot(this);
                break;
            case R.id.iv_cur_location:
                // Recentres at zoom 18 only after a first fix has been received.
                if (curLocationValue!=null){
                    aMap.animateMapStatus(
                            MapStatusUpdateFactory.newLatLngZoom(curLocationValue, 18));
                }
                break;
        }
    }

    @Subscribe
    public void subPublishZoneEvent(PublishZoneEvent event) {
        finish();
    }

    /**
     * Left empty so the back key does nothing; the screen closes only through the finish paths.
     */
    @Override
    public void onBackPressed() {
    }

    class ImageAsyn extends AsyncTask<String, String, String> {

        Bitmap bitmap;

        public ImageAsyn(Bitmap bitmap1) {
            this.bitmap = bitmap1;
        }

        @Override
        protected String doInBackground(String... params) {
            // Saves a screenshot built from the map bitmap and the map and result views. The share
            // screen opens only after this returns.
            ScreenShotHelper.saveScreenShot(SportMapActivity.this, bitmap, rlMap, mapView, sl_in_result);
            return null;
        }

        @Override
        protected void onPostExecute(String image) {
            super.onPostExecute(image);
            hideProgress();
            toActivity(SportShareImageActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // Unregisters the same callback object that initEvent registered.
        if (gps_listener != null) locationManager.unregisterGnssStatusCallback(gps_listener);
        mScreenListener.stopScreenReceiverListener();
        if (RunService.serviceIsLive){
            mForegroundService= new Intent(this, RunService.class);
            stopService(mForegroundService);
        }
        if (tvNumberAnim != null) {
            tvNumberAnim.clearAnimation();

        }
        mHandler.removeMessages(HANDLE_WHAT);
        unBindService();
        super.onDestroy();
    }

    /**
     * Stopping and nulling the client makes startLocation build a new one on resume. The null
     * check makes repeat calls harmless.
     */
    private void unBindService() {
        if (mapView != null) {
            sportContent.setKeepScreenOn(false);
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(aMapLocationListener);
            mLocationClient = null;
        }
    }

    /**
     * Keeps the screen on while tracking; unBindService clears it again.
     */
    private void startUpLocation() {
        if (mapView != null) {
            sportContent.setKeepScreenOn(true);
        }
        startLocation();
    }

    private BDLocationListener aMapLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (null == bdLocation) {
                return;
            }
            // Only GPS and network fixes are used; other result types are logged and dropped.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation      // GPS定位结果
                    || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) // 网络定位结果
            {

                Timber.d("纬度信息为" + bdLocation.getLatitude() + "\n" + "经度信息为" + bdLocation.getLongitude());
                curLocationValue = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                updateLocation(bdLocation);
            } else {
                Timber.e("定位失败");
            }

        }
    };

    /**
     * Every fix is added to the path, even while the activity is paused. Distance, pace and text
     * are only recalculated when it is in the foreground.
     */
    private void updateLocation(BDLocation bdLocation) {
        record.addpoint(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));//记录下坐标(整个轨迹)
        if (!is_activity_pause){
            distance = getDistance(record.getPathline());//所有点迹的移动距离
            // Combines path distance with step distance from weak-signal periods, e.g. 2500 m of
            // path plus 0.1 km of steps gives 2.6 km.
            cur_km = distance/1000+RunUtils.getDistanceByStep(gps_step);
            // Pace needs some time and more than 0.1 km, so tiny early distances do not give huge
            // pace values.
            if (seconds>0&&cur_km>0.1){
                // Minutes per kilometre, e.g. 1500 s over 5 km gives 5.0.
                cur_peisu = seconds/60f/cur_km;
                record.setDistribution(cur_peisu);
                int peisu_per_km = (int) (cur_peisu);
                // The fractional minutes become seconds, e.g. 5.75 gives 5 and 45, shown as
                // 5'45''; 5.05 gives 3, shown as 5'03''.
                int s = (int) ((cur_peisu-peisu_per_km)*60);
                String peisu;
                if(s<10){
                    peisu = peisu_per_km+"'0"+s+"''";
                }else {
                    peisu = peisu_per_km+"'"+s+"''";
                }
                tvSpeed.setText(peisu);
                tvMileage.setText(decimalFormat.format(cur_km));
                tv_peisu_in_map.setText(peisu);
                tv_km_in_map.setText(decimalFormat.format(cur_km));
                tv_peisu_in_result.setText(peisu);
                tv_km_in_result.setText(decimalFormat.format(cur_km));
            }else {
                record.setDistribution(0);
                tvSpeed.setText("0'00''");
                tvMileage.setText("0.00");
                tv_peisu_in_map.setText("0'00''");
                tv_km_in_map.setText("0.00");
                tv_peisu_in_result.setText("0'00''");
                tv_km_in_result.setText("0.00");
            }
        }

        mSportLatLngs.clear();
        // The whole raw path is smoothed again on every fix, and only its last smoothed point is
        // added to the drawn line.
        mSportLatLngs = new ArrayList<LatLng>(mpathSmoothTool.pathOptimize(record.getPathline()));
        if (mSportLatLngs.size() > 0) {
            List<LatLng> latLngs = new ArrayList<>();

            if (polylineOptions.getPoints()!=null){
                latLngs.addAll(polylineOptions.getPoints());
            }
            latLngs.add(mSportLatLngs.get(mSportLatLngs.size()-1));
            // A polyline needs at least two points, so the first point only seeds the list.
            if (latLngs.size()>1){
                polylineOptions.points(latLngs);
                // A new overlay with the full point list is added on each fix.
                mOriginPolyline = aMap.addOverlay(polylineOptions);
            }

        }
        // Moves the map's own location marker, including accuracy radius and heading.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        aMap.setMyLocationData(locData);
    }

    private void startLocation() {
        // Only one client is built; calls while it is running do nothing.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(this);
            //Declare the subclass LocationClientOption
            mLocationOption = new LocationClientOption();
            //Set the positioning mode as high-precision mode
            mLocationOption.setCoorType("bd09ll");       //设置返回的位置坐标系类型,bd09ll
            mLocationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //开启GPS
            mLocationOption.setOpenGps(true); //开启GPS
            //If the time interval is more than 1000ms, it will perform continuous positioning, and if it is less than 1000ms or 1000ms, it will perform one-time positioning.Default:0
            mLocationOption.setScanSpan(interval);
            //Whether to return the address message, the default is false
            mLocationOption.setIsNeedAddress(false);
            mLocationOption.setOnceLocation(false);
            mLocationClient.setLocOption(mLocationOption);

            //Set the monitoring listener to accept the asynchronous return result.
            mLocationClient.registerLocationListener(aMapLocationListener);
            mLocationClient.start();    //Start positioning
        }
    }

    /**
     * 轨迹点的外接范围
     *
     * @param list
     * @return
     */
    private LatLngBounds getBounds(List<LatLng> list) {
        // A null list builds bounds from an empty builder.
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        if (list == null)
            return b.build();
        for (LatLng l : list) {
            b.include(l);
        }
        return b.build();
    }

    /**
     * Sums straight-line distances between neighbouring points, in metres. With 0 or 1 points the
     * loop does not run and it returns 0. Three points give two segments.
     */
    private float getDistance(List<LatLng> list) {
        float distance = 0;
        if (list == null || list.size() == 0) {
            return distance;
        }
        for (int i = 0; i < list.size() - 1; i++) {
            LatLng firstLatLng = list.get(i);
            LatLng secondLatLng = list.get(i + 1);

            distance += DistanceUtil.getDistance(firstLatLng, secondLatLng);

        }
        return distance;
    }

}
