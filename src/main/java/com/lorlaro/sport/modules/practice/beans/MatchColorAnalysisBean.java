/*
 * Title with an int color, a list of MatchAnswerColorBean options, and an isTitle flag that
 * defaults to false.
 */
package com.lorlaro.sport.modules.practice.beans;

import java.util.ArrayList;

public class MatchColorAnalysisBean {
	
	public int title_color;
	public ArrayList<MatchAnswerColorBean> option_colors;
	public String title;
	public boolean isTitle = false;
	public String option_color_name;
	
}
