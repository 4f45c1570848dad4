/*
 * Typed holder for the uti_item_image layout that exposes the layout's one ImageView and offers
 * static factories that either inflate the layout or attach to a view already inflated from it.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones. Those hand the fixed layout id to ViewDataBinding and return the binding it
 * produces for that id.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public abstract class UtiItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Receives only the ImageView already found in the view tree; UtiItemImageBindingImpl does the
   * lookup and passes it here.
   */
  protected UtiItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static UtiItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static UtiItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UtiItemImageBinding>inflateInternal(inflater, R.layout.uti_item_image, root, attachToRoot, component);
  }

  @NonNull
  public static UtiItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static UtiItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so no parent layout params are applied
    // and the caller must add the root view itself.
    return ViewDataBinding.<UtiItemImageBinding>inflateInternal(inflater, R.layout.uti_item_image, null, false, component);
  }

  public static UtiItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static UtiItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from uti_item_image under that layout id and casts the result to this
    // type.
    return (UtiItemImageBinding)bind(component, view, R.layout.uti_item_image);
  }
}
