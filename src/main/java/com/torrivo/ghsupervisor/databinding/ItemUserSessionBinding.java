/*
 * Typed handle for the item_user_session layout. It has public fields for a constraint layout, two
 * guidelines and two text views, and mVm for the CbUserSession the row shows. The inflate
 * overloads build the tree from the layout resource, and the bind overloads wrap an existing view,
 * both through ViewDataBinding. setVm is left to the implementing class.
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

public abstract class ItemUserSessionBinding extends ViewDataBinding {

    // variables

    @Bindable
    protected com.torrivo.data.models.hogModels.CbUserSession mVm;



    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    /**
     * gl1 and gl2 are ConstraintLayout Guidelines, helper views that position other children
     * rather than show content.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl2;
    @NonNull
    public final android.widget.TextView tvLbl1;
    @NonNull
    public final android.widget.TextView tvLbl2;

    /**
     * Stores the views the subclass found. localFieldCount is the number of observable fields the
     * base class watches.
     */
    protected ItemUserSessionBinding(Object _bindingComponent, View _root, int localFieldCount,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,
        @NonNull androidx.constraintlayout.widget.Guideline gl1,
        @NonNull androidx.constraintlayout.widget.Guideline gl2,
        @NonNull android.widget.TextView tvLbl1,
        @NonNull android.widget.TextView tvLbl2
    ) {
        super(_bindingComponent, _root, localFieldCount);

        this.constraintLayout2 = constraintLayout2;
        this.gl1 = gl1;
        this.gl2 = gl2;
        this.tvLbl1 = tvLbl1;
        this.tvLbl2 = tvLbl2;
    }
    /**
     * Abstract; the implementing class decides how a new session reaches the views.
     */
    public abstract void setVm(@Nullable com.torrivo.data.models.hogModels.CbUserSession vm);

    @Nullable
    public com.torrivo.data.models.hogModels.CbUserSession getVm() {
        // Null unless a subclass has assigned it.
        return mVm;
    }

    @NonNull
    public static ItemUserSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUserSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<ItemUserSessionBinding>inflateInternal(inflater, R.layout.item_user_session, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUserSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUserSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent.
        return ViewDataBinding.<ItemUserSessionBinding>inflateInternal(inflater, R.layout.item_user_session, null, false, bindingComponent);
    }
    public static ItemUserSessionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserSessionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view from item_user_session.
        return (ItemUserSessionBinding)bind(bindingComponent, view, R.layout.item_user_session);
    }
}
