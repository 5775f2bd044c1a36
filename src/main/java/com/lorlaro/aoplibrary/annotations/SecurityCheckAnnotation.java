/*
 * Method annotation kept at runtime, so SecurityAspect can bind it and read the permission name it
 * declares before the method runs.
 */
package com.lorlaro.aoplibrary.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SecurityCheckAnnotation {
    String declaredPermission();
}
