/*
 * Declares the typed handle for the header layout. It exposes map, menu, wifi and tile-download
 * icons, a circular profile picture, a Lottie sync animation, a text clock, and text views for the
 * shift, user name and last sync. It also holds the bindable HeaderViewModel. Factories inflate or
 * bind fragment_header through ViewDataBinding, and use DataBindingUtil's default component when
 * none is given. The concrete subclass implements setVm and fills the shift, user-name and
 * last-sync texts from the view model's LiveData.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.header.HeaderViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final ImageView ivTileDownloadStatus;

  @NonNull
  public final ImageView ivWifi;

  /**
   * The binding neither starts nor stops this animation, so callers drive it directly.
   */
  @NonNull
  public final LottieAnimationView lavSyncProgress;

  @NonNull
  public final TextView tvLastSync;

  @NonNull
  public final TextView tvShiftName;

  @NonNull
  public final TextView tvShiftTitle;

  /**
   * TextClock keeps its own text from the system clock; the binding never writes to it.
   */
  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvTimeLbl;

  @NonNull
  public final TextView tvUserName;

  /**
   * Read by the subclass's executeBindings; when it is null, the bound texts receive null.
   */
  @Bindable
  protected HeaderViewModel mVm;

  /**
   * The subclass must pass the views in exactly this parameter order, each cast from its slot of
   * the bindings array.
   */
  protected FragmentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMap, ImageView ivMenu, CircleImageView ivProfilePic, ImageView ivTileDownloadStatus,
      ImageView ivWifi, LottieAnimationView lavSyncProgress, TextView tvLastSync,
      TextView tvShiftName, TextView tvShiftTitle, TextClock tvTime, TextView tvTimeLbl,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMap = ivMap;
    this.ivMenu = ivMenu;
    this.ivProfilePic = ivProfilePic;
    this.ivTileDownloadStatus = ivTileDownloadStatus;
    this.ivWifi = ivWifi;
    this.lavSyncProgress = lavSyncProgress;
    this.tvLastSync = tvLastSync;
    this.tvShiftName = tvShiftName;
    this.tvShiftTitle = tvShiftTitle;
    this.tvTime = tvTime;
    this.tvTimeLbl = tvTimeLbl;
    this.tvUserName = tvUserName;
  }

  /**
   * Implementations mark the view model as changed and request a rebind, so the texts follow the
   * new view model.
   */
  public abstract void setVm(@Nullable HeaderViewModel vm);

  @Nullable
  public HeaderViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; when attachToRoot is true, the inflated
    // header is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeaderBinding>inflateInternal(inflater, R.layout.fragment_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentHeaderBinding>inflateInternal(inflater, R.layout.fragment_header, null, false, component);
  }

  public static FragmentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_header layout, because the cast assumes the
    // resolved binding is of this type.
    return (FragmentHeaderBinding)bind(component, view, R.layout.fragment_header);
  }
}
