/*
 * Robolectric tests of the oral-health screens against StubServer, each test logged in through
 * DeviceTestSupport. Activities are not launched for the test. Each screen is built from the
 * intent the previous screen recorded, and the started intents are read from the shadows. The
 * tests cover the home card opening the oral screen, the article list and its rating popup, and
 * the "more" list. The last test covers a photo self-check: MediaStoreProvider serves MediaStore
 * so a camera result can be written to a real file, and the check then goes through submit, report
 * and the record list, back to the same report.
 */
package com.lorlaro.sport.modules.znkq;

import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;


import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.archive.widget.HealthBaikeListActivity;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.lorlaro.sport.modules.main.widget.BaikeDetailActivity;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;

import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

import server.StubServer;

/** Oral-health articles (read, rated, more); mouth self-check with a photo → report → record list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZNKQSelfCheckTest {

    /** Home (the main screen's first tab) › 智能口腔 opens the oral-health screen. */
    @Test
    public void homeOpensTheOralScreen() throws Exception {
        DeviceTestSupport.login();
        RevisionMainActivity main = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        // The home tab is the fragment tagged "tab" + TAB_HOME. The test waits until it exists and
        // has a view.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_HOME) != null
                && main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_HOME).getView() != null);
        View home = main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_HOME).getView();
        idleUntil(() -> home.findViewById(R.id.rl_home_kq).isShown()); // the oral card shows with the home data
        // getNextStartedActivity returns the oldest recorded start. Draining the queue first makes
        // the next read return the start the card tap makes.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // what the main screen itself started
        Tap.tap(home.findViewById(R.id.rl_home_kq));
        assertEquals(ZNKQInformationActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oralArticlesAreListed() throws Exception {
        DeviceTestSupport.login();
        ZNKQInformationActivity screen = Robolectric.buildActivity(ZNKQInformationActivity.class).setup().get();
        // The articles load from the server after setup. The server holds two, and the first one
        // is the article on brushing.
        idleUntil(() -> screen.adapter.getCount() > 0);
        assertEquals(2, screen.adapter.getCount());
        assertEquals("儿童正确刷牙方法", screen.adapter.getItem(0).title);
    }

    /** An oral article opens in the baike reader; rating it (有用) is stored; 更多 opens the oral baike list. */
    @Test
    public void oralArticleOpensIsRatedAndMoreAreListed() throws Exception {
        // login() returns the uid that the rating record is filed under.
        String uid = DeviceTestSupport.login();
        ZNKQInformationActivity screen = Robolectric.buildActivity(ZNKQInformationActivity.class).setup().get();
        idleUntil(() -> screen.adapter.getCount() > 0);
        Tap.png(screen.getWindow().getDecorView(), "oral-articles");
        View row = screen.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;

        Tap.tap(row);
        Intent toDetail = shadowOf(screen).getNextStartedActivity();
        assertEquals(BaikeDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // The article travels as a Serializable under "baike" inside the "bundle" extra.
        assertEquals("儿童正确刷牙方法", ((BaikeListBean) toDetail.getBundleExtra("bundle").getSerializable("baike")).title);

        // iv_uesage opens a popup, and ll_art in its content is the 有用 choice.
        Tap.tap(row.findViewById(R.id.iv_uesage));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Tap.tap(pop.getContentView().findViewById(R.id.ll_art));
        // The rating is sent after the tap, so the test waits for the baike_useful record.
        idleUntil(() -> !StubServer.startForTests().store.records("baike_useful", uid).isEmpty());
        JsonObject vote = StubServer.startForTests().store.records("baike_useful", uid).get(0);
        // 4001 is the id of the first article, and useful_type 1 is the choice made.
        assertEquals("4001", vote.get("baike_id").getAsString());
        assertEquals(1, vote.get("useful_type").getAsInt());

        Thread.sleep(1000);
        Tap.tap(screen.tv_more);
        // peekNextStartedActivity waits without taking the intent off the queue, and
        // getNextStartedActivity then takes it.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent toMore = shadowOf(screen).getNextStartedActivity();
        assertEquals(HealthBaikeListActivity.class.getName(), toMore.getComponent().getClassName());
        GetBaikeResponse more = (GetBaikeResponse) toMore.getBundleExtra("bundle").getSerializable("response");
        // The "more" screen receives the response that was already fetched, with its two articles,
        // through the bundle.
        assertEquals(2, more.getData().getList().size());
    }

    @Test
    public void photoIsSubmittedAndReportAndRecordShow() throws Exception {
        DeviceTestSupport.login();
        // Registering under MediaStore.AUTHORITY sends content-resolver calls for media to the
        // provider below.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ZNKQInformationActivity info = Robolectric.buildActivity(ZNKQInformationActivity.class).setup().get();
        Tap.tap(info.ll_gather);
        // The add screen is built from the intent the gather tile started.
        ZNKQAddActivity add = Robolectric.buildActivity(ZNKQAddActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The example of the photo comes first, over the whole screen; its button closes it.
        Dialog example = ShadowDialog.getLatestDialog();
        Tap.png(example.getWindow().getDecorView(), "mouth-check-example");
        // The example dialog's tv_submit closes it.
        Tap.tap(example.findViewById(R.id.tv_submit));
        assertFalse(example.isShowing());
        // The add tile › 相机: the picker's camera step asks for a photo; the camera's answer is added before the tile.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The ResolveInfo makes the package manager resolve ACTION_IMAGE_CAPTURE intents to a
        // camera activity.
        ResolveInfo cameraApp = new ResolveInfo(); // a camera app answers IMAGE_CAPTURE
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.android.camera";
        cameraApp.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker takes a tap within 600 ms of boot for a double tap
        // Adapter position 0 is the add tile while no photo has been added yet.
        Tap.tap(add.rv_pic_list.findViewHolderForAdapterPosition(0).itemView);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(null, 0, 0);
        // The camera start is recorded as a start for result and also as a plain start. Both are
        // taken here, so later reads of the add screen's queue see only the report start.
        idleUntil(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(add).getNextStartedActivity().getAction()); // the same start
        // The EXTRA_OUTPUT Uri is one of the provider's rows, so openOutputStream reaches
        // MediaStoreProvider.openFile.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(
                camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) { // the camera saves its photo where it was told
            // A 32 × 32 JPEG at quality 80 is written, so the photo file exists with content.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The result carries an empty data intent, because the photo is already at the output Uri.
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // Two entries means the photo plus the add tile.
        idleUntil(() -> add.adapter.getData().size() == 2);
        Tap.png(add.getWindow().getDecorView(), "mouth-check-add");
        Tap.arrow(add.findViewById(R.id.toolbar)); // a photo taken: leaving asks first
        // With a photo taken, the back arrow shows a dialog fragment tagged "DOWNLOAD" instead of
        // leaving.
        assertNotNull(add.getSupportFragmentManager().findFragmentByTag("DOWNLOAD"));
        Tap.tap(add.tv_submit);
        idleUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent toReport = shadowOf(add).getNextStartedActivity();
        // Submit starts the report screen, and its bundle carries the mouth_id used at the end of
        // the test.
        assertEquals(ZNKQReportActivity.class.getName(), toReport.getComponent().getClassName());

        ZNKQReportActivity report = Robolectric.buildActivity(ZNKQReportActivity.class, toReport).setup().get();
        // cl_content becomes visible once the report has loaded from the server.
        idleUntil(() -> report.findViewById(R.id.cl_content).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_status_1).getVisibility());
        Tap.png(report.getWindow().getDecorView(), "mouth-check-report");

        // The info screen built earlier is still live. Its record tile starts the record list.
        Tap.tap(info.ll_record);
        ZNKQRecordActivity records = Robolectric.buildActivity(ZNKQRecordActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // Exactly one record exists, the check just submitted.
        idleUntil(() -> records.adapter.getCount() == 1);
        Tap.png(records.getWindow().getDecorView(), "mouth-check-records");
        // a past check opens its report again
        Tap.tap(records.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        Intent again = shadowOf(records).getNextStartedActivity();
        assertEquals(ZNKQReportActivity.class.getName(), again.getComponent().getClassName());
        // The record reopens the report with the same mouth_id that submit passed.
        assertEquals(toReport.getBundleExtra("bundle").getString("mouth_id"), again.getBundleExtra("bundle").getString("mouth_id"));
    }

    /** The device's media store as the camera and the picker use it: each inserted row is a file under external storage. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Row ids are list index + 1, starting at 1. Nothing is ever removed, so an id keeps
         * pointing at the same file.
         */
        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The file lives under external storage at RELATIVE_PATH, named DISPLAY_NAME plus
            // ".jpg".
            File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            // mkdirs creates the folder, so a later write to the file has a directory.
            dir.mkdirs();
            files.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".jpg"));
            // The new list size is the id: the first insert returns id 1.
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // parseId gives -1 when the Uri has no id segment, and then the newest file is used.
            // For id 2 the row is files.get(1).
            long id = ContentUris.parseId(uri);
            File f = files.get((int) (id > 0 ? id : files.size()) - 1);
            // Without a projection the row holds _ID and DATA.
            String[] cols = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
            Object[] row = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) {
                switch (cols[i]) {
                    case MediaStore.MediaColumns._ID: row[i] = id; break;
                    case MediaStore.MediaColumns.DATA: row[i] = f.getPath(); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = f.getName(); break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[i] = "image/jpeg"; break;
                    case MediaStore.MediaColumns.SIZE: row[i] = f.length(); break;
                    // Columns this provider does not know are returned as null.
                    default: row[i] = null;
                }
            }
            MatrixCursor c = new MatrixCursor(cols);
            c.addRow(row);
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The Uri's id selects the file as in query. parseMode turns modes such as "w" into
            // open flags.
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            // Every row is reported as a JPEG.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // delete and update change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
