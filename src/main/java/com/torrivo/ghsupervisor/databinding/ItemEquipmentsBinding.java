/*
 * Declares the view fields and factory methods for the item_equipments row layout, which holds one
 * EquipmentStateDataWithUser as its bound data. Callers get an instance through inflate or bind,
 * then pass the data to setData, and the concrete subclass turns that data into view state. Each
 * factory without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component. Both paths therefore reach the same inflateInternal or bind call with
 * R.layout.item_equipments.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public abstract class ItemEquipmentsBinding extends ViewDataBinding {

    /**
     * The views are final and assigned once, by the constructor, from the subclass's lookup. The
     * guidelines gl1 to gl5 are ConstraintLayout positioning helpers, and the subclass binds no
     * data to them.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnUpdate;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl3;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl4;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl5;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView tvEquipmentName;
    @NonNull
    public final android.widget.TextView tvEquipmentState;
    @NonNull
    public final android.widget.TextView tvLastKnownUser;
    @NonNull
    public final android.widget.TextView tvLastSyncTime;
    @NonNull
    public final android.widget.TextView tvReasonCategory;
    @Bindable
    protected com.torrivo.ghsupervisor.features.equipment.EquipmentStateDataWithUser mData;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks, and
     * the subclass passes 0.
     */
    protected ItemEquipmentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnUpdate
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , androidx.constraintlayout.widget.Guideline gl1
        , androidx.constraintlayout.widget.Guideline gl2
        , androidx.constraintlayout.widget.Guideline gl3
        , androidx.constraintlayout.widget.Guideline gl4
        , androidx.constraintlayout.widget.Guideline gl5
        , android.widget.ImageView imageView
        , android.widget.TextView tvEquipmentName
        , android.widget.TextView tvEquipmentState
        , android.widget.TextView tvLastKnownUser
        , android.widget.TextView tvLastSyncTime
        , android.widget.TextView tvReasonCategory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdate = btnUpdate;
        this.clRoot = clRoot;
        this.gl1 = gl1;
        this.gl2 = gl2;
        this.gl3 = gl3;
        this.gl4 = gl4;
        this.gl5 = gl5;
        this.imageView = imageView;
        this.tvEquipmentName = tvEquipmentName;
        this.tvEquipmentState = tvEquipmentState;
        this.tvLastKnownUser = tvLastKnownUser;
        this.tvLastSyncTime = tvLastSyncTime;
        this.tvReasonCategory = tvReasonCategory;
    }

    /**
     * The subclass implements this by storing the value, setting a dirty bit and requesting a
     * rebind.
     */
    public abstract void setData(@Nullable com.torrivo.ghsupervisor.features.equipment.EquipmentStateDataWithUser data);

    @Nullable
    public com.torrivo.ghsupervisor.features.equipment.EquipmentStateDataWithUser getData() {
        return mData;
    }

    @NonNull
    public static ItemEquipmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters, and with attachToRoot false the returned row is not
        // yet added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEquipmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEquipmentsBinding>inflateInternal(inflater, R.layout.item_equipments, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEquipmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated without parent layout parameters and is left
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEquipmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemEquipmentsBinding>inflateInternal(inflater, R.layout.item_equipments, null, false, component);
    }

    /**
     * This expects a view that was inflated from item_equipments.
     */
    public static ItemEquipmentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEquipmentsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEquipmentsBinding)bind(component, view, R.layout.item_equipments);
    }
}
