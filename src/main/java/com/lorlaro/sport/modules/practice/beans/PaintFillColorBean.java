package com.lorlaro.sport.modules.practice.beans;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Holds a Bitmap, an ImageView and a Drawable directly and does not implement Parcelable, so it
 * cannot be put into a Parcel or Bundle as it is.
 */
public class PaintFillColorBean {
	public int option_index;
	public String color;
	public int color_int;
	public Bitmap bitmap;
	public int index;
	public String url;
	public boolean isShow = false;
	public ImageView imageView;
	public Drawable drawable;
}
