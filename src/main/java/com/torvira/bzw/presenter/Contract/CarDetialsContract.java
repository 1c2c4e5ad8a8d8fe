/*
 * Callbacks for the car details view: a list of car types, a price rule, and an open-city check
 * that returns a city name, each paired with a failure message.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.CarPriceDetialsBean;
import com.torvira.bzw.model.bean.CarTypeBean;

import java.util.List;

public interface CarDetialsContract {
    interface View {
        void queryAutoTypeSuccess(List<CarTypeBean> carTypeBeanList);

        void queryAutoTypeFail(String message);

        void queryChargeStandardSuccess(CarPriceDetialsBean bean);

        void queryChargeStandardFail(String message);

        void checkOpenCitySuccess(String cityName);

        void checkOpenCityFail(String message);
    }
}
