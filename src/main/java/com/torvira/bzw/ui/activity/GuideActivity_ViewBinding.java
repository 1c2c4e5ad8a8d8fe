/*
 * Connects GuideActivity to its layout: it looks up btn_enter, sends its clicks to target.OnClick
 * through a debouncing listener, and on unbind removes that listener and drops both references.
 */
package com.torvira.bzw.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.bzw.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View viewEnter;

  public GuideActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    viewEnter = finder.findRequiredView(source, R.id.btn_enter, "method 'OnClick'");
    viewEnter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null after the first.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    viewEnter.setOnClickListener(null);
    viewEnter = null;

    this.target = null;
  }
}
