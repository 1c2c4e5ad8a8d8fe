/*
 * Binds four views of a ContractActivity, a title, a label and two text inputs, and sends clicks
 * on right_tv to its OnClick. unbind reverses this once and throws on a second call.
 */
package com.torvira.bzw.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.bzw.R;

public class ContractActivity_ViewBinding<T extends ContractActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  private View view2131558880;

  public ContractActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvSendTitle = finder.findRequiredViewAsType(source, R.id.tv_send_title, "field 'tvSendTitle'", TextView.class);
    target.tvSendTel = finder.findRequiredViewAsType(source, R.id.tv_send_tel, "field 'tvSendTel'", TextView.class);
    target.etSendName = finder.findRequiredViewAsType(source, R.id.et_send_name, "field 'etSendName'", EditText.class);
    target.etSendTel = finder.findRequiredViewAsType(source, R.id.et_send_tel, "field 'etSendTel'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.right_tv, "method 'OnClick'");
    view2131558880 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSendTitle = null;
    target.tvSendTel = null;
    target.etSendName = null;
    target.etSendTel = null;

    view2131558880.setOnClickListener(null);
    view2131558880 = null;

    this.target = null;
  }
}
