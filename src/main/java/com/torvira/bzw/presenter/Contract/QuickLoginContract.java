/*
 * View callbacks for login by verification code: login success delivers a UserInfoBean,
 * code-request success carries nothing, and each failure carries a message.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.UserInfoBean;

public interface QuickLoginContract {
    interface View {
        void onLoginSuccess(UserInfoBean userInfoBean);

        void onLoginFail(String msg);

        void onGetCodeSuccess();

        void onGetCodeFail(String msg);
    }
}
