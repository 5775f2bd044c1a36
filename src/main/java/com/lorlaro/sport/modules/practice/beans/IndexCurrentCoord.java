/*
 * Mutable pair of ints, currentL and currentT, reachable both as public fields and through getters
 * and setters.
 */
package com.lorlaro.sport.modules.practice.beans;

public class IndexCurrentCoord {
	public int currentL;
	public int currentT;
	
	public int getCurrentL() {
		return currentL;
	}
	
	public void setCurrentL(int currentL) {
		this.currentL = currentL;
	}
	
	public int getCurrentT() {
		return currentT;
	}
	
	public void setCurrentT(int currentT) {
		this.currentT = currentT;
	}
}
