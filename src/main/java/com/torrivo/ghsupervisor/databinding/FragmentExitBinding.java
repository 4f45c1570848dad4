package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.exit.ExitViewModel;

/**
 * Binding for fragment_exit, the screen shown while logging out. It has no views with ids,
 * only the viewModel variable.
 */
public abstract class FragmentExitBinding extends ViewDataBinding {
  /**
   * Change it through the setter, which lets the subclass schedule a rebind; assigning the
   * field directly leaves the views stale.
   */
  @Bindable
  protected ExitViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches. The views follow the
   * order of the subclass's casts from its bindings array.
   */
  protected FragmentExitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ExitViewModel viewModel);

  @Nullable
  public ExitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExitBinding>inflateInternal(inflater, R.layout.fragment_exit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated detached, and the caller adds it.
    return ViewDataBinding.<FragmentExitBinding>inflateInternal(inflater, R.layout.fragment_exit, null, false, component);
  }

  @NonNull
  public static FragmentExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout.
    return (FragmentExitBinding)bind(component, view, R.layout.fragment_exit);
  }
}
