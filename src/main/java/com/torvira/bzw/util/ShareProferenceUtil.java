/*
 * Stores values in one private preferences file: any object as a FastJson string under its key,
 * and a login flag that defaults to false. clear wipes the whole file, the user and the flag
 * together. Writes use apply, which commits to disk in the background.
 */
package com.torvira.bzw.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * 本地保存：登录用户（FastJson）与登录状态
 */
public class ShareProferenceUtil {
    public static final String LOGIN_USERINFO_LABEL = "login_userinfo";
    private static final String IS_LOGIN = "is_login";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("bzw", Context.MODE_PRIVATE);
    }

    public static void seveBeanByFastJson(Context context, String key, Object bean) {
        sp(context).edit().putString(key, JSON.toJSONString(bean)).apply();
    }

    /**
     * Reads the value back as the class given, so the stored JSON must match that type's fields.
     */
    public static <T> T getBeanByFastJson(Context context, String key, Class<T> clazz) {
        return JSON.parseObject(sp(context).getString(key, null), clazz);
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        sp(context).edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    public static boolean isLogin(Context context) {
        return sp(context).getBoolean(IS_LOGIN, false);
    }

    /** 退出登录时清空 */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
