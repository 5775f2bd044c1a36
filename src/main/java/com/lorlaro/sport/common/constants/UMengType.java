/*
 * Holds a flat set of public static String identifiers, split into blocks by the section comments.
 * There are no methods, so callers read a field and pass its value on. The value, not the field
 * name, is what gets passed, and several values differ from their names. The fields are not final,
 * so they are not compile-time constants: the compiler does not inline them, they cannot be switch
 * case labels, and an assignment anywhere changes the value for every later reader.
 */
package com.lorlaro.sport.common.constants;

public class UMengType {
    /**
     * The older fields use upper-case names with camel-case values. The blocks further down use
     * the value itself as the field name.
     */
    public static String CLICK_MY_ZONE = "clickMyZone";
    public static String CLICK_FRIEND_ZONE = "clickFriendZone";
    public static String CLICK_SCHOOL_ZONE = "clickSchoolZone";
    public static String CLICK_PUSH = "clickPush";
    public static String CLICK_BIND_PHONE = "clickBindPhone";
    public static String CLICK_REPOSITORY_SHARE = "clickRepositoryShare";
    public static String CLICK_LOGOUT = "clickLogout";
    /**
     * The value spells FeedBack with a capital B, and string matching is case-sensitive, so this
     * exact spelling is what has to match.
     */
    public static String CLICK_FEEDBACK = "clickFeedBack";
    public static String CLICK_BUY_POWER = "clickBuyPower";
    public static String CLICK_POWER = "clickPower";
    public static String GOTO_PRACTICE_RECORD = "gotoPracticeRecord";
    /**
     * This breaks the goto prefix pattern: the value is ReviewRecordsTouch, so searching by the
     * field name's wording will not find it.
     */
    public static String GOTO_REVIEW_RECORD = "ReviewRecordsTouch";
    public static String GOTO_HOMEWORK_RECORD = "gotoHomeWorkRecord";
    public static String GOTO_EXAM_RECORD = "gotoExamRecord";
    public static String GOTO_MY_COLLECT = "gotoMyCollect";
    public static String GOTO_STUDENT_ARCHIVES = "gotoStudentArchives";
    /**
     * The value carries an extra Ques that the field name lacks.
     */
    public static String GOTO_ERROR_CLEAR = "gotoErrorQuesClear";
    public static String GOTO_ERROR_LIBRARY = "gotoErrorLibrary";

    //---------------------------首页-----------------------
    public static String HomePageInformationTouch = "HomePageInformationTouch";//资讯列表
    public static String HomePageHealthCourseTouch = "HomePageHealthCourseTouch";//健康课程
    public static String HomePageHealthDetail = "HomePageHealthDetail";//我的健康
    public static String HomePageHealthLookOverDetail = "HomePageHealthLookOverDetail";//我的健康详情
    public static String HomePageConstitutionDetail = "HomePageConstitutionDetail";//体质
    public static String HomePageInformationMoreButton = "HomePageInformationMoreButton";//资讯列表更多button
    public static String HomePageHealthCourseMoreButton = "HomePageHealthCourseMoreButton";//知识课程更多button
    /**
     * Here the value adds a goto prefix that the name lacks. Everywhere else in this block, name
     * and value are identical.
     */
    public static String HomePageIntoBannerDetail = "gotoHomePageIntoBannerDetail";//banner图点击进入详情


    //---------------------------我的健康-----------------------
    public static String ExploreIntoConsultationFromHot = "ExploreIntoConsultationFromHot";//最热资讯进入资讯详情
    public static String ExploreIntoConsultationFromBest = "ExploreIntoConsultationFromBest";//精品资讯进入资讯详情
    public static String ExploreIntoConsultationFromNewest = "ExploreIntoConsultationFromNewest";//最新资讯进入资讯详情
    public static String ExploreSportDetailOfToday = "ExploreSportDetailOfToday";//今日运动详情

    //---------------------------我的-----------------------
    public static String PersonalSetupAvatar = "PersonalSetupAvatar";//个人-设置头像
    public static String PersonalSetupSportTarget = "PersonalSetupSportTarget";//个人-设置运动目标
    public static String PersonalRevisePassword = "PersonalRevisePassword";//个人-修改密码
    public static String PersonalLoginOut = "PersonalLoginOut";//个人-退出登录
    //---------------------------健康资讯列表-----------------------
    public static String HealthCourseListTouch = "HealthCourseListTouch";//健康课程列表
    public static String InformationListTouch = "InformationListTouch";//健康资讯列表
    //---------------------------发现区-----------------------
    public static String FindIntoSchoolTag = "FindIntoSchoolTag";
    public static String FindIntoStudentTag = "FindIntoStudentTag";
    public static String FindIntoMyselfTag = "FindIntoMyselfTag";
    public static String FindIntoHotTag = "FindIntoHotTag";
    public static String FindIntoNewestTag = "FindIntoNewestTag";
    public static String FindIntoBestTag = "FindIntoBestTag";
    public static String FindPublishNewMessage = "FindPublishNewMessage";
    public static String FindLikeSportButtonTouch = "FindLikeSportButtonTouch";
    public static String FindWonderfulButtonTouch = "FindWonderfulButtonTouch";
    public static String FindSupportButtonTouch = "FindSupportButtonTouch";
    public static String FindPublishComment = "FindPublishComment";

}
