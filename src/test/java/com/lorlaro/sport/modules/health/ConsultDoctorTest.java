/*
 * Robolectric tests for the online consultation flow, checked against the server through the `get`
 * and `post` helpers using the uid that `login()` returns. The first test walks the department
 * list to the question form and submits it. It then checks the chat intent and the messages stored
 * for the note, sends a reply from the chat screen and waits for the server to hold it, and finds
 * the note in 我的咨询. The second test calls the endpoints directly, covering note creation, message
 * paging, note-list filtering by state and a read by a second login. Each `nextActivity()` call
 * must follow the tap whose started intent it inspects.
 */
package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.post;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.tapRow;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.archive.widget.CreatConsultDepartmentActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.activity.ConsultDepartmentListActivity;
import com.lorlaro.sport.modules.health.activity.ConsultDocMsgActivity;
import com.lorlaro.sport.modules.health.activity.MyHealthQaViewPagerActivity;
import com.lorlaro.sport.modules.health.bean.MyConsultDepartmentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.lorlaro.sport.testhost.Tap;

/** An online consultation — created in a department, the chat's messages, 我的咨询. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultDoctorTest {

    @Test
    public void aNewConsultationOpensTheChatWithItsDoctor() throws Exception {
        String uid = login();
        // Home › 健康医答: the departments, then a child department opens the question form.
        ConsultDepartmentListActivity departments = Robolectric.buildActivity(ConsultDepartmentListActivity.class).setup().get();
        // tapRow looks the row up by its text, so each tap is preceded by a wait until that text
        // is on screen.
        HealthRecordsTestSupport.waitFor(departments, "五官科");
        tapRow(departments, "五官科");
        Thread.sleep(1000); // the lists take one tap a second (wall clock)
        HealthRecordsTestSupport.waitFor(departments, "眼科");
        Tap.png(departments.getWindow().getDecorView(), "consult-departments");
        tapRow(departments, "眼科");
        Intent intent = nextActivity();
        // The child department 眼科 must carry id 21, the same department_id the second test posts
        // directly.
        assertEquals("21", intent.getBundleExtra("bundle").getString("child_cate_id"));
        CreatConsultDepartmentActivity a = Robolectric.buildActivity(CreatConsultDepartmentActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.edit_content)).setText("看黑板有点模糊");
        Tap.png(a.getWindow().getDecorView(), "consult-create");
        Tap.tap(a.findViewById(R.id.tv_submit));

        // The submit tap starts the chat screen directly; the class check pins that route.
        Intent chat = nextActivity();
        assertEquals(ConsultDocMsgActivity.class.getName(), chat.getComponent().getClassName());
        Bundle extras = chat.getBundleExtra("bundle");
        // 502 is the expert the server put on the new note; the chat receives it in the same
        // bundle as note_id.
        assertEquals(502, extras.getInt("expert_id"));
        // note_id from the chat's bundle is the key for reading back what the server stored; the
        // first entry of info must be the question typed into the form.
        JsonObject msgs = get(uid, "getStudentTextMessage", "note_id", String.valueOf(extras.getInt("note_id"))).getAsJsonObject("data");
        assertEquals("刘医生", msgs.get("expert_name").getAsString());
        assertEquals("看黑板有点模糊", msgs.getAsJsonArray("info").get(0).getAsJsonObject().get("content").getAsString());

        // The chat shows the question; a reply typed there is sent to the doctor.
        ConsultDocMsgActivity talk = Robolectric.buildActivity(ConsultDocMsgActivity.class, chat).setup().get();
        EasyRecyclerView messages = talk.findViewById(R.id.recyclerView);
        // One adapter item means the question alone, before any reply is sent.
        idleUntil(() -> ((RecyclerArrayAdapter<?>) messages.getAdapter()).getCount() == 1);
        ((EditText) talk.findViewById(R.id.ed_content)).setText("左眼更明显");
        Tap.png(talk.getWindow().getDecorView(), "consult-chat");
        // The control with id tv_send_image is the one that sends the typed text on this screen.
        Tap.tap(talk.findViewById(R.id.tv_send_image));
        // The check polls the server rather than the list, and a size of 2 means the question plus
        // the reply. The lambda cannot throw the helper's checked exception, so it is rethrown as
        // an AssertionError and fails the test.
        idleUntil(() -> {
            try {
                return get(uid, "getStudentTextMessage", "note_id", String.valueOf(extras.getInt("note_id")))
                        .getAsJsonObject("data").getAsJsonArray("info").size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // 我的咨询 lists it.
        MyHealthQaViewPagerActivity mine = Robolectric.buildActivity(MyHealthQaViewPagerActivity.class).setup().get();
        // The list belongs to the fragment placed in fl_content, so it is reached through the
        // fragment manager and that fragment's view rather than the activity's layout.
        EasyRecyclerView list = mine.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == 1);
        Tap.png(mine.getWindow().getDecorView(), "consult-mine");
        MyConsultDepartmentBean row = (MyConsultDepartmentBean) ((RecyclerArrayAdapter<?>) list.getAdapter()).getItem(0);
        // The row names the parent and child departments joined by a hyphen, from the two taps
        // above.
        assertEquals("五官科-眼科", row.getDepart_name());
    }

    @Test
    public void messagesPageForwardAndBackAndStayWithTheirStudent() throws Exception {
        String uid = login();
        // A note with empty content still gets code 1, the same code as the two notes that follow.
        assertEquals(1, post(uid, "studentCreateTextNote", "department_id", "21", "content", "").get("code").getAsInt());
        assertEquals(1, post(uid, "studentCreateTextNote", "department_id", "77", "content", "头疼").get("code").getAsInt());
        // is_self is sent only for this note, and its note_id from the response data keys every
        // later call.
        String note = String.valueOf(post(uid, "studentCreateTextNote", "department_id", "11", "is_self", "1", "content", "胃疼")
                .getAsJsonObject("data").get("note_id").getAsInt());
        // The message content is itself a JSON string holding a type and a text, and the returned
        // id is used as the paging anchor below.
        int second = post(uid, "sendStudentTextMessage", "note_id", note, "expert_id", "501", "content", "{\"type\":1,\"content\":\"饭后疼\"}")
                .getAsJsonObject("data").get("id").getAsInt();
        // With flg 0 and an anchor one below the reply's id, exactly one message comes back.
        JsonArray after = get(uid, "getStudentTextMessage", "note_id", note, "flg", "0", "message_id", String.valueOf(second - 1))
                .getAsJsonObject("data").getAsJsonArray("info");
        assertEquals(1, after.size());
        // With flg 1 and the reply's own id as anchor, the first message returned is the note's
        // question.
        JsonArray before = get(uid, "getStudentTextMessage", "note_id", note, "flg", "1", "message_id", String.valueOf(second))
                .getAsJsonObject("data").getAsJsonArray("info");
        assertEquals("胃疼", before.get(0).getAsJsonObject().get("content").getAsString());
        // Three notes exist, yet state 2 lists one and state 3 lists none.
        assertEquals(1, get(uid, "getStudentOnlineNoteList", "state", "2").getAsJsonObject("data").getAsJsonArray("info").size());
        assertEquals(0, get(uid, "getStudentOnlineNoteList", "state", "3").getAsJsonObject("data").getAsJsonArray("info").size());

        // A second login gives a new uid, and that uid's read of the first student's note_id must
        // still return code 1.
        String other = login();
        assertEquals(1, get(other, "getStudentTextMessage", "note_id", note).get("code").getAsInt());
    }
}
