/*
 * Parcelable singing answer: after BaseSingAnswer's fields, the parcel holds banzou_file,
 * mid_file, userwords, needwords and xml_file as strings.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class SingKingAnswer extends BaseSingAnswer implements Parcelable {
	public String banzou_file;
	public String mid_file;
	public String xml_file;
	public String userwords;
	public String needwords;
	
	/**
	 * xml_file is declared third but read last, matching writeToParcel; the parcel sequence comes
	 * from these calls, so a new field must go in the same spot in both methods.
	 */
	protected SingKingAnswer(Parcel in) {
		super(in);
		banzou_file = in.readString();
		mid_file = in.readString();
		userwords = in.readString();
		needwords = in.readString();
		xml_file = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(banzou_file);
		dest.writeString(mid_file);
		dest.writeString(userwords);
		dest.writeString(needwords);
		dest.writeString(xml_file);
	}
	
	public static final Creator<SingKingAnswer> CREATOR = new Creator<SingKingAnswer>() {
		@Override
		public SingKingAnswer createFromParcel(Parcel in) {
			return new SingKingAnswer(in);
		}
		
		@Override
		public SingKingAnswer[] newArray(int size) {
			return new SingKingAnswer[size];
		}
	};
	
	
}
