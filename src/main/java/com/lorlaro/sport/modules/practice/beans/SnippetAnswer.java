/*
 * Parcelable answer holding mid_file, userwords and banzou_file, written in that order after
 * BaseSingAnswer's fields.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;


public class SnippetAnswer extends BaseSingAnswer implements Parcelable {
	public String mid_file;
	public String userwords;
	public String banzou_file;
	/**
	 * The order is mid_file, userwords, banzou_file, unlike GJAccompanimentAnswer, which writes
	 * banzou_file first; each class must read exactly what it writes.
	 */
	protected SnippetAnswer(Parcel in) {
		super(in);
		mid_file = in.readString();
		userwords = in.readString();
		banzou_file = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(mid_file);
		dest.writeString(userwords);
		dest.writeString(banzou_file);
	}
	
	/**
	 * Static CREATOR that Android uses to rebuild instances.
	 */
	public static final Creator<SnippetAnswer> CREATOR = new Creator<SnippetAnswer>() {
		@Override
		public SnippetAnswer createFromParcel(Parcel in) {
			return new SnippetAnswer(in);
		}
		
		@Override
		public SnippetAnswer[] newArray(int size) {
			return new SnippetAnswer[size];
		}
	};
}
