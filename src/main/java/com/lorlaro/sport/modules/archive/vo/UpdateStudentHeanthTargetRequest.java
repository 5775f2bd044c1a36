/*
 * Extends the BMI request, so the target travels together with height and weight.
 */
package com.lorlaro.sport.modules.archive.vo;

public class UpdateStudentHeanthTargetRequest extends UpdateStudentHeanthBMIRequest {
    public String target;
}
