/*
 * Image entry with a path, a url, a resource id and flags, built through one of four constructors
 * that each fill a different subset of fields.
 */
package com.lorlaro.sport.modules.archive.beans;

public class ImageBean {
    public ImageBean(){}
    public ImageBean(String image_path, String image_url, boolean del) {
        this.image_path = image_path;
        this.image_url = image_url;
        this.del = del;
    }

    /**
     * Leaves image_url null; only the three-argument form sets it.
     */
    public ImageBean(String image_path, boolean del) {
        this.image_path = image_path;
        this.del = del;
    }
    public ImageBean(String image_path, boolean del, int image_res, boolean show_image_res) {
        this.image_path = image_path;
        this.del = del;
        this.image_res = image_res;
        this.show_image_res = show_image_res;
    }

    public String image_path;
    public String image_url;
    /**
     * Starts true, but every constructor except the no-argument one assigns it from its argument.
     */
    public boolean del = true;
    public int image_res;
    public int medie_type;

    public String image_health_share;

    public boolean show_image_res;

    public int getMedie_type() {
        return medie_type;
    }

    public void setMedie_type(int medie_type) {
        this.medie_type = medie_type;
    }
}
