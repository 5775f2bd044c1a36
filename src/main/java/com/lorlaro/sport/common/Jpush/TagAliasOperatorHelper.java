/*
 * Lazily created singleton that turns a TagAliasBean into a JPush alias call. handleAction checks
 * its inputs and then either sets the alias or deletes it, passing the caller's sequence number
 * through unchanged.
 */
package com.lorlaro.sport.common.Jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import timber.log.Timber;

/**
 * 设置/删除极光推送别名（登录后以 uid 为别名，退出时删除）
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    private static TagAliasOperatorHelper instance;

    public static TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * Only beans with isAliasAction set are handled; a null context or null bean returns silently.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                // Uses the bean's alias field, which only this branch reads.
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                // Delete takes no alias, so tagAliasBean.alias is ignored here.
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                // Any other action value is only logged, and no JPush call is made.
                Timber.e("unsupported alias action " + tagAliasBean.action);
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
