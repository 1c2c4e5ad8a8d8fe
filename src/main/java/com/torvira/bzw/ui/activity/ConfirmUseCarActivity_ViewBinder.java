/*
 * Binds a ConfirmUseCarActivity by constructing its ViewBinding over the finder and source and
 * returning it as the Unbinder.
 */
package com.torvira.bzw.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmUseCarActivity_ViewBinder implements ViewBinder<ConfirmUseCarActivity> {
  @Override
  public Unbinder bind(Finder finder, ConfirmUseCarActivity target, Object source) {
    return new ConfirmUseCarActivity_ViewBinding<>(target, finder, source);
  }
}
