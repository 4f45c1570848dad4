/*
 * Typed handle for the item_update_task_spinner layout, whose single view is tvSpinnerTitle, with
 * mData holding the SpinnerData shown in it. The inflate overloads create the view from the layout
 * resource, and the bind overloads wrap an existing one. setData is left to the implementing
 * class.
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

public abstract class ItemUpdateTaskSpinnerBinding extends ViewDataBinding {

    // variables

    @Bindable
    protected com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData mData;



    // views
    @NonNull
    public final android.widget.TextView tvSpinnerTitle;

    /**
     * Takes only the title text view. localFieldCount is the number of observable fields the base
     * class watches.
     */
    protected ItemUpdateTaskSpinnerBinding(Object _bindingComponent, View _root, int localFieldCount,
        @NonNull android.widget.TextView tvSpinnerTitle
    ) {
        super(_bindingComponent, _root, localFieldCount);

        this.tvSpinnerTitle = tvSpinnerTitle;
    }
    /**
     * Implemented by the concrete class, which marks the binding dirty and schedules a rebind.
     */
    public abstract void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData data);

    @Nullable
    public com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData getData() {
        // Null until setData is first called.
        return mData;
    }

    @NonNull
    public static ItemUpdateTaskSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUpdateTaskSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<ItemUpdateTaskSpinnerBinding>inflateInternal(inflater, R.layout.item_update_task_spinner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUpdateTaskSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUpdateTaskSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent.
        return ViewDataBinding.<ItemUpdateTaskSpinnerBinding>inflateInternal(inflater, R.layout.item_update_task_spinner, null, false, bindingComponent);
    }
    public static ItemUpdateTaskSpinnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUpdateTaskSpinnerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view from item_update_task_spinner.
        return (ItemUpdateTaskSpinnerBinding)bind(bindingComponent, view, R.layout.item_update_task_spinner);
    }
}
