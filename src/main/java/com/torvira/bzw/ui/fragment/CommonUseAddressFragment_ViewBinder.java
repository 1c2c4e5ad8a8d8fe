/*
 * ButterKnife binder that, for a CommonUseAddressFragment, returns a
 * CommonUseAddressFragment_ViewBinding built from the given finder and source.
 */
package com.torvira.bzw.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonUseAddressFragment_ViewBinder implements ViewBinder<CommonUseAddressFragment> {
  @Override
  public Unbinder bind(Finder finder, CommonUseAddressFragment target, Object source) {
    return new CommonUseAddressFragment_ViewBinding<>(target, finder, source);
  }
}
