/*
 * Keeps a single overlay view per process that shows the current track's cover art over other
 * windows. Static helpers create the instance on demand and add or remove its view. The view's
 * touch listener moves the window by updating the shared LayoutParams, snaps it to a screen edge
 * on release, and treats a touch without movement as a tap that opens ExplortFlowActivity. The
 * attached flag records whether the view is in the WindowManager and guards each add, remove and
 * layout update.
 */
package com.lorlaro.sport.modules.health.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.modules.health.activity.ExplortFlowActivity;
import com.lorlaro.sport.modules.health.relax.PlayService;

import java.util.List;

/**
 * The floating music disc shown over the app while relax music plays elsewhere. It can be dragged
 * and, when tapped, opens ExplortFlowActivity on the side of the screen it sits on. One window per
 * process; it shows only while can_show is set and the overlay permission is granted.
 */
public class DraggableFloatWindow {
    private static DraggableFloatWindow instance;
    /**
     * This flag is shared across the process and checked only in show. Clearing it does not remove
     * a disc already showing; detachFloatViewFromWindow does that.
     */
    private static boolean can_show = true;

    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final View floatView;
    private boolean attached;

    private DraggableFloatWindow(Context context, View view) {
        this.context = context.getApplicationContext();
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        // The size is 56 dp in pixels. For example, a density of 3.0 gives a 168 px square.
        int size = (int) (56 * this.context.getResources().getDisplayMetrics().density);
        params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // The window is not focusable, so keys and input still go to the app below. The no-limits
        // flag lets the window be placed partly off screen while it is dragged.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = size;
        params.height = size;
        params.x = 0;
        params.y = this.context.getResources().getDisplayMetrics().heightPixels / 2;
        // Without a supplied view, a placeholder disc image is used. Only an ImageView gets the
        // cover art loaded in show.
        if (view == null) {
            ImageView disc = new ImageView(this.context);
            disc.setScaleType(ImageView.ScaleType.CENTER_CROP);
            disc.setImageResource(R.mipmap.image_music_zhanwei);
            view = disc;
        }
        floatView = view;
        floatView.setOnTouchListener(new DragListener());
    }

    /**
     * The view argument matters only on the first call. Later calls return the existing instance
     * and ignore it, and attachFloatViewToWindow always passes null.
     */
    public static synchronized DraggableFloatWindow getDraggableFloatWindow(Context context, View view) {
        if (instance == null) {
            instance = new DraggableFloatWindow(context, view);
        }
        return instance;
    }

    public static void setCan_show(boolean show) {
        can_show = show;
    }

    public static void attachFloatViewToWindow(Context context) {
        getDraggableFloatWindow(context, null).show();
    }

    public static void detachFloatViewFromWindow() {
        if (instance != null) {
            instance.dismiss();
        }
    }

    /** Whether the app may draw over other apps (always true before API 23). */
    public static boolean commonROMPermissionCheck(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    public static void requestAlertWindowPermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void show() {
        // Returns early when the view is already added, showing is turned off, or overlay
        // permission is missing, so repeated calls add the view at most once.
        if (attached || !can_show || !commonROMPermissionCheck(context)) {
            return;
        }
        MusicEntity music = currentMusic();
        // The cover is loaded into the disc with Glide only when PlayService's current position
        // points into its music list. Otherwise the previous image stays.
        if (music != null && floatView instanceof ImageView) {
            Glide.with(context).load(music.music_image).asBitmap().dontAnimate().into((ImageView) floatView);
        }
        windowManager.addView(floatView, params);
        attached = true;
    }

    public void dismiss() {
        if (!attached) {
            return;
        }
        windowManager.removeViewImmediate(floatView);
        attached = false;
    }

    private MusicEntity currentMusic() {
        List<MusicEntity> list = PlayService.getMusicList(context);
        // Both ends of the index are checked, so a position of -1 or one past the list's end
        // yields null instead of an exception.
        if (list == null || PlayService.cur_play_position < 0 || PlayService.cur_play_position >= list.size()) {
            return null;
        }
        return list.get(PlayService.cur_play_position);
    }

    private void openPanel() {
        if (currentMusic() == null) {
            return;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        Intent intent = new Intent(context, ExplortFlowActivity.class);
        // orientation is 1 when the disc's centre is on the right half. For example, with a width
        // of 1080 and a 168 px disc at x 900, the centre is 984, which is greater than 540, so the
        // value is 1. At x 0 the centre is 84, so it is 0.
        intent.putExtra("orientation", params.x + params.width / 2 > width / 2 ? 1 : 0);
        intent.putExtra("margin_top", params.y);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The disc is removed before the activity starts. NEW_TASK is needed because the start
        // comes from the application context, not from an Activity.
        dismiss();
        context.startActivity(intent);
    }

    /** Drags the disc; on release it snaps to the nearer side. A touch that does not move is a tap. */
    private class DragListener implements View.OnTouchListener {
        private float downRawX, downRawY;
        private int startX, startY;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    int slop = ViewConfiguration.get(context).getScaledTouchSlop();
                    // Once the touch passes the slop on either axis, the gesture stays a drag
                    // until the touch ends, even if the finger comes back.
                    if (Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        moved = true;
                    }
                    if (moved && attached) {
                        params.x = startX + (int) dx;
                        params.y = startY + (int) dy;
                        windowManager.updateViewLayout(floatView, params);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        openPanel();
                    } else if (attached) {
                        int width = context.getResources().getDisplayMetrics().widthPixels;
                        // Snaps to whichever edge the centre is nearer. For example, with a width
                        // of 1080 and a 168 px disc, x 500 gives a centre of 584, which is past
                        // 540, so x becomes 912. x 300 gives a centre of 384, so x becomes 0.
                        params.x = params.x + params.width / 2 > width / 2 ? width - params.width : 0;
                        windowManager.updateViewLayout(floatView, params);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
