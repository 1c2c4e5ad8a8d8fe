/*
 * Supplies Butter Knife with a binder that wires a MyIntegralFragment's views by creating a
 * MyIntegralFragment_ViewBinding for the given source.
 */
package com.torvira.bzw.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyIntegralFragment_ViewBinder implements ViewBinder<MyIntegralFragment> {
  @Override
  public Unbinder bind(Finder finder, MyIntegralFragment target, Object source) {
    return new MyIntegralFragment_ViewBinding<>(target, finder, source);
  }
}
