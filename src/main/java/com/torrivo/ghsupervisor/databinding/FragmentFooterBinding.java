/*
 * Abstract binding for the fragment_footer layout, keeping final references to two image views, a
 * LinearLayout, a HorizontalScrollView and a welcome text view, plus a bindable FooterViewModel
 * held as the vm variable. Every static factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_footer, and the concrete class created there fills the fields through the
 * protected constructor. The variable is only written through the abstract setVm, so getVm returns
 * null until one has been set.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.footer.FooterViewModel;

public abstract class FragmentFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivPoweredBy;

  @NonNull
  public final LinearLayout rvFooter;

  @NonNull
  public final HorizontalScrollView scoller;

  @NonNull
  public final TextView tvWelcomeMessage;

  @Bindable
  protected FooterViewModel mVm;

  /**
   * Gets views already looked up by the subclass, in the order ivAppLogo, ivPoweredBy, rvFooter,
   * scoller, tvWelcomeMessage; the local field count tells ViewDataBinding how many observable
   * fields it may watch.
   */
  protected FragmentFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppLogo, ImageView ivPoweredBy, LinearLayout rvFooter,
      HorizontalScrollView scoller, TextView tvWelcomeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppLogo = ivAppLogo;
    this.ivPoweredBy = ivPoweredBy;
    this.rvFooter = rvFooter;
    this.scoller = scoller;
    this.tvWelcomeMessage = tvWelcomeMessage;
  }

  public abstract void setVm(@Nullable FooterViewModel vm);

  @Nullable
  public FooterViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; a non-null root with attachToRoot true adds the inflated
   * footer to that parent, as with LayoutInflater.
   */
  @NonNull
  public static FragmentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFooterBinding>inflateInternal(inflater, R.layout.fragment_footer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFooterBinding>inflateInternal(inflater, R.layout.fragment_footer, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_footer layout rather than inflating a new one.
   */
  public static FragmentFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFooterBinding)bind(component, view, R.layout.fragment_footer);
  }
}
