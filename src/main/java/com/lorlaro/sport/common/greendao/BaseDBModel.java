/*
 * Empty generic base class for database models; SqlTestModle extends it.
 */
package com.lorlaro.sport.common.greendao;

public abstract class BaseDBModel<T> {



}
