/*
 * Lets ButterKnife bind a WaitEvaluateActivity by building a WaitEvaluateActivity_ViewBinding for
 * the given finder and source and returning it as the Unbinder.
 */
package com.torvira.bzw.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitEvaluateActivity_ViewBinder implements ViewBinder<WaitEvaluateActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitEvaluateActivity target, Object source) {
    return new WaitEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
