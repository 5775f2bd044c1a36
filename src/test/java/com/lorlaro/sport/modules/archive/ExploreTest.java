package com.lorlaro.sport.modules.archive;

import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.host;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.login;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.beans.HomePageBean;
import com.lorlaro.sport.modules.archive.widget.ExploreViewPagerFragment;

import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The explore page loads its index and shows the news channels and the activities going on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ExploreTest {

    @Test
    public void theExplorePageShowsTheNewsChannels() throws Exception {
        login();
        ExploreViewPagerFragment explore = host(new ExploreViewPagerFragment());
        ViewPager pager = explore.getView().findViewById(R.id.viewpager);
        // 精选 / 热门 / 最新 and the server's two news categories
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        assertEquals(0, pager.getCurrentItem());
        // the school activities going on now: 春季校园长跑 (the others are over or not started)
        android.widget.ListView going = explore.getView().findViewById(R.id.lv_good_activity);
        idleUntil(() -> going.getAdapter().getCount() == 1);
        assertEquals(android.view.View.VISIBLE, going.getVisibility());
        assertEquals("春季校园长跑", ((HomePageBean.ActivityingListBean) going.getAdapter().getItem(0)).getTitle());
        Tap.png(explore.getActivity().getWindow().getDecorView(), "explore");
        // the user turns to 热门
        Tap.tap(ArchiveTestSupport.find(explore.getView(), "热门"));
        assertEquals(1, pager.getCurrentItem());
    }
}
