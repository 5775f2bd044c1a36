/*
 * Holds three strings, pipei, yindiao and yinliang, and a list of koufen strings, reached only
 * through getters and setters. setKoufen keeps the passed list reference, so later changes to that
 * list show through getKoufen.
 */
package com.lorlaro.sport.modules.practice.beans;

import java.util.List;

public class PracticeMarkBean {
	
	private String pipei;
	private String yindiao;
	private String yinliang;
	private List<String> koufen;
	
	public String getPipei() {
		return pipei;
	}
	
	public void setPipei(String pipei) {
		this.pipei = pipei;
	}
	
	public String getYindiao() {
		return yindiao;
	}
	
	public void setYindiao(String yindiao) {
		this.yindiao = yindiao;
	}
	
	public String getYinliang() {
		return yinliang;
	}
	
	public void setYinliang(String yinliang) {
		this.yinliang = yinliang;
	}
	
	public List<String> getKoufen() {
		return koufen;
	}
	
	public void setKoufen(List<String> koufen) {
		this.koufen = koufen;
	}
}
