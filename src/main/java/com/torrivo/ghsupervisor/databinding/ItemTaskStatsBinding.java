/*
 * Typed handle for the item_task_stats layout, with public tvCount and tvMaterial views and mVm
 * holding the TaskStats the row shows. The inflate overloads build the tree from the layout
 * resource, and the bind overloads wrap an existing view. setVm is implemented by the subclass.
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

public abstract class ItemTaskStatsBinding extends ViewDataBinding {

    // variables

    @Bindable
    protected com.torrivo.ghsupervisor.features.dashboard.TaskStats mVm;



    // views
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvMaterial;

    /**
     * Stores the two text views found by the subclass. localFieldCount is the number of observable
     * fields the base class watches.
     */
    protected ItemTaskStatsBinding(Object _bindingComponent, View _root, int localFieldCount,
        @NonNull android.widget.TextView tvCount,
        @NonNull android.widget.TextView tvMaterial
    ) {
        super(_bindingComponent, _root, localFieldCount);

        this.tvCount = tvCount;
        this.tvMaterial = tvMaterial;
    }
    /**
     * Implemented by the concrete class, which marks the binding dirty and schedules a rebind.
     */
    public abstract void setVm(@Nullable com.torrivo.ghsupervisor.features.dashboard.TaskStats vm);

    @Nullable
    public com.torrivo.ghsupervisor.features.dashboard.TaskStats getVm() {
        // Null until setVm is first called.
        return mVm;
    }

    @NonNull
    public static ItemTaskStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaskStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return ViewDataBinding.<ItemTaskStatsBinding>inflateInternal(inflater, R.layout.item_task_stats, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTaskStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaskStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent.
        return ViewDataBinding.<ItemTaskStatsBinding>inflateInternal(inflater, R.layout.item_task_stats, null, false, bindingComponent);
    }
    public static ItemTaskStatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTaskStatsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view from item_task_stats.
        return (ItemTaskStatsBinding)bind(bindingComponent, view, R.layout.item_task_stats);
    }
}
