/*
 * Backs the order-detail and cancel-order screens: it loads one order, cancels it with a reason
 * text, and fetches dictionary entries such as the cancel reasons. Each request goes through
 * RxPresenter.call, so replies arrive on the main thread and stop once the view detaches.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.OrderDetialsContract;

public class OrderDetialsPresenter extends RxPresenter<OrderDetialsContract.View> {
    public OrderDetialsPresenter(Context context, OrderDetialsContract.View view) {
        super(view);
    }

    public void orderInfoDetail(String userId, String token, String orderId) {
        call(api().orderInfoDetail(userId, token, orderId), d -> mView.orderInfoDetailSuccess(d), m -> mView.orderInfoDetailFail(m));
    }

    /**
     * reason is free text sent as is; CancelOrderActivity passes the label of the chosen option.
     */
    public void cancelOrder(String userId, String token, String orderId, String reason) {
        call(api().cancelOrder(userId, token, orderId, reason), d -> mView.cancelOrderSuccess(d), m -> mView.cancelOrderFail(m));
    }

    public void querySysDict(String dictType) {
        call(api().querySysDict(dictType), d -> mView.querySysDictSuccess(d), m -> mView.querySysDictFail(m));
    }
}
