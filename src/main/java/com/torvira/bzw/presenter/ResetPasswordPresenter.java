/*
 * Requests a verification code and then sets a new password with it, reporting each outcome to the
 * view via RxPresenter.call.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.ResetPasswordContract;

/**
 * 设置密码：type "1" 注册，"2" 找回密码
 */
public class ResetPasswordPresenter extends RxPresenter<ResetPasswordContract.View> {
    public ResetPasswordPresenter(Context context, ResetPasswordContract.View view) {
        super(view);
    }

    /**
     * The password goes out as given, so the caller must hash it first, unlike
     * LoginPresenter.login, which hashes internally.
     */
    public void resetPwd(String mobile, String md5Password, String checkCode, String type) {
        call(api().resetPwd(mobile, md5Password, checkCode, type), d -> mView.resetPwdSuccess(), m -> mView.resetPwdFail(m));
    }

    public void getMobileCode(String mobile, String type, String sign) {
        call(api().getMobileCode(mobile, type, sign), d -> mView.getCheckCodeSuccess(), m -> mView.getCeckCodeFail(m));
    }
}
