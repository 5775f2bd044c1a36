/*
 * Shared constants: storage paths, key strings, action codes, and parallel code and label arrays
 * for training categories. The path fields are built by the static initialiser. It calls
 * Environment, AppContext.getInstance() and SdCardUtil the first time any member of this class is
 * used.
 */
package com.lorlaro.sport.common.constants;

import android.os.Environment;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.utils.SdCardUtil;

import java.io.File;

/**
 * 常量工具类
 */
public class GJConstant {
    // 手机sd卡文件夹
    public static final String SDPATH = Environment.getExternalStorageDirectory().toString() + File.separator;
    // 设备的文件夹
    public static final String FILESPATH = AppContext.getInstance().getExternalFilesDir("").toString() + File.separator;
    /**
     * 软件文件夹名字
     */
    public static final String APPNAME = "lorlaro_sport";
    /**
     * This is a fixed string constant.
     */
    public static final String AUTH_KEY = "YOUR_AUTH_KEY";
    /**
     * Every subfolder below ends in a slash, so a file name can be appended directly. If the SD
     * path were /sdcard, APPIMAGE would be /sdcard/lorlaro_sport/img/.
     */
    public static final String STORAGEPATH = SdCardUtil.getNormalSDCardPath() + "/" + APPNAME + "/";
    public static final String APPIMAGE = STORAGEPATH + "img/";
    public static final String IMAGETHUMBNAIL = STORAGEPATH + "thumbnail/";  /*视频封面*/
    public static final String APP_RECORD = STORAGEPATH + "record/";
    public static final String ERROR_LOG = STORAGEPATH + "error_log/";
    public static final String APP_MUSIC = STORAGEPATH + "music/";
    public static final String APP_VIDEO = STORAGEPATH + "video/";
    public static final String APP_Gif = STORAGEPATH + "gif/";
    public static final String APP_XML = STORAGEPATH + "xml/";
    public static final String APP_ZIP = STORAGEPATH + "zip/";
    public static final String APP_SPLASH = STORAGEPATH + "splash/";
    /**
     * Unlike the folders above, this one sits under the app-specific files directory taken from
     * AppContext, not under STORAGEPATH.
     */
    public static final String AI_SPORT_VIDEO = FILESPATH + "ai_sport_video/";
    // 密码
    public static final String PASSWORD = "password";
    // 默认的都有
    public static final String DEFAULT_FRAG = "recent";
    /**
     * DEFAULT_FRAG and RECENT_FRAG share the value "recent", so a tag compared against either one
     * matches both.
     */
    public static final String RECENT_FRAG = "recent";

    //热门，最新，段子，Nba，汽车
    public static final String TOP_FRAG = "top";
    public static final String NEWS_FRAG = "news";
    public static final String JOKES_FRAG = "jokes";
    public static final String NBA_FRAG = "nba";
    public static final String CARS_FRAG = "cars";
    // 笔记，目录，标签
    public static final String NOTE_GRAG = "note";
    public static final String DIR_FRAG = "dir";
    public static final String LABEL_FRAG = "label";
    // 选择取照片和相机:ACTION_CAMERA,ACTION_ALBUM
    public static final String TYPE = "type";
    /**
     * Request codes 1 to 5 for choosing an image source, scanning, recording or opening the
     * address list.
     */
    public static final int ACTION_CAMERA = 1;// 相机
    public static final int ACTION_ALBUM = 2;// 相册
    public static final int ACTION_BARCODE = 3;// 扫二维码
    public static final int ACTION_RECORDER = 4;// 录音页面
    public static final int ACTION_ADDRESSLIST = 5;
    public static final String FLAG = "flag";
    /**
     * BUNDLE数据
     */
    public static final String BUNDLE = "bundle";
    /**
     * 新消息的提示音和震动
     */
    public static final String RING = "ring";
    public static final String VIBRATION = "vibration";
    public static final String USERNAME = "username";
    public static final String ISFIRSTPRACTICE = "isfirstpractice";

    public static final String P_USERNAME = "P_USERNAME";//手机号码
    public static final String P_PASSWORD = "P_PASSWORD";

    //乐器
    public static String[] instrumental_music = new String[]{"100", "101", "102", "103", "104", "105", "106", "107", "108", "199"};
    /**
     * This array runs parallel to the code array above, and both have ten entries. Index i of one
     * matches index i of the other, so code "101" at index 1 pairs with the second label. The x00
     * code is the category heading and x99 is its "other" entry.
     */
    public static String[] instrumental_music_des = new String[]{"器乐培训", "钢琴", "吉他", "古筝", "小提琴", "二胡", "萨克斯", "竹笛", "琵琶", "其他器乐"};
    //声乐
    public static String[] vocal_music = new String[]{"200", "201", "202", "203", "204", "205", "206", "207", "299"};
    /**
     * There are nine codes and nine labels. Code "200" is the heading and "299" the "other" entry,
     * the same pattern as above.
     */
    public static String[] vocal_music_des = new String[]{"声乐培训", "少儿声乐", "美声", "通俗", "民族", "合唱", "播音主持", "戏曲", "其他声乐"};
    //理论
    public static String[] theory = new String[]{"300", "301", "302", "303", "399"};
    /**
     * There are five codes and five labels, paired by index.
     */
    public static String[] theory_des = new String[]{"理论培训", "视唱练耳", "音乐考级", "舞蹈考级", "其他理论"};
    //商铺标签
    public static String[] shop_tag = new String[]{"1", "2", "3", "4", "5", "6", "7", "8"};
    /**
     * Shop tags use plain codes "1" to "8" with eight matching labels.
     */
    public static String[] shop_tag_des = new String[]{"学习反馈", "主题活动", "小班", "资深外教", "免费WIFI", "免费试听", "送教程", "免费停车"};
    //教学方式
    public static String[] teach_type = new String[]{"1", "2"};
    /**
     * Codes "1" and "2" map by index to the two teaching arrangements.
     */
    public static String[] teach_type_des = new String[]{"老师上门", "学生上门"};
    //上课模式
    public static String[] class_mode = new String[]{"1", "2", "3", "4"};
    /**
     * The four class-mode codes map by index to one-to-one, one-to-many, small class and large
     * class.
     */
    public static String[] class_mode_des = new String[]{"一对一", "一对多", "小班", "大班"};

}
