/*
 * Binder for MyDriverFragment that binds no views or listeners; it only holds the target, and a
 * second unbind throws IllegalStateException.
 */
package com.torvira.bzw.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MyDriverFragment_ViewBinding<T extends MyDriverFragment> implements Unbinder {
  protected T target;

  public MyDriverFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
