package com.lorlaro.sport.modules.archive;

import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.get;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.host;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.intent;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.login;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.post;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.text;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.StartRefreshFromViewPagerEvent;
import com.lorlaro.sport.common.views.ChatEditText;
import com.lorlaro.sport.common.views.CommentsView;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;
import com.lorlaro.sport.modules.archive.widget.GrowUpDetailActivity;
import com.lorlaro.sport.modules.archive.widget.GrowUpMessageActivity;
import com.lorlaro.sport.modules.archive.widget.PublishGrawRecordActivity;
import com.lorlaro.sport.modules.archive.widget.ZoneFragment;
import com.lorlaro.sport.utils.SdCardUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** J35–J37: the growth zone's list, publishing a post, and a zone message leading to its post. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ZoneTest {

    static String publish(String uid, String content) throws Exception {
        JsonObject r = post(uid, "createArchives", "content", content, "sub_type", "1", "limit_type", "1");
        assertEquals(0, r.get("code").getAsInt());
        return r.getAsJsonObject("data").get("id").getAsString();
    }

    @Test
    public void theNewestZoneListsPostsStoredOnTheServer() throws Exception {
        String other = login();
        publish(other, "今天跑了三公里");
        String me = login();
        publish(me, "跳绳一百个");
        ZoneFragment zone = host(ZoneFragment.newInstance(ZoneFragment.NEW_ZONE, true));
        // what the zone's pager sends when the page shows
        BusProvider.getBusInstance().post(new StartRefreshFromViewPagerEvent(0, ZoneFragment.NEW_ZONE));
        EasyRecyclerView list = zone.getView().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void aSportResultIsSharedAsAPostWithItsPhoto() throws Exception {
        String me = login();
        File shot = new File(SdCardUtil.getNormalSDCardPath() + File.separator + "map_screen.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle b = new Bundle();
        b.putInt("publishTime", 1);
        b.putInt("share_image", 1);
        b.putString("health_plan_do_type", "run");
        PublishGrawRecordActivity a = Robolectric.buildActivity(PublishGrawRecordActivity.class,
                intent(PublishGrawRecordActivity.class, b)).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.text_publish).performClick();
        idleUntil(a::isFinishing);
        JsonArray mine = get(me, "getNewStudentArchives", "type", "1").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, mine.size());
        String img = mine.get(0).getAsJsonObject().get("img").getAsString();
        assertTrue(img, img.contains("/files/"));
    }

    @Test
    public void aZoneMessageOpensThePostWithItsLikesAndComments() throws Exception {
        String friend = login();
        String me = login();
        String id = publish(me, "今天跑了三公里");
        post(friend, "archivesAddSupport", "evaluation_id", id, "state", "1");
        post(friend, "archivesAddComment", "evaluation_id", id, "content", "真棒", "type", "2");
        // the UDP message (211) about the comment, as the app stores it
        ZoneMsgEntity msg = new ZoneMsgEntity();
        msg.setUid(me);
        msg.setType("2");
        msg.setEvaluation_id(id);
        msg.setTime(String.valueOf(System.currentTimeMillis() / 1000));
        GreenDBUtil.getDaoSession().getZoneMsgEntityDao().insertOrReplace(msg);

        GrowUpMessageActivity messages = Robolectric.buildActivity(GrowUpMessageActivity.class).setup().get();
        EasyRecyclerView list = messages.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextActivity();
        assertEquals(GrowUpDetailActivity.class.getName(), next.getComponent().getClassName());
        // the detail screen, opened as the message list opens it, shows the post, its like and comment
        GrowUpDetailActivity detail = Robolectric.buildActivity(GrowUpDetailActivity.class, next).setup().get();
        idleUntil(() -> "今天跑了三公里".equals(text(detail, R.id.tv_grow_up_content)));
        assertEquals("1个赞", text(detail, R.id.tv_good));
        CommentsView comments = detail.findViewById(R.id.commentImageView);
        assertEquals(View.VISIBLE, comments.getVisibility());
        // I like it and comment on it; the server keeps both
        detail.findViewById(R.id.image_support).performClick();
        idleUntil(() -> "2个赞".equals(text(detail, R.id.tv_good)));
        ChatEditText input = detail.findViewById(R.id.et_content);
        input.setText("谢谢");
        View send = detail.findViewById(R.id.tv_send);
        send.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idleUntil(() -> input.getText().length() == 0);
        JsonObject post = get(me, "getArchives", "evaluation_id", id).getAsJsonObject("data");
        assertEquals(2, post.getAsJsonArray("support").size());
        assertEquals(1, post.get("is_support").getAsInt());
        JsonArray said = post.getAsJsonArray("comment");
        assertEquals("谢谢", said.get(said.size() - 1).getAsJsonObject().get("context").getAsString());
    }
}
