/*
 * Draws a set of red line items on a transparent background and lets the user drag them while
 * dragging is enabled. Horizontal and vertical items are drawn as segments and slide along their
 * own axis within bounds. Random items are drawn as a dot, with a drag-handle image while dragging
 * is on, and their start point follows the finger. onDraw also refreshes each item's padded
 * bounding box, which the line hit test reads, so hit testing depends on a prior draw.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;

public class ClickLineView extends View {
    static final int VERTICAL_SCROLL = 2;
    static final int HORIZONTAL_SCROLL = 1;
    static final int RANDOM_SCROLL = 3;
    /**
     * The list passed to setRedLines is kept and returned as is; drags change the RedLine objects
     * in place, so callers see the moved coordinates.
     */
    ArrayList<RedLine> redLines;

    Paint paint;
    /**
     * Moves are accepted only inside the open range (minXP, maxXP) × (minYP, maxYP); the maximums
     * default to the screen width and 300 dp and can be changed by the setters.
     */
    int minXP;
    int minYP;
    int maxXP;
    int maxYP;
    /**
     * Stroke width, and half the hit tolerance used by getMianji2; init sets it to 5 dp.
     */
    float lineW = 10;
    float cLineW = 10;
    /**
     * Padding in px added beyond each end of a line's bounding box for the hit test.
     */
    float wucha = 100;
    Bitmap dragBitmap;
    /**
     * Half the handle bitmap's width, used to offset the handle from the dot and as the half-size
     * of the square hit area around a random item.
     */
    int bitmapW;
    /**
     * Off by default: the handle is hidden and touches are not consumed.
     */
    boolean canDrag = false;

    public boolean isCanDrag() {
        return canDrag;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    int radius;
    int tranRadius;
    int whiteRadius;
    public ClickLineView(Context context) {
        this(context,null);
    }

    public ClickLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ClickLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public void init(Context context){
        lineW=DisplayUtil.dp2px(context,5);
        cLineW=DisplayUtil.dp2px(context,1);
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(lineW);
        paint.setAntiAlias(true);

        minXP = 0;
        minYP = 0;
        maxXP = DisplayUtil.getWidthInPx(context);
        maxYP = DisplayUtil.dp2px(context,300f);
        radius = DisplayUtil.dp2px(context,5);
        tranRadius = DisplayUtil.dp2px(context,20f);
        whiteRadius = DisplayUtil.dp2px(context,21f);

        dragBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.image_drag_line);

        bitmapW = (int)(dragBitmap.getWidth()/2f);

        redLines=new ArrayList<>();
    }

    public void setMaxYP(int maxYP) {
        this.maxYP = maxYP;
    }

    public void setMaxXP(int maxXP) {
        this.maxXP = maxXP;
    }

    public void setRedLines(ArrayList<RedLine> redLines) {
        this.redLines = redLines;
        invalidate();
    }

    public ArrayList<RedLine> getRedLines() {
        return redLines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // Each item's j fields get its segment box grown by wucha on every side, keeping
        // start/stop order; a horizontal line from (50,100) to (300,100) gets x from -50 to 400
        // and y from 0 to 200.
        for (RedLine redLine : redLines) {
            if(redLine.startX<=redLine.stopX) {
                redLine.jStartX = redLine.startX - wucha;
                redLine.jStopX = redLine.stopX + wucha;
            }else {
                redLine.jStartX = redLine.startX + wucha;
                redLine.jStopX = redLine.stopX - wucha;
            }
            if (redLine.startY<=redLine.stopY) {
                redLine.jStartY = redLine.startY - wucha;
                redLine.jStopY = redLine.stopY + wucha;
            }else {
                redLine.jStartY = redLine.startY + wucha;
                redLine.jStopY = redLine.stopY - wucha;
            }
            if(redLine.type==HORIZONTAL_SCROLL||redLine.type==VERTICAL_SCROLL) {
                canvas.drawLine(redLine.startX, redLine.startY, redLine.stopX, redLine.stopY, paint);
            }else if(redLine.type==RANDOM_SCROLL){
                if(canDrag) {
                    canvas.drawBitmap(dragBitmap, redLine.startX - bitmapW, redLine.startY - bitmapW, paint);
                }
                canvas.drawCircle(redLine.startX,redLine.startY,radius,paint);
            }
        }
    }

    float x_down =0;
    float y_down =0;
    boolean isOnLine =false;
    boolean isOnCircle =false;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging off the method returns false and leaves the gesture to other views.
        if(canDrag){
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                x_down = event.getX();
                y_down = event.getY();
                isOnLine =false;
                isOnCircle = false;
                // Both tests run and judgeOnCircle runs last, so a hit handle becomes selectLine
                // even if a line was hit too; the move branch checks isOnCircle first.
                isOnLine = judgeOnLine();
                isOnCircle = judgeOnCircle();
                break;
            case MotionEvent.ACTION_MOVE:
                if(isOnCircle){
                    if (selectLine.type == RANDOM_SCROLL) {
                        float x_move = event.getX();
                        float y_move = event.getY();
                        // The point jumps to the finger only while the finger is strictly inside
                        // the bounds; outside them it stays at the last accepted spot.
                        if (x_move > 0 && y_move > 0 && x_move < maxXP && y_move < maxYP) {
                            selectLine.startX = x_move;
                            selectLine.startY = y_move;
                            invalidate();
                        }
                    }
                    break;
                }
               // Lines move by the change since the last event. The reference point is updated
               // before the bounds check, so a step that would push an end past a bound is dropped
               // and the line stops at the edge: with maxXP 1080 and stopX 1075, a +10 step is
               // ignored. A random item picked by judgeOnLine matches neither branch and does not
               // move.
               if (isOnLine) {
                    float x_move = event.getX();
                    float y_move = event.getY();
                    float dis_x_move = x_move - x_down;
                    float dis_y_move = y_move - y_down;
                    x_down = x_move;
                    y_down = y_move;
                    if (selectLine.type == HORIZONTAL_SCROLL) {
                        if (Math.min(selectLine.startX + dis_x_move, selectLine.stopX + dis_x_move) > minXP
                                && Math.max(selectLine.startX + dis_x_move, selectLine.stopX + dis_x_move) < maxXP) {
                            selectLine.startX += dis_x_move;
                            selectLine.stopX += dis_x_move;
                            invalidate();
                        }
                    }
                    if(selectLine.type == VERTICAL_SCROLL) {
                        if(Math.min(selectLine.startY + dis_y_move, selectLine.stopY + dis_y_move) > minYP
                                && Math.max(selectLine.startY + dis_y_move, selectLine.stopY + dis_y_move) < maxYP){
                            selectLine.stopY += dis_y_move;
                            selectLine.startY += dis_y_move;
                            invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                x_down = 0;
                y_down = 0;
                break;
        }
            return true;
        }
        return false;
        
    }
    RedLine selectLine;
    /**
     * Picks the first item, in list order, whose padded box contains the down point and whose
     * getMianji is below getMianji2.
     */
    boolean judgeOnLine(){
        for (RedLine redLine : redLines){
            if(getMianji(redLine)<getMianji2(redLine)
                    &&x_down>=Math.min(redLine.jStartX,redLine.jStopX)&&x_down<=Math.max(redLine.jStartX,redLine.jStopX)
                    &&y_down>=Math.min(redLine.jStartY,redLine.jStopY)&&y_down<=Math.max(redLine.jStartY,redLine.jStopY) ){
                selectLine =redLine;
                return true;
            }
        }
        return false;
    }

    /**
     * Only random items qualify, and the hit area is the open square of side 2·bitmapW centered on
     * the start point.
     */
    boolean judgeOnCircle(){
        for (RedLine redLine : redLines){
            if (redLine.type==RANDOM_SCROLL && x_down>redLine.startX-bitmapW && x_down<redLine.startX+bitmapW
                    && y_down>redLine.startY-bitmapW && y_down<redLine.startY+bitmapW ){
                selectLine = redLine;
                return true;
            }
        }
        return false;
    }


    /**
     * Takes the two products of the cross product of (down − start) and (start − stop) as absolute
     * values and returns their absolute difference. When the products share a sign, this is the
     * segment length times the point's perpendicular distance from the line. For a line from
     * (0,100) to (200,100) and a touch at (50,104) it gives |0 − 200·4| = 800.
     */
    float getMianji(RedLine redLine){
        float mianji=Math.abs(Math.abs((x_down-redLine.startX)*(redLine.startY-redLine.stopY))
                -Math.abs((redLine.startX-redLine.stopX)*(y_down-redLine.startY)));
        return mianji;
    }
    /**
     * Returns 2·lineW times the segment length, so the comparison accepts points within about
     * 2·lineW of the line; with lineW 15 px the line above gives 6000, so the touch 4 px away
     * hits.
     */
    float getMianji2(RedLine redLine){
        float mianji=(float) (lineW*Math.sqrt(Math.abs((redLine.stopX-redLine.startX)*(redLine.stopX-redLine.startX))
                +Math.abs((redLine.stopY-redLine.startY)*(redLine.stopY-redLine.startY))))*2;
        return mianji;
    }
}
