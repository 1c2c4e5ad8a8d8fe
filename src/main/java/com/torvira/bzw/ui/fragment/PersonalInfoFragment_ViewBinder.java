/*
 * Binds a PersonalInfoFragment by creating a PersonalInfoFragment_ViewBinding over the given
 * finder and source, which is returned as the Unbinder.
 */
package com.torvira.bzw.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalInfoFragment_ViewBinder implements ViewBinder<PersonalInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonalInfoFragment target, Object source) {
    return new PersonalInfoFragment_ViewBinding<>(target, finder, source);
  }
}
