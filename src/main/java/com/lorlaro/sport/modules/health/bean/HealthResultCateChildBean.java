/*
 * Models one child entry under a health result category: its name, result text and status, plus
 * display flags and fields used by different row layouts. The viewType and item_type fields tell
 * how the entry is shown. The public boolean flags switch optional parts such as separators, tip
 * icons, a small map image, match text and a nested list of response entries. Getters mostly
 * replace null with an empty string, but getChild_cate_result_status defaults to "1", and several
 * getters return their field unchanged, possibly null.
 */
package com.lorlaro.sport.modules.health.bean;

import com.lorlaro.sport.modules.health.response.GetHealthResultNewResponse;

import java.io.Serializable;
import java.util.List;

public class HealthResultCateChildBean implements Serializable {

    private String child_cate_name;

    public String getContent() {
        // Returned as stored, so it is null unless set.
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;              //单独脊柱侧弯检测维度：谷歌标注结果


    public String getChild_cate_result() {
        return child_cate_result == null ? "" : child_cate_result;
    }

    public void setChild_cate_result(String child_cate_result) {
        this.child_cate_result = child_cate_result;
    }

    public String getChild_cate_result_status() {
        // A missing status reads as "1", so callers comparing the status see the same value for
        // null and for an explicit "1". Example: a bean never given a status and one set to "1"
        // render alike.
        return child_cate_result_status == null ? "1" : child_cate_result_status;
    }

    public void setChild_cate_result_status(String child_cate_result_status) {
        this.child_cate_result_status = child_cate_result_status;
    }

    public boolean isLast_result() {
        return last_result;
    }

    public void setLast_result(boolean last_result) {
        this.last_result = last_result;
    }

    private String child_cate_result;
    private String child_cate_result_status;
    private boolean last_result = false;


    public String getChild_cate_name() {
        return child_cate_name == null ? "" : child_cate_name;
    }

    public void setChild_cate_name(String child_cate_name) {
        this.child_cate_name = child_cate_name;
    }

    public int item_type;    //类型
    //有2条item_type==1时的数据
    public boolean showShallow; //是否展示分割线
    public boolean show_tip_image; //是否展示超话题图标
    //1单个
    public boolean show_line;   //分割是否展示线
    public boolean show_form;        //是否展示1条item_type==3时的数据
    //3条
    public boolean show_tip_text; //1显示体质，2显示代偿 ，3亚健康表格 (1+2+3 同时具备)
    //3条集合数据,空数组出发收起
    public boolean show_xdt;        //是否有小地图(无数据，或者item_type=2判断检测工具)
    private String xdt_result_info;   //小地图成绩description
    private String xdt_img_url;       //小地图图片地址

    //1/3条
    public boolean show_match_text;     //是否展示图片匹配跟文字错误匹配的框字
    private String child_cate_match;     //图片匹配 = jc_name
    /**
     * Typed with a nested list item class of GetHealthResultNewResponse, so this bean depends on
     * that response's structure; getList returns it as stored, possibly null.
     */
    private List<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean> list;   //3条记集合


    //目前是针对谷歌检测
    public boolean show_xuxian;   //是否绘制虚线
    private String child_cate_normal_val;    //错误，omsg找子项目错误, err错误


    //无data底部链接跳转字段
    private int use_xy_new_normal;   //xy_new_normal是否开启
    public int projectType;  //类型，1为青少年AI（自动滚动），2为精灵手
    public String projectJson; //胶带源编码JSON
    //无data展示字段
    private String child_cate_info;      //检测项数据(描述)
    private String child_cate_tips;      //检测项提示内容


    //item_type==2时的展示字段
    private String analysis_val;       //结果解析结果1 =[异常,正常] (item_type==2:统合运动)   筛查-- 骨盆前倾-right,骨盆前倾-left,    筛查（特殊）-- 华庚 (item_type==2:明显头前引)
    private String analysis_result;    //结果解析结果分析描述  (item_type==2)

    /**
     * Returned without null handling, unlike child_cate_tips, whose getter defaults to empty.
     */
    private String tips; //提示

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getAnalysis_val() {
        // Returned without a null check, unlike the xdt and child_cate getters.
        return analysis_val;
    }

    public void setAnalysis_val(String analysis_val) {
        this.analysis_val = analysis_val;
    }

    public String getAnalysis_result() {
        return analysis_result;
    }

    public void setAnalysis_result(String analysis_result) {
        this.analysis_result = analysis_result;
    }

    public String getXdt_result_info() {
        // The xdt text and image url both default to empty, so a view can bind them even when
        // show_xdt is false.
        return xdt_result_info == null ? "" : xdt_result_info;
    }

    public void setXdt_result_info(String xdt_result_info) {
        this.xdt_result_info = xdt_result_info;
    }

    public String getXdt_img_url() {
        return xdt_img_url == null ? "" : xdt_img_url;
    }

    public void setXdt_img_url(String xdt_img_url) {
        this.xdt_img_url = xdt_img_url;
    }

    public String getChild_cate_match() {
        // Returned as stored, so an unset match is null and callers must check it.
        return child_cate_match;
    }

    public void setChild_cate_match(String child_cate_match) {
        this.child_cate_match = child_cate_match;
    }

    public List<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean> getList() {
        return list;
    }

    public void setList(List<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean> list) {
        this.list = list;
    }

    public String getChild_cate_normal_val() {
        // Null becomes an empty string, so comparisons against expected values need no null check.
        return child_cate_normal_val == null ? "" : child_cate_normal_val;
    }

    public int getUse_xy_new_normal() {
        // Returns 0 when never set.
        return use_xy_new_normal;
    }

    public void setUse_xy_new_normal(int use_xy_new_normal) {
        this.use_xy_new_normal = use_xy_new_normal;
    }

    public void setChild_cate_normal_val(String child_cate_normal_val) {
        this.child_cate_normal_val = child_cate_normal_val;
    }

    public String getChild_cate_info() {
        return child_cate_info == null ? "" : child_cate_info;
    }

    public void setChild_cate_info(String child_cate_info) {
        this.child_cate_info = child_cate_info;
    }

    public String getChild_cate_tips() {
        return child_cate_tips == null ? "" : child_cate_tips;
    }

    public void setChild_cate_tips(String child_cate_tips) {
        this.child_cate_tips = child_cate_tips;
    }

    public int getProjectType() {
        // An unset projectType reads as 0, which matches neither type named in the field's
        // comment.
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public String getProjectJson() {
        // Raw JSON string stored as given; nothing here parses or validates it.
        return projectJson;
    }

    public void setProjectJson(String projectJson) {
        this.projectJson = projectJson;
    }

    public int round_type;  //2刷新;
    public int viewType;    //1普通类型，2直接展示单独文字，3直接展示结果状态图片，是否有提示，是否有列表跳转
}
