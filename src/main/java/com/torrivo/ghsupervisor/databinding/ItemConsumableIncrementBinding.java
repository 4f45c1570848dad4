/*
 * Declares the typed view holder for the item_consumable_increment layout. It exposes final fields
 * for the count text, the decrease and increase buttons and the title, plus the bindable
 * ConsumablesData item. The static inflate and bind overloads get a concrete instance through the
 * data binding library and fill in the default component when none is given. setData is left to
 * the subclass, which stores the item and rebinds the views.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemConsumableIncrementBinding extends androidx.databinding.ViewDataBinding {

/**
 * Stays null until setData runs, and getData returns it unchanged.
 */
@androidx.databinding.Bindable protected com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.ConsumablesData mData;
    @NonNull
public final android.widget.TextView etCountValue;
    @NonNull
public final android.widget.ImageButton ivDecreaseCount;
    @NonNull
public final android.widget.ImageButton ivIncreaseCount;
    @NonNull
public final android.widget.TextView tvConsumableTitle;
    /**
     * The view references are fixed here; the subclass passes them in its mapping order, with the
     * count first and the title last.
     */
    protected ItemConsumableIncrementBinding(Object _bindingComponent, View _root, int _localFieldCount,android.widget.TextView etCountValue, android.widget.ImageButton ivDecreaseCount, android.widget.ImageButton ivIncreaseCount, android.widget.TextView tvConsumableTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCountValue = etCountValue;
        this.ivDecreaseCount = ivDecreaseCount;
        this.ivIncreaseCount = ivIncreaseCount;
        this.tvConsumableTitle = tvConsumableTitle;
    }

    public abstract void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.ConsumablesData data);

    @Nullable
    public com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.ConsumablesData getData() {
        return mData;
    }

    @NonNull
    public static ItemConsumableIncrementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with DataBindingUtil's default component and casts
        // the result to this type.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConsumableIncrementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ItemConsumableIncrementBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torrivo.ghsupervisor.R.layout.item_consumable_increment, root, attachToRoot, component);
    }
    @NonNull
    public static ItemConsumableIncrementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConsumableIncrementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view in a hierarchy itself.
        return (ItemConsumableIncrementBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torrivo.ghsupervisor.R.layout.item_consumable_increment, null, false, component);
    }
    public static ItemConsumableIncrementBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemConsumableIncrementBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (ItemConsumableIncrementBinding)bind(component, view, com.torrivo.ghsupervisor.R.layout.item_consumable_increment);
    }
}
