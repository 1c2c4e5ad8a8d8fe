/*
 * Callbacks for saving a common route: the route id on success, or an error message.
 */
package com.torvira.bzw.presenter.Contract;

public interface AddCommonAddressContract {
    interface View {
        void saveCommonRouteSuccess(String routeId);

        void saveCommonRouteFail(String message);
    }
}
