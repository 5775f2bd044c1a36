/*
 * Empty event type that concrete events extend.
 */
package com.lorlaro.sport.base;

public class BaseEvent {
    // 事件基类，供子类继承

}
