/*
 * Holds typed references to the four views of the fragment_menu_selection layout and a
 * MenuSelectionViewModel variable. Its static factories build a binding either by inflating that
 * layout or by attaching to a view already inflated from it. Every factory passes
 * R.layout.fragment_menu_selection to ViewDataBinding, which creates the concrete subclass and
 * returns it as this type. The view fields are fixed at construction, and only the model changes
 * afterwards, through setViewModel.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.capabilities.MenuSelectionViewModel;

public abstract class FragmentMenuSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView ivPoweredBy;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Written only by the subclass's setViewModel. It is null until a model is supplied, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected MenuSelectionViewModel mViewModel;

  /**
   * The views arrive already found in the inflated hierarchy. _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass watches.
   */
  protected FragmentMenuSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogout, ImageView ivPoweredBy, LinearLayout llMenu, RecyclerView rvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.ivPoweredBy = ivPoweredBy;
    this.llMenu = llMenu;
    this.rvMenu = rvMenu;
  }

  public abstract void setViewModel(@Nullable MenuSelectionViewModel viewModel);

  @Nullable
  public MenuSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMenuSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
    // when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMenuSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params. With attachToRoot true, the inflated view is also added to
    // root.
    return ViewDataBinding.<FragmentMenuSelectionBinding>inflateInternal(inflater, R.layout.fragment_menu_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMenuSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root gets no parent layout params and
    // stays detached until the caller adds it.
    return ViewDataBinding.<FragmentMenuSelectionBinding>inflateInternal(inflater, R.layout.fragment_menu_selection, null, false, component);
  }

  public static FragmentMenuSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentMenuSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works on ViewDataBinding, so the cast narrows the result to this layout's
    // binding.
    return (FragmentMenuSelectionBinding)bind(component, view, R.layout.fragment_menu_selection);
  }
}
