/*
 * Carries one shop or event as two parts under data: the sign-up flag is_sign, and an InfoBean
 * with the shop's name, type, images, rules, place, hours, phone number and description. Every
 * field has a getter and a setter. The flag is a String, and latitude and longitude are Strings
 * too, so a sign-up check and any map use both start from text rather than numbers.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import java.util.List;

/**
 * getHealthShopInfo: a health shop or event and whether the student signed up today (is_sign 1).
 */
public class GetShopDetailResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A String flag, so the test is "1".equals(is_sign); when is_sign was never assigned it is
         * null, and that comparison then gives false.
         */
        private String is_sign;
        private InfoBean info;

        public String getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            private String name;
            private String type_name;
            /**
             * door_img holds a single image string and environment_img a list of them; they are
             * separate fields, so a gallery showing both must join them itself.
             */
            private String door_img;
            private List<String> environment_img;
            /**
             * A list of separate text entries rather than one block, so each item can be shown on
             * its own; it is null when never assigned.
             */
            private List<String> disclaimer;
            /**
             * Coordinates arrive as text. Double.parseDouble turns them into numbers but throws
             * NumberFormatException on non-numeric text and NullPointerException on null.
             */
            private String latitude;
            private String longitude;
            private String addr;
            private String open_time;
            /**
             * Kept as text, so leading zeros and separators survive, which a numeric field would
             * lose.
             */
            private String mobile;
            private String description;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getDoor_img() {
                return door_img;
            }

            public void setDoor_img(String door_img) {
                this.door_img = door_img;
            }

            public List<String> getEnvironment_img() {
                return environment_img;
            }

            public void setEnvironment_img(List<String> environment_img) {
                this.environment_img = environment_img;
            }

            public List<String> getDisclaimer() {
                return disclaimer;
            }

            public void setDisclaimer(List<String> disclaimer) {
                this.disclaimer = disclaimer;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getOpen_time() {
                return open_time;
            }

            public void setOpen_time(String open_time) {
                this.open_time = open_time;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
