/*
 * Carries one page of advice entries under data: page and total as ints next to an info list whose
 * entries hold name, content and create_time as strings. The ints are stored as sent and not
 * derived from the list, so total need not equal info's size; an unset page or total reads 0 while
 * info stays null. A reader goes getData().getInfo() and must null-check both steps.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class StudentAdviceResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int page;
        private int total;
        private List<InfoBean> info;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean implements Serializable {
            private String name;
            private String content;
            /**
             * create_time is kept as an unparsed string, so ordering by time needs a parse by the
             * caller.
             */
            private String create_time;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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
