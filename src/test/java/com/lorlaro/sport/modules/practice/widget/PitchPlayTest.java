/*
 * Tests the pitch-drawing screen and its music service. The first test registers a 4000 ms media
 * entry with ShadowMediaPlayer, starts and binds PitchPlayMusicService, and opens PitchActivity
 * with the song path and a JSON of notes. It then checks the bars and canvas length read through
 * reflection, and taps play. The second test makes the service unbindable and checks that a
 * seek-bar drag still moves the view. The third checks the service's sticky return for the null
 * intent a restart delivers.
 */
package com.lorlaro.sport.modules.practice.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.lorlaro.sport.common.views.pitch.MusicSystemJBean;
import com.lorlaro.sport.common.views.pitch.PitchPlayMusicService;
import com.lorlaro.sport.modules.login.LoginTestSupport;

import com.lorlaro.sport.testhost.Tap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;

/** Play a song and draw its pitch line, bar by bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PitchPlayTest {

    @Test
    public void playSongWithPitchLine() throws Exception {
        String path = "/sdcard/song.mp3";
        // MediaInfo(4000, 0) gives a 4000 ms duration and no preparation delay.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(4000, 0);
        // The entry is registered under both the plain path and a Uri parsed from it, so the
        // shadow finds it whichever way the data source is set.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path)), info);

        // two bars (j 1 and 2); the user sang the first note in tune
        String json = "{\"xml\":[{\"ts\":0,\"te\":500,\"n\":1,\"p\":1,\"j\":1},{\"ts\":500,\"te\":1000,\"n\":3,\"p\":2,\"j\":1},"
                + "{\"ts\":1000,\"te\":2000,\"n\":5,\"p\":1,\"j\":2}],\"user\":[{\"t\":200,\"n\":1},{\"t\":1200,\"n\":4}]}";
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("json", json);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PitchActivity.class).putExtra("bundle", bundle);
        // the player service as the app starts it (startService, then bind)
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PitchPlayMusicService.class).putExtra("filePath", path);
        // startCommand(0, 1) delivers the start intent with flags 0 and start id 1 before the bind
        // below. This is how the filePath extra reaches the service.
        PitchPlayMusicService service = Robolectric.buildService(PitchPlayMusicService.class, start).create().startCommand(0, 1).get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PitchPlayMusicService.class), service.onBind(start));
        PitchActivity pitch = Robolectric.buildActivity(PitchActivity.class, intent).setup().get();
        // The bar's max equals the 4000 ms duration registered above, so reaching it means the
        // song has been loaded and its duration passed to the screen.
        LoginTestSupport.idleUntil(() -> pitch.mSeekBar.getMax() == 4000);

        assertEquals(2, bars(pitch).size());
        // Bar index 1 is the j 2 bar, with its single note.
        assertEquals(1, bars(pitch).get(1).PList.size());
        assertTrue(pitch.mPitchView.getTotalCanvasLength() > 0);

        Tap.png(pitch.getWindow().getDecorView(), "pitch-play");
        Tap.tap(pitch.iv_music_state);
        // The test ends once needShow turns true after the play tap.
        LoginTestSupport.idleUntil(() -> pitch.needShow);
    }

    /** A drag on the bar while the player service is not connected moves the view and does not crash. */
    @Test
    public void dragWhileThePlayerIsNotConnected() {
        // With the component declared unbindable, bindService for the player fails, so the screen
        // runs with no service connection.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), PitchPlayMusicService.class));
        Bundle bundle = new Bundle();
        bundle.putString("filePath", "/sdcard/song.mp3");
        // Only the path is passed here; there is no JSON of notes.
        PitchActivity pitch = Robolectric.buildActivity(PitchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PitchActivity.class).putExtra("bundle", bundle)).setup().get();
        // One idle pass finishes setup work so the bar has its laid-out width and height.
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar bar = pitch.mSeekBar;
        // The touches run along the bar's vertical middle, from a quarter to three quarters of its
        // width, with event times of 0, 10 and 20 ms.
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, bar.getWidth() * 3 / 4f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, bar.getWidth() * 3 / 4f, y, 0));
        // A progress above zero shows the drag reached the SeekBar even without a player behind
        // it.
        assertTrue(bar.getProgress() > 0);
    }

    @Test
    public void stickyRestartWithoutIntentKeepsRunning() {
        // after the system kills the process it restarts the sticky service with a null intent
        PitchPlayMusicService service = Robolectric.buildService(PitchPlayMusicService.class).create().get();
        // onStartCommand is called directly with a null intent, as a sticky restart delivers it.
        // It must return START_STICKY and not throw.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
    }

    @SuppressWarnings("unchecked")
    private static List<MusicSystemJBean> bars(PitchActivity pitch) throws Exception {
        // datas is a private field of the pitch view, read through reflection. Renaming it breaks
        // this helper only at run time, with NoSuchFieldException.
        Field f = pitch.mPitchView.getClass().getDeclaredField("datas");
        f.setAccessible(true);
        // Field.get returns Object, hence the unchecked cast to the list of bars.
        return (List<MusicSystemJBean>) f.get(pitch.mPitchView);
    }
}
