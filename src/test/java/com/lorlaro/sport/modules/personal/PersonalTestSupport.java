package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.login.LoginTestSupport;
import com.lorlaro.sport.modules.main.widget.PersonalFragment;

import org.robolectric.Robolectric;

import com.google.gson.JsonObject;

import server.StubServer;

/** What the personal-centre tests share: a logged-in account and the Personal tab as the main screen hosts it. */
final class PersonalTestSupport {
    static final String PASSWORD = "secret1";

    private PersonalTestSupport() {
    }

    /** Registers an account on the server stand-in and logs the app in with it; returns its mobile. */
    static String login() throws Exception {
        StubServer.startForTests();
        String mobile = LoginTestSupport.register(PASSWORD);
        LoginTestSupport.saveLogin(mobile, PASSWORD);
        return mobile;
    }

    static LoginEntity me() {
        return AppContext.getInstance().getLoginInfoFromDb();
    }

    /** A field of the server's record of the logged-in user ("" when unset). */
    static String serverField(String name) {
        JsonObject u = StubServer.startForTests().store.user(me().uid);
        return u == null || !u.has(name) || u.get(name).isJsonNull() ? "" : u.get(name).getAsString();
    }

    /** The Personal tab in an activity of its own (the main screen adds it the same way). */
    static PersonalFragment personalTab() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PersonalFragment f = new PersonalFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, "personal").commitNow();
        idleUntil(() -> f.getView() != null);
        return f;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }
}
