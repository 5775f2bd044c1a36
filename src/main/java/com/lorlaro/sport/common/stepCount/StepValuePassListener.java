package com.lorlaro.sport.common.stepCount;

/**
 * Step data disclosure interface 
 */
public interface StepValuePassListener {
	/**
	 * Step data passed 
	 */
	public void stepChanged(int steps);
}
