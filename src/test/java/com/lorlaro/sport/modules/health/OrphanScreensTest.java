package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.activity.LiveDetailActivity;
import com.lorlaro.sport.modules.health.activity.MyLiveCareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J73: the course list (MyLiveCareActivity) shows its cards and opens a course. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    @Test
    public void aCourseCardOpensTheCourse() throws Exception {
        HealthTrainingTestSupport.login();
        MyLiveCareActivity a = Robolectric.buildActivity(MyLiveCareActivity.class).setup().get();
        EasyRecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(10, ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount());
        list.getRecyclerView().measure(0, 0);
        list.getRecyclerView().layout(0, 0, 1080, 4000);
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextActivity();
        assertEquals(LiveDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
