/*
 * Turns a measurement type key into the project_id and attr_id pair stored next to a result value.
 * The constructor runs setData on the key first and then stores init_result, so a new object
 * carries all three fields at once.
 */
package com.lorlaro.sport.db.bean;

public class IotPushEntity {

    public String project_id;
    public String attr_id;
    public String init_result;

    public IotPushEntity(String str, String init_result) {
        setData(str);
        this.init_result = init_result;
    }

    /**
     * Tests the key against each known literal in turn; a null or unrecognised key matches nothing
     * and leaves project_id and attr_id unchanged, which is null on a freshly built object. The
     * literal goes on the left of each equals call, so a null key cannot throw. For example,
     * "tzhong_type" gives project 81 and attribute 174.
     */
    public void setData(String str) {
        if ("lysl_left_type".equals(str)) {
//            左眼裸眼视力
            project_id = "111";
            attr_id = "251";
        } else if ("lysl_right_type".equals(str)) {
//            右眼裸眼视力
            project_id = "111";
            attr_id = "252";
        } else if ("djsl_left_type".equals(str)) {
            // Left and right keys share one project_id and differ only in attr_id, as with 111/251
            // and 111/252 above.
            project_id = "128";
            attr_id = "294";
        } else if ("djsl_right_type".equals(str)) {
            project_id = "128";
            attr_id = "295";
        } else if ("tzhong_type".equals(str)) {
//            体重
            project_id = "81";
            attr_id = "174";
        } else if ("tzhi_type".equals(str)) {
            project_id = "216";
            attr_id = "587";
        } else if ("xy_gao_type".equals(str)) {
//            高压
            project_id = "150";
            attr_id = "385";
        } else if ("xy_di_type".equals(str)) {
//            低压
            project_id = "150";
            attr_id = "386";
        } else if ("jzcw_type".equals(str)) {
            project_id = "208";
            attr_id = "571";
        } else if ("kqnkj_type".equals(str)) {
            project_id = "214";
            attr_id = "584";
        }else if ("lyys_type".equals(str)) {
            project_id = "217";
            attr_id = "588";
        }
    }
}
