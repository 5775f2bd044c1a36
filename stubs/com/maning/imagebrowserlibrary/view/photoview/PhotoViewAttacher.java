// Stand-in for MNImageBrowser 1.3.x (com.maning.imagebrowserlibrary), written from this app's calls.
package com.maning.imagebrowserlibrary.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch to zoom (1x to 3x), drag when zoomed, double tap to toggle
 * 2x, single tap and long press passed to the listeners. The image is fitted to the view and
 * centred; {@link #update()} refits it after the drawable or the view size changes.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    private static final float MIN_SCALE = 1f;
    /**
     * The mid scale is 2 here, while PhotoView's default mid scale is 1.75; its min of 1 and max
     * of 3 match the ones here.
     */
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnViewTapListener viewTapListener;
    private View.OnLongClickListener longClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap here toggles between 1x and 2x and jumps there at once, whereas
                // PhotoView steps from min to mid to max and back to min and animates each change.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                scaleBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(PhotoViewAttacher.this.imageView);
                }
            }

            // Dragging moves a zoomed image only while the finger is down, and nothing here
            // handles a fling, whereas PhotoView keeps a flung image moving after release.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > MIN_SCALE) {
                    suppMatrix.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float next = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * factor));
                scaleBy(next / getScale(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        update();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    /** Refits the current drawable to the view and resets the zoom. */
    public void update() {
        Drawable d = imageView.getDrawable();
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (v.getParent() != null) {
            // While zoomed, keep a pager from taking the drag.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
        }
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        suppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /** Keeps the image on screen: centred where smaller than the view, edge to edge where larger. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable d = imageView.getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            float dx = offset(rect.left, rect.right, vw);
            float dy = offset(rect.top, rect.bottom, vh);
            if (dx != 0 || dy != 0) {
                suppMatrix.postTranslate(dx, dy);
                drawMatrix.postTranslate(dx, dy);
            }
        }
        imageView.setImageMatrix(drawMatrix);
    }

    private static float offset(float start, float end, int size) {
        float length = end - start;
        if (length <= size) return (size - length) / 2 - start;
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }
}
