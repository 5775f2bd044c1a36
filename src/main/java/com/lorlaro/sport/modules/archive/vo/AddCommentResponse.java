package com.lorlaro.sport.modules.archive.vo;

// SKELETON
public class AddCommentResponse {
}
