/*
 * Response whose data maps a string key to an inner map of string keys to LabelBeanNew lists.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.modules.archive.beans.LabelBeanNew;

import java.util.List;
import java.util.Map;

public class GrowAllLabelResponse extends CallbackBaseResponse {
    public Map<String, Map<String, List<LabelBeanNew>>> data;
}
