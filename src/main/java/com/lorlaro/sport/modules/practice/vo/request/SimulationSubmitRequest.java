/*
 * Simulation submission with int student_id and paper_id plus a result string. The full
 * constructor sets all three; the empty one leaves defaults.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class SimulationSubmitRequest extends BaseRequest{
    public int student_id;
    public int paper_id;
    public String result;

    public SimulationSubmitRequest(int student_id, int paper_id, String result) {
        this.student_id = student_id;
        this.paper_id = paper_id;
        this.result = result;
    }

    public SimulationSubmitRequest() {
    }
}
