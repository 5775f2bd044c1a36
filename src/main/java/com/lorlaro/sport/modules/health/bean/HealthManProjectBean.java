/*
 * Holds a project's id, name and status, all as strings.
 */
package com.lorlaro.sport.modules.health.bean;

public class HealthManProjectBean {
    public String project_id;
    public String project_name;
    public String project_status;
}
