/*
 * Plain data holder for a grade and level, optionally with a grade index and semester, all kept as
 * public strings.
 */
package com.lorlaro.sport.modules.archive.beans;

public class ScoreLevel {

    /**
     * grade : 级别
     * level : 等级
     * gradeIndex : 对应的等级索引值
     */

    public String grade;
    public String level;
    public String gradeIndex;
    /**
     * semester is set only by the four-argument constructor.
     */
    public String semester;

    public ScoreLevel() {
    }

    /**
     * Leaves gradeIndex and semester null.
     */
    public ScoreLevel(String grade, String level) {
        this.grade = grade;
        this.level = level;
    }

    public ScoreLevel(String grade, String level, String gradeIndex, String semester) {
        this.grade = grade;
        this.level = level;
        this.gradeIndex = gradeIndex;
        this.semester = semester;
    }
}
