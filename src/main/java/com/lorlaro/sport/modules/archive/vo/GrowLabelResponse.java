/*
 * Response whose data is a list of label rows, each row a list of LabelBeanNew.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.modules.archive.beans.LabelBeanNew;

import java.util.List;

//标签
public class GrowLabelResponse extends CallbackBaseResponse {
    public List<List<LabelBeanNew>> data;
}
