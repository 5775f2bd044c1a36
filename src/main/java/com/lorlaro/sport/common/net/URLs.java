/*
 * Builds the full server addresses the app calls. Most are made by appending a fixed /api2 path to
 * the host copied from BaseApplication; two more are an upload address and an update-check
 * address. The class holds only public static, non-final String fields and no methods, so callers
 * read the fields directly. Java initializes the fields once, in declaration order, when the class
 * is first used, so the host and the device identifier are captured at that moment. Changing
 * BaseApplication.host later, or reassigning host here, does not rebuild any address already
 * computed.
 */
package com.lorlaro.sport.common.net;

import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.utils.TDevice;

/**
 * None of these fields is a compile-time constant, because host is not final. The first read of
 * any field therefore runs class initialization, and the values BaseApplication and TDevice return
 * at that moment are the ones every address below keeps, unless a field is later reassigned.
 */
public class URLs {
    /**
     * Must stay declared above every field that concatenates it, because Java rejects a
     * simple-name forward reference inside a static initializer. If BaseApplication.host is null
     * when this runs, each derived address begins with the text null, since string concatenation
     * turns a null reference into that word.
     */
    public static String host = BaseApplication.host;
    /**
     * Read once, like host. UPLOAD further down copies this field rather than BaseApplication, so
     * this declaration must come before UPLOAD.
     */
    public static String upload = BaseApplication.upload;
    /**
     * Appends the result of TDevice.getIMEI() straight after the base update address, with no
     * separator, and makes that call only during class initialization. With a base address B and
     * an identifier I, the field holds B immediately followed by I. If the call returns null, the
     * field ends in the text null instead.
     */
    public static String check_update_url = BaseApplication.check_update_url + TDevice.getIMEI();
    /**
     * The entries below repeat this pattern: host followed by /api2 and a path. With host equal to
     * H, this field holds H/api2/mobileSendMessage. A field can be renamed freely, but its literal
     * path is what the request goes to.
     */
    public static String GET_YZM = host + "/api2/mobileSendMessage";
    public static String CHECK_YZM = host + "/api2/checkMessageCode";
    /**
     * The path is mobileStudentRegister; only the field name is shortened.
     */
    public static String REGIST = host + "/api2/mobileStudentRegister";
    public static String LOGIN = host + "/api2/mobileStudentLogin";
    /**
     * Targets mobileResetPasswd, a different path from RESET_PASSWORD below, so the two fields are
     * not interchangeable.
     */
    public static String RESET = host + "/api2/mobileResetPasswd";
    public static String LOGOUT = host + "/api2/mobileLogout";
    /**
     * The field name and the path word differ here: the address ends in deleteAccount.
     */
    public static String UNSUBSCRIBE = host + "/api2/deleteAccount";
    public static String RESET_PASSWORD = host + "/api2/resetPassword";
    public static String FEEDBACK = host + "/api2/healthAddIdea";
    /**
     * Field names switch between upper-case and camel-case styles from here on. Only the string
     * value decides which endpoint is called, so look endpoints up by path text rather than by
     * name.
     */
    public static String setSportTarget = host + "/api2/setSportTarget";
    public static String SCHOOL_RECOMMEND = host + "/api2/getTopSchool";
    public static String SCHOOL_SEARCH = host + "/api2/searchSchool";
    public static String SAVESTUDENTINFO = host + "/api2/saveStudentInfo";
    /**
     * Takes the value upload has at initialization and uses neither host nor the /api2 prefix. No
     * concatenation happens here, so a null upload makes this field null rather than the text
     * null. Reassigning upload later leaves UPLOAD at its old value, and the reverse holds too.
     */
    public static String UPLOAD = upload;
    public static String QUESTIONPRACTICE = host + "/api2/questionPractice";
    public static String UPLOADPRACTICERESULT = host + "/api2/uploadPracticeResult";
    public static String QUESTIONCOLLECTION = host + "/api2/questionCollection";
    public static String DELQUESTIONCOLLECTION = host + "/api2/delQuestionCollection";
    public static String GETREVIEWLIST = host + "/api2/getReviewList";
    public static String GETTESTRESULT = host + "/api2/getTestResult";//答题
    public static String GETPRACTICERESULT = host + "/api2/getPracticeResult";//练习
    /**
     * Distinct from errorQuestionTestResult further down: this path has a get prefix, and that one
     * does not.
     */
    public static String getErrorQuestionTestResult = host + "/api2/getErrorQuestionTestResult";
    public static String GETTESTRESULTINFO = host + "/api2/getTestResultInfo";
    public static String GETQUESTIONCOLLECTION = host + "/api2/getQuestionCollection";//收藏列表
    public static String GETERRORQUESTION = host + "/api2/getErrorQuestion";//错题本
    public static String UPLOADTESTRESULT = host + "/api2/uploadTestResult";
    /**
     * One of several paths ending in Analyze, for practice, test, homework, review and
     * errorQuestionTest. Each builds a distinct address, so choose by the full path rather than by
     * the shared wording.
     */
    public static String PRACTICEERRORQUESTIONANALYZE = host + "/api2/practiceErrorQuestionAnalyze";//返回题目和解析
    public static String HOMEWORKTESTRESULT = host + "/api2/homeworkTestResult";//家庭作业练习统计;
    public static String WEEKHOMEWORKTESTRESULT = host + "/api2/homeworkWeekTestResult";//家庭作业练习统计;

