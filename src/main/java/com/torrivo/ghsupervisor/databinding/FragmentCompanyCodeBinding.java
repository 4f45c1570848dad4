/*
 * Declares the views and the single bindable view-model variable of the company-code screen, along
 * with the static factories that build a binding from the fragment_company_code layout. A subclass
 * fills the final view fields through the constructor and implements setVm. Callers get an
 * instance from inflate or bind and then supply a CompanyCodeViewModel, which the subclass reads
 * when it binds values to these views.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.company.CompanyCodeViewModel;

public abstract class FragmentCompanyCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText appCompatEditText;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final View layoutSyncFailed;

  @NonNull
  public final View layoutSyncProgress;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextInputLayout tilCompanyCode;

  @NonNull
  public final TextView tvVersion;

  /**
   * Current view model. It is null until setVm is called, and getVm returns it as is.
   */
  @Bindable
  protected CompanyCodeViewModel mVm;

  /**
   * _localFieldCount sizes the table of observables that the subclass may register; the views
   * arrive already located and are stored without checks.
   */
  protected FragmentCompanyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText appCompatEditText, MaterialButton btnNext, ImageView imageView,
      ImageView imageView4, ImageView ivAppLogo, View layoutSyncFailed, View layoutSyncProgress,
      LinearLayout linearLayout, ProgressBar pbLoading, TextView textView10,
      TextInputLayout tilCompanyCode, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatEditText = appCompatEditText;
    this.btnNext = btnNext;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.ivAppLogo = ivAppLogo;
    this.layoutSyncFailed = layoutSyncFailed;
    this.layoutSyncProgress = layoutSyncProgress;
    this.linearLayout = linearLayout;
    this.pbLoading = pbLoading;
    this.textView10 = textView10;
    this.tilCompanyCode = tilCompanyCode;
    this.tvVersion = tvVersion;
  }

  /**
   * The subclass stores vm in mVm and schedules a rebind so the views pick up its values.
   */
  public abstract void setVm(@Nullable CompanyCodeViewModel vm);

  @Nullable
  public CompanyCodeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCompanyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_company_code and attaches it to root only when attachToRoot is true; the
    // result is typed as this binding.
    return ViewDataBinding.<FragmentCompanyCodeBinding>inflateInternal(inflater, R.layout.fragment_company_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is never attached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<FragmentCompanyCodeBinding>inflateInternal(inflater, R.layout.fragment_company_code, null, false, component);
  }

  public static FragmentCompanyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only when the view came from
    // fragment_company_code.
    return (FragmentCompanyCodeBinding)bind(component, view, R.layout.fragment_company_code);
  }
}
