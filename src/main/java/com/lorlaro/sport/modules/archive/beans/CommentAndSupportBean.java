/*
 * Pairs an int res with a String num, both set by the one constructor.
 */
package com.lorlaro.sport.modules.archive.beans;

public class CommentAndSupportBean {
    public CommentAndSupportBean(int res, String num) {
        this.res = res;
        this.num = num;
    }

    public int res;
    public String num;
}
