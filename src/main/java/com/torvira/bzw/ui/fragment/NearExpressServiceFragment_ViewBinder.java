/*
 * Binds a NearExpressServiceFragment by creating a NearExpressServiceFragment_ViewBinding from the
 * given finder and source, which is returned as the Unbinder.
 */
package com.torvira.bzw.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearExpressServiceFragment_ViewBinder implements ViewBinder<NearExpressServiceFragment> {
  @Override
  public Unbinder bind(Finder finder, NearExpressServiceFragment target, Object source) {
    return new NearExpressServiceFragment_ViewBinding<>(target, finder, source);
  }
}
