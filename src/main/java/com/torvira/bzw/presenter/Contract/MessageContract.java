/*
 * Callbacks for the message list, or its error message.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.MessageBean;

import java.util.List;

public interface MessageContract {
    interface View {
        void messageInfoSuccess(List<MessageBean> messageBeanList);

        void messageInfoFail(String message);
    }
}
