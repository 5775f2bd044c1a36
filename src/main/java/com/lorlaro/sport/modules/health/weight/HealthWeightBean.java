/*
 * Carries one weight record for display: the value, two date strings, a status text, the BMI as a
 * string and a color int for it. The constructor takes date_detail before date, so arguments must
 * follow that order.
 */
package com.lorlaro.sport.modules.health.weight;

public class HealthWeightBean {
    public String value;
    public String date;
    public String date_detail;
    public String status;
    public String bmi;
    public int bmi_color;

    public HealthWeightBean(String value, String date_detail, String date, String status, String bmi, int bmi_color) {
        this.value = value;
        this.date_detail = date_detail;
        this.date = date;
        this.status = status;
        this.bmi = bmi;
        this.bmi_color = bmi_color;
    }

}
