/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.lorlaro.sport.modules.health.bean;

public class HealthListBean {
}
