/*
 * Finds the main call-car screen's views in a source and fills nineteen fields of the fragment.
 * Nine of those views, including the start and end point texts, get debouncing listeners that
 * forward taps to the fragment's one OnClick method. The constructor binds everything in one pass.
 * unbind undoes it by nulling the fragment fields, removing each listener and dropping the
 * binding's own view references. After unbind the target is null, and calling unbind again throws
 * IllegalStateException.
 */
package com.torvira.bzw.ui.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.torvira.bzw.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CallCarFragment_ViewBinding<T extends com.torvira.bzw.ui.fragment.main.CallCarFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * References to the clicked views, held so unbind can remove their listeners even when the
   * fragment has no field for the view.
   */
  private View ivLocationView;

  private View expressServiceView;

  private View mainShowAllView;

  private View mainCarDetailsView;

  private View llTvOrderView;

  private View startPointView;

  private View endPointView;

  /**
   * Common-address add and refresh are click-only, so these two fields are the only references the
   * binding has to them.
   */
  private View commonAddressAddView;

  private View refreshView;

  /**
   * All lookups are required: the ButterKnife finder throws when an id is missing from source or
   * the view cannot be cast, and the quoted text names the failing field or method. A failure part
   * way leaves earlier fields set and earlier listeners attached.
   */
  public CallCarFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the fragment's ivLocation and the binding's
    // ivLocationView are the same object, and unbind can detach the listener after the fragment
    // field is cleared.
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'OnClick'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    // The debouncing listener ignores a tap that comes before the previous tap's posted re-enable
    // runs, so a fast double tap calls OnClick once with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_express_service, "field 'ivExpressService' and method 'OnClick'");
    target.ivExpressService = finder.castView(view, R.id.iv_express_service, "field 'ivExpressService'", ImageView.class);
    expressServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_showall, "field 'ivMainShowAll' and method 'OnClick'");
    target.ivMainShowAll = finder.castView(view, R.id.iv_main_showall, "field 'ivMainShowAll'", ImageView.class);
    mainShowAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call and
    // attaches no listener.
    target.linearBottom = finder.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.viewCallCar = finder.findRequiredView(source, R.id.view_call_car, "field 'viewCallCar'");
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_main, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.main_car_detials, "field 'alltMainCarDetials' and method 'OnClick'");
    target.alltMainCarDetials = finder.castView(view, R.id.main_car_detials, "field 'alltMainCarDetials'", AutoLinearLayout.class);
    mainCarDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.llMainRecyclerView = finder.findRequiredViewAsType(source, R.id.ll_main_recyclerview, "field 'llMainRecyclerView'", LinearLayout.class);
    target.tvMainNow = finder.findRequiredViewAsType(source, R.id.tv_main_now, "field 'tvMainNow'", TextView.class);
    target.llTvNow = finder.findRequiredViewAsType(source, R.id.ll_tv_now, "field 'llTvNow'", LinearLayout.class);
    target.tvMainOrder = finder.findRequiredViewAsType(source, R.id.tv_main_order, "field 'tvMainOrder'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_tv_order, "field 'llTvOrder' and method 'OnClick'");
    target.llTvOrder = finder.castView(view, R.id.ll_tv_order, "field 'llTvOrder'", LinearLayout.class);
    llTvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mContainerLayout = finder.findRequiredViewAsType(source, R.id.ll_middle_address_container, "field 'mContainerLayout'", LinearLayout.class);
    // The start and end point views are TextViews bound as both fields and click targets, each
    // routed to the same OnClick.
    view = finder.findRequiredView(source, R.id.tv_start_point, "field 'etStartPoint' and method 'OnClick'");
    target.etStartPoint = finder.castView(view, R.id.tv_start_point, "field 'etStartPoint'", TextView.class);
    startPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_point, "field 'etEndPoint' and method 'OnClick'");
    target.etEndPoint = finder.castView(view, R.id.tv_end_point, "field 'etEndPoint'", TextView.class);
    endPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCarWeight = finder.findRequiredViewAsType(source, R.id.tv_car_weight, "field 'tvCarWeight'", TextView.class);
    target.tvCarStandard = finder.findRequiredViewAsType(source, R.id.tv_car_standard, "field 'tvCarStandard'", TextView.class);
    target.tvCarPrice = finder.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    // Views bound only for clicks: the description mentions just the method, and nothing is cast
    // or stored on the fragment.
    view = finder.findRequiredView(source, R.id.iv_common_address_add, "method 'OnClick'");
    commonAddressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_refresh, "method 'OnClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Releases the bindings once. Nulling every field lets the fragment stop referring to the
   * layout. Removing each listener breaks the link from view to fragment held by the anonymous
   * listeners that capture target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind would otherwise reach setOnClickListener on view references that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLocation = null;
    target.ivExpressService = null;
    target.ivMainShowAll = null;
    target.linearBottom = null;
    target.viewCallCar = null;
    target.mRecyclerView = null;
    target.alltMainCarDetials = null;
    target.mMapView = null;
    target.llMainRecyclerView = null;
    target.tvMainNow = null;
    target.llTvNow = null;
    target.tvMainOrder = null;
    target.llTvOrder = null;
    target.mContainerLayout = null;
    target.etStartPoint = null;
    target.etEndPoint = null;
    target.tvCarWeight = null;
    target.tvCarStandard = null;
    target.tvCarPrice = null;

    // Listeners are removed before each reference is dropped; afterwards the binding holds no
    // views.
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    expressServiceView.setOnClickListener(null);
    expressServiceView = null;
    mainShowAllView.setOnClickListener(null);
    mainShowAllView = null;
    mainCarDetailsView.setOnClickListener(null);
    mainCarDetailsView = null;
    llTvOrderView.setOnClickListener(null);
    llTvOrderView = null;
    startPointView.setOnClickListener(null);
    startPointView = null;
    endPointView.setOnClickListener(null);
    endPointView = null;
    commonAddressAddView.setOnClickListener(null);
    commonAddressAddView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;

    // Cleared last so the null check at the start of unbind reports any further call.
    this.target = null;
  }
}
