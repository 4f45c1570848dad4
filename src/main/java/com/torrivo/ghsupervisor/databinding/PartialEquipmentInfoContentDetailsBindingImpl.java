/*
 * Binds a FragmentContentDetailsModel and a color string onto the equipment info card. Eight
 * name/value TextView pairs take their text from the model, and the sixth value is first passed
 * through DateUtils. All eight value views get a marquee, and only the second value view is tinted
 * with the color. Setters record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the instance lock and runs only the blocks
 * whose masks they hit.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class PartialEquipmentInfoContentDetailsBindingImpl extends PartialEquipmentInfoContentDetailsBinding {

    /**
     * This layout has no included layouts, so there is nothing to register.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slot numbers to the views that have an id but no binding expression: the four
     * guidelines (17 to 20) and the update button (21). The root and the TextViews fill slots 0 to
     * 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl1, 17);
        sViewsWithIds.put(R.id.gl2, 18);
        sViewsWithIds.put(R.id.gl3, 19);
        sViewsWithIds.put(R.id.gl4, 20);
        sViewsWithIds.put(R.id.btnUpdate, 21);
    }
    /**
     * Root CardView from slot 0; it is kept so its tag can be reset.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public PartialEquipmentInfoContentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 22 slots: the root at 0, the sixteen TextViews at 1 to 16, the
        // guidelines at 17 to 20 and the button at 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PartialEquipmentInfoContentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is watched. The slots are cast in the parent
        // constructor's parameter order, which is alphabetical rather than by slot. For example,
        // tvField1Name is slot 1, but tvFieldEightName, third among the TextViews, is slot 15.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[21]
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
        // Clears the lookup tags on the root and each bound TextView once the views have been
        // mapped into fields.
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
        // Ties this binding to the root view so that a later lookup on the same view finds it.
        setRootTag(root);
        // Starts with a full pass, so the first executeBindings sets the texts, the marquees and
        // the tint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it in, which replaces any pending bits. This is
                // harmless because 0x4 hits every block mask: 0x4 & 0x5, 0x4 & 0x4 and 0x4 & 0x6
                // are all non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Assumed true and reset only when the id matches neither variable.
        boolean variableSet = true;
        // variable ids: 28 is vm, 4 is color
        if (28 == variableId) {
            setVm((com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel) variable);
        }
        else if (4 == variableId) {
            setColor((java.lang.String) variable);
        }
        else {
            // An unknown id changes nothing and returns false, telling the caller this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel Vm) {
        // Stores the model before raising its bit, so the next pass reads the new value.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 reaches only the text block, since 0x1 & 0x5 is 1, while 0x1 & 0x4 and 0x1 &
            // 0x6 are 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // Schedules executeBindings. Bits from several setter calls are OR-ed together, so a
        // single pass covers all of them.
        super.requestRebind();
    }
    public void setColor(@Nullable java.lang.String Color) {
        this.mColor = Color;
        synchronized(this) {
            // Bit 0x2 reaches only the tint block: 0x2 & 0x5 and 0x2 & 0x4 are 0, while 0x2 & 0x6
            // is 2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change that asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock. A setter called during this pass raises
            // fresh bits and schedules another pass, so its change is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass works from one value of each.
        com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel vm = mVm;
        java.lang.String color = mColor;
        java.lang.String vmFieldSixName = null;
        java.lang.String vmFieldSixValue = null;
        java.lang.String vmFieldFourValue = null;
        java.lang.String vmFieldEightName = null;
        java.lang.String vmFieldTwoValue = null;
        java.lang.String vmFieldEightValue = null;
        java.lang.String vmFieldOneName = null;
        java.lang.String vmFieldFiveName = null;
        java.lang.String dateUtilsGetDateAndTimeToDisplayVmFieldSixValue = null;
        java.lang.String vmFieldFiveValue = null;
        java.lang.String vmFieldThreeName = null;
        java.lang.String vmFieldThreeValue = null;
        java.lang.String vmFieldOneValue = null;
        java.lang.String vmFieldSevenName = null;
        java.lang.String vmFieldTwoName = null;
        java.lang.String vmFieldFourName = null;
        java.lang.String vmFieldSevenValue = null;

        // Runs when the model changed or on a full pass. With a null model, every string stays
        // null and each TextView below is set to null text; DateUtils still receives the null
        // sixth value.
        if ((dirtyFlags & 0x5L) != 0) {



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
            // read DateUtils.getDateAndTimeToDisplay(vm.fieldSixValue)
            dateUtilsGetDateAndTimeToDisplayVmFieldSixValue = com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(vmFieldSixValue);
        }
        // Uses the same mask as the read block, so texts are set only in passes that just read
        // them. tvFieldSixValue shows the DateUtils result, not the raw model string.
        if ((dirtyFlags & 0x5L) != 0) {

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
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldSixValue, dateUtilsGetDateAndTimeToDisplayVmFieldSixValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldThreeName, vmFieldThreeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldThreeValue, vmFieldThreeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldTwoName, vmFieldTwoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldTwoValue, vmFieldTwoValue);
        }
        // Runs only on a full pass, because the marquee setting depends on neither vm nor color.
        if ((dirtyFlags & 0x4L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldEightValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldFiveValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldFourValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldOneValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldSevenValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldSixValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldThreeValue, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldTwoValue, true);
        }
        // Runs when the color changed or on a full pass; the color goes to setDrawableTint as is,
        // even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {

                com.torrivo.ghsupervisor.common.BindingAdaptersKt.setDrawableTint(this.tvFieldTwoValue, color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): color
        flag 2 (0x4L): constant bindings
    flag mapping end*/
}
