package com.lorlaro.sport.modules.health.weight;

/**
 * One score band of the assessment dial: from start to end, drawn in color, named content.
 */
public class HeartAssessmentChartBean {
    public float start;
    public float end;
    public int color;
    public String content;
}
