/*
 * Callbacks for the user's order list, or its error message.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.OrderListBean;

import java.util.List;

public interface MyOrderInfoContract {
    interface View {
        void myOrderInfoSuccess(List<OrderListBean> orderListBean);

        void myOrderInfoFail(String message);
    }
}
