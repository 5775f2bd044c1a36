/*
 * Request with answer ids and text, whose qa_id is an int rather than a String.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class SendHealthQaRequest extends BaseRequest{
    public String qa_a_c_id;
    public String qa_a_id;
    public String a_desc;
    public int qa_id;
}
