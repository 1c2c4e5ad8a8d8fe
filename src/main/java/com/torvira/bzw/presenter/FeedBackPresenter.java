/*
 * Submits feedback text with a contact phone number and reports the outcome to feedBackSuccess or
 * feedBackFail via RxPresenter.call.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.FeedBackContract;

public class FeedBackPresenter extends RxPresenter<FeedBackContract.View> {
    public FeedBackPresenter(Context context, FeedBackContract.View view) {
        super(view);
    }

    public void feedBack(String userId, String token, String content, String telephone) {
        call(api().feedBack(userId, token, content, telephone), d -> mView.feedBackSuccess(d), m -> mView.feedBackFail(m));
    }
}
