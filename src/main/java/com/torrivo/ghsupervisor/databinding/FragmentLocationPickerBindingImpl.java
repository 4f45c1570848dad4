/*
 * Binds the location picker layout to a LocationPickerViewModel and keeps a search text field in
 * step with the view model's obsSearchText LiveData in both directions. invalidateAll,
 * setViewModel and LiveData callbacks (through onFieldChange) each record a change as a bit in
 * mDirtyFlags. executeBindings later takes and clears those bits and pushes only the affected
 * values to the views. Text the user types comes back through the inverse listener, which writes
 * it into the same LiveData.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class FragmentLocationPickerBindingImpl extends FragmentLocationPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no bound expressions to slots 3 to 7 of the bindings array.
        // Slots 0 to 2 are the root, the bound text field and btnNext, which the constructor
        // handles.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSelectLocationTitle, 3);
        // This id is taken from the com.torrivo.data module's R class, not this app's. Its slot 4
        // is handed to the superclass as a TextInputLayout.
        sViewsWithIds.put(com.torrivo.data.R.id.etSearch, 4);
        sViewsWithIds.put(R.id.rvPlaces, 5);
        sViewsWithIds.put(R.id.vgl25, 6);
        sViewsWithIds.put(R.id.vgl75, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getObsSearchText().getValue()
            //         is viewModel.getObsSearchText().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.torrivo.ghsupervisor.features.scheduler.locationPicker.LocationPickerViewModel viewModel = mViewModel;
            // viewModel.getObsSearchText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsSearchText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsSearchText = viewModel.getObsSearchText();

                viewModelJavaLangObjectNull = (viewModelObsSearchText) != (null);
                if (viewModelJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which is where text watcher
                    // callbacks arrive.
                    viewModelObsSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 means obsSearchText changed, 0x2 means a view model was set, and 0x4
     * means a full refresh. The field starts with every bit set, but the constructor's
     * invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;
    public FragmentLocationPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLocationPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields. Slot 0 is the obsSearchText registration
        // used by executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        this.btnNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the text field gets its watcher and initial text even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 satisfies every mask in executeBindings, so any
                // other bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only variable id this binding accepts; any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException at the cast.
        if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.scheduler.locationPicker.LocationPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.scheduler.locationPicker.LocationPickerViewModel ViewModel) {
        // The field is written before the flag so the next pass reads the new view model. A null
        // view model makes that pass drop the LiveData registration and push null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsSearchText, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id is ignored and returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field commands
        java.lang.String viewModelObsSearchTextGetValue = null;
        com.torrivo.ghsupervisor.features.scheduler.locationPicker.LocationPickerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsSearchText = null;
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {



                // Any of the three bits means the text must be re-read. With no view model the
                // LiveData stays null and the value stays null.
                if (viewModel != null) {
                    // read viewModel.getObsSearchText()
                    viewModelObsSearchText = viewModel.getObsSearchText();
                }
                // Moves the slot 0 observer onto the current LiveData and drops any earlier one,
                // so a later setValue reaches onFieldChange.
                updateLiveDataRegistration(0, viewModelObsSearchText);


                if (viewModelObsSearchText != null) {
                    // read viewModel.getObsSearchText().getValue()
                    viewModelObsSearchTextGetValue = viewModelObsSearchText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh: btnNext gets setAlphaToTint with false, and the text
            // watcher is installed. A view model change alone leaves the existing watcher in
            // place.
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setAlphaToTint(this.btnNext, false);
            // inverse listener
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Also runs after the user's own typing has updated the LiveData.
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which stops the edit from echoing back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelObsSearchTextGetValue);
        }
    }
}
