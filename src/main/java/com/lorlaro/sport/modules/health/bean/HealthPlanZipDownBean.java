/*
 * Holds one database-keyed record pairing a string id with a zip download URL.
 */
package com.lorlaro.sport.modules.health.bean;

import com.lidroid.xutils.db.annotation.Id;

public class HealthPlanZipDownBean {

    @Id
    public String id;

    public String zip_url;
}
