/*
 * Declares the typed binding for the item_location layout, which holds eleven view references and
 * a single bindable LocationListData. setData is abstract, so a subclass stores and applies the
 * data. The static inflate overloads create item_location and its binding through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already exists. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.locations.locationList.LocationListData;

public abstract class ItemLocationBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and cannot be reassigned.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLocationNext;

  @NonNull
  public final TextView tvLastKnownActivity;

  @NonNull
  public final TextView tvLastKnownMaterial;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationState;

  /**
   * tvPriority is typed as MaterialButton, while the other tv-prefixed fields are plain TextViews.
   */
  @NonNull
  public final MaterialButton tvPriority;

  @NonNull
  public final Guideline vgl25;

  @NonNull
  public final Guideline vgl45;

  @NonNull
  public final Guideline vgl70;

  @NonNull
  public final Guideline vgl80;

  /**
   * Null until something assigns it; getData returns it as it is.
   */
  @Bindable
  protected LocationListData mData;

  /**
   * The view parameters are positional, so a caller must pass the found views in exactly this
   * order to land each one in the right field.
   */
  protected ItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivLocationNext, TextView tvLastKnownActivity,
      TextView tvLastKnownMaterial, TextView tvLocationName, TextView tvLocationState,
      MaterialButton tvPriority, Guideline vgl25, Guideline vgl45, Guideline vgl70,
      Guideline vgl80) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivLocationNext = ivLocationNext;
    this.tvLastKnownActivity = tvLastKnownActivity;
    this.tvLastKnownMaterial = tvLastKnownMaterial;
    this.tvLocationName = tvLocationName;
    this.tvLocationState = tvLocationState;
    this.tvPriority = tvPriority;
    this.vgl25 = vgl25;
    this.vgl45 = vgl45;
    this.vgl70 = vgl70;
    this.vgl80 = vgl80;
  }

  public abstract void setData(@Nullable LocationListData data);

  @Nullable
  public LocationListData getData() {
    return mData;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so this and the deprecated overload both end in
    // inflateInternal for R.layout.item_location.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back unattached and without
    // parent layout params.
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, null, false, component);
  }

  public static ItemLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_location; the result is cast straight to
    // this type.
    return (ItemLocationBinding)bind(component, view, R.layout.item_location);
  }
}
