/*
 * Models one result category in a health report list. It holds header fields, two lists of child
 * entries, and UI state for expanding the row and its drawer. Most string getters turn null into
 * an empty string so views can bind them directly, while getUnormal_num returns "0" and
 * getCate_res substitutes a default drawable. The expansion flags and height are public fields the
 * view layer can set directly, and risk_monitor holds extra data for one category kind.
 */
package com.lorlaro.sport.modules.health.bean;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.response.RiskMonitorResponse;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;

public class HealthResultCateBean {


    private String name;    //价格名称
    private String head_image; //头像
    private String record_name;//检测类型
    private String record_time; //检测时间
    private String unormal_num;
    /**
     * Exposed both as a public field and through isExpand and setExpand, which read and write this
     * same flag.
     */
    public boolean isExpand;     //是否展开状态
    public boolean isExpand2;    //抽屉展开状态
    /**
     * Both child lists may be null; their getters return the field as is, without substituting an
     * empty list.
     */
    public ArrayList<HealthResultCateChildBean> childCateBeans;
    public ArrayList<HealthResultCateChildBean> childCateBeans2;
    public int height;//展开高度

    //////////////////////////////////////////第一版体测结果/////////////////////////////////////////
    private String cate_name;           //科目名称
    private String jigou;               //机构
    private String abbreviation;//项目缩写，如：肺=>FHL

    public String getAbbreviation() {
        return abbreviation == null ? "" : abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    //科目性格item_type=2时
    private RiskMonitorResponse risk_monitor;
    //和图片刷新有关
    public String study_year;
    public int round_type;  //2刷新
    //和列表排序有关
    public int group_type;

    /////////////////////////////////////////////////////////////////////////////////////


    public String getRecord_id() {
        // Returned without a null check, so an unset id is null.
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    private String record_id;          //科目id


    public int getStudent_project_result_error_record() {
        return student_project_result_error_record;
    }

    public void setStudent_project_result_error_record(int student_project_result_error_record) {
        this.student_project_result_error_record = student_project_result_error_record;
    }

    public boolean isLast_result() {
        return last_result;
    }

    public void setLast_result(boolean last_result) {
        this.last_result = last_result;
    }

    private int student_project_result_error_record;

    private boolean last_result = false;


    public ArrayList<HealthResultCateChildBean> getChildCateBeans2() {
        return childCateBeans2;
    }

    public void setChildCateBeans2(ArrayList<HealthResultCateChildBean> childCateBeans2) {
        this.childCateBeans2 = childCateBeans2;
    }

    private int cate_res;

    public void setCate_res(int cate_res) {
        this.cate_res = cate_res;
    }

    public int cate_num;

    public String getJigou() {
        // Unlike most getters here, jigou is returned without a null check.
        return jigou;
    }

    public void setJigou(String jigou) {
        this.jigou = jigou;
    }


    public int getCate_res() {
        // A cate_res of 0, which is also the value of a field never set, yields a fixed default
        // drawable; any nonzero value is returned as the resource id. Example: setCate_res(0) and
        // no call at all both return the default.
        return cate_res == 0 ? R.mipmap.image_result_wenzhen : cate_res;
    }


    public String getCate_name() {
        return cate_name == null ? "" : cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_image() {
        return head_image == null ? "" : head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getRecord_name() {
        return record_name == null ? "" : record_name;
    }

    public void setRecord_name(String record_name) {
        this.record_name = record_name;
    }

    public String getRecord_time() {
        return record_time == null ? "" : record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public String getUnormal_num() {
        // Falls back to "0" whenever StringUtils.isEmpty reports the count empty, so the view
        // shows a number instead of blank text.
        return StringUtils.isEmpty(unormal_num) ? "0" : unormal_num;
    }

    public void setUnormal_num(String unormal_num) {
        this.unormal_num = unormal_num;
    }

    public ArrayList<HealthResultCateChildBean> getChildCateBeans() {
        return childCateBeans;
    }

    public void setChildCateBeans(ArrayList<HealthResultCateChildBean> childCateBeans) {
        this.childCateBeans = childCateBeans;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public RiskMonitorResponse getRisk_monitor() {
        // May be null; no default object is created.
        return risk_monitor;
    }

    public void setRisk_monitor(RiskMonitorResponse risk_monitor) {
        this.risk_monitor = risk_monitor;
    }

    public boolean hide_line;//是否隐藏下边线
}
