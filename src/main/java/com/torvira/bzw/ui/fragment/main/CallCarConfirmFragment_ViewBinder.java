/*
 * Creates the binding for a CallCarConfirmFragment: bind passes finder, fragment and view source
 * to CallCarConfirmFragment_ViewBinding, whose constructor does every lookup.
 */
package com.torvira.bzw.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CallCarConfirmFragment_ViewBinder implements ViewBinder<CallCarConfirmFragment> {
  @Override
  public Unbinder bind(Finder finder, CallCarConfirmFragment target, Object source) {
    return new CallCarConfirmFragment_ViewBinding<>(target, finder, source);
  }
}
