/*
 * Covers the health-bean screens against StubServer with a paused looper. JkdActivity loads
 * sign-in state, tasks and gifts, and the tests wait on its texts and grids before acting. Results
 * are checked both on screen and in the server's stored fields. The mall tests unpack the
 * authorization token from the URL loaded in the WebView and compare it with the login's mobile
 * and password hash. The medal test writes three daily eye records straight into the stub store
 * before opening the medal screen.
 */
package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.PASSWORD;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.me;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverField;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import com.lorlaro.sport.R;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.modules.personal.widget.AddressManageActivity;
import com.lorlaro.sport.modules.personal.widget.ChangeJkdRecordActivity;
import com.lorlaro.sport.modules.personal.widget.DetailActivity;
import com.lorlaro.sport.modules.personal.widget.JkdActivity;
import com.lorlaro.sport.modules.personal.widget.OrderCentreActivity;
import com.lorlaro.sport.modules.personal.widget.PointsMallActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.personal.beans.ChangeJkdRecordBean;
import com.lorlaro.sport.utils.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.net.URLDecoder;

import server.StubServer;

/** Daily sign-in, bean log and novice tasks, the points mall with the account's token, the medal wall. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings("unchecked")
public class BeansTest {

    @Test
    public void signsInDailyForBeansAndShowsTheStreak() throws Exception {
        login();
        JkdActivity jkd = Robolectric.buildActivity(JkdActivity.class).setup().get();
        // The streak reads 0 days once the load is done; waiting for it keeps the tap below from
        // racing the load.
        idleUntil(() -> text(jkd, R.id.tv_qiandao_content).contains("0天"));
        assertEquals("签到", text(jkd, R.id.tv_qiandao));
        // The sign-in grid has seven cells.
        assertEquals(7, ((GridView) jkd.findViewById(R.id.gridview_qiandao)).getAdapter().getCount());

        Tap.png(jkd.getWindow().getDecorView(), "jkd");
        Tap.tap(jkd.findViewById(R.id.tv_qiandao));
        idleUntil(() -> "已签到".equals(text(jkd, R.id.tv_qiandao)));
        // The scroll view's child holds the whole page, so its snapshot includes content below the
        // visible area.
        Tap.png(((android.view.ViewGroup) jkd.findViewById(R.id.scrollView)).getChildAt(0), "jkd-all");
        assertTrue(text(jkd, R.id.tv_qiandao_content).startsWith("已经连续签到1天"));
        // After one sign-in the bean count is 2, both in the server's field and on screen.
        assertEquals("2", serverField("jkd_num"));
        assertEquals("2", text(jkd, R.id.tv_jkd_num));

        // The bean log (明细) lists the sign-in.
        Tap.tap(jkd.findViewById(R.id.tv_jkd_record));
        Intent next = nextActivity();
        assertEquals(ChangeJkdRecordActivity.class.getName(), next.getComponent().getClassName());
        ChangeJkdRecordActivity log = Robolectric.buildActivity(ChangeJkdRecordActivity.class, next).setup().get();
        RecyclerArrayAdapter<ChangeJkdRecordBean> rows = (RecyclerArrayAdapter<ChangeJkdRecordBean>)
                ((EasyRecyclerView) log.findViewById(R.id.recyclerView)).getAdapter();
        // The log loads after the screen is set up, so rows are awaited before row 0 is read.
        idleUntil(() -> rows.getCount() > 0);
        assertEquals("每日签到", rows.getItem(0).point_name);
        // The logged amount matches the 2 beans counted above.
        assertEquals("2", rows.getItem(0).jkd_num);
        Tap.png(log.getWindow().getDecorView(), "jkd-record");
    }

    /** Novice tasks: 设置签到提醒 is set on the server for its beans; 完善头像 leads to the profile. */
    @Test
    public void doesTheNoviceTasks() throws Exception {
        login();
        JkdActivity jkd = Robolectric.buildActivity(JkdActivity.class).setup().get();
        idleUntil(() -> text(jkd, R.id.tv_tixing).endsWith("豆)")); // the task load's label (去设置 is already the layout's)
        // The +5 on the label is the reward, which jkd_num 5 confirms below.
        assertEquals("设置签到提醒(+5豆)", text(jkd, R.id.tv_tixing));
        assertEquals("去设置", text(jkd, R.id.tv_tixing_status));

        // Setting the reminder sets sign_notice to 1 on the server and credits the 5 beans.
        Tap.tap(jkd.findViewById(R.id.tv_tixing_status));
        idleUntil(() -> "已完成".equals(text(jkd, R.id.tv_tixing_status)));
        assertEquals("1", serverField("sign_notice"));
        assertEquals("5", serverField("jkd_num"));
        assertEquals("5", text(jkd, R.id.tv_jkd_num));

        // Empties the application's queue of started activities, so the check after the next tap
        // sees the start made by the avatar task.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // the notification settings
        // The 完善头像 action opens DetailActivity.
        Tap.tap(jkd.findViewById(R.id.tv_touxiang_status));
        assertEquals(DetailActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void opensTheMallWithTheAccountToken() throws Exception {
        String mobile = login();
        JkdActivity jkd = Robolectric.buildActivity(JkdActivity.class).setup().get();
        idleUntil(() -> ((GridView) jkd.findViewById(R.id.gridview_duihuan)).getCount() == 2); // the load (and its progress dialog) is over
        Tap.tap(jkd.findViewById(R.id.img_more_duihuan)); // 健康豆兑换 › 更多
        PointsMallActivity mall = Robolectric.buildActivity(PointsMallActivity.class, nextActivity()).setup().get();
        WebView web = mall.findViewById(R.id.wv_store);
        // The mall page URL carries the token as the value of authorization.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://mobile.integral.example/integral#/?authorization="));
        // Takes everything after the first '=', drops "&type=student" and URL-decodes the rest.
        // The Base64 payload then decodes to "<mobile>:<MD5 of the password>".
        String token = URLDecoder.decode(url.substring(url.indexOf('=') + 1).replace("&type=student", ""), "UTF-8");
        assertEquals(mobile + ":" + MD5.getMD5Code(PASSWORD), new String(Base64.decode(token, Base64.NO_WRAP)));

        // The exchange page's title shows 收货地址, which opens the address page with the same token.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "健康豆兑换");
        Tap.png(mall.getWindow().getDecorView(), "mall");
        Tap.tap(mall.findViewById(R.id.tv_address));
        Intent next = nextActivity();
        AddressManageActivity address = Robolectric.buildActivity(AddressManageActivity.class, next).setup().get();
        String addressUrl = shadowOf((WebView) address.findViewById(R.id.wv_address)).getLastLoadedUrl();
        // The raw token between '=' and "&type", still URL-encoded, must appear unchanged in the
        // address page's URL.
        assertTrue(addressUrl, addressUrl.contains("authorization=" + url.substring(url.indexOf('=') + 1, url.indexOf("&type"))));
        Tap.arrow(mall.findViewById(R.id.toolbar)); // 健康豆兑换's arrow leaves the mall
        assertTrue(mall.isFinishing());
    }

    /** A gift of the mall opens its detail page, which the server serves. */
    @Test
    public void aGiftOpensItsDetailPage() throws Exception {
        login();
        JkdActivity jkd = Robolectric.buildActivity(JkdActivity.class).setup().get();
        GridView gifts = jkd.findViewById(R.id.gridview_duihuan);
        // The adapter may still be null while the gifts load, so the wait checks it before
        // counting.
        idleUntil(() -> gifts.getAdapter() != null && gifts.getAdapter().getCount() == 2);
        // Clicks position 0 with no view, which sends the grid's item click to its listener.
        gifts.performItemClick(null, 0, 0);
        Intent next = nextActivity();
        assertEquals(PointsMallActivity.class.getName(), next.getComponent().getClassName());
        String page = next.getStringExtra("detail_url");
        assertTrue(page, page.endsWith("/files/gifts_1.html"));
        PointsMallActivity mall = Robolectric.buildActivity(PointsMallActivity.class, next).setup().get();
        // The mall adds the account token to the detail URL as an authorization query.
        assertTrue(shadowOf((WebView) mall.findViewById(R.id.wv_store)).getLastLoadedUrl().startsWith(page + "?authorization="));
    }

    /** The medal wall lights a habit's medal once it was kept 3 days in a row (eye exercises here); the others stay grey. */
    @Test
    public void showsTheMedalWall() throws Exception {
        login();
        // back is the number of days before today: 0, 1 and 2.
        for (int back = 0; back < 3; back++) {
            JsonObject eye = new JsonObject();
            eye.addProperty("do_type", "eye");
            // 86,400,000 ms is one day, so the three records fall at 08:00 today, yesterday and
            // the day before, in the default time zone.
            eye.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd 08:00:00").format(new java.util.Date(System.currentTimeMillis() - back * 86_400_000L)));
            // Written straight into the stub store under the logged-in uid, so no request from the
            // app is needed to create them.
            StubServer.startForTests().store.addRecord("ht_habit", me().uid, eye); // the eye sessions of three days
        }
        Intent intent = new Intent().putExtra("student_id", 0);
        OrderCentreActivity medals = Robolectric.buildActivity(OrderCentreActivity.class, intent).setup().get();
        // The title is awaited first, as the sign that the habit data has loaded.
        idleUntil(() -> text(medals, R.id.tv_title).contains("连续3日未完成"));
        GridView eye = medals.findViewById(R.id.grid_eye);
        GridView run = medals.findViewById(R.id.grid_run);
        // Three eye medals, one for each level.
        idleUntil(() -> eye.getAdapter() != null && eye.getAdapter().getCount() == 3);
        // A row built fresh with getView has no colour filter when its medal is lit; greyed medals
        // carry a filter.
        assertNull(((ImageView) eye.getAdapter().getView(0, null, eye).findViewById(R.id.iv_type)).getColorFilter()); // lit
        assertNotNull(((ImageView) eye.getAdapter().getView(1, null, eye).findViewById(R.id.iv_type)).getColorFilter()); // level 2 not reached
        assertNotNull(((ImageView) run.getAdapter().getView(0, null, run).findViewById(R.id.iv_type)).getColorFilter()); // no runs
        // The relax grid still lists its three medals even with no relax records.
        assertEquals(3, ((GridView) medals.findViewById(R.id.grid_relax)).getAdapter().getCount());
        Tap.png(medals.getWindow().getDecorView(), "medals");
    }
}
