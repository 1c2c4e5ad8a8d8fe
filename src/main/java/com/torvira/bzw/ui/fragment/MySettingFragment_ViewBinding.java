/*
 * Wires six views of the settings layout to MySettingFragment.OnClick: the exit-login button,
 * which is also stored in target.btnExitLogin, and five rows. Each listener goes through
 * DebouncingOnClickListener, and each view is kept in a field so that unbind can detach its
 * listener. unbind clears the button field, every listener and view reference, and then the
 * target; a second call throws IllegalStateException.
 */
package com.torvira.bzw.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.bzw.R;

public class MySettingFragment_ViewBinding<T extends MySettingFragment> implements Unbinder {
  protected T target;

  private View viewExitLogin;

  private View viewDisclaimer;

  private View viewUserAgreement;

  private View viewAboutUs;

  private View viewVersion;

  private View viewClearRom;

  /**
   * target is final because each anonymous listener below captures it.
   */
  public MySettingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if any of these ids is missing from the layout, so all six must
    // exist. The description string names the field and method only for that error message.
    view = finder.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'OnClick'");
    target.btnExitLogin = finder.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
    viewExitLogin = view;
    // All six listeners pass on the clicked view, so OnClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_disclaimer, "method 'OnClick'");
    viewDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_agreement, "method 'OnClick'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "method 'OnClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_version, "method 'OnClick'");
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear_rom, "method 'OnClick'");
    viewClearRom = view;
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

    // Listeners are removed before the references are nulled, so after unbind the views hold no
    // callbacks into the fragment.
    target.btnExitLogin = null;

    viewExitLogin.setOnClickListener(null);
    viewExitLogin = null;
    viewDisclaimer.setOnClickListener(null);
    viewDisclaimer = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewClearRom.setOnClickListener(null);
    viewClearRom = null;

    this.target = null;
  }
}
