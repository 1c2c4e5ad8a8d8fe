/*
 * Binds the order RecyclerView into MyOrderFragment.mRecyclerView and clears it on unbind.
 * findRequiredViewAsType throws if the layout lacks that id or the view is not a RecyclerView, and
 * unbinding twice throws.
 */
package com.torvira.bzw.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.bzw.R;

public class MyOrderFragment_ViewBinding<T extends MyOrderFragment> implements Unbinder {
  protected T target;

  public MyOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
