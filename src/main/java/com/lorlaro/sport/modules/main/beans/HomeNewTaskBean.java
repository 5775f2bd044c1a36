/*
 * Groups a named task, its counts and its reward with its list of HomeChildTaskBean sub-tasks in
 * detail.
 */
package com.lorlaro.sport.modules.main.beans;

import java.util.List;

public class HomeNewTaskBean {

    public String name;

    public int add_reward;

    public int done_num;

    public int num;

    public List<HomeChildTaskBean> detail;
}
