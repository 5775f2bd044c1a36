/*
 * One option: name, type, image URL, image and color indexes, color name, and a choice flag that
 * starts false.
 */
package com.lorlaro.sport.modules.practice.beans;

public class MatchColorGroupOptionBean {
	
	public String name;
	public String type;
	public String image_url;
	public int image_index;
	public int color_index;
	public String color_name;
	
	public boolean isChoose = false;
}
