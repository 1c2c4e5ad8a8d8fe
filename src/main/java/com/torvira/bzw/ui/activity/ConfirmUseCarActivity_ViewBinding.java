package com.torvira.bzw.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * ConfirmUseCarActivity binds no views: its content is CallCarConfirmFragment, which has its own binding.
 */
public class ConfirmUseCarActivity_ViewBinding<T extends ConfirmUseCarActivity> implements Unbinder {
  protected T target;

  public ConfirmUseCarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
