/*
 * Connects a LoginActivity to its layout. The constructor stores the two input fields and four
 * clickable views in the target's fields. Each clickable view gets a debouncing listener that
 * forwards to the target's single OnClick, which tells them apart by view id. unbind clears the
 * six fields, removes the four listeners and nulls the target, after which another unbind throws.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per clickable view, kept solely so unbind can detach its listener.
   */
  private View viewLogin;

  private View viewQuickLogin;

  private View viewForgetPassword;

  private View viewRegister;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etLoginTel = finder.findRequiredViewAsType(source, R.id.et_login_tel, "field 'etLoginTel'", EditText.class);
    target.etLoginPassword = finder.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    // Looked up once as a View so the same instance serves both the typed field and the listener.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'OnClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quick_login, "field 'tvQuickLogin' and method 'OnClick'");
    target.tvQuickLogin = finder.castView(view, R.id.tv_quick_login, "field 'tvQuickLogin'", TextView.class);
    viewQuickLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'OnClick'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'OnClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewRegister = view;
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
    // Guards against a second call, since this.target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etLoginTel = null;
    target.etLoginPassword = null;
    target.btnLogin = null;
    target.tvQuickLogin = null;
    target.tvForgetPassword = null;
    target.tvRegister = null;

    // Removing the listeners breaks their hold on the target, which each anonymous listener
    // captures.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewQuickLogin.setOnClickListener(null);
    viewQuickLogin = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;

    // Nulling the target last is what makes the check above fail on any later call.
    this.target = null;
  }
}
