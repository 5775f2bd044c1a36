/*
 * Shows the map screenshot saved as map_screen.png under the SD card path, and offers to share it
 * or cancel. initView loads the file through getDiskBitmap and leaves the layout's image in place
 * if nothing loads. Share opens PublishGrawRecordActivity with the type "run" and closes this
 * screen; cancel just closes it.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.archive.widget.PublishGrawRecordActivity;
import com.lorlaro.sport.utils.SdCardUtil;

import java.io.File;

public class SportShareImageActivity extends StuBaseActivity {

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sport_share_image);
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.tv_cancle, R.id.tv_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_share:
                Bundle bundle = new Bundle();
                bundle.putInt("publishTime", 1);
                bundle.putInt("share_image", 1);
                // The type is fixed to "run", and no image is captured here; the publish screen
                // gets only these three bundle values.
                bundle.putString("health_plan_do_type", "run");
                toActivity(PublishGrawRecordActivity.class, bundle);
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        Bitmap bitmap = getDiskBitmap(SdCardUtil.getNormalSDCardPath() + File.separator + "map_screen.png");
        if (bitmap != null) {
            iv_share.setImageBitmap(bitmap);
        }
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Returns null when the file does not exist, when BitmapFactory cannot decode it, or when any
     * exception is thrown, so the caller needs only a null check.
     */
    private Bitmap getDiskBitmap(String pathString) {
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

}
