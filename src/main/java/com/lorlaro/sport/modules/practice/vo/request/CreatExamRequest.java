/*
 * Exam creation parameters set directly as public fields; source starts at 1, the others at 0 or
 * null.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class CreatExamRequest extends BaseRequest {
    //科目
    public int stype;
    //方式
    public int difficult;
    //范围
    public int paper_range;
    public String paper_conf;
    //来源
    public int source = 1;
    //单元
    public String unit;
    //艺术单元
    public String art_unit;
    //年级
    public int grade;
    //学期
    public int semester;

}
