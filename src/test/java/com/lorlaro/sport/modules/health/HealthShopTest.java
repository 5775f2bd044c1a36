/*
 * Drives the health-shop sign-up in Robolectric against StubServer. A logged-in account opens
 * ShopDetailActivity for shop 1, where the disclaimer must be read and ticked before sign-up is
 * enabled. A first sign-up tap asks to bind a phone, and the phone is bound using the SMS code
 * StubServer recorded for it. A second tap signs up, and the test checks the button label, the
 * 我的报名 list and a direct healthShopDoSignin call. Each check waits with idleUntil because the
 * screens fill from asynchronous server replies.
 */
package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.text;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.login.LoginTestSupport;
import com.lorlaro.sport.modules.health.activity.ShopDetailActivity;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.activity.MySignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.lorlaro.sport.testhost.Tap;

import server.StubServer;

/** Signing up for a health shop (binding a phone first), once a day. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthShopTest {

    /**
     * One sign-up end to end. The uid from login is kept for the closing direct server call, which
     * runs as the same student.
     */
    @Test
    public void signingUpMarksTodayAndListsTheSignUp() throws Exception {
        String uid = login();
        Bundle bundle = new Bundle();
        bundle.putInt("shop_id", 1);
        bundle.putInt("shop_type", 1);
        // ShopDetailActivity reads its ids from a Bundle nested under the "bundle" extra. Shop id
        // 1 and type 1 here match the shop_id=1 and type=1 sent in the last assertion.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("bundle", bundle);
        ShopDetailActivity a = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        // The shop name appears only after the detail reply is handled, so the label and enabled
        // checks that follow read a filled layout.
        idleUntil(() -> "阳光视力检查中心".equals(text(a, R.id.tv_shop_name)));
        assertEquals("预约报名", text(a, R.id.tv_sign_up));
        Tap.png(a.getWindow().getDecorView(), "health-shop");
        // Sign-up opens only after the disclaimer is read and ticked.
        assertFalse(a.findViewById(R.id.tv_sign_up).isEnabled());
        Tap.tap(a.findViewById(R.id.tv_mianze));
        // The disclaimer can't be cancelled: its close control is the way out.
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("mianze") != null);
        DialogFragment mianze = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mianze");
        Tap.png(mianze.getDialog().getWindow().getDecorView(), "health-shop-mianze");
        Tap.tap(mianze.getView().findViewById(R.id.tv_cancle));
        // A dialog that is null or no longer showing both count as closed, so the wait ends
        // whichever way the fragment drops it.
        idleUntil(() -> mianze.getDialog() == null || !mianze.getDialog().isShowing());
        // Ticking iv_check after reading the disclaimer is what flips tv_sign_up to enabled.
        Tap.tap(a.findViewById(R.id.iv_check));
        assertTrue(a.findViewById(R.id.tv_sign_up).isEnabled());

        // No phone bound yet: signing up asks to bind one first, with an SMS code.
        Tap.tap(a.findViewById(R.id.tv_sign_up));
        // The bind-phone dialog is added by tag after the tap, so it is looked up only once the
        // fragment manager has it.
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("bindPhone") != null);
        DialogFragment bind = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("bindPhone");
        View dialog = bind.getView();
        String phone = LoginTestSupport.newMobile();
        ((EditText) dialog.findViewById(R.id.et_tel_number)).setText(phone);
        Tap.tap(dialog.findViewById(R.id.btn_getyzm));
        // StubServer.lastCode stays null until the server has handled the send triggered by
        // btn_getyzm. Polling for it keeps the code entry after that request.
        idleUntil(() -> StubServer.lastCode(phone) != null);
        ((EditText) dialog.findViewById(R.id.et_yzm)).setText(StubServer.lastCode(phone));
        Tap.tap(dialog.findViewById(R.id.tv_complete));
        // Binding is confirmed from the login record stored in the local database, not from the
        // dialog closing.
        idleUntil(() -> phone.equals(AppContext.getInstance().getLoginInfoFromDb().bind_phone));

        // With the phone now bound, the same button goes straight to signing up.
        Tap.tap(a.findViewById(R.id.tv_sign_up));
        idleUntil(() -> "今日已报名".equals(text(a, R.id.tv_sign_up)));
        // 我的报名 lists it.
        MySignUpActivity mine = Robolectric.buildActivity(MySignUpActivity.class).setup().get();
        EasyRecyclerView list = mine.findViewById(R.id.recyclerView);
        // Exactly one entry is expected, since the account is new and signed up once.
        idleUntil(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == 1);
        Tap.png(mine.getWindow().getDecorView(), "health-shop-mine");
        // The direct GET passes the uid as the student with the same shop and type, and the test
        // expects code 1 in the reply.
        assertEquals(1, get(uid, "healthShopDoSignin", "shop_id", "1", "type", "1").get("code").getAsInt());
    }
}