    /**
     * Builds the same address as selfErrorTestResult further down, so both fields reach one
     * endpoint. Editing either literal leaves the other unchanged.
     */
    public static String errorQuestionTestResult = host + "/api2/errorQuestionTestResult";
    public static String TESTERRORQUESTIONANALYZE = host + "/api2/testErrorQuestionAnalyze";//历史考试 返回题目和解析
    public static String DELERRORQUESTION = host + "/api2/delErrorQuestion";//删除错题信息
    public static String GETSPECIALQUESTION = host + "/api2/getSpecialQuestion";//获取单选题 判断题 多选题
    public static String SINGLETESTRESULT = host + "/api2/singleTestResult";//获取答案时候，在本地交卷特定题目信息
    public static String GETCFG = host + "/api2/getCfg";
    public static String GETMYTASK = host + "/api2/getMyTask";
    public static String GETMYWEEKTASK = host + "/api2/getMyTaskByWeek";
    public static String HOMEWORKERRORQUESTIONANALYZE = host + "/api2/homeworkErrorQuestionAnalyze";//返回题目和解析
    public static String GETHOMEWORKRESULTINFO = host + "/api2/getHomeworkResultInfo";//答题卡信息
    /**
     * Builds exactly the same address as HOMEWORKERRORQUESTIONANALYZE two lines up, so requests
     * through either field reach one endpoint. Editing one literal does not change the other.
     */
    public static String GETWEEKHOMEWORKRESULTINFO = host + "/api2/homeworkErrorQuestionAnalyze";//答题卡信息
    public static String GETHOMEPAGEDATA = host + "/api2/getHomePageData";//首页信息
    public static String GETPKGAMELIST = host + "/api2/getPkGameList";//获取擂台赛列表信息
    public static String GETPACKAGEPAPER = host + "/api2/getPackagePaper";//获取套卷
    /**
     * The path is startSystemPaper, a word the field name does not contain.
     */
    public static String GETPACKAGEPAPERDETAIL = host + "/api2/startSystemPaper";//获取套卷信息
    public static String GETREVIEWQUESTION = host + "/api2/getReviewQuestion";//获取复习题
    /**
     * The path carries a New suffix that the field name lacks.
     */
    public static String UPLOADREVIEWRESULT = host + "/api2/uploadReviewResultNew";//上传复习题信息
    public static String GETREVIEWRESULT = host + "/api2/getReviewResult";//获取错题得分
    public static String uploadErrorQuestionResult = host + "/api2/uploadErrorQuestionResult";
    public static String REVIEWERRORQUESTIONANALYZE = host + "/api2/reviewErrorQuestionAnalyze";//复习题解析
    public static String compatibleStudentAccount = host + "/api2/compatibleStudentAccount";//档案的时间初始化
    public static String compatibleBindSystemNo = host + "/api2/compatibleBindSystemNo";
    public static String createArchives = host + "/api2/createArchives";
    /**
     * The path ends in New1, which the field name omits.
     */
    public static String getStudentArchivesScore = host + "/api2/getStudentArchivesScoreNew1";
    public static String getStudentArchives = host + "/api2/getStudentArchives";//获取学生成长档案
    /**
     * This field and the next use mobileStudentGrowthArchivers paths, which do not match their
     * field names in wording.
     */
    public static String getStudentArchives2 = host + "/api2/mobileStudentGrowthArchiversInfo";//获取学生成长档案新接口
    public static String getArchivesFilterTag = host + "/api2/mobileStudentGrowthArchiversDetail";//档案筛选详情
    /**
     * The path is getTeacherAd.
     */
    public static String getAdList = host + "/api2/getTeacherAd";//获取广告页列表
    public static String getThroughGameList = host + "/api2/getThroughGameList";//获取单机比赛列表
    public static String getThroughLevelList = host + "/api2/getThroughLevelList";//获取闯关游戏关卡信息
    public static String getThroughLevelInfo = host + "/api2/getThroughLevelInfo";//获取闯关游戏某关题目信息
    public static String uploadThroughResult = host + "/api2/uploadThroughResult";//上传闯关游戏某关结果信息
    public static String getGoldPowerConf = host + "/api2/getGoldPowerConf";//兑换金币
    public static String unlockThroughLevel = host + "/api2/unlockThroughLevel";//解锁关卡关卡
    public static String exchange = host + "/api2/exchange";//使用金币或者体力兑换体力或者金币
    /**
     * The field and the path differ: the address ends in getWaittingRewardGold. That spelling is
     * part of the address and must be kept as written.
     */
    public static String getGameReward = host + "/api2/getWaittingRewardGold";//游戏领取
    public static String getNewStudentArchives = host + "/api2/getNewStudentArchives";//审核后的成长档案接口
    public static String archivesAddSupport = host + "/api2/archivesAddSupport";//成长中心添加赞的接口
    public static String archivesAddComment = host + "/api2/archivesAddComment";//成长中心添加评论的接口
    /**
     * A separate endpoint from setSportTarget near the top; the data path and the target path are
     * not interchangeable.
     */
    public static String setSportData = host + "/api2/setSportData";
    public static String archivesDelComment = host + "/api2/archivesDelComment";//成长中心删除评论的接口
    public static String getArchivesDetail = host + "/api2/getArchives";
    public static String archivesDelete = host + "/api2/archivesDelete";//成长中心删除档案的接口
    public static String uploadQuestionAnswer = host + "/api2/uploadQuestionAnswer";
    /**
     * Builds the same address as daySign further down, so both fields reach one endpoint.
     */
    public static String SIGNDAY = host + "/api2/daySign";
    public static String FULLSIGNREWARD = host + "/api2/getDaySignAdditionalRewardGold";//获取全勤奖励
    public static String DAYTASK = host + "/api2/getDayTask";//日常任务
    public static String DAYTASKREWARD = host + "/api2/getDayTaskAdditionalRewardGold";//日常任务奖励
    /**
     * The path is getDayClearConf, and the next field's path is getErrorQuestionByRand; neither
     * matches its field name in wording.
     */
    public static String GETCLEARERRORCONG = host + "/api2/getDayClearConf";//清除当前错题配置
    public static String GETCLEARERRORLIST = host + "/api2/getErrorQuestionByRand";//错题练习
    /**
     * Unlike its neighbours, this path starts with a capital G. The literal is sent exactly as
     * written, letter case included.
     */
    public static String GETARCHIVESLABEL = host + "/api2/GetArchivesEvaluationQuatoNew1";//成长公式
    public static String GETACTIVITYDETAIL = host + "/api2/getActivityDetail";//活动详情
    public static String OPERATINGBOOK = host + "/api2/collectTextbook";
    public static String GETBOOKLIST = host + "/api2/getTextbooks";//获取课本列表
    public static String uploadAppreciationResult = host + "/api2/uploadAppreciationResult";//古诗上传评论结果
    public static String getAppreciationList = host + "/api2/getAppreciationList";//根据课本id获取已上传古诗列表
    public static String getTextbookDetail = host + "/api2/getTextbookDetail";
    public static String GETHOMEBOOKLIST = host + "/api2/getHomeTextbooks";//获取家庭作业课本列表
    public static String GETHOMEBOOKDETAILLIST = host + "/api2/getTextbookContent";//获取古诗赏析课本详情
    public static String getMaterialContent = host + "/api2/getMaterialContent";//获取材料积累详情
    public static String GETTEXTBOOKQUESTION = host + "/api2/getTextbookQuestion";//根据classId获取选择题
    /**
     * The path is checkAudio.
     */
    public static String CHECKVOICE = host + "/api2/checkAudio";//验证语音结果
    public static String shareStatistics = host + "/api2/shareStatistics";//调用结果页去分享的接口上传数据
    /**
     * The path is getLandingAd, even though the field is named for a splash screen.
     */
    public static String getSplashAd = host + "/api2/getLandingAd";//获取启动页的广告
    /**
     * The address ends in getReviewInfo.
     */
    public static String GETREVIEWAVG = host + "/api2/getReviewInfo";//复习题正确率
    public static String getResource = host + "/api2/getResource";//获取资源下载接口
    public static String getActivityList = host + "/api2/getActivityList";//获取活动列表
    public static String getActivityAttendanceInfo = host + "/api2/getActivityAttendanceInfo";//获取签到页结果接口
    public static String uploadTextbookStudyRecord = host + "/api2/uploadTextbookStudyRecord";//上传学习成长记录
    public static String getGrowthRanking = host + "/api2/getGrowthRanking";//获取排名
    public static String getGrowthDetail = host + "/api2/getGrowthDetail";//获取当月成长详情
    public static String getGrowthMonthDetail = host + "/api2/getGrowthMonthDetail";//获取往月成长详情
    public static String errorQuestionTestAnalyze = host + "/api2/errorQuestionTestAnalyze";//复习题 错题解析
    /**
     * The path is getUserServices, which shares no wording with the field name.
     */
    public static String getQaData = host + "/api2/getUserServices";
    public static String creatSelfExam = host + "/api2/createSelfExamPaper";
    /**
     * Equal to errorQuestionTestResult above, but each runtime concatenation creates its own
     * String object. Compare the two with equals, not with ==.
     */
    public static String selfErrorTestResult = host + "/api2/errorQuestionTestResult";
    public static String getStudentHealthProjectInfo = host + "/api2/getStudentHealthProjectInfo";//检测回测列表
    public static String getStudentHealthRecordCateInfo = host + "/api2/getStudentHealthRecordCateInfo";//学生历年档案
    public static String uploadHealthError = host + "/api2/uploadHealthError";//信息上传
    public static String getStudentHealthProjectList = host + "/api2/getStudentHealthProjectList";//学生检测项目列表（视力 口腔。。。）
    public static String getStudentHealthUnnormalAdvice = host + "/api2/getStudentHealthUnnormalAdvice";//家长建议
    public static String getStudentHealthRecordInfo = host + "/api2/getStudentHealthRecordInfo";//某项目已经检测历史记录
    public static String getStudentHealthRecordDetail = host + "/api2/getStudentHealthRecordDetail";//某项目已经检测历史记录详情
    public static String getStudentHomeSchoolQuestionInfo = host + "/api2/getStudentHomeSchoolQuestionInfo";//调查问卷 首页（年份检查记录）
    public static String getExploreIndex = host + "/api2/getExploreIndex";//如来寻医 如来寻医
    public static String getInformationArticle = host + "/api2/getInformationArticle";//健康新闻信息详情
    public static String getStudentHealthIndex = host + "/api2/getStudentHealthIndex";//学生健康档案
    public static String getStudentSportDataDetails = host + "/api2/getStudentSportDataDetails";//最近一次运动 标识
    public static String studentHealthCourseList = host + "/api2/studentHealthCourseList";//课程列表
    public static String studentHealthTaskCourseInfo = host + "/api2/studentHealthTaskCourseInfo";
    public static String studentCompleteHealthCourse = host + "/api2/studentCompleteHealthCourse";
    public static String sportsTaskInfo = host + "/api2/sportsTaskInfo";//用来获取家庭作业已完成运动时间
    public static String getBaikeList = host + "/api2/getBaikeList";//查询百科列表分页
    public static String submitStudentSelfCheckMouth = host + "/api2/submitStudentSelfCheckMouth";//试题提交
    public static String getArticleByCate = host + "/api2/getArticleByCate";//中医调理、中医保健
    public static String collecteBaike = host + "/api2/collecteBaike";//中医调理、中医保健 收藏W百科信息
    public static String doBaikeUseful = host + "/api2/doBaikeUseful";//中医调理、中医保健 百科点赞
    public static String getJkdNum = host + "/api2/getJkdNum";//获取健康币信息
    public static String getStudentTask = host + "/api2/getStudentTask";//获取任务信息
    public static String getStudentJkdLog = host + "/api2/getStudentJkdLog";//获取健康币积累日志
    public static String setDaySignNotice = host + "/api2/setDaySignNotice";
    /**
     * Equal in value to SIGNDAY, built by a separate concatenation and so a distinct String
     * object; equals treats the two as the same, but == does not.
     */
    public static String daySign = host + "/api2/daySign";
    public static String healthYuce = host + "/api2/healthYuce";//成长预测
    public static String healthTraceIndex = host + "/api2/healthTraceIndex";//健康档案回测首页
    public static String healthTraceSubmit = host + "/api2/healthTraceSubmit";//填写体征
    public static String healthTraceProjectIndex = host + "/api2/healthTraceProjectIndex";//体征归档
    public static String healthTraceHistoryList = host + "/api2/healthTraceHistoryList";//历史体征归档
    public static String studentDailyQuestion = host + "/api2/studentDailyQuestion";//自我检查自测列表
    public static String studentDailyQuestionUpload = host + "/api2/studentDailyQuestionUpload";//自我检查试提交
    public static String studentDailyQuestionAnalysis = host + "/api2/studentDailyQuestionAnalysis";//自我检查试题分析
    public static String getHealthShopInfo = host + "/api2/getHealthShopInfo";//健康夺宝
    public static String healthShopDoSignin = host + "/api2/healthShopDoSignin";//健康夺宝
    public static String studentHealthShopSignList = host + "/api2/studentHealthShopSignList";
    /**
     * The path is juBaoArchives, and the next field's path is blackListStudent; neither contains
     * its field name's TeacherSay wording.
     */
    public static String juBaoTeacherSay = host + "/api2/juBaoArchives";//教师评价举报
    public static String blackListTeacherSay = host + "/api2/blackListStudent";//教师拉入黑名单
    public static String spineHealthCheckingIndex = host + "/api2/spineHealthCheckingIndex";//脊柱 首页
    public static String spineHealthCheckingUpload = host + "/api2/spineHealthCheckingUpload";//脊柱 上传
    public static String spineHealthCheckingRecordResult = host + "/api2/spineHealthCheckingRecordResult";//脊柱 老记录
    public static String spineHealthCheckingDiseasePlan = host + "/api2/spineHealthCheckingDiseasePlan";//脊柱方案数据
    public static String spineHealthCheckingRecordList = host + "/api2/spineHealthCheckingRecordList";//脊柱 设置运动方案任务获取列表
    public static String spineHealthCheckingDiseasePlanVedioComplete = host + "/api2/spineHealthCheckingDiseasePlanVedioComplete";//脊柱运动方案任务完成回调
    public static String getStudentWenList = host + "/api2/getStudentWenList";//获取心里健康问卷列表
    public static String getStudentWenInfo = host + "/api2/getStudentWenInfo";//获取开始测试的内容题目
    /**
     * heartFilesDetail near the end builds this same address, so the two fields reach one
     * endpoint.
     */
    public static String getStudentWenResultInfo = host + "/api2/getStudentWenResultInfo";
    public static String getStudentMultiWenResultInfo = host + "/api2/getStudentMultiWenResultInfo";
    public static String setStudentWenAppRecord = host + "/api2/setStudentWenAppRecord";//上传测试的内容题目
    /**
     * The path spells out wenjuan where the field name uses wen.
     */
    public static String wenStudentResultSubmit = host + "/api2/wenjuanStudentResultSubmit";//心里问卷提交接口
    public static String getHealthQuestionList = host + "/api2/getHealthQuestionList";//获取医生咨询文章保健问答 康名医
    public static String getBaikeCate = host + "/api2/getBaikeCate";//获取百科分类
    public static String createHealthQuestion = host + "/api2/createHealthQuestion";//康名医健康问题提交
    public static String getHealthQaInfo = host + "/api2/getHealthQaInfo";//康名医获取某项我提问的问题
    public static String studentReplyHealthQuestion = host + "/api2/studentReplyHealthQuestion";//康名医普通用户回复追问接口
    public static String studentEndHealthQuestion = host + "/api2/studentEndHealthQuestion";//康名医普通用户结束追问接口
    public static String doHealthQaAnswer = host + "/api2/doHealthQaAnswer";//追问评价接口
    public static String getHealthQaAnswerFavoriteList = host + "/api2/getHealthQaAnswerFavoriteList";//康名医医生审查内容查找
    public static String getExpertInfo = host + "/api2/getExpertInfo";
    public static String studentReplyHealthQuestionComment = host + "/api2/studentReplyHealthQuestionComment";//康名医普通用户追问回复接口
    public static String healthPlanIndex = host + "/api2/healthPlanIndex";//运动处方首页接口
    public static String healthPlanProjectInfoSubmit = host + "/api2/healthPlanProjectInfoSubmit";//运动项目信息录入接口
    public static String healthPlanProjectIndex = host + "/api2/healthPlanProjectIndex";//运动项目指数分析接口
    public static String healthPlanMedalList = host + "/api2/healthPlanMedalList";//运动项目勋章墙接口
    public static String setHealthPlanProjectNotice = host + "/api2/setHealthPlanProjectNotice";//开启通知提醒接口
    public static String shuffleSongs = host + "/api2/shuffleSongs";//乱序列表播放音频
    public static String playNumPlus = host + "/api2/playNumPlus";//播放音频调用接口
    public static String healthMentalIndex = host + "/api2/healthMentalIndex";//榜单项目
    public static String getMentalSongs = host + "/api2/getMentalSongs";//音频列表
    public static String collectSong = host + "/api2/collectSong";//音频收藏
    /**
     * The path is the singular getfavoriteCateList, while the field name is plural.
     */
    public static String getfavoriteCatesList = host + "/api2/getfavoriteCateList";//收藏分类列表
    public static String getfavoriteSongsList = host + "/api2/getfavoriteSongsList";//收藏音频列表
    public static String getStudentWenResultSongs = host + "/api2/getStudentWenResultSongs";//获取问卷音频推荐
    public static String setStudentWenResultSongsState = host + "/api2/setStudentWenResultSongsState";//上传问卷音频采纳
    public static String studentHealthTrainDetail = host + "/api2/studentHealthTrainDetail";//身心健康训练首页
    public static String studentHealthTrainStart = host + "/api2/studentHealthTrainStart";//开始训练
    public static String studentHealthTrainComplete = host + "/api2/studentHealthTrainComplete";
    public static String studentHealthTrainRecordList = host + "/api2/studentHealthTrainRecordList";
    public static String getMentalSongComment = host + "/api2/getMentalSongComment";//心情朋友圈列表
    public static String studentMentalSongComment = host + "/api2/studentMentalSongComment";//点赞或者再写一首接口
    public static String recommendMentalSong = host + "/api2/recommendMentalSong";//推荐音频接口
    public static String updateStudentHealthBMI = host + "/api2/updateStudentHealthBMI";//身心健康更新BMI数据
    public static String getStudentHealthPlanDetail = host + "/api2/getStudentHealthPlanDetail";//任务详情
    public static String completeStudentHealthPlan = host + "/api2/completeStudentHealthPlan";//完成任务接口
    public static String updateStudentHealthPlanTarget = host + "/api2/updateStudentHealthPlanTarget";//更新学生计划
    public static String getStudentHealthPlanList = host + "/api2/getStudentHealthPlanList";//身心健康任务列表
    public static String getStudentHealthPlanTZRecord = host + "/api2/getStudentHealthPlanTZRecord";//获取学生档案列表
    public static String delStudentHealthPlanTask = host + "/api2/delStudentHealthPlanTask";//删除任务
    public static String getStudentHealthErrorInfo = host + "/api2/getStudentHealthErrorInfo";//获取错题收集详情
    public static String uploadStudentHealthErrorInfo = host + "/api2/uploadStudentHealthErrorInfo";//上传错题收集解析
    public static String getStudentHealthErrorList = host + "/api2/getStudentHealthErrorList";
    public static String getStudentWenChildResultInfo = host + "/api2/getStudentWenChildResultInfo";//获取选项详情
    public static String getHealthToolTitle = host + "/api2/getHealthToolTitle";//历史记录头部分类
    public static String getHealthToolVal = host + "/api2/getHealthToolVal";//获取不同项目的历史记录详情
    public static String getExpertAllDepartment = host + "/api2/getExpertAllDepartment";//康名医获取所有科室列表
    public static String messageUploadInterface = host + "/api2/messageUploadInterface";//在线交流信息上传接口
    public static String studentCreateTextNote = host + "/api2/studentCreateTextNote";//在线交流信息上传接口获取上传地址
    public static String getStudentOnlineNoteList = host + "/api2/getStudentOnlineNoteList";//在线留言列表
    public static String setStudentAcceptMsgState = host + "/api2/setStudentAcceptMsgState";
    public static String getStudentTextMessage = host + "/api2/getStudentTextMessage";
    public static String readStudentMsg = host + "/api2/readStudentMsg";//已读接口
    public static String sendStudentTextMessage = host + "/api2/sendStudentTextMessage";
    public static String getHealthTrainPlan = host + "/api2/getHealthTrainPlan";//康复者计划分页接口
    public static String getHealthTrainPlanInfo = host + "/api2/getHealthTrainPlanInfo";//康复者计划分页内容
    public static String logHealthTrainPlan = host + "/api2/logHealthTrainPlan";//康复者计划点赞
    public static String healthTrainPlanCommentList = host + "/api2/healthTrainPlanCommentList";//获取评论列表
    public static String likesHealthTrainPlanComment = host + "/api2/likesHealthTrainPlanComment";//点赞
    public static String commentHealthTrainPlan = host + "/api2/commentHealthTrainPlan";//评论
    public static String studentHealthTrainPlanLog = host + "/api2/studentHealthTrainPlanLog";
    /**
     * The path is getStudentWenjuanRecord. The next field's path equals the one in
     * getStudentWenResultInfo, so both of those fields reach the same endpoint.
     */
    public static String heartFilesList = host + "/api2/getStudentWenjuanRecord";//心理档案列表
    public static String heartFilesDetail = host + "/api2/getStudentWenResultInfo";//心理档案详情

