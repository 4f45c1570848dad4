/*
 * Declares the typed view holder for the item_users row layout. It keeps final references to the
 * root layout, an image view and three text views, and it holds the bound CbUser returned by
 * getVm. The abstract setVm is implemented in ItemUsersBindingImpl, which turns the user into the
 * three texts. Every static inflate and bind overload ends in the framework's inflateInternal or
 * bind, called with the item_users layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.data.models.hogModels.CbUser;
import com.torrivo.ghsupervisor.R;

public abstract class ItemUsersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @Bindable
  protected CbUser mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; each view arrives
   * already cast from the mapped bindings array.
   */
  protected ItemUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imageView, TextView textView5,
      TextView textView6, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  public abstract void setVm(@Nullable CbUser vm);

  @Nullable
  public CbUser getVm() {
    return mVm;
  }

  @NonNull
  public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the one-argument form supply the default binding component for callers
    // that have no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the
    // inflated row is added to root at once.
    return ViewDataBinding.<ItemUsersBinding>inflateInternal(inflater, R.layout.item_users, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent, so its root has no parent layout params until it is
    // added somewhere.
    return ViewDataBinding.<ItemUsersBinding>inflateInternal(inflater, R.layout.item_users, null, false, component);
  }

  public static ItemUsersBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated item_users layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the framework is asked to bind specifically to the item_users layout.
    return (ItemUsersBinding)bind(component, view, R.layout.item_users);
  }
}
