/*
 * Fills MessageActivity's mTabLayout and mViewPager from order_tablayout and order_viewpager,
 * failing if either view is missing or of the wrong type, and sets both back to null on unbind.
 */
package com.torvira.bzw.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.bzw.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  public MessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.order_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.order_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
