/*
 * Callbacks for login: the UserInfoBean on success, or an error message.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.UserInfoBean;

public interface LoginContract {
    interface View {
        void onLoginSuccess(UserInfoBean userInfoBean);

        void onLoginFail(String message);
    }
}
