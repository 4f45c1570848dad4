/*
 * Binds the login layout to a LoginViewModel. User name and password fields are two-way bound to
 * LiveData, the company code and logo are displayed, and a progress bar follows obsProgress. The
 * login button is enabled only when both fields are non-empty and calls login() when clicked.
 * LiveData callbacks, setViewModel and invalidateAll each set a bit in mDirtyFlags.
 * executeBindings takes those bits, reads only the affected LiveData, adds derived bits for the
 * conditions it evaluates, and then updates the matching views; inverse listeners copy typed text
 * back into the view model.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

/**
 * Implements the click Listener so that mCallback1 can route button clicks back into
 * _internalCallbackOnClick.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.torrivo.ghsupervisor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 15 are views with no bound expressions. Slots 0 to 6 are the root and the
        // views that bindings update, which the constructor sets up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.tvVersion, 8);
        sViewsWithIds.put(R.id.ivAppLogo, 9);
        sViewsWithIds.put(R.id.scLogin, 10);
        sViewsWithIds.put(R.id.textView10, 11);
        sViewsWithIds.put(R.id.llCompany, 12);
        sViewsWithIds.put(R.id.tlUserName, 13);
        sViewsWithIds.put(R.id.textInputLayout, 14);
        sViewsWithIds.put(R.id.imageView4, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Created in the constructor with source id 1, and attached to materialButton on a full
     * refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getObsPassword().getValue()
            //         is viewModel.getObsPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel
            com.torrivo.ghsupervisor.features.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getObsPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsPassword1 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelObsPassword1 = viewModel.getObsPassword();

                viewModelJavaLangObjectNull = (viewModelObsPassword1) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelObsPassword1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the password listener, but for etUserName and obsUserName. Its write arrives as
     * slot 0 and sets 0x1, which re-runs the user name and button-state parts of executeBindings.
     */
    private InverseBindingListener etUserNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getObsUserName().getValue()
            //         is viewModel.getObsUserName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserName);
            // localize variables for thread safety
            // viewModel
            com.torrivo.ghsupervisor.features.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getObsUserName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsUserName1 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelObsUserName1 = viewModel.getObsUserName();

                viewModelJavaLangObjectNull = (viewModelObsUserName1) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelObsUserName1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 user name, 0x2 company code, 0x4 password, 0x8 progress, 0x10 company
     * logo, 0x20 view model set, 0x40 full refresh. executeBindings adds bits 0x80 to 0x1000 to
     * its local copy for derived conditions; those never stay in this field.
     */
    private long mDirtyFlags = -1L;
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers binding slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots: 0 user name, 1 company code, 2 password, 3 progress,
        // 4 company logo. These match the ids used in onFieldChange and in
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ScrollView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.etPassword.setTag(null);
        this.etUserName.setTag(null);
        this.imageView.setTag(null);
        this.materialButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is created, because the first pass attaches it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in the first block and in each view-update check. One
                // full refresh therefore re-reads all five LiveData and reinstalls the watchers
                // and the click listener.
                mDirtyFlags = 0x40L;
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
        // 27 is the only accepted variable id; any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.login.LoginViewModel ViewModel) {
        // 0x20 is in every LiveData mask, so the next pass registers all five LiveData of the new
        // instance and reads their values. The watchers and the click listener are not
        // reinstalled, because that needs 0x40.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and each slot maps to one
        // bit, from 0 to 0x1 through 4 to 0x10. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObsCompanyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelObsPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelObsProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelObsCompanyLogo((androidx.lifecycle.MutableLiveData<byte[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsUserName, int fieldId) {
        // Only fieldId 0, the id LiveData changes report, counts. Returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsCompanyCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsCompanyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelObsProgress, int fieldId) {
        // 0x8 is tested only by the progress masks 0x68.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsCompanyLogo(androidx.lifecycle.MutableLiveData<byte[]> ViewModelObsCompanyLogo, int fieldId) {
        // 0x10 is tested only by the logo masks 0x70.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so changes that arrive mid-pass set fresh
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field commands
        java.lang.String viewModelObsUserNameGetValue = null;
        // Every local starts as null, 0 or false. A missing view model or a null LiveData value
        // leaves those defaults, which means null text, length 0, a hidden progress bar and a
        // disabled button.
        java.lang.Boolean viewModelObsProgressGetValue = null;
        byte[] viewModelObsCompanyLogoGetValue = null;
        java.lang.String viewModelObsCompanyCodeGetValue = null;
        com.torrivo.ghsupervisor.features.login.LoginViewModel viewModel = mViewModel;
        int viewModelObsProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsUserName = null;
        boolean viewModelObsProgressGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsCompanyCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelObsProgress = null;
        java.lang.String viewModelObsPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<byte[]> viewModelObsCompanyLogo = null;
        int viewModelObsPasswordGetValueLength = 0;
        int viewModelObsUserNameGetValueLength = 0;
        boolean viewModelObsPasswordGetValueLengthNot0 = false;
        boolean viewModelObsUserNameGetValueLengthNot0 = false;
        boolean viewModelObsPasswordGetValueLengthNot0ViewModelObsUserNameGetValueLengthNot0 = false;
        boolean viewModelObsPasswordGetValueLengthNot0ViewModelObsUserNameGetValueLengthNot0Tint = false;

        // batch finished

        if ((dirtyFlags & 0x7fL) != 0) {


            // read viewModel.getObsUserName().getValue()
                    if ((dirtyFlags & 0x61L) != 0) {

                            // Runs for 0x1, 0x20 or 0x40. With no view model the LiveData is null,
                            // and registering null clears slot 0.
                            if (viewModel != null) {
                                // read viewModel.getObsUserName()
                                viewModelObsUserName = viewModel.getObsUserName();
                            }
                            updateLiveDataRegistration(0, viewModelObsUserName);


                            if (viewModelObsUserName != null) {
                                // read viewModel.getObsUserName().getValue()
                                viewModelObsUserNameGetValue = viewModelObsUserName.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x65L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.getObsPassword()
                                viewModelObsPassword = viewModel.getObsPassword();
                            }
                            // A password change alone (0x4) skips the user name block above. The
                            // button state still needs the user name, which the 0x1000 block below
                            // reads again.
                            updateLiveDataRegistration(2, viewModelObsPassword);


                            if (viewModelObsPassword != null) {
                                // read viewModel.getObsPassword().getValue()
                                viewModelObsPasswordGetValue = viewModelObsPassword.getValue();
                            }


                            // A null password counts as length 0, the same as an empty string.
                            if (viewModelObsPasswordGetValue != null) {
                                // read viewModel.getObsPassword().getValue().length()
                                viewModelObsPasswordGetValueLength = viewModelObsPasswordGetValue.length();
                            }


                            // read viewModel.getObsPassword().getValue().length() != 0
                            viewModelObsPasswordGetValueLengthNot0 = (viewModelObsPasswordGetValueLength) != (0);
                                // the user name is only read when the password is not empty
                                if((dirtyFlags & 0x65L) != 0) {
                                    // Derived bits exist only in the local copy. 0x1000 means the
                                    // password is non-empty and the user name must be checked;
                                    // 0x800 means it is empty and the button will be off either
                                    // way. For example, password "abc" has length 3, so 0x1000 is
                                    // set.
                                    if(viewModelObsPasswordGetValueLengthNot0) {
                                            dirtyFlags |= 0x1000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x800L;
                                    }
                                }
                    }
                    if ((dirtyFlags & 0x68L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.getObsProgress()
                                viewModelObsProgress = viewModel.getObsProgress();
                            }
                            updateLiveDataRegistration(3, viewModelObsProgress);


                            if (viewModelObsProgress != null) {
                                // read viewModel.getObsProgress().getValue()
                                viewModelObsProgressGetValue = viewModelObsProgress.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getObsProgress().getValue())
                            viewModelObsProgressGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObsProgressGetValue);
                                if((dirtyFlags & 0x68L) != 0) {
                                    // safeUnbox turns a null Boolean into false, so a progress
                                    // LiveData with no value hides the bar with GONE instead of
                                    // throwing.
                                    if(viewModelObsProgressGetValue1) {
                                            dirtyFlags |= 0x400L;
                                    }
                                    else {
                                            dirtyFlags |= 0x200L;
                                    }
                                }
                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getObsProgress().getValue()) ? View.VISIBLE : View.GONE
                            viewModelObsProgressViewVISIBLEViewGONE = ((viewModelObsProgressGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    if ((dirtyFlags & 0x70L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.getObsCompanyLogo()
                                viewModelObsCompanyLogo = viewModel.getObsCompanyLogo();
                            }
                            updateLiveDataRegistration(4, viewModelObsCompanyLogo);


                            // The logo bytes may be null, and they reach setBitmap unchanged.
                            if (viewModelObsCompanyLogo != null) {
                                // read viewModel.getObsCompanyLogo().getValue()
                                viewModelObsCompanyLogoGetValue = viewModelObsCompanyLogo.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x62L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.getObsCompanyCode()
                                viewModelObsCompanyCode = viewModel.getObsCompanyCode();
                            }
                            updateLiveDataRegistration(1, viewModelObsCompanyCode);


                            // A null company code LiveData or value leaves null text for
                            // mboundView2.
                            if (viewModelObsCompanyCode != null) {
                                // read viewModel.getObsCompanyCode().getValue()
                                viewModelObsCompanyCodeGetValue = viewModelObsCompanyCode.getValue();
                            }
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

                // Reads the user name whenever the password is non-empty, even if the user name
                // did not change, because the combined check needs its length. Registering slot 0
                // again with the same LiveData keeps a single observer.
                if (viewModel != null) {
                    // read viewModel.getObsUserName()
                    viewModelObsUserName = viewModel.getObsUserName();
                }
                updateLiveDataRegistration(0, viewModelObsUserName);


                if (viewModelObsUserName != null) {
                    // read viewModel.getObsUserName().getValue()
                    viewModelObsUserNameGetValue = viewModelObsUserName.getValue();
                }


                // A null user name counts as length 0.
                if (viewModelObsUserNameGetValue != null) {
                    // read viewModel.getObsUserName().getValue().length()
                    viewModelObsUserNameGetValueLength = viewModelObsUserNameGetValue.length();
                }


                // read viewModel.getObsUserName().getValue().length() != 0
                viewModelObsUserNameGetValueLengthNot0 = (viewModelObsUserNameGetValueLength) != (0);
        }

        if ((dirtyFlags & 0x65L) != 0) {



                // read viewModel.getObsPassword().getValue().length() != 0 && viewModel.getObsUserName().getValue().length() != 0
                viewModelObsPasswordGetValueLengthNot0ViewModelObsUserNameGetValueLengthNot0 = (viewModelObsPasswordGetValueLengthNot0) && (viewModelObsUserNameGetValueLengthNot0);
                if((dirtyFlags & 0x65L) != 0) {
                    // Both lengths must be non-zero. With password "abc" and user name "" the
                    // result is true && false = false, so 0x80 is set. With password "" the user
                    // name length is never computed and the result is also false.
                    if(viewModelObsPasswordGetValueLengthNot0ViewModelObsUserNameGetValueLengthNot0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The tint value is the same boolean as the enabled value; both go to
                // materialButton below.
                viewModelObsPasswordGetValueLengthNot0ViewModelObsUserNameGetValueLengthNot0Tint = viewModelObsPasswordGetValueLengthNot0ViewModelObsUserNameGetValueLengthNot0;
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs for a password change, a new view model or a full refresh. setText skips text
            // equal to what the field already shows, so the user's own typing is not pushed back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelObsPasswordGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Watchers and the click listener are set only on a full refresh: the first pass or an
            // explicit invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUserNameandroidTextAttrChanged);
            this.materialButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs for 0x1, 0x20 or 0x40, the same bits that made the 0x61 block read the value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName, viewModelObsUserNameGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Runs whenever the logo LiveData changes or is re-read; a null value is passed
            // through as null.
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setBitmap(this.imageView, viewModelObsCompanyLogoGetValue);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            // Enabled state and setAlphaToTint receive the same condition, so they always change
            // together.
            this.materialButton.setEnabled(viewModelObsPasswordGetValueLengthNot0ViewModelObsUserNameGetValueLengthNot0);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setAlphaToTint(this.materialButton, viewModelObsPasswordGetValueLengthNot0ViewModelObsUserNameGetValueLengthNot0Tint);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Company code text is shown read-only here; no inverse listener writes it back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelObsCompanyCodeGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The visibility was computed under the same 0x68 mask, so it is always fresh when
            // applied.
            this.progressBar2.setVisibility(viewModelObsProgressViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.torrivo.ghsupervisor.features.login.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback. A click with no view
        // model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.login();
        }
    }
}
