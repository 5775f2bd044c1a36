/*
 * Registers a user on StubServer and logs in. It then binds TestingService so that
 * ArtTestActivity's bind succeeds, and hands the activity one textbook item through its bundle.
 * The test checks the music page this builds: the unit title, a list of two tracks, exactly one
 * study record after two replays, and the related-knowledge link. The link's started intent is
 * followed into RepositoryActivity, where the URL its web view loaded is read back. Later calls to
 * StubServer.startForTests() are how the test reaches the store that the app's requests wrote to.
 */
package com.lorlaro.sport.modules.practice.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorlaro.sport.common.service.TestingService;
import com.lorlaro.sport.modules.login.LoginTestSupport;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;

import com.lorlaro.sport.testhost.Tap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Study a textbook item (tracks, study record) and open its knowledge base page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EBookStudyTest {

    @Test
    public void studyTextbookItemAndOpenKnowledgeBase() throws Exception {
        StubServer.startForTests();
        String mobile = LoginTestSupport.register("secret1");
        LoginTestSupport.saveLogin(mobile, "secret1");
        // The uid of the logged-in user is the key under which the server files this user's study
        // records.
        String uid = com.lorlaro.sport.AppContext.getInstance().getLoginInfoFromDb().uid;

        // Robolectric's bindService returns this binder for the TestingService component, so no
        // real service start is needed.
        TestingService service = Robolectric.setupService(TestingService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TestingService.class), service.onBind(new Intent()));

        ArtPracticeBean item = new ArtPracticeBean();
        item.id = "301";
        item.textbook_id = "30";
        item.type = "1";
        item.unit_name = "一";
        item.knowledge_article = "1";
        // background_files is itself a JSON string inside the JSON, which is why its quotes are
        // escaped twice. It holds two tracks with index 0 and 1, neither studied, and these give
        // the two entries asserted for hlv_music.
        item.answer = "{\"background_file\":\"\",\"background_files\":\"[{\\\"name\\\":\\\"演唱版\\\",\\\"audio\\\":\\\"\\\",\\\"index\\\":0,\\\"studyed\\\":0},"
                + "{\\\"name\\\":\\\"伴奏版\\\",\\\"audio\\\":\\\"\\\",\\\"index\\\":1,\\\"studyed\\\":0}]\"}";
        ArrayList<ArtPracticeBean> items = new ArrayList<>();
        items.add(item);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 10);
        bundle.putInt("ttype", 1);
        // The activity reads its arguments from the Bundle stored under the extra "bundle". The
        // items go in as a parcelable list under "ebook".
        bundle.putParcelableArrayList("ebook", items);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtTestActivity.class).putExtra("bundle", bundle);
        ActivityController<ArtTestActivity> c = Robolectric.buildActivity(ArtTestActivity.class, intent).setup();
        // The page's view exists only once the pager has created the fragment. Its widget fields
        // are touched only after getView() turns non-null.
        LoginTestSupport.idleUntil(() -> c.get().adapter.getItem(0).getView() != null);
        EBookMusicFragment page = (EBookMusicFragment) c.get().adapter.getItem(0);

        // The unit_name "一" is shown as "第一单元".
        assertEquals("第一单元", page.tv_e_book_unit.getText().toString());
        assertEquals(View.VISIBLE, page.ll_hlv_music.getVisibility());
        assertEquals(2, page.hlv_music.getAdapter().getCount());

        // listening to the first track records the study once
        Tap.png(c.get().getWindow().getDecorView(), "ebook-study");
        Tap.tap(page.ib_replay);
        // The first replay writes one textbook_study record, and the test waits for it.
        LoginTestSupport.idleUntil(() -> !StubServer.startForTests().store.records("textbook_study", uid).isEmpty());
        // A second replay follows, then one idle pass so that any further request is handled
        // before counting. The count has to stay at one.
        page.ib_replay.performClick();
        LoginTestSupport.idleUntil(() -> true);
        List<JsonObject> study = StubServer.startForTests().store.records("textbook_study", uid);
        assertEquals(1, study.size());
        // The record carries the bean's id as textbook_item_id and its textbook_id.
        assertEquals("301", study.get(0).get("textbook_item_id").getAsString());
        assertEquals("30", study.get(0).get("textbook_id").getAsString());

        // the related knowledge opens the knowledge base on this item
        Tap.tap(page.tv_e_book_xiangguan);
        Intent next = LoginTestSupport.nextActivity();
        assertEquals(RepositoryActivity.class.getName(), next.getComponent().getClassName());
        // The knowledge base receives the item id "301" as qid in its bundle.
        assertEquals("301", next.getBundleExtra("bundle").getString("qid"));
        // Coarse location is granted before setup, so the repository screen is built with that
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        RepositoryActivity repository = Robolectric.buildActivity(RepositoryActivity.class, next).setup().get();
        // The web view loads its page after setup, so the test waits until the shadow reports a
        // loaded URL. The expected URL ends in the item id followed by textbook_item_id.
        LoginTestSupport.idleUntil(() -> shadowOf(repository.wv_repository).getLastLoadedUrl() != null);
        assertEquals("http://mobile.example-edu.example/zhishi/#related/301/textbook_item_id",
                shadowOf(repository.wv_repository).getLastLoadedUrl());
        Tap.png(repository.getWindow().getDecorView(), "ebook-repository");
    }
}
