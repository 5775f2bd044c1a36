/*
 * Carries the student's shop sign-ups in list, plus shop_id and shop_type for the shop to offer
 * next. getData reaches all three, and each has a setter.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.MySignUpBean;
import java.util.List;

/**
 * studentHealthShopSignList: the student's sign-ups, and the shop to offer for a new one
 * (shop_id 0: none).
 */
public class GetStudentHealthShopSignListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so a value never assigned reads as 0, the same as the none case for shop_id; the
         * two cannot be told apart here.
         */
        private int shop_id;
        private int shop_type;
        private List<MySignUpBean> list;

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getShop_type() {
            return shop_type;
        }

        public void setShop_type(int shop_type) {
            this.shop_type = shop_type;
        }

        public List<MySignUpBean> getList() {
            return list;
        }

        public void setList(List<MySignUpBean> list) {
            this.list = list;
        }
    }
}
