/*
 * Response whose data is a list of label rows, each row itself a list of LabelBeanNew.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.LabelBeanNew;

import java.io.Serializable;
import java.util.List;

public class ArchivesLabelResponse extends BaseResponse implements Serializable {
    public List<List<LabelBeanNew>> data;
}
