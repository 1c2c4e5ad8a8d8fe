/*
 * Wires OrderDetailsActivity's annotated views. The constructor looks up each id in source, casts
 * the view and stores it in the activity's field, and it attaches click listeners that forward to
 * the activity's OnClick. The two clickable views are also kept here so unbind can detach their
 * listeners and then set every field back to null. Construction comes before unbind, and unbind
 * can run once only.
 */
package com.torvira.bzw.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.bzw.R;
import com.torvira.bzw.ui.widgets.StarView;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener; left_iv below has no field in the activity,
   * so this reference is the only one to it.
   */
  private View ivDriverCallView;

  private View leftIvView;

  public OrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvDriverName = finder.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.starOrderStatus = finder.findRequiredViewAsType(source, R.id.star_order_status, "field 'starOrderStatus'", StarView.class);
    target.tvDriverServiceNum = finder.findRequiredViewAsType(source, R.id.tv_driver_service_num, "field 'tvDriverServiceNum'", TextView.class);
    target.tvDriverAddress = finder.findRequiredViewAsType(source, R.id.tv_driver_address, "field 'tvDriverAddress'", TextView.class);
    target.tvDriverCar = finder.findRequiredViewAsType(source, R.id.tv_driver_car, "field 'tvDriverCar'", TextView.class);
    View view;
    // Looked up once and then cast, because the same view both fills a field and receives a click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_driver_call, "field 'ivDriverCall' and method 'OnClick'");
    target.ivDriverCall = finder.castView(view, R.id.iv_driver_call, "field 'ivDriverCall'", ImageView.class);
    ivDriverCallView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDriverCarType = finder.findRequiredViewAsType(source, R.id.tv_driver_car_type, "field 'tvDriverCarType'", TextView.class);
    target.tvDriverTime = finder.findRequiredViewAsType(source, R.id.tv_driver_time, "field 'tvDriverTime'", TextView.class);
    target.tvDriverNormal = finder.findRequiredViewAsType(source, R.id.tv_driver_normal, "field 'tvDriverNormal'", TextView.class);
    target.tvServiceUpdate = finder.findRequiredViewAsType(source, R.id.tv_service_update, "field 'tvServiceUpdate'", TextView.class);
    target.tvDriverRemark = finder.findRequiredViewAsType(source, R.id.tv_driver_remark, "field 'tvDriverRemark'", TextView.class);
    target.tvSendAddress = finder.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendName = finder.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvReceiverAddress = finder.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvReceiverName = finder.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvDriverOrderId = finder.findRequiredViewAsType(source, R.id.tv_driver_order_id, "field 'tvDriverOrderId'", TextView.class);
    target.tvDriverOrderTime = finder.findRequiredViewAsType(source, R.id.tv_driver_order_time, "field 'tvDriverOrderTime'", TextView.class);
    target.tvDriverEstimate = finder.findRequiredViewAsType(source, R.id.tv_driver_estimate, "field 'tvDriverEstimate'", TextView.class);
    target.tvDriverReduce = finder.findRequiredViewAsType(source, R.id.tv_driver_reduce, "field 'tvDriverReduce'", TextView.class);
    target.tvDriverPay = finder.findRequiredViewAsType(source, R.id.tv_driver_pay, "field 'tvDriverPay'", TextView.class);
    // Bound for the click only, so the description names the method and no field is assigned.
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
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDriverName = null;
    target.starOrderStatus = null;
    target.tvDriverServiceNum = null;
    target.tvDriverAddress = null;
    target.tvDriverCar = null;
    target.ivDriverCall = null;
    target.tvDriverCarType = null;
    target.tvDriverTime = null;
    target.tvDriverNormal = null;
    target.tvServiceUpdate = null;
    target.tvDriverRemark = null;
    target.tvSendAddress = null;
    target.tvSendName = null;
    target.tvReceiverAddress = null;
    target.tvReceiverName = null;
    target.tvDriverOrderId = null;
    target.tvDriverOrderTime = null;
    target.tvDriverEstimate = null;
    target.tvDriverReduce = null;
    target.tvDriverPay = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    ivDriverCallView.setOnClickListener(null);
    ivDriverCallView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;

    this.target = null;
  }
}
