/*
 * Draws one note of numbered musical notation: a digit, an optional "#" to its left, and dots
 * above or below it. onMeasure fixes the view size and also computes textCenterX/textCenterY, the
 * left x and the baseline y that onDraw uses for the digit. onDraw therefore relies on a measure
 * pass that ran with the current text and flags. The setters and setTones only change fields, so a
 * caller must request layout and redraw for a change to appear. setTones turns an integer note
 * code into the digit plus sharp and dot flags.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.R;

public class PainoKeyView extends View {

    int textColor;
    float textSize;
    /**
     * Dot radius; it is also the spacing unit for the dot offsets and for the height added around
     * the digit.
     */
    float radiu;
    String text;
    boolean hasJing = false;
    boolean hasTopDian = false;
    /**
     * Second dot above the digit; there is no XML attribute for it, so only setTones (code 72)
     * turns it on.
     */
    boolean hasTopDian2 = false;
    boolean hasBottomDian1 = false;
    boolean hasBottomDian2 = false;
    Paint textPaint;
    Paint jingPaint;
    Paint criclePaint;
    Paint.FontMetrics fontMetrics;
    /**
     * Left x and baseline y of the digit, written in onMeasure and read in onDraw, not a geometric
     * center.
     */
    float textCenterX, textCenterY;
    /**
     * Stored code from setTones; nothing in this class reads it back.
     */
    int tones;

    public PainoKeyView(Context context) {
        this(context, null);
    }

    public PainoKeyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PainoKeyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute indices follow the styleable order: 0 color, 1 radius, 2 text, 3 text size, 4
        // sharp, 5 top dot, 6 and 7 bottom dots. The defaults are 2 px radius and 15 px text. text
        // has no default, so it must come from XML, setText or setTones before the first measure.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PainoKeyView, defStyleAttr, 0);
        // attribute indices within R.styleable.PainoKeyView
        textColor = a.getColor(0, Color.BLACK);
        radiu = a.getDimension(1, 2);
        textSize = a.getDimension(3, 15);
        text = a.getString(2);
        hasJing = a.getBoolean(4, false);
        hasTopDian = a.getBoolean(5, false);
        hasBottomDian1 = a.getBoolean(6, false);
        hasBottomDian2 = a.getBoolean(7, false);
        a.recycle();
        init();
    }

    /**
     * The paints copy textColor and textSize once, so later field changes do not reach them. Left
     * alignment makes the drawText x the start of the digit.
     */
    public void init() {

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);

        jingPaint = new Paint();
        jingPaint.setColor(textColor);
        jingPaint.setTextSize(textSize);
        jingPaint.setAntiAlias(true);

        criclePaint = new Paint();
        criclePaint.setColor(textColor);
        criclePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Measures the ink bounds of "#" on each draw so the sharp can sit just left of the digit.
        Rect rect = new Rect();
        String str = "#";
        jingPaint.getTextBounds(str, 0, str.length(), rect);

        if (hasJing) {
            // The sharp ends one radius left of the digit. Its baseline is raised by half its own
            // height, so it sits higher than the digit.
            canvas.drawText("#", textCenterX - rect.width() - radiu, (textCenterY - rect.height() / 2f), jingPaint);
        }
        Rect textRect = new Rect();
        String textStr = text;
        textPaint.getTextBounds(textStr, 0, textStr.length(), textRect);
        canvas.drawText(textStr, textCenterX, textCenterY, textPaint);
        // Font top is negative and bottom positive relative to the baseline, so top and bottom
        // become the absolute lines above and below the digit.
        fontMetrics = textPaint.getFontMetrics();
        float baseY = textCenterY;
        float top = baseY + fontMetrics.top;
        float bottom = baseY + fontMetrics.bottom;
        if (hasBottomDian1) {
            // textRect.left plus half its width is the horizontal middle of the digit's ink, and
            // every dot uses that x. This first bottom dot is centered one radius below the font
            // bottom, so its top touches that line.
            canvas.drawCircle(textCenterX + textRect.width() / 2f + textRect.left, radiu + bottom, radiu, criclePaint);
        }
        if (hasBottomDian2) {
            // Centered four radii below the font bottom. That leaves a one-radius gap after the
            // first dot, which ends at bottom + 2r, and this dot spans bottom + 3r to bottom + 5r.
            canvas.drawCircle(textCenterX + textRect.width() / 2f + textRect.left, radiu * 4 + bottom, radiu, criclePaint);
        }
        if (hasTopDian) {
            canvas.drawCircle(textCenterX + textRect.width() / 2f + textRect.left, top, radiu, criclePaint);
        }
        if (hasTopDian2) {
            // The second top dot sits four radii above the first, which is centered on the font
            // top line.
            canvas.drawCircle(textCenterX + textRect.width() / 2f + textRect.left, top - radiu * 4, radiu, criclePaint);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int real_W = 0;
        int real_H = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (hasJing) {
            // With a sharp, the width is twice the digit plus "#" width, and the digit starts at
            // the middle, leaving the left half for the sign. A 9 px digit and an 8 px "#" give
            // (int)17 * 2 = 34, with the digit at x = 17. Without a sharp, the width is just the
            // digit and it starts at x = 0.
            real_W = (int) (textPaint.measureText(text) + jingPaint.measureText("#")) * 2;
            textCenterX = real_W / 2f;
        } else {
            real_W = (int) textPaint.measureText(text);
            textCenterX = 0;
        }
        Rect textRect = new Rect();
        String textStr = text;
        textPaint.getTextBounds(textStr, 0, textStr.length(), textRect);
        // Height is the digit ink height plus twelve radii, and the baseline sits eight radii
        // below the ink height. An 11 px digit with radius 2 gives a height of 35 and a baseline
        // at 27.
        real_H = (int) (textRect.height() + radiu * 12);
        textCenterY = textRect.height() + radiu * 8;
        // A second bottom dot extends the height so the whole dot fits below the font bottom.
        if (hasBottomDian2) {
            real_H = Math.max(real_H, (int) Math.ceil(textCenterY + textPaint.getFontMetrics().bottom + radiu * 5));
        }
        // UNSPECIFIED and AT_MOST both use the content size; only EXACTLY takes the size from the
        // parent.
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                width = real_W;
                break;
            case MeasureSpec.AT_MOST:
                width = real_W;
                break;
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;

        }

        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                height = real_H;
                break;
            case MeasureSpec.AT_MOST:
                height = real_H;
                break;
            case MeasureSpec.EXACTLY:

                height = heightSize;
                break;
        }
        setMeasuredDimension(width, height);
    }

    public void setHasJing(boolean hasJing) {
        this.hasJing = hasJing;
    }

    public void setHasTopDian(boolean hasTopDian) {
        this.hasTopDian = hasTopDian;
    }

    public void setHasBottomDian1(boolean hasBottomDian1) {
        this.hasBottomDian1 = hasBottomDian1;
    }

    public void setHasBottomDian2(boolean hasBottomDian2) {
        this.hasBottomDian2 = hasBottomDian2;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Unknown values show "0". The sharp and dot flags are cleared first, so ones from XML or an
     * earlier call don't stay on.
     */
    public void setTones(int tones) {

        this.tones = tones;
        text   = "0";
        hasJing = hasTopDian = hasTopDian2 = hasBottomDian1 = hasBottomDian2 = false;
        // Codes 36–47 are the low octave (one dot below), 48–59 the middle octave (no dot) and
        // 60–71 the high octave (one dot above). 72 is the high 1 with two dots above. Within an
        // octave, offsets 0 to 11 give 1, #1, 2, #2, 3, 4, #4, 5, #5, 6, #6, 7, and a sharp reuses
        // the digit with hasJing set. For example, 61 gives "1" with a sharp and a top dot, and 47
        // gives "7" with a bottom dot. setTones never sets the second bottom dot.
        switch (tones) {
            //低7音 1234567
            case 47:
                //低七
                text = "7";
                hasBottomDian1 = true;
                break;
            case 36:
                //低1
                text = "1";
                hasBottomDian1 = true;
                break;
            case 37:
                //低#1
                text = "1";
                hasJing = true;
                hasBottomDian1 = true;
                break;
            case 38:
                //低2
                text = "2";
                hasBottomDian1 = true;
                break;
            case 39:
                //低#2
                text = "2";
                hasJing = true;
                hasBottomDian1 = true;
                break;
            case 40:
                //低3
                text = "3";
                hasBottomDian1 = true;
                break;

            case 41:
                //低4
                text = "4";
                hasBottomDian1 = true;

                break;
            case 42:
                //低#4
                text = "4";
                hasJing = true;
                hasBottomDian1 = true;

                break;
            case 43:
                //低5
                text = "5";
                hasBottomDian1 = true;

                break;
            case 44:
                //低#5
                text = "5";
                hasJing = true;
                hasBottomDian1 = true;

                break;
            case 45:
                //低6
                text = "6";
                hasBottomDian1 = true;

                break;
            case 46:
                //低#6
                text = "6";
                hasJing = true;
                hasBottomDian1 = true;

                break;
            //中音 1234567
            case 59:
                //中七
                text = "7";
                break;
            case 48:
                //中1
                text = "1";
                break;
            case 49:
                //中#1
                text = "1";
                hasJing = true;
                break;
            case 50:
                //中2
                text = "2";
                break;
            case 51:
                //中#2
                text = "2";
                hasJing = true;
                break;
            case 52:
                //中3
                text = "3";
                break;

            case 53:
                //中4
                text = "4";

                break;
            case 54:
                //中#4
                text = "4";
                hasJing = true;

                break;
            case 55:
                //中5
                text = "5";

                break;
            case 56:
                //中#5
                text = "5";
                hasJing = true;

                break;
            case 57:
                //中6
                text = "6";

                break;
            case 58:
                //中#6
                text = "6";
                hasJing = true;

                break;



            //高音1234567
            case 71:
                //高七
                text = "7";
                hasTopDian = true;
                break;
            case 60:
                //高1
                text = "1";
                hasTopDian = true;
                break;
            case 61:
                //高#1
                text = "1";
                hasJing = true;
                hasTopDian = true;
                break;
            case 62:
                //高2
                text = "2";
                hasTopDian = true;
                break;
            case 63:
                //高#2
                text = "2";
                hasJing = true;
                hasTopDian = true;
                break;
            case 64:
                //高3
                text = "3";
                hasTopDian = true;
                break;
            case 65:
                //高4
                text = "4";
                hasTopDian = true;

                break;
            case 66:
                //高#4
                text = "4";
                hasJing = true;
                hasTopDian = true;

                break;
            case 67:
                //高5
                text = "5";
                hasTopDian = true;

                break;
            case 68:
                //高#5
                text = "5";
                hasJing = true;
                hasTopDian = true;

                break;
            case 69:
                //高6
                text = "6";
                hasTopDian = true;

                break;
            case 70:
                //高#6
                text = "6";
                hasJing = true;
                hasTopDian = true;

                break;
            case 72:
                //倍高1
                text = "1";
                hasTopDian = true;
                hasTopDian2 = true;
                break;
        }
    }
}
