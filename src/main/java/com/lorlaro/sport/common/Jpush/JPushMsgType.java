/*
 * Integer codes that name the kinds of push reminder; every code but one falls between 1002 and
 * 1101.
 */
package com.lorlaro.sport.common.Jpush;

public class JPushMsgType {
    public static final int CODE_SIGN_IN = 1002;  //体侧记录提醒
    public static final int CODE_ASSESSMENT = 1003;   //测评报告提醒
    public static final int CODE_HEALTH_PLAN = 1004;   //达标方案提醒
    public static final int CODE_HEALTH_REPORT = 1005;        //运动报告提醒
    public static final int CODE_HEALTH_CONSULT = 1006;         //健康干预已下达提醒
    public static final int CODE_AI_SPOST = 1007;         //AI体测提醒
    /**
     * Same value, 213, as UDPMessage.CODE_PUSH_MESSAGE.
     */
    public static final int CODE_PUSH_MESSAGE = 213; //普通提醒
    public static final int CODE_HEALTH_QA=1101;//咨询小美
}
