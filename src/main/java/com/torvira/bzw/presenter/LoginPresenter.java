/*
 * Logs in with mobile number and password through RxPresenter.call; its constructor takes the view
 * first and the Context second, the reverse order of the sibling presenters.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.App;
import com.torvira.bzw.presenter.Contract.LoginContract;

public class LoginPresenter extends RxPresenter<LoginContract.View> {
    public LoginPresenter(LoginContract.View view, Context context) {
        super(view);
    }

    /** 密码以 MD5 发送 */
    public void login(String mobile, String password) {
        call(api().login(mobile, App.stringToMD5(password)), d -> mView.onLoginSuccess(d), m -> mView.onLoginFail(m));
    }
}
