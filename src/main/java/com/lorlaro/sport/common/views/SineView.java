/*
 * Draws three stacked color bands across the view, one column per pixel of width, with their edges
 * offset from two-thirds of the height. While isRun is false the edges are flat; while it is true
 * each edge follows a sine of (angle + x) degrees with a different amplitude. The inner drawThread
 * advances angle one degree per loop while isRun is set, sharing both fields with onDraw.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SineView extends View {
    private boolean isRun = false;
    private int angle = 0;
    Paint paint1 = new Paint();
    Paint paint2 = new Paint();
    Paint paint3 = new Paint();

    public SineView(Context context) {
        super(context);
    }

    public SineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SineView(Context context, AttributeSet attrs, int defStyle,
                    int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.TRANSPARENT);
        int height = getHeight();
        int width = getWidth();

        paint1.setColor(Color.rgb(205, 243, 246));
        paint2.setAlpha(200);
        paint2.setColor(Color.rgb(150, 206, 231));

        paint3.setAlpha(150);
        paint3.setColor(Color.rgb(89, 186, 231));
        double y1;
        double y2;
        double y3;
        for (int i = 0; i < width; i++) {
            if (isRun) {
                // The edges have amplitudes 1, 10 and 20 px around offsets 0, 20 and 50. For a
                // height of 300 the base is 200, so flat edges sit at 200, 220 and 250 and the
                // last band fills down to 300.
                y1 = Math.sin((angle + i) * Math.PI / 180);
                y2 = Math.sin((angle + i) * Math.PI / 180) * 10 + 20;
                y3 = Math.sin((angle + i) * Math.PI / 180) * 20 + 50;
            } else {
                y1 = 0;
                y2 = 20;
                y3 = 50;
            }
            // Each call draws a line from the upper edge at x=i to the lower edge at x=i+1; across
            // all columns these lines fill the band.
            canvas.drawLine(i, (int) (y1 + height / 1.5), i + 1, (int) (y2 + height / 1.5), paint1);
            canvas.drawLine(i, (int) (y2 + height / 1.5), i + 1, (int) (y3 + height / 1.5),
                    paint2);
            canvas.drawLine(i, (int) (y3 + height / 1.5), i + 1, height,
                    paint3);
        }
    }

    class drawThread extends Thread {

        @Override
        public void run() {
            while (isRun) {

                angle += 1;
                // Wraps at 360 so angle stays within 0 to 359, one full sine period.
                if (angle == 360) {
                    angle = 0;
                }
                try {
                    sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void start() {
            // isRun is set before the loop starts so that run() does not exit immediately. That
            // run() executes on a new Thread wrapping this object, not on this thread itself.
            isRun = true;
            new Thread(this).start();
        }
    }
}
