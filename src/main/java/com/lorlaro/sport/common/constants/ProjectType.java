/*
 * Sport project ids, which are not consecutive (7 and 10 to 14, among others, are absent). Three
 * predicates decide which projects use pose detection, landscape orientation and data recording.
 */
package com.lorlaro.sport.common.constants;

public class ProjectType {


    public static final int SGTZ = 1;//身高体重
    public static final int FEIHUOLIANG = 2;//肺活量
    public static final int WSMP = 3;//50米跑
    public static final int ZWTQQ = 4;//坐位体前屈
    public static final int YFZTS = 5;//一分钟跳绳
    public static final int YFZYWQZ = 6;//一分钟仰卧起坐
    public static final int LDTY = 8;//立定跳远
    public static final int YTXS = 9;//引体向上
    public static final int WOLI = 15;//握力
    public static final int PAILANQIU = 19;//拍篮球
    public static final int KAIHETIAO = 20;//开合跳
    public static final int ZUOYOUHENGTIAO = 21;//左右横跳
    public static final int GAOTAITUI = 23;//高抬腿
    public static final int GAOTAITUIJIZHANG = 27;//高抬腿击掌
    public static final int DUNQI = 24;//蹲起
    public static final int KUOXIONG = 30;//扩胸
    public static final int FUWOCHENG = 32;//俯卧撑

    /**
     * Returns true for exactly ten ids: 5, 6, 9, 20, 21, 23, 24, 27, 30 and 32. Ids 1, 2, 3, 4, 8,
     * 15 and 19 return false.
     */
    public static boolean isProjectAiPose(int projectType) {
        if (projectType == ProjectType.YFZYWQZ || projectType == ProjectType.YTXS ||
                projectType == ProjectType.YFZTS|| projectType == ProjectType.KAIHETIAO || projectType == ProjectType.FUWOCHENG
                || projectType == ProjectType.DUNQI || projectType == ProjectType.KUOXIONG|| projectType ==ProjectType.GAOTAITUI||
                projectType == ProjectType.GAOTAITUIJIZHANG ||projectType == ProjectType.ZUOYOUHENGTIAO) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Only sit-ups (6) and push-ups (32) return true, and both are also in the isProjectAiPose
     * set.
     */
    public static boolean isProjectAiLandscape(int projectType){
        if (projectType == ProjectType.YFZYWQZ || projectType == ProjectType.FUWOCHENG) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * This is the same set as isProjectAiPose minus rope skipping (5). For example,
     * isProjectAiPose(5) is true but isProjectAiPoseCsv(5) is false, so rope skipping uses pose
     * detection without recording data.
     */
    public static boolean isProjectAiPoseCsv(int projectType) {//csv表示是否需要记录数据
        if (projectType == ProjectType.YFZYWQZ || projectType == ProjectType.YTXS ||
                projectType == ProjectType.KAIHETIAO || projectType == ProjectType.FUWOCHENG
                || projectType == ProjectType.DUNQI || projectType == ProjectType.KUOXIONG|| projectType ==ProjectType.GAOTAITUI||
                projectType == ProjectType.GAOTAITUIJIZHANG ||projectType == ProjectType.ZUOYOUHENGTIAO) {
            return true;
        } else {
            return false;
        }
    }
}
