package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.shiftLog.ShiftLogViewModel;

/**
 * Binding for fragment_shift_log: a search field over the shift's task list.
 */
public abstract class FragmentShiftLogBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RecyclerView rvShiftTasks;

  /**
   * Change it through the setter, which lets the subclass schedule a rebind; assigning the
   * field directly leaves the views stale.
   */
  @Bindable
  protected ShiftLogViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches. The views follow the
   * order of the subclass's casts from its bindings array.
   */
  protected FragmentShiftLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etSearch, RecyclerView rvShiftTasks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvShiftTasks = rvShiftTasks;
  }

  public abstract void setViewModel(@Nullable ShiftLogViewModel viewModel);

  @Nullable
  public ShiftLogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShiftLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShiftLogBinding>inflateInternal(inflater, R.layout.fragment_shift_log, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShiftLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated detached, and the caller adds it.
    return ViewDataBinding.<FragmentShiftLogBinding>inflateInternal(inflater, R.layout.fragment_shift_log, null, false, component);
  }

  @NonNull
  public static FragmentShiftLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout.
    return (FragmentShiftLogBinding)bind(component, view, R.layout.fragment_shift_log);
  }
}
