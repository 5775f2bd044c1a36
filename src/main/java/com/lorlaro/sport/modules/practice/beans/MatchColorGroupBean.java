/*
 * Named, indexed group holding a list of MatchColorGroupOptionBean entries.
 */
package com.lorlaro.sport.modules.practice.beans;

import java.util.List;

public class MatchColorGroupBean {
	
	public String group_name;
	public int index;
	public List<MatchColorGroupOptionBean> optionBeanList;
	
}
