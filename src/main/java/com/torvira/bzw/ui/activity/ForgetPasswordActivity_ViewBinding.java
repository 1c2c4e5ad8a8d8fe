/*
 * Connects a ForgetPasswordActivity to its layout. The constructor finds each required view by id
 * and stores it in the matching target field. For the request-code, next and confirm views it also
 * installs a debouncing listener that forwards to the target's OnClick. unbind clears all nine
 * fields, detaches the three listeners and drops the target, so a second call throws.
 */
package com.torvira.bzw.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.bzw.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so unbind can remove the listeners it attached.
   */
  private View viewRequestCodeForget;

  private View viewForgetNext;

  private View viewForgetConfirm;

  public ForgetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etForgetTel = finder.findRequiredViewAsType(source, R.id.et_forget_tel, "field 'etForgetTel'", EditText.class);
    target.etForgetPassword = finder.findRequiredViewAsType(source, R.id.et_forget_password, "field 'etForgetPassword'", EditText.class);
    // Fetched as a plain View first so the same object can be both cast into the field and given
    // the listener; the description names both uses for the lookup's error message.
    view = finder.findRequiredView(source, R.id.tv_request_code_forget, "field 'tvRequestCodeForget' and method 'OnClick'");
    target.tvRequestCodeForget = finder.castView(view, R.id.tv_request_code_forget, "field 'tvRequestCodeForget'", TextView.class);
    viewRequestCodeForget = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous one is
    // still pending, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget_next, "field 'btnForgetNext' and method 'OnClick'");
    target.btnForgetNext = finder.castView(view, R.id.btn_forget_next, "field 'btnForgetNext'", Button.class);
    viewForgetNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llForgetPassword = finder.findRequiredViewAsType(source, R.id.ll_forget_password, "field 'llForgetPassword'", AutoLinearLayout.class);
    target.etForgetNewPassword = finder.findRequiredViewAsType(source, R.id.et_forget_new_password, "field 'etForgetNewPassword'", EditText.class);
    target.etForgetConfirmPassword = finder.findRequiredViewAsType(source, R.id.et_forget_confirm_password, "field 'etForgetConfirmPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_forget_confirm, "field 'btnForgetConfirm' and method 'OnClick'");
    target.btnForgetConfirm = finder.castView(view, R.id.btn_forget_confirm, "field 'btnForgetConfirm'", Button.class);
    viewForgetConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llForgetPasswordAmend = finder.findRequiredViewAsType(source, R.id.ll_forget_password_amend, "field 'llForgetPasswordAmend'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this check turns a second unbind into an exception
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etForgetTel = null;
    target.etForgetPassword = null;
    target.tvRequestCodeForget = null;
    target.btnForgetNext = null;
    target.llForgetPassword = null;
    target.etForgetNewPassword = null;
    target.etForgetConfirmPassword = null;
    target.btnForgetConfirm = null;
    target.llForgetPasswordAmend = null;

    // Listeners are removed as well as fields cleared, since each listener holds the target and
    // would otherwise keep the activity reachable from the views.
    viewRequestCodeForget.setOnClickListener(null);
    viewRequestCodeForget = null;
    viewForgetNext.setOnClickListener(null);
    viewForgetNext = null;
    viewForgetConfirm.setOnClickListener(null);
    viewForgetConfirm = null;

    this.target = null;
  }
}
