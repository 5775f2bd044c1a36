/*
 * Draws one dashed line through the middle of the view, horizontal by default or vertical when the
 * orientation attribute is 1. Color, thickness, dash length and gap length default to #DCDEE6,
 * 1dp, 4dp and 4dp, and XML attributes can override each of them.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.DisplayUtil;

/**
 * 功能： 虚线
 */
public class DashedLineView extends View {

	public static final int ORIENTATION_HORIZONTAL = 0;
	public static final int ORIENTATION_VERTICAL = 1;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int orientation = ORIENTATION_HORIZONTAL;

	public DashedLineView(Context context) {
		this(context, null);
	}

	public DashedLineView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DashedLineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		int strokeColor = Color.parseColor("#DCDEE6");

		float strokeWidth = DisplayUtil.dp2px(context, 1);
		float dashLength = DisplayUtil.dp2px(context, 4);
		float spaceLength = DisplayUtil.dp2px(context, 4);

		if (null != attrs) {
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView);

			// 按 R.styleable.DashedLineView 中的属性下标读取
			strokeColor = array.getColor(0, strokeColor);
			// Reads attributes by index: 0 as the color, 3 as the orientation, 4 as the stroke
			// width, 2 as the dash length and 1 as the gap length.
			orientation = array.getInt(3, ORIENTATION_HORIZONTAL);
			strokeWidth = array.getDimension(4, strokeWidth);
			dashLength = array.getDimension(2, dashLength);
			spaceLength = array.getDimension(1, spaceLength);

			array.recycle();
		}

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(strokeColor);
		paint.setStrokeWidth(strokeWidth);
		// The interval array alternates drawn and skipped lengths, so the defaults give 4dp of
		// line and then 4dp of gap, starting at phase 0.
		paint.setPathEffect(new DashPathEffect(new float[]{dashLength, spaceLength}, 0));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Line ends are inset by half the stroke width so the stroke's ends stay inside the view.
		// For example, a 3px stroke on a 300px-wide view runs from 1.5 to 298.5.
		float hw = paint.getStrokeWidth() / 2;
		if (orientation == ORIENTATION_VERTICAL) {
			float wid = getWidth() / (float) 2 ;
			canvas.drawLine(wid, hw, wid, getHeight() - hw, paint);
		} else {
			float hei = getHeight() / (float) 2;
			canvas.drawLine(hw, hei, getWidth() - hw, hei, paint);
		}
	}
}
