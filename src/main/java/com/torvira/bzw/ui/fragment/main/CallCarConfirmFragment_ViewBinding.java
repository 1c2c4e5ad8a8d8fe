/*
 * Finds the confirm screen's views in a source and stores thirteen of them in the fragment's
 * fields. It also routes taps on seven views to the fragment's single OnClick method through
 * debouncing listeners. The constructor does all lookups and wiring at once, and unbind reverses
 * them by clearing the fragment fields and detaching each listener. The binding is single-use:
 * unbind clears its target, and a second call throws.
 */
package com.torvira.bzw.ui.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.torvira.bzw.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CallCarConfirmFragment_ViewBinding<T extends com.torvira.bzw.ui.fragment.main.CallCarConfirmFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * The binding keeps its own reference to each clickable view so unbind can detach the listener
   * later.
   */
  private View ivLocationView;

  private View submitView;

  private View llShowPriceView;

  private View mainCarDetailsView;

  /**
   * Express service, show-all and refresh have no fragment field, so these references are their
   * only handle for unbinding.
   */
  private View expressServiceView;

  private View mainShowAllView;

  private View refreshView;

  /**
   * Every lookup is a required one: the ButterKnife finder throws if the id is not found in source
   * or the view has the wrong type, and the quoted description names the field or method in that
   * error.
   */
  public CallCarConfirmFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_main, "field 'mRecyclerView'", RecyclerView.class);
    target.viewCallCar = finder.findRequiredView(source, R.id.view_call_car, "field 'viewCallCar'");
    target.showRecyclerView = finder.findRequiredViewAsType(source, R.id.framelayout_rv, "field 'showRecyclerView'", AutoRelativeLayout.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the fragment field and ivLocationView hold the same object.
    View view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'OnClick'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run, so a quick double tap reaches OnClick once; the clicked view is passed on so the shared
    // handler receives the control that fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCarWeight = finder.findRequiredViewAsType(source, R.id.tv_car_weight, "field 'tvCarWeight'", TextView.class);
    target.tvCarStandard = finder.findRequiredViewAsType(source, R.id.tv_car_standard, "field 'tvCarStandard'", TextView.class);
    target.tvCarPrice = finder.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tvEstimatedPrice = finder.findRequiredViewAsType(source, R.id.tv_estimated_price, "field 'tvEstimatedPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bottomLinearLayout = finder.findRequiredViewAsType(source, R.id.linear_bottom, "field 'bottomLinearLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_show_price, "field 'llShowPrice' and method 'OnClick'");
    target.llShowPrice = finder.castView(view, R.id.ll_show_price, "field 'llShowPrice'", LinearLayout.class);
    llShowPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = finder.findRequiredView(source, R.id.main_car_detials, "field 'alltMainCarDetials' and method 'OnClick'");
    target.alltMainCarDetials = finder.castView(view, R.id.main_car_detials, "field 'alltMainCarDetials'", AutoLinearLayout.class);
    mainCarDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on the views are bound for clicks only, so nothing is cast or stored in the
    // fragment.
    view = finder.findRequiredView(source, R.id.iv_express_service, "method 'OnClick'");
    expressServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_showall, "method 'OnClick'");
    mainShowAllView = view;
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
   * Call once, after the constructor. Clearing the fragment's fields stops it holding the layout.
   * Removing the listeners stops the views holding the fragment through the anonymous classes that
   * capture target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; failing here avoids calling setOnClickListener on
    // references already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.viewCallCar = null;
    target.showRecyclerView = null;
    target.ivLocation = null;
    target.tvCarWeight = null;
    target.tvCarStandard = null;
    target.tvCarPrice = null;
    target.tvEstimatedPrice = null;
    target.submit = null;
    target.bottomLinearLayout = null;
    target.llShowPrice = null;
    target.mMapView = null;
    target.alltMainCarDetials = null;

    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    llShowPriceView.setOnClickListener(null);
    llShowPriceView = null;
    mainCarDetailsView.setOnClickListener(null);
    mainCarDetailsView = null;
    expressServiceView.setOnClickListener(null);
    expressServiceView = null;
    mainShowAllView.setOnClickListener(null);
    mainShowAllView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;

    // Clearing target last marks the binding as used, which the check at the top relies on.
    this.target = null;
  }
}
