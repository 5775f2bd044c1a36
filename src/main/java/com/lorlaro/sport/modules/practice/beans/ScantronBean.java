/*
 * Pairs an int question type with an Integer-to-Integer map.
 */
package com.lorlaro.sport.modules.practice.beans;

import java.util.HashMap;

public class ScantronBean {
	public int question_type;
	public HashMap<Integer,Integer> hashMap;
	
	public ScantronBean() {
	}
	
	public ScantronBean(int question_type, HashMap<Integer, Integer> hashMap) {
		this.question_type = question_type;
		this.hashMap = hashMap;
	}
	
	/**
	 * For type 1 with 0 mapped to 2 this gives ScantronBean{question_type=1, hashMap={0=2}}; a
	 * null map prints as hashMap=null.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ScantronBean{");
		sb.append("question_type=").append(question_type);
		sb.append(", hashMap=").append(hashMap);
		sb.append('}');
		return sb.toString();
	}
}
