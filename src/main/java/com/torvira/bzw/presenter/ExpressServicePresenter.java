/*
 * Searches express services near a longitude and latitude, optionally narrowed by keyword, one
 * page at a time, and hands the page or an error message to the view via RxPresenter.call.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.ExpressServiceContract;

public class ExpressServicePresenter extends RxPresenter<ExpressServiceContract.View> {
    public ExpressServicePresenter(Context context, ExpressServiceContract.View view) {
        super(view);
    }

    public void expressService(String userId, String token, double lon, double lat, String keyWords, int pageSize, int pageNum) {
        call(api().expressService(userId, token, lon, lat, keyWords, pageSize, pageNum),
                d -> mView.queryExpressServiceSuccess(d), m -> mView.queryExpressServiceFail(m));
    }
}
