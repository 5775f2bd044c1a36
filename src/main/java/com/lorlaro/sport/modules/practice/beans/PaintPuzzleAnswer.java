/*
 * Parcelable answer on BaseAnswer that holds puzzle settings as five strings, an int and a list of
 * Integer values. The two Parcel methods share one fixed sequence, and the list goes through
 * Parcel's generic writeList and readArrayList rather than a typed list.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;


/**
 * Parcel layout is the base fields, then five strings, then the int pt_art_pic_frag, then the
 * correct list.
 */
public class PaintPuzzleAnswer extends BaseAnswer implements Parcelable {
	private String pt_art_pic;
	private String set_type;
	private String pt_art_pic_frag_x;
	private String pt_art_pic_frag_y;
	private String default_no;
	/**
	 * Written with writeList, which tags each element with its type, and read back as an
	 * ArrayList; a null list comes back as null.
	 */
	private List<Integer> correct;
	/**
	 * Declared after correct but parceled before it, so the parcel order comes from the read and
	 * write calls, not from the order of declaration.
	 */
	private int pt_art_pic_frag;
	
	/**
	 * The strings are read in the same sequence as writeToParcel, with the int after them; a new
	 * field must go in the same position in both methods.
	 */
	protected PaintPuzzleAnswer(Parcel in) {
		super(in);
		pt_art_pic = in.readString();
		set_type = in.readString();
		pt_art_pic_frag_x = in.readString();
		pt_art_pic_frag_y = in.readString();
		default_no = in.readString();
		pt_art_pic_frag = in.readInt();
		// The Integer class loader lets readArrayList resolve the element classes; this read comes
		// last because writeToParcel writes the list last.
		correct = in.readArrayList(Integer.class.getClassLoader());
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(pt_art_pic);
		dest.writeString(set_type);
		dest.writeString(pt_art_pic_frag_x);
		dest.writeString(pt_art_pic_frag_y);
		dest.writeString(default_no);
		dest.writeInt(pt_art_pic_frag);
		dest.writeList(correct);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Static CREATOR that Android uses to rebuild instances through the protected constructor.
	 */
	public static final Creator<PaintPuzzleAnswer> CREATOR = new Creator<PaintPuzzleAnswer>() {
		@Override
		public PaintPuzzleAnswer createFromParcel(Parcel in) {
			return new PaintPuzzleAnswer(in);
		}
		
		@Override
		public PaintPuzzleAnswer[] newArray(int size) {
			return new PaintPuzzleAnswer[size];
		}
	};
	
	public String getPt_art_pic() {
		return pt_art_pic;
	}
	
	public void setPt_art_pic(String pt_art_pic) {
		this.pt_art_pic = pt_art_pic;
	}
	
	public String getSet_type() {
		return set_type;
	}
	
	public void setSet_type(String set_type) {
		this.set_type = set_type;
	}
	
	public String getPt_art_pic_frag_x() {
		return pt_art_pic_frag_x;
	}
	
	public void setPt_art_pic_frag_x(String pt_art_pic_frag_x) {
		this.pt_art_pic_frag_x = pt_art_pic_frag_x;
	}
	
	public String getPt_art_pic_frag_y() {
		return pt_art_pic_frag_y;
	}
	
	public void setPt_art_pic_frag_y(String pt_art_pic_frag_y) {
		this.pt_art_pic_frag_y = pt_art_pic_frag_y;
	}
	
	public String getDefault_no() {
		return default_no;
	}
	
	public void setDefault_no(String default_no) {
		this.default_no = default_no;
	}
	
	public int getPt_art_pic_frag() {
		return pt_art_pic_frag;
	}
	
	public void setPt_art_pic_frag(int pt_art_pic_frag) {
		this.pt_art_pic_frag = pt_art_pic_frag;
	}
	
	public List<Integer> getCorrect() {
		return correct;
	}
	
	public void setCorrect(List<Integer> correct) {
		this.correct = correct;
	}
}
