/*
 * View callbacks for dictionary lookups: querySysDict and querySysDictUrl each deliver a list of
 * SystemDictInfoBean on success, expressAuthorize carries nothing on success, and every failure
 * passes a message string.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.SystemDictInfoBean;

import java.util.List;

public interface SystemDictInfoContract {
    interface View {
        void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList);

        void querySysDictFail(String message);

        void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList);

        void querySysDictUrlFail(String message);

        void expressAuthorizeSuccess();

        void expressAuthorizeFail(String message);
    }
}
