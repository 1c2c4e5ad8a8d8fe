/*
 * Sends the user's answer to an end-order request and routes the server reply through
 * RxPresenter.call to endOrderSuccess or endOrderFail on the main thread.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.EndOrderContract;

/**
 * 司机请求结束订单：type "1" 同意，"2" 拒绝
 */
public class EndOrderPresenter extends RxPresenter<EndOrderContract.View> {
    public EndOrderPresenter(Context context, EndOrderContract.View view) {
        super(view);
    }

    public void endOrder(String userId, String orderId, String token, String type) {
        call(api().endOrder(userId, orderId, token, type), d -> mView.endOrderSuccess(d), m -> mView.endOrderFail(m));
    }
}
