/*
 * Supplies Butter Knife with a binder that wires a MySettingFragment's views by creating a
 * MySettingFragment_ViewBinding for the given source.
 */
package com.torvira.bzw.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySettingFragment_ViewBinder implements ViewBinder<MySettingFragment> {
  @Override
  public Unbinder bind(Finder finder, MySettingFragment target, Object source) {
    return new MySettingFragment_ViewBinding<>(target, finder, source);
  }
}
