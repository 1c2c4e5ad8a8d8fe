/*
 * Evaluate view callbacks for submitting an assessment, added on top of every order-detail
 * callback.
 */
package com.torvira.bzw.presenter.Contract;

public interface EvaluateContract {
    /** 评价页也显示订单详情 */
    interface View extends OrderDetialsContract.View {
        void assessOrderSuccess(String result);

        void assessOrderFail(String message);
    }
}
