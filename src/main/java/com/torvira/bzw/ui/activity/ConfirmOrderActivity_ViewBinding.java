/*
 * Connects the views of a ConfirmOrderActivity layout to that activity. The constructor finds each
 * required view in source through the Finder, writes twenty of them into the activity's fields and
 * wires sixteen clickable views to the activity's single OnClick method. References to the
 * clickable views are kept so that unbind can detach their listeners later. Construction and
 * unbind pair up once: after unbind clears target, a second unbind throws. Every click handler
 * calls the same OnClick, so the activity must tell the views apart by their ids.
 */
package com.torvira.bzw.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.bzw.R;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared by unbind, where it also serves
   * as the already-unbound marker.
   */
  protected T target;

  /**
   * This and the following View fields each hold one view that was given a click listener, so that
   * unbind can remove every listener again.
   */
  private View view2131558657;

  private View view2131558882;

  private View view2131558884;

  private View view2131558886;

  private View view2131558913;

  private View view2131558655;

  private View view2131558663;

  private View view2131558900;

  private View view2131558902;

  private View view2131558649;

  private View view2131558652;

  private View view2131558885;

  private View view2131559055;

  private View view2131559056;

  private View view2131558880;

  private View view2131558879;

  /**
   * Each lookup throws if the view is missing from source, and the quoted description names the
   * field or method in that error. The layout must therefore contain every listed id, or binding
   * stops at the first missing one.
   */
  public ConfirmOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused: each clickable view is looked up, stored in its own field and given its
    // listener before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.give_change, "field 'LLGiveChange' and method 'OnClick'");
    // castView checks the found view against LinearLayout and fails with the description if the
    // layout holds a different type.
    target.LLGiveChange = finder.castView(view, R.id.give_change, "field 'LLGiveChange'", LinearLayout.class);
    view2131558657 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick passes the clicked
    // view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views bound only as fields get no listener, so no extra reference to them is kept here.
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.mContainerLayout = finder.findRequiredViewAsType(source, R.id.ll_middle_address_container, "field 'mContainerLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_start_point, "field 'etStartPoint' and method 'OnClick'");
    // The view is cast to TextView, so any TextView subclass in the layout is accepted here.
    target.etStartPoint = finder.castView(view, R.id.tv_start_point, "field 'etStartPoint'", TextView.class);
    view2131558882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_point, "field 'etEndPoint' and method 'OnClick'");
    target.etEndPoint = finder.castView(view, R.id.tv_end_point, "field 'etEndPoint'", TextView.class);
    view2131558884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSendName = finder.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvReceiverName = finder.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_choose_driver, "field 'ivChooseDriver' and method 'OnClick'");
    target.ivChooseDriver = finder.castView(view, R.id.iv_choose_driver, "field 'ivChooseDriver'", ImageView.class);
    view2131558886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_send_my_driver, "field 'ivSendMyDriver' and method 'OnClick'");
    target.ivSendMyDriver = finder.castView(view, R.id.iv_send_my_driver, "field 'ivSendMyDriver'", ImageView.class);
    view2131558913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvBaseService = finder.findRequiredViewAsType(source, R.id.tv_base_service, "field 'tvBaseService'", TextView.class);
    target.tvUpdateService = finder.findRequiredViewAsType(source, R.id.tv_update_service, "field 'tvUpdateService'", TextView.class);
    target.etRemark = finder.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCouponPrice = finder.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvEstimatedPrice = finder.findRequiredViewAsType(source, R.id.tv_estimated_price, "field 'tvEstimatedPrice'", TextView.class);
    target.tvChanges = finder.findRequiredViewAsType(source, R.id.tv_changes, "field 'tvChanges'", TextView.class);
    target.tvReducePrice = finder.findRequiredViewAsType(source, R.id.tv_reduce_price, "field 'tvReducePrice'", TextView.class);
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivTimeGo = finder.findRequiredViewAsType(source, R.id.iv_time_go, "field 'ivTimeGo'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'OnClick'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    view2131558655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on, the views are wired for clicks only. The activity gets no field for them, and
    // only this binding holds them.
    view = finder.findRequiredView(source, R.id.submit_order, "method 'OnClick'");
    view2131558663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_base_service, "method 'OnClick'");
    view2131558900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update, "method 'OnClick'");
    view2131558902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_picktime_start, "method 'OnClick'");
    view2131558649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_picktime_end, "method 'OnClick'");
    view2131558652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_common_address_add, "method 'OnClick'");
    view2131558885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_send, "method 'OnClick'");
    view2131559055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_receiver, "method 'OnClick'");
    view2131559056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "method 'OnClick'");
    view2131558880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    view2131558879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Undoes what the constructor set up, so the activity no longer holds its views and the views no
   * longer call back into it.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every field below is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's field references are cleared first; after that, each stored click view loses
    // its listener and its reference.
    target.LLGiveChange = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.mContainerLayout = null;
    target.etStartPoint = null;
    target.etEndPoint = null;
    target.tvSendName = null;
    target.tvReceiverName = null;
    target.ivChooseDriver = null;
    target.ivSendMyDriver = null;
    target.tvBaseService = null;
    target.tvUpdateService = null;
    target.etRemark = null;
    target.tvCouponPrice = null;
    target.tvEstimatedPrice = null;
    target.tvChanges = null;
    target.tvReducePrice = null;
    target.tvTotalPrice = null;
    target.ivTimeGo = null;
    target.llCoupon = null;

    // Setting the listener to null drops the handler that holds target, so this view stops
    // referring to the activity through it.
    view2131558657.setOnClickListener(null);
    view2131558657 = null;
    view2131558882.setOnClickListener(null);
    view2131558882 = null;
    view2131558884.setOnClickListener(null);
    view2131558884 = null;
    view2131558886.setOnClickListener(null);
    view2131558886 = null;
    view2131558913.setOnClickListener(null);
    view2131558913 = null;
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558663.setOnClickListener(null);
    view2131558663 = null;
    view2131558900.setOnClickListener(null);
    view2131558900 = null;
    view2131558902.setOnClickListener(null);
    view2131558902 = null;
    view2131558649.setOnClickListener(null);
    view2131558649 = null;
    view2131558652.setOnClickListener(null);
    view2131558652 = null;
    view2131558885.setOnClickListener(null);
    view2131558885 = null;
    view2131559055.setOnClickListener(null);
    view2131559055 = null;
    view2131559056.setOnClickListener(null);
    view2131559056 = null;
    view2131558880.setOnClickListener(null);
    view2131558880 = null;
    view2131558879.setOnClickListener(null);
    view2131558879 = null;

    // Clearing target last marks this binding as used up for the check at the top.
    this.target = null;
  }
}
