/*
 * Empty bean class; it declares no fields, methods or supertype beyond Object.
 */
package com.lorlaro.sport.modules.archive.beans;

public class AcademicDetailBean{
}
