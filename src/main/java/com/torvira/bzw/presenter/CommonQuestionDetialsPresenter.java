/*
 * Fetches one question by its integer id and hands the QuestionDetialsBean, or an error message,
 * to the view.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.CommonQuestionDetialsContract;

public class CommonQuestionDetialsPresenter extends RxPresenter<CommonQuestionDetialsContract.View> {
    public CommonQuestionDetialsPresenter(Context context, CommonQuestionDetialsContract.View view) {
        super(view);
    }

    public void queryQuestionDetials(int questionId) {
        call(api().queryQuestionDetials(questionId), d -> mView.queryQuestionDetailSuccess(d), m -> mView.queryQuestionDetailFail(m));
    }
}
