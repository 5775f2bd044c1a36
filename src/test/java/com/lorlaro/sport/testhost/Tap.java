package com.lorlaro.sport.testhost;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

/** The tests' one way to tap: as a user, only on a view that is shown with a size and a word or art. */
public final class Tap {
    private Tap() {
    }

    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName()
                : v.getResources().getResourceEntryName(v.getId());
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " is " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue(name + " shows no word or art", shows(v));
        assertTrue(name + " has no click handler", v.performClick());
    }

    /** Touches (down, up) the back arrow that MyToolBar bar builds, which handles touch, not click. */
    public static void arrow(View bar) {
        ViewGroup g = (ViewGroup) bar;
        View v = null;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof ViewGroup && ((ViewGroup) c).getChildAt(0) instanceof ImageButton) v = c;
        }
        assertTrue("the bar has no back arrow", v != null && shows(v) && v.isShown() && v.getLeft() >= 0 && v.getRight() <= g.getWidth());
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            assertTrue(v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, v.getWidth() / 2f, v.getHeight() / 2f, 0)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a background, a word (or the hint that stands for it) or an image shows in v or inside it. */
    private static boolean shows(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) return false;
        if (v.getBackground() != null || v instanceof EditText) return true;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0 || t.getHint() != null && t.getHint().length() > 0) return true;
            for (Object d : t.getCompoundDrawables()) if (d != null) return true;
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i))) return true;
        }
        return false;
    }

    /** With -Dscreens.dir=DIR (a class under @GraphicsMode(NATIVE)), writes a PNG of root there to look at. */
    public static void png(View root, String name) throws Exception {
        String dir = System.getProperty("screens.dir");
        if (dir == null) return;
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
