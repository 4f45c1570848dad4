package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.profile.ProfilePictureViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for fragment_profile_picture: the round profile picture with buttons to change and
 * remove it.
 */
public abstract class FragmentProfilePictureBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabChangePicture;

  @NonNull
  public final CircleImageView ivProfilePicture;

  @NonNull
  public final ImageView ivRemove;

  /**
   * Change it through the setter, which lets the subclass schedule a rebind; assigning the
   * field directly leaves the views stale.
   */
  @Bindable
  protected ProfilePictureViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches. The views follow the
   * order of the subclass's casts from its bindings array.
   */
  protected FragmentProfilePictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabChangePicture, CircleImageView ivProfilePicture,
      ImageView ivRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabChangePicture = fabChangePicture;
    this.ivProfilePicture = ivProfilePicture;
    this.ivRemove = ivRemove;
  }

  public abstract void setViewModel(@Nullable ProfilePictureViewModel viewModel);

  @Nullable
  public ProfilePictureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilePictureBinding>inflateInternal(inflater, R.layout.fragment_profile_picture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated detached, and the caller adds it.
    return ViewDataBinding.<FragmentProfilePictureBinding>inflateInternal(inflater, R.layout.fragment_profile_picture, null, false, component);
  }

  @NonNull
  public static FragmentProfilePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout.
    return (FragmentProfilePictureBinding)bind(component, view, R.layout.fragment_profile_picture);
  }
}
