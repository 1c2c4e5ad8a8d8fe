/*
 * Callbacks for the express courier list, or its error message.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.ExpressServiceBean;

import java.util.List;

public interface ExpressServiceContract {
    interface View {
        void queryExpressServiceSuccess(List<ExpressServiceBean> expressServiceBeanList);

        void queryExpressServiceFail(String message);
    }
}
