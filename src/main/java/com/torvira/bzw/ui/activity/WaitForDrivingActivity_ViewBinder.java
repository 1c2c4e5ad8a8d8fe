/*
 * Lets ButterKnife bind a WaitForDrivingActivity by building a WaitForDrivingActivity_ViewBinding
 * for the given finder and source and returning it as the Unbinder.
 */
package com.torvira.bzw.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitForDrivingActivity_ViewBinder implements ViewBinder<WaitForDrivingActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitForDrivingActivity target, Object source) {
    return new WaitForDrivingActivity_ViewBinding<>(target, finder, source);
  }
}
