/*
 * Fills a shift-log item from a FragmentContentDetailsModel. setVm stores the model, sets dirty
 * bit 0x1 and asks for a rebind, and executeBindings reads thirteen strings from the model into
 * the label and value views. The constructor maps eighteen view slots and calls invalidateAll,
 * which sets bit 0x2. That bit alone also turns on marquee for the seven value views, so marquee
 * is set on the first pass and after any invalidateAll, but not when only the model changes. Every
 * read or write of mDirtyFlags happens under the binding's own lock.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel;

public class ItemShiftLogBindingImpl extends ItemShiftLogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0 to 13 hold views found through the layout's binding tags; this table places the four
    // guidelines, which have only ids, in slots 14 to 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gl1, 14);
    sViewsWithIds.put(R.id.gl2, 15);
    sViewsWithIds.put(R.id.gl3, 16);
    sViewsWithIds.put(R.id.gl4, 17);
  }

  public ItemShiftLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the slot count: the root layout, thirteen text views and four guidelines.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ItemShiftLogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order decides which view lands in which field: bindings[1] becomes tvItem1Lbl,
    // bindings[2] becomes tvItem1Value, and so on up to bindings[13] for tvItem7Value.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (androidx.constraintlayout.widget.Guideline) bindings[17]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.constraintLayout.setTag(null);
    this.tvItem1Lbl.setTag(null);
    this.tvItem1Value.setTag(null);
    this.tvItem2Lbl.setTag(null);
    this.tvItem2Value.setTag(null);
    this.tvItem3Lbl.setTag(null);
    this.tvItem3Value.setTag(null);
    this.tvItem4Lbl.setTag(null);
    this.tvItem4Value.setTag(null);
    this.tvItem5Lbl.setTag(null);
    this.tvItem5Value.setTag(null);
    this.tvItem6Lbl.setTag(null);
    this.tvItem6Value.setTag(null);
    this.tvItem7Value.setTag(null);
    setRootTag(root);
    // The all-ones field initializer has already run at this point, so the first pass sees exactly
    // 0x2 and takes both the text branch and the marquee branch.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping a pending 0x1; the text branch still runs because its
        // check includes 0x2.
        mDirtyFlags = 0x2L;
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
    // 28 is the id that setVm also passes to notifyPropertyChanged; any other id leaves the
    // binding untouched and returns false.
    if (28 == variableId) {
      setVm((com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable FragmentContentDetailsModel Vm) {
    // A null model is accepted; the next pass then leaves every string null and blanks all
    // thirteen views.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    // requestRebind schedules executeBindings instead of running it, so several setVm calls before
    // the next frame end in one pass that reads the last model.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so a setVm that lands mid-pass sets 0x1 again and gets
      // a pass of its own.
      mDirtyFlags = 0;
    }
    java.lang.String vmFieldFourValue = null;
    java.lang.String vmFieldTwoValue = null;
    java.lang.String vmFieldOneName = null;
    java.lang.String vmFieldFiveName = null;
    java.lang.String vmFieldFiveValue = null;
    java.lang.String vmFieldThreeName = null;
    java.lang.String vmFieldThreeValue = null;
    java.lang.String stringValueTvItem7ValueJavaLangStringToUpperCase = null;
    // The model is read once into a local, so the whole pass works from one instance even if setVm
    // runs meanwhile.
    com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel vm = mVm;
    java.lang.String vmFieldSevenValue = null;
    java.lang.String vmFieldOneValue = null;
    java.lang.String vmFieldTwoName = null;
    java.lang.String vmFieldFourName = null;
    java.lang.String vmFieldSixName = null;
    java.lang.String vmFieldSixValue = null;

    // 0x3 is the vm bit 0x1 plus the full bit 0x2, so either a new model or invalidateAll reloads
    // all thirteen strings.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every getter is skipped and all locals stay null.
                if (vm != null) {
                    // read vm.fieldSixName
                    vmFieldSixName = vm.getFieldSixName();
                    // read vm.fieldFourValue
                    vmFieldFourValue = vm.getFieldFourValue();
                    // read vm.fieldTwoValue
                    vmFieldTwoValue = vm.getFieldTwoValue();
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
                    // read vm.fieldTwoName
                    vmFieldTwoName = vm.getFieldTwoName();
                    // read vm.fieldFourName
                    vmFieldFourName = vm.getFieldFourName();
                    // read vm.fieldSixValue
                    vmFieldSixValue = vm.getFieldSixValue();
                }


                // The null check keeps toUpperCase off a missing seventh value; the no-argument
                // toUpperCase uses the default locale, so "shift a" becomes "SHIFT A".
                if (vmFieldSevenValue != null) {
                    // read vm.fieldSevenValue.toUpperCase()
                    stringValueTvItem7ValueJavaLangStringToUpperCase = vmFieldSevenValue.toUpperCase();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem1Lbl, vmFieldOneName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem1Value, vmFieldOneValue);
            // The rows do not follow the field numbering: row two shows field four, row three
            // field two, row four field five and row five field three, while rows one and six
            // match their fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem2Lbl, vmFieldFourName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem2Value, vmFieldFourValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem3Lbl, vmFieldTwoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem3Value, vmFieldTwoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem4Lbl, vmFieldFiveName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem4Value, vmFieldFiveValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem5Lbl, vmFieldThreeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem5Value, vmFieldThreeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem6Lbl, vmFieldSixName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem6Value, vmFieldSixValue);
            // Only the seventh value is upper-cased; every other string is written as the model
            // returns it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem7Value, stringValueTvItem7ValueJavaLangStringToUpperCase);
    }
    // Reached only when 0x2 is set. After setVm alone the flags are 0x1, and 0x1 & 0x2 = 0, so the
    // texts are refreshed and marquee setup is skipped.
    if ((dirtyFlags & 0x2L) != 0) {

            // Only the seven value views are passed to enableMarquee, each with true; the labels
            // are left out.
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvItem1Value, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvItem2Value, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvItem3Value, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvItem4Value, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvItem5Value, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvItem6Value, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvItem7Value, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
  flag mapping end*/
}
