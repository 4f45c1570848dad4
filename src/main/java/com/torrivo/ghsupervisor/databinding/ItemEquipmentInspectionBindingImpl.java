/*
 * Binds one CbForm to an inspection list row, filling four labels with the form's display update
 * time, the owner's full name, the OK count and the NR count. R.string.na stands in for a missing
 * time or name. Setting the form through setVm or setVariable sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the object lock, recomputes all
 * four texts and writes them to the labels. A full rebind, requested by invalidateAll, also turns
 * on marquee scrolling for the time label.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrivo.data.models.hogModels.CbForm;
import com.torrivo.data.models.hogModels.CbUserDefinition;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.common.BindingAdaptersKt;
import com.torrivo.ghsupervisor.common.DateUtils;

public class ItemEquipmentInspectionBindingImpl extends ItemEquipmentInspectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has an id but no binding expression, so mapBindings puts it in slot 5 of
        // the six-slot array, after the root at 0 and the four bound labels at 1 to 4.
        sViewsWithIds.put(R.id.imageView, 5);
    }

    public ItemEquipmentInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEquipmentInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Binding tags on the bound views are cleared once mapBindings has located them, and
        // setRootTag then links the root view to this binding.
        this.constraintLayout2.setTag(null);
        this.tvLbl1.setTag(null);
        this.tvLbl2.setTag(null);
        this.tvLbl3.setTag(null);
        this.tvLbl4.setTag(null);
        setRootTag(root);
        // The first bind is queued as a full rebind, so both the label texts and the marquee are
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x2 alone is enough:
                // executeBindings treats it like a changed form for the texts and also uses it for
                // the marquee.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setVm and executeBindings use to write
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the variable id this layout uses for vm, the same id setVm announces through
        // notifyPropertyChanged. Any other id is reported as not set by returning false.
        if (28 == variableId) {
            setVm((com.torrivo.data.models.hogModels.CbForm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.data.models.hogModels.CbForm Vm) {
        // The reference is stored before the dirty bit is set, so the pending bind reads the new
        // form. Passing null is accepted: the owner label then shows R.string.na and both counts
        // show 0.
        this.mVm = Vm;
        synchronized(this) {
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
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a setVm that arrives during the
            // bind sets a fresh bit and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CbForm Vm = mVm;
        java.lang.String VmUpdatedAtDisplay = null;
        java.lang.String VmNrCountString = null;
        java.lang.String VmOkCountString = null;
        java.lang.String VmOwnerFullName = null;
        boolean VmUpdatedAtDisplayEmpty = false;
        boolean VmNrCountStringEmpty = false;
        boolean VmOkCountStringEmpty = false;
        boolean VmOwnerFullNameEmpty = false;
        java.lang.String tvLbl1Text = null;
        java.lang.String tvLbl2Text = null;
        java.lang.String tvLbl3Text = null;
        java.lang.String tvLbl4Text = null;

        // Values are recomputed only when the form changed (0x1) or a full rebind was requested
        // (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Integer VmNrCount = null;
                CbUserDefinition VmOwner = null;
                java.lang.String VmUpdatedAt = null;
                java.lang.Integer VmOkCount = null;
                java.lang.String VmOwnerFirstName = null;
                java.lang.String VmOwnerLastName = null;

                if (Vm != null) {
                    // read Vm.nrCount
                    VmNrCount = Vm.getNrCount();
                    // read Vm.owner
                    VmOwner = Vm.getOwner();
                    // read Vm.updatedAt
                    VmUpdatedAt = Vm.getUpdatedAt();
                    // read Vm.okCount
                    VmOkCount = Vm.getOkCount();
                }

                // safeUnbox turns a null count into 0, and String.valueOf never returns null, so
                // each count label always shows digits. For example, an okCount of null gives "0"
                // and an okCount of 7 gives "7".
                int VmNrCountUnboxed = ViewDataBinding.safeUnbox(VmNrCount);
                // read DateUtils.INSTANCE.getDateAndTimeToDisplay(Vm.updatedAt)
                VmUpdatedAtDisplay = DateUtils.INSTANCE.getDateAndTimeToDisplay(VmUpdatedAt);
                int VmOkCountUnboxed = ViewDataBinding.safeUnbox(VmOkCount);

                if (VmOwner != null) {
                    // read Vm.owner.lastName
                    VmOwnerLastName = VmOwner.getLastName();
                    // read Vm.owner.firstName
                    VmOwnerFirstName = VmOwner.getFirstName();
                }

                VmNrCountString = java.lang.String.valueOf(VmNrCountUnboxed);
                VmUpdatedAtDisplayEmpty = VmUpdatedAtDisplay == null;
                VmOkCountString = java.lang.String.valueOf(VmOkCountUnboxed);
                // read Vm.owner.firstName + " " + Vm.owner.lastName
                VmOwnerFullName = (VmOwnerFirstName == null || VmOwnerLastName == null) ? null : VmOwnerFirstName + " " + VmOwnerLastName;

                // These bits are set only on the local copy and record which branch each label
                // takes. For example, 0x80 is set when the display time is missing.
                if((dirtyFlags & 0x3L) != 0) {
                    if(VmUpdatedAtDisplayEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                VmNrCountStringEmpty = VmNrCountString == null;
                VmOkCountStringEmpty = VmOkCountString == null;
                if((dirtyFlags & 0x3L) != 0) {
                    if(VmNrCountStringEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(VmOkCountStringEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // The full name needs both parts: a first name "A" and a last name "B" give "A B".
                // If either part is null the whole value is null, and the label later shows
                // R.string.na.
                VmOwnerFullNameEmpty = VmOwnerFullName == null;
                if((dirtyFlags & 0x3L) != 0) {
                    if(VmOwnerFullNameEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        // Each fallback string is looked up from that label's own resources at bind time.
        if ((dirtyFlags & 0x3L) != 0) {
            // missing values fall back to R.string.na
            tvLbl3Text = (VmOkCountStringEmpty) ? (tvLbl3.getResources().getString(R.string.na)) : (VmOkCountString);
            tvLbl4Text = (VmNrCountStringEmpty) ? (tvLbl4.getResources().getString(R.string.na)) : (VmNrCountString);
            tvLbl1Text = (VmUpdatedAtDisplayEmpty) ? (tvLbl1.getResources().getString(R.string.na)) : (VmUpdatedAtDisplay);
            tvLbl2Text = (VmOwnerFullNameEmpty) ? (tvLbl2.getResources().getString(R.string.na)) : (VmOwnerFullName);
        }
        // The marquee is applied only on a full rebind, so a later setVm on its own does not
        // re-apply it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.enableMarquee(this.tvLbl1, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four labels are written together whenever the form changes, even if only one of
            // the values differs.
            TextViewBindingAdapter.setText(this.tvLbl1, tvLbl1Text);
            TextViewBindingAdapter.setText(this.tvLbl2, tvLbl2Text);
            TextViewBindingAdapter.setText(this.tvLbl3, tvLbl3Text);
            TextViewBindingAdapter.setText(this.tvLbl4, tvLbl4Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm
        0x2L: full rebind
        0x4L / 0x8L: vm.okCount text present / missing
        0x10L / 0x20L: vm.nrCount text present / missing
        0x40L / 0x80L: vm.updatedAt text present / missing
        0x100L / 0x200L: vm.owner name present / missing
    */
}
