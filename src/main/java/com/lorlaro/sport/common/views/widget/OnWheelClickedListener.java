package com.lorlaro.sport.common.views.widget;

/**
 * Listener Wheel to include the adapter position when clicked
 */
public interface OnWheelClickedListener
{
	/**
	 * This method is called by WheelView when any item in wheel is clicked
	 * @param wheel WheelView to which item belongs
	 * @param itemIndex index of that item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
