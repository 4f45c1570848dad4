/*
 * Declares the typed view holder for the uti_prod_images layout. It keeps final references to the
 * body and root containers, an add-image ImageView, an images RecyclerView and the nested header
 * binding, and it exposes the bound SafProdImages item through getData. setData is left to a
 * subclass. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.uti_prod_images, and the non-deprecated ones only add
 * DataBindingUtil.getDefaultComponent() before forwarding.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafProdImages;

public abstract class UtiProdImagesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAddImage;

  /**
   * The included header is held as its own binding, so it can receive data and refresh separately.
   */
  @NonNull
  public final UtiPartialHeaderBinding plHeader;

  @NonNull
  public final RecyclerView rvImages;

  @Bindable
  protected SafProdImages mData;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the slots used to
   * observe child bindings.
   */
  protected UtiProdImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBody, ConstraintLayout clRoot, ImageView ivAddImage,
      UtiPartialHeaderBinding plHeader, RecyclerView rvImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.ivAddImage = ivAddImage;
    this.plHeader = plHeader;
    this.rvImages = rvImages;
  }

  /**
   * The subclass stores the item and schedules a rebind; the views update later, not in this call.
   */
  public abstract void setData(@Nullable SafProdImages data);

  @Nullable
  public SafProdImages getData() {
    return mData;
  }

  @NonNull
  public static UtiProdImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for activity and fragment usage.
   */
  @Deprecated
  @NonNull
  public static UtiProdImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view.
    return ViewDataBinding.<UtiProdImagesBinding>inflateInternal(inflater, R.layout.uti_prod_images, root, attachToRoot, component);
  }

  @NonNull
  public static UtiProdImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for activity and fragment usage.
   */
  @Deprecated
  @NonNull
  public static UtiProdImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // added.
    return ViewDataBinding.<UtiProdImagesBinding>inflateInternal(inflater, R.layout.uti_prod_images, null, false, component);
  }

  public static UtiProdImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for activity and fragment usage.
   */
  @Deprecated
  public static UtiProdImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from uti_prod_images instead of inflating a new one.
    return (UtiProdImagesBinding)bind(component, view, R.layout.uti_prod_images);
  }
}
