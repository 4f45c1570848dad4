/*
 * Declares the typed view holder for the item_consumable_numeric_input layout. It exposes final
 * fields for the count text and the title, plus the bindable ConsumablesData item. The static
 * inflate and bind overloads get a concrete instance through the data binding library and use the
 * default component when none is passed. The subclass implements setData to store the item and
 * rebind the views.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemConsumableNumericInputBinding extends androidx.databinding.ViewDataBinding {

/**
 * Null until setData runs; getData returns it unchanged.
 */
@androidx.databinding.Bindable protected com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.ConsumablesData mData;
    @NonNull
public final android.widget.TextView etCountValue;
    @NonNull
public final android.widget.TextView tvConsumableTitle;
    /**
     * The views come from the subclass already cast; the count comes before the title in this
     * argument list.
     */
    protected ItemConsumableNumericInputBinding(Object _bindingComponent, View _root, int _localFieldCount,android.widget.TextView etCountValue, android.widget.TextView tvConsumableTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCountValue = etCountValue;
        this.tvConsumableTitle = tvConsumableTitle;
    }

    public abstract void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.ConsumablesData data);

    @Nullable
    public com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.ConsumablesData getData() {
        return mData;
    }

    @NonNull
    public static ItemConsumableNumericInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and casts the result to this type.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConsumableNumericInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ItemConsumableNumericInputBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torrivo.ghsupervisor.R.layout.item_consumable_numeric_input, root, attachToRoot, component);
    }
    @NonNull
    public static ItemConsumableNumericInputBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConsumableNumericInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and no attaching, so the caller must add the returned root to a hierarchy
        // itself.
        return (ItemConsumableNumericInputBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torrivo.ghsupervisor.R.layout.item_consumable_numeric_input, null, false, component);
    }
    public static ItemConsumableNumericInputBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemConsumableNumericInputBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Wraps an already inflated view of this layout rather than inflating a new one.
        return (ItemConsumableNumericInputBinding)bind(component, view, com.torrivo.ghsupervisor.R.layout.item_consumable_numeric_input);
    }
}
