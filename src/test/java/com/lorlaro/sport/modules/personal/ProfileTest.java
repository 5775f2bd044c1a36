/*
 * Drives the profile screen, DetailActivity, and the editors it opens, and checks each change in
 * two places. One place is the server's record of the user, read through serverField. The other is
 * the local login entity, read through me(). Every test logs in a new account, builds
 * DetailActivity and taps its rows. Where a row opens another screen, the started intent is fed to
 * buildActivity so that screen gets the same extras. Waits use idleUntil, because saves go over
 * the network and finish on later looper turns.
 */
package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.me;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverField;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.common.views.widget.WheelView;
import com.lorlaro.sport.modules.personal.widget.DetailActivity;
import com.lorlaro.sport.modules.personal.widget.ModifyNameActivity;
import com.lorlaro.sport.modules.personal.widget.ModifySchoolActivity;
import com.lorlaro.sport.modules.personal.beans.SchoolBean;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;


/** The profile: avatar uploaded to the file server and saved, name changed, school and grade picked. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings("unchecked")
public class ProfileTest {

    @Test
    public void uploadsAvatarAndChangesName() throws Exception {
        login();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();

        // 头像 › 相机: the picker's camera step asks for a photo; the camera's answer is cropped, uploaded and saved as the head image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric's package manager resolves no activity for IMAGE_CAPTURE unless one is
        // registered; this entry gives the capture intent an app to resolve to.
        ResolveInfo cameraApp = new ResolveInfo(); // a camera app answers IMAGE_CAPTURE
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.android.camera";
        cameraApp.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        // Moves Robolectric's looper clock forward, not real time, so the picker's double-tap
        // window has passed before the tap below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker takes a tap within 600 ms of boot for a double tap
        Tap.png(detail.getWindow().getDecorView(), "profile");
        Tap.tap(detail.findViewById(R.id.rl_photo));
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        // The activity's constant is passed as both the row position and the id, so the photo row
        // must sit at that index of lv_select.
        options.performItemClick(null, DetailActivity.ACTION_TYPE_PHOTO, DetailActivity.ACTION_TYPE_PHOTO);
        // The camera may be started on a later looper turn, after the permission checks, so the
        // test waits for the start to be recorded.
        idleUntil(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        // Robolectric records a startActivityForResult in both queues; consuming the plain entry
        // here keeps a later nextActivity() from returning the camera intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(detail).getNextStartedActivity().getAction()); // the same start
        // The app tells the camera where to write through EXTRA_OUTPUT; that uri is where the test
        // must put the photo.
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream photo = new ByteArrayOutputStream(); // what the camera wrote to the uri it was given
        // A 40 by 30 bitmap saved as JPEG at quality 80 serves as the captured photo.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, photo);
        // Any read of the shot uri through the content resolver now yields these JPEG bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(shot, () -> new ByteArrayInputStream(photo.toByteArray()));
        // The result data is an empty intent, because with EXTRA_OUTPUT the picture is read from
        // the uri and not from the returned data.
        shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // The value contains /files/ only once the upload has finished and the profile has been
        // saved with the returned address.
        idleUntil(() -> serverField("head_img").contains("/files/"));
        assertEquals(serverField("head_img"), me().head_img);
        // String.valueOf turns a null toast text (no toast yet) into "null", so the wait keeps
        // polling instead of throwing.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("头像"));

        // 姓名 opens ModifyNameActivity (flag 1); the new name is saved on the server and locally.
        Tap.tap(detail.findViewById(R.id.rl_name));
        // The intent rl_name started, carrying the flag that ModifyNameActivity reads.
        Intent next = nextActivity();
        ModifyNameActivity modify = Robolectric.buildActivity(ModifyNameActivity.class, next).setup().get();
        ((EditText) modify.findViewById(R.id.et_modify)).setText("小红");
        Tap.png(modify.getWindow().getDecorView(), "modify-name");
        Tap.tap(modify.findViewById(R.id.tv_ensure));
        // The screen finishes only after the save, so the two assertions below read the saved
        // name.
        idleUntil(modify::isFinishing);
        assertEquals("小红", serverField("name"));
        assertEquals("小红", me().name);
    }

    /** 学校 opens ModifySchoolActivity: a search narrows the list, the picked school is saved and shown on the profile. */
    @Test
    public void searchesAndPicksASchool() throws Exception {
        login();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        Tap.tap(detail.findViewById(R.id.rl_school));
        Intent next = nextActivity();
        assertEquals(ModifySchoolActivity.class.getName(), next.getComponent().getClassName());
        ModifySchoolActivity school = Robolectric.buildActivity(ModifySchoolActivity.class, next).setup().get();
        EasyRecyclerView list = school.findViewById(R.id.recyclerView);
        RecyclerArrayAdapter<SchoolBean> rows = (RecyclerArrayAdapter<SchoolBean>) list.getAdapter();
        // The list fills from the server; the test waits for both schools before searching.
        idleUntil(() -> rows.getCount() == 2);

        ((SearchView) school.findViewById(R.id.search)).setQuery("第二", false);
        idleUntil(() -> rows.getCount() == 1);
        assertEquals("第二中学", rows.getItem(0).name);

        Tap.png(school.getWindow().getDecorView(), "modify-school");
        // findViewHolderForAdapterPosition returns null until the row is laid out; the earlier
        // waits let the list lay out its single row.
        Tap.tap(list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        // A student with no school yet ("0") is not asked to confirm.
        idleUntil(school::isFinishing);
        // The second school's id is 2 on the server, which is what the pick sends.
        assertEquals("2", serverField("school_id"));
        assertEquals("第二中学", me().school_name);
        // The profile screen that stayed underneath shows the new school without being rebuilt.
        assertEquals("第二中学", text(detail, R.id.tv_school));
    }

    /** 年级学期: the two wheels' choice (初一, 下学期) is saved on the server and locally, and shown. */
    @Test
    public void picksGradeAndTerm() throws Exception {
        login();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        Tap.tap(detail.findViewById(R.id.rl_grade_term));
        // The grade and term picker is a PopupWindow, so it is found through the application
        // shadow's latest popup rather than as a dialog.
        PopupWindow picker = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // ll_content holds the two wheel layouts in order: grade first, then term.
        ViewGroup wheels = picker.getContentView().findViewById(R.id.ll_content);
        ((WheelView) wheels.getChildAt(0).findViewById(R.id.id_wheel_view)).setCurrentItem(3); // 初一 (grade 7)
        ((WheelView) wheels.getChildAt(1).findViewById(R.id.id_wheel_view)).setCurrentItem(1); // 下学期
        Tap.png(picker.getContentView(), "grade-picker");
        Tap.tap(picker.getContentView().findViewById(R.id.tv_ensure));
        // The wait is on the local copy; once grade is 7 the server has answered, so the server
        // fields can be read directly.
        idleUntil(() -> me().grade == 7);
        assertEquals("7", serverField("grade"));
        // The term wheel's index 1 is saved as semester 2.
        assertEquals("2", serverField("semester"));
        assertEquals(2, me().semester);
        // The label joins the grade name and the term name chosen on the wheels.
        assertEquals("初一下学期", text(detail, R.id.tv_grade_term));
    }

    /** 编辑: a new account (no height or weight yet) fills both in and picks 男; a second 编辑 starts from what was saved. */
    @Test
    public void editsHeightWeightAndSex() throws Exception {
        login();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        // tv_edit switches the profile into edit mode, where the height and weight fields appear.
        Tap.tap(detail.findViewById(R.id.tv_edit));
        EditText height = detail.findViewById(R.id.edt_height);
        EditText weight = detail.findViewById(R.id.edt_weight);
        // isShown is true only if the view and all its ancestors are visible, so this checks that
        // edit mode actually revealed both fields.
        assertTrue(height.isShown() && weight.isShown());
        height.setText("150");
        weight.setText("40");
        Tap.tap(detail.findViewById(R.id.rl_sex));
        // The sex dialog's option with id one is picked before finishing.
        Tap.tap(ShadowDialog.getLatestDialog().findViewById(R.id.one)); // 男
        Tap.tap(detail.findViewById(R.id.btn_finish));
        idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the typed height in its sg field, as the string "150".
        assertEquals("150", serverField("sg"));
        assertEquals("1", serverField("sex"));
        assertEquals("1", me().sex);
        // A second tap on tv_edit enters edit mode again; the same height field should now hold
        // the saved value.
        Tap.tap(detail.findViewById(R.id.tv_edit));
        assertEquals("150", height.getText().toString());
    }
}
