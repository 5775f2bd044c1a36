package com.lorlaro.sport.modules.health.bean;

/**
 * 测量结果 - 血压 or 血氧 or 脉搏类型 头部设置bean
 */
public class HeartHealthHeadBean1 {

}
