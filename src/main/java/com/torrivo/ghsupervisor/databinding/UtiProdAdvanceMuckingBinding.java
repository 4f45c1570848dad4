/*
 * Typed holder for the uti_prod_advance_mucking layout: it exposes each laid-out view as a public
 * final field and keeps the bound SafAdvanceMucking in mData. All the static inflate and bind
 * factories end in ViewDataBinding, which builds the concrete subclass, and that subclass fills
 * these fields through the protected constructor. Callers then pass a value to setData; the
 * subclass stores it in mData and writes it into the views on a later binding pass, while getData
 * only returns what was last stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafAdvanceMucking;

public abstract class UtiProdAdvanceMuckingBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setData, which also sets the dirty bit and requests a rebind.
     * Assigning it any other way would skip that step, so the views would keep their old text.
     */
    @Bindable
    protected SafAdvanceMucking mData;

    @NonNull
    public final MaterialButton btnAddDestination;

    @NonNull
    public final MaterialButton btnAddSource;

    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * The included header is held as its own binding object rather than a view, so its content is
     * driven through that binding.
     */
    @NonNull
    public final UtiPartialHeaderBinding plHeader;

    @NonNull
    public final RecyclerView rvDestinationMaterialCount;

    @NonNull
    public final RecyclerView rvSourceMaterialCount;

    @NonNull
    public final TextView tvCountTitle;

    @NonNull
    public final TextView tvDestinationDate;

    @NonNull
    public final TextView tvDestinationLocationTitle;

    @NonNull
    public final TextView tvMaterialTitle;

    @NonNull
    public final TextView tvPlannedQuantityTitle;

    @NonNull
    public final TextView tvPlannedQuantityValue;

    @NonNull
    public final TextView tvPlannedQuantityValueUnits;

    @NonNull
    public final TextView tvSourceCount;

    @NonNull
    public final TextView tvSourceDate;

    @NonNull
    public final TextView tvSourceMaterial;

    @NonNull
    public final TextView tvTotalCountTitle;

    @NonNull
    public final TextView tvTotalCountValue;

    @NonNull
    public final TextView tvTotalCountValueUnits;

    /**
     * Only stores what it is given, since the caller has already found these views in the inflated
     * hierarchy. The argument order must match the order in which the subclass casts its bindings
     * array, or a view lands in the wrong field or the cast fails.
     */
    protected UtiProdAdvanceMuckingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnAddDestination, MaterialButton btnAddSource, ConstraintLayout clBody,
            ConstraintLayout clRoot, UtiPartialHeaderBinding plHeader,
            RecyclerView rvDestinationMaterialCount, RecyclerView rvSourceMaterialCount,
            TextView tvCountTitle, TextView tvDestinationDate, TextView tvDestinationLocationTitle,
            TextView tvMaterialTitle, TextView tvPlannedQuantityTitle,
            TextView tvPlannedQuantityValue, TextView tvPlannedQuantityValueUnits,
            TextView tvSourceCount, TextView tvSourceDate, TextView tvSourceMaterial,
            TextView tvTotalCountTitle, TextView tvTotalCountValue,
            TextView tvTotalCountValueUnits) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddDestination = btnAddDestination;
        this.btnAddSource = btnAddSource;
        this.clBody = clBody;
        this.clRoot = clRoot;
        this.plHeader = plHeader;
        this.rvDestinationMaterialCount = rvDestinationMaterialCount;
        this.rvSourceMaterialCount = rvSourceMaterialCount;
        this.tvCountTitle = tvCountTitle;
        this.tvDestinationDate = tvDestinationDate;
        this.tvDestinationLocationTitle = tvDestinationLocationTitle;
        this.tvMaterialTitle = tvMaterialTitle;
        this.tvPlannedQuantityTitle = tvPlannedQuantityTitle;
        this.tvPlannedQuantityValue = tvPlannedQuantityValue;
        this.tvPlannedQuantityValueUnits = tvPlannedQuantityValueUnits;
        this.tvSourceCount = tvSourceCount;
        this.tvSourceDate = tvSourceDate;
        this.tvSourceMaterial = tvSourceMaterial;
        this.tvTotalCountTitle = tvTotalCountTitle;
        this.tvTotalCountValue = tvTotalCountValue;
        this.tvTotalCountValueUnits = tvTotalCountValueUnits;
    }

    /**
     * The subclass stores the value and schedules a rebind. Null is accepted and ends up as an
     * empty unit text and a zero quantity.
     */
    public abstract void setData(@Nullable SafAdvanceMucking data);

    @Nullable
    public SafAdvanceMucking getData() {
        return mData;
    }

    /**
     * Uses the app-wide default binding component. With attachToRoot false, the parent only
     * supplies layout parameters.
     */
    @NonNull
    public static UtiProdAdvanceMuckingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant with an explicit binding component, which inflateInternal passes on when it creates
     * the binding for this layout.
     */
    @NonNull
    @Deprecated
    public static UtiProdAdvanceMuckingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<UtiProdAdvanceMuckingBinding>inflateInternal(inflater, R.layout.uti_prod_advance_mucking, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so the root has no container layout parameters
     * until it is added somewhere.
     */
    @NonNull
    public static UtiProdAdvanceMuckingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UtiProdAdvanceMuckingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<UtiProdAdvanceMuckingBinding>inflateInternal(inflater, R.layout.uti_prod_advance_mucking, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static UtiProdAdvanceMuckingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UtiProdAdvanceMuckingBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (UtiProdAdvanceMuckingBinding)bind(component, view, R.layout.uti_prod_advance_mucking);
    }
}
