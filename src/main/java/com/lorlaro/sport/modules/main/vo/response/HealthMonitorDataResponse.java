/*
 * Holds a monitor summary under data: two counters, red_num and total, a list of item_info entries
 * pairing an id with a name, and a list of info records with name, type, is_yichang, remark,
 * next_time and create_time. Nothing is computed here; counters and lists are stored side by side,
 * so total is not derived from the size of info and the two may differ. The int counters read 0
 * when never set while the lists stay null, so a reader should check a list before looping over
 * it.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class HealthMonitorDataResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int red_num;
        private int total;
        /**
         * item_info entries carry id as a String, so any match against other ids must use string
         * equality, not numeric value.
         */
        private List<ItemInfoBean> item_info;
        private List<InfoBean> info;

        public int getRed_num() {
            return red_num;
        }

        public void setRed_num(int red_num) {
            this.red_num = red_num;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ItemInfoBean> getItem_info() {
            return item_info;
        }

        public void setItem_info(List<ItemInfoBean> item_info) {
            this.item_info = item_info;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class ItemInfoBean implements Serializable {
            private String id;
            private String name;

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

        }

        public static class InfoBean implements Serializable {
            private String name;
            private String type;
            /**
             * is_yichang is a String, not a boolean, so callers test it by comparing text; which
             * values appear is decided by the data, not by this class.
             */
            private String is_yichang;
            private String remark;
            /**
             * next_time and create_time are kept as raw strings with no parsing, so sorting or
             * date arithmetic needs the caller to parse them first.
             */
            private String next_time;
            private String create_time;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIs_yichang() {
                return is_yichang;
            }

            public void setIs_yichang(String is_yichang) {
                this.is_yichang = is_yichang;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getNext_time() {
                return next_time;
            }

            public void setNext_time(String next_time) {
                this.next_time = next_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

        }

    }
}
