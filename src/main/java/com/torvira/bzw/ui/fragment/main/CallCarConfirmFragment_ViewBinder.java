package com.torvira.bzw.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the view binding for a CallCarConfirmFragment. Calling unbind twice on the returned
 * Unbinder throws.
 */
public final class CallCarConfirmFragment_ViewBinder implements ViewBinder<com.torvira.bzw.ui.fragment.main.CallCarConfirmFragment> {
  @Override
  public Unbinder bind(Finder finder, com.torvira.bzw.ui.fragment.main.CallCarConfirmFragment target, Object source) {
    return new com.torvira.bzw.ui.fragment.main.CallCarConfirmFragment_ViewBinding<>(target, finder, source);
  }
}
