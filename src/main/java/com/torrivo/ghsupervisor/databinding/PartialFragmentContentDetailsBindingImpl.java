/*
 * Binds a card layout to a FragmentContentDetailsModel by copying eight name/value string pairs
 * into sixteen TextViews, with field six's value shown after formatting by DateUtils as a date and
 * time. setVm stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both only
 * request a rebind. executeBindings later takes and clears the flags under the lock, rewrites
 * every text when either bit is set, and turns on marquee for the eight value views only when bit
 * 0x2 is set. The constructor ends with invalidateAll, so the first pass always does both steps.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class PartialFragmentContentDetailsBindingImpl extends PartialFragmentContentDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four guidelines are found by id rather than by binding tag, and each number is the
        // view's slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl1, 17);
        sViewsWithIds.put(R.id.gl2, 18);
        sViewsWithIds.put(R.id.gl3, 19);
        sViewsWithIds.put(R.id.gl4, 20);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public PartialFragmentContentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of that array: slots 0–16 hold the root card and the sixteen text views,
        // and slots 17–20 hold the guidelines listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PartialFragmentContentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange always
        // returning false. The casts must follow the superclass parameter order, while slot
        // numbers follow the layout, so they do not line up: tvField1Name is slot 1 but
        // tvFieldOneValue is slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags removes the binding markers the layout put on these views now that
        // they have been mapped to fields.
        this.mboundView0.setTag(null);
        this.tvField1Name.setTag(null);
        this.tvFieldEightName.setTag(null);
        this.tvFieldEightValue.setTag(null);
        this.tvFieldFiveName.setTag(null);
        this.tvFieldFiveValue.setTag(null);
        this.tvFieldFourName.setTag(null);
        this.tvFieldFourValue.setTag(null);
        this.tvFieldOneValue.setTag(null);
        this.tvFieldSevenName.setTag(null);
        this.tvFieldSevenValue.setTag(null);
        this.tvFieldSixName.setTag(null);
        this.tvFieldSixValue.setTag(null);
        this.tvFieldThreeName.setTag(null);
        this.tvFieldThreeValue.setTag(null);
        this.tvFieldTwoName.setTag(null);
        this.tvFieldTwoValue.setTag(null);
        // The root is tagged with this binding before the first full bind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced; nothing is lost
                // because executeBindings tests 0x3, and the 0x2 bit alone triggers every step.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value seen before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted, and setVm passes the same id to notifyPropertyChanged; any
        // other id returns false so the caller knows the variable does not belong to this layout.
        if (28 == variableId) {
            setVm((com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps a pending 0x2, so setting vm before the first bind still lets the marquee
            // step run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // This schedules executeBindings instead of running it now, so several changes in a row
        // end in one bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so that changes arriving during this bind
        // set fresh bits and cause another pass, not lost updates.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel vm = mVm;
        java.lang.String vmFieldOneName = null;
        java.lang.String vmFieldOneValue = null;
        java.lang.String vmFieldTwoName = null;
        java.lang.String vmFieldTwoValue = null;
        java.lang.String vmFieldThreeName = null;
        java.lang.String vmFieldThreeValue = null;
        java.lang.String vmFieldFourName = null;
        java.lang.String vmFieldFourValue = null;
        java.lang.String vmFieldFiveName = null;
        java.lang.String vmFieldFiveValue = null;
        java.lang.String vmFieldSixName = null;
        java.lang.String vmFieldSixValue = null;
        java.lang.String vmFieldSixValueDateAndTimeToDisplay = null;
        java.lang.String vmFieldSevenName = null;
        java.lang.String vmFieldSevenValue = null;
        java.lang.String vmFieldEightName = null;
        java.lang.String vmFieldEightValue = null;

        // Either bit is enough; for example, after invalidateAll the flags are 0x2, and 0x2 & 0x3
        // is nonzero, so the model is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // When vm is null, every string stays null, so all sixteen TextViews are given
                // null text.
                if (vm != null) {
                    // read vm.fieldSixName
                    vmFieldSixName = vm.getFieldSixName();
                    // read vm.fieldFourValue
                    vmFieldFourValue = vm.getFieldFourValue();
                    // read vm.fieldEightName
                    vmFieldEightName = vm.getFieldEightName();
                    // read vm.fieldTwoValue
                    vmFieldTwoValue = vm.getFieldTwoValue();
                    // read vm.fieldEightValue
                    vmFieldEightValue = vm.getFieldEightValue();
                    // read vm.fieldOneName
                    vmFieldOneName = vm.getFieldOneName();
                    // read vm.fieldFiveName
                    vmFieldFiveName = vm.getFieldFiveName();
                    // read vm.fieldFiveValue
                    vmFieldFiveValue = vm.getFieldFiveValue();
                    // read vm.fieldThreeName
                    vmFieldThreeName = vm.getFieldThreeName();
                    // read vm.fieldThreeValue
                    vmFieldThreeValue = vm.getFieldThreeValue();
                    // read vm.fieldSevenValue
                    vmFieldSevenValue = vm.getFieldSevenValue();
                    // read vm.fieldOneValue
                    vmFieldOneValue = vm.getFieldOneValue();
                    // read vm.fieldSevenName
                    vmFieldSevenName = vm.getFieldSevenName();
                    // read vm.fieldTwoName
                    vmFieldTwoName = vm.getFieldTwoName();
                    // read vm.fieldFourName
                    vmFieldFourName = vm.getFieldFourName();
                    // read vm.fieldSixValue
                    vmFieldSixValue = vm.getFieldSixValue();
                }

                // format vm.fieldSixValue for display, also when vm is null
                vmFieldSixValueDateAndTimeToDisplay = com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(vmFieldSixValue);
        }
        // Texts are applied only after every getter has run, so the views never show a mix of old
        // and new model values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvField1Name, vmFieldOneName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldEightName, vmFieldEightName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldEightValue, vmFieldEightValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldFiveName, vmFieldFiveName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldFiveValue, vmFieldFiveValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldFourName, vmFieldFourName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldFourValue, vmFieldFourValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldOneValue, vmFieldOneValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldSevenName, vmFieldSevenName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldSevenValue, vmFieldSevenValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldSixName, vmFieldSixName);
            // Field six is the only view that shows a formatted value; its raw getter result is
            // never shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldSixValue, vmFieldSixValueDateAndTimeToDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldThreeName, vmFieldThreeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldThreeValue, vmFieldThreeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldTwoName, vmFieldTwoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldTwoValue, vmFieldTwoValue);
        }
        // Only a full invalidation reaches this step; for example, calling setVm after the first
        // bind leaves flags at 0x1, and 0x1 & 0x2 is zero, so marquee is not set up again.
        if ((dirtyFlags & 0x2L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldEightValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldFiveValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldFourValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldOneValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldSevenValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldSixValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldThreeValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldTwoValue, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
