/*
 * Combines one SportRecordBean student record with a list of SportResultBean results.
 */
package com.lorlaro.sport.modules.main.beans;

import java.util.List;

public class SportBean {

    public SportRecordBean student_record;
    public List<SportResultBean> result_list;

}
