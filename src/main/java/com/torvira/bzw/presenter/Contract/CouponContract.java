/*
 * Callbacks for the coupon list, or its error message.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.CouponListBean;

import java.util.List;

public interface CouponContract {
    interface View {
        void getCouponSuccess(List<CouponListBean> list);

        void getCouponFail(String message);
    }
}
