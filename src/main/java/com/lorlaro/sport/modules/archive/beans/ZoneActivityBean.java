package com.lorlaro.sport.modules.archive.beans;

/**
 * Fields follow the sample above. Everything except hot_num is kept as text, including ids, times
 * and the img_url list.
 */
public class ZoneActivityBean {

    /**
     * id : 2
     * state : 0
     * update_time : 1495441474201
     * uid : 30303
     * create_time : 1495432365203
     * address : 123123
     * is_additional : 0
     * content : 还界劲阿斯利康
     * etime : 1488499200
     * organizer : 周末
     * level : 1
     * title : 看阿里深刻的
     * img_url : ["906478WfgcO6NdO7JLLlH92FrcgCoMuC.png"]
     * tag : 国家级
     * otype : 1
     * hot_num : 6
     * stage : 2
     * stype : 1
     * evaluation_upload_etime : 1489763766907
     * year : 2015
     * stime : 1488499200
     */

    public String id;
    public String state;
    public String update_time;
    public String uid;
    public String create_time;
    public String address;
    public String is_additional;
    public String content;
    public String etime;
    public String organizer;
    public String level;
    public String title;
    public String img_url;
    public String tag;
    public String otype;
    /**
     * The only numeric field, so a count here must be a whole number rather than text.
     */
    public int hot_num;
    public String stage;
    public String stype;
    public String evaluation_upload_etime;
    public String year;
    public String stime;
}
