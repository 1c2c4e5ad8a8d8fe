/*
 * Callbacks for sending feedback: a result string, or an error message.
 */
package com.torvira.bzw.presenter.Contract;

public interface FeedBackContract {
    interface View {
        void feedBackSuccess(String result);

        void feedBackFail(String message);
    }
}
