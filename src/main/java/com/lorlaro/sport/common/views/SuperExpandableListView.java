/*
 * Expandable list whose measurement swaps the parent's height limit for an AT_MOST bound of
 * Integer.MAX_VALUE >> 2, the largest size a MeasureSpec can hold because its top two bits store
 * the mode.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class SuperExpandableListView extends ExpandableListView {
	public SuperExpandableListView(Context context) {
		super(context);
	}

	public SuperExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SuperExpandableListView(Context context, AttributeSet attrs,
								  int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure with the largest possible height so every item is laid out
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		// The parent's width spec is passed through unchanged.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
