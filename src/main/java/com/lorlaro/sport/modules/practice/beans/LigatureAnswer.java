/*
 * Extends BaseAnswer with correct strings and nested option lists; each OptionsBean holds text,
 * audio, video and image strings plus an int.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;

import java.util.List;

public class LigatureAnswer extends BaseAnswer {
	public List<String> correct;
	public List<List<OptionsBean>> options;
	
	public static class OptionsBean {
		
		public String text;
		public String audio;
		public String video;
		public String image;
		public int progerss;
	}
	
	protected LigatureAnswer(Parcel in) {
		super(in);
	}
}
