/*
 * Binds the SD-increment card to a SafSDIncrementBased value. The header gets the whole value, one
 * text view shows the units, and another shows the material as "name (category)", with the na
 * string standing in for each missing part. setData and invalidateAll raise bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings takes and clears those bits; when the data or
 * full-rebind bit is set, it computes all the text, writes the views and passes the data to the
 * header. It always ends by running the header's pending bindings. The header is observed as local
 * field 0, so its reported changes also mark this binding dirty.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class UtiProdSDIncrementBindingImpl extends UtiProdSDIncrementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the card root, 1 is clRoot, 2 and 3 are text views found by tag, 4 is
        // the header include, and 5 to 9 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside slot 1, and its binding is stored in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"uti_partial_header"},
            new int[] {4},
            new int[] {com.torrivo.ghsupervisor.R.layout.uti_partial_header});
        // These views carry no binding expressions; the constructor reads them from the same slot
        // numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.clBody, 5);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvMaterialTitle, 6);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvPlannedStartTimeTitle, 7);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.etCount, 8);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.vgl33, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    public UtiProdSDIncrementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and hands the filled slot array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UtiProdSDIncrementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order. Slot 3 is the units text and slot 2 is
        // the material text, so swapping those indices would swap what the two views show.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.tortalix.ghrffwrapper.common.DecimalEditText) bindings[8]
            , (com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        // Clears the tag that mapping used to locate clRoot.
        this.clRoot.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setContainedBinding(this.plHeader);
        // These two views were also found by tag, so their tags are cleared the same way.
        this.tvActualQuantityValueUnits.setTag(null);
        this.tvMaterialValue.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending, so the first pass fills every text even when the data is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the full-rebind bit already implies every other bit.
                mDirtyFlags = 0x4L;
        }
        plHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own bits first, then the header's, so a change pending only in the header still
            // reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (plHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false. A value of the wrong type
        // fails the cast.
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafSDIncrementBased) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafSDIncrementBased Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of id 6, the id that setVariable maps here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        plHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlHeader((com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlHeader(com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding PlHeader, int fieldId) {
        // Only a whole-object change of the header (BR._all) sets bit 0x1; other field ids are
        // ignored.
        if (fieldId == com.torrivo.ghsupervisor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change made during binding sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds the raw category read from the material below, before any na fallback is applied.
        java.lang.String dataMaterialMaterialCategoryAndroidStringNaDataMaterialMaterialCategory = null;
        boolean dataMaterialMaterialCategoryNull = false;
        java.lang.String dataUnits = null;
        java.lang.String dataMaterialMaterialName = null;
        boolean dataMaterialMaterialNameNull = false;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafSDIncrementBased data = mData;
        java.lang.String dataUnitsJavaLangString = null;
        com.torrivo.data.models.hogModels.CbMaterialDefinition dataMaterial = null;
        java.lang.String dataMaterialMaterialName2 = null;
        java.lang.String dataMaterialJavaLangStringDataMaterialMaterialName2DataMaterialMaterialCategoryJavaLangString = null;

        // Text is built only for the data bit (0x2) or the full-rebind bit (0x4); a header-only
        // change (0x1) skips straight to the header's own bindings.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data, material and units stay null: the units show an empty string and
                // both material parts fall back to the na string.
                if (data != null) {
                    // read Data.material
                    dataMaterial = data.getMaterial();
                    // read Data.units
                    dataUnits = data.getUnits();
                }


                // A null material leaves both name and category null, which gives the same double
                // na fallback.
                if (dataMaterial != null) {
                    // read Data.material.materialName
                    dataMaterialMaterialName = dataMaterial.getMaterialName();
                    // read Data.material.materialCategory
                    dataMaterialMaterialCategoryAndroidStringNaDataMaterialMaterialCategory = dataMaterial.getMaterialCategory();
                }


                // read String.valueOf(Data.units)
                dataUnitsJavaLangString = dataUnits == null ? "" : java.lang.String.valueOf(dataUnits);
                // read Data.material.materialName == null
                dataMaterialMaterialNameNull = (dataMaterialMaterialName) == (null);
                // read Data.material.materialCategory == null
                dataMaterialMaterialCategoryNull = (dataMaterialMaterialCategoryAndroidStringNaDataMaterialMaterialCategory) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(dataMaterialMaterialNameNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataMaterialMaterialCategoryNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // A null name takes the na string from the material view's resources. For example,
                // name "Urea" with category "Fertilizer" gives "Urea (Fertilizer)", while "Urea"
                // with a null category gives "Urea (" + na + ")".
                if (dataMaterialMaterialNameNull) {
                    dataMaterialMaterialName2 = tvMaterialValue.getResources().getString(R.string.na);
                }
                else {
                    dataMaterialMaterialName2 = dataMaterialMaterialName;
                }
                // The category fallback is decided separately, so name and category can each be
                // missing on their own.
                if (dataMaterialMaterialCategoryNull) {
                    dataMaterialJavaLangStringDataMaterialMaterialName2DataMaterialMaterialCategoryJavaLangString = tvMaterialValue.getResources().getString(R.string.na);
                }
                else {
                    dataMaterialJavaLangStringDataMaterialMaterialName2DataMaterialMaterialCategoryJavaLangString = dataMaterialMaterialCategoryAndroidStringNaDataMaterialMaterialCategory;
                }


                // read (Data.material.materialName) + (" (")
                dataMaterialMaterialName2 = (dataMaterialMaterialName2) + (" (");


                // read ((Data.material.materialName) + (" (")) + (Data.material.materialCategory==null ? R.string.na : Data.material.materialCategory)
                dataMaterialMaterialName2 = (dataMaterialMaterialName2) + (dataMaterialJavaLangStringDataMaterialMaterialName2DataMaterialMaterialCategoryJavaLangString);


                // read (((Data.material.materialName) + (" (")) + (Data.material.materialCategory==null ? R.string.na : Data.material.materialCategory)) + (")")
                dataMaterialMaterialName2 = (dataMaterialMaterialName2) + (")");
        }
        // Same mask as the computation above, so the views never receive the null starting values
        // of the locals.
        if ((dirtyFlags & 0x6L) != 0) {

            this.plHeader.setData(data);
            // Units are written unchanged when present and as an empty string when null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualQuantityValueUnits, dataUnitsJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaterialValue, dataMaterialMaterialName2);
        }
        // Runs the header's pending bindings in this same pass, after its data may have been
        // replaced above.
        executeBindingsOn(plHeader);
    }
    // dirty flags: 0x1 header binding changed, 0x2 data changed, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
