/*
 * Shows the health plan list in a pull-to-refresh recycler and sends event-bus clicks on its rows
 * to the matching screens. A refresh asks HealthPlanPresenterImpl for the list, and
 * getHealthPlanSuccess replaces the adapter contents with the result. For the rows at positions 1
 * and 2, a content zip is checked against the URL stored in the greenDAO table. When it is stale,
 * downZip downloads it and records the URL, then the inner ZipUtil task extracts it before the
 * viewer opens. Reminder times are picked in a popup, and the row bean is updated only after the
 * server reply succeeds; option_type, cur_notice_bean and cur_position carry state from click
 * handlers to these later callbacks.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.sport.common.net.download.DownloadPresenterImpl;
import com.lorlaro.sport.common.permission.PermissionConstants;
import com.lorlaro.sport.common.permission.PermissionHelper;
import com.lorlaro.sport.common.permission.inface.PermissionInface;
import com.lorlaro.sport.common.views.DialogProgressFragment;
import com.lorlaro.sport.common.views.SetHealthPlanNoticePopupWindow;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.HealthPlanZipDownEntity;
import com.lorlaro.sport.db.greendao.HealthPlanZipDownEntityDao;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.interfaces.IDownloadPersenter;
import com.lorlaro.sport.modules.archive.adapter.HealthPlanAdapter;
import com.lorlaro.sport.modules.archive.baseview.HealthPlanView;
import com.lorlaro.sport.modules.archive.baseview.SetHealthNoticeView;
import com.lorlaro.sport.modules.archive.beans.HealthPlanBean;
import com.lorlaro.sport.modules.archive.event.PauseVideoEvent;
import com.lorlaro.sport.modules.archive.event.SetNoticeClickEvent;
import com.lorlaro.sport.modules.archive.presenter.HealthPlanPresenterImpl;
import com.lorlaro.sport.modules.archive.presenter.SetHealthPlanNoticePresenterImpl;
import com.lorlaro.sport.modules.archive.vo.HealthPlanResponse;
import com.lorlaro.sport.modules.archive.vo.SetHealthNoticeRequest;
import com.lorlaro.sport.modules.health.activity.CareEyeViewPageActivity;
import com.lorlaro.sport.modules.health.activity.RelaxHeartMusicTestActivity;
import com.lorlaro.sport.modules.health.activity.SportDetailActivity;
import com.lorlaro.sport.modules.health.activity.SportEyeDetailActivity;
import com.lorlaro.sport.modules.health.activity.SportMapActivity;
import com.lorlaro.sport.modules.health.activity.ToothBrushViewPageActivity;
import com.lorlaro.sport.modules.health.bean.MedalConfigBean;
import com.lorlaro.sport.modules.health.bean.SongListRemoteBean;
import com.lorlaro.sport.modules.health.event.ClickNewInHealthPlanEvent;
import com.lorlaro.sport.modules.health.event.HealthPlanClickEvent;
import com.lorlaro.sport.modules.health.event.RefreshHealthPlanListEvent;
import com.lorlaro.sport.modules.health.iview.GetRandomMusicView;
import com.lorlaro.sport.modules.health.presenter.GetRandomMusicPresenter;
import com.lorlaro.sport.modules.health.request.GetRandomMusicRequest;
import com.lorlaro.sport.modules.health.response.GetRandomMusicResponse;
import com.lorlaro.sport.modules.health.util.RemoteMusicToLocalUtil;
import com.lorlaro.sport.modules.health.weight.DraggableFloatWindow;
import com.lorlaro.sport.modules.main.widget.BaikeDetailActivity;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.personal.event.ChangeAccountSuccessEvent;
import com.lorlaro.sport.modules.personal.response.JkdDaySignResponse;
import com.lorlaro.sport.utils.DialogHelp;
import com.squareup.otto.Subscribe;

import java.io.File;

/**
 * Description: 健康类型主列表fragment
 */
