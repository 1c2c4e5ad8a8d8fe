/*
 * Callbacks for order confirmation: an order id after submitting, a system dictionary list and a
 * price rule, each paired with a failure message.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.CarPriceDetialsBean;
import com.torvira.bzw.model.bean.SystemDictInfoBean;

import java.util.List;

public interface ConfirmOrderContract {
    interface View {
        void submitOrderSuccess(String orderId);

        void submitOrderFail(String message);

        void querySysDictSuccess(List<SystemDictInfoBean> list);

        void querySysDictFail(String message);

        void queryChargeStandardSuccess(CarPriceDetialsBean bean);

        void queryChargeStandardFail(String message);
    }
}
