package com.lorlaro.sport.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/**
 * The start command (README): starts the server stand-in, launches AppStart as the launcher does
 * under Robolectric (the app's host here) with AppContext as the Application, follows the app's
 * own routing from screen to screen, then prints the visible texts of the screen it reaches and
 * writes a PNG of its window to target/start-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.startForTests();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), AppStart.class.getName());
        Activity screen = Robolectric.buildActivity(AppStart.class, launch).setup().get();
        // Follow the app's routing: each screen it starts is built in turn, until none starts
        // within a few seconds of real and looper time.
        for (int hops = 0; hops < 8; hops++) {
            Intent next = null;
            for (int i = 0; i < 60 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) break;
            Class<? extends Activity> cls =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("[start] -> " + cls.getSimpleName());
            screen = Robolectric.buildActivity(cls, next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        View root = screen.getWindow().getDecorView();
        System.out.println("[start] screen: " + screen.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String t : texts) System.out.println("[start]   " + t);
        writePng(root, new File("target/start-screen.png"));
        server.stop();
    }

    private static void collectTexts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
            CharSequence h = ((TextView) v).getHint();
            if ((t == null || t.length() == 0) && h != null && h.length() > 0) out.add("(" + h + ")");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
        }
    }

    private static void writePng(View root, File file) throws Exception {
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] wrote " + file.getPath() + " (" + w + "x" + h + ")");
    }
}
