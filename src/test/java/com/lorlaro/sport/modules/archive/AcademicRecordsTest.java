package com.lorlaro.sport.modules.archive;

import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.intent;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.login;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse;
import com.lorlaro.sport.modules.archive.widget.AcademicRecordsFragment;
import com.lorlaro.sport.modules.archive.widget.AcademicRecordsViewPagerActivity;
import com.lorlaro.sport.modules.archive.widget.AcademicViewPagerActivity;
import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/** J40: the music/art scores by grade, and a grade's archive and score detail opened from them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AcademicRecordsTest {

    /** The scores getStudentArchivesScoreNew1 answers with: grade 5's music exam and its record. */
    private static final String SCORES = "{\"semester\":0,\"score_list\":{\"1\":{\"score_list\":[{\"grade\":5,\"semester\":0,"
            + "\"my_total_score\":85,\"full_score\":100,\"detail\":[{\"cat_name\":\"技能\",\"my_score\":\"45\",\"full_score\":\"50\",\"children\":[{\"cat_name\":\"演唱\",\"my_score\":\"45\",\"full_score\":\"50\"}]}],"
            + "\"grade_conf\":[{\"min\":\"90\",\"max\":\"100\"},{\"min\":\"75\",\"max\":\"89\"},{\"min\":\"60\",\"max\":\"74\"},{\"min\":\"0\",\"max\":\"59\"}]}]},"
            + "\"2\":{\"score_list\":[]}},\"score_record\":{\"1\":{\"score_record\":[{\"grade\":5,\"semester\":0,\"year\":2024,"
            + "\"my_total_score\":\"85\",\"full_score\":\"100\",\"record_count\":2}]},\"2\":{\"score_record\":[]}}}";

    @Test
    public void aGradesMusicScoreOpensItsDetail() throws Exception {
        login();
        LoginEntity me = AppContext.getInstance().getLoginInfoFromDb();
        me.grade = 5; // 五年级, as registered
        AppContext.getInstance().saveLoginInfo2Db(me);
        Bundle b = new Bundle();
        b.putSerializable("response", new Gson().fromJson(SCORES, StudentArchivesScoreResponse.DataBean.class));
        AcademicRecordsViewPagerActivity a = Robolectric.buildActivity(AcademicRecordsViewPagerActivity.class,
                intent(AcademicRecordsViewPagerActivity.class, b)).setup().get();
        AcademicRecordsFragment music = (AcademicRecordsFragment) a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView grades = music.getView().findViewById(R.id.recyclerView2);
        idleUntil(() -> grades.getAdapter() != null && grades.findViewHolderForAdapterPosition(4) != null);
        Tap.png(a.getWindow().getDecorView(), "j40-scores");
        // 五年级: 85/100
        Tap.tap(grades.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_item));
        Intent detail = nextActivity();
        assertEquals(AcademicViewPagerActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("85", detail.getStringExtra("mMytotal"));
        AcademicViewPagerActivity d = Robolectric.buildActivity(AcademicViewPagerActivity.class, detail).setup().get();
        Tap.png(d.getWindow().getDecorView(), "j40-archive");
        Tap.tap(ArchiveTestSupport.find(d.getWindow().getDecorView(), "得分明细"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("85分/100分", text(d, R.id.tv_acade_record_total));
        Tap.png(d.getWindow().getDecorView(), "j40-detail");
    }
}
