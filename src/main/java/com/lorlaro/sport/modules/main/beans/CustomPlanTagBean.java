/*
 * A serializable holder that pairs a day string with an integer status.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class CustomPlanTagBean implements Serializable {
    public String day;
    public int status;
}
