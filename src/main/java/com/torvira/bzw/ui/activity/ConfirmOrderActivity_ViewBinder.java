/*
 * Binds a ConfirmOrderActivity by constructing its ViewBinding from the finder and source,
 * returning it as the Unbinder.
 */
package com.torvira.bzw.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderActivity_ViewBinder implements ViewBinder<ConfirmOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderActivity target, Object source) {
    return new ConfirmOrderActivity_ViewBinding<>(target, finder, source);
  }
}
