/*
 * Response model with public fields. The questions map is created empty, so it is non-null unless
 * the parsed response replaces it. Being a LinkedHashMap, iterating it yields question types in
 * insertion order.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 抽查试题（GETSPECIALQUESTION）的返回：练习 id 与按题型分组的题目。
 */
public class LoadSpecifiedPracticeResponse extends CallbackBaseResponse {

    public Data data;

    public static class Data {
        public String practice_id;
        /**
         * 题型 -> 题目列表，保留服务端给出的顺序
         */
        public LinkedHashMap<Integer, ArrayList<ArtPracticeBean>> questions = new LinkedHashMap<>();
    }
}
