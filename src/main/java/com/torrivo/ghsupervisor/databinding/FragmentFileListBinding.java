/*
 * Abstract binding for the fragment_file_list layout: it holds final references to six views of
 * that layout and a bindable FileListViewModel slot, and offers static factories that either
 * inflate the layout or attach to a view that already holds it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_file_list, and the concrete
 * subclass picked there fills the view fields through the protected constructor. The view model is
 * only written through the abstract setViewModel, so getViewModel returns null until a subclass
 * has stored one.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.files.viewModel.FileListViewModel;

public abstract class FragmentFileListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvFilterItems;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @Bindable
  protected FileListViewModel mViewModel;

  /**
   * Receives views the subclass has already looked up and hands the local field count to
   * ViewDataBinding, which uses it for the number of observable fields it can watch; the view
   * references are final, so they cannot change after construction.
   */
  protected FragmentFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFilter, ImageView ivBack, RecyclerView rvFiles,
      RecyclerView rvFilterItems, TextView textView12, TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.ivBack = ivBack;
    this.rvFiles = rvFiles;
    this.rvFilterItems = rvFilterItems;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  public abstract void setViewModel(@Nullable FileListViewModel viewModel);

  @Nullable
  public FileListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with a non-null root and attachToRoot true the inflated
   * layout is added to that parent, as with LayoutInflater.
   */
  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileListBinding>inflateInternal(inflater, R.layout.fragment_file_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout params to the root
   * view.
   */
  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFileListBinding>inflateInternal(inflater, R.layout.fragment_file_list, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_file_list layout instead of inflating a new copy.
   */
  public static FragmentFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFileListBinding)bind(component, view, R.layout.fragment_file_list);
  }
}
