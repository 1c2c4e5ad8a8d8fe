/*
 * Binds views of CommonUseAddressFragment: finds the route list and refresh layout into its fields
 * and wires the add-address row to its OnClick; unbind undoes this once.
 */
package com.torvira.bzw.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.bzw.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CommonUseAddressFragment_ViewBinding<T extends CommonUseAddressFragment> implements Unbinder {
  protected T target;

  private View viewAddAddress;

  public CommonUseAddressFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.common_use_address_rc, "field 'mXRecyclerView'", SwipeMenuRecyclerView.class);
    target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The quoted string names the target in the error raised if the view is absent from the
    // layout.
    viewAddAddress = finder.findRequiredView(source, R.id.ll_add_address, "method 'OnClick'");
    // ButterKnife's debouncing listener ignores clicks that come too soon after one already
    // handled.
    viewAddAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXRecyclerView = null;
    target.swipeRefresh = null;

    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;

    this.target = null;
  }
}
