/*
 * Parcelable answer built on BaseAnswer: art_pic, errorvalue and bpm are strings, and correct is a
 * list of CorrectBean, each itself Parcelable with its own CREATOR. writeToParcel and the Parcel
 * constructor walk the same sequence, and the list is handled element by element through
 * CorrectBean's writeToParcel and CREATOR.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;


/**
 * Parcel layout is the base fields followed by art_pic, errorvalue and bpm, all written as
 * strings, and then the correct list as a typed list.
 */
public class PaintDragLineAnswer extends BaseAnswer implements Parcelable {
	private String art_pic;
	private String errorvalue;
	private String bpm;
	private List<CorrectBean> correct;
	
	/**
	 * The read order must mirror writeToParcel: super(in) first, then art_pic, errorvalue, bpm and
	 * correct.
	 */
	protected PaintDragLineAnswer(Parcel in) {
		super(in);
		art_pic = in.readString();
		errorvalue = in.readString();
		bpm = in.readString();
		// createTypedArrayList builds each element with CorrectBean.CREATOR; if writeTypedList was
		// given a null list, this returns null rather than an empty list.
		correct = in.createTypedArrayList(CorrectBean.CREATOR);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(art_pic);
		dest.writeString(errorvalue);
		dest.writeString(bpm);
		dest.writeTypedList(correct);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Android looks up this static CREATOR field to rebuild the object, and it passes the parcel
	 * to the protected constructor.
	 */
	public static final Creator<PaintDragLineAnswer> CREATOR = new Creator<PaintDragLineAnswer>() {
		@Override
		public PaintDragLineAnswer createFromParcel(Parcel in) {
			return new PaintDragLineAnswer(in);
		}
		
		@Override
		public PaintDragLineAnswer[] newArray(int size) {
			return new PaintDragLineAnswer[size];
		}
	};
	
	public String getArt_pic() {
		return art_pic;
	}
	
	public void setArt_pic(String art_pic) {
		this.art_pic = art_pic;
	}
	
	public String getErrorvalue() {
		return errorvalue;
	}
	
	public void setErrorvalue(String errorvalue) {
		this.errorvalue = errorvalue;
	}
	
	public String getBpm() {
		return bpm;
	}
	
	public void setBpm(String bpm) {
		this.bpm = bpm;
	}
	
	public List<CorrectBean> getCorrect() {
		return correct;
	}
	
	public void setCorrect(List<CorrectBean> correct) {
		this.correct = correct;
	}
	
	/**
	 * Inside each element the parcel order is points then move, the reverse of the order in which
	 * the fields are declared.
	 */
	public static class CorrectBean implements Parcelable {
		private int move;
		private String points;
		
		/**
		 * Reads points before move to match writeToParcel below; reordering only one side would
		 * misread both values.
		 */
		protected CorrectBean(Parcel in) {
			points = in.readString();
			move = in.readInt();
		}
		
		public String getPoints() {
			return points;
		}
		
		public void setPoints(String points) {
			this.points = points;
		}
		
		public int getMove() {
			return move;
		}
		
		public void setMove(int move) {
			this.move = move;
		}
		
		public static final Creator<CorrectBean> CREATOR = new Creator<CorrectBean>() {
			@Override
			public CorrectBean createFromParcel(Parcel in) {
				return new CorrectBean(in);
			}
			
			@Override
			public CorrectBean[] newArray(int size) {
				return new CorrectBean[size];
			}
		};
		
		@Override
		public int describeContents() {
			return 0;
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(points);
			dest.writeInt(move);
		}
	}
}
