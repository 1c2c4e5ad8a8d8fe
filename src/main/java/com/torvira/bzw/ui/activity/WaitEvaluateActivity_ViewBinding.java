/*
 * Connects WaitEvaluateActivity's annotated fields to views in the source and sends clicks on the
 * submit button, the call icon and the back arrow to its single OnClick, which tells them apart by
 * id. The constructor fills all the fields in one pass and fails as soon as a required view is
 * missing. It keeps the three clicked views so that unbind can detach their listeners. unbind
 * clears the same fields and references, and a second call throws.
 */
package com.torvira.bzw.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.bzw.R;
import com.torvira.bzw.ui.widgets.StarView;

public class WaitEvaluateActivity_ViewBinding<T extends WaitEvaluateActivity> implements Unbinder {
  /**
   * Holds the activity; set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * This and the next two view references exist only so unbind can remove the listeners set on
   * them.
   */
  private View submitView;

  private View ivMyDriverCallView;

  private View leftIvView;

  public WaitEvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or has another type. The description string
    // names the field in that error.
    target.mStarView = finder.findRequiredViewAsType(source, R.id.star_view_evaluate, "field 'mStarView'", StarView.class);
    target.etEvaluate = finder.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
    target.llEvaluate = finder.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.tvEvaluate = finder.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    // submit is both a field and a click source, so the view is first found untyped, then cast,
    // and then given a listener.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener collapses quick repeated taps into one, so a double tap on submit
    // reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDriverServiceNum = finder.findRequiredViewAsType(source, R.id.tv_driver_service_num, "field 'tvDriverServiceNum'", TextView.class);
    target.tvDriverAddress = finder.findRequiredViewAsType(source, R.id.tv_driver_address, "field 'tvDriverAddress'", TextView.class);
    target.tvDriverCar = finder.findRequiredViewAsType(source, R.id.tv_driver_car, "field 'tvDriverCar'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_my_driver_call, "field 'ivMyDriverCall' and method 'OnClick'");
    target.ivMyDriverCall = finder.castView(view, R.id.iv_my_driver_call, "field 'ivMyDriverCall'", ImageView.class);
    ivMyDriverCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.starViewEvaluate = finder.findRequiredViewAsType(source, R.id.star_view, "field 'starViewEvaluate'", StarView.class);
    target.tvMyDriverName = finder.findRequiredViewAsType(source, R.id.tv_my_driver_name, "field 'tvMyDriverName'", TextView.class);
    // The back arrow has no field, only a click handler, so it is never cast.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    leftIvView = view;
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
    // Fails on a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStarView = null;
    target.etEvaluate = null;
    target.llEvaluate = null;
    target.tvEvaluate = null;
    target.submit = null;
    target.tvDriverServiceNum = null;
    target.tvDriverAddress = null;
    target.tvDriverCar = null;
    target.ivMyDriverCall = null;
    target.starViewEvaluate = null;
    target.tvMyDriverName = null;

    // Removing the listeners drops their captured target, so the views no longer keep the activity
    // reachable.
    submitView.setOnClickListener(null);
    submitView = null;
    ivMyDriverCallView.setOnClickListener(null);
    ivMyDriverCallView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;

    this.target = null;
  }
}
