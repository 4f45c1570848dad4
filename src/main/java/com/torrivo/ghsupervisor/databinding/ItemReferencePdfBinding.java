/*
 * Exposes the single image view of the item_reference_pdf layout, with static factories that
 * inflate that layout or attach to an existing row view, optionally with a custom binding
 * component. It declares no bindable variable, so callers set the image on ivImage directly.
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

public abstract class ItemReferencePdfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  protected ItemReferencePdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemReferencePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReferencePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root at once; false only takes root's layout parameters.
    return ViewDataBinding.<ItemReferencePdfBinding>inflateInternal(inflater, R.layout.item_reference_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReferencePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReferencePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left unattached.
    return ViewDataBinding.<ItemReferencePdfBinding>inflateInternal(inflater, R.layout.item_reference_pdf, null, false, component);
  }

  public static ItemReferencePdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReferencePdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_reference_pdf inflation so ivImage resolves to its
    // image view.
    return (ItemReferencePdfBinding)bind(component, view, R.layout.item_reference_pdf);
  }
}