    /**
     * These three fields use getStuBasicInfo, confirmStuBasicInfo and getStuIsConfirm, so field
     * names and paths differ in wording. GET_CHECK_INFO and SET_CHECK_INFO are separate endpoints.
     */
    public static String GET_CHECK_INFO = host + "/api2/getStuBasicInfo";//获取核对信息
    public static String SET_CHECK_INFO = host + "/api2/confirmStuBasicInfo";//核对资料
    public static String CONFIRM_INFO = host + "/api2/getStuIsConfirm";//确认核对

    public static String HEART_KP = host + "/api2/getXinliArticle";//获取心理科普
    public static String HEART_START = host + "/api2/startStuWenjuanRecord";//开始测试
    public static String HEART_REPORT = host + "/api2/getStuXinliRecordResult";//获取心理档案
    public static String UPDATE_INFO = host + "/api2/editStudentInfo";//修改个人信息接口

    /**
     * Both paths here start with getApp, a prefix their field names leave out.
     */
    public static String getHealthMonitorList = host + "/api2/getAppStudentMonitorList";
    public static String getStudentTijianAdviceList = host + "/api2/getAppStuAllYearAdviceList";

    public static String wenStudentHomeSchoolResultSubmit = host + "/api2/wenStudentHomeSchoolResultSubmit";
    public static String getStudentSelfCheckMouthDetail = host + "/api2/getStudentSelfCheckMouthDetail";
    public static String getStudentSelfCheckMouthList = host + "/api2/getStudentSelfCheckMouthList";

