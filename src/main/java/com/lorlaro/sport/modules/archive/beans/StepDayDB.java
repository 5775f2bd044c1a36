/*
 * A local database row storing a step count together with day, hour and time values.
 */
package com.lorlaro.sport.modules.archive.beans;

import com.lidroid.xutils.db.annotation.Id;

/**
 * 计步记录（step_db）；id自增
 */
public class StepDayDB {
    @Id
    public int id;
    public String day;//yyyyMMdd
    public String hour;//00-23
    public long time;
    public int step;
}
