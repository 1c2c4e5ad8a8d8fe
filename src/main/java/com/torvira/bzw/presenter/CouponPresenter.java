/*
 * Requests one page of the user's coupons through RxPresenter.call, which hands the page to
 * getCouponSuccess or a message to getCouponFail on the main thread.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.CouponContract;

public class CouponPresenter extends RxPresenter<CouponContract.View> {
    public CouponPresenter(Context context, CouponContract.View view) {
        super(view);
    }

    public void myCoupon(String userId, String token, int pageSize, int pageNum) {
        call(api().myCoupon(userId, token, pageSize, pageNum), d -> mView.getCouponSuccess(d), m -> mView.getCouponFail(m));
    }
}