    public static String bindDevice = host + "/api2/bindDevice";//设备绑定
    public static String unBindDevice = host + "/api2/unBindDevice";//解绑设备
    public static String deviceList = host + "/api2/deviceList";//设备列表
    public static String iotDataPush = host + "/api2/iotDataPush";//设备数据上传

    /**
     * Each of these report fields has its own path even where the wording is close, as with Mouth
     * and Tooth, so they are separate addresses.
     */
    public static String getIotCheckReport = host + "/api2/getIotCheckReport";//最近一次体检报告
    public static String getIotMouthCheckReport = host + "/api2/getIotMouthCheckReport";//口腔最近一次体检结果
    public static String getIotMouthMonitorHistory = host + "/api2/getIotMouthMonitorHistory";//口腔历史体检结果
    public static String getIotVisionCheckReport = host + "/api2/getIotVisionCheckReport";//视力最近一次体检结果
    public static String getIotBpCheckReport = host + "/api2/getIotBpCheckReport";//血压最近一次体检结果
    public static String getIotToothCheckReport = host + "/api2/getIotToothCheckReport";//牙齿的智能统计
    public static String getIotSpineCheckReport = host + "/api2/getIotSpineCheckReport";//脊柱最近一次体检结果

    public static String getStuHomeworkSportTaskRecordList = host + "/api2/getStuHomeworkSportTaskRecordList";//运动日指数首页
    public static String getStuHomeworkSportTaskRecordDetail = host + "/api2/getStuHomeworkSportTaskRecordDetail";//家庭作业运动历史 详情
    public static String submitStuHomeworkTrainResult = host + "/api2/submitStuHomeworkTrainResult";//上传训练结果
    public static String getStuHomeworkSportReport = host + "/api2/getStuHomeworkSportReport";//获取报告指数

