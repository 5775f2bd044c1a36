/*
 * Copies a logged-in user's profile from a JSON login payload into shared preferences, and blanks
 * the same entries on logout. saveUserInfo deserializes the string into a LoginBean and writes
 * sixteen fields of its data object under fixed keys. clearCurrentUserInfo writes an empty string
 * to each of those sixteen keys. The two methods share the key list, so a key added or renamed in
 * one needs the same change in the other.
 */
package com.lorlaro.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorlaro.sport.modules.login.vo.response.LoginBean;
import com.lorlaro.sport.modules.login.vo.response.LoginResponse;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.SharedPreferencesUtils;

public class UserUtils {

    public static void saveUserInfo(Context mContext, LoginResponse loginResponse, String data) {
        // TextUtils.isEmpty is true for null and for a zero-length string. In both cases nothing
        // is written and the earlier stored values stay in place.
        if (!TextUtils.isEmpty(data)) {
            // Each line below calls getData() on this bean again and stores one field under the
            // literal key beside it.
            LoginBean loginBean = JsonUtils.deserialize(data, LoginBean.class);
            SharedPreferencesUtils.setParam(mContext, "user_school_name", loginBean.getData().getSchool_name()); //学校名称
            SharedPreferencesUtils.setParam(mContext, "user_student_number", loginBean.getData().getStudent_no()); //学号
            SharedPreferencesUtils.setParam(mContext, "user_system_account", loginBean.getData().getSystem_no()); //系统号
            SharedPreferencesUtils.setParam(mContext, "user_name", loginBean.getData().getName()); //用户姓名
            SharedPreferencesUtils.setParam(mContext, "user_class_name", loginBean.getData().getGrade_name()); //用户班级
            SharedPreferencesUtils.setParam(mContext, "user_grade_name", loginBean.getData().getRoom_name()); //用户班级
            SharedPreferencesUtils.setParam(mContext, "user_birth_day", loginBean.getData().getBirth()); //用户生日
            SharedPreferencesUtils.setParam(mContext, "user_sex", loginBean.getData().getSex()); //用户性别
            SharedPreferencesUtils.setParam(mContext, "user_nation", loginBean.getData().getMinzu()); //用户民族
            SharedPreferencesUtils.setParam(mContext, "user_height", loginBean.getData().getSg()); //用户身高
            SharedPreferencesUtils.setParam(mContext, "user_weight", loginBean.getData().getTz()); //用户体重
            SharedPreferencesUtils.setParam(mContext, "user_id_card", loginBean.getData().getId_card()); //用户身份证号
            SharedPreferencesUtils.setParam(mContext, "user_city", loginBean.getData().getCity_region()); //用户城市
            SharedPreferencesUtils.setParam(mContext, "user_schoolId", loginBean.getData().getSchool_id()); //学校Id
            SharedPreferencesUtils.setParam(mContext, "user_head_url", loginBean.getData().getHead_img());//用户头像地址
            // This is the only upper-case key, and clearCurrentUserInfo uses the same spelling.
            SharedPreferencesUtils.setParam(mContext, "USER_BIND_PHONE", loginBean.getData().getBind_phone());//用户绑定手机号
        }
    }

    /**
     * It overwrites rather than removes the entries and does not check whether any were set, so
     * calling it twice gives the same result as calling it once.
     */
    public static void clearCurrentUserInfo(Context mContext) {
        SharedPreferencesUtils.setParam(mContext, "user_school_name", ""); //学校名称
        SharedPreferencesUtils.setParam(mContext, "user_student_number", ""); //学号
        SharedPreferencesUtils.setParam(mContext, "user_system_account", ""); //系统号
        SharedPreferencesUtils.setParam(mContext, "user_name", ""); //用户姓名
        SharedPreferencesUtils.setParam(mContext, "user_class_name", ""); //用户班级
        SharedPreferencesUtils.setParam(mContext, "user_grade_name", ""); //用户班级
        SharedPreferencesUtils.setParam(mContext, "user_birth_day", ""); //用户生日
        SharedPreferencesUtils.setParam(mContext, "user_sex", ""); //用户性别
        SharedPreferencesUtils.setParam(mContext, "user_nation", ""); //用户民族
        SharedPreferencesUtils.setParam(mContext, "user_height", ""); //用户身高
        SharedPreferencesUtils.setParam(mContext, "user_weight", ""); //用户体重
        SharedPreferencesUtils.setParam(mContext, "user_id_card", ""); //用户身份证号
        SharedPreferencesUtils.setParam(mContext, "user_city", ""); //用户城市
        SharedPreferencesUtils.setParam(mContext, "user_schoolId", ""); //学校Id
        SharedPreferencesUtils.setParam(mContext, "user_head_url", "");//用户头像地址
        // This is the last of the sixteen keys, matching the final write in saveUserInfo.
        SharedPreferencesUtils.setParam(mContext, "USER_BIND_PHONE", "");//用户绑定手机号
    }
}
