/*
 * Data holder for the score statistics of one grade: labels, grade and semester indexes, a
 * computed progress width, totle_score, recode_num and the user's own score.
 */
package com.lorlaro.sport.modules.archive.beans;

public class ScoreStatisticsBean {
    public String grade;
    public String score_level;
    public int gradeIndex;
    public int semeIndex;
    public int progress_width; // 进度条的长度 (计算出来)
    public int totle_score;    // 年级最高分
    public int recode_num;
    /**
     * Starts at -1, and only the seven-argument constructor sets it, so the other constructors
     * leave it at -1.
     */
    public int my_score = -1;

    public ScoreStatisticsBean() {
    }

    /**
     * Leaves semeIndex, totle_score and recode_num at 0.
     */
    public ScoreStatisticsBean(String grade, String score_level, int gradeIndex, int progress_width) {
        this.grade = grade;
        this.score_level = score_level;
        this.gradeIndex = gradeIndex;
        this.progress_width = progress_width;
    }

    /**
     * Leaves totle_score and recode_num at 0 and my_score at -1.
     */
    public ScoreStatisticsBean(String grade, String score_level, int gradeIndex, int semeIndex, int progress_width) {
        this.grade = grade;
        this.score_level = score_level;
        this.gradeIndex = gradeIndex;
        this.progress_width = progress_width;
        this.semeIndex = semeIndex;
    }

    /**
     * Leaves semeIndex at 0.
     */
    public ScoreStatisticsBean(String grade, String score_level, int gradeIndex, int progress_width, int my_score, int totle_score, int recode_num) {
        this.grade = grade;
        this.score_level = score_level;
        this.gradeIndex = gradeIndex;
        this.progress_width = progress_width;
        this.my_score = my_score;
        this.totle_score = totle_score;
        this.recode_num = recode_num;
    }
}
