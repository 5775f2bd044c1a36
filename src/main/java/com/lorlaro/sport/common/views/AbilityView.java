/*
 * Draws a radar chart from the list that setData stores and then redraws. onDraw needs at least
 * three models and a positive radius. It strokes LAYERS polygon rings, then a spoke and a centred
 * label for each model, then, unless setNoline(true), the value polygon filled translucent and
 * outlined. The point helper turns a spoke index and a radius fraction into canvas coordinates and
 * is shared by all three drawing passes.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Radar chart: a web of rings with one spoke and label per AbilityModel, and, unless noline is
 * set, the polygon of the models' values (0 at the centre, 1 on the outer ring).
 */
public class AbilityView extends View {
    /**
     * Number of concentric rings; ring k sits at k/LAYERS of the radius, so with 4 the rings mark
     * 0.25, 0.5, 0.75 and 1.
     */
    private static final int LAYERS = 4;
    private List<AbilityModel> data;
    private boolean noline = false;
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbilityView(Context context) {
        this(context, null);
    }

    public AbilityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbilityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.parseColor("#CEE6FD"));
        webPaint.setStrokeWidth(density);
        valuePaint.setColor(Color.parseColor("#446BEC"));
        valuePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNoline(boolean noline) {
        this.noline = noline;
    }

    public void setData(List<AbilityModel> data, Context context) {
        // The list is kept as given, not copied, so changes made to it later show up on the next
        // redraw.
        this.data = data;
        invalidate();
    }

    /** Point of spoke i at fraction f of the radius; spoke 0 points straight up. */
    private float[] point(int i, float f, float cx, float cy, float radius) {
        // Spokes are 2π/n apart starting at -π/2. With 5 models, spoke 1 lies at -90° + 72° =
        // -18°. Divides by data.size(), so this is only called after onDraw has checked the list.
        double angle = -Math.PI / 2 + 2 * Math.PI * i / data.size();
        return new float[]{(float) (cx + radius * f * Math.cos(angle)), (float) (cy + radius * f * Math.sin(angle))};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A ring polygon needs at least three corners, so with fewer models nothing at all is
        // drawn.
        if (data == null || data.size() < 3) {
            return;
        }
        int n = data.size();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves 2.5 text heights of margin for the labels. For a 300×200 view at density 2 (text
        // size 24), radius = 100 - 60 = 40; a view too small for the margin returns below.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 2.5f;
        if (radius <= 0) {
            return;
        }
        // Rings are built point by point with the same spoke angles, so they are polygons with n
        // corners rather than circles.
        for (int layer = 1; layer <= LAYERS; layer++) {
            Path ring = new Path();
            for (int i = 0; i < n; i++) {
                float[] p = point(i, layer / (float) LAYERS, cx, cy, radius);
                if (i == 0) ring.moveTo(p[0], p[1]);
                else ring.lineTo(p[0], p[1]);
            }
            ring.close();
            canvas.drawPath(ring, webPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < n; i++) {
            float[] p = point(i, 1f, cx, cy, radius);
            canvas.drawLine(cx, cy, p[0], p[1], webPaint);
            // Places the label 1.2 text sizes beyond the outer ring, expressed as a radius
            // fraction above 1; radius 40 and text size 24 give 1 + 28.8/40 = 1.72.
            float[] t = point(i, 1f + textPaint.getTextSize() * 1.2f / radius, cx, cy, radius);
            String name = data.get(i).getName();
            // Subtracting half of ascent + descent centres the text vertically on the point
            // instead of putting its baseline there; a null name is drawn as empty.
            canvas.drawText(name == null ? "" : name, t[0], t[1] - (fm.ascent + fm.descent) / 2, textPaint);
        }
        if (!noline) {
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                // Clamped to 0..1 so a vertex never leaves the outer ring: -0.2 maps to the centre
                // and 1.5 to the rim.
                float v = Math.max(0f, Math.min(1f, data.get(i).getValue()));
                float[] p = point(i, v, cx, cy, radius);
                if (i == 0) path.moveTo(p[0], p[1]);
                else path.lineTo(p[0], p[1]);
            }
            path.close();
            valuePaint.setStyle(Paint.Style.FILL);
            // Fill and outline share one Paint: alpha 60 of 255 for the fill, then style and alpha
            // are restored for the outline, which also leaves the paint ready for the next draw.
            valuePaint.setAlpha(60);
            canvas.drawPath(path, valuePaint);
            valuePaint.setStyle(Paint.Style.STROKE);
            valuePaint.setAlpha(255);
            canvas.drawPath(path, valuePaint);
        }
    }
}