    public static String getAiProjectItem = host + "/api2/getAiProjectItem";//获取AI项目列表
    public static String saveStudentAiResult = host + "/api2/saveStudentAiResult";//AI上传接口
    public static String getStudentAiRecordList = host + "/api2/getStudentAiRecordList";//获取最近三次AI记录
    public static String getStudentHealthAiReport = host + "/api2/getStudentHealthAiReport";//AI看指数

    public static String hpPatientAppExamFormHistory = host + "/api2/hpPatientAppExamFormHistory";

    public static String getStudentYljgReportUrl = host + "/api2/getStudentYljgReportUrl";//获取二维码
    public static String getAppStudentExamFormReport = host + "/api2/getAppStudentExamFormReport";//获取报告数据
    public static String hpAppStudentProjectDetail = host + "/api2/hpAppStudentProjectDetail";//报告结果项目
    public static String getStudentYljgPostureReport = host + "/api2/getStudentYljgPostureReport";//姿态检测
    public static String getStudentYljgOralReport = host + "/api2/getStudentYljgOralReport";//口腔检测
    public static String getStudentYljgMentalReport = host + "/api2/getStudentYljgMentalReport";//心理检测
    /**
     * This is the final entry. A new address added below may use host and upload freely. A field
     * that concatenates another field of this class must be declared after that field, or Java
     * rejects it as an illegal forward reference.
     */
    public static String bindPhone = host + "/api2/bindPhone";
}
