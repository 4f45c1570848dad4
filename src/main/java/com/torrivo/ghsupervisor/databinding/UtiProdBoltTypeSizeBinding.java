/*
 * Typed holder for the uti_prod_bolt_type_size layout: it exposes its views, including a
 * guideline, a bolt list and the included header binding, as public final fields, and keeps the
 * bound SafBoltTypeSize in mData. The static inflate and bind factories hand the layout id to
 * ViewDataBinding, which creates the concrete subclass. That subclass fills the fields through the
 * protected constructor and implements setData, which stores the value and schedules the pass that
 * writes it into the views.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafBoltTypeSize;

public abstract class UtiProdBoltTypeSizeBinding extends ViewDataBinding {

    /**
     * Changed only through the subclass's setData, which also marks it dirty. A direct assignment
     * would not trigger a rebind, so the displayed values would go stale.
     */
    @Bindable
    protected SafBoltTypeSize mData;

    @NonNull
    public final MaterialButton btnAddBolt;

    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Held like the views, although a guideline only positions other views in the ConstraintLayout
     * and draws nothing.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * The header is a nested binding, not a view; its content is set through that binding's own
     * data.
     */
    @NonNull
    public final UtiPartialHeaderBinding plHeader;

    @NonNull
    public final RecyclerView rvBoltTypeAndSizeList;

    @NonNull
    public final TextView tvCountTitle;

    @NonNull
    public final TextView tvPlannedQuantityTitle;

    @NonNull
    public final TextView tvPlannedQuantityValue;

    @NonNull
    public final TextView tvPlannedQuantityValueUnit;

    @NonNull
    public final TextView tvSizeTitle;

    @NonNull
    public final TextView tvTotalCountTitle;

    @NonNull
    public final TextView tvTotalCountValue;

    @NonNull
    public final TextView tvTotalCountValueUnit;

    @NonNull
    public final TextView tvTypeTitle;

    /**
     * Only stores the views it receives. The argument order must follow the subclass's casts of
     * its bindings array, or a field gets the wrong view or the cast fails at runtime.
     */
    protected UtiProdBoltTypeSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnAddBolt, ConstraintLayout clBody, ConstraintLayout clRoot,
            Guideline guideline, UtiPartialHeaderBinding plHeader,
            RecyclerView rvBoltTypeAndSizeList, TextView tvCountTitle,
            TextView tvPlannedQuantityTitle, TextView tvPlannedQuantityValue,
            TextView tvPlannedQuantityValueUnit, TextView tvSizeTitle, TextView tvTotalCountTitle,
            TextView tvTotalCountValue, TextView tvTotalCountValueUnit, TextView tvTypeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddBolt = btnAddBolt;
        this.clBody = clBody;
        this.clRoot = clRoot;
        this.guideline = guideline;
        this.plHeader = plHeader;
        this.rvBoltTypeAndSizeList = rvBoltTypeAndSizeList;
        this.tvCountTitle = tvCountTitle;
        this.tvPlannedQuantityTitle = tvPlannedQuantityTitle;
        this.tvPlannedQuantityValue = tvPlannedQuantityValue;
        this.tvPlannedQuantityValueUnit = tvPlannedQuantityValueUnit;
        this.tvSizeTitle = tvSizeTitle;
        this.tvTotalCountTitle = tvTotalCountTitle;
        this.tvTotalCountValue = tvTotalCountValue;
        this.tvTotalCountValueUnit = tvTotalCountValueUnit;
        this.tvTypeTitle = tvTypeTitle;
    }

    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind. A null value shows
     * an empty unit and a zero quantity.
     */
    public abstract void setData(@Nullable SafBoltTypeSize data);

    @Nullable
    public SafBoltTypeSize getData() {
        return mData;
    }

    /**
     * Inflates with the default binding component. When attachToRoot is false, the parent only
     * provides layout parameters.
     */
    @NonNull
    public static UtiProdBoltTypeSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component and passes it, with this layout's id, to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static UtiProdBoltTypeSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<UtiProdBoltTypeSizeBinding>inflateInternal(inflater, R.layout.uti_prod_bolt_type_size, root, attachToRoot, component);
    }

    /**
     * No parent and no attaching, so the root gets container layout parameters only once it is
     * added to one.
     */
    @NonNull
    public static UtiProdBoltTypeSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UtiProdBoltTypeSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<UtiProdBoltTypeSizeBinding>inflateInternal(inflater, R.layout.uti_prod_bolt_type_size, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout rather than inflating a new hierarchy.
     */
    public static UtiProdBoltTypeSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UtiProdBoltTypeSizeBinding bind(@NonNull View view, @Nullable Object component) {
        return (UtiProdBoltTypeSizeBinding)bind(component, view, R.layout.uti_prod_bolt_type_size);
    }
}
