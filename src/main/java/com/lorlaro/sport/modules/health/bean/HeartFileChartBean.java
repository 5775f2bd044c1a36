/*
 * Describes one row of a result list, where showHead decides whether the row also displays its
 * group's title above the factor. Unlike most beans here it is not Serializable, so it cannot
 * travel through Java serialization.
 */
package com.lorlaro.sport.modules.health.bean;

/**
 * One factor row of a mental-health file's result list; the first row of a group shows its head.
 */
public class HeartFileChartBean {
    /**
     * showHead defaults to false, so only rows explicitly marked show the head.
     */
    private boolean showHead;
    private String title;
    private String name;
    private String score;
    private String state;
    private String color;
    private String suggest;
    /**
     * factorStatus is a primitive int and reads 0 unless set; state holds the status as text
     * alongside it.
     */
    private int factorStatus;

    public boolean isShowHead() {
        return showHead;
    }

    public void setShowHead(boolean showHead) {
        this.showHead = showHead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public int getFactorStatus() {
        return factorStatus;
    }

    public void setFactorStatus(int factorStatus) {
        this.factorStatus = factorStatus;
    }
}
