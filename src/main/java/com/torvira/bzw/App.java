/*
 * Application subclass that holds process-wide state: a static self-reference set in onCreate, the
 * logged-in user restored from shared preferences, and the last coordinates and city code. It also
 * provides helpers for logging out, hiding the keyboard and MD5 hashing, and it starts JPush at
 * launch.
 */
package com.torvira.bzw;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torvira.bzw.model.bean.UserInfoBean;
import com.torvira.bzw.ui.activity.LoginActivity;
import com.torvira.bzw.util.ShareProferenceUtil;

import java.math.BigInteger;
import java.security.MessageDigest;

import cn.jpush.android.api.JPushInterface;

public class App extends Application {
    /** 与服务端约定的签名密钥 */
    private static final String SIGN_KEY = "bzw@sign#2017";
    /**
     * LocationTask overwrites cityCode whenever a reverse-geocoded fix carries one.
     */
    public static String cityCode, distract;
    public static int TEXT_ORANGE = 0xFFFF8800;
    private static App instance;

    public UserInfoBean mUserInfoBean;
    /**
     * Written by LocationTask on each fix; both stay 0.0 until the first fix.
     */
    public double currentLat, currentLon;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because ApiClient and LocationTask reach the app through getInstance.
        instance = this;
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        if (ShareProferenceUtil.isLogin(this))
            mUserInfoBean = ShareProferenceUtil.getBeanByFastJson(this, ShareProferenceUtil.LOGIN_USERINFO_LABEL, UserInfoBean.class);
    }

    public void setmUserInfoBean(UserInfoBean userInfoBean) {
        mUserInfoBean = userInfoBean;
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /** 清除登录信息，回到登录页 */
    public void exitApp(Context context) {
        ShareProferenceUtil.clear(context);
        mUserInfoBean = null;
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TASK empties the back
        // stack, so Back cannot return to an earlier screen.
        context.startActivity(new Intent(context, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** 获取验证码的签名 */
    public static String signStr(String tel) {
        return stringToMD5(tel + SIGN_KEY);
    }

    /** 32 位小写 MD5 */
    public static String stringToMD5(String str) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            // Signum 1 keeps the number positive, and %032x puts back the leading zeros that
            // BigInteger drops, so the result is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
