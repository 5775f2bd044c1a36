/*
 * Wraps a list of TaskInfo entries, each a key and title with int done and condition values.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;
import java.util.List;

public class HomeTaskBean implements Serializable {

    public List<TaskInfo> list;

    public static class TaskInfo implements Serializable {
        public String key;
        public String title;
        public int done;
        public int condition;

    }
}
