/*
 * Saves a common route: it passes the bean's fields to the inherited api and call, sends the
 * resulting routeId string to saveCommonRouteSuccess and sends an error message to
 * saveCommonRouteFail.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.model.bean.AddCommonAddressBean;
import com.torvira.bzw.presenter.Contract.AddCommonAddressContract;

public class AddCommonAddressPresenter extends RxPresenter<AddCommonAddressContract.View> {
    public AddCommonAddressPresenter(Context context, AddCommonAddressContract.View view) {
        super(view);
    }

    /** routeId 为空时新增，否则修改该路线 */
    public void saveCommonRoute(String userId, String token, AddCommonAddressBean b) {
        // Only the start and end fields are sent, in this fixed argument order; the through slots,
        // chooseType and cityCode stay on the bean.
        call(api().saveCommonRoute(userId, token, b.getRouteId(), b.getStartTitle(), b.getStartAddr(), b.getStartLat(), b.getStartLon(),
                b.getEndTitle(), b.getEndAddr(), b.getEndLat(), b.getEndLon()),
                d -> mView.saveCommonRouteSuccess(d), m -> mView.saveCommonRouteFail(m));
    }
}
