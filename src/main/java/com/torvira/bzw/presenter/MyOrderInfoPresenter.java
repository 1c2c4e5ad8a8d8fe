/*
 * Fetches one page of the user's orders, optionally filtered by status, and routes the reply
 * through RxPresenter.call to the view's success or failure callback.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.MyOrderInfoContract;

public class MyOrderInfoPresenter extends RxPresenter<MyOrderInfoContract.View> {
    public MyOrderInfoPresenter(Context context, MyOrderInfoContract.View view) {
        super(view);
    }

    /** status 为 null 时查全部 */
    public void myOrderInfo(String userId, String token, String status, int pageSize, int pageNum) {
        call(api().myOrderInfo(userId, token, status, pageSize, pageNum), d -> mView.myOrderInfoSuccess(d), m -> mView.myOrderInfoFail(m));
    }
}
