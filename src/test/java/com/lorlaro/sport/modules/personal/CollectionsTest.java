/*
 * Robolectric tests that put one user's collected records into the stub server's store, open the
 * collections screen and read back each tab's list. collect and the inline answer record add rows
 * under me().uid before the activity is built, so the screen's requests can find them. rows finds
 * a tab's fragment by class and returns its recycler adapter, and tab finds a tab title to tap.
 * The looper is paused, so each list is waited on with idleUntil before its count or items are
 * checked.
 */
package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.me;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.MusicThemeListBean;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;
import com.lorlaro.sport.modules.personal.beans.CollectHealthBean;
import com.lorlaro.sport.modules.personal.widget.CollectBaikeFragment;
import com.lorlaro.sport.modules.personal.widget.CollectHealthQuestionFragment;
import com.lorlaro.sport.modules.personal.widget.CollectRelaxHealthMusicFragment;
import com.lorlaro.sport.modules.personal.widget.CollectionBaikeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import server.StubServer;

/** My collections: the collected article, the favourited answer and the theme of a collected relax song. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings("unchecked")
public class CollectionsTest {

    /**
     * Adds one collection record of the given kind, holding only field set to id, keyed by
     * me().uid; the store is reached through StubServer.startForTests() on every call.
     */
    private static void collect(String kind, String field, String id) {
        JsonObject rec = new JsonObject();
        rec.addProperty(field, id);
        StubServer.startForTests().store.addRecord(kind, me().uid, rec);
    }

    /**
     * Returns the adapter of the recyclerView in the first attached fragment of the page class,
     * with an unchecked cast to the caller's row type; if no such fragment is attached it fails
     * with an AssertionError naming the page.
     */
    private static <T> RecyclerArrayAdapter<T> rows(CollectionBaikeListActivity a, Class<? extends Fragment> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // f.getView() is dereferenced directly, so the fragment must already have its view
            // when this runs.
            if (page.isInstance(f)) return (RecyclerArrayAdapter<T>) ((EasyRecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter();
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** The tab strip's title with the given word. */
    private static android.view.View tab(CollectionBaikeListActivity a, String word) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the word, ignoring case, and
        // adds each match to found.
        a.findViewById(R.id.tab_layout).findViewsWithText(found, word, android.view.View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws IndexOutOfBoundsException when no view in the tab strip carries the word.
        return found.get(0);
    }

    @Test
    public void listsCollectedArticlesAndMusic() throws Exception {
        login();
        // The title asserted below for row 0 is the one the stub serves for article id 3.
        collect("baike_collect", "baike_id", "3");   // 20-20-20护眼法
        collect("ht_song_collect", "cs_id", "101");  // 雨声, theme 自然白噪音
        // This record carries the question and answer text itself, and its q_desc is what the
        // question tab must show.
        JsonObject answer = new JsonObject();        // an answered health question the user favourited
        answer.addProperty("qa_id", "7");
        answer.addProperty("q_desc", "孩子近视了怎么办？");
        answer.addProperty("a_desc", "减少近距离用眼，多户外活动。");
        answer.addProperty("answerer_name", "王医生");
        StubServer.startForTests().store.addRecord("qa_answer_favorite", me().uid, answer);

        CollectionBaikeListActivity a = Robolectric.buildActivity(CollectionBaikeListActivity.class).setup().get();
        RecyclerArrayAdapter<BaikeListBean> baike = rows(a, CollectBaikeFragment.class);
        // With the looper paused, the first load is waited for before asserting exactly one
        // article row.
        idleUntil(() -> baike.getCount() > 0);
        assertEquals(1, baike.getCount());
        assertEquals("20-20-20护眼法", baike.getItem(0).title);
        Tap.png(a.getWindow().getDecorView(), "collections");

        RecyclerArrayAdapter<CollectHealthBean> questions = rows(a, CollectHealthQuestionFragment.class);
        // The question list is waited on before its tab is tapped, so it has filled before that
        // page is selected.
        idleUntil(() -> questions.getCount() > 0);
        Tap.tap(tab(a, "健康问答"));
        assertEquals("孩子近视了怎么办？", questions.getItem(0).getQ_desc());
        Tap.png(a.getWindow().getDecorView(), "collections-qa");

        // The music tab's adapter holds theme groups: the first group, 助眠, must hold the collected
        // song's theme 自然白噪音 as its first entry.
        RecyclerArrayAdapter<MusicThemeListBean> music = rows(a, CollectRelaxHealthMusicFragment.class);
        idleUntil(() -> music.getCount() > 0);
        assertEquals("助眠", music.getItem(0).getName());
        assertEquals("自然白噪音", music.getItem(0).getMusicBeanList().get(0).getName());
    }
}
