/*
 * Drives one spine training session through its screens, then checks through the server API that
 * the session was counted. The first test opens the detail for id 1 and taps its bottom bar. It
 * runs the player until its videos end, leaves the end screen, and reads the new session number
 * and the record list. The second test calls the start and complete endpoints directly, for the
 * student who started the record and for another one. `login()` yields the uid that every `get`
 * call passes, and `idleUntil` and `nextActivity` carry the looper waits and the started intents.
 */
package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.text;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.activity.JizhuXunlianActivity;
import com.lorlaro.sport.modules.health.activity.JizhuXunlianEndActivity;
import com.lorlaro.sport.modules.health.activity.JizhuXunlianPlayActivity;
import com.lorlaro.sport.modules.health.activity.MyPhysicalTrainingViewPagerActivity;
import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** A spine training session — detail, start, completion and the student's record list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpineTrainingTest {

    @Test
    public void startFromDetailThenCompleteCountsTheNextSession() throws Exception {
        String uid = login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JizhuXunlianActivity.class).putExtra("id", 1);
        JizhuXunlianActivity detail = Robolectric.buildActivity(JizhuXunlianActivity.class, open).setup().get();
        // The detail is filled from a server answer, so the test idles until the title appears;
        // only then are the count fields bound and worth asserting.
        idleUntil(() -> "颈椎放松训练".equals(text(detail, R.id.tv_xunlian_title)));
        // The student has no finished session yet, so the screen offers session 1; after this test
        // completes one, the server reports 2.
        assertEquals("开始第1次训练", text(detail, R.id.tv_xunlian_num));
        assertEquals("共3个", text(detail, R.id.tv_num));

        Tap.png(detail.getWindow().getDecorView(), "spine-train-detail");
        Tap.tap(detail.findViewById(R.id.fl_bottom));
        // `nextActivity` hands back the intent the tap started without launching it, so the test
        // builds the player from it.
        Intent play = nextActivity();
        assertEquals(JizhuXunlianPlayActivity.class.getName(), play.getComponent().getClassName());
        // The three videos play one after another; the last one completes the session.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        JizhuXunlianPlayActivity player = Robolectric.buildActivity(JizhuXunlianPlayActivity.class, play).setup().get();
        Tap.png(player.getWindow().getDecorView(), "spine-train-play");
        // Five simulated seconds cover three videos of 1000 ms each with room to spare. After the
        // last one, the player starts the end screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent end = nextActivity();
        assertEquals(JizhuXunlianEndActivity.class.getName(), end.getComponent().getClassName());
        JizhuXunlianEndActivity done = Robolectric.buildActivity(JizhuXunlianEndActivity.class, end).setup().get();
        Tap.png(done.getWindow().getDecorView(), "spine-train-end");
        Tap.tap(done.findViewById(R.id.iv_back));
        JsonObject again = get(uid, "studentHealthTrainDetail", "id", "1").getAsJsonObject("data");
        // `train_num` moved from 1, shown before the session, to 2, counting the session just
        // completed.
        assertEquals("2", again.get("train_num").getAsString());
        JsonObject records = get(uid, "studentHealthTrainRecordList", "page", "1");
        // The list holds a single record, the session this student just finished.
        assertEquals(1, records.getAsJsonArray("data").size());
        // Personal › 训练 opens on the spine records.
        MyPhysicalTrainingViewPagerActivity mine = Robolectric.buildActivity(MyPhysicalTrainingViewPagerActivity.class).setup().get();
        HealthRecordsTestSupport.waitFor(mine, "颈椎放松训练");
        Tap.png(mine.getWindow().getDecorView(), "spine-train-records");
    }

    @Test
    public void aRecordCompletesOnceAndOnlyForItsStudent() throws Exception {
        String uid = login();
        // Starting training 2 returns a record whose `id` the completion calls below refer to.
        String recordId = get(uid, "studentHealthTrainStart", "id", "2").getAsJsonObject("data").get("id").getAsString();
        String other = login();
        // Code 1 means refusal: the record belongs to `uid`, not to the second login.
        assertEquals(1, get(other, "studentHealthTrainComplete", "record_id", recordId).get("code").getAsInt());
        assertEquals(0, get(uid, "studentHealthTrainComplete", "record_id", recordId).get("code").getAsInt());
        // The owner's first completion succeeded with code 0; a repeat of the same call is refused
        // with 1.
        assertEquals(1, get(uid, "studentHealthTrainComplete", "record_id", recordId).get("code").getAsInt());
        // An unknown training id also answers code 1.
        assertEquals(1, get(uid, "studentHealthTrainDetail", "id", "99").get("code").getAsInt());
    }
}
