package com.lorlaro.sport.modules.archive.beans;

// SKELETON
public class HealthRecordBean {
}
