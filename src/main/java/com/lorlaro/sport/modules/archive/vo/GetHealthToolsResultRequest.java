/*
 * Request for a health tool result from two string measures, age, sex, project_id and target.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetHealthToolsResultRequest extends BaseRequest {
    public String first;  //身高/腰围/参考项目成绩
    public String second; //体重/身高/达标项目成绩
    public int age;  //10岁
    public int sex;  // 1=男, 2=女
    public int project_id;
    public String target;//权重计算的时候需要传1
}
