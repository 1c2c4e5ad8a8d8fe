/*
 * Order detail callbacks: the full order, cancelling an order, and dictionary entries.
 * EvaluateContract.View extends this view, so any method added here must also be implemented by
 * evaluate views.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.OrderDetialsBean;
import com.torvira.bzw.model.bean.SystemDictInfoBean;

import java.util.List;

public interface OrderDetialsContract {
    interface View {
        void orderInfoDetailSuccess(OrderDetialsBean orderDetialsBean);

        void orderInfoDetailFail(String message);

        void cancelOrderSuccess(String result);

        void cancelOrderFail(String message);

        void querySysDictSuccess(List<SystemDictInfoBean> list);

        void querySysDictFail(String message);
    }
}
