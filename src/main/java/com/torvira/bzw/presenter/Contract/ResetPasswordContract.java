/*
 * View callbacks for setting a password and requesting a verification code; only the failures
 * carry a message.
 */
package com.torvira.bzw.presenter.Contract;

public interface ResetPasswordContract {
    interface View {
        void resetPwdSuccess();

        void resetPwdFail(String message);

        void getCheckCodeSuccess();

        void getCeckCodeFail(String message);
    }
}
