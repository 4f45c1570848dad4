/*
 * Declares the typed binding for the login layout. It holds public final references to the
 * layout's views, a bindable LoginViewModel field, and static factories that inflate
 * R.layout.fragment_login or wrap an existing view. A subclass supplies setViewModel and the
 * actual wiring between view model and views. Callers reach views and the view model through these
 * fields instead of looking views up by id.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.login.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ScrollView scLogin;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextInputLayout tlUserName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Lives here so getViewModel works on the base type; it is assigned only through the subclass's
   * setViewModel.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each view argument is
   * stored as given and, being final, is never replaced.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etPassword, TextInputEditText etUserName, ImageView imageView,
      ImageView imageView4, ImageView ivAppLogo, LinearLayout linearLayout, LinearLayout llCompany,
      MaterialButton materialButton, ProgressBar progressBar2, ScrollView scLogin,
      TextInputLayout textInputLayout, TextView textView10, TextInputLayout tlUserName,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.ivAppLogo = ivAppLogo;
    this.linearLayout = linearLayout;
    this.llCompany = llCompany;
    this.materialButton = materialButton;
    this.progressBar2 = progressBar2;
    this.scLogin = scLogin;
    this.textInputLayout = textInputLayout;
    this.textView10 = textView10;
    this.tlUserName = tlUserName;
    this.tvVersion = tvVersion;
  }

  /**
   * Abstract so the implementation can record the change and schedule a rebind, not just store the
   * value.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_login, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
