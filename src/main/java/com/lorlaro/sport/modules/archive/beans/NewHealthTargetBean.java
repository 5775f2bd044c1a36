package com.lorlaro.sport.modules.archive.beans;

/**
 * One plan target sent as JSON in updateStudentHealthPlanTarget.
 */
public class NewHealthTargetBean {
    public int type;
    public String height;
    public String weight;
    public String current;
    public String target;
}
