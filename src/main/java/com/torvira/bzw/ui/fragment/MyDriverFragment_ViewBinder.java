/*
 * Supplies Butter Knife with a binder that wires a MyDriverFragment's views by creating a
 * MyDriverFragment_ViewBinding for the given source.
 */
package com.torvira.bzw.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDriverFragment_ViewBinder implements ViewBinder<MyDriverFragment> {
  @Override
  public Unbinder bind(Finder finder, MyDriverFragment target, Object source) {
    return new MyDriverFragment_ViewBinding<>(target, finder, source);
  }
}
