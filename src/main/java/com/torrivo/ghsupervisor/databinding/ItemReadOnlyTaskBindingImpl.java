/*
 * Turns one ReadOnlyTaskListData into the text and visibility of a task row. setData stores the
 * item and raises bit 0x1, and invalidateAll raises bit 0x2. executeBindings, run later, snapshots
 * those bits and, under mask 0x3, reads every field. It substitutes the R.string.na text for a
 * null operator, metrics value, equipment or formatted time, and hides both metrics views when the
 * metrics title is null or empty. Bit 0x2 also turns on marquee scrolling for six views, so that
 * setup happens only after a full invalidation, not on each new item.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class ItemReadOnlyTaskBindingImpl extends ItemReadOnlyTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // bBackground and vgl50 carry ids but no bound expressions, so mapBindings places them in
        // slots 11 and 12 by id.
        sViewsWithIds.put(R.id.bBackground, 11);
        sViewsWithIds.put(R.id.vgl50, 12);
    }

    public ItemReadOnlyTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: index 0 is the root layout, 1 to 10 are the bound text views, and 11 and
        // 12 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemReadOnlyTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes do not follow the parameter order; tvOperation comes from slot 1 and
        // tvCount from slot 6, so each cast must stay paired with its own index.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            );
        // Clears the tags on the bound views; bBackground and vgl50 are left as they are.
        this.constraintLayout.setTag(null);
        this.tvCount.setTag(null);
        this.tvCountTitle.setTag(null);
        this.tvEquipment.setTag(null);
        this.tvEquipmentTitle.setTag(null);
        this.tvOperation.setTag(null);
        this.tvOperator.setTag(null);
        this.tvOperatorTitle.setTag(null);
        this.tvTaskStatus.setTag(null);
        this.tvTime.setTag(null);
        this.tvTimeTitle.setTag(null);
        setRootTag(root);
        // Runs after every field is set and replaces the all-ones initial mask with 0x2, so the
        // first pass both fills the texts and turns on the marquees.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending 0x1, which does no harm because 0x2 alone
                // passes every 0x3 check.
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
        // 6 is the binding variable id of "data"
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList.ReadOnlyTaskListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList.ReadOnlyTaskListData Data) {
        // Only records the item; the views change during the next executeBindings, so reading a
        // TextView right after this call still shows the old text.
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
            // Taking and zeroing the bits in one locked step means a setData that races with this
            // pass sets 0x1 again and earns a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataOperator = null;
        java.lang.String dataEquipment = null;
        java.lang.String dataMetricsTitle = null;
        java.lang.String dataOperation = null;
        java.lang.String dataTime = null;
        java.lang.String dataDateAndTimeToDisplayDataTime = null;
        java.lang.String dataStatus = null;
        java.lang.String dataMetricsValue = null;
        boolean dataOperatorJavaLangObjectNull = false;
        boolean dataMetricsValueJavaLangObjectNull = false;
        boolean dataMetricsTitleJavaLangObjectNull = false;
        boolean dataEquipmentJavaLangObjectNull = false;
        boolean dataDateAndTimeToDisplayDataTimeJavaLangObjectNull = false;
        boolean dataMetricsTitleEmptyString = false;
        java.lang.String dataOperatorText = null;
        java.lang.String dataMetricsValueText = null;
        java.lang.String dataEquipmentText = null;
        java.lang.String dataTimeText = null;
        int dataMetricsTitleVisibility = 0;
        // Read once into a local so the whole pass uses one item even if setData replaces mData in
        // the meantime.
        com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList.ReadOnlyTaskListData data = mData;

        // All field reads and null tests sit under this mask; with null data the operator, metrics
        // value and equipment fall back to the na text, and the metrics views are hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            // read data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // read data.Operator
                dataOperator = data.getOperator();
                // read data.Time
                dataTime = data.getTime();
                // read data.MetricsValue
                dataMetricsValue = data.getMetricsValue();
                // read data.Status
                dataStatus = data.getStatus();
                // read data.MetricsTitle
                dataMetricsTitle = data.getMetricsTitle();
                // read data.Operation
                dataOperation = data.getOperation();
                // read data.Equipment
                dataEquipment = data.getEquipment();
            }

            // read data.Operator == null
            dataOperatorJavaLangObjectNull = ((dataOperator) == (null));
            // read DateUtils.getDateAndTimeToDisplay(data.Time)
            dataDateAndTimeToDisplayDataTime = com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(dataTime);
            // read data.MetricsValue == null
            dataMetricsValueJavaLangObjectNull = ((dataMetricsValue) == (null));
            // read data.MetricsTitle == null
            dataMetricsTitleJavaLangObjectNull = ((dataMetricsTitle) == (null));
            // read data.Equipment == null
            dataEquipmentJavaLangObjectNull = ((dataEquipment) == (null));
            // Each pair of bits records which way a null test went; for example, 0x80 marks a null
            // operator and 0x40 a present one.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOperatorJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMetricsValueJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMetricsTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataEquipmentJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // read DateUtils.getDateAndTimeToDisplay(data.Time) == null
            dataDateAndTimeToDisplayDataTimeJavaLangObjectNull = ((dataDateAndTimeToDisplayDataTime) == (null));
            // The formatted time is tested, not the raw data.Time, so if DateUtils returns null
            // the row shows the na text even when a raw time exists.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataDateAndTimeToDisplayDataTimeJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // read data.MetricsTitle == "", only when the title is not null
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only when bit 0x10 marks a non-null title; a null title is instead forced to
            // true further down.
            dataMetricsTitleEmptyString = "".equals(dataMetricsTitle);
        }
        // Each fallback comes from its own view's resources, so the na string follows that view's
        // configuration; operation and status have no fallback and may be set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read DateUtils.getDateAndTimeToDisplay(data.Time) == null ? tvTime.getResources().getString(R.string.na) : DateUtils.getDateAndTimeToDisplay(data.Time)
                dataTimeText = ((dataDateAndTimeToDisplayDataTimeJavaLangObjectNull) ? (tvTime.getResources().getString(R.string.na)) : (dataDateAndTimeToDisplayDataTime));
                // read data.Operator == null ? tvOperator.getResources().getString(R.string.na) : data.Operator
                dataOperatorText = ((dataOperatorJavaLangObjectNull) ? (tvOperator.getResources().getString(R.string.na)) : (dataOperator));
                // read data.MetricsValue == null ? tvCount.getResources().getString(R.string.na) : data.MetricsValue
                dataMetricsValueText = ((dataMetricsValueJavaLangObjectNull) ? (tvCount.getResources().getString(R.string.na)) : (dataMetricsValue));
                // read data.Equipment == null ? tvEquipment.getResources().getString(R.string.na) : data.Equipment
                dataEquipmentText = ((dataEquipmentJavaLangObjectNull) ? (tvEquipment.getResources().getString(R.string.na)) : (dataEquipment));
        }
        // Worked cases: a null title sets 0x20, skips the equals test and is forced to empty here,
        // giving INVISIBLE; a title of "" sets 0x10, equals gives true, INVISIBLE; a title of
        // "Bags" sets 0x10, equals gives false, VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read data.MetricsTitle == null || data.MetricsTitle == ""
                if (dataMetricsTitleJavaLangObjectNull) {
                        dataMetricsTitleEmptyString = true;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataMetricsTitleEmptyString) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read (data.MetricsTitle == null || data.MetricsTitle == "") ? View.INVISIBLE : View.VISIBLE
                dataMetricsTitleVisibility = ((dataMetricsTitleEmptyString) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, dataMetricsValueText);
            // The count value shares the title's visibility, so a missing title hides the value
            // too, and INVISIBLE keeps both views' space in the layout.
            this.tvCount.setVisibility(dataMetricsTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountTitle, dataMetricsTitle);
            this.tvCountTitle.setVisibility(dataMetricsTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEquipment, dataEquipmentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperation, dataOperation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperator, dataOperatorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStatus, dataStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataTimeText);
        }
        // Reached on the first pass after construction or after any invalidateAll, but not after
        // setData alone, since setData raises only 0x1.
        if ((dirtyFlags & 0x2L) != 0) {

            // tvEquipment, tvOperator, tvCount and tvTime get no marquee call here.
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvCountTitle, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvEquipmentTitle, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvOperation, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvOperatorTitle, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvTaskStatus, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvTimeTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
