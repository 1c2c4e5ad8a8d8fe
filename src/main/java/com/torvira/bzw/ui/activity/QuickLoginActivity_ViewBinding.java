/*
 * Wires QuickLoginActivity's views. The constructor stores each looked-up view in the activity's
 * field, and the login button, the request-code view and the agreement link each get a debounced
 * listener that calls the activity's OnClick. Those three views are also kept here so unbind can
 * remove their listeners before clearing every field, and unbind works once only.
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

public class QuickLoginActivity_ViewBinding<T extends QuickLoginActivity> implements Unbinder {
  protected T target;

  private View btnLoginView;

  private View tvRequestCodeView;

  private View tvQuickLoginAgreementView;

  public QuickLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The id tv_user_agreement is fetched as an AutoLinearLayout; a view of any other class makes
    // this lookup throw.
    target.llUserAgreement = finder.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'llUserAgreement'", AutoLinearLayout.class);
    target.etLoginTel = finder.findRequiredViewAsType(source, R.id.et_login_tel, "field 'etLoginTel'", EditText.class);
    target.etCheckCode = finder.findRequiredViewAsType(source, R.id.et_login_password, "field 'etCheckCode'", EditText.class);
    View view;
    // The view is looked up once, stored in the field after a checked cast and reused for the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'OnClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvRegister gets a field only; no click is attached to it here.
    target.tvRegister = finder.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_request_code, "field 'tvRequestCode' and method 'OnClick'");
    target.tvRequestCode = finder.castView(view, R.id.tv_request_code, "field 'tvRequestCode'", TextView.class);
    tvRequestCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quick_login_agreement, "field 'tvQuickLoginAgreement' and method 'OnClick'");
    target.tvQuickLoginAgreement = finder.castView(view, R.id.tv_quick_login_agreement, "field 'tvQuickLoginAgreement'", TextView.class);
    tvQuickLoginAgreementView = view;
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
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llUserAgreement = null;
    target.etLoginTel = null;
    target.etCheckCode = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvRequestCode = null;
    target.tvQuickLoginAgreement = null;

    // Removing the listeners first means later taps cannot reach the released activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRequestCodeView.setOnClickListener(null);
    tvRequestCodeView = null;
    tvQuickLoginAgreementView.setOnClickListener(null);
    tvQuickLoginAgreementView = null;

    this.target = null;
  }
}
