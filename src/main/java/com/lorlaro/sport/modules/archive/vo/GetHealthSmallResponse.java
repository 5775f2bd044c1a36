/*
 * Carries the getHealthToolTitle reply: the small health tools, each with an id, a name, a short
 * name and the input fields it asks for. The nesting runs from DataBean to InfoBean to AttrBean,
 * and every level declares Serializable, so the tree can be passed whole through Java
 * serialization.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * getHealthToolTitle: the small tools and their input fields.
 */
public class GetHealthSmallResponse extends BaseResponse implements java.io.Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements java.io.Serializable {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * One tool. id is kept as a string, and abbreviation is stored as given with no length or
         * format check.
         */
        public static class InfoBean implements java.io.Serializable {
            private String id;
            private String name;
            private String abbreviation;
            /**
             * The input fields of this tool, one AttrBean per field. The list is null when the
             * reply lists none, so check it before iterating.
             */
            private List<AttrBean> attr;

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

            public List<AttrBean> getAttr() {
                return attr;
            }

            public void setAttr(List<AttrBean> attr) {
                this.attr = attr;
            }

            /**
             * One input field: a label and its unit text.
             */
            public static class AttrBean implements java.io.Serializable {
                private String name;
                /**
                 * Unit text to show beside the field's value, held as a string with no check.
                 */
                private String unit;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }
        }
    }
}
