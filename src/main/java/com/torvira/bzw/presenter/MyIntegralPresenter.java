/*
 * Fetches one page of the user's points records and delivers it to queryPointSuccess, or a message
 * to queryPointFail, via RxPresenter.call.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.MyIntegralContract;

public class MyIntegralPresenter extends RxPresenter<MyIntegralContract.View> {
    public MyIntegralPresenter(Context context, MyIntegralContract.View view) {
        super(view);
    }

    public void myPoint(String userId, String token, int pageSize, int pageNum) {
        call(api().myPoint(userId, token, pageSize, pageNum), d -> mView.queryPointSuccess(d), m -> mView.queryPointFail(m));
    }
}
