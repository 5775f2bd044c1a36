/*
 * Holds a named score and its max_score as floats, both 0 by default.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class HomeRadarBean implements Serializable {

    public String name;
    public float score;
    public float max_score;
}
