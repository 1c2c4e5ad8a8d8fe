/*
 * Lists and deletes the user's common routes; each call takes the userId and token pair and
 * reports to its own view callbacks.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.CommonUseAddressContract;

public class CommonUseAddressPresenter extends RxPresenter<CommonUseAddressContract.View> {
    public CommonUseAddressPresenter(Context context, CommonUseAddressContract.View view) {
        super(view);
    }

    /**
     * pageSize comes before pageNum and both are int, so swapped arguments still compile and are
     * passed on as they are.
     */
    public void myCommonRoute(String userId, String token, int pageSize, int pageNum) {
        call(api().myCommonRoute(userId, token, pageSize, pageNum), d -> mView.getCommonUseAddressSuccess(d), m -> mView.getCommonUseAddressFail(m));
    }

    public void delCommonRoute(String userId, String token, String routeId) {
        call(api().delCommonRoute(userId, token, routeId), d -> mView.delCommonRouteSuccess(d), m -> mView.delCommonRouteFail(m));
    }
}
