/*
 * Callbacks for one question's details, or the error message.
 */
package com.torvira.bzw.presenter.Contract;

import com.torvira.bzw.model.bean.QuestionDetialsBean;

public interface CommonQuestionDetialsContract {
    interface View {
        void queryQuestionDetailSuccess(QuestionDetialsBean questionDetialsBean);

        void queryQuestionDetailFail(String message);
    }
}
