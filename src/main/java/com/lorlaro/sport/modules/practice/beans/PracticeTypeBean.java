/*
 * Describes one practice type by name, count and three int indexes; toString prints every field,
 * e.g. PracticeTypeBean{name='a', count=2, gradeIndex=0, typeIndex=1, termIndex=0}.
 */
package com.lorlaro.sport.modules.practice.beans;


public class PracticeTypeBean {
	
	/**
	 * Starts empty, so a no-arg instance prints name=''; passing null to the other constructor
	 * prints name='null'.
	 */
	public String name="";
	public int count;
	public int gradeIndex;
	public int typeIndex;
	public int termIndex;
	
	public PracticeTypeBean() {
	}
	
	public PracticeTypeBean(String name, int count, int gradeIndex, int typeIndex, int termIndex) {
		this.name = name;
		this.count = count;
		this.gradeIndex = gradeIndex;
		this.typeIndex = typeIndex;
		this.termIndex = termIndex;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("PracticeTypeBean{");
		sb.append("name='").append(name).append('\'');
		sb.append(", count=").append(count);
		sb.append(", gradeIndex=").append(gradeIndex);
		sb.append(", typeIndex=").append(typeIndex);
		sb.append(", termIndex=").append(termIndex);
		sb.append('}');
		return sb.toString();
	}
}
