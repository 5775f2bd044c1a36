package com.lorlaro.sport.modules.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.views.DialogWithGif;
import com.lorlaro.sport.modules.login.LoginTestSupport;
import com.lorlaro.sport.testhost.Tap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** What the health record tests share: screens opened the way the app opens them. */
final class HealthRecordsTestSupport {
    private HealthRecordsTestSupport() {
    }

    /** Every text the view tree shows (visible TextViews), in tree order. */
    static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Taps (through Tap, as a user) the list row (the RecyclerView's child) that shows text. */
    static void clickRow(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no row shows \"" + text + "\": " + shown(a));
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        Tap.tap(v);
    }

    /** Taps (through Tap) the nearest view with a click listener that holds the text. */
    static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("\"" + text + "\" not shown: " + shown(a));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        Tap.tap(v);
    }

    /** The visible TextView whose text is text. */
    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Runs the looper until the screen shows text. */
    static void waitFor(Activity a, String text) throws InterruptedException {
        try {
            LoginTestSupport.idleUntil(() -> shown(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in: " + shown(a));
        }
    }

    /** The intent toActivity(cls, bundle) makes: the extras under "bundle". */
    static Intent open(Class<?> cls, Bundle bundle) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        return bundle == null ? i : i.putExtra("bundle", bundle);
    }

    static Bundle bundle(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Integer) b.putInt((String) kv[i], (Integer) v);
            else if (v instanceof Boolean) b.putBoolean((String) kv[i], (Boolean) v);
            else if (v instanceof java.io.Serializable && !(v instanceof String)) b.putSerializable((String) kv[i], (java.io.Serializable) v);
            else b.putString((String) kv[i], (String) v);
        }
        return b;
    }

    /**
     * Creates, starts and resumes the screen. The GIF loading dialog draws through the gif
     * library's native decoder, which the JVM cannot load, so it is given a dialog that shows
     * nothing.
     */
    static <T extends Activity> T start(Class<T> cls, Bundle bundle) throws Exception {
        return start(cls, open(cls, bundle));
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        T a = c.get();
        if (a instanceof BaseActivity) {
            Field f = BaseActivity.class.getDeclaredField("gifDialog");
            f.setAccessible(true);
            f.set(a, new DialogWithGif(a) {
                @Override
                public void show() {
                }

                @Override
                public void dismiss() {
                }
            });
        }
        return c.setup().get();
    }
}
