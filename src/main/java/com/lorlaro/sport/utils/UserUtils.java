/*
 * Keeps the signed-in user's profile as sixteen settings written through
 * SharedPreferencesUtils.setParam. saveUserInfo fills them from login JSON text, and
 * clearCurrentUserInfo writes empty strings to the same sixteen keys. A key added to one method
 * must also be added to the other, or it will be saved but not cleared, or cleared but not saved.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorlaro.sport.modules.login.vo.response.LoginBean;
import com.lorlaro.sport.modules.login.vo.response.LoginResponse;

public class UserUtils {

    /**
     * 清空用户数据
     */
    public static void clearCurrentUserInfo(Context mContext) {
        // Writes an empty string to each key; the key list matches the one in saveUserInfo.
        SharedPreferencesUtils.setParam(mContext, "user_school_name", "");
        SharedPreferencesUtils.setParam(mContext, "user_student_number", "");
        SharedPreferencesUtils.setParam(mContext, "user_system_account", "");
        SharedPreferencesUtils.setParam(mContext, "user_name", "");
        SharedPreferencesUtils.setParam(mContext, "user_class_name", "");
        SharedPreferencesUtils.setParam(mContext, "user_grade_name", "");
        SharedPreferencesUtils.setParam(mContext, "user_birth_day", "");
        SharedPreferencesUtils.setParam(mContext, "user_sex", "");
        SharedPreferencesUtils.setParam(mContext, "user_nation", "");
        SharedPreferencesUtils.setParam(mContext, "user_height", "");
        SharedPreferencesUtils.setParam(mContext, "user_weight", "");
        SharedPreferencesUtils.setParam(mContext, "user_id_card", "");
        SharedPreferencesUtils.setParam(mContext, "user_city", "");
        SharedPreferencesUtils.setParam(mContext, "user_schoolId", "");
        SharedPreferencesUtils.setParam(mContext, "user_head_url", "");
        // USER_BIND_PHONE is the only upper-case key name, and saveUserInfo writes it with the
        // same spelling.
        SharedPreferencesUtils.setParam(mContext, "USER_BIND_PHONE", "");

    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(Context mContext, LoginResponse bean, String info) {
        // When info is null or empty, nothing is written and the stored profile stays as it was.
        if (!TextUtils.isEmpty(info)) {
            // info is parsed into a LoginBean by JsonUtils.deserialize, and every value is read
            // from the object returned by its getData().
            LoginBean data = JsonUtils.deserialize(info, LoginBean.class);
            // Each value is stored as returned, with one setParam call per key, in the same order
            // as clearCurrentUserInfo.
            SharedPreferencesUtils.setParam(mContext, "user_school_name", data.getData().getSchool_name());
            SharedPreferencesUtils.setParam(mContext, "user_student_number", data.getData().getStudent_no());
            SharedPreferencesUtils.setParam(mContext, "user_system_account", data.getData().getSystem_no());
            SharedPreferencesUtils.setParam(mContext, "user_name", data.getData().getName());
            SharedPreferencesUtils.setParam(mContext, "user_class_name", data.getData().getGrade_name());
            SharedPreferencesUtils.setParam(mContext, "user_grade_name", data.getData().getRoom_name());
            SharedPreferencesUtils.setParam(mContext, "user_birth_day", data.getData().getBirth());
            SharedPreferencesUtils.setParam(mContext, "user_sex", data.getData().getSex());
            SharedPreferencesUtils.setParam(mContext, "user_nation", data.getData().getMinzu());
            SharedPreferencesUtils.setParam(mContext, "user_height", data.getData().getSg());
            SharedPreferencesUtils.setParam(mContext, "user_weight", data.getData().getTz());
            SharedPreferencesUtils.setParam(mContext, "user_id_card", data.getData().getId_card());
            SharedPreferencesUtils.setParam(mContext, "user_city", data.getData().getCity_region());
            SharedPreferencesUtils.setParam(mContext, "user_schoolId", data.getData().getSchool_id());
            SharedPreferencesUtils.setParam(mContext, "user_head_url", data.getData().getHead_img());
            SharedPreferencesUtils.setParam(mContext, "USER_BIND_PHONE", data.getData().getBind_phone());
        }
    }
}
