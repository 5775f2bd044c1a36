/*
 * Application subclass that sets up logging, storage folders and a main-thread handler at start,
 * and holds process-wide state: the logged-in user, a student task, the current map point, a video
 * cache proxy and the user's health devices. Login state lives in the LOGIN_ENTITY table as 1 for
 * the active user, 2 for a user who logged out and 0 for the others. loginSuccess,
 * saveLoginInfo2Db and logout move rows between these values, and getLoginInfoFromDb reads them
 * back into the static loginInfo cache. Static helpers reach that database read through the
 * instance stored in onCreate.
 */
package com.lorlaro.sport;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;

import com.baidu.mapapi.model.LatLng;
import com.danikula.videocache.HttpProxyCacheServer;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.BaseRequestHeader;
import com.lorlaro.sport.common.broadcastReceiver.NetStateBroadcastReceiver;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.device.bluetooth.BluetoothBroadcastService;
import com.lorlaro.sport.common.log.FileLoggingTree;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.AccountDBEntity;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.db.greendao.AccountDBEntityDao;
import com.lorlaro.sport.db.greendao.HealthDeviceEntityDao;
import com.lorlaro.sport.db.greendao.HealthQaQuestionRedEntityDao;
import com.lorlaro.sport.db.greendao.LoginEntityDao;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ValueUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class AppContext extends BaseApplication {

	private static AppContext instance;
	public boolean isFirst = false;
	public int homeAdviceNum = -1;
	public int jkjcAdviceNum = -1;

	public List<HealthDeviceEntity> healthDeviceList;


	private HttpProxyCacheServer proxy;
	/**
	 * Creates the video cache proxy on the first request and reuses it afterwards; the context's
	 * application context is cast to AppContext, so it must belong to this application.
	 */
	public static HttpProxyCacheServer getProxy(Context context) {
		AppContext app = (AppContext) context.getApplicationContext();
		return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
	}

	private HttpProxyCacheServer newProxy() {
		return new HttpProxyCacheServer(this);
	}


	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initLog();
		initDirs();
		// Created in onCreate, which runs on the main thread, so runOnUiThread and
		// runOnUiThreadDelay post their work to the main thread.
		handler = new Handler();
		// Since Android 7 the connectivity broadcast reaches only receivers registered in code.
		registerReceiver(new NetStateBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		Timber.e("onTerminate: \nAppContext"+ "\u9500\u6bc1");
	}

	/**
	 * Creates each of the five app folders, including any parent folders, only when it does not
	 * already exist.
	 */
	private void initDirs() {
		File asFile = new File(GJConstant.APP_RECORD);
		if (!asFile.exists()) {
			asFile.mkdirs();
		}
		File musicFile = new File(GJConstant.APP_MUSIC);
		if (!musicFile.exists()) {
			musicFile.mkdirs();
		}
		File videoFile = new File(GJConstant.APP_VIDEO);
		if (!videoFile.exists()) {
			videoFile.mkdirs();
		}
		File imageFile = new File(GJConstant.APPIMAGE);
		if (!imageFile.exists()) {
			imageFile.mkdirs();
		}
		File aiSportVideoDir = new File(GJConstant.AI_SPORT_VIDEO);
		if (!aiSportVideoDir.exists()) {
			aiSportVideoDir.mkdirs();
		}
	}
	private void initLog() {
		Timber.plant(new FileLoggingTree());
		// instance is assigned in onCreate before this runs, so clearLog receives this
		// application; after planting the tree, later Timber calls are written to the log file.
		FileLoggingTree.clearLog(instance);
	}
	private Handler handler = null;
	public void runOnUiThread(Runnable r) {
		handler.post(r);
	}
	public void runOnUiThreadDelay(Runnable r, long delay) {
		handler.postDelayed(r, delay);
	}

	public static AppContext getInstance() {
		return instance;
	}
	/**
	 * Cached current user shared by the static helpers; it is filled by the login methods or
	 * lazily from the database, and logout keeps it in place with state 2.
	 */
	private static volatile LoginEntity loginInfo;

	public void loginSuccess(LoginEntity loginEntity) {
		loginEntity.login_state = 1;
		loginInfo = loginEntity;
		// Rows still marked active are read before the new user is saved, so that afterwards they
		// can be written back with state 0.
		List<LoginEntity> list = GreenDBUtil.getDaoSession().getLoginEntityDao().queryBuilder().where(LoginEntityDao.Properties.Login_state.eq(1)).list();
		LoginEntity entity = GreenDBUtil.getDaoSession().getLoginEntityDao().queryBuilder().where(LoginEntityDao.Properties.Uid.eq(loginEntity.uid)).limit(1).unique();
		// A non-null school_health_record_id stored for this uid replaces the incoming value, so
		// the whole-row insertOrReplace keeps it.
		if (entity != null) {
			if (entity.school_health_record_id != null) {
				loginEntity.school_health_record_id = entity.school_health_record_id;
			}
		}
		GreenDBUtil.getDaoSession().insertOrReplace(loginEntity);
		if (list != null && list.size() > 0) {
			for (LoginEntity _entity : list) {
				_entity.login_state = 0;
			}
			GreenDBUtil.getDaoSession().getLoginEntityDao().insertOrReplaceInTx(list);
		}
	}

	public void saveLoginInfo2Db(LoginEntity result) {
		// The request authorization is rebuilt from the account and the MD5 of the password saved
		// in shared preferences, before the database is touched.
		BaseRequestHeader.createAuth((String) SharedPreferencesUtils.getParam(this, "account", ""), MD5.getMD5Code((String) SharedPreferencesUtils.getParam(this, "password", "")));

		AccountDBEntity accountDBEntity = GreenDBUtil.getDaoSession().getAccountDBEntityDao().queryBuilder().where
				(AccountDBEntityDao.Properties.Uid.eq(result.uid)).limit(1).unique();
		if (accountDBEntity == null) {
			accountDBEntity = new AccountDBEntity();
		}
		String password = (String) SharedPreferencesUtils.getParam(this, "password", "");

		accountDBEntity.uid = result.uid;
		accountDBEntity.account = result.account;
		accountDBEntity.password = password;

		accountDBEntity.name = result.name;
		accountDBEntity.head_image = result.head_img;
		GreenDBUtil.getDaoSession().insertOrReplace(accountDBEntity);

		LoginEntity entity = GreenDBUtil.getDaoSession().getLoginEntityDao().queryBuilder().where(LoginEntityDao.Properties.Uid.eq(result.uid)).limit(1).unique();
		if (entity != null) {
			if (entity.school_health_record_id != null) {
				result.school_health_record_id = entity.school_health_record_id;
			}
		}
		// Marked active and cached, so getLoginInfoFromDb returns it without a query.
		result.login_state = 1;
		GreenDBUtil.getDaoSession().getLoginEntityDao().insertOrReplace(result);
		loginInfo = result;
	}
	public LoginEntity getLoginInfoFromDb() {
		// Prefers the first row at state 1, otherwise the first at state 2, so a user who logged
		// out is still returned; the result is null only when neither exists. Whenever a user is
		// known, its account is also sent to the crash reporter.
		if (loginInfo == null) {
			List<LoginEntity> list = GreenDBUtil.getDaoSession().getLoginEntityDao().queryBuilder().where(LoginEntityDao.Properties.Login_state.eq(1)).list();
			if (list != null && list.size() > 0) {
				loginInfo = list.get(0);
			}else {
				list = GreenDBUtil.getDaoSession().getLoginEntityDao().queryBuilder().where(LoginEntityDao.Properties.Login_state.eq(2)).list();
				if(list!=null&&list.size()>0){
					loginInfo = list.get(0);
				}
			}
		}
		if(loginInfo != null)
			CrashReport.setUserId(loginInfo.account);
		return loginInfo;
	}

	public List<LoginEntity> getAllUserInfoFromDb() {
		return GreenDBUtil.getDaoSession().getLoginEntityDao().queryBuilder().list();
	}
	public List<AccountDBEntity> getAllAccountFromDb() {
		return GreenDBUtil.getDaoSession().getAccountDBEntityDao().queryBuilder().list();
	}

	public void delAccount(String uid) {
		// Deletes in bulk by uid without detaching entities already loaded into the session, and
		// leaves the LOGIN_ENTITY row in place.
		GreenDBUtil.getDaoSession().getAccountDBEntityDao().queryBuilder().where(AccountDBEntityDao.Properties.Uid.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
		// also drop the user's unread question markers
		GreenDBUtil.getDaoSession().getHealthQaQuestionRedEntityDao().queryBuilder().where(HealthQaQuestionRedEntityDao.Properties.Uid.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
	}


	@Override
	public void onLowMemory() {
		super.onLowMemory();
	    System.gc();
	}

	public static boolean isMethodsCompat(int VersionCode) {
		int currentVersion = Build.VERSION.SDK_INT;
		// For example, SDK level 24 with VersionCode 21 gives true, and with VersionCode 26 gives
		// false.
		return currentVersion >= VersionCode;
	}

	public static long getUserId_2(){

		// Loads the cached user first when it is empty; uid is a string parsed through
		// StringUtils.parseInt.
		if(loginInfo==null){
			instance.getLoginInfoFromDb();
		}

		return StringUtils.parseInt(loginInfo.uid);
	}
	/**
	 * Refreshes the account row and writes the login entity exactly as given, so its login_state
	 * is not changed here.
	 */
	public  void updateLoginInfo(LoginEntity user){
		AccountDBEntity accountDBEntity = GreenDBUtil.getDaoSession().getAccountDBEntityDao().queryBuilder().where
				(AccountDBEntityDao.Properties.Uid.eq(user.uid)).limit(1).unique();
		if (accountDBEntity == null) {
			accountDBEntity = new AccountDBEntity();
		}
		String password = (String) SharedPreferencesUtils.getParam(this, "password", "");

		accountDBEntity.uid = user.uid;
		accountDBEntity.account = user.account;
		accountDBEntity.password = password;

		accountDBEntity.name = user.name;
		accountDBEntity.head_image = user.head_img;
		GreenDBUtil.getDaoSession().getAccountDBEntityDao().insertOrReplace(accountDBEntity);
		// save the login info
		GreenDBUtil.getDaoSession().getLoginEntityDao().insertOrReplace(user);
	}
	public void logout() {

		isLogOut = true;

		if(loginInfo!=null){
			// The in-memory copy is set to 2 to match its row. For uid 7, the statement sets row 7
			// to 2 and every other row to 0.
			loginInfo.login_state = 2;// offline
			// current user goes offline (2), all others to 0
			String sql = "update LOGIN_ENTITY set LOGIN_STATE = (case  when UID = ? then 2 " +
					" when UID <> ? then 0 " +
					" end)";
			Timber.e(sql);
			GreenDBUtil.getDaoSession().getDatabase().execSQL(sql, new Object[]{loginInfo.uid, loginInfo.uid});
		}
	}

	public static boolean isBounded(){
		if(loginInfo==null){
			instance.getLoginInfoFromDb();
		}

		// True only when school_id, room_id and student_no all differ from "0". school_id "12"
		// with room_id "0" gives false, and a null field counts as not "0".
		return !"0".equals(loginInfo.school_id)&&!"0".equals(loginInfo.room_id)&&!"0".equals(loginInfo
				.student_no);



	}

	private static volatile GetStudentTaskResponse response;

	public static GetStudentTaskResponse getStudentTask(Context context) {
		// Read once from the JSON stored under "task", then served from memory until
		// setStudentTask replaces it.
		if (response == null) {
			response = ValueUtils.get("task", GetStudentTaskResponse.class);
		}

		return response;
	}

	public static void setStudentTask(GetStudentTaskResponse result, Context context) {
		// Updates memory and preferences together, so reads after a restart see the same task.
		response = result;
		ValueUtils.setPrefsJson("task", result);
	}


	private LatLng curPoint;

	public LatLng getCurPoint() {
		return curPoint;
	}

	public void setCurPoint(LatLng curPoint) {
		this.curPoint = curPoint;
	}

	public List<HealthDeviceEntity> getHealthDeviceList() {
		return getHealthDeviceList(false);
	}
	public List<HealthDeviceEntity> getHealthDeviceList(boolean refesh){

		// Reloads from the database on first use or when refesh is true; otherwise it returns the
		// cached list, which all callers share.
		if (healthDeviceList == null || refesh){

			healthDeviceList = GreenDBUtil.getDaoSession().getHealthDeviceEntityDao().queryBuilder().where(HealthDeviceEntityDao.Properties.User_id.eq(getUserId_2())).orderAsc(HealthDeviceEntityDao.Properties.Sort).list();

			// refresh the MACs of bound devices for the bluetooth scanner
			Map<Integer,String> deviceMac = new HashMap<>();
			for (HealthDeviceEntity healthDeviceEntity : healthDeviceList){
				// The map is keyed by device type, so when two bound devices share a type, the
				// later one in Sort order wins; unbound devices are left out.
				if (healthDeviceEntity.isBinding()){
					deviceMac.put(healthDeviceEntity.getDevice_type(),healthDeviceEntity.getMac());
				}
			}
			BluetoothBroadcastService.get().setDeviceMac(deviceMac);
		}

		return healthDeviceList;
	}

}
