/*
 * Holds one correctable item in five strings: id, name, abbreviation, a value and a tag.
 */
package com.lorlaro.sport.modules.archive.beans;

/**
 * 体检结果纠错项; tag "2" = chosen in the no-check list.
 */
public class HealthErrorBean {
    private String id;
    private String name;
    private String abbreviation;
    private String val;
    /**
     * tag is a String, so checking it for "2" needs equals. Writing "2".equals(getTag()) also
     * avoids a null dereference when the tag was never set.
     */
    private String tag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
