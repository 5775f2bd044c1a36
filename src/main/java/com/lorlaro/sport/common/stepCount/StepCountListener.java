/*
 * Single-method callback whose countStep takes no arguments and returns nothing.
 */
package com.lorlaro.sport.common.stepCount;

public interface StepCountListener {
    void countStep();
}
