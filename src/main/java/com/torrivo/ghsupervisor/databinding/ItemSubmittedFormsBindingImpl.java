/*
 * Fills a card row for one submitted form, a CbUtilForms held in mVm, with three texts: the
 * owner's first and last name, the template name, and the update time as display text, falling
 * back to a string resource when no time can be shown. setVm stores the form, sets dirty bit 0x1
 * and schedules a rebind, while invalidateAll resets the bits to 0x2. executeBindings later takes
 * and clears mDirtyFlags under the object's lock, reads the nested fields with null checks and
 * writes the three texts. On a 0x2 pass it also turns on marquee for the template and date views.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrivo.ghsupervisor.R;

public class ItemSubmittedFormsBindingImpl extends ItemSubmittedFormsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the constraint layout is found by id. It goes to slot 4, after the card root at 0
        // and the three text views at 1 to 3, which matches the casts in the constructor below.
        sViewsWithIds.put(R.id.constraintLayout, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemSubmittedFormsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSubmittedFormsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass writes the texts from a still-null vm and
        // also enables marquee.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. A pending 0x1 adds nothing, because every text write
                // is guarded by mask 0x3, which 0x2 already satisfies.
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
        // Returns false for any id but vm's, so the caller knows the variable isn't part of this
        // layout. An object of the wrong type for vm's id fails at the cast.
        boolean variableSet = true;
        // 28 is the binding variable id of vm
        if (28 == variableId) {
            setVm((com.torrivo.data.models.hogModels.CbUtilForms) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.data.models.hogModels.CbUtilForms Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs the bit so that a pending 0x2 from invalidateAll survives and the marquee step
            // still runs when both happen before one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String vmTemplateName = null;
        com.torrivo.data.models.hogModels.CbUserDefinition vmOwner = null;
        String vmOwnerFirstName = null;
        com.torrivo.data.models.hogModels.CbUtilForms vm = mVm;
        java.lang.String vmOwnerFirstNameJavaLangStringSpace = null;
        boolean vmUpdatedAtFormatedDateJavaLangObjectNull = false;
        java.lang.String vmOwnerFirstNameJavaLangStringSpaceVmOwnerLastName = null;
        java.lang.String vmOwnerLastName = null;
        com.torrivo.data.models.hogModels.CbUtilFormTemplatesDef vmTemplate = null;
        java.lang.String vmUpdatedAtFormatedDateText = null;
        java.lang.String vmUpdatedAtFormatedDate = null;
        java.lang.String vmUpdatedAt = null;

        synchronized(this) {
            // Snapshot, then clear, under the lock. A setter that runs while the views are being
            // written sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.template
                    vmTemplate = vm.getTemplate();
                    // read vm.owner
                    vmOwner = vm.getOwner();
                    // read vm.updatedAt
                    vmUpdatedAt = vm.getUpdatedAt();
                }


                if (vmTemplate != null) {
                    // read vm.template.name
                    vmTemplateName = vmTemplate.getName();
                }
                if (vmOwner != null) {
                    // read vm.owner.firstName
                    vmOwnerFirstName = vmOwner.getFirstName();
                    // read vm.owner.lastName
                    vmOwnerLastName = vmOwner.getLastName();
                }
                // read com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(vm.updatedAt)
                vmUpdatedAtFormatedDate = com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(vmUpdatedAt);
                // read vm.owner.firstName + " "
                vmOwnerFirstNameJavaLangStringSpace = (vmOwnerFirstName) + (" ");
                // read com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(vm.updatedAt) == null
                vmUpdatedAtFormatedDateJavaLangObjectNull = (vmUpdatedAtFormatedDate) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // Records on the local copy which branch of the date conditional applies: 0x8 for
                // the fallback, 0x4 for the formatted date.
                if(vmUpdatedAtFormatedDateJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (vm.owner.firstName + " ") + (vm.owner.lastName)
                vmOwnerFirstNameJavaLangStringSpaceVmOwnerLastName = (vmOwnerFirstNameJavaLangStringSpace) + (vmOwnerLastName);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read DateUtils.INSTANCE.getDateAndTimeToDisplay(vm.updatedAt) == null ? @string/na : DateUtils.INSTANCE.getDateAndTimeToDisplay(vm.updatedAt)
                vmUpdatedAtFormatedDateText = vmUpdatedAtFormatedDateJavaLangObjectNull ? (textView7.getResources().getString(R.string.na)) : (vmUpdatedAtFormatedDate) ;

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are rewritten together on any 0x1 or 0x2 pass; there is no per-field
            // change tracking.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, vmOwnerFirstNameJavaLangStringSpaceVmOwnerLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, vmTemplateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, vmUpdatedAtFormatedDateText);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Marquee depends on no variable, so it is applied on the 0x2 pass from construction
            // or invalidateAll and not on each vm change.
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.textView6, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.textView7, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): DateUtils.INSTANCE.getDateAndTimeToDisplay(vm.updatedAt) == null ? @string/na : DateUtils.INSTANCE.getDateAndTimeToDisplay(vm.updatedAt)
        flag 3 (0x8L): DateUtils.INSTANCE.getDateAndTimeToDisplay(vm.updatedAt) == null ? @string/na : DateUtils.INSTANCE.getDateAndTimeToDisplay(vm.updatedAt)
    flag mapping end*/
}
