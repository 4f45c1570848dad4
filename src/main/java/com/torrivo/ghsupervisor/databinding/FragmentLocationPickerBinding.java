/*
 * Abstract binding for the location-picker layout. It holds final references to its next button,
 * search input, list, title and two guidelines, plus the LocationPickerViewModel. Static inflate
 * and bind overloads either create the binding from fragment_location_picker or attach it to a
 * view of that layout. A subclass implements setViewModel and the view updates.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.locationPicker.LocationPickerViewModel;

public abstract class FragmentLocationPickerBinding extends ViewDataBinding {

    public final MaterialButton btnNext;
    public final TextInputLayout etSearch;
    public final RecyclerView rvLocationList;
    public final TextView tvSelectLocationTitle;
    public final Guideline vgl25;
    public final Guideline vgl75;

    @Bindable
    protected LocationPickerViewModel mViewModel;

    /**
     * Each view argument is the view found for the matching slot when the layout was mapped.
     * _localFieldCount is the number of observed objects the subclass tracks.
     */
    protected FragmentLocationPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNext, TextInputLayout etSearch, RecyclerView rvLocationList, TextView tvSelectLocationTitle, Guideline vgl25, Guideline vgl75) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etSearch = etSearch;
        this.rvLocationList = rvLocationList;
        this.tvSelectLocationTitle = tvSelectLocationTitle;
        this.vgl25 = vgl25;
        this.vgl75 = vgl75;
    }

    public abstract void setViewModel(@Nullable LocationPickerViewModel viewModel);

    @Nullable
    public LocationPickerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLocationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLocationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_picker, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLocationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view's layout params are not
        // resolved against a container.
        return ViewDataBinding.<FragmentLocationPickerBinding>inflateInternal(inflater, R.layout.fragment_location_picker, null, false, component);
    }

    public static FragmentLocationPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of fragment_location_picker, because that layout id drives the
     * lookup. The cast narrows the base bind's general return type.
     */
    @Deprecated
    public static FragmentLocationPickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLocationPickerBinding)bind(component, view, R.layout.fragment_location_picker);
    }
}
