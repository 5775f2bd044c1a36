/*
 * Captures mouth photos from a USB camera through the shared ZNKQService, uploads them for a
 * device, then opens the report for the new record. The service singleton follows this screen's
 * lifecycle: onStart attaches the camera helper and preview surface, onStop clears the helper, and
 * onDestroy drops the listener. Captured image paths arrive through that listener and are kept in
 * the adapter, newest first, up to 20. Submit uploads every kept file, joins their server paths
 * into one pushed value, and uses the data id in the push response to launch the report.
 */
package com.lorlaro.sport.modules.monitor.znkq;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.device.usb.ZNKQService;
import com.lorlaro.sport.common.dialog.DialogUtils;
import com.lorlaro.sport.common.permission.PermissionConstants;
import com.lorlaro.sport.common.permission.PermissionHelper;
import com.lorlaro.sport.common.permission.inface.PermissionInface;
import com.lorlaro.sport.common.retrofit.entity.HttpResult;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.db.bean.FileEntity;
import com.lorlaro.sport.db.bean.IotPushEntity;
import com.lorlaro.sport.db.bean.ZNKQResult;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.http.FileHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.listener.OnImageCaptureListener;
import com.lorlaro.sport.modules.monitor.device.adapter.ZNKQImageAdapter;
import com.lorlaro.sport.modules.znkq.ZNKQReportActivity;
import com.lorlaro.sport.utils.ButtonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.serenegiant.widget.AspectRatioSurfaceView;

import java.util.ArrayList;
import java.util.List;

public class ZNKQMonitorActivity extends StuBaseActivity {

  @BindView(R.id.toolbar_title)
  TextView toolbar_title;
  @BindView(R.id.sv_camera_view)
  AspectRatioSurfaceView sv_camera_view;
  @BindView(R.id.tv_not_connect)
  TextView tv_not_connect;
  @BindView(R.id.rv_pic_list)
  RecyclerView rv_pic_list;
  @BindView(R.id.tv_submit)
  TextView tv_submit;
  @BindView(R.id.tv_reset_connect)
  TextView tv_reset_connect;
  ZNKQImageAdapter adapter;

  long device_id;

  @Override
  protected void initContentView() {
    setContentView(R.layout.activity_znkq_monitor);
  }

  @Override
  protected void initData() {
    super.initData();

    // Unlike the history screen, this reads the device id as a plain long extra, not from inside a
    // bundle; it is 0 if absent.
    device_id = getIntent().getLongExtra("device_id", 0);
  }

  @Override
  protected void initView() {
    mToolbar = (MyToolBar) findViewById(R.id.toolbar);
    mToolbar.setBackgroundColor(Color.TRANSPARENT);
    setSupportActionBar(mToolbar);

    int viewWidth = DisplayUtil.getWidthInPx(activity);
    ViewGroup.LayoutParams params = sv_camera_view.getLayoutParams();
    // Keep the preview at the camera's 1920x1080 aspect ratio
    params.height = viewWidth * 1080 / 1920;
    rv_pic_list.setLayoutManager(new GridLayoutManager(activity, 2));
    adapter = new ZNKQImageAdapter(new ArrayList<>());
    rv_pic_list.setAdapter(adapter);
    rv_pic_list.setItemAnimator(null);
    DialogUtils.znkqAddExampleDialog(activity);

    PermissionHelper.getInstance().hasPermission(PermissionConstants.getCameraInfo(), activity, new PermissionInface() {
      @Override
      public void granted() {

      }

      @Override
      public void denied() {

      }
    });
  }

