/*
 * Typed handle for the item_task_details layout. Public fields give direct access to its
 * constraint layout, two guidelines and three text views, and mVm holds the TaskHistoryData shown
 * in the row. The static inflate overloads build the view tree from the layout resource, and the
 * bind overloads wrap a view that already exists. Both return the object through ViewDataBinding,
 * and setVm is left to the implementing class.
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

public abstract class ItemTaskDetailsBinding extends ViewDataBinding {

    // variables

    @Bindable
    protected com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskHistoryData mVm;



    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl2;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvUpdatedAt;
    @NonNull
    public final android.widget.TextView tvUpdatedBy;

    /**
     * The subclass locates the views and passes them in. localFieldCount is how many observable
     * fields the base class watches for changes.
     */
    protected ItemTaskDetailsBinding(Object _bindingComponent, View _root, int localFieldCount,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,
        @NonNull androidx.constraintlayout.widget.Guideline gl1,
        @NonNull androidx.constraintlayout.widget.Guideline gl2,
        @NonNull android.widget.TextView tvMessage,
        @NonNull android.widget.TextView tvUpdatedAt,
        @NonNull android.widget.TextView tvUpdatedBy
    ) {
        super(_bindingComponent, _root, localFieldCount);

        this.constraintLayout2 = constraintLayout2;
        this.gl1 = gl1;
        this.gl2 = gl2;
        this.tvMessage = tvMessage;
        this.tvUpdatedAt = tvUpdatedAt;
        this.tvUpdatedBy = tvUpdatedBy;
    }
    /**
     * The implementation stores the value and schedules a rebind, so the texts change on a later
     * pass, not inside this call.
     */
    public abstract void setVm(@Nullable com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskHistoryData vm);

    @Nullable
    public com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskHistoryData getVm() {
        // Null until setVm is first called.
        return mVm;
    }

    @NonNull
    public static ItemTaskDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaskDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout params.
        return ViewDataBinding.<ItemTaskDetailsBinding>inflateInternal(inflater, R.layout.item_task_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaskDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view comes back detached and without parent layout params.
        return ViewDataBinding.<ItemTaskDetailsBinding>inflateInternal(inflater, R.layout.item_task_details, null, false, bindingComponent);
    }
    public static ItemTaskDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTaskDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from item_task_details.
        return (ItemTaskDetailsBinding)bind(bindingComponent, view, R.layout.item_task_details);
    }
}
