/*
 * Callbacks for logging out and for loading dictionary entries, with a failure message for each.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.SystemDictInfoBean;

import java.util.List;

public interface LogoutContract {
    interface View {
        void logoutSuccess();

        void logoutFail(String message);

        void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList);

        void querySysDictUrlFail(String message);
    }
}
