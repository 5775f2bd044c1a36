/*
 * Plain holder for one custom share button: its label, icon bitmap and click listener.
 */
package com.lorlaro.sport.common.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
	// 自定义按钮的名称，由开发者自己指定 
	public String label;
	// 自定义按钮的图标，由开发者自己指定 
	public Bitmap logo;
	// 自定义按钮的点击监听器，由开发者自己指定 
	public View.OnClickListener listener;
}
