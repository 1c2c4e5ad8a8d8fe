/*
 * Search callbacks declared on the outer interface itself, unlike the nested View in the other
 * contracts; results arrive as DatasBean items.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.GDYunMapBean;

import java.util.List;

public interface GDYunMapSearchContract {
    void yunMapSearchSuccess(List<GDYunMapBean.DatasBean> datasBeanList);

    void yunMapSearchFail(String message);
}
