/*
 * View callbacks for the personal-info screen: upload yields a URL string, profile fetch a
 * PersonInfoBean, update only success; each failure carries a message.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.PersonInfoBean;

public interface PersonalInfoContract {
    interface View {
        void onUpLoadImgSuccess(String url);

        void onUpLoadImgFailed(String message);

        void myInfoSuccess(PersonInfoBean personInfoBean);

        void myInfoFail(String message);

        void updateSuccess();

        void updateFail(String message);
    }
}
