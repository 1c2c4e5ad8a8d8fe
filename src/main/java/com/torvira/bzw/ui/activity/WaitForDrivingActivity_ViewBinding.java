/*
 * Binds WaitForDrivingActivity's driver, price and address views and sends clicks from six views
 * to its single OnClick, which tells them apart by id. The six are the call icon, price details,
 * back arrow, title, submit and right-hand text. Views that are both shown and clicked are found,
 * cast and given a listener, while views that are only clicked get no field at all. Each clicked
 * view is kept in a private field so unbind can remove its listener. After unbind clears the
 * target, a second call throws.
 */
package com.torvira.bzw.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.bzw.R;
import com.torvira.bzw.ui.widgets.StarView;

public class WaitForDrivingActivity_ViewBinding<T extends WaitForDrivingActivity> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null.
   */
  protected T target;

  /**
   * The six view references below are kept only so unbind can clear the listeners set on them.
   */
  private View ivMyDriverCallView;

  private View tvPriceDetailsView;

  private View leftIvView;

  private View tvTitleView;

  private View submitView;

  private View rightTvView;

  public WaitForDrivingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or of another type, and the quoted field name appears
    // in that error.
    target.tvRemind = finder.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    // The layout id, ll_wait_pay, decides which view is used, not the field name layoutWaitPay.
    target.layoutWaitPay = finder.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'layoutWaitPay'", LinearLayout.class);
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
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The id looked up here is start_address, so a layout must use that id for tvStartAddress to
    // bind.
    target.tvStartAddress = finder.findRequiredViewAsType(source, R.id.start_address, "field 'tvStartAddress'", TextView.class);
    target.tvDownAddress = finder.findRequiredViewAsType(source, R.id.tv_down_address, "field 'tvDownAddress'", TextView.class);
    // tvPriceDetails is both shown and clicked, so it is found untyped, cast, and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_price_details, "field 'tvPriceDetails' and method 'OnClick'");
    target.tvPriceDetails = finder.castView(view, R.id.tv_price_details, "field 'tvPriceDetails'", TextView.class);
    tvPriceDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back arrow, title, submit and right-hand text are bound for clicks only, so none of
    // these four gets a field or a cast.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "method 'OnClick'");
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Unlike WaitEvaluateActivity, submit here is not a field; only its click is bound.
    view = finder.findRequiredView(source, R.id.submit, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "method 'OnClick'");
    rightTvView = view;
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
    // Refuses a second unbind because the target and view references are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field filled in the constructor is cleared, so the activity holds no views after
    // unbinding.
    target.tvRemind = null;
    target.layoutWaitPay = null;
    target.tvDriverServiceNum = null;
    target.tvDriverAddress = null;
    target.tvDriverCar = null;
    target.ivMyDriverCall = null;
    target.starViewEvaluate = null;
    target.tvMyDriverName = null;
    target.tvTotalPrice = null;
    target.tvStartAddress = null;
    target.tvDownAddress = null;
    target.tvPriceDetails = null;

    // Each listener is removed before its reference is dropped, which breaks the link from the
    // view back to the activity.
    ivMyDriverCallView.setOnClickListener(null);
    ivMyDriverCallView = null;
    tvPriceDetailsView.setOnClickListener(null);
    tvPriceDetailsView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    // Setting target to null is what makes the next unbind call throw.
    this.target = null;
  }
}
