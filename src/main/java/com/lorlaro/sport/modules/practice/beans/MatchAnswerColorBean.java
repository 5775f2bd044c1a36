/*
 * Holder of int indexes, a color as both int and string, and a selection flag that starts false.
 */
package com.lorlaro.sport.modules.practice.beans;

public class MatchAnswerColorBean {
	public int image_index;
	public int index;
	public int color;
	public String colors;
	public int test_index;
	public int paint_type;
	public int image_size;
	public boolean isChoosed = false;
	
}
