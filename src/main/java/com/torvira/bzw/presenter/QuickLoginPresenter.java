/*
 * Supports login by verification code: getMobileCode asks the server to send a code and quickLogin
 * exchanges mobile and code for a UserInfoBean; code-request success ignores the response data.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.QuickLoginContract;

public class QuickLoginPresenter extends RxPresenter<QuickLoginContract.View> {
    public QuickLoginPresenter(Context context, QuickLoginContract.View view) {
        super(view);
    }

    public void quickLogin(String mobile, String checkCode) {
        call(api().quickLogin(mobile, checkCode), d -> mView.onLoginSuccess(d), m -> mView.onLoginFail(m));
    }

    public void getMobileCode(String mobile, String type, String sign) {
        call(api().getMobileCode(mobile, type, sign), d -> mView.onGetCodeSuccess(), m -> mView.onGetCodeFail(m));
    }
}
