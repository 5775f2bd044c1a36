/*
 * Serializable bean holding one public string key, set through the constructor.
 */
package com.lorlaro.sport.base;

import java.io.Serializable;

public class BaseBean implements Serializable{

	 public String key;
	public BaseBean(String key) {
		this.key=key;
	}
	
	public BaseBean() {
		
	}

}
