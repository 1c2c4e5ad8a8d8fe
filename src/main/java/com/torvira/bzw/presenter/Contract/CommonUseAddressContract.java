/*
 * Callbacks for the common-route list, which arrives as AddCommonAddressBean items, and for
 * deleting a route, whose result is a string.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.AddCommonAddressBean;

import java.util.List;

public interface CommonUseAddressContract {
    interface View {
        void getCommonUseAddressSuccess(List<AddCommonAddressBean> beanList);

        void getCommonUseAddressFail(String message);

        void delCommonRouteSuccess(String result);

        void delCommonRouteFail(String message);
    }
}
