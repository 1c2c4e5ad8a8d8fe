/*
 * Callbacks for ending an order, whose result is an EndOrderBean, plus loading, error, exception
 * and network hooks; showL and hideL are separate from showLoading and hideLoading.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.EndOrderBean;

public interface EndOrderContract {
    interface View {
        void endOrderSuccess(EndOrderBean endOrderBean);

        void endOrderFail(String message);

        void showLoading(String title);

        void hideLoading();

        void showError(String errorMsg);

        void showException(String msg);

        void showNetError();

        void showL();

        void hideL();
    }
}
