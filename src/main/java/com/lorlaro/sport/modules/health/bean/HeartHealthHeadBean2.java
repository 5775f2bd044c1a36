/*
 * Pairs the int res with a name; the constructor sets both, and both stay publicly mutable.
 */
package com.lorlaro.sport.modules.health.bean;

/**
 * 测量结果 - 体重，身高，在线脉率 类型 头部设置bean
 */
public class HeartHealthHeadBean2{
    public int res;
    public String name = "";

    public HeartHealthHeadBean2(int res, String name) {
        this.res = res;
        this.name = name;
    }
}
