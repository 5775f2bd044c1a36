/*
 * Field-less signal event asking review and exam views to update.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class UpdateReviewAndExamEvent extends BaseEvent{
    public UpdateReviewAndExamEvent() {
    }
}
