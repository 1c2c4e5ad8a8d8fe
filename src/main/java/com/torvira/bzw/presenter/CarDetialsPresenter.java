/*
 * Three independent lookups: the car types, the price rule for a city and car type, and whether a
 * city is open. Each reports to its own success and failure pair on the view, and nothing sets an
 * order between them.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.CarDetialsContract;

public class CarDetialsPresenter extends RxPresenter<CarDetialsContract.View> {
    public CarDetialsPresenter(CarDetialsContract.View view, Context context) {
        super(view);
    }

    public void queryAutoType() {
        call(api().queryAutoType(), d -> mView.queryAutoTypeSuccess(d), m -> mView.queryAutoTypeFail(m));
    }

    /**
     * Success delivers a CarPriceDetialsBean, whose text fields RouteTask.estimate parses as
     * numbers.
     */
    public void queryChargeStandard(String cityCode, String autoType) {
        call(api().queryChargeStandard(cityCode, autoType), d -> mView.queryChargeStandardSuccess(d), m -> mView.queryChargeStandardFail(m));
    }

    public void checkOpenCity(String cityCode) {
        call(api().checkOpenCity(cityCode), d -> mView.checkOpenCitySuccess(d), m -> mView.checkOpenCityFail(m));
    }
}
