/*
 * Tells ButterKnife how to bind a QuickLoginActivity by building a new
 * QuickLoginActivity_ViewBinding for each bind call.
 */
package com.torvira.bzw.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuickLoginActivity_ViewBinder implements ViewBinder<QuickLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, QuickLoginActivity target, Object source) {
    return new QuickLoginActivity_ViewBinding<>(target, finder, source);
  }
}
