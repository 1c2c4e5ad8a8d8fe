/*
 * Butter Knife binding for PersonalInfoFragment. It assigns five views from source to the
 * fragment's fields and makes the header row and the right title text forward debounced clicks to
 * OnClick. Those two ids serve as both field and click target, so each is looked up once with
 * findRequiredView and then cast into its field with castView. unbind clears the fields and
 * listeners and may run only once.
 */
package com.torvira.bzw.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.bzw.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PersonalInfoFragment_ViewBinding<T extends PersonalInfoFragment> implements Unbinder {
  protected T target;

  private View viewHeader;

  private View viewTitleRight;

  public PersonalInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivPersonalHeader = finder.findRequiredViewAsType(source, R.id.iv_personal_header, "field 'ivPersonalHeader'", ImageView.class);
    viewHeader = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'OnClick'");
    // castView throws, naming llHeader, if the view at ll_header is not an AutoLinearLayout.
    target.llHeader = finder.castView(viewHeader, R.id.ll_header, "field 'llHeader'", AutoLinearLayout.class);
    viewHeader.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    viewTitleRight = finder.findRequiredView(source, R.id.right_tv, "field 'tvTitleRight' and method 'OnClick'");
    target.tvTitleRight = finder.castView(viewTitleRight, R.id.right_tv, "field 'tvTitleRight'", TextView.class);
    viewTitleRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPersonalTel = finder.findRequiredViewAsType(source, R.id.tv_personal_tel, "field 'tvPersonalTel'", TextView.class);
    target.etPersonalName = finder.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivPersonalHeader = null;
    target.llHeader = null;
    target.tvTitleRight = null;
    target.tvPersonalTel = null;
    target.etPersonalName = null;

    // Detaching the listeners drops their reference to target, so the views no longer keep the
    // fragment reachable.
    viewHeader.setOnClickListener(null);
    viewHeader=null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight=null;
    this.target = null;
  }
}
