/*
 * Tests the relax music flow: Home's music card and relax entry, the relax screen with its themes
 * and random song, a category's song list and the player. It then checks the server rules for
 * favourites, song comments and shuffling. Playback starts PlayService, and Robolectric records a
 * started service without running it, so runStartedService builds and starts it from the recorded
 * intent. Media durations are fixed through ShadowMediaPlayer before any playback.
 */
package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.home;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.text;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.activity.RelaxHeartActivity;
import com.lorlaro.sport.modules.health.activity.RelaxHeartMusicListActivity;
import com.lorlaro.sport.modules.health.activity.RelaxHeartMusicPlayActivity;
import com.lorlaro.sport.modules.health.relax.PlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.lorlaro.sport.testhost.Tap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/** Relax music — from Home to the themes, a category's songs and the player; favourites, comments, random play. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RelaxMusicTest {

    /** Runs the service the screen started, as the system would. */
    private static void runStartedService() {
        // The next started service must be PlayService. create followed by startCommand(0, 1)
        // delivers its intent with flags 0 and start id 1.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(PlayService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void fromHomeTheRelaxMusicIsBrowsedAndPlayed() throws Exception {
        login();
        // Every media source reports 180000 ms, so players see a three-minute duration.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        View home = home();
        // 换一换: three recommended songs in the home music card.
        Tap.tap(home.findViewById(R.id.tv_change_music));
        ListView songs = home.findViewById(R.id.list_music);
        idleUntil(() -> songs.getAdapter().getCount() == 3);
        Tap.tap(home.findViewById(R.id.rl_relax));
        Intent next = nextActivity();
        assertEquals(RelaxHeartActivity.class.getName(), next.getComponent().getClassName());

        // 放松: the themes and a random song; playing it starts the wave animation.
        RelaxHeartActivity relax = Robolectric.buildActivity(RelaxHeartActivity.class, next).setup().get();
        // The theme text fills in after loading, so the test polls it before checking the random
        // song's name.
        idleUntil(() -> "助眠".equals(text(relax, R.id.tv_theme)));
        assertEquals("雨声", text(relax, R.id.tv_music_name));
        Tap.png(relax.getWindow().getDecorView(), "music-relax");
        Tap.tap(relax.findViewById(R.id.iv_pause));
        // The wave GIF must be playing straight after the tap. The service is run only afterwards,
        // so the animation starts from the tap alone.
        assertTrue(((GifDrawable) ((GifImageView) relax.findViewById(R.id.bolang)).getDrawable()).isPlaying());
        runStartedService();

        RecyclerView themes = relax.findViewById(R.id.recycle_view);
        // The tap targets rl_to_music_list inside theme row 0, not the row itself; the category
        // name arrives in the nested bundle.
        Tap.tap(themes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_to_music_list));
        next = nextActivity();
        assertEquals("自然白噪音", next.getBundleExtra("bundle").getString("cate_name"));
        RelaxHeartMusicListActivity list = Robolectric.buildActivity(RelaxHeartMusicListActivity.class, next).setup().get();
        // The count text confirms the category's two songs have loaded.
        idleUntil(() -> "共2首".equals(text(list, R.id.tv_music_num)));
        Tap.png(list.getWindow().getDecorView(), "music-list");

        // The running service gets the list by broadcast.
        Tap.tap(list.findViewById(R.id.ll_play_all));
        next = nextActivity();
        assertEquals(RelaxHeartMusicPlayActivity.class.getName(), next.getComponent().getClassName());
        // The player's title must show the song "雨声", the same song the relax screen showed.
        RelaxHeartMusicPlayActivity player = Robolectric.buildActivity(RelaxHeartMusicPlayActivity.class, next).setup().get();
        assertEquals("雨声", text(player, R.id.toolbar_title));
        Tap.png(player.getWindow().getDecorView(), "music-player");
    }

    @Test
    public void collectingTogglesAndCommentsCanBeAnonymous() throws Exception {
        String uid = login();
        get(uid, "collectSong", "cs_id", "101");
        // Collecting the same song twice toggles it: the count is 1 after the first call and 0
        // after the second. An unknown cs_id of 999 gets code 1.
        assertEquals(1, get(uid, "getfavoriteSongsList", "cate_id", "1").getAsJsonObject("data").get("cnt").getAsInt());
        get(uid, "collectSong", "cs_id", "101");
        assertEquals(0, get(uid, "getfavoriteSongsList", "cate_id", "1").getAsJsonObject("data").get("cnt").getAsInt());
        assertEquals(1, get(uid, "collectSong", "cs_id", "999").get("code").getAsInt());

        // Empty content is rejected with code 1. Type 1 posts anonymously, so the single reply
        // shows the anonymous name.
        assertEquals(1, get(uid, "studentMentalSongComment", "id", "1", "content", "", "type", "0").get("code").getAsInt());
        get(uid, "studentMentalSongComment", "id", "1", "content", "好听", "type", "1");
        JsonObject comments = get(uid, "getMentalSongComment", "id", "1").getAsJsonObject("data");
        assertEquals(1, comments.get("reply_num").getAsInt());
        assertEquals("匿名用户", comments.getAsJsonArray("comment_list").get(0).getAsJsonObject().get("student_name").getAsString());

        // Shuffling with ids 1,2,3 and shuffle_num 10 returns only one song, not ten, and its id
        // must differ from 1.
        JsonArray fresh = get(uid, "shuffleSongs", "ids", "1,2,3", "shuffle_num", "10").getAsJsonObject("data").getAsJsonArray("song_list");
        assertEquals(1, fresh.size());
        assertNotEquals("1", fresh.get(0).getAsJsonObject().get("id").getAsString());
    }
}
