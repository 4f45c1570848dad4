/*
 * Abstract binding for the fragment_file_preview layout, holding final references to a back icon,
 * a PinchZoomImageView, a PDFView and a text view, plus a bindable FilePreviewViewModel slot. All
 * static factories end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_file_preview; the concrete class created there fills the fields through the
 * protected constructor. The view model is only set through the abstract setViewModel, and
 * getViewModel returns null until that happens.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.common.PinchZoomImageView;
import com.torrivo.ghsupervisor.features.files.viewModel.FilePreviewViewModel;

public abstract class FragmentFilePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PinchZoomImageView ivZoomImage;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView textView12;

  @Bindable
  protected FilePreviewViewModel mViewModel;

  /**
   * Takes views the subclass has already located, in the order ivBack, ivZoomImage, pdfView,
   * textView12; the local field count goes to ViewDataBinding as the number of observable fields
   * it may watch.
   */
  protected FragmentFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, PinchZoomImageView ivZoomImage, PDFView pdfView, TextView textView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivZoomImage = ivZoomImage;
    this.pdfView = pdfView;
    this.textView12 = textView12;
  }

  public abstract void setViewModel(@Nullable FilePreviewViewModel viewModel);

  @Nullable
  public FilePreviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; a non-null root with attachToRoot true adds the inflated
   * layout to that parent, as with LayoutInflater.
   */
  @NonNull
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilePreviewBinding>inflateInternal(inflater, R.layout.fragment_file_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and no attaching, the root view gets no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilePreviewBinding>inflateInternal(inflater, R.layout.fragment_file_preview, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_file_preview layout instead of inflating a new
   * one.
   */
  public static FragmentFilePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFilePreviewBinding)bind(component, view, R.layout.fragment_file_preview);
  }
}
