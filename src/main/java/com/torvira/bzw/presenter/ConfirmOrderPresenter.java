/*
 * Backs the order confirmation view: it submits the order form, loads a system dictionary list and
 * fetches the price rule, each with its own success and failure callback.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.ConfirmOrderContract;

import java.util.Map;

public class ConfirmOrderPresenter extends RxPresenter<ConfirmOrderContract.View> {
    public ConfirmOrderPresenter(Context context, ConfirmOrderContract.View view) {
        super(view);
    }

    /** fields 为下单表单的全部字段（含 userId、token），成功返回订单号 */
    public void submitOrder(Map<String, String> fields) {
        // The map is passed on unchanged, so every key the request needs, including userId and
        // token, must already be in it.
        call(api().submitOrder(fields), d -> mView.submitOrderSuccess(d), m -> mView.submitOrderFail(m));
    }

    public void querySysDict(String dictType) {
        call(api().querySysDict(dictType), d -> mView.querySysDictSuccess(d), m -> mView.querySysDictFail(m));
    }

    /**
     * Same request and result type as CarDetialsPresenter.queryChargeStandard.
     */
    public void queryChargeStandard(String cityCode, String autoType) {
        call(api().queryChargeStandard(cityCode, autoType), d -> mView.queryChargeStandardSuccess(d), m -> mView.queryChargeStandardFail(m));
    }
}
