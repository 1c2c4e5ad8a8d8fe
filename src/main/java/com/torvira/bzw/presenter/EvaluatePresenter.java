/*
 * Loads one order's details and submits a rating for it; both requests go through
 * RxPresenter.call, so each reply reaches the view on the main thread and is dropped once the view
 * detaches.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.EvaluateContract;

public class EvaluatePresenter extends RxPresenter<EvaluateContract.View> {
    public EvaluatePresenter(Context context, EvaluateContract.View view) {
        super(view);
    }

    public void orderInfoDetail(String userId, String token, String orderId) {
        call(api().orderInfoDetail(userId, token, orderId), d -> mView.orderInfoDetailSuccess(d), m -> mView.orderInfoDetailFail(m));
    }

    /**
     * starLevel and content are passed to the API exactly as given; no range or emptiness check
     * happens here.
     */
    public void assessOrder(String userId, String token, String orderId, String starLevel, String content) {
        call(api().assessOrder(userId, token, orderId, starLevel, content), d -> mView.assessOrderSuccess(d), m -> mView.assessOrderFail(m));
    }
}
