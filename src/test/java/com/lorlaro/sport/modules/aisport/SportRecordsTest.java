/*
 * Tests the sport-records screens against the stub server and two small local socket servers. The
 * first test uploads a scored squat with a cache-dir video through SportPersonHttp and reads it
 * back on the records tab. It then taps replay, which starts VideoActivity with the record's video
 * URL, queues a homework result through AiSportService and opens that task's report. Two tests
 * serve a cut-short MP4 from a ServerSocket: one checks that VideoActivity offers reload, the
 * other that closing the screen mid-download cancels the request without a toast or a playing
 * video. The last seeds a record on the stub and checks that the row shows the time trained.
 */
package com.lorlaro.sport.modules.aisport;

import static com.lorlaro.sport.modules.aisport.AiSportTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.common.service.AiSportService;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerManager;
import com.lorlaro.sport.http.SportPersonHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.archive.widget.VideoActivity;
import com.lorlaro.sport.modules.main.vo.response.SportTaskPersonRecordBean;
import com.lorlaro.sport.modules.main.vo.response.SportTaskProjectResponse;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.okhttp.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import server.StubServer;

/** My sport records with the video replay, and a homework task's report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SportRecordsTest {

    @Before
    public void setUp() throws Exception {
        AiSportTestSupport.login();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recordsReplayAndTaskReport() throws Exception {
        // The project list of task 101 serves as the host activity for the upload and service
        // calls below, and opening it waits until its list has loaded.
        SportProjectActivity host = SportHomeworkTest.projects("101");

        // A fun-sport score with its video: compressed, uploaded, then saved (as the result screen does).
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "squat.mp4");
        // 4096 zero bytes are enough for the file to exist and be uploaded; its content is never
        // played.
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        SportTaskProjectResponse item = AiFunSportTest.project(24, 60, 30);
        item.setValue("9");
        item.setLocal_video(video.getPath());
        // A one-element array lets the anonymous callback set a flag that the idleUntil lambda can
        // read, because captured locals must be effectively final.
        boolean[] saved = new boolean[1];
        SportPersonHttp.get().uploadData(host, item, new HttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                saved[0] = true;
            }

            @Override
            public void onFailure(String text) {
                // Any failure text is turned into an AssertionError that carries the server's
                // message.
                throw new AssertionError(text);
            }
        });
        idleUntil(() -> saved[0]);

        // Records tab (type 1): the first record of a day carries the day, and its video replays.
        Bundle bundle = new Bundle();
        // type 1 puts the screen on its first tab, my records, instead of the task tab it opens on
        // without a bundle.
        bundle.putInt("type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportRecordActivity.class).putExtra("bundle", bundle);
        SportRecordActivity records = Robolectric.buildActivity(SportRecordActivity.class, intent).setup().get();
        assertEquals(0, records.viewPager.getCurrentItem());
        EasyRecyclerView list = ((BaseViewPagerFragmentAdapter) records.viewPager.getAdapter()).getItem(0)
                .getView().findViewById(R.id.recyclerView);
        RecyclerArrayAdapter<SportTaskPersonRecordBean> adapter = (RecyclerArrayAdapter<SportTaskPersonRecordBean>) list.getAdapter();
        idleUntil(() -> adapter.getCount() > 0);
        SportTaskPersonRecordBean record = adapter.getItem(0);
        assertEquals("9", record.getActual_num());
        // 9 done against the 30 set as the target gives a reach rate of 30.0.
        assertEquals("30.0", record.getReach_rate());
        // date_day is filled because this is the first record of its day.
        assertTrue(StringUtils.isNotEmpty(record.getDate_day()));
        // This is the uploaded video's server path, which the replay below passes on unchanged.
        assertTrue(record.getTrain_video().contains("/files/"));

        Tap.png(records.getWindow().getDecorView(), "sport-records");
        // Tapping the row's play control starts VideoActivity with the record's URL as video_url.
        Tap.tap(list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_paly));
        Intent replay = shadowOf(records).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(record.getTrain_video(), replay.getStringExtra("video_url"));

        // Task report: one of the task's three projects done, 15 of 30 squats.
        AiSportService.get().addData(host, "101", 24, "15", "/no/such/video.mp4");
        idleUntil(() -> SportHomeworkTest.queued().isEmpty());
        // A fresh screen without a bundle opens on the task tab, so it loads the task after the
        // submit above.
        SportRecordActivity taskTab = Robolectric.buildActivity(SportRecordActivity.class).setup().get();
        EasyRecyclerView tasks = ((BaseViewPagerFragmentAdapter) taskTab.viewPager.getAdapter()).getItem(1)
                .getView().findViewById(R.id.recyclerView);
        // Waits for both the adapter data and a laid-out child, because
        // findViewHolderForAdapterPosition returns null until the row is bound.
        idleUntil(() -> tasks.getAdapter().getItemCount() > 0 && tasks.getRecyclerView().getChildCount() > 0);
        Tap.tap(tasks.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_report));
        Intent toReport = shadowOf(taskTab).getNextStartedActivity();
        assertEquals("101", toReport.getStringExtra("record_id"));
        SportReportActivity report = Robolectric.buildActivity(SportReportActivity.class, toReport).setup().get();
        // ll_head turns visible once the report data arrive, so the checks below see loaded text.
        idleUntil(() -> report.ll_head.getVisibility() == View.VISIBLE);
        assertEquals("第一周体育家庭作业", report.tv_task_name.getText().toString());
        // Average completion over the three projects: 15 of 30 is 50 percent for the squat and 0
        // for the other two, so 50/3, formatted with the same helper the screen uses.
        assertEquals(StringUtils.getAvg(50f / 3), report.tv_avg_complete.getText().toString());
        assertEquals(3, report.adapter.getData().size());
        Tap.png(report.getWindow().getDecorView(), "sport-records-report");
    }

    @Test
    public void replayAfterDroppedDownloadLoadsAgain() throws Exception {
        // A video host whose connection drops after 100 of the 4096 bytes it announces.
        try (ServerSocket host = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // Serves each connection the same way until accept throws after the try-with-resources
            // closes the socket, which ends the thread.
            new Thread(() -> {
                while (true) {
                    try (Socket s = host.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                        // Skips the request headers up to the blank line that ends them.
                        while (!in.readLine().isEmpty()) {
                        }
                        // Announces 4096 bytes but sends only 100 before closing, so the client
                        // sees the body end early.
                        s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 4096\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                        s.getOutputStream().write(new byte[100]);
                    } catch (Exception closed) {
                        return;
                    }
                }
            }).start();
            // Storage permissions are granted so VideoActivity goes on to the download instead of
            // asking for them.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                    .putExtra("video_url", "http://127.0.0.1:" + host.getLocalPort() + "/files/drop.mp4");
            VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
            View reload = video.findViewById(R.id.rl_reload);
            // The cut-short download makes the screen show its reload control.
            idleUntil(() -> reload.getVisibility() == View.VISIBLE);

            // Reload loads the video again (and fails again) instead of playing the cut-off file.
            Tap.tap(reload);
            // The tap hides reload at once and starts a new download, which fails the same way and
            // shows the control again.
            assertEquals(View.GONE, reload.getVisibility());
            idleUntil(() -> reload.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void closingDuringTheDownloadCancelsIt() throws Exception {
        // A video host that sends 100 of 4096 bytes, the rest only once the screen is closed.
        CountDownLatch sent = new CountDownLatch(1);
        // sent marks that the first 100 bytes are out, and closed holds back the rest until the
        // screen is gone.
        CountDownLatch closed = new CountDownLatch(1);
        // Set to whether the client closed its side of the connection; the catch below also sets
        // it on any exception, read timeouts included.
        AtomicBoolean hungUp = new AtomicBoolean();
        try (ServerSocket host = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            Thread serving = new Thread(() -> {
                try (Socket s = host.accept()) {
                    // A 20-second read timeout keeps the thread from blocking forever if the
                    // client never hangs up.
                    s.setSoTimeout(20000);
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    while (!in.readLine().isEmpty()) {
                    }
                    OutputStream out = s.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 4096\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                    out.write(new byte[100]);
                    out.flush();
                    sent.countDown();
                    // Blocks until the test has closed the screen, so the download is still in
                    // flight when the screen goes.
                    closed.await();
                    out.write(new byte[3996]);
                    out.flush();
                    // A read returning -1 means the app closed the connection.
                    hungUp.set(in.read() == -1);
                } catch (Exception dropped) {
                    hungUp.set(true);
                }
            });
            // As a daemon, a thread that is still waiting does not keep the test JVM alive.
            serving.setDaemon(true);
            serving.start();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                    .putExtra("video_url", "http://127.0.0.1:" + host.getLocalPort() + "/files/slow.mp4");
            ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, intent).setup();
            // Waits until the partial body has been sent, so the close below happens mid-download.
            idleUntil(() -> sent.getCount() == 0);

            screen.get().onBackPressed();
            // Drives the rest of the lifecycle so the activity's teardown runs.
            screen.pause().stop().destroy();
            closed.countDown();
            // The download is cancelled: the host sees the app hang up, and no video starts behind the closed screen.
            idleUntil(() -> hungUp.get() || JZVideoPlayerManager.getCurrentJzvd() != null);
            assertNull(JZVideoPlayerManager.getCurrentJzvd());
            // and its failure, once delivered, tells of no network error.
            OkHttpClient client = ReflectionHelpers.getField(OkHttpNetCenter.getInstance(), "mOkHttpClient");
            // Once no call is running, the cancelled call has ended and its failure has been
            // posted toward the main looper.
            idleUntil(() -> client.getDispatcher().getRunningCallCount() == 0);
            // Runs a second of main-looper time so that the failure callback is delivered before
            // the toast check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }

    /** A record row shows the time trained, not the target time again. */
    @Test
    @SuppressWarnings("unchecked")
    public void aRecordShowsTheTimeTrained() throws Exception {
        // Built by hand and stored directly on the stub, so the record's actual_time is below its
        // target_time.
        JsonObject r = new JsonObject(); // a squat round stopped after 45 of its 60 seconds
        r.addProperty("project_type", "24");
        r.addProperty("project_name", "蹲起");
        r.addProperty("target_time", 60);
        r.addProperty("target_num", "30");
        r.addProperty("actual_time", "45");
        r.addProperty("actual_num", "20");
        r.addProperty("reach_rate", "66.7");
        // Stored as an ai_result record under the logged-in user's uid, so the records tab lists
        // it.
        StubServer.startForTests().store.addRecord("ai_result", AppContext.getInstance().getLoginInfoFromDb().uid, r);

        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportRecordActivity.class).putExtra("bundle", bundle);
        SportRecordActivity records = Robolectric.buildActivity(SportRecordActivity.class, intent).setup().get();
        EasyRecyclerView list = ((BaseViewPagerFragmentAdapter) records.viewPager.getAdapter()).getItem(0)
                .getView().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getRecyclerView().getChildCount() > 0);
        View row = list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        // The target line shows target_time 60 as 1 minute, next to target_num 30.
        assertEquals("目标：时长:1分，次数:30", ((TextView) row.findViewById(R.id.tv_limit)).getText().toString());
        // The time column comes from actual_time 45, formatted as mm:ss, and not from target_time.
        assertEquals("00:45", ((TextView) row.findViewById(R.id.tv_init_time)).getText().toString());
    }
}
