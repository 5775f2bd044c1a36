/*
 * Plain data holder pairing a month string with its list of PhysicalTypeBean entries.
 */
package com.lorlaro.sport.modules.health.weight;

import java.util.List;

public class PhysicalConditionBarBean {

    public String month;
    public List<PhysicalTypeBean> list;
}
