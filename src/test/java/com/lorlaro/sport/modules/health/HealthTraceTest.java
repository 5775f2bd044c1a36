package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.clickRow;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.start;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.waitFor;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.activity.HealthTemperatureChartActivity;
import com.lorlaro.sport.modules.health.activity.HealthTraceListActivity;
import com.lorlaro.sport.modules.health.activity.HealthTraceRecordListActivity;

import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J55 tracking health signs from Home › 健康追踪: record one, see it judged on the list and in the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class HealthTraceTest {

    @Test
    public void j55_recordATemperatureThenSeeItJudgedAndInTheHistory() throws Exception {
        login();
        HealthTraceListActivity list = start(HealthTraceListActivity.class, (android.os.Bundle) null);
        waitFor(list, "体温");
        Tap.png(list.getWindow().getDecorView(), "j55-trace");
        clickRow(list, "体温");
        Intent chart = nextActivity();
        assertEquals(HealthTemperatureChartActivity.class.getName(), chart.getComponent().getClassName());

        HealthTemperatureChartActivity t = start(HealthTemperatureChartActivity.class, chart);
        ((TextView) t.findViewById(R.id.tv_tiwen)).setText("37.8");
        Tap.png(t.getWindow().getDecorView(), "j55-temperature");
        Tap.tap(t.findViewById(R.id.tv_done));
        idleUntil(t::isFinishing);
        waitFor(list, "低烧");

        Tap.tap(t.findViewById(R.id.tv_more));
        Intent history = nextActivity();
        assertEquals(HealthTraceRecordListActivity.class.getName(), history.getComponent().getClassName());
        HealthTraceRecordListActivity h = start(HealthTraceRecordListActivity.class, history);
        waitFor(h, "37.8");
        Tap.png(h.getWindow().getDecorView(), "j55-history");
    }
}
