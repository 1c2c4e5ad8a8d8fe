// Stand-in for the outside "obsessive" base library's CheckUtils: checks a mobile number (11 digits starting with 1)
// and tells the user itself when it is empty or malformed.
package com.github.obsessive.library.utils;

import android.content.Context;
import android.text.TextUtils;

public class CheckUtils {

    public static boolean checkMobile(Context context, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.toast(context, "请输入手机号");
            return false;
        }
        if (!mobile.matches("1\\d{10}")) {
            ToastUtils.toast(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }
}
