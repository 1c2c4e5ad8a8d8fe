/*
 * Creates the binding for a CallCarFragment: bind passes finder, fragment and view source to
 * CallCarFragment_ViewBinding, which performs every lookup in its constructor.
 */
package com.torvira.bzw.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CallCarFragment_ViewBinder implements ViewBinder<CallCarFragment> {
  @Override
  public Unbinder bind(Finder finder, CallCarFragment target, Object source) {
    return new CallCarFragment_ViewBinding<>(target, finder, source);
  }
}
