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

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.additionalForms.FormsViewModel;

/**
 * Binding for fragment_submitted_forms: the list of submitted additional forms and a button
 * to submit a new one.
 */
public abstract class FragmentSubmittedFormsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmitNew;

  @NonNull
  public final RecyclerView rvSubmittedForms;

  /**
   * Change it through the setter, which lets the subclass schedule a rebind; assigning the
   * field directly leaves the views stale.
   */
  @Bindable
  protected FormsViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the subclass watches. The views follow the
   * order of the subclass's casts from its bindings array.
   */
  protected FragmentSubmittedFormsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSubmitNew, RecyclerView rvSubmittedForms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitNew = btnSubmitNew;
    this.rvSubmittedForms = rvSubmittedForms;
  }

  public abstract void setVm(@Nullable FormsViewModel vm);

  @Nullable
  public FormsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSubmittedFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubmittedFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubmittedFormsBinding>inflateInternal(inflater, R.layout.fragment_submitted_forms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmittedFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubmittedFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated detached, and the caller adds it.
    return ViewDataBinding.<FragmentSubmittedFormsBinding>inflateInternal(inflater, R.layout.fragment_submitted_forms, null, false, component);
  }

  @NonNull
  public static FragmentSubmittedFormsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubmittedFormsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout.
    return (FragmentSubmittedFormsBinding)bind(component, view, R.layout.fragment_submitted_forms);
  }
}
