/*
 * A Robolectric test of the main screen's health tab. It binds a scale through the server, opens
 * RevisionMainActivity and switches to the tab. It then looks up the tab's child pages by class
 * and checks the device list and the habit list. The two helpers find pages and open the tab;
 * callers poll them with idleUntil because pages attach only as the looper runs.
 */
package com.lorlaro.sport.modules.archive;

import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.login;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.post;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.modules.archive.widget.HealthCustomPlanFragment;
import com.lorlaro.sport.modules.archive.widget.HealthDeviceMonitorFragment;
import com.lorlaro.sport.modules.archive.widget.HealthPlanFragment;
import com.lorlaro.sport.modules.archive.widget.HealthPlanViewPagerFragment;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The Health tab: devices, custom plans and habits on the main screen's third tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthTabTest {

    /**
     * Returns the first child fragment of the given class, or null while the pager has not yet
     * attached it.
     */
    static <T extends Fragment> T page(HealthPlanViewPagerFragment tab, Class<T> cls) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    /**
     * Taps the tab button, then waits until the fragment tagged "tab" plus TAB_HEALTH exists and
     * returns it.
     */
    static HealthPlanViewPagerFragment healthTab(RevisionMainActivity a) throws Exception {
        Tap.tap(a.findViewById(R.id.ll_health));
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_HEALTH) != null);
        return (HealthPlanViewPagerFragment) a.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_HEALTH);
    }

    @Test
    public void healthTabShowsMyDevicesAndTheHabits() throws Exception {
        String uid = login();
        // The device is bound before the main screen opens, so the device list loads with it.
        post(uid, "bindDevice", "device_type", "4", "name", "体脂秤", "mac", "C8:47:8C:00:00:01");
        RevisionMainActivity a = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        HealthPlanViewPagerFragment tab = healthTab(a);

        // A page can be attached before its view is created, so both are waited for.
        idleUntil(() -> page(tab, HealthDeviceMonitorFragment.class) != null && page(tab, HealthDeviceMonitorFragment.class).getView() != null);
        RecyclerView devices = page(tab, HealthDeviceMonitorFragment.class).getView().findViewById(R.id.rv_device_list);
        idleUntil(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() > 0);
        // With one device bound, the empty-list picture stays hidden.
        assertEquals(View.GONE, page(tab, HealthDeviceMonitorFragment.class).getView().findViewById(R.id.iv_health_device_null).getVisibility());
        // the scale's card: no weighing yet
        Tap.png(a.getWindow().getDecorView(), "health-tab-devices");
        // The scale has no records yet, so tapping its card only shows a toast.
        Tap.tap(devices.getChildAt(0).findViewById(R.id.rl_bg));
        assertEquals("暂无监测记录", ShadowToast.getTextOfLatestToast());

        // The pager moves to the habits page when its tab label, found by text, is tapped.
        Tap.tap(ArchiveTestSupport.find(tab.getView(), "健康习惯"));
        idleUntil(() -> page(tab, HealthPlanFragment.class) != null && page(tab, HealthPlanFragment.class).getView() != null);
        EasyRecyclerView habits = page(tab, HealthPlanFragment.class).getView().findViewById(R.id.recyclerView);
        // The habit list is complete when it holds exactly four items.
        idleUntil(() -> habits.getAdapter() != null && habits.getAdapter().getItemCount() == 4);
        Tap.png(a.getWindow().getDecorView(), "health-tab-habits");
    }
}
