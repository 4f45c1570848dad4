/*
 * Shows a user session's login and logout times in the two text labels of a list row. setVm stores
 * the session and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then request a rebind.
 * executeBindings takes and clears those bits under the object lock, reads both times from the
 * session and formats them through DateUtils. It writes the login time to tvLbl1 and the logout
 * time to tvLbl2, using the na string resource wherever formatting returns null. No observable
 * fields are watched, so a change inside the session shows only after setVm or invalidateAll is
 * called again.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class ItemUserSessionBindingImpl extends ItemUserSessionBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two guidelines have no bound expressions, so they are found by view ID rather than by
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guidelines take slots 3 and 4, after the root in slot 0 and the two tagged labels in
        // slots 1 and 2.
        sViewsWithIds.put(R.id.gl1, 3);
        sViewsWithIds.put(R.id.gl2, 4);
    }

    /**
     * mapBindings walks the root's view tree into a 5-slot array, and the private constructor then
     * unpacks it.
     */
    public ItemUserSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the count of observable local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the binding tags frees the tag slot of each bound view for ordinary use; the
        // guidelines were found by ID and carry no such tag.
        this.constraintLayout2.setTag(null);
        this.tvLbl1.setTag(null);
        this.tvLbl2.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with 0x2, so the first pass
        // fills both labels even before any session is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, which drops a pending 0x1; this is
                // harmless because executeBindings tests both bits together through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, and again after
            // every setVm or invalidateAll until the next pass runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The only id accepted is the one setVm also passes to notifyPropertyChanged; any other id
        // returns false, telling the caller that this layout has no such variable.
        if (28 == variableId) {
            setVm((com.torrivo.data.models.hogModels.CbUserSession) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.data.models.hogModels.CbUserSession Vm) {
        // The field is written before the flag is raised, so a pass that sees 0x1 also reads the
        // new session.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that vm changed; the view update itself comes from
        // the rebind requested next.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returning false means that no observed field ever schedules a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot of the flags and clearing them under the lock means a setVm that
            // arrives during this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLogoutTime = null;
        com.torrivo.data.models.hogModels.CbUserSession vm = mVm;
        java.lang.String vmLogoutTimeGetDateAndTimeToDisplay = null;
        boolean vmLogoutTimeNull = false;
        java.lang.String vmLoginTimeGetDateAndTimeToDisplay = null;
        java.lang.String vmLoginTime = null;
        boolean vmLogoutTimeNullVmLoginTimeGetDateAndTimeToDisplayNull = false;

        // A new session (0x1) and a full invalidation (0x2) both recompute both labels.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null session, both times stay null and are passed to DateUtils as null.
                if (vm != null) {
                    // read vm.logoutTime
                    vmLogoutTime = vm.getLogoutTime();
                    // read vm.loginTime
                    vmLoginTime = vm.getLoginTime();
                }


                vmLogoutTimeGetDateAndTimeToDisplay = com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(vmLogoutTime);
                vmLoginTimeGetDateAndTimeToDisplay = com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(vmLoginTime);


                // These two flags record whether formatting returned null for the logout time and
                // for the login time, and they choose the na fallback below.
                vmLogoutTimeNull = (vmLogoutTimeGetDateAndTimeToDisplay) == (null);
                vmLogoutTimeNullVmLoginTimeGetDateAndTimeToDisplayNull = (vmLoginTimeGetDateAndTimeToDisplay) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(vmLogoutTimeNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmLogoutTimeNullVmLoginTimeGetDateAndTimeToDisplayNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // missing times are shown as "na"
                vmLogoutTimeGetDateAndTimeToDisplay = ((vmLogoutTimeNull) ? (tvLbl2.getResources().getString(R.string.na)) : (vmLogoutTimeGetDateAndTimeToDisplay));
                // Each label falls back on its own: if only the login time formats to null, tvLbl1
                // shows na while tvLbl2 still shows the formatted logout time.
                vmLoginTimeGetDateAndTimeToDisplay = ((vmLogoutTimeNullVmLoginTimeGetDateAndTimeToDisplayNull) ? (tvLbl1.getResources().getString(R.string.na)) : (vmLoginTimeGetDateAndTimeToDisplay));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a label untouched when its new text matches
            // the text already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLbl1, vmLoginTimeGetDateAndTimeToDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLbl2, vmLogoutTimeGetDateAndTimeToDisplay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
