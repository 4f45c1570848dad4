/*
 * Holds typed references to the four views of the item_peer_information layout and the
 * PeerInformation shown in them. Callers get an instance from the static inflate or bind
 * factories, which go through ViewDataBinding with either an explicit binding component or the
 * process-wide default one. The concrete subclass implements setData and responds by scheduling a
 * rebind of the text views.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.p2p.PeerInformation;

public abstract class ItemPeerInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvSyncStatus;

  /**
   * Read through getData and written only by setData, so null here means no peer has been assigned
   * yet or null was passed.
   */
  @Bindable
  protected PeerInformation mData;

  protected ItemPeerInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, TextView tvDeviceName, TextView tvOperatorName,
      TextView tvSyncStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.tvDeviceName = tvDeviceName;
    this.tvOperatorName = tvOperatorName;
    this.tvSyncStatus = tvSyncStatus;
  }

  /**
   * The subclass stores the value and marks the binding dirty instead of updating the views at
   * once.
   */
  public abstract void setData(@Nullable PeerInformation data);

  @Nullable
  public PeerInformation getData() {
    return mData;
  }

  @NonNull
  public static ItemPeerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPeerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, following
    // LayoutInflater rules.
    return ViewDataBinding.<ItemPeerInformationBinding>inflateInternal(inflater, R.layout.item_peer_information, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPeerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPeerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ItemPeerInformationBinding>inflateInternal(inflater, R.layout.item_peer_information, null, false, component);
  }

  public static ItemPeerInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPeerInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view, which should be the root of an item_peer_information
    // inflation so its children match the expected fields.
    return (ItemPeerInformationBinding)bind(component, view, R.layout.item_peer_information);
  }
}
