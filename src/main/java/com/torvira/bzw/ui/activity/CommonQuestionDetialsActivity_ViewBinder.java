/*
 * Binds a CommonQuestionDetialsActivity by building its ViewBinding over the given finder and
 * source and returning it for a later unbind.
 */
package com.torvira.bzw.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonQuestionDetialsActivity_ViewBinder implements ViewBinder<CommonQuestionDetialsActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonQuestionDetialsActivity target, Object source) {
    return new CommonQuestionDetialsActivity_ViewBinding<>(target, finder, source);
  }
}
