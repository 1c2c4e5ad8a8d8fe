/*
 * Fetches the user's messages and passes the reply or an error message to the view through
 * RxPresenter.call.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.MessageContract;

public class MessagePresenter extends RxPresenter<MessageContract.View> {
    public MessagePresenter(Context context, MessageContract.View view) {
        super(view);
    }

    public void messageInfo(String userId, String token) {
        call(api().messageInfo(userId, token), d -> mView.messageInfoSuccess(d), m -> mView.messageInfoFail(m));
    }
}
