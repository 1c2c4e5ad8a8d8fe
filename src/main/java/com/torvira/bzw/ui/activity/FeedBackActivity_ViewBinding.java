/*
 * Wires a FeedBackActivity to its layout. The constructor looks up two EditText fields and a
 * TextView by id and stores them on the target. It also routes clicks on the submit view to the
 * target's OnClick through a debouncing listener. unbind reverses this by clearing those fields
 * and detaching the listener, and it can run only once after binding.
 */
package com.torvira.bzw.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.bzw.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set on the submit view.
   */
  private View viewSubmit;

  public FeedBackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etFeedBack = finder.findRequiredViewAsType(source, R.id.give_your_device, "field 'etFeedBack'", EditText.class);
    target.etGiveTel = finder.findRequiredViewAsType(source, R.id.give_your_tel, "field 'etGiveTel'", EditText.class);
    target.tvLength = finder.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    view = finder.findRequiredView(source, R.id.submit, "method 'OnClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    target.etFeedBack = null;
    target.etGiveTel = null;
    target.tvLength = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
