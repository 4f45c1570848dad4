/*
 * Abstract binding for the location-list layout. It holds final references to the layout's views
 * and to the LocationListViewModel, and offers static factories that either inflate
 * fragment_location_list or attach to an already-inflated view. A concrete subclass implements
 * setViewModel and the view updates. Callers obtain an instance from inflate or bind and then
 * supply the view model.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.locations.locationList.LocationListViewModel;

public abstract class FragmentLocationListBinding extends ViewDataBinding {

    public final ConstraintLayout constraintLayout3;
    public final ProgressBar pbIsDataLoading;
    public final RecyclerView rvLocationList;
    public final TextView tvHeaderLabel;
    public final TextView tvLastKnownActivity;
    public final TextView tvLastKnownMaterial;
    public final TextView tvLocationName;
    public final TextView tvLocationState;
    public final TextView tvPriority;
    public final Guideline vgl25;
    public final Guideline vgl45;
    public final Guideline vgl70;
    public final Guideline vgl80;

    @Bindable
    protected LocationListViewModel mViewModel;

    /**
     * Each view argument is the view mapBindings placed in the matching slot. _localFieldCount
     * tells the base class how many observed objects the subclass tracks.
     */
    protected FragmentLocationListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout3, ProgressBar pbIsDataLoading, RecyclerView rvLocationList, TextView tvHeaderLabel, TextView tvLastKnownActivity, TextView tvLastKnownMaterial, TextView tvLocationName, TextView tvLocationState, TextView tvPriority, Guideline vgl25, Guideline vgl45, Guideline vgl70, Guideline vgl80) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout3 = constraintLayout3;
        this.pbIsDataLoading = pbIsDataLoading;
        this.rvLocationList = rvLocationList;
        this.tvHeaderLabel = tvHeaderLabel;
        this.tvLastKnownActivity = tvLastKnownActivity;
        this.tvLastKnownMaterial = tvLastKnownMaterial;
        this.tvLocationName = tvLocationName;
        this.tvLocationState = tvLocationState;
        this.tvPriority = tvPriority;
        this.vgl25 = vgl25;
        this.vgl45 = vgl45;
        this.vgl70 = vgl70;
        this.vgl80 = vgl80;
    }

    public abstract void setViewModel(@Nullable LocationListViewModel viewModel);

    @Nullable
    public LocationListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_location_list and attaches it to root only when attachToRoot is true.
        // The component is handed on to the created binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view's layout params are not
        // resolved against any container.
        return ViewDataBinding.<FragmentLocationListBinding>inflateInternal(inflater, R.layout.fragment_location_list, null, false, component);
    }

    /**
     * Wraps a view that is already inflated. The view must be the root of fragment_location_list,
     * since that layout id is what the lookup uses.
     */
    public static FragmentLocationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocationListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind method returns the general binding type, hence the cast.
        return (FragmentLocationListBinding)bind(component, view, R.layout.fragment_location_list);
    }
}
