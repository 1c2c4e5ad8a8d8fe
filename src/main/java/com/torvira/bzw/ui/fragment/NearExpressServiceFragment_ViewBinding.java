/*
 * Butter Knife binding for NearExpressServiceFragment. The constructor looks up eight views by id
 * in source and assigns them to the fragment's fields. It also attaches debounced click listeners
 * to the title text, the right title icon and the search cancel button, and each one forwards to
 * the fragment's OnClick. The three clickable views are kept so unbind can detach their listeners;
 * unbind then nulls everything and may run only once.
 */
package com.torvira.bzw.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.bzw.R;

public class NearExpressServiceFragment_ViewBinding<T extends NearExpressServiceFragment>
    implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  private View viewTitle;

  private View viewRightIv;

  private View viewExpressCancel;

  public NearExpressServiceFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view has a different type, so a layout mismatch shows up at bind time.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_main_express_service, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.express_swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llExpressLoadMore = finder.findRequiredViewAsType(source, R.id.ll_express_load_more, "field 'llExpressLoadMore'", LinearLayout.class);
    target.llExpressTitleLayout = finder.findRequiredViewAsType(source, R.id.ll_express_title_layout, "field 'llExpressTitleLayout'", LinearLayout.class);
    target.llEXpressSearch = finder.findRequiredViewAsType(source, R.id.ll_express_search_layout, "field 'llEXpressSearch'", LinearLayout.class);
    target.mEditText = finder.findRequiredViewAsType(source, R.id.et_express_search, "field 'mEditText'", EditText.class);
    target.llExpressSearchInit = finder.findRequiredViewAsType(source, R.id.ll_express_search_init, "field 'llExpressSearchInit'", LinearLayout.class);
    target.llExpressSHowRc = finder.findRequiredViewAsType(source, R.id.ll_express_show_rc, "field 'llExpressSHowRc'", LinearLayout.class);
    viewTitle = finder.findRequiredView(source, R.id.tv_title, "method 'OnClick'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // processed, so a double tap runs OnClick once.
    viewTitle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    viewRightIv = finder.findRequiredView(source, R.id.right_iv, "method 'OnClick'");
    viewRightIv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    viewExpressCancel = finder.findRequiredView(source, R.id.tv_express_cancel, "method 'OnClick'");
    viewExpressCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling the fields stops the fragment from holding the view tree; the fragment must not
    // touch these views after unbinding.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.llExpressLoadMore = null;
    target.llExpressTitleLayout = null;
    target.llEXpressSearch = null;
    target.mEditText = null;
    target.llExpressSearchInit = null;
    target.llExpressSHowRc = null;

    // The listeners capture target, so they are removed as well; otherwise the views would keep
    // the fragment reachable.
    viewTitle.setOnClickListener(null);
    viewTitle=null;
    viewRightIv.setOnClickListener(null);
    viewRightIv=null;
    viewExpressCancel.setOnClickListener(null);
    viewExpressCancel=null;
    this.target = null;
  }
}