public class HealthPlanFragment extends StuBaseFragment implements SwipeRefreshLayout.OnRefreshListener, HealthPlanView,
        SetHealthNoticeView, GetRandomMusicView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.parent)
    RelativeLayout parent;
    HealthPlanPresenterImpl healthPlanPresenter;
    HealthPlanAdapter healthPlanAdapter;
    GetRandomMusicRequest getRandomMusicRequest;
    GetRandomMusicPresenter getRandomMusicPresenter;

    private IDownloadPersenter mIDownloadPersenter;
    /**
     * Created on the first downZip call and reused after that; the download callbacks either
     * dismiss it or feed it byte progress.
     */
    private DialogProgressFragment mProgressDialog;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; the eye
     * and tooth storage requests share it and are told apart by option_type.
     */
    final private int GET_LOCATION_PERMISSION_REQUEST = 1102;
    /**
     * Records which click started the last permission flow (1 map, 2 eye zip, 3 tooth zip) so that
     * onRequestPermissionsResult can resume the right one.
     */
    int option_type = 1;
    /**
     * Row bean captured in subSetNoticeClickEvent; showTimePop reads its current time and switch
     * state, and setHealthNoticeBack writes the saved values back into it.
     */
    HealthPlanBean cur_notice_bean;
    SetHealthPlanNoticePopupWindow dateSelect;
    SetHealthPlanNoticePresenterImpl setHealthPlanNoticePresenter;
    SetHealthNoticeRequest setHealthNoticeRequest;
    /**
     * Labels loaded in initData; the picker works with indexes into these arrays, and notice_time
     * is rebuilt from the labels at the chosen indexes.
     */
    String[] mindatas;//分钟的时间

    String[] hdatas;//小时的时间

    /**
     * These are indexes into hdatas and mindatas, not clock values; if a stored time has no
     * matching label, the previous index is kept.
     */
    private int selectedStartHour = 0;//开始的时间
    private int selectedStartMin = 0;//开始的分钟
    /**
     * Adapter position of cur_notice_bean, redrawn by notifyItemChanged after a successful save.
     */
    int cur_position;
    /**
     * Set by an account change and consumed by subClickHomeButton, so the list reloads only once
     * the health tab is chosen again.
     */
    boolean need_refresh_after_change_account = false;

    @Override
    public int getLayoutId() {
        return R.layout.health_plan_fragment;
    }

    /**
     * The adapter created here is the one initView attaches, and the hour and minute arrays must
     * be loaded before showTimePop can preselect a time.
     */
    @Override
    public void initData() {
        getRandomMusicPresenter = new GetRandomMusicPresenter(this);
        getRandomMusicRequest = new GetRandomMusicRequest();
        healthPlanPresenter = new HealthPlanPresenterImpl(this);
        healthPlanAdapter = new HealthPlanAdapter(getContext());
        mIDownloadPersenter = new DownloadPresenterImpl();
        setHealthPlanNoticePresenter = new SetHealthPlanNoticePresenterImpl(this);
        setHealthNoticeRequest = new SetHealthNoticeRequest();
        hdatas = getContext().getResources().getStringArray(R.array.homework_hour_notice);
        mindatas = getContext().getResources().getStringArray(R.array.homework_min);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(healthPlanAdapter);
    }

    @Override
    public void initEvent() {
        // The listener is set before startRefresh, so the refresh begun here can reach onRefresh
        // and the list presenter.
        recyclerView.setRefreshListener(this);
        recyclerView.startRefresh();
    }

    @Subscribe
    public void subHealthPlanClickEvent(HealthPlanClickEvent healthPlanClickEvent) {
        if (isPause == true) {
            return;
        }
        if (healthPlanClickEvent.position == 0) {
            if (healthPlanClickEvent.type == 1) {
                // Each start action first broadcasts ACTION_PAUSE and turns off the draggable
                // float window before leaving this screen.
                Intent intent = new Intent("ACTION_PAUSE");
                getContext().sendBroadcast(intent);
                DraggableFloatWindow.setCan_show(false);

                option_type = 1;
                // On API 23 and up, the location permission goes through PermissionHelper, and the
                // map opens only in granted(); a denial does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判读版本是否在6.0以上
                    PermissionHelper
                            .getInstance()
                            .hasPermission(PermissionConstants.getLocationInfo(true),
                                    getLifecycleActivity(), new PermissionInface() {
                                        @Override
                                        public void granted() {
                                            toActivity(SportMapActivity.class);
                                        }

                                        @Override
                                        public void denied() {
                                        }
                                    });
                } else {
                    // Below API 23, permissions are granted at install time, so the map opens
                    // directly.
                    toActivity(SportMapActivity.class);
                }
            } else if (healthPlanClickEvent.type == 2) {
                toActivity(SportDetailActivity.class);
            }

        } else if (healthPlanClickEvent.position == 1) {
            if (healthPlanClickEvent.type == 1) {
                Intent intent = new Intent("ACTION_PAUSE");
                getContext().sendBroadcast(intent);
                DraggableFloatWindow.setCan_show(false);
                option_type = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判读版本是否在6.0以上
                    // A result of 0 equals PackageManager.PERMISSION_GRANTED. Without it, a
                    // request is made and the flow resumes in onRequestPermissionsResult through
                    // option_type 2.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {//有权限
                        juageEyeLocalZip();
                    } else {
                        ActivityCompat.requestPermissions(getLifecycleActivity(), new String[]{Manifest.permission
                                .WRITE_EXTERNAL_STORAGE}, GET_LOCATION_PERMISSION_REQUEST);
                    }
                } else {
                    juageEyeLocalZip();
                }
            } else if (healthPlanClickEvent.type == 2) {
                // Detail pages share SportEyeDetailActivity and are told apart by health_type 1, 2
                // or 3 for positions 1, 2 and 3.
                Bundle bundle = new Bundle();
                bundle.putInt("health_type", 1);
                toActivity(SportEyeDetailActivity.class, bundle);
            }

        } else if (healthPlanClickEvent.position == 2) {
            if (healthPlanClickEvent.type == 1) {
                Intent intent = new Intent("ACTION_PAUSE");
                getContext().sendBroadcast(intent);
                DraggableFloatWindow.setCan_show(false);
                option_type = 3;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判读版本是否在6.0以上
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {//有权限
                        juageToothLocalZip();
                    } else {
                        ActivityCompat.requestPermissions(getLifecycleActivity(), new String[]{Manifest.permission
                                .WRITE_EXTERNAL_STORAGE}, GET_LOCATION_PERMISSION_REQUEST);
                    }
                } else {
                    juageToothLocalZip();
                }
            } else if (healthPlanClickEvent.type == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("health_type", 2);
                toActivity(SportEyeDetailActivity.class, bundle);
            }

        } else if (healthPlanClickEvent.position == 3) {
            if (healthPlanClickEvent.type == 1) {
                Intent intent = new Intent("ACTION_PAUSE");
                getContext().sendBroadcast(intent);
                DraggableFloatWindow.setCan_show(false);

                //随机获取一首歌曲
                showProgress();
                // Asks for one shuffled song; the progress shown just before is hidden in
                // getRandomMusicViewSuccess or getRandomMusicViewError.
                getRandomMusicRequest.shuffle_num = "1";
                getRandomMusicPresenter.shuffleSongs(getRandomMusicRequest);
            } else if (healthPlanClickEvent.type == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("health_type", 3);
                toActivity(SportEyeDetailActivity.class, bundle);
            }

        }
    }

    /**
     * Opens the eye viewer only when the stored "eye" row has a zip_url equal to the source of
     * medal_list entry 1 and the extracted json.txt exists. Any mismatch or missing piece
     * downloads the zip again. Nothing happens when no student task is cached.
     */
    private void juageEyeLocalZip() {
        if (AppContext.getStudentTask(getContext()) == null) {
            return;
        }

        HealthPlanZipDownEntity healthPlanZipDownEntity = GreenDBUtil.getDaoSession().getHealthPlanZipDownEntityDao()
                .queryBuilder().where(HealthPlanZipDownEntityDao.Properties.Id.eq("eye")).limit(1).unique();
        // json.txt is looked for in the same folder that ZipUtil extracts the eye zip into, so its
        // presence is taken as a finished unzip.
        File unZipJson = new File(GJConstant.APP_ZIP + "healthplaneye/json.txt");

        if (healthPlanZipDownEntity == null || healthPlanZipDownEntity.zip_url == null || (unZipJson == null) ||
                !unZipJson.exists() || !healthPlanZipDownEntity.zip_url.equals(AppContext.getStudentTask(getContext())
                .getData().getMedal_list().get(1).getSource())) {//根据网络的版本判断本地版本，相同就进入视频页面，不相同就去下载压缩包
            //如果json文件不存在，重新下载

            downZip(AppContext.getStudentTask(getContext()).getData().getMedal_list().get(1).getSource(),
                    "eye_zip.zip", "eye");
        } else {
            toActivity(CareEyeViewPageActivity.class);
        }
    }

    /**
     * Same check as juageEyeLocalZip, but for the "tooth" row, medal_list entry 2 and the
     * healthplantooth folder.
     */
    private void juageToothLocalZip() {
        if (AppContext.getStudentTask(getContext()) == null) {
            return;
        }
        HealthPlanZipDownEntity healthPlanZipDownEntity = GreenDBUtil.getDaoSession().getHealthPlanZipDownEntityDao
                ().queryBuilder().where(HealthPlanZipDownEntityDao.Properties.Id.eq("tooth")).limit(1).unique();
        File unZipJson = new File(GJConstant.APP_ZIP + "healthplantooth/json.txt");

        if (healthPlanZipDownEntity == null || healthPlanZipDownEntity.zip_url == null || unZipJson == null || !unZipJson
                .exists() || !healthPlanZipDownEntity.zip_url.equals(AppContext.getStudentTask(getContext()).getData
                ().getMedal_list().get(2).getSource())) {//根据网络的版本判断本地版本，相同就进入视频页面，不相同就去下载压缩包
            downZip(AppContext.getStudentTask(getContext()).getData().getMedal_list().get(2).getSource(),
                    "tooth_zip.zip", "tooth");
        } else {
            toActivity(ToothBrushViewPageActivity.class);
        }
    }

    /**
     * Shows the progress dialog and downloads url as fileName into the folder chosen by zip_tag.
     * When the download is done, it stores url under zip_tag and starts extraction. The dialog is
     * shown again only when it is neither visible nor already added.
     */
    private void downZip(final String url, String fileName, final String zip_tag) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new DialogProgressFragment(1);
                mProgressDialog.setCancelable(true);
                DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, getFragmentManager(), "download");
            } else if (!mProgressDialog.isVisible() && !mProgressDialog.isAdded()) {
                DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, getFragmentManager(), "download");
            }

            // Any tag other than eye or tooth leaves dir empty.
            String dir = "";
            if (zip_tag.equals("eye")) {
                dir = GJConstant.APP_ZIP + "healthplaneye/";
            } else if (zip_tag.equals("tooth")) {
                dir = GJConstant.APP_ZIP + "healthplantooth/";
            }
            mIDownloadPersenter.download(url, fileName, dir, new UIProgressListener() {
                @Override
                public void onUIProgress(long currentBytes, long totalBytes, boolean done, Object tag) {
                    // The url is recorded before unzipping so that the next local check can
                    // compare against it; if extraction then fails, ZipUtil clears it again.
                    if (done) {
                        mProgressDialog.dismissAllowingStateLoss();
                        HealthPlanZipDownEntity healthPlanZipDownEntity = GreenDBUtil.getDaoSession()
                                .getHealthPlanZipDownEntityDao().queryBuilder().where(HealthPlanZipDownEntityDao
                                        .Properties.Id.eq(zip_tag)).limit(1).unique();
                        if (healthPlanZipDownEntity == null) {
                            healthPlanZipDownEntity = new HealthPlanZipDownEntity();
                        }
                        // Setting id to the tag ties this row to the later where(Id.eq(tag))
                        // lookups, whether it was loaded or newly created.
                        healthPlanZipDownEntity.id = zip_tag;
                        healthPlanZipDownEntity.zip_url = url;
                        GreenDBUtil.getDaoSession().getHealthPlanZipDownEntityDao().insertOrReplace(healthPlanZipDownEntity);
                        new ZipUtil(zip_tag).execute();
                    } else {
                        // Before completion, each progress update passes the current and total
                        // byte counts to the dialog.
                        mProgressDialog.onProgressChange(currentBytes, totalBytes);
                    }
                }

                @Override
                public void onFailed(Object tag) {
                    // A failed download stores nothing, so the next click downloads again.
                    mProgressDialog.dismissAllowingStateLoss();
                    showToast("下载失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setHealthNoticeBack(JkdDaySignResponse response) {
        hideProgress();
        if (response.code == 0) {
            dateSelect.dismiss();
            // cur_notice_bean takes the saved values only now; this redraws its row.
            cur_notice_bean.setSet_notice("1".equals(setHealthNoticeRequest.notice_status) ? 1 : 0);
            cur_notice_bean.setNotice_time(setHealthNoticeRequest.notice_time);
            healthPlanAdapter.notifyItemChanged(cur_position);
            // A reward of zero or less gives no toast and no balance event.
            if (response.getData().add_jkd_num > 0) {
                UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent();
                updataJkdEvent.jkd_num = response.getData().getJkd_num();
                showToast("设置提醒成功，获得+" + response.getData().add_jkd_num + "健康豆");
                sendEvent(updataJkdEvent);
            }

        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void setHealthNoticeError() {
        hideProgress();
    }

    @Override
    public void getRandomMusicViewSuccess(GetRandomMusicResponse response) {
        hideProgress();
        if (response.code == 0) {
            if (response.getData() != null && response.getData().getSong_list().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("music_bean", RemoteMusicToLocalUtil.toLocalMusic(response.getData().getSong_list
                        ().get(0)));
                toActivity(RelaxHeartMusicTestActivity.class, bundle);
            }
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getRandomMusicViewError() {
        hideProgress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (GET_LOCATION_PERMISSION_REQUEST == requestCode) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (option_type == 1) {
            } else if (option_type == 2) {
                juageEyeLocalZip();
            } else if (option_type == 3) {
                juageToothLocalZip();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Unzips a downloaded archive off the main thread, with a progress dialog shown in
     * onPreExecute and hidden in onPostExecute. doInBackground returns null on success and "fail"
     * on an error, and onPostExecute opens the viewer for zip_tag only on null.
     */
    class ZipUtil extends AsyncTask<String, String, String> {
        String zip_tag;

        public ZipUtil(String zip_tag) {
            this.zip_tag = zip_tag;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress("正在解压");
        }

        /**
         * 把下载的压缩包解压到对应目录
         */
        @Override
        protected String doInBackground(String... aurl) {
            // These paths match the file name and folder that downZip used for the same tag; an
            // unknown tag leaves both empty.
            String path1 = "";
            String path2 = "";
            if (zip_tag.equals("eye")) {
                path1 = GJConstant.APP_ZIP + "healthplaneye/eye_zip.zip";
                path2 = GJConstant.APP_ZIP + "healthplaneye/";
            } else if (zip_tag.equals("tooth")) {
                path1 = GJConstant.APP_ZIP + "healthplantooth/tooth_zip.zip";
                path2 = GJConstant.APP_ZIP + "healthplantooth/";
            }
            try {
                com.lorlaro.sport.utils.ZipUtil.UnZipFolder(path1, path2);//解压包和存放的地址
            } catch (Exception e) {
                // On an extraction error the stored URL is cleared and onPostExecute opens nothing.
                e.printStackTrace();
                HealthPlanZipDownEntity healthPlanZipDownEntity = GreenDBUtil.getDaoSession()
                        .getHealthPlanZipDownEntityDao().queryBuilder().where(HealthPlanZipDownEntityDao
                                .Properties.Id.eq(zip_tag)).limit(1).unique();
                if (healthPlanZipDownEntity != null) {
                    healthPlanZipDownEntity.zip_url = null;
                    GreenDBUtil.getDaoSession().getHealthPlanZipDownEntityDao().insertOrReplace(healthPlanZipDownEntity);
                }
                return "fail";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            hideProgress();
            // A non-null value means doInBackground caught an exception.
            if (unused != null) {
                showToast("解压失败");
                return;
            }

            if (zip_tag.equals("eye")) {
                toActivity(CareEyeViewPageActivity.class);
            } else if (zip_tag.equals("tooth")) {
                toActivity(ToothBrushViewPageActivity.class);
            }
        }
    }

    @Override
    public void onRefresh() {
        healthPlanPresenter.getHealthPlanIndex();
    }

    @Subscribe
    public void subRefreshHealthPlanListEvent(RefreshHealthPlanListEvent refreshHealthPlanListEvent) {
        healthPlanPresenter.getHealthPlanIndex();
    }


    @Override
    public void getHealthPlanSuccess(HealthPlanResponse response) {
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            healthPlanAdapter.clear();
            if (response.getData() != null && response.getData().getList() != null) {
                healthPlanAdapter.addAll(response.getData().getList());
            }

        }
    }

    @Override
    public void getHealthPlanError() {
        // The spinner stops and the current rows stay.
        recyclerView.setRefreshing(false);
    }

    @Subscribe
    public void subSetNoticeClickEvent(SetNoticeClickEvent setNoticeClickEvent) {
        cur_position = setNoticeClickEvent.position;
        cur_notice_bean = healthPlanAdapter.getItem(setNoticeClickEvent.position);
        showTimePop();
    }

    /**
     * Builds the reminder popup for cur_notice_bean and preselects the hour and minute whose
     * labels match the stored time. A call made while a popup is already showing is ignored.
     */
    private void showTimePop() {
        if (dateSelect != null && dateSelect.isShowing()) {
            return;
        }
        // notice_time must contain a colon because hours[1] is read below. For example, "07:30"
        // splits into "07" and "30", and each is looked up by exact string match.
        String[] hours = cur_notice_bean.getNotice_time().split(":");
        for (int i = 0; i < hdatas.length; i++) {
            if (hours[0].equals(hdatas[i])) {
                selectedStartHour = i;
                break;
            }
        }
        for (int i = 0; i < mindatas.length; i++) {
            if (hours[1].equals(mindatas[i])) {
                selectedStartMin = i;
                break;
            }
        }
        // The bean's set_notice value is handed to the popup together with the preselected
        // indexes.
        dateSelect = new SetHealthPlanNoticePopupWindow(getBaseActivity(), cur_notice_bean.getSet_notice());
        dateSelect.addTime(getContext(), selectedStartHour, selectedStartMin);
        dateSelect.showAtLocation(parent, Gravity.CENTER, 0, 0);
        dateSelect.setOnClickOk(new SetHealthPlanNoticePopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                // The popup returns indexes under the keys 时 and 分, and these become the new
                // selection.
                int shour = (int) dateSelect.getValues().get("时");//时
                int smin = (int) dateSelect.getValues().get("分");//分
                selectedStartHour = shour;
                selectedStartMin = smin;
                // Only the request is filled here; the bean is changed in setHealthNoticeBack once
                // the server has saved the values.
                setHealthNoticeRequest.do_type = cur_notice_bean.getDo_type();
                if (dateSelect.toggle.isToggleOn()) {
                    setHealthNoticeRequest.notice_status = "1";
                } else {
                    setHealthNoticeRequest.notice_status = "0";
                }

                // For example, hour index 2 and minute index 1 give hdatas[2] + ":" + mindatas[1].
                setHealthNoticeRequest.notice_time = hdatas[selectedStartHour] + ":" + mindatas[selectedStartMin];

                // The reply arrives in setHealthNoticeBack or setHealthNoticeError.
                setHealthPlanNoticePresenter.setHealthPlanProjectNotice(setHealthNoticeRequest);

            }
        });
        dateSelect.setOnClickCancel(new SetHealthPlanNoticePopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
            }
        });

        // Restores full opacity when the popup closes by any path.
        dateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });

    }

    /**
     * Sets the alpha of the hosting activity's whole window, where 1.0 is fully opaque.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getBaseActivity().getWindow().setAttributes(lp);
    }

    @Subscribe
    public void subClickNewInHealthPlanEvent(ClickNewInHealthPlanEvent clickNewInHealthPlanEvent) {
        Bundle bundle = new Bundle();
        bundle.putString("url", healthPlanAdapter.getItem(clickNewInHealthPlanEvent.position).getBaike_article()
                .detail_url);
        bundle.putString("first_cate_name", "每日知识");
        bundle.putSerializable("baike", healthPlanAdapter.getItem(clickNewInHealthPlanEvent.position).getBaike_article
                ());
        toActivity(BaikeDetailActivity.class, bundle);
    }

    @Subscribe
    public void subChangeAccountEvent(ChangeAccountSuccessEvent changeAccountSuccessEvent) {
        need_refresh_after_change_account = true;

    }

    @Subscribe
    public void subClickHomeButton(PauseVideoEvent pauseVideoEvent) {
        if (pauseVideoEvent.position == RevisionMainActivity.TAB_HEALTH && need_refresh_after_change_account == true) {
            need_refresh_after_change_account = false;
            recyclerView.startRefresh();
        }
    }
}
