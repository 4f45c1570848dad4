/*
 * Holds typed references to the two text views of the item_activity_stream layout and declares the
 * item and time variables that a subclass binds into them. Callers get an instance from the
 * inflate overloads, which inflate the layout, or from bind, which wraps a view already inflated
 * from it. The overloads without a component argument pass DataBindingUtil's default component.
 * The setters are abstract, so the subclass decides whether a change reaches the views.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.dashboard.activityStream.ItemActivityStream;

public abstract class ItemActivityStreamBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvActivityStream;

  @NonNull
  public final TextView tvTime;

  /**
   * Marked bindable so the library can report changes to this property; it is written through the
   * abstract setter, which decides whether a rebind follows.
   */
  @Bindable
  protected ItemActivityStream mItem;

  @Bindable
  protected String mTime;

  protected ItemActivityStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvActivityStream, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvActivityStream = tvActivityStream;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable ItemActivityStream item);

  @Nullable
  public ItemActivityStream getItem() {
    return mItem;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @NonNull
  public static ItemActivityStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_activity_stream and returns its binding; with attachToRoot true the new view
    // is also added to root.
    return ViewDataBinding.<ItemActivityStreamBinding>inflateInternal(inflater, R.layout.item_activity_stream, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no parent layout parameters, so
    // the caller must add it to a container.
    return ViewDataBinding.<ItemActivityStreamBinding>inflateInternal(inflater, R.layout.item_activity_stream, null, false, component);
  }

  public static ItemActivityStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was inflated from item_activity_stream.
    return (ItemActivityStreamBinding)bind(component, view, R.layout.item_activity_stream);
  }
}
