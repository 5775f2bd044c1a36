/*
 * Marker for constructors and methods that carries a log level, lever, defaulting to DEBUG; it is
 * kept in class files but is not readable by reflection at runtime.
 */
package com.lorlaro.aoplibrary.annotations;

import com.lorlaro.utils.LogLevel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.CONSTRUCTOR,ElementType.METHOD})
public @interface DebugTrace {
    LogLevel lever() default LogLevel.DEBUG;
}
