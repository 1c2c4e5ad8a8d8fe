/*
 * Fetches system dictionary entries of a given type, either plain or through the URL variant, and
 * routes each reply to its own success or failure callback through RxPresenter.call.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.SystemDictInfoContract;

public class SystemDictInfoPresenter extends RxPresenter<SystemDictInfoContract.View> {
    public SystemDictInfoPresenter(Context context, SystemDictInfoContract.View view) {
        super(view);
    }

    public void querySysDict(String dictType) {
        call(api().querySysDict(dictType), d -> mView.querySysDictSuccess(d), m -> mView.querySysDictFail(m));
    }

    public void querySysDictUrl(String dictType) {
        call(api().querySysDictUrl(dictType), d -> mView.querySysDictUrlSuccess(d), m -> mView.querySysDictUrlFail(m));
    }
}
