/*
 * Logs the user out and fetches dictionary URL entries for the same view; logout success ignores
 * the response data and calls logoutSuccess with no arguments.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.LogoutContract;

public class LogoutPresenter extends RxPresenter<LogoutContract.View> {
    public LogoutPresenter(Context context, LogoutContract.View view) {
        super(view);
    }

    public void logout(String userId) {
        call(api().logout(userId), d -> mView.logoutSuccess(), m -> mView.logoutFail(m));
    }

    public void querySysDictUrl(String dictType) {
        call(api().querySysDictUrl(dictType), d -> mView.querySysDictUrlSuccess(d), m -> mView.querySysDictUrlFail(m));
    }
}
