/*
 * Declares the typed handle for the partial_user_session layout: six public final view references,
 * a bindable UserInfoViewModel slot, and static factories that either inflate the layout or attach
 * to a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.partial_user_session, and that call creates the concrete subclass. Callers
 * then hand it a model through setVm, which each subclass must implement.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.users.UserInfoViewModel;

public abstract class PartialUserSessionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final RecyclerView rvUserSession;

  @NonNull
  public final TextView tvLbl1;

  @NonNull
  public final TextView tvLbl2;

  /**
   * Holds the model last passed to setVm; getVm returns it unchanged, so it is null until a model
   * is set.
   */
  @Bindable
  protected UserInfoViewModel mVm;

  protected PartialUserSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, Guideline gl1, Guideline gl2, RecyclerView rvUserSession,
      TextView tvLbl1, TextView tvLbl2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.rvUserSession = rvUserSession;
    this.tvLbl1 = tvLbl1;
    this.tvLbl2 = tvLbl2;
  }

  /**
   * Each subclass decides whether storing a model also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setVm(@Nullable UserInfoViewModel vm);

  @Nullable
  public UserInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PartialUserSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot false the parent only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialUserSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PartialUserSessionBinding>inflateInternal(inflater, R.layout.partial_user_session, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PartialUserSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialUserSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<PartialUserSessionBinding>inflateInternal(inflater, R.layout.partial_user_session, null, false, bindingComponent);
  }

  @NonNull
  public static PartialUserSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialUserSessionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to a view already inflated from partial_user_session instead of inflating a new one;
    // the cast relies on that layout id selecting this binding type.
    return (PartialUserSessionBinding)bind(bindingComponent, view, R.layout.partial_user_session);
  }
}
