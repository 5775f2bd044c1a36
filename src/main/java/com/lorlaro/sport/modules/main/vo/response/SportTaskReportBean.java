/*
 * Data holder for one student's task report: submission date, task name, class and student
 * identity strings, an average completion figure and a list of per-project entries. Each field has
 * a getter and setter that pass values through unchanged. The nested ProjectInfoBean describes one
 * project's target, completion and training details in the same way.
 */
package com.lorlaro.sport.modules.main.vo.response;

import java.util.List;

/**
 * Not Serializable, and neither is ProjectInfoBean, unlike SportTaskProjectResponse.
 */
public class SportTaskReportBean {

    private String submit_date;
    private String task_name;
    private String grade;
    private String room_name;
    private String stu_name;
    private String student_no;
    private String system_no;
    private String id_card;
    /**
     * Float, unlike the string fields around it, and 0 when never set; the bean does not derive it
     * from the complete_rate values in project_info.
     */
    private float avg_complete;
    private List<ProjectInfoBean> project_info;

    public String getSubmit_date() {
        return submit_date;
    }

    public void setSubmit_date(String submit_date) {
        this.submit_date = submit_date;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    public String getStudent_no() {
        return student_no;
    }

    public void setStudent_no(String student_no) {
        this.student_no = student_no;
    }

    public String getSystem_no() {
        return system_no;
    }

    public void setSystem_no(String system_no) {
        this.system_no = system_no;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public float getAvg_complete() {
        return avg_complete;
    }

    public void setAvg_complete(float avg_complete) {
        this.avg_complete = avg_complete;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * bean; it is null until setProject_info is called.
     */
    public List<ProjectInfoBean> getProject_info() {
        return project_info;
    }

    public void setProject_info(List<ProjectInfoBean> project_info) {
        this.project_info = project_info;
    }

    /**
     * Static nested, so entries can be created without an enclosing report.
     */
    public static class ProjectInfoBean {

        private String name;
        private int is_do;
        private String icon;
        /**
         * The target time is split into whole minutes and seconds, both ints, beside a separate
         * time_str; nothing here keeps time_str consistent with them, so a caller that sets
         * minutes 1 and seconds 30 must set time_str itself.
         */
        private int target_min_time;
        private int target_sec_time;
        private String time_str;
        /**
         * target_num is an int while train_num is a string, so comparing a target with what was
         * trained needs train_num parsed first.
         */
        private int target_num;
        /**
         * Float with no range checks; any value set is returned unchanged.
         */
        private float complete_rate;
        private String train_num;
        private String train_video;
        private String unit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_do() {
            return is_do;
        }

        public void setIs_do(int is_do) {
            this.is_do = is_do;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getTarget_min_time() {
            return target_min_time;
        }

        public void setTarget_min_time(int target_min_time) {
            this.target_min_time = target_min_time;
        }

        public int getTarget_sec_time() {
            return target_sec_time;
        }

        public void setTarget_sec_time(int target_sec_time) {
            this.target_sec_time = target_sec_time;
        }

        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public int getTarget_num() {
            return target_num;
        }

        public void setTarget_num(int target_num) {
            this.target_num = target_num;
        }

        public float getComplete_rate() {
            return complete_rate;
        }

        public void setComplete_rate(float complete_rate) {
            this.complete_rate = complete_rate;
        }

        public String getTrain_num() {
            return train_num;
        }

        public void setTrain_num(String train_num) {
            this.train_num = train_num;
        }

        public String getTrain_video() {
            return train_video;
        }

        public void setTrain_video(String train_video) {
            this.train_video = train_video;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
