/*
 * Keeps the equipment list layout in step with an EquipmentListViewModel. Views are found once
 * through mapBindings. After that, a new viewModel or a change in its obsSearchText or obsProgress
 * LiveData sets bits in mDirtyFlags and schedules executeBindings. That pass takes and clears the
 * bits under a lock and updates only the views whose inputs changed. Edits typed into the search
 * field travel the other way: the text watcher calls the inverse listener, which writes them into
 * obsSearchText. Setters, LiveData callbacks and the binding pass share mDirtyFlags, always
 * guarded by synchronizing on this.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the equipment list. The search field is two-way bound to obsSearchText, and obsProgress
 * disables the field and shows the progress bar.
 */
public class FragmentEquipmentListBindingImpl extends FragmentEquipmentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // 16 slots in total. Views with ids but no expressions take slots 3–15, and these indexes
        // must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvHeaderLabel, 3);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.gl1, 4);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.gl2, 5);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.gl3, 6);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.gl4, 7);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.gl5, 8);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.constraintLayout, 9);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.textView5, 10);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.textView6, 11);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.textView7, 12);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.textView8, 13);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.textView9, 14);
        // rvEquipments holds the highest slot, 15, so the slot count of 16 passed to mapBindings
        // in the public constructor must stay one above the largest index here.
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.rvEquipments, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of the search field, through the watcher installed in executeBindings.
        // The new text is pushed into obsSearchText, which raises flag 0x1 and leads to a rebind
        // that writes the same text back through the adapter's setText.
        @Override
        public void onChange() {
            // Inverse of viewModel.obsSearchText.getValue()
            //         is viewModel.obsSearchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torrivo.ghsupervisor.features.equipment.EquipmentListViewModel viewModel = mViewModel;
            // viewModel.obsSearchText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsSearchText = null;
            // viewModel.obsSearchText != null
            boolean viewModelObsSearchTextJavaLangObjectNull = false;



            // With no viewModel, or no obsSearchText LiveData, the typed text is simply not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelObsSearchText = viewModel.getObsSearchText();

                viewModelObsSearchTextJavaLangObjectNull = (viewModelObsSearchText) != (null);
                if (viewModelObsSearchTextJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread, where this text-change
                    // callback runs.
                    viewModelObsSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentEquipmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The second constructor receives the views mapBindings found: slots 0 to 2 are views that
        // carry binding expressions, and slots 3 to 15 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEquipmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is obsSearchText and 1 is obsProgress, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            );
        // setTag(null) removes the marker tag the layout placed on views with expressions, once
        // mapBindings has used it to find them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Schedules the first binding pass, so the views show the initial state without any setter
        // being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 falls inside the 0xd, 0xe and 0xf masks, so it alone makes the pass
                // reread both LiveData values and also install the text watcher. Plain assignment
                // is enough because it already covers every other bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work even before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27: id of the viewModel binding variable
        if (27 == variableId) {
            // A variable of the wrong type here throws ClassCastException rather than returning
            // false.
            setViewModel((com.torrivo.ghsupervisor.features.equipment.EquipmentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.equipment.EquipmentListViewModel ViewModel) {
        // Null is accepted. The next pass then clears the field text, enables the field and hides
        // the progress bar.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 lies in both the 0xd and 0xe masks, so a new viewModel rereads both
            // LiveData fields and moves both observers.
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks observing this binding that the viewModel property changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other localFieldId is ignored and reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObsProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsSearchText, int fieldId) {
        // 0: the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelObsProgress, int fieldId) {
        // 0: the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrivo.ghsupervisor.features.equipment.EquipmentListViewModel viewModel = mViewModel;
        java.lang.String viewModelObsSearchTextGetValue = null;
        int viewModelObsProgressGetValueInt0VisibleInt8Gone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsSearchText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelObsProgressGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelObsProgress = null;
        java.lang.Boolean viewModelObsProgressGetValue = null;

        // 0xf covers all four input flags, so the reads are skipped only when nothing that feeds
        // the views changed.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: the search text changed, the viewModel changed, or a full
            // invalidate happened. For example, a change that only raises 0x2 skips this block.
            if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.obsSearchText
                    viewModelObsSearchText = viewModel.getObsSearchText();
                }
                // Moves the slot 0 observer to the current LiveData; null removes it. LiveData
                // changes only reach onFieldChange once the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelObsSearchText);


                if (viewModelObsSearchText != null) {
                    // read viewModel.obsSearchText.getValue()
                    viewModelObsSearchTextGetValue = viewModelObsSearchText.getValue();
                }
            }
            // 0xe: the progress flag changed, the viewModel changed, or everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.obsProgress
                    viewModelObsProgress = viewModel.getObsProgress();
                }
                // Same as slot 0, for the obsProgress LiveData.
                updateLiveDataRegistration(1, viewModelObsProgress);


                if (viewModelObsProgress != null) {
                    // read viewModel.obsProgress.getValue()
                    viewModelObsProgressGetValue = viewModelObsProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelObsProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObsProgressGetValue);
            // Flags 0x10–0x80 record which branch of the progress choice was taken. The value 0 is
            // View.VISIBLE and 8 is View.GONE.
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelObsProgressGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsProgress.getValue()) ? VISIBLE : GONE
                viewModelObsProgressGetValueInt0VisibleInt8Gone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelObsProgressGetValue) ? (0) : (8));
            }
        }
        // Example: obsProgress holds true, so the field is disabled and the bar gets 0 (visible).
        // When it holds false or null, the field is enabled and the bar gets 8 (gone).
        if ((dirtyFlags & 0xeL) != 0) {

            // safeUnbox turns a null Boolean into false. An unset progress state therefore leaves
            // the field enabled and hides the bar.
            this.mboundView1.setEnabled(!androidxDatabindingViewDataBindingSafeUnboxViewModelObsProgressGetValue);
            this.progressBar.setVisibility(viewModelObsProgressGetValueInt0VisibleInt8Gone);
        }
        // Runs for 0x1, 0x4 or 0x8. A null value from a missing viewModel or LiveData clears the
        // field.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelObsSearchTextGetValue);
        }
        // The watcher does not depend on the viewModel, so it is set only on a full invalidate and
        // not again when the viewModel changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obsSearchText
        flag 1 (0x2L): viewModel.obsProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsProgress.getValue()) is false
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsProgress.getValue()) is true
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsProgress.getValue()) is false
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsProgress.getValue()) is true
    flag mapping end*/
}
