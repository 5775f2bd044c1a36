/*
 * Refuses with error 100 if camera permission is missing; otherwise it shows photo and video
 * buttons according to mediaType and launches the system camera to write into a cache file.
 * shoot() sets outFile and onActivityResult reads it, so only the most recent capture is checked.
 * A non-empty photo is returned as is; a video also needs a first-frame JPEG. Any later failure
 * ends with error 101.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍摄: takes a photo or a video with the device camera (extra "mediaType": "onlyPic",
 * "onlyVideo" or "canBoth") and returns it to the caller: result 101 with "path" (photo), 102 with
 * "path" and "pathFrame" (video and its first frame), 103 with "code" (100 no camera permission,
 * 101 shooting failed).
 */
public class MediaShootActivity extends StuBaseActivity {
    public static final int RESULT_PHOTO = 101;
    public static final int RESULT_VIDEO = 102;
    public static final int RESULT_ERROR = 103;
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;

    private String mediaType;
    private File outFile;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_media_shoot);
    }

    @Override
    protected void initView() {
        super.initView();
        mediaType = getIntent().getStringExtra("mediaType");
        // Checked before any view is wired up; on refusal the screen closes at once with code 100.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            finishWithError(100);
            return;
        }
        View tv_photo = findViewById(R.id.tv_photo);
        View tv_video = findViewById(R.id.tv_video);
        // Only the exact values "onlyVideo" and "onlyPic" hide a button, so a null or other
        // mediaType shows both.
        tv_photo.setVisibility("onlyVideo".equals(mediaType) ? View.GONE : View.VISIBLE);
        tv_video.setVisibility("onlyPic".equals(mediaType) ? View.GONE : View.VISIBLE);
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shoot(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", REQUEST_PHOTO);
            }
        });
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shoot(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", REQUEST_VIDEO);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void shoot(String action, String suffix, int requestCode) {
        // Prefers the external cache, falls back to the internal one, and keeps captures in a
        // "shoot" subfolder.
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "shoot");
        dir.mkdirs();
        // Named by current time in milliseconds plus suffix, e.g. "<millis>.mp4", so each tap
        // makes a new file and replaces outFile.
        outFile = new File(dir, System.currentTimeMillis() + suffix);
        // The authority is package name plus ".fileprovider"; it must match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", outFile);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the capture through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No app handles the capture action, so the caller gets error 101.
            finishWithError(101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // A cancelled capture leaves the screen open so the user can shoot again or cancel.
            return;
        }
        // A missing or zero-length file counts as a failed shot.
        if (outFile == null || !outFile.exists() || outFile.length() == 0) {
            finishWithError(101);
            return;
        }
        Intent result = new Intent();
        result.putExtra("path", outFile.getAbsolutePath());
        // Any request code other than REQUEST_PHOTO is treated as a video.
        if (requestCode == REQUEST_PHOTO) {
            setResult(RESULT_PHOTO, result);
        } else {
            String frame = saveFirstFrame(outFile);
            if (frame == null) {
                finishWithError(101);
                return;
            }
            result.putExtra("pathFrame", frame);
            setResult(RESULT_VIDEO, result);
        }
        finish();
    }

    /**
     * Writes the video's first frame next to it as a JPEG; null when it cannot be read.
     */
    private String saveFirstFrame(File video) {
        // getFrameAtTime(0) asks for the frame at time zero (microseconds); a capture "123.mp4"
        // yields "123.mp4_frame.jpg" in the same folder, at JPEG quality 90.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getAbsolutePath());
            Bitmap bitmap = retriever.getFrameAtTime(0);
            if (bitmap == null) {
                return null;
            }
            File frame = new File(video.getParentFile(), video.getName() + "_frame.jpg");
            FileOutputStream out = new FileOutputStream(frame);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return frame.getAbsolutePath();
        } catch (Exception e) {
            // Any read or write failure gives null, which the caller turns into error 101.
            return null;
        } finally {
            try {
                // Released in finally on every path; errors from release itself are ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Result code 103 with "code" in the extras; the screen then closes.
     */
    private void finishWithError(int code) {
        Intent result = new Intent();
        result.putExtra("code", code);
        setResult(RESULT_ERROR, result);
        finish();
    }

    @Override
    public void initPresenter() {
    }
}
