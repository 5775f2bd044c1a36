/*
 * Public-field entry pairing an int res with a name and a show_red flag.
 */
package com.lorlaro.sport.modules.personal.beans;

public class MyFuwuBean {

    public int res;
    public String name;
    public boolean show_red;


    /**
     * The two-argument form leaves show_red false.
     */
    public MyFuwuBean(int res, String name) {
        this.res = res;
        this.name = name;
    }

    public MyFuwuBean(int res, String name, boolean show_red) {
        this.res = res;
        this.name = name;
        this.show_red = show_red;
    }
}