  @Override
  protected void initEvent() {
    // Registered on the shared service; onDestroy sets it back to null so the service stops
    // calling into this activity's views.
    ZNKQService.get().setListener(new OnImageCaptureListener() {
      @Override
      public void onDeviceOpen() {
        // The "not connected" text and the reconnect button switch together: hidden when the
        // device opens, shown when it closes.
        tv_not_connect.setVisibility(View.GONE);
        tv_reset_connect.setVisibility(View.GONE);
      }

      @Override
      public void onDeviceClose() {
        tv_not_connect.setVisibility(View.VISIBLE);
        tv_reset_connect.setVisibility(View.VISIBLE);
      }

      @Override
      public void onPicture(String path) {
        // Caps the gallery at 20 images and drops further captures; the limit toast is shown only
        // when ButtonUtils.isFastDoubleClick(20, 3000) returns true.
        if (adapter.getData().size() >= 20) {
          if (ButtonUtils.isFastDoubleClick(20, 3000)) {
            Toaster.showShort("拍摄照片不能大于20张");
          }
        } else {
          // Inserting at index 0 keeps the newest capture first, and scrolling to 0 brings it into
          // view.
          adapter.addData(0, path);
          rv_pic_list.scrollToPosition(0);
        }
      }
    });

    tv_submit.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // Each local path becomes a FileEntity with progress 0; these same objects are read back
        // after the upload for their server paths.
        List<FileEntity> list = new ArrayList<>();
        for (String item : adapter.getData()) {
          FileEntity entity = new FileEntity();
          entity.setProgress(0);
          entity.setLocalpath(item);
          list.add(entity);
        }
        if (list.size() > 0) {
          showProgress();
          FileHttp.get().uploadFile(list, 0, activity, new HttpCallBack() {
            @Override
            public void onSuccess(Object entity) {
              // Joins the server paths with commas in list order, so three files give "a,b,c";
              // this relies on uploadFile having filled netpath on the entities it was given.
              StringBuffer stringBuffer = new StringBuffer();
              for (FileEntity item : list) {
                if (stringBuffer.length() > 0) {
                  stringBuffer.append(",");
                }
                stringBuffer.append(item.getNetpath());
              }

              List<IotPushEntity> list2 = new ArrayList<>();
              // The joined paths go out as a single push entry keyed "kqnkj_type", serialized as a
              // JSON array with one element.
              list2.add(new IotPushEntity("kqnkj_type", stringBuffer.toString()));
              DeviceHttp.get().iotDataPush(device_id, StringUtils.buildGson().toJson(list2), new HttpCallBack<String>() {
                @Override
                public void onSuccess(String entity) {
                  hideProgress();
                  // This screen is finished before the report starts, so going back from the
                  // report skips the camera screen.
                  finish();
                  // The push response is parsed as HttpResult<ZNKQResult>, and its data_id becomes
                  // mouth_id with type 1, wrapped under "bundle" in the intent.
                  HttpResult<ZNKQResult> data = (HttpResult<ZNKQResult>) JsonUtils.deserialize(entity, new TypeToken<HttpResult<ZNKQResult>>(){}.getType());
                  Bundle bundle = new Bundle();
                  bundle.putString("mouth_id", data.getData().data_id);
                  bundle.putInt("type", 1);
                  bundle.putLong("device_id", device_id);
                  Intent intent = new Intent(activity, ZNKQReportActivity.class);
                  intent.putExtra("bundle", bundle);
                  activity.startActivity(intent);
                }

                @Override
                public void onFailure(String error) {
                  // Either failure, upload or push, ends the progress dialog with the error, and
                  // the photos stay in the list for another try.
                  hideProgressFailure(error);
                }
              });
            }

            @Override
            public void onFailure(String error) {
              hideProgressFailure(error);
            }
          });
        } else {
          // With no captured photos nothing is uploaded; only a prompt toast is shown.
          Toaster.show("请拍照取样");
        }


      }
    });

    tv_reset_connect.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        PermissionHelper.getInstance().hasPermission(PermissionConstants.getCameraInfo(), activity, new PermissionInface() {
          @Override
          public void granted() {
            // Reconnect closes and then reopens the camera, and only after the camera permission
            // check grants.
            ZNKQService.get().closeCamera();
            ZNKQService.get().openCamera();
          }

          @Override
          public void denied() {

          }
        });
      }
    });
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The camera helper is set up each time the screen becomes visible, and the preview surface is
    // handed to the service after it.
    ZNKQService.get().initCameraHelper(activity);
    ZNKQService.get().setmCameraViewMain(sv_camera_view);
  }

  @Override
  protected void onStop() {
    super.onStop();

    // Cleared on stop so the service holds no camera helper while the screen is hidden; onStart
    // sets it up again.
    ZNKQService.get().clearCameraHelper();
  }

  @Override
  protected void onDestroy() {
    // Cleared before super.onDestroy so the singleton keeps no listener pointing at this destroyed
    // activity.
    ZNKQService.get().setListener(null);
    super.onDestroy();
  }

  @Override
  public void initPresenter() {

  }
}
