/*
 * Data for one progress row: two line-visibility flags that start as true, a max/progress pair,
 * and history-record fields (select flag, id, score_type and title). Each constructor sets only
 * its own subset of fields, and every other field keeps its initial value.
 */
package com.lorlaro.sport.modules.health.bean;

public class HeartHealthProgressBean {
    public boolean  show_line = true;
    public boolean  show_line2 = true;
    public int max;
    public int progress;

    /**
     * 该参数为  心脏健康体测-》历史记录使用
     */
    public boolean  is_select = false;
    public String  id;//学生id 唯一
    public int score_type;// 1:50米跑 2:立定跳远 3:坐位体前屈 4:仰卧起坐 5:引体向上 6:台阶测试
    public String title;//日志标题




    public HeartHealthProgressBean() {
    }

    public HeartHealthProgressBean(boolean show_line) {
        this.show_line = show_line;
    }

    /**
     * Leaves show_line and show_line2 at true and is_select at false.
     */
    public HeartHealthProgressBean( int max, int progress) {
        this.max = max;
        this.progress = progress;
    }
    public HeartHealthProgressBean( int max, int progress,boolean is_select) {
        this.max = max;
        this.progress = progress;
        this.is_select = is_select;
    }

    /**
     * Only show_line is overridden; show_line2 stays true.
     */
    public HeartHealthProgressBean(boolean show_line, int max, int progress) {
        this.show_line = show_line;
        this.max = max;
        this.progress = progress;
    }
}
