package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.text;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.activity.RelaxHeartMusicListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J65 / J69: relax music — themes, a category's songs, favourites, comments and random play. */
@RunWith(RobolectricTestRunner.class)
public class RelaxMusicTest {

    @Test
    public void aCategoryListsItsSongs() throws Exception {
        login();
        Bundle bundle = new Bundle();
        bundle.putInt("music_list_type", 0);
        bundle.putString("cate_id", "1");
        bundle.putString("cate_name", "自然白噪音");
        bundle.putString("f_name", "助眠");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelaxHeartMusicListActivity.class).putExtra("bundle", bundle);
        RelaxHeartMusicListActivity list = Robolectric.buildActivity(RelaxHeartMusicListActivity.class, intent).setup().get();
        idleUntil(() -> "共2首".equals(text(list, R.id.tv_music_num)));
    }

    @Test
    public void collectingTogglesAndCommentsCanBeAnonymous() throws Exception {
        String uid = login();
        get(uid, "collectSong", "cs_id", "101");
        assertEquals(1, get(uid, "getfavoriteSongsList", "cate_id", "1").getAsJsonObject("data").get("cnt").getAsInt());
        get(uid, "collectSong", "cs_id", "101");
        assertEquals(0, get(uid, "getfavoriteSongsList", "cate_id", "1").getAsJsonObject("data").get("cnt").getAsInt());
        assertEquals(1, get(uid, "collectSong", "cs_id", "999").get("code").getAsInt());

        assertEquals(1, get(uid, "studentMentalSongComment", "id", "1", "content", "", "type", "0").get("code").getAsInt());
        get(uid, "studentMentalSongComment", "id", "1", "content", "好听", "type", "1");
        JsonObject comments = get(uid, "getMentalSongComment", "id", "1").getAsJsonObject("data");
        assertEquals(1, comments.get("reply_num").getAsInt());
        assertEquals("匿名用户", comments.getAsJsonArray("comment_list").get(0).getAsJsonObject().get("student_name").getAsString());

        JsonArray fresh = get(uid, "shuffleSongs", "ids", "1,2,3", "shuffle_num", "10").getAsJsonObject("data").getAsJsonArray("song_list");
        assertEquals(1, fresh.size());
        assertNotEquals("1", fresh.get(0).getAsJsonObject().get("id").getAsString());
    }
}
