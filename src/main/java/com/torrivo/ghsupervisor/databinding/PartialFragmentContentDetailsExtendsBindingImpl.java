/*
 * Binds a card of twelve name/value text pairs to a details model, plus a colour string used for a
 * drawable tint. Each setter stores its variable, raises one bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings later takes and clears those bits, reads every model
 * getter once, and pushes the texts, the tint and the marquee setting to the views. The tenth
 * value is first reformatted through DateUtils and replaced by a string resource when that yields
 * null. The constructor ends with invalidateAll so that the first pass sets every view.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.common.DateUtils;

public class PartialFragmentContentDetailsExtendsBindingImpl extends PartialFragmentContentDetailsExtendsBinding  {

    /**
     * No included layouts are bound through this class, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots: the five
        // guidelines take slots 25 to 29 and the two buttons take 30 and 31, which leaves slots 0
        // to 24 for the root and the bound text views, 32 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl1, 25);
        sViewsWithIds.put(R.id.gl2, 26);
        sViewsWithIds.put(R.id.gl3, 27);
        sViewsWithIds.put(R.id.gl4, 28);
        sViewsWithIds.put(R.id.gl5, 29);
        sViewsWithIds.put(R.id.btnShowAllDetails, 30);
        sViewsWithIds.put(R.id.btnContinue, 31);
    }
    /**
     * Root card taken from slot 0; it is kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public PartialFragmentContentDetailsExtendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all 32 views in one walk of the hierarchy before the private constructor hands
        // them on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private PartialFragmentContentDetailsExtendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the base constructor in its parameter order, not in slot order, so a slot
        // number alone does not show which field it fills; the 0 passed first means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared to null once its reference is stored; only the
        // guidelines and buttons keep theirs.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvField1Name.setTag(null);
        this.tvFieldEightName.setTag(null);
        this.tvFieldEightValue.setTag(null);
        this.tvFieldElevenName.setTag(null);
        this.tvFieldElevenValue.setTag(null);
        this.tvFieldFiveName.setTag(null);
        this.tvFieldFiveValue.setTag(null);
        this.tvFieldFourName.setTag(null);
        this.tvFieldFourValue.setTag(null);
        this.tvFieldNineName.setTag(null);
        this.tvFieldNineValue.setTag(null);
        this.tvFieldOneValue.setTag(null);
        this.tvFieldSevenName.setTag(null);
        this.tvFieldSevenValue.setTag(null);
        this.tvFieldSixName.setTag(null);
        this.tvFieldSixValue.setTag(null);
        this.tvFieldTenName.setTag(null);
        this.tvFieldTenValue.setTag(null);
        this.tvFieldThreeName.setTag(null);
        this.tvFieldThreeValue.setTag(null);
        this.tvFieldTwelveName.setTag(null);
        this.tvFieldTwelveValue.setTag(null);
        this.tvFieldTwoName.setTag(null);
        this.tvFieldTwoValue.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        // Leaves only the initial-binding bit 0x4 set, which makes the first executeBindings set
        // every text, the tint and both marquees.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it in; nothing pending is lost, because 0x4
                // matches every mask executeBindings tests (0x5, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the initial 0x4, means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes variable ids 28 and 4, the same ids these setters pass to notifyPropertyChanged,
        // to the typed setters; any other id returns false so the caller knows the value was not
        // taken, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (28 == variableId) {
            setVm((com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel) variable);
        }
        else if (4 == variableId) {
            setColor((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel Vm) {
        // The field is written before the bit is raised, so the next executeBindings reads the new
        // model; a null model is accepted and leaves every text except the tenth value null on
        // that pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setColor(@Nullable java.lang.String Color) {
        // Only bit 0x2 is raised, so a colour change alone reruns the tint step but none of the
        // text updates: 0x2 & 0x5 is 0 while 0x2 & 0x6 is not.
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the same lock the setters use, so a setter that
        // runs during binding raises fresh bits for the next pass instead of having them wiped
        // here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmFieldFourValue = null;
        java.lang.String vmFieldTwelveName = null;
        java.lang.String vmFieldEightValue = null;
        java.lang.String vmFieldTenName = null;
        java.lang.String vmFieldTenValue = null;
        java.lang.String vmFieldTenValueGetDateAndTimeToDis = null;
        com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel vm = mVm;
        boolean vmFieldTenValueGetDateAndTimeToDisIsNull = false;
        java.lang.String vmFieldTenValueGetDateAndTimeToDisGetResourcesGetStringRNaslp = null;
        java.lang.String vmFieldOneName = null;
        java.lang.String vmFieldNineName = null;
        java.lang.String color = mColor;
        java.lang.String vmFieldThreeValue = null;
        java.lang.String vmFieldSevenName = null;
        java.lang.String vmFieldSixName = null;
        java.lang.String vmFieldEightName = null;
        java.lang.String vmFieldElevenValue = null;
        java.lang.String vmFieldTwoValue = null;
        java.lang.String vmFieldTwelveValue = null;
        java.lang.String vmFieldFiveName = null;
        java.lang.String vmFieldFiveValue = null;
        java.lang.String vmFieldThreeName = null;
        java.lang.String vmFieldNineValue = null;
        java.lang.String vmFieldSevenValue = null;
        java.lang.String vmFieldElevenName = null;
        java.lang.String vmFieldOneValue = null;
        java.lang.String vmFieldTwoName = null;
        java.lang.String vmFieldFourName = null;
        java.lang.String vmFieldSixValue = null;

        // Bit 0x1 (new model) or 0x4 (initial pass) triggers a full read of the model; with a null
        // model every getter is skipped and the locals stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    vmFieldFourValue = vm.getFieldFourValue();
                    vmFieldTwelveName = vm.getFieldTwelveName();
                    vmFieldEightValue = vm.getFieldEightValue();
                    vmFieldTenName = vm.getFieldTenName();
                    vmFieldTenValue = vm.getFieldTenValue();
                    vmFieldOneName = vm.getFieldOneName();
                    vmFieldNineName = vm.getFieldNineName();
                    vmFieldThreeValue = vm.getFieldThreeValue();
                    vmFieldSevenName = vm.getFieldSevenName();
                    vmFieldSixName = vm.getFieldSixName();
                    vmFieldEightName = vm.getFieldEightName();
                    vmFieldElevenValue = vm.getFieldElevenValue();
                    vmFieldTwoValue = vm.getFieldTwoValue();
                    vmFieldTwelveValue = vm.getFieldTwelveValue();
                    vmFieldFiveName = vm.getFieldFiveName();
                    vmFieldFiveValue = vm.getFieldFiveValue();
                    vmFieldThreeName = vm.getFieldThreeName();
                    vmFieldNineValue = vm.getFieldNineValue();
                    vmFieldSevenValue = vm.getFieldSevenValue();
                    vmFieldElevenName = vm.getFieldElevenName();
                    vmFieldOneValue = vm.getFieldOneValue();
                    vmFieldTwoName = vm.getFieldTwoName();
                    vmFieldFourName = vm.getFieldFourName();
                    vmFieldSixValue = vm.getFieldSixValue();
                }

                // The date helper runs even when the model is null, and then receives a null
                // value.
                vmFieldTenValueGetDateAndTimeToDis = DateUtils.INSTANCE.getDateAndTimeToDisplay(vmFieldTenValue);
                vmFieldTenValueGetDateAndTimeToDisIsNull = vmFieldTenValueGetDateAndTimeToDis == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (vmFieldTenValueGetDateAndTimeToDisIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // The string resource is read through the tenth value view's own resources; for example a
        // helper result of null shows that resource text, and any other result is shown as
        // returned.
        if ((dirtyFlags & 0x5L) != 0) {
                // fall back to the "n/a" text when no displayable date is available
                vmFieldTenValueGetDateAndTimeToDisGetResourcesGetStringRNaslp = vmFieldTenValueGetDateAndTimeToDisIsNull ? this.tvFieldTenValue.getResources().getString(R.string.na) : vmFieldTenValueGetDateAndTimeToDis;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // All twelve pairs are written in one block on the same bits; the tenth value gets
                // the resolved display text, not the raw model value.
                TextViewBindingAdapter.setText(this.tvField1Name, vmFieldOneName);
                TextViewBindingAdapter.setText(this.tvFieldEightName, vmFieldEightName);
                TextViewBindingAdapter.setText(this.tvFieldEightValue, vmFieldEightValue);
                TextViewBindingAdapter.setText(this.tvFieldElevenName, vmFieldElevenName);
                TextViewBindingAdapter.setText(this.tvFieldElevenValue, vmFieldElevenValue);
                TextViewBindingAdapter.setText(this.tvFieldFiveName, vmFieldFiveName);
                TextViewBindingAdapter.setText(this.tvFieldFiveValue, vmFieldFiveValue);
                TextViewBindingAdapter.setText(this.tvFieldFourName, vmFieldFourName);
                TextViewBindingAdapter.setText(this.tvFieldFourValue, vmFieldFourValue);
                TextViewBindingAdapter.setText(this.tvFieldNineName, vmFieldNineName);
                TextViewBindingAdapter.setText(this.tvFieldNineValue, vmFieldNineValue);
                TextViewBindingAdapter.setText(this.tvFieldOneValue, vmFieldOneValue);
                TextViewBindingAdapter.setText(this.tvFieldSevenName, vmFieldSevenName);
                TextViewBindingAdapter.setText(this.tvFieldSevenValue, vmFieldSevenValue);
                TextViewBindingAdapter.setText(this.tvFieldSixName, vmFieldSixName);
                TextViewBindingAdapter.setText(this.tvFieldSixValue, vmFieldSixValue);
                TextViewBindingAdapter.setText(this.tvFieldTenName, vmFieldTenName);
                TextViewBindingAdapter.setText(this.tvFieldTenValue, vmFieldTenValueGetDateAndTimeToDisGetResourcesGetStringRNaslp);
                TextViewBindingAdapter.setText(this.tvFieldThreeName, vmFieldThreeName);
                TextViewBindingAdapter.setText(this.tvFieldThreeValue, vmFieldThreeValue);
                TextViewBindingAdapter.setText(this.tvFieldTwelveName, vmFieldTwelveName);
                TextViewBindingAdapter.setText(this.tvFieldTwelveValue, vmFieldTwelveValue);
                TextViewBindingAdapter.setText(this.tvFieldTwoName, vmFieldTwoName);
                TextViewBindingAdapter.setText(this.tvFieldTwoValue, vmFieldTwoValue);
        }
        // Runs for a new colour (0x2) or the initial pass (0x4), so on the first bind
        // setDrawableTint is called even when the colour is still null.
        if ((dirtyFlags & 0x6L) != 0) {
                com.torrivo.ghsupervisor.common.BindingAdaptersKt.setDrawableTint(this.tvFieldFiveValue, color);
        }
        // Marquee depends on no variable, so it is switched on only in the initial pass; later
        // rebinds from setVm or setColor skip this step.
        if ((dirtyFlags & 0x4L) != 0) {
                com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldSevenValue, true);
                com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvFieldTwoValue, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm
        0x2L: color
        0x4L: initial binding
        0x8L: vm.fieldTenValue has a displayable date
        0x10L: vm.fieldTenValue has no displayable date, @string/na is shown
    flag mapping end*/
}
