/*
 * Pairs the two string values shengao and tizhong with a list of BmiConfBean bands. Each band has
 * a numeric min and max, a name, a status and an int color. Setters store what they are given and
 * getters return the same references, so the bmi_conf list a caller gets back is the bean's own
 * list, not a copy.
 */
package com.lorlaro.sport.modules.archive.beans;

import java.util.List;

/**
 * BMI bands for the target weight ruler.
 */
public class BMIDataBean {
    private String shengao;
    private String tizhong;
    private List<BmiConfBean> bmi_conf;

    public String getShengao() {
        return shengao;
    }

    public void setShengao(String shengao) {
        this.shengao = shengao;
    }

    public String getTizhong() {
        return tizhong;
    }

    public void setTizhong(String tizhong) {
        this.tizhong = tizhong;
    }

    public List<BmiConfBean> getBmi_conf() {
        return bmi_conf;
    }

    public void setBmi_conf(List<BmiConfBean> bmi_conf) {
        this.bmi_conf = bmi_conf;
    }

    /**
     * min and max are doubles, so a computed value can be compared with a band directly, unlike
     * PlanConfBean.DataBean.ConfBean, whose bounds are strings. A bound that was never set reads
     * as 0.0.
     */
    public static class BmiConfBean {
        private double min;
        private double max;
        private String name;
        private String status;
        private int color;

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
