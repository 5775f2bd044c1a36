/*
 * Mutable pair of strings, an id and zip_url, with public fields and plain accessors. Nothing
 * validates either value, so either one may be null or empty.
 */
package com.lorlaro.sport.db.entity;

/**
 * 健康计划压缩包下载记录
 */
public class HealthPlanZipDownEntity {

    public String id;
    public String zip_url;

    public HealthPlanZipDownEntity() {
    }

    public HealthPlanZipDownEntity(String id, String zip_url) {
        this.id = id;
        this.zip_url = zip_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZip_url() {
        return zip_url;
    }

    public void setZip_url(String zip_url) {
        this.zip_url = zip_url;
    }
}
