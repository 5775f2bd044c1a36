/*
 * Request carrying height and weight as strings; it is subclassed to add a target.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class UpdateStudentHeanthBMIRequest extends BaseRequest{
    public String height;
    public String weight;
}
