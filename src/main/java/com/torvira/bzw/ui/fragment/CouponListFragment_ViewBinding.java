/*
 * Binds CouponListFragment's coupon RecyclerView field and routes clicks on left_iv to its
 * OnClick, with unbind clearing both.
 */
package com.torvira.bzw.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.bzw.R;

public class CouponListFragment_ViewBinding<T extends CouponListFragment> implements Unbinder {
  protected T target;

  private View viewLeftIv;

  public CouponListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.coupon_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // left_iv must exist in the layout; otherwise findRequiredView raises an error naming method
    // 'OnClick'.
    viewLeftIv = finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    viewLeftIv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    // The click listener is removed as well as the field cleared, so the view no longer holds a
    // reference to the fragment.
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;

    this.target = null;
  }
}
