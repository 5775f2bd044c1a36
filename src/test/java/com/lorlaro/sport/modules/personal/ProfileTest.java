package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.me;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverField;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.widget.WheelView;
import com.lorlaro.sport.base.BaseApplication;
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
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;


/** J17 the profile: avatar uploaded to the file server and saved, name changed, school and grade picked. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@SuppressWarnings("unchecked")
public class ProfileTest {

    @Test
    public void uploadsAvatarAndChangesName() throws Exception {
        login();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();

        // The picker's cropped file goes to /upload, then its URL is saved as the head image.
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        detail.uploadImage(img.getPath());
        idleUntil(() -> serverField("head_img").contains("/files/"));
        assertEquals(serverField("head_img"), me().head_img);

        // 姓名 opens ModifyNameActivity (flag 1); the new name is saved on the server and locally.
        detail.findViewById(R.id.rl_name).performClick();
        Intent next = nextActivity();
        ModifyNameActivity modify = Robolectric.buildActivity(ModifyNameActivity.class, next).setup().get();
        ((EditText) modify.findViewById(R.id.et_modify)).setText("小红");
        modify.findViewById(R.id.tv_ensure).performClick();
        idleUntil(modify::isFinishing);
        assertEquals("小红", serverField("name"));
        assertEquals("小红", me().name);
    }

    /** 学校 opens ModifySchoolActivity: a search narrows the list, the picked school is saved and shown on the profile. */
    @Test
    public void searchesAndPicksASchool() throws Exception {
        login();
        BaseApplication.isLogOut = false; // as each login (AppStart, LoginActivity...) sets it; the school screen drops results while it is true
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        detail.findViewById(R.id.rl_school).performClick();
        Intent next = nextActivity();
        assertEquals(ModifySchoolActivity.class.getName(), next.getComponent().getClassName());
        ModifySchoolActivity school = Robolectric.buildActivity(ModifySchoolActivity.class, next).setup().get();
        EasyRecyclerView list = school.findViewById(R.id.recyclerView);
        RecyclerArrayAdapter<SchoolBean> rows = (RecyclerArrayAdapter<SchoolBean>) list.getAdapter();
        idleUntil(() -> rows.getCount() == 2);

        ((SearchView) school.findViewById(R.id.search)).setQuery("第二", false);
        idleUntil(() -> rows.getCount() == 1);
        assertEquals("第二中学", rows.getItem(0).name);

        RecyclerView rv = list.getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A student with no school yet ("0") is not asked to confirm.
        idleUntil(school::isFinishing);
        assertEquals("2", serverField("school_id"));
        assertEquals("第二中学", me().school_name);
        assertEquals("第二中学", text(detail, R.id.tv_school));
    }

    /** 年级学期: the two wheels' choice (初一, 下学期) is saved on the server and locally, and shown. */
    @Test
    public void picksGradeAndTerm() throws Exception {
        login();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        detail.findViewById(R.id.rl_grade_term).performClick();
        PopupWindow picker = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup wheels = picker.getContentView().findViewById(R.id.ll_content);
        ((WheelView) wheels.getChildAt(0).findViewById(R.id.id_wheel_view)).setCurrentItem(6); // 初一
        ((WheelView) wheels.getChildAt(1).findViewById(R.id.id_wheel_view)).setCurrentItem(1); // 下学期
        picker.getContentView().findViewById(R.id.tv_ensure).performClick();
        idleUntil(() -> me().grade == 1);
        assertEquals("1", serverField("grade"));
        assertEquals("2", serverField("semester"));
        assertEquals(2, me().semester);
        assertEquals("初一下学期", text(detail, R.id.tv_grade_term));
    }
}
