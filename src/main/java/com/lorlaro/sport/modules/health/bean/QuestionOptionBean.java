package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * One option of a questionnaire question, parsed from the question's options JSON.
 * type: "text", "pic" or "audio" (content is the text, image or audio URL), or "number" for a
 * fill-in blank whose value is limited to limitval ("min~max") when limittype is 1.
 */
public class QuestionOptionBean implements Serializable {
    private String type;
    private String content;
    private String text;
    private String limittype;
    private String limitval;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getText() {
        return text;
    }

    public String getLimittype() {
        return limittype;
    }

    public String getLimitval() {
        return limitval;
    }
}
