/*
 * Request carrying a question id, an answer id and an integer type.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class OptionHQRequest extends BaseRequest {
    public String qa_id;
    public String qa_a_id;
    public int type;
}
