/*
 * Image URL with an index and a sort_index that defaults to -1.
 */
package com.lorlaro.sport.modules.practice.beans;

public class PaintSortBean {
	public String image_url;
	public int index;
	public int sort_index = -1;
}
