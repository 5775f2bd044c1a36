/*
 * Field-less type; the theme bean's childBeans list uses it as its element type.
 */
package com.lorlaro.sport.modules.personal.beans;

public class CollectRelaxHeartThemeChildBean {
}
