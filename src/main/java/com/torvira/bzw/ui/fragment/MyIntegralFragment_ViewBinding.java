/*
 * Looks up the fragment's header, list and total views in the source by id and stores them in its
 * fields, failing if any is missing or of the wrong type. unbind later nulls those fields and
 * drops the target, so it can run only once.
 */
package com.torvira.bzw.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.bzw.R;

public class MyIntegralFragment_ViewBinding<T extends MyIntegralFragment> implements Unbinder {
  protected T target;

  public MyIntegralFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llIntegralHead = finder.findRequiredViewAsType(source, R.id.ll_integral_head, "field 'llIntegralHead'", LinearLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.point_rc, "field 'mRecyclerView'", RecyclerView.class);
    target.tvIntegralNumber = finder.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llIntegralHead = null;
    target.mRecyclerView = null;
    target.tvIntegralNumber = null;

    this.target = null;
  }
}
