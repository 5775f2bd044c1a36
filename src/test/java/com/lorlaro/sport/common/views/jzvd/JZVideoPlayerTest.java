/*
 * Robolectric tests for the JZVideoPlayer screen rules. They use two JZVideoPlayerStandard views
 * stacked in one activity page, and each plays a URL that ShadowMediaPlayer can prepare. The tests
 * share static player state: the JZVideoPlayerManager's current player, the SAVE_PROGRESS flag and
 * the user-action listener. setUp sets up the listener and the media info, and tearDown releases
 * every player and clears both. A test clicks a start button, then calls idle() so the queued
 * preparation runs, and only then checks states, because a state read before idle() still shows a
 * player that is preparing.
 */
package com.lorlaro.sport.common.views.jzvd;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player rules the video screens rest on: one player at a time, pause/resume through the start
 * button and goOnPlayOnPause, the completion chain to the next entry, and fullscreen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JZVideoPlayerTest {
    /**
     * Both URLs are registered with ShadowMediaPlayer in setUp. Each gets MediaInfo(10000, 0),
     * which means a 10000 ms duration and a 0 ms preparation delay, so preparing finishes on the
     * next looper idle.
     */
    private static final String URL_A = "http://127.0.0.1:18080/a.mp4";
    private static final String URL_B = "http://127.0.0.1:18080/b.mp4";

    private Activity activity;
    private LinearLayout page;
    private JZVideoPlayerStandard playerA;
    private JZVideoPlayerStandard playerB;
    /**
     * Receives the type of every JZUserAction event in the order it fires, so index 0 is the first
     * event of the test.
     */
    private final List<Integer> userEvents = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL_A), new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL_B), new ShadowMediaPlayer.MediaInfo(10000, 0));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        playerA = new JZVideoPlayerStandard(activity);
        playerB = new JZVideoPlayerStandard(activity);
        page.addView(playerA);
        page.addView(playerB);
        activity.setContentView(page);
        JZVideoPlayer.SAVE_PROGRESS = false;
        // The listener is static on JZVideoPlayer, so tearDown sets it back to null to keep one
        // test's events out of the next.
        JZVideoPlayer.setJzUserAction(new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                userEvents.add(type);
            }
        });
    }

    @After
    public void tearDown() {
        // Releasing first leaves no current player in the manager, and resetStaticState then drops
        // the registered media info.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.setJzUserAction(null);
        ShadowMediaPlayer.resetStaticState();
    }

    /**
     * Runs all work queued on the main looper, which includes finishing a preparation started by a
     * start click.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startingASecondPlayerReleasesTheFirst() {
        playerA.setUp(URL_A, 0, "a");
        playerB.setUp(URL_B, 0, "b");
        // After the click and idle, A is playing and the manager holds it as the one current
        // player.
        playerA.startButton.performClick();
        idle();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, playerA.currentState);
        assertSame(playerA, JZVideoPlayerManager.getCurrentJzvd());

        // Starting B must release A: A goes back to NORMAL with no media player, and B becomes
        // current.
        playerB.startButton.performClick();
        idle();
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, playerA.currentState);
        assertNull(playerA.mediaPlayer);
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, playerB.currentState);
        assertSame(playerB, JZVideoPlayerManager.getCurrentJzvd());

        // releaseAllVideos resets the current player to NORMAL and leaves the manager with no
        // current player.
        JZVideoPlayer.releaseAllVideos();
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, playerB.currentState);
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
    }

    @Test
    public void pauseAndResumeThroughStartButtonAndGoOnPlayOnPause() {
        playerA.setUp(URL_A, 0, "a");
        playerA.startButton.performClick();
        idle();

        // A tap while playing pauses (user action 3), the next resumes (4).
        playerA.startButton.performClick();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PAUSE, playerA.currentState);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(playerA.mediaPlayer).getState());
        playerA.startButton.performClick();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, playerA.currentState);
        // The first click recorded the start-icon event, so the pause and the resume follow at
        // indexes 1 and 2.
        assertEquals(JZUserAction.ON_CLICK_START_ICON, (int) userEvents.get(0));
        assertEquals(JZUserAction.ON_CLICK_PAUSE, (int) userEvents.get(1));
        assertEquals(JZUserAction.ON_CLICK_RESUME, (int) userEvents.get(2));

        // Leaving the screen pauses the current player, and its start button resumes it.
        JZVideoPlayer.goOnPlayOnPause();
        // goOnPlayOnPause pauses the MediaPlayer but keeps it, which is why the next start-button
        // click can move it straight back to STARTED.
        assertEquals(JZVideoPlayer.CURRENT_STATE_PAUSE, playerA.currentState);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(playerA.mediaPlayer).getState());
        playerA.startButton.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(playerA.mediaPlayer).getState());

        // One still loading is dropped instead, so nothing starts behind a closed screen.
        playerB.setUp(URL_B, 0, "b");
        playerB.startButton.performClick();
        // There is no idle() yet, so B is still PREPARING when goOnPlayOnPause runs. After idle()
        // it ends in NORMAL instead of starting.
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, playerB.currentState);
        JZVideoPlayer.goOnPlayOnPause();
        idle();
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, playerB.currentState);
    }

    @Test
    public void completionIsReportedAndTheNextEntryOfTheSourcePlays() {
        // A LinkedHashMap keeps insertion order, so entry 0 is URL_A and entry 1 is URL_B. setUp
        // with index 0 plays URL_A first.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("0", URL_A);
        map.put("1", URL_B);
        playerA.setUp(new Object[]{map, false}, 0, 0, "");
        final int[] completions = {0};
        playerA.setVisibilityInterface(new JZBottomVisibilityInterface() {
            @Override
            public void bottonVisibility(int visibility) {
            }

            @Override
            public void onAutoCompletion() {
                completions[0]++;
                // Switches the player to entry 1 (URL_B) at position 0, the same way a screen
                // chains to the next entry.
                playerA.onStatePreparingChangingUrl(1, 0);
            }
        });
        playerA.startButton.performClick();
        idle();
        // Firing the shadow's completion listener makes the player call onAutoCompletion once.
        // This leaves it in PREPARING_CHANGING_URL until the looper runs.
        shadowOf(playerA.mediaPlayer).invokeCompletionListener();
        assertEquals(1, completions[0]);
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING_CHANGING_URL, playerA.currentState);
        // The idle finishes preparing URL_B, so the player is PLAYING again with URL_B as both its
        // current URL and the media player's data source.
        idle();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, playerA.currentState);
        assertEquals(URL_B, playerA.getCurrentUrl());
        assertEquals(DataSource.toDataSource(URL_B), shadowOf(playerA.mediaPlayer).getDataSource());
    }

    @Test
    public void fullscreenMovesThePlayerIntoTheContentViewAndBack() {
        playerB.setUp(URL_B, 0, "b");
        playerB.startButton.performClick();
        idle();
        // android.R.id.content is the activity's content frame and the parent of page.
        ViewGroup content = activity.findViewById(android.R.id.content);

        // In fullscreen B is reparented into the content frame, yet page still has two children,
        // so B's place in the list stays filled.
        playerB.autoFullscreen(ScreenRotateUtils.orientationDirection);
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, playerB.currentScreen);
        assertSame(content, playerB.getParent());
        assertEquals(2, page.getChildCount());
        assertEquals(ScreenRotateUtils.orientationDirection, activity.getRequestedOrientation());

        // Quitting puts B back at index 1 of page, restores NORMAL_ORIENTATION and keeps playback
        // running.
        playerB.autoQuitFullscreen();
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_NORMAL, playerB.currentScreen);
        assertSame(playerB, page.getChildAt(1));
        assertEquals(2, page.getChildCount());
        assertEquals(JZVideoPlayer.NORMAL_ORIENTATION, activity.getRequestedOrientation());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, playerB.currentState);
    }
}
