/*
 * Declares an empty type with no fields, constructors or methods beyond the default.
 */
package com.lorlaro.sport.modules.archive.beans;

public class NewsBean {
}
