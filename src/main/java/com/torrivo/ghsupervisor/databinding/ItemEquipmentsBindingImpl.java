/*
 * Fills one equipment row from an EquipmentStateDataWithUser: the name, the state text with a
 * tinted drawable, the reason category, the last known user and the display time at which the
 * state was created. setData or setVariable stores the data, sets a dirty bit and requests a
 * rebind. executeBindings takes the bits under the object lock, reads the nested
 * EquipmentStateData, chooses fallbacks and writes the views. A full rebind, requested by the
 * constructor through invalidateAll, also turns on marquee scrolling for three labels.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrivo.data.models.custom.EquipmentStateData;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.common.BindingAdaptersKt;
import com.torrivo.ghsupervisor.common.DateUtils;
import com.torrivo.ghsupervisor.features.equipment.EquipmentStateDataWithUser;

public class ItemEquipmentsBindingImpl extends ItemEquipmentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids have no binding expressions and fill slots 6 to 12 of the thirteen-slot array,
        // after the root at 0 and the five bound text views at 1 to 5.
        sViewsWithIds.put(R.id.btnUpdate, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.gl1, 8);
        sViewsWithIds.put(R.id.gl2, 9);
        sViewsWithIds.put(R.id.gl3, 10);
        sViewsWithIds.put(R.id.gl4, 11);
        sViewsWithIds.put(R.id.gl5, 12);
    }

    public ItemEquipmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemEquipmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order:
        // tvLastKnownUser takes slot 4, tvLastSyncTime slot 5 and tvReasonCategory slot 3.
        // Reordering them here would swap which label receives which text.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.clRoot.setTag(null);
        this.tvEquipmentName.setTag(null);
        this.tvEquipmentState.setTag(null);
        this.tvLastKnownUser.setTag(null);
        this.tvLastSyncTime.setTag(null);
        this.tvReasonCategory.setTag(null);
        setRootTag(root);
        // The first bind is queued as a full rebind, so the texts, the tint and the marquee are
        // all applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because executeBindings rewrites every bound view for it
                // and also applies the marquee.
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
        // 6 is the id this layout uses for data, the same id setData announces through
        // notifyPropertyChanged. Any other id returns false.
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.equipment.EquipmentStateDataWithUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torrivo.ghsupervisor.features.equipment.EquipmentStateDataWithUser Data) {
        // Null is accepted. The name, reason category and last known user are then passed as null,
        // the tint becomes "#FFFFFF" and the state label shows R.string.na.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // The flags are copied and zeroed inside the lock, so a setData that arrives during
            // the bind sets a fresh bit and requests another pass.
            mDirtyFlags = 0;
        }
        EquipmentStateDataWithUser Data = mData;
        java.lang.String DataLastKnownUser = null;
        java.lang.String DataEquipmentStateDataEquipmentStateColor = null;
        java.lang.String DataEquipmentStateDataEquipmentName = null;
        java.lang.String DataEquipmentStateDataEquipmentState = null;
        java.lang.String DataEquipmentStateDataEquipmentStatReasonCategory = null;
        java.lang.String DataEquipmentStateDataEquipmentStateCreatedAtDisplay = null;
        boolean DataEquipmentStateDataEquipmentStateColorEmpty = false;
        boolean DataEquipmentStateDataEquipmentStateEmpty = false;
        boolean DataEquipmentStateDataEquipmentStateCreatedAtDisplayEmpty = false;
        java.lang.String tvEquipmentStateTint = null;
        java.lang.String tvLastSyncTimeText = null;

        // Values are recomputed on a changed data object (0x1) or a full rebind (0x2), and both
        // cases rewrite every bound view.
        if ((dirtyFlags & 0x3L) != 0) {
                EquipmentStateData DataEquipmentStateData = null;
                java.lang.String DataEquipmentStateDataEquipmentStateCreatedAt = null;

                if (Data != null) {
                    // read Data.lastKnownUser
                    DataLastKnownUser = Data.getLastKnownUser();
                    // read Data.equipmentStateData
                    DataEquipmentStateData = Data.getEquipmentStateData();
                }

                // EquipmentStateData may be null even when Data is not. In that case every field
                // read from it stays null and takes the fallbacks below.
                if(DataEquipmentStateData != null) {
                    // read Data.equipmentStateData.equipmentStateColor
                    DataEquipmentStateDataEquipmentStateColor = DataEquipmentStateData.getEquipmentStateColor();
                    // read Data.equipmentStateData.equipmentName
                    DataEquipmentStateDataEquipmentName = DataEquipmentStateData.getEquipmentName();
                    // read Data.equipmentStateData.equipmentStateCreatedAt
                    DataEquipmentStateDataEquipmentStateCreatedAt = DataEquipmentStateData.getEquipmentStateCreatedAt();
                    // read Data.equipmentStateData.equipmentStatReasonCategory
                    DataEquipmentStateDataEquipmentStatReasonCategory = DataEquipmentStateData.getEquipmentStatReasonCategory();
                    // read Data.equipmentStateData.equipmentState
                    DataEquipmentStateDataEquipmentState = DataEquipmentStateData.getEquipmentState();
                }
                // Only null counts as missing here, so any non-null colour or state string is used
                // as it is.
                DataEquipmentStateDataEquipmentStateColorEmpty = DataEquipmentStateDataEquipmentStateColor == null;
                // read DateUtils.INSTANCE.getDateAndTimeToDisplay(Data.equipmentStateData.equipmentStateCreatedAt)
                DataEquipmentStateDataEquipmentStateCreatedAtDisplay = DateUtils.INSTANCE.getDateAndTimeToDisplay(DataEquipmentStateDataEquipmentStateCreatedAt);
                DataEquipmentStateDataEquipmentStateEmpty = DataEquipmentStateDataEquipmentState == null;

                if((dirtyFlags & 0x3L) != 0) {
                    if(DataEquipmentStateDataEquipmentStateColorEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(DataEquipmentStateDataEquipmentStateEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // The time fallback depends on what DateUtils returns, not on the raw timestamp. A
                // non-null createdAt that DateUtils maps to null still shows R.string.na.
                DataEquipmentStateDataEquipmentStateCreatedAtDisplayEmpty = DataEquipmentStateDataEquipmentStateCreatedAtDisplay == null;
                if((dirtyFlags & 0x3L) != 0) {
                    if(DataEquipmentStateDataEquipmentStateCreatedAtDisplayEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // a missing state colour falls back to white
            tvEquipmentStateTint = (DataEquipmentStateDataEquipmentStateColorEmpty) ? ("#FFFFFF") : (DataEquipmentStateDataEquipmentStateColor);
            // The state variable itself is overwritten with the fallback, so the value written to
            // tvEquipmentState below is either the real state or R.string.na.
            if (DataEquipmentStateDataEquipmentStateEmpty) {
                DataEquipmentStateDataEquipmentState = tvEquipmentState.getResources().getString(R.string.na);
            }
            // The last-sync label shows the time at which the equipment state was created.
            tvLastSyncTimeText = (DataEquipmentStateDataEquipmentStateCreatedAtDisplayEmpty) ? (tvLastSyncTime.getResources().getString(R.string.na)) : (DataEquipmentStateDataEquipmentStateCreatedAtDisplay);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The name, last known user and reason category have no fallback and are written even
            // when null, unlike the state and time labels.
            TextViewBindingAdapter.setText(this.tvEquipmentName, DataEquipmentStateDataEquipmentName);
            TextViewBindingAdapter.setText(this.tvEquipmentState, DataEquipmentStateDataEquipmentState);
            BindingAdaptersKt.setDrawableTint(this.tvEquipmentState, tvEquipmentStateTint);
            TextViewBindingAdapter.setText(this.tvLastKnownUser, DataLastKnownUser);
            TextViewBindingAdapter.setText(this.tvLastSyncTime, tvLastSyncTimeText);
            TextViewBindingAdapter.setText(this.tvReasonCategory, DataEquipmentStateDataEquipmentStatReasonCategory);
        }
        // The marquee is turned on only during a full rebind, and tvEquipmentState and
        // tvReasonCategory do not get it here.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.enableMarquee(this.tvEquipmentName, true);
            BindingAdaptersKt.enableMarquee(this.tvLastKnownUser, true);
            BindingAdaptersKt.enableMarquee(this.tvLastSyncTime, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: full rebind
        0x4L / 0x8L: data.equipmentStateData.equipmentStateColor present / missing
        0x10L / 0x20L: data.equipmentStateData.equipmentState present / missing
        0x40L / 0x80L: last sync time text present / missing
    */
}
