/*
 * Callbacks for the points summary, or its error message.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.IntegralListBean;

public interface MyIntegralContract {
    interface View {
        void queryPointSuccess(IntegralListBean integralListBean);

        void queryPointFail(String message);
    }
}
