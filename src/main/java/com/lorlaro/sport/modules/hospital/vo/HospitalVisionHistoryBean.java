/*
 * Holds one earlier vision check as a date string plus left and right eye values. All three are
 * kept as strings with no parsing or checks, and any of them may be null until set.
 */
package com.lorlaro.sport.modules.hospital.vo;

public class HospitalVisionHistoryBean {
    private String check_date;
    private String left_eye;
    private String right_eye;
    public String getCheck_date() {
        return check_date;
    }

    public void setCheck_date(String check_date) {
        this.check_date = check_date;
    }

    public String getRight_eye() {
        return right_eye;
    }

    public void setRight_eye(String right_eye) {
        this.right_eye = right_eye;
    }

    public String getLeft_eye() {
        return left_eye;
    }

    public void setLeft_eye(String left_eye) {
        this.left_eye = left_eye;
    }
}
