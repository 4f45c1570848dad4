/*
 * Declares the views and factory methods for the item_files row, which binds one CbFile as its
 * view model. inflate and bind resolve R.layout.item_files through ViewDataBinding, and the
 * overloads without a component supply DataBindingUtil's default one. The subclass turns the
 * CbFile into view state once setViewModel is called.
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

public abstract class ItemFilesBinding extends ViewDataBinding {

    /**
     * The four views are public and final, but the subclass binds data only to tvName and merely
     * locates the others by id.
     */
    @NonNull
    public final com.google.android.material.chip.ChipGroup cGroup;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.HorizontalScrollView llTags;
    @NonNull
    public final android.widget.TextView tvName;
    @Bindable
    protected com.torrivo.data.models.CbFile mViewModel;

    protected ItemFilesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.chip.ChipGroup cGroup
        , android.widget.ImageView ivIcon
        , android.widget.HorizontalScrollView llTags
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cGroup = cGroup;
        this.ivIcon = ivIcon;
        this.llTags = llTags;
        this.tvName = tvName;
    }

    public abstract void setViewModel(@Nullable com.torrivo.data.models.CbFile viewModel);

    @Nullable
    public com.torrivo.data.models.CbFile getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters, and with attachToRoot false the row is not yet
        // added to root.
        return ViewDataBinding.<ItemFilesBinding>inflateInternal(inflater, R.layout.item_files, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is inflated without a parent, so it is left unattached and has no parent layout
        // parameters.
        return ViewDataBinding.<ItemFilesBinding>inflateInternal(inflater, R.layout.item_files, null, false, component);
    }

    public static ItemFilesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFilesBinding bind(@NonNull View view, @Nullable Object component) {
        // This expects a view that was inflated from item_files.
        return (ItemFilesBinding)bind(component, view, R.layout.item_files);
    }
}
