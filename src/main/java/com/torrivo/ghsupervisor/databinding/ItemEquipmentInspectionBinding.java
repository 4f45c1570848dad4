/*
 * Declares the typed view holder for the item_equipment_inspection layout. It holds a bindable
 * CbForm in mVm and final references to an inner ConstraintLayout, an image and four label texts.
 * The static inflate and bind overloads get a concrete instance through the data binding library
 * and use the default component when none is given. setVm is left to the subclass, which stores
 * the form and rebinds the views.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemEquipmentInspectionBinding extends androidx.databinding.ViewDataBinding {

/**
 * Null until setVm runs; getVm returns it unchanged.
 */
@androidx.databinding.Bindable protected com.torrivo.data.models.hogModels.CbForm mVm;
    @NonNull
public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    @NonNull
public final android.widget.ImageView imageView;
    @NonNull
public final android.widget.TextView tvLbl1;
    @NonNull
public final android.widget.TextView tvLbl2;
    @NonNull
public final android.widget.TextView tvLbl3;
    @NonNull
public final android.widget.TextView tvLbl4;
    /**
     * All six view references are fixed here in the order the subclass passes them, so changing
     * that order must match the subclass.
     */
    protected ItemEquipmentInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount,androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, android.widget.ImageView imageView, android.widget.TextView tvLbl1, android.widget.TextView tvLbl2, android.widget.TextView tvLbl3, android.widget.TextView tvLbl4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout2 = constraintLayout2;
        this.imageView = imageView;
        this.tvLbl1 = tvLbl1;
        this.tvLbl2 = tvLbl2;
        this.tvLbl3 = tvLbl3;
        this.tvLbl4 = tvLbl4;
    }

    public abstract void setVm(@Nullable com.torrivo.data.models.hogModels.CbForm vm);

    @Nullable
    public com.torrivo.data.models.hogModels.CbForm getVm() {
        return mVm;
    }

    @NonNull
    public static ItemEquipmentInspectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component and casts the result to this type.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEquipmentInspectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ItemEquipmentInspectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torrivo.ghsupervisor.R.layout.item_equipment_inspection, root, attachToRoot, component);
    }
    @NonNull
    public static ItemEquipmentInspectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEquipmentInspectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // itself.
        return (ItemEquipmentInspectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torrivo.ghsupervisor.R.layout.item_equipment_inspection, null, false, component);
    }
    public static ItemEquipmentInspectionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEquipmentInspectionBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Wraps an existing view inflated from this layout instead of inflating a new one.
        return (ItemEquipmentInspectionBinding)bind(component, view, com.torrivo.ghsupervisor.R.layout.item_equipment_inspection);
    }
}
