/*
 * ButterKnife binder that, for a CouponListFragment, returns a CouponListFragment_ViewBinding
 * built from the given finder and source.
 */
package com.torvira.bzw.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponListFragment_ViewBinder implements ViewBinder<CouponListFragment> {
  @Override
  public Unbinder bind(Finder finder, CouponListFragment target, Object source) {
    return new CouponListFragment_ViewBinding<>(target, finder, source);
  }
}
