/*
 * Gives typed access to eleven views of the fragment_peer_information layout: a ConstraintLayout,
 * an ImageButton, a RecyclerView, a Switch and seven TextViews. It also holds a
 * PeerInformationViewModel variable. Callers obtain an instance from the static inflate or bind
 * factories. Each factory hands R.layout.fragment_peer_information to ViewDataBinding, which
 * creates the concrete subclass and returns it as this type. View references never change after
 * construction; only the model is replaced, through setViewModel.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.p2p.PeerInformationViewModel;

public abstract class FragmentPeerInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPeerListTitles;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final RecyclerView rvPeerList;

  @NonNull
  public final Switch sP2pModeToggle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvNoPeersMessage;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvPeerInformationTitle;

  @NonNull
  public final TextView tvPeerModeSwitchTitle;

  @NonNull
  public final TextView tvSyncStatus;

  @NonNull
  public final TextView tvTotalDocumentCount;

  /**
   * Assigned through the subclass's setViewModel. getViewModel returns null until a model is set.
   */
  @Bindable
  protected PeerInformationViewModel mViewModel;

  /**
   * Parameters follow the field order and the subclass supplies views by position. Seven TextView
   * parameters sit side by side, so a swapped argument still compiles and puts a view in the wrong
   * field.
   */
  protected FragmentPeerInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPeerListTitles, ImageButton ivClose,
      RecyclerView rvPeerList, Switch sP2pModeToggle, TextView tvDeviceName,
      TextView tvNoPeersMessage, TextView tvOperatorName, TextView tvPeerInformationTitle,
      TextView tvPeerModeSwitchTitle, TextView tvSyncStatus, TextView tvTotalDocumentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPeerListTitles = clPeerListTitles;
    this.ivClose = ivClose;
    this.rvPeerList = rvPeerList;
    this.sP2pModeToggle = sP2pModeToggle;
    this.tvDeviceName = tvDeviceName;
    this.tvNoPeersMessage = tvNoPeersMessage;
    this.tvOperatorName = tvOperatorName;
    this.tvPeerInformationTitle = tvPeerInformationTitle;
    this.tvPeerModeSwitchTitle = tvPeerModeSwitchTitle;
    this.tvSyncStatus = tvSyncStatus;
    this.tvTotalDocumentCount = tvTotalDocumentCount;
  }

  /**
   * Left abstract, so the concrete binding decides whether assigning a model marks anything dirty
   * or requests a rebind.
   */
  public abstract void setViewModel(@Nullable PeerInformationViewModel viewModel);

  @Nullable
  public PeerInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPeerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentPeerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params. With attachToRoot true, the inflated view is also added to
    // root, and the binding is still returned.
    return ViewDataBinding.<FragmentPeerInformationBinding>inflateInternal(inflater, R.layout.fragment_peer_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPeerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentPeerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same inflation without a parent, so the root comes back detached with no parent-derived
    // layout params.
    return ViewDataBinding.<FragmentPeerInformationBinding>inflateInternal(inflater, R.layout.fragment_peer_information, null, false, component);
  }

  public static FragmentPeerInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentPeerInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout. The base method returns ViewDataBinding,
    // hence the cast.
    return (FragmentPeerInformationBinding)bind(component, view, R.layout.fragment_peer_information);
  }
}
