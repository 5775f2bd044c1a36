/*
 * Empty class with no fields or methods; it only provides a type name.
 */
package com.lorlaro.sport.modules.main.beans;

public class HomeGoodReadBean {
}
