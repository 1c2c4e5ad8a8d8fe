/*
 * Wires three views of a CommonQuestionDetialsActivity's layout into its fields when constructed
 * and clears them on unbind; the target is held only until unbind, so each binding unbinds once.
 */
package com.torvira.bzw.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.bzw.R;

public class CommonQuestionDetialsActivity_ViewBinding<T extends CommonQuestionDetialsActivity> implements Unbinder {
  protected T target;

  public CommonQuestionDetialsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or of another type, so the layout must
    // hold question_rc, tv_title and tv_profile.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.question_rc, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProfile = finder.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tvTitle = null;
    target.tvProfile = null;

    this.target = null;
  }
}
